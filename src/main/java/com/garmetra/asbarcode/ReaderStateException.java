/*
 * Unchecked exception type carrying no message, cause or fields of its own.
 */
package com.garmetra.asbarcode;

public class ReaderStateException extends RuntimeException
{
	
	public ReaderStateException()
	{
	}
}
