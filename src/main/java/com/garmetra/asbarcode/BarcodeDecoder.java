package com.garmetra.asbarcode;

public final class BarcodeDecoder
{
  private static final float[][] PATTERNS = new float[PatternTable.codes.length][8];

  // relative bar/space widths of every known code, out of 17 modules
  static 
  {
	for (int i = 0; i < PatternTable.codes.length; i++) 
	{
		int value = PatternTable.codes[i];
		int lastBit = value & 0x1;
		for (int j = 0; j < 8; j++) 
		{
			float sum = 0.0F;
			while ((value & 0x1) == lastBit) 
			{
				sum += 1.0F;
				value >>= 1;
			}
			PATTERNS[i][(8 - j - 1)] = (sum / 17.0F);
			lastBit = value & 0x1;
		}
	}
  }

  private static int[] toModuleCounts(int[] counts) 
  {
	try 
	{
		float gap = PatternMath.sum(counts);
		int[] modules = new int[8];
		int i = 0;
		int j = 0;
		for (int k = 0; k < 17; k++) 
		{
			if (counts[i] + j <= k * gap / 17.0F + gap / 34.0F) 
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
		return new int[8];
	}
  }

  private static int findClosestPattern(int[] counts) 
  {
	try 
	{
		int total = PatternMath.sum(counts);
		float[] scaled = new float[8];
		if (total > 1)
		{
			for (int i = 0; i < 8; i++) 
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
			for (int j = 0; j < 8; j++)
			{
				float d = pattern[j] - scaled[j];
				score += d * d;
				if (score >= bestScore)
				{
					break;
				}
			}
			if (score < bestScore) 
			{
				bestScore = score;
				bestMatch = PatternTable.codes[i];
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
		int bits = packBits(moduleCounts);
		int decoded = PatternTable.lookup(bits);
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
		int[] counts2 = toModuleCounts(counts);
		int numeric = decodeNumeric(counts2);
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
