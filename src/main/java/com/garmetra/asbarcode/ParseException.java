/*
 * Unchecked exception without a message; BarcodeTextParser catches it and returns false or null.
 */
package com.garmetra.asbarcode;

public class ParseException extends RuntimeException 
{
	
	public ParseException() 
	{
	}
}
