/*
 * Checks ResultPointReverser.swapEndpoints, which works in place: a mirrored array of three or
 * more points has its first and third points swapped, other arrays stay as they are, and a null
 * array is accepted.
 */
package com.garmetra.asbarcode;

import static org.junit.Assert.assertArrayEquals;

import com.google.zxing.ResultPoint;
import org.junit.Test;

public class ResultPointReverserTest
{
	private static final ResultPoint A = new ResultPoint(1, 2);
	private static final ResultPoint B = new ResultPoint(3, 4);
	private static final ResultPoint C = new ResultPoint(5, 6);
	private static final ResultPoint D = new ResultPoint(7, 8);

	@Test
	public void mirroredSwapsFirstAndThirdPoint()
	{
		ResultPoint[] points = { A, B, C, D };
		new ResultPointReverser(true).swapEndpoints(points);
		assertArrayEquals(new ResultPoint[] { C, B, A, D }, points);
	}

	@Test
	public void notMirroredOrFewerThanThreePointsStayAsTheyAre()
	{
		ResultPoint[] points = { A, B, C };
		new ResultPointReverser(false).swapEndpoints(points);
		assertArrayEquals(new ResultPoint[] { A, B, C }, points);
		ResultPoint[] two = { A, B };
		new ResultPointReverser(true).swapEndpoints(two);
		assertArrayEquals(new ResultPoint[] { A, B }, two);
		// Passes as long as a null array throws nothing.
		new ResultPointReverser(true).swapEndpoints(null);
	}
}
