package com.garmetra.asbarcode;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

public final class DecodeResult
{
	private final Result result;

	DecodeResult(Result result)
	{
		this.result = result;
	}

	public String getText()
	{
		return this.result.getText();
	}

	public SymbolFormat getFormat()
	{
		return SymbolFormat.valueOf(this.result.getBarcodeFormat().name());
	}

	public PointOfInterest[] getPoints()
	{
		ResultPoint[] points = this.result.getResultPoints();
		if (points == null)
		{
			return null;
		}
		PointOfInterest[] result = new PointOfInterest[points.length];
		for (int i = 0; i < points.length; i++)
		{
			result[i] = new PointOfInterest(points[i].getX(), points[i].getY());
		}
		return result;
	}

	public byte[] getRawBytes()
	{
		return this.result.getRawBytes();
	}
}
