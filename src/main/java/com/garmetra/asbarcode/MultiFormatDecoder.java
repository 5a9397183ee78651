package com.garmetra.asbarcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// Decoding handed on to ZXing's MultiFormatReader; its failures come out as NotFoundException, BarcodeFormatException and ChecksumException.
public final class MultiFormatDecoder
{
	private final MultiFormatReader reader = new MultiFormatReader();

	public DecodeResult decode(BitmapWrapper image, Map<DecodeHint, Object> hints)
	{
		Map<DecodeHintType, Object> zxingHints = new EnumMap<>(DecodeHintType.class);
		for (Map.Entry<DecodeHint, Object> hint : hints.entrySet())
		{
			Object value = hint.getValue();
			if (Boolean.FALSE.equals(value))
			{
				// ZXing takes a present boolean hint as on, so an "off" hint is left out
				continue;
			}
			if (value instanceof Collection)
			{
				List<BarcodeFormat> formats = new ArrayList<>();
				for (Object format : (Collection<?>) value)
				{
					formats.add(BarcodeFormat.valueOf(((SymbolFormat) format).name()));
				}
				value = formats;
			}
			zxingHints.put(DecodeHintType.valueOf(hint.getKey().name()), value);
		}
		try
		{
			return new DecodeResult(this.reader.decode(image.getBitmap(), zxingHints));
		}
		catch (ReaderException e)
		{
			if (e instanceof FormatException)
			{
				throw new BarcodeFormatException();
			}
			if (e instanceof com.google.zxing.ChecksumException)
			{
				throw new ChecksumException();
			}
			throw NotFoundException.getInstance();
		}
	}
}
