// STUB: stands in for the outside GS1 library com.ixlevex.fitgs1lib.gs1Decoder. GS1 DataBar decoding is
// handed on to ZXing's RSS readers (RSS14Reader, RSSExpandedReader, over the whole image: TRY_HARDER); what
// ZXing can't read (DataBar Limited, composites, PDF417) is not found. Symbol types as the scanner reads them:
// 1 Limited, 2 Stacked, 3 Limited CC-A, 4 Stacked CC-A, 5 CC-A, 6 PDF417; a DataBar whose two halves ZXing
// found on different rows is taken as Stacked (2); DataBar on one row and DataBar Expanded, which the scanner
// names no type for, are 0.
package com.ixlevex.fitgs1lib;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.GrayscaleLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.rss.RSS14Reader;
import com.google.zxing.oned.rss.expanded.RSSExpandedReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class gs1Decoder
{
	private static final gs1Decoder INSTANCE = new gs1Decoder();

	public static gs1Decoder get()
	{
		return INSTANCE;
	}

	// pixels: one gray byte per pixel, row after row; the scanner passes null for options, whose meaning in the
	// library is not known here, so it is not read
	public gs1Symbol[] decodePixels(byte[] pixels, int width, int height, Object options)
	{
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new GrayscaleLuminanceSource(width, height, pixels)));
		List<gs1Symbol> symbols = new ArrayList<>();
		for (Reader reader : new Reader[] { new RSS14Reader(), new RSSExpandedReader() })
		{
			try
			{
				symbols.add(new gs1Symbol(reader.decode(bitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE))));
			}
			catch (ReaderException e)
			{
				// not found
			}
		}
		return symbols.toArray(new gs1Symbol[0]);
	}

	public static final class gs1Symbol
	{
		private final String name;
		private final String text;
		private final int type;
		private final int[] position;

		gs1Symbol(Result result)
		{
			ResultPoint[] points = result.getResultPoints();
			float left = Float.MAX_VALUE;
			float top = Float.MAX_VALUE;
			float right = -Float.MAX_VALUE;
			float bottom = -Float.MAX_VALUE;
			for (ResultPoint point : points)
			{
				left = Math.min(left, point.getX());
				top = Math.min(top, point.getY());
				right = Math.max(right, point.getX());
				bottom = Math.max(bottom, point.getY());
			}
			this.position = new int[] { (int) left, (int) top, (int) right, (int) top, (int) right, (int) bottom, (int) left, (int) bottom };
			this.text = result.getText();
			if (result.getBarcodeFormat() == BarcodeFormat.RSS_EXPANDED)
			{
				this.name = "GS1 DataBar Expanded";
				this.type = 0;
			}
			else if (top != bottom)
			{
				this.name = "GS1 DataBar Stacked";
				this.type = 2;
			}
			else
			{
				this.name = "GS1 DataBar";
				this.type = 0;
			}
		}

		public String getSymbolName()
		{
			return this.name;
		}

		public String getSymbolText()
		{
			return this.text;
		}

		// four x/y corner pairs: top left, top right, bottom right, bottom left
		public int[] getSymbolPosition()
		{
			return this.position;
		}

		public boolean isComposite()
		{
			return false;
		}

		public int getSymbolType()
		{
			return this.type;
		}
	}
}
