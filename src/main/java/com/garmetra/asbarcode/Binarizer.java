package com.garmetra.asbarcode;

import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

// A ZXing Binarizer that hands the work on to ZXing's HybridBinarizer; subclasses (TriangleBinarizer) bring their own.
public class Binarizer extends com.google.zxing.Binarizer
{
	private final com.google.zxing.Binarizer hybrid;

	public Binarizer(LuminanceSource source)
	{
		super(source);
		this.hybrid = new HybridBinarizer(source);
	}

	@Override
	public BitArray getBlackRow(int y, BitArray row) throws com.google.zxing.NotFoundException
	{
		return this.hybrid.getBlackRow(y, row);
	}

	@Override
	public BitMatrix getBlackMatrix() throws com.google.zxing.NotFoundException
	{
		return this.hybrid.getBlackMatrix();
	}

	@Override
	public Binarizer createBinarizer(LuminanceSource source)
	{
		return new Binarizer(source);
	}
}
