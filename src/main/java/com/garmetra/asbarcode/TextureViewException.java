/*
 * Unchecked exception carrying no message or cause, only its type.
 */
package com.garmetra.asbarcode;

public class TextureViewException extends RuntimeException
{
	public TextureViewException()
	{
	}
}
