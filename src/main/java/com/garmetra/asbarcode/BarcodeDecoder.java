/*
 * Maps the eight measured bar and space widths of one PDF417 symbol to a codeword bit pattern.
 * decodeSymbol first turns the widths into module counts that add up to 17 and packs them into
 * bits. When PDF417Common.getCodeword recognises those bits they are returned. Otherwise it
 * returns the SYMBOL_TABLE entry whose precomputed width profile in PATTERNS lies nearest by
 * squared distance.
 */
package com.garmetra.asbarcode;

import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.pdf417.PDF417Common;

public final class BarcodeDecoder
{
  private static final float[][] PATTERNS = new float[PDF417Common.SYMBOL_TABLE.length][PDF417Common.BARS_IN_MODULE];

  // relative bar/space widths of every known code, out of 17 modules
  static 
  {
	// Runs of equal bits are read from the low end, so each row is filled from its last slot
	// backward, and each run length is divided by 17.
	for (int i = 0; i < PDF417Common.SYMBOL_TABLE.length; i++) 
	{
		int value = PDF417Common.SYMBOL_TABLE[i];
		int lastBit = value & 0x1;
		for (int j = 0; j < PDF417Common.BARS_IN_MODULE; j++) 
		{
			float sum = 0.0F;
			while ((value & 0x1) == lastBit) 
			{
				sum += 1.0F;
				value >>= 1;
			}
			PATTERNS[i][(PDF417Common.BARS_IN_MODULE - j - 1)] = (sum / PDF417Common.MODULES_IN_CODEWORD);
			lastBit = value & 0x1;
		}
	}
  }

  private static int[] toModuleCounts(int[] counts) 
  {
	try 
	{
		// Module k is sampled at its centre, k*total/17 + total/34; once the current element ends
		// at or before that point, counting moves to the next element. Example: widths totalling
		// 34 put module centres at 1, 3, 5 and so on. The loop always assigns exactly 17 modules.
		float total = MathUtils.sum(counts);
		int[] modules = new int[PDF417Common.BARS_IN_MODULE];
		int i = 0;
		int j = 0;
		for (int k = 0; k < PDF417Common.MODULES_IN_CODEWORD; k++) 
		{
			if (counts[i] + j <= k * total / PDF417Common.MODULES_IN_CODEWORD + total / 34.0F) 
			{
				j += counts[i];
				i++;
			}
			modules[i] += 1;
		}
		return modules;
	} 
	catch (PatternException e) 
	{
		return new int[PDF417Common.BARS_IN_MODULE];
	}
  }

  private static int findClosestPattern(int[] counts) 
  {
	try 
	{
		int total = MathUtils.sum(counts);
		float[] scaled = new float[PDF417Common.BARS_IN_MODULE];
		// With a total of 0 or 1 the scaled profile stays all zero.
		if (total > 1)
		{
			for (int i = 0; i < PDF417Common.BARS_IN_MODULE; i++) 
			{
				scaled[i] = ((float) counts[i] / total);
			}
		}
		int bestMatch = -1;
		float bestScore = Float.MAX_VALUE;
		for (int i = 0; i < PATTERNS.length; i++) 
		{
			float[] pattern = PATTERNS[i];
			float score = 0.0F;
			for (int j = 0; j < PDF417Common.BARS_IN_MODULE; j++)
			{
				float d = pattern[j] - scaled[j];
				score += d * d;
				// A row that is already no better than the best so far is abandoned early.
				if (score >= bestScore)
				{
					break;
				}
			}
			if (score < bestScore) 
			{
				bestScore = score;
				bestMatch = PDF417Common.SYMBOL_TABLE[i];
			}
		}
		return bestMatch;
	} 
	catch (PatternException e) 
	{
		return -1;
	}
  }

  private static int decodeNumeric(int[] moduleCounts) 
  {
	try 
	{
		// Returns the packed bits themselves, not getCodeword's result, when getCodeword accepts
		// them, and -1 otherwise.
		int bits = packBits(moduleCounts);
		int decoded = PDF417Common.getCodeword(bits);
		if (decoded == -1) 
		{
			return -1;
		}
		return bits;
	} 
	catch (PatternException e) 
	{
		return -1;
	}
  }

  // bars (even slots) become 1 bits, spaces (odd slots) 0 bits
  private static int packBits(int[] moduleCounts) 
  {
	// Counts coming from toModuleCounts total 17, so 17 bits result and they fit in an int.
	long packed = 0L;
	for (int slot = 0; slot < moduleCounts.length; slot++) 
	{
		for (int k = 0; k < moduleCounts[slot]; k++) 
		{
			packed <<= 1;
			packed |= (slot % 2 != 0 ? 0 : 1);
		}
	}
	return (int)packed;
  }

  public static int decodeSymbol(int[] counts) 
  {
	try 
	{
		int[] moduleCounts = toModuleCounts(counts);
		int numeric = decodeNumeric(moduleCounts);
		if (numeric != -1)
		{
			return numeric;
		}
		else
		{
			return findClosestPattern(counts);
		}
	} 
	catch (PatternException e) 
	{
		return 0;
    }
  }
}
