package com.garmetra.asbarcode;

import com.google.zxing.common.detector.MathUtils;

public final class PatternMath
{
	public static int sum(int[] values)
	{
		return MathUtils.sum(values);
	}
}
