/*
 * Unchecked exception with no message or cause, known by type alone.
 */
package com.garmetra.asbarcode;

public class BinarizeException extends RuntimeException
{
	public BinarizeException()
	{
	}
}
