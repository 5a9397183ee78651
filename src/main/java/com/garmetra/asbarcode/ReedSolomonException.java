/*
 * Unchecked exception without message; getInstance returns a new instance on each call.
 */
package com.garmetra.asbarcode;

public class ReedSolomonException extends RuntimeException
{
	public ReedSolomonException()
	{
	}

	public static ReedSolomonException getInstance()
	{
		return new ReedSolomonException();
	}
}
