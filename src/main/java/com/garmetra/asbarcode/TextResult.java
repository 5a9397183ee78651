package com.garmetra.asbarcode;

public final class TextResult extends ParsedResult
{
	private final String text;
	private final String title;

	public TextResult(String text, String title)
	{
		this.text = text;
		this.title = title;
	}

	@Override
	public String getDisplayResult()
	{
		return this.title == null ? this.text : this.title + '\n' + this.text;
	}
}
