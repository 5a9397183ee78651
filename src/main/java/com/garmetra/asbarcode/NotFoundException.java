package com.garmetra.asbarcode;

public class NotFoundException extends RuntimeException
{
	public NotFoundException()
	{
	}

	public static NotFoundException getInstance()
	{
		return new NotFoundException();
	}
}
