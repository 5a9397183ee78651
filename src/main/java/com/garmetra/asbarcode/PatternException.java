/*
 * Unchecked exception with no message or cause, known by type alone.
 */
package com.garmetra.asbarcode;

public class PatternException extends RuntimeException
{
	public PatternException()
	{
	}
}
