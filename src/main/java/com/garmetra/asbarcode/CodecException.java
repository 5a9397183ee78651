/*
 * Unchecked exception without a message; ReedSolomonDecoder.decode catches it and returns 0.
 */
package com.garmetra.asbarcode;

public class CodecException extends RuntimeException
{

	public CodecException() 
	{
	}
}
