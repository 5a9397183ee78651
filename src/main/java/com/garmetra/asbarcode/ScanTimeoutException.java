/*
 * Unchecked exception with no message or cause, distinguished only by its type.
 */
package com.garmetra.asbarcode;

public class ScanTimeoutException extends RuntimeException 
{

	public ScanTimeoutException() 
	{
	}
}
