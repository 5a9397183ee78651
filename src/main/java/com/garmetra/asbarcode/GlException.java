/*
 * Unchecked exception carrying no message or cause, only its type.
 */
package com.garmetra.asbarcode;

public class GlException extends RuntimeException
{
	public GlException()
	{
	}
}
