package com.garmetra.asbarcode;

public abstract class ResultParser
{
	public abstract ParsedResult parse(ScanResult result);

	protected static String extractText(ScanResult result)
	{
		return result.getText();
	}
}
