// STUB: stands in for the native barcode scanner's image class (the outside library behind
// com.garmetra.asbarcode.asscanner). Scanning is handed on to ZXing, which works out the luminance itself:
// the pixels are taken from the RawImage (its depth tells gray from RGBA), the format names are not read.
package com.garmetra.asbarcode.asscanner;

public final class NativeImage
{
	final int width;
	final int height;
	int[] pixels;

	public NativeImage(int width, int height, String fourcc)
	{
		this.width = width;
		this.height = height;
	}

	public void setData(RawImage image)
	{
		this.pixels = image.getPixels();
	}

	// the same pixels, for the scanner
	public NativeImage convert(String fourcc)
	{
		NativeImage image = new NativeImage(this.width, this.height, fourcc);
		image.pixels = this.pixels;
		return image;
	}

	public void destroy()
	{
		this.pixels = null;
	}
}
