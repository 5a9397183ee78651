/*
 * Unchecked exception with only a no-argument constructor and no extra state.
 */
package com.garmetra.asbarcode;

public class ConfigException extends RuntimeException 
{
	
	public ConfigException() 
	{
	}
}
