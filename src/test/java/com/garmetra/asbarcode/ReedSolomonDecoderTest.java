/*
 * Builds a PDF417-style codeword block with a reference encoder over GF(929) and checks that
 * ReedSolomonDecoder mends changed codewords, returns how many it changed, and refuses a block
 * with more damage than its EC codewords cover.
 */
package com.garmetra.asbarcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class ReedSolomonDecoderTest
{
	// data codewords (length descriptor first) and their 8 PDF417 EC codewords: the block as a polynomial
	// is divisible by (x - 3)(x - 3^2)...(x - 3^8) over GF(929)
	private static int[] encode(int[] data, int ecCount)
	{
		// Coefficients run from the highest power down; each round multiplies by (x - root), with
		// root taking 3, 9, 27 and so on mod 929.
		int[] generator = { 1 };
		for (int i = 1, root = 3; i <= ecCount; i++, root = root * 3 % 929)
		{
			int[] next = new int[generator.length + 1];
			for (int j = 0; j < generator.length; j++)
			{
				next[j] = (next[j] + generator[j]) % 929;
				next[j + 1] = (next[j + 1] + (929 - root) * generator[j]) % 929;
			}
			generator = next;
		}
		int[] block = Arrays.copyOf(data, data.length + ecCount);
		// Long division of the block, zeros in its EC places, by the generator leaves the
		// remainder in the last ecCount slots.
		int[] remainder = block.clone();
		for (int i = 0; i < data.length; i++)
		{
			int c = remainder[i];
			for (int j = 0; j < generator.length; j++)
			{
				// Adding 929 * 929 keeps the sum non-negative, since c and every coefficient are
				// below 929.
				remainder[i + j] = (remainder[i + j] + 929 * 929 - c * generator[j]) % 929;
			}
		}
		for (int j = data.length; j < block.length; j++)
		{
			// Negating the remainder makes the whole block divisible by the generator; (929 - 0) %
			// 929 keeps a zero remainder zero.
			block[j] = (929 - remainder[j]) % 929;
		}
		return block;
	}

	/**
	 * The leading 9 is the length descriptor: the data holds nine codewords, itself included.
	 */
	private static final int[] BLOCK = encode(new int[] { 9, 453, 178, 121, 239, 900, 17, 0, 928 }, 8);

	@Test
	public void mendsChangedCodewordsAndCountsThem()
	{
		int[] intact = BLOCK.clone();
		assertEquals(0, new ReedSolomonDecoder().decode(intact, 8, null));
		assertArrayEquals(BLOCK, intact);

		int[] one = BLOCK.clone();
		one[3] = 5;
		assertEquals(1, new ReedSolomonDecoder().decode(one, 8, null));
		assertArrayEquals(BLOCK, one);

		// four changed, data and EC alike (the most 8 EC codewords mend); erasures given change nothing
		int[] several = BLOCK.clone();
		several[0] = 0;
		several[7] = 928;
		several[10] = (several[10] + 1) % 929;
		several[16] = (several[16] + 464) % 929;
		assertEquals(4, new ReedSolomonDecoder().decode(several, 8, new int[] { 0, 7 }));
		assertArrayEquals(BLOCK, several);
	}

	@Test(expected = ReedSolomonException.class)
	public void moreChangesThanTheCodeMendsAreRefused()
	{
		// Four EC codewords mend at most two changed codewords, so three changes must be refused.
		int[] block = encode(new int[] { 5, 453, 178, 121, 239 }, 4);
		block[0] += 100;
		block[1] += 100;
		block[2] += 100;
		new ReedSolomonDecoder().decode(block, 4, null);
	}
}
