/*
 * Unchecked marker exception built without a message or cause.
 */
package com.garmetra.asbarcode;

public class ChecksumException extends RuntimeException 
{
	public ChecksumException() 
	{
	}
}
