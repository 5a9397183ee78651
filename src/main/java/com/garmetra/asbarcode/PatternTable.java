package com.garmetra.asbarcode;

import com.google.zxing.pdf417.PDF417Common;

// PDF417's symbol table and codeword lookup, from ZXing.
public final class PatternTable
{
	public static final int[] codes = PDF417Common.SYMBOL_TABLE;

	// the codeword of a symbol's bit pattern, -1 for none
	public static int lookup(int symbol)
	{
		return PDF417Common.getCodeword(symbol);
	}
}
