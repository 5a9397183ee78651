package com.garmetra.asbarcode.asscanner;

import android.opengl.GLES20;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import java.nio.ByteBuffer;
import org.opencv.core.Mat;

// A frame's pixels: depth bytes per pixel (4: R,G,B,A; 1: gray), row after row as given (a GL read-back: bottom row first).
// Reference counted: it starts with one reference, and the last release frees the pixels.
public final class RawImage
{
	private int refCount = 1;
	private int width;
	private int height;
	private int depth;
	private byte[] bytes;

	public RawImage()
	{
	}

	public synchronized void addRef()
	{
		this.refCount++;
	}

	public synchronized void release()
	{
		this.refCount--;
		if (this.refCount == 0)
		{
			this.bytes = null;
		}
	}

	public int getWidth()
	{
		return this.width;
	}

	public int getHeight()
	{
		return this.height;
	}

	public int getDepth()
	{
		return this.depth;
	}

	public byte[] getBytes()
	{
		return this.bytes;
	}

	// one ARGB int per pixel
	public int[] getPixels()
	{
		int[] pixels = new int[this.width * this.height];
		for (int i = 0; i < pixels.length; i++)
		{
			if (this.depth == 1)
			{
				pixels[i] = 0xFF000000 | ((this.bytes[i] & 0xFF) * 0x010101);
			}
			else
			{
				int p = i * this.depth;
				pixels[i] = 0xFF000000 | ((this.bytes[p] & 0xFF) << 16) | ((this.bytes[p + 1] & 0xFF) << 8) | (this.bytes[p + 2] & 0xFF);
			}
		}
		return pixels;
	}

	// to one byte per pixel: 0 black, 255 white (ZXing's HybridBinarizer; an image without contrast turns white)
	public void binarize()
	{
		BitMatrix matrix;
		try
		{
			matrix = new HybridBinarizer(new RGBLuminanceSource(this.width, this.height, getPixels())).getBlackMatrix();
		}
		catch (NotFoundException e)
		{
			matrix = new BitMatrix(this.width, this.height);
		}
		byte[] gray = new byte[this.width * this.height];
		for (int y = 0; y < this.height; y++)
		{
			for (int x = 0; x < this.width; x++)
			{
				gray[y * this.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
			}
		}
		this.bytes = gray;
		this.depth = 1;
	}

	// the pixels of a gray (CV_8UC1) or RGBA (CV_8UC4) Mat
	public void setMat(Mat mat)
	{
		this.width = mat.cols();
		this.height = mat.rows();
		this.depth = mat.channels();
		this.bytes = new byte[this.width * this.height * this.depth];
		mat.get(0, 0, this.bytes);
	}

	// the pixels of the current GL read framebuffer (GL_RGBA/GL_UNSIGNED_BYTE: 4 bytes per pixel)
	public boolean readPixels(int x, int y, int w, int h, int glFormat, int glType)
	{
		int pixelDepth = glFormat == GLES20.GL_RGBA ? 4 : 1;
		byte[] data = new byte[w * h * pixelDepth];
		GLES20.glReadPixels(x, y, w, h, glFormat, glType, ByteBuffer.wrap(data));
		if (GLES20.glGetError() != GLES20.GL_NO_ERROR)
		{
			return false;
		}
		this.width = w;
		this.height = h;
		this.depth = pixelDepth;
		this.bytes = data;
		return true;
	}
}
