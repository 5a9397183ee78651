// STUB: stands in for the native barcode scanner's symbol class (the outside library behind
// com.garmetra.asbarcode.asscanner); filled from a ZXing result by NativeImageScanner.
package com.garmetra.asbarcode.asscanner;

public final class Symbol
{
	private final String data;
	private final int type;
	private final int[] bounds;

	Symbol(String data, int type, int[] bounds)
	{
		this.data = data;
		this.type = type;
		this.bounds = bounds;
	}

	public String getData()
	{
		return this.data;
	}

	// the native symbol type number (39 Code 39, 13 EAN-13, 64 QR Code, ...)
	public int getType()
	{
		return this.type;
	}

	// left, top, right, bottom of the symbol's points
	public int[] getBounds()
	{
		return this.bounds;
	}
}
