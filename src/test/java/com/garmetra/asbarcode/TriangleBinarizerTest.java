package com.garmetra.asbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import org.junit.Test;

public class TriangleBinarizerTest
{
	// width x height gray image of the ground, with columns [barFrom, barTo) of the bar
	private static LuminanceSource image(int width, int height, int ground, int bar, int barFrom, int barTo)
	{
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++)
		{
			int x = i % width;
			int gray = (x >= barFrom) && (x < barTo) ? bar : ground;
			pixels[i] = 0xFF000000 | gray * 0x010101;
		}
		return new RGBLuminanceSource(width, height, pixels);
	}

	@Test
	public void darkBarOnLightGroundIsMarked() throws NotFoundException
	{
		TriangleBinarizer binarizer = new TriangleBinarizer(image(100, 50, 220, 30, 40, 60));
		BitMatrix matrix = binarizer.getBlackMatrix();
		BitArray row = binarizer.getBlackRow(25, null);
		for (int x = 0; x < 100; x++)
		{
			boolean inBar = (x >= 40) && (x < 60);
			assertEquals("row x=" + x, inBar, row.get(x));
			for (int y = 0; y < 50; y++)
			{
				assertEquals("matrix " + x + "," + y, inBar, matrix.get(x, y));
			}
		}
	}

	@Test
	public void tooLittleContrastIsNotFoundWhileAFlatLightImageIsWhite() throws NotFoundException
	{
		// 100 and 110 fall in neighbouring histogram buckets
		TriangleBinarizer binarizer = new TriangleBinarizer(image(100, 50, 110, 100, 40, 60));
		try
		{
			binarizer.getBlackMatrix();
			fail();
		}
		catch (NotFoundException expected)
		{
		}
		try
		{
			binarizer.getBlackRow(25, null);
			fail();
		}
		catch (NotFoundException expected)
		{
		}
		// a flat image is not refused as such: with no second peak bucket 0 stands in for it, so a light one
		// comes back all white
		BitMatrix flat = new TriangleBinarizer(image(100, 50, 200, 200, 0, 0)).getBlackMatrix();
		assertNull(flat.getTopLeftOnBit());
	}

	@Test
	public void rowNarrowerThanThreeIsThresholdedUnsharpened() throws NotFoundException
	{
		BitArray row = new TriangleBinarizer(image(2, 1, 220, 30, 0, 1)).getBlackRow(0, null);
		assertTrue(row.get(0));
		assertFalse(row.get(1));
	}
}
