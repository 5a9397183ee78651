/*
 * Unchecked exception carrying no message or cause; only its type tells the failure apart.
 */
package com.garmetra.asbarcode;

public class BarcodeFormatException extends RuntimeException
{
 
	public BarcodeFormatException()
	{
	}
}
