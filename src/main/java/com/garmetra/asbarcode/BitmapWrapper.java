package com.garmetra.asbarcode;

import com.google.zxing.BinaryBitmap;

public final class BitmapWrapper
{
	private final BinaryBitmap bitmap;

	public BitmapWrapper(Binarizer binarizer)
	{
		this.bitmap = new BinaryBitmap(binarizer);
	}

	BinaryBitmap getBitmap()
	{
		return this.bitmap;
	}
}
