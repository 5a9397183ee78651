/*
 * Polynomials for GF(929) arithmetic whose operations return new polynomials or an unchanged
 * operand, never altering one. The constructor strips leading zeros, so getDegree, isZero and
 * getCoefficient read the array directly, and the field supplies each coefficient sum and product
 * and the shared zero.
 */
package com.garmetra.asbarcode;

import java.util.Arrays;

// A polynomial over a GaloisField, coefficients from the highest degree down, kept without leading zeros.
public final class GenericPoly
{
	private final GaloisField field;
	private final int[] coefficients;

	public GenericPoly(GaloisField field, int[] coefficients)
	{
		this.field = field;
		if (coefficients.length == 0)
		{
			// no coefficient: the zero polynomial
			coefficients = new int[] { 0 };
		}
		int firstNonZero = 0;
		// Stops at the last entry, so an all-zero array keeps one 0; {0, 0, 5, 1} becomes {5, 1}.
		while ((firstNonZero < coefficients.length - 1) && (coefficients[firstNonZero] == 0))
		{
			firstNonZero++;
		}
		this.coefficients = Arrays.copyOfRange(coefficients, firstNonZero, coefficients.length);
	}

	public int getDegree()
	{
		return this.coefficients.length - 1;
	}

	/**
	 * With leading zeros stripped, the first coefficient is 0 only for the zero polynomial.
	 */
	public boolean isZero()
	{
		return this.coefficients[0] == 0;
	}

	// the coefficient of x^degree
	public int getCoefficient(int degree)
	{
		return this.coefficients[this.coefficients.length - 1 - degree];
	}

	/**
	 * Horner's rule from the highest coefficient: for 2x + 3 at a = 4, (0*4 + 2)*4 + 3 = 11.
	 */
	public int evaluateAt(int a)
	{
		int result = 0;
		for (int coefficient : this.coefficients)
		{
			result = this.field.add(this.field.multiply(a, result), coefficient);
		}
		return result;
	}

	public GenericPoly add(GenericPoly other)
	{
		if (isZero())
		{
			return other;
		}
		if (other.isZero())
		{
			return this;
		}
		int[] smaller = this.coefficients;
		int[] larger = other.coefficients;
		if (smaller.length > larger.length)
		{
			int[] temp = smaller;
			smaller = larger;
			larger = temp;
		}
		int[] sum = new int[larger.length];
		// The higher terms of the longer operand have no partner and are copied; the rest add
		// pairwise, aligned at the constant term.
		int lengthDiff = larger.length - smaller.length;
		System.arraycopy(larger, 0, sum, 0, lengthDiff);
		for (int i = lengthDiff; i < larger.length; i++)
		{
			sum[i] = this.field.add(smaller[i - lengthDiff], larger[i]);
		}
		return new GenericPoly(this.field, sum);
	}

	// this - other (in GF(929) adding and subtracting differ)
	public GenericPoly addOrSubtract(GenericPoly other)
	{
		// Scaling by 928, which is -1 modulo 929, negates other before the add: 5 - 7 becomes 5 +
		// 922 = 927.
		return add(other.scale(this.field.getSize() - 1));
	}

	public GenericPoly multiply(GenericPoly other)
	{
		if (isZero() || other.isZero())
		{
			return this.field.zero();
		}
		int[] product = new int[this.coefficients.length + other.coefficients.length - 1];
		for (int i = 0; i < this.coefficients.length; i++)
		{
			for (int j = 0; j < other.coefficients.length; j++)
			{
				product[i + j] = this.field.add(product[i + j], this.field.multiply(this.coefficients[i], other.coefficients[j]));
			}
		}
		return new GenericPoly(this.field, product);
	}

	// every coefficient times scalar
	public GenericPoly scale(int scalar)
	{
		if (scalar == 0)
		{
			return this.field.zero();
		}
		int[] product = new int[this.coefficients.length];
		for (int i = 0; i < this.coefficients.length; i++)
		{
			product[i] = this.field.multiply(this.coefficients[i], scalar);
		}
		return new GenericPoly(this.field, product);
	}

	// this * coefficient * x^degree
	public GenericPoly multiplyByMonomial(int degree, int coefficient)
	{
		if (coefficient == 0)
		{
			return this.field.zero();
		}
		// The extra degree entries at the end stay zero: 2x + 1 times 3x^2 gives {6, 3, 0, 0}.
		int[] product = new int[this.coefficients.length + degree];
		for (int i = 0; i < this.coefficients.length; i++)
		{
			product[i] = this.field.multiply(this.coefficients[i], coefficient);
		}
		return new GenericPoly(this.field, product);
	}

	// without leading zero coefficients (kept so from construction on)
	public GenericPoly trim()
	{
		return this;
	}
}
