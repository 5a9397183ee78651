package com.garmetra.asbarcode;

// A decoded text, as the result parsers read it.
public final class ScanResult
{
	private final String text;

	public ScanResult(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return this.text;
	}
}
