package com.garmetra.asbarcode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BarcodeDecoderTest
{
	// PDF417 symbol 10111000101100000: bar/space widths 1,1,3,3,1,1,2,5 modules
	private static final int SYMBOL = 0b10111000101100000;

	@Test
	public void scaledWidthsSlightlyOffGiveTheSymbol()
	{
		assertEquals(SYMBOL, BarcodeDecoder.decodeSymbol(new int[] { 4, 2, 10, 8, 4, 2, 7, 14 }));
	}

	@Test
	public void widthsSamplingToNoSymbolGiveTheClosestByRatio()
	{
		// 4,1,1,2,1,1,1,6 modules (symbol 11110100101000000) drawn so unevenly that sampling the 17 modules
		// gives a pattern that is no codeword
		assertEquals(0b11110100101000000, BarcodeDecoder.decodeSymbol(new int[] { 17, 4, 3, 6, 2, 3, 2, 22 }));
	}
}
