package com.garmetra.askeyboard;

// Hidden-string helper: hands back the string it is given, unchanged (no decoding here).
public final class StringDecryptor
{
	public static String subSequence(int key, String text)
	{
		return text;
	}
}
