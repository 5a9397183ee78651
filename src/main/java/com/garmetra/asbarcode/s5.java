package com.garmetra.asbarcode;

// Hidden-string helper: hands back the string it is given, unchanged (no decoding here).
public final class s5
{
	public static String startsWith(String text, int key)
	{
		return text;
	}
}
