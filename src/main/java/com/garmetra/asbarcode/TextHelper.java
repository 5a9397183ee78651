package com.garmetra.asbarcode;

// Hidden-string helper: hands back the string it is given, unchanged (no decoding here).
public final class TextHelper
{
	public static String lastIndexOf(int key, String text)
	{
		return text;
	}
}
