/*
 * Wraps an RGBLuminanceSource built from width x height ARGB ints and forwards row and
 * whole-matrix requests to it, so ZXing binarizers can read these pixels.
 */
package com.garmetra.asbarcode;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;

// Luminance of ARGB pixels, worked out by ZXing's RGBLuminanceSource.
public final class PixelSource extends LuminanceSource
{
	private final LuminanceSource source;

	public PixelSource(int width, int height, int[] pixels)
	{
		super(width, height);
		this.source = new RGBLuminanceSource(width, height, pixels);
	}

	@Override
	public byte[] getRow(int y, byte[] row)
	{
		return this.source.getRow(y, row);
	}

	@Override
	public byte[] getMatrix()
	{
		return this.source.getMatrix();
	}
}
