/*
 * Unchecked exception with no message or cause, made only without arguments.
 */
package com.garmetra.askeyboard;

public class BarcodeException extends RuntimeException
{
	public BarcodeException()
	{
	}
}
