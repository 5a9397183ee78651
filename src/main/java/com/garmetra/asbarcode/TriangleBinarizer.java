/*
 * ZXing Binarizer that thresholds luminance with one black point taken from a 32-bucket histogram
 * of the top five bits of each pixel. getBlackMatrix builds the histogram from the middle
 * three-fifths of four sample rows and thresholds the whole image. getBlackRow builds it from one
 * full row and thresholds a sharpened version of that row. estimateBlackPoint picks two peaks and
 * the best valley between them. Both paths reuse the instance's rowBuffer and buckets through
 * prepareRow, so calls on one instance share that state.
 */
package com.garmetra.asbarcode;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public class TriangleBinarizer extends Binarizer
{
	/**
	 * Row buffer reused between calls; prepareRow replaces it only when a wider row is needed.
	 */
	private byte[] rowBuffer = EMPTY_ROW; 
	/**
	 * One bucket per 8 luminance levels: pixel >> 3 maps 0..255 to 0..31.
	 */
	private final int[] buckets = new int[32];
	private static final byte[] EMPTY_ROW = new byte[0];

	public TriangleBinarizer(LuminanceSource source)
	{
		super(source);
	}

	@Override
	public Binarizer createBinarizer(LuminanceSource source)
	{
		try 
		{
			return new TriangleBinarizer(source);
		} 
		catch (BinarizeException e) 
		{
			return null;
    	}
	}

	private static int estimateBlackPoint(int[] buckets) throws NotFoundException 
	{
		try 
		{
			int numBuckets = buckets.length;
			int maxBucketCount = 0;

			int firstPeak = 0;
			int firstPeakSize = 0;
			for (int x = 0; x < numBuckets; x++) 
			{
				// The first peak is the fullest bucket; because the comparison is strict, ties
				// keep the lowest index.
				if (buckets[x] > firstPeakSize) 
				{
					firstPeak = x;
					firstPeakSize = buckets[x];
				}
				if (buckets[x] > maxBucketCount) 
				{
					maxBucketCount = buckets[x];
				}
			}

			int secondPeak = 0;
			int secondPeakScore = 0;
			for (int x = 0; x < numBuckets; x++) 
			{
				int distanceToBiggest = x - firstPeak;
				// Counts are weighted by squared distance from the first peak, which favours a far
				// bucket. Example: with the first peak at 5, a count of 10 at bucket 25 scores
				// 4000 and beats a count of 100 at bucket 7, which scores 400.
				int score = buckets[x] * distanceToBiggest * distanceToBiggest;
				if (score > secondPeakScore) 
				{
					secondPeak = x;
					secondPeakScore = score;
				}
			}

			if (firstPeak > secondPeak) 
			{
				int temp = firstPeak;
				firstPeak = secondPeak;
				secondPeak = temp;
			}

			// Peaks 2 or fewer buckets apart (32/16) give no usable split, so NotFoundException is
			// thrown.
			if (secondPeak - firstPeak <= numBuckets / 16) 
			{
				throw NotFoundException.getNotFoundInstance();
			}

			int bestValley = secondPeak - 1;
			int bestValleyScore = -1;
			for (int x = secondPeak - 1; x > firstPeak; x--) 
			{
				int fromFirst = x - firstPeak;
				// A valley scores higher the farther it is from the first peak (squared), the
				// farther it is from the second peak (linear) and the emptier its bucket.
				int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
				if (score > bestValleyScore) 
				{
					bestValley = x;
					bestValleyScore = score;
				}
			}

			// Shifts the bucket back to a luminance level; for example, bucket 14 gives 112.
			return bestValley << 3;
		} 
		catch (BinarizeException e) 
		{
			return 0;
    	}
	}

	private final void prepareRow(int width) 
	{
		if (this.rowBuffer.length < width) 
		{
			this.rowBuffer = new byte[width];
		}
		// Buckets are cleared because each histogram adds onto them.
		for (int x = 0; x < this.buckets.length; x++)
		{
			this.buckets[x] = 0;
		}
	}

	@Override
	public BitMatrix getBlackMatrix() throws NotFoundException 
	{
		try 
		{
			LuminanceSource source = getLuminanceSource();
			int width = source.getWidth();
			int height = source.getHeight();
			BitMatrix matrix = new BitMatrix(width, height);

			prepareRow(width);

			// histogram of the central part of four sample rows
			int[] buckets = this.buckets;
			for (int y = 1; y < 5; y++) 
			{
				// Samples rows at 1/5 to 4/5 of the height and columns from width/5 up to
				// 4*width/5; for width 640 that is columns 128 to 511.
				byte[] row = source.getRow(height * y / 5, this.rowBuffer);
				int right = (width << 2) / 5;
				for (int x = width / 5; x < right; x++) 
				{
					int pixel = row[x] & 0xFF;
					buckets[(pixel >> 3)] += 1;
				}
			}

			int blackPoint = estimateBlackPoint(buckets);

			byte[] monoImage = source.getMatrix();
			for (int y = 0; y < height; y++)
			{
				int offset = y * width;
				for (int x = 0; x < width; x++) 
				{
					int pixel = monoImage[offset + x] & 0xFF;
					if (pixel < blackPoint) 
					{
						matrix.set(x, y);
					}
				}
			}
			return matrix;
		} 
		catch (BinarizeException e) 
		{
			return null;
    	}
	}

	@Override
	public BitArray getBlackRow(int y, BitArray row) throws NotFoundException 
	{
		LuminanceSource source = getLuminanceSource();
		int width = source.getWidth();
		// A row that is null or too short is replaced; otherwise it is cleared and reused.
		if ((row == null) || (row.getSize() < width))
		{
			row = new BitArray(width);
		}
		else
		{
			row.clear();
		}

		prepareRow(width);

		byte[] localLuminances = source.getRow(y, this.rowBuffer);
		int[] localBuckets = this.buckets;
		for (int x = 0; x < width; x++) 
		{
			int pixel = localLuminances[x] & 0xFF;
			localBuckets[(pixel >> 3)] += 1;
		}
		int blackPoint = estimateBlackPoint(localBuckets);

		// Under 3 pixels a pixel has no two neighbours, so plain thresholding is used.
		if (width < 3)
		{
			for (int x = 0; x < width; x++)
			{
				if ((localLuminances[x] & 0xFF) < blackPoint)
				{
					row.set(x);
				}
			}
		} 
		else 
		{
			// sharpen each pixel against its two neighbours before thresholding
			int left = localLuminances[0] & 0xFF;
			int center = localLuminances[1] & 0xFF;
			for (int x = 1; x < width - 1; x++) 
			{
				int right = localLuminances[(x + 1)] & 0xFF;
				// Computes (4c - l - r)/2, so a flat area keeps its level (100 stays 100) while a
				// 100 pixel between two 200s drops to 0. The first and last pixels are never set.
				int luminance = ((center << 2) - left - right) / 2;
				if (luminance < blackPoint) 
				{
					row.set(x);
				}
				left = center;
				center = right;
			}
		}
		return row;
	}
}
