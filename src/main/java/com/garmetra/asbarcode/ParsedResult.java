package com.garmetra.asbarcode;

public abstract class ParsedResult
{
	public abstract String getDisplayResult();
}
