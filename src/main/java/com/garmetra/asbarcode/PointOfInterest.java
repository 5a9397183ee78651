package com.garmetra.asbarcode;

import com.google.zxing.ResultPoint;

public final class PointOfInterest extends ResultPoint
{
	public PointOfInterest(float x, float y)
	{
		super(x, y);
	}
}
