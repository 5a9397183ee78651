// STUB: stands in for the native barcode scanner (the outside library behind com.garmetra.asbarcode.asscanner).
// The scanning is handed on to ZXing (every symbol of the image, GenericMultipleBarcodeReader, over the whole
// frame, across and down: TRY_HARDER); results carry the native symbol type numbers the scanner switches on.
// setConfig(type, 0, value) enables (value != 0) or disables a type, type 0 meaning every type; other configs
// (128 position, 256/257 densities) have no ZXing counterpart: the position is always given.
package com.garmetra.asbarcode.asscanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NativeImageScanner
{
	private static final int EAN13 = 13;
	private static final int ISBN10 = 10;
	private static final int ISBN13 = 14;

	// native type number -> the ZXing format that reads it
	private static final Map<Integer, BarcodeFormat> FORMATS = new HashMap<>();

	static
	{
		FORMATS.put(8, BarcodeFormat.EAN_8);
		FORMATS.put(9, BarcodeFormat.UPC_E);
		FORMATS.put(ISBN10, BarcodeFormat.EAN_13);
		FORMATS.put(12, BarcodeFormat.UPC_A);
		FORMATS.put(EAN13, BarcodeFormat.EAN_13);
		FORMATS.put(ISBN13, BarcodeFormat.EAN_13);
		FORMATS.put(25, BarcodeFormat.ITF);
		FORMATS.put(34, BarcodeFormat.RSS_14);
		FORMATS.put(35, BarcodeFormat.RSS_EXPANDED);
		FORMATS.put(38, BarcodeFormat.CODABAR);
		FORMATS.put(39, BarcodeFormat.CODE_39);
		FORMATS.put(57, BarcodeFormat.PDF_417);
		FORMATS.put(64, BarcodeFormat.QR_CODE);
		FORMATS.put(93, BarcodeFormat.CODE_93);
		FORMATS.put(128, BarcodeFormat.CODE_128);
	}

	// every type but the ISBNs until configured
	private final Set<Integer> enabled = new HashSet<>(FORMATS.keySet());
	private SymbolSet results = new SymbolSet(new ArrayList<Symbol>());

	public NativeImageScanner()
	{
		this.enabled.remove(ISBN10);
		this.enabled.remove(ISBN13);
	}

	public void setConfig(int symbolType, int config, int value)
	{
		if (config != 0)
		{
			return;
		}
		for (Integer type : FORMATS.keySet())
		{
			if ((symbolType == 0) || (symbolType == type))
			{
				if (value != 0)
				{
					this.enabled.add(type);
				}
				else
				{
					this.enabled.remove(type);
				}
			}
		}
	}

	// the number of symbols found
	public int scanNativeImage(NativeImage image)
	{
		List<Symbol> symbols = new ArrayList<>();
		Set<BarcodeFormat> formats = new HashSet<>();
		for (Integer type : this.enabled)
		{
			formats.add(FORMATS.get(type));
		}
		if (!formats.isEmpty())
		{
			Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
			hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.width, image.height, image.pixels)));
			Result[] found;
			try
			{
				found = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
			}
			catch (NotFoundException e)
			{
				found = new Result[0];
			}
			for (Result result : found)
			{
				addSymbol(symbols, result);
			}
		}
		this.results = new SymbolSet(symbols);
		return symbols.size();
	}

	private void addSymbol(List<Symbol> symbols, Result result)
	{
		String text = result.getText();
		int type = -1;
		if (result.getBarcodeFormat() == BarcodeFormat.EAN_13)
		{
			// an EAN-13 of the book land prefixes is an ISBN when that type is on
			if (this.enabled.contains(ISBN10) && text.startsWith("978"))
			{
				type = ISBN10;
				text = toIsbn10(text);
			}
			else if (this.enabled.contains(ISBN13) && (text.startsWith("978") || text.startsWith("979")))
			{
				type = ISBN13;
			}
			else if (this.enabled.contains(EAN13))
			{
				type = EAN13;
			}
		}
		else
		{
			for (Map.Entry<Integer, BarcodeFormat> entry : FORMATS.entrySet())
			{
				if (entry.getValue() == result.getBarcodeFormat())
				{
					type = entry.getKey();
				}
			}
		}
		if (type == -1)
		{
			return;
		}
		int[] bounds = null;
		ResultPoint[] points = result.getResultPoints();
		if ((points != null) && (points.length > 0))
		{
			bounds = new int[] { Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE };
			for (ResultPoint point : points)
			{
				bounds[0] = Math.min(bounds[0], (int) point.getX());
				bounds[1] = Math.min(bounds[1], (int) point.getY());
				bounds[2] = Math.max(bounds[2], (int) point.getX());
				bounds[3] = Math.max(bounds[3], (int) point.getY());
			}
		}
		symbols.add(new Symbol(text, type, bounds));
	}

	// 978 + nine digits + check digit -> the nine digits + the ISBN-10 check (mod 11, X for 10)
	private static String toIsbn10(String ean)
	{
		String digits = ean.substring(3, 12);
		int sum = 0;
		for (int i = 0; i < 9; i++)
		{
			sum += (10 - i) * (digits.charAt(i) - '0');
		}
		int check = (11 - (sum % 11)) % 11;
		return digits + (check == 10 ? "X" : String.valueOf(check));
	}

	public SymbolSet getResults()
	{
		return this.results;
	}

	public void destroy()
	{
		this.results = new SymbolSet(new ArrayList<Symbol>());
	}
}
