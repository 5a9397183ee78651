/*
 * Builds the exp and log tables once, for the shared INSTANCE; multiply, log and inverse work
 * through the tables, while add is a plain sum modulo 929. GenericPoly does its coefficient
 * arithmetic through these methods and takes its zero and one from here.
 */
package com.garmetra.asbarcode;

// The prime field GF(929) of PDF417's error correction, generator 3.
public final class GaloisField
{
	public static final GaloisField INSTANCE = new GaloisField(929, 3);

	private final int modulus;
	private final int[] expTable;
	private final int[] logTable;
	private final GenericPoly zero;
	private final GenericPoly one;

	private GaloisField(int modulus, int generator)
	{
		this.modulus = modulus;
		this.expTable = new int[modulus];
		this.logTable = new int[modulus];
		int x = 1;
		for (int i = 0; i < modulus; i++)
		{
			this.expTable[i] = x;
			x = (x * generator) % modulus;
		}
		// Powers repeat after 928 steps (3^928 = 1), so only the first 928 entries fill the log
		// table and log of 1 stays 0.
		for (int i = 0; i < modulus - 1; i++)
		{
			this.logTable[this.expTable[i]] = i;
		}
		this.zero = new GenericPoly(this, new int[] { 0 });
		this.one = new GenericPoly(this, new int[] { 1 });
	}

	public GenericPoly zero()
	{
		return this.zero;
	}

	public GenericPoly one()
	{
		return this.one;
	}

	// coefficient * x^degree
	public GenericPoly buildMonomial(int degree, int coefficient)
	{
		if (coefficient == 0)
		{
			return this.zero;
		}
		int[] coefficients = new int[degree + 1];
		coefficients[0] = coefficient;
		return new GenericPoly(this, coefficients);
	}

	public int add(int a, int b)
	{
		return (a + b) % this.modulus;
	}

	// generator^a
	public int exp(int a)
	{
		return this.expTable[a];
	}

	public int log(int a)
	{
		if (a == 0)
		{
			throw new ArithmeticException();
		}
		return this.logTable[a];
	}

	public int inverse(int a)
	{
		if (a == 0)
		{
			throw new ArithmeticException();
		}
		// Gives generator^(928 - log a): for a = 3, log 1, this is exp[927], and 3 * 3^927 = 3^928
		// = 1.
		return this.expTable[this.modulus - this.logTable[a] - 1];
	}

	public int multiply(int a, int b)
	{
		if ((a == 0) || (b == 0))
		{
			return 0;
		}
		// Logs add modulo 928, the order of the multiplicative group.
		return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.modulus - 1)];
	}

	public int getSize()
	{
		return this.modulus;
	}
}
