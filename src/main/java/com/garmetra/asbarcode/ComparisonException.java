/*
 * Unchecked exception carrying no message or cause, only its type.
 */
package com.garmetra.asbarcode;

public class ComparisonException extends RuntimeException
{
	public ComparisonException()
	{
	}
}
