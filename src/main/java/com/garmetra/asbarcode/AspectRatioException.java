/*
 * Unchecked exception carrying no message or cause, only its type.
 */
package com.garmetra.asbarcode;

public class AspectRatioException extends RuntimeException
{
	public AspectRatioException()
	{
	}
}
