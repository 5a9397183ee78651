/*
 * Corrects a received codeword array in place with Reed-Solomon decoding over GaloisField.INSTANCE
 * and returns how many symbols it changed. decode computes the syndromes and stops at 0 when all
 * of them vanish. Otherwise runEuclideanAlgorithm derives the error locator and evaluator,
 * findErrorLocations searches the field for the locator's roots, findErrorMagnitudes applies
 * Forney's formula, and each magnitude is added back at its position. An unresolvable pattern
 * raises ReedSolomonException, while a caught CodecException returns 0.
 */
package com.garmetra.asbarcode;

public final class ReedSolomonDecoder 
{
	private final GaloisField field = GaloisField.INSTANCE;

	public int decode(int[] received, int numECCodewords, int[] erasures) throws ReedSolomonException 
	{
		try 
		{
			GenericPoly poly = new GenericPoly(this.field, received);
			// syndromes: all zero means there is nothing to correct
			int[] syndromeCoefficients = new int[numECCodewords];
			boolean noError = true;
			// Syndrome i is the received polynomial evaluated at exp(i). The loop runs i downward,
			// so the value for exp(numECCodewords) lands at index 0.
			for (int i = numECCodewords; i > 0; i--) 
			{
				int eval = poly.evaluateAt(this.field.exp(i));
				syndromeCoefficients[(numECCodewords - i)] = eval;
				if (eval != 0) 
				{
					noError = false;
				}
			}
			if (noError) 
			{
				return 0;
			}

			GenericPoly knownErrors = this.field.one();
			if (erasures != null) 
			{
				for (int e : erasures) 
				{
					int b = this.field.exp(received.length - 1 - e);
					GenericPoly term = new GenericPoly(this.field, new int[] { this.field.add(0, b), 1 });
					knownErrors = knownErrors.multiply(term);
				}
			}
			GenericPoly syndrome = new GenericPoly(this.field, syndromeCoefficients);

			// Euclid runs between x to the power numECCodewords and the syndrome polynomial.
			GenericPoly[] sigmaOmega = runEuclideanAlgorithm(this.field.buildMonomial(numECCodewords, 1), syndrome, numECCodewords);

			GenericPoly sigma = sigmaOmega[0];
			GenericPoly omega = sigmaOmega[1];

			int[] errorLocations = findErrorLocations(sigma);
			int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);
			for (int i = 0; i < errorLocations.length; i++) 
			{
				// The log of a location is a power counted from the last element. Example: length
				// 20 and log 3 give index 16. A negative index means the location lies outside the
				// array.
				int position = received.length - 1 - this.field.log(errorLocations[i]);
				if (position < 0) 
				{
					throw ReedSolomonException.getInstance();
				}
				received[position] = this.field.add(received[position], errorMagnitudes[i]);
			}
			return errorLocations.length;
		} 
		catch (CodecException e) 
		{
			return 0;
		}
	}

	private GenericPoly[] runEuclideanAlgorithm(GenericPoly a, GenericPoly b, int R) throws ReedSolomonException 
	{
		// The higher-degree polynomial goes first as the dividend.
		if (a.getDegree() < b.getDegree()) 
		{
			GenericPoly temp = a;
			a = b;
			b = temp;
		}

		GenericPoly rLast = a;
		GenericPoly r = b;
		GenericPoly tLast = this.field.zero();
		GenericPoly t = this.field.one();

		// Stops once the remainder's degree falls below R/2; with 8 check words that means degree
		// 3 or less.
		while (r.getDegree() >= R / 2)
		{
			GenericPoly rLastLast = rLast;
			GenericPoly tLastLast = tLast;
			rLast = r;
			tLast = t;

			if (rLast.isZero()) 
			{
				throw ReedSolomonException.getInstance();
			}
			r = rLastLast;
			GenericPoly q = this.field.zero();
			int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
			int dltInverse = this.field.inverse(denominatorLeadingTerm);
			// Long division of the older remainder by rLast: each step cancels the leading term
			// and adds that monomial to the quotient q.
			while ((r.getDegree() >= rLast.getDegree()) && (!r.isZero())) 
			{
				int degreeDiff = r.getDegree() - rLast.getDegree();
				int scale = this.field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
				q = q.add(this.field.buildMonomial(degreeDiff, scale));
				r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale));
			}
			// t is updated from tLastLast and q times tLast the same way r was, and it ends as the
			// unnormalised locator.
			t = tLastLast.addOrSubtract(q.multiply(tLast)).trim();
		}

		int sigmaTildeAtZero = t.getCoefficient(0);
		// Both results are divided by t(0) so the locator's constant term becomes 1; a zero
		// constant cannot be divided out.
		if (sigmaTildeAtZero == 0) 
		{
			throw ReedSolomonException.getInstance();
		}
		int inverse = this.field.inverse(sigmaTildeAtZero);
		GenericPoly sigma = t.scale(inverse);
		GenericPoly omega = r.scale(inverse);
		return new GenericPoly[] { sigma, omega };
	}

	private int[] findErrorLocations(GenericPoly errorLocator) throws ReedSolomonException 
	{
		int numErrors = errorLocator.getDegree();
		int[] result = new int[numErrors];
		int e = 0;
		// Every nonzero field element is tried, and each root i gives location inverse(i). Finding
		// fewer roots than the degree raises ReedSolomonException.
		for (int i = 1; (i < this.field.getSize()) && (e < numErrors); i++) 
		{
			if (errorLocator.evaluateAt(i) == 0) 
			{
				result[e] = this.field.inverse(i);
				e++;
			}
		}
		if (e != numErrors) 
		{
			throw ReedSolomonException.getInstance();
		}
		return result;
	}

	private int[] findErrorMagnitudes(GenericPoly errorEvaluator, GenericPoly errorLocator, int[] errorLocations)
	{
		int errorLocatorDegree = errorLocator.getDegree();
		int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
		// Formal derivative: term i contributes i times c_i, stored highest degree first at index
		// degree minus i. Example: degree 3 puts 3*c3 at 0, 2*c2 at 1 and c1 at 2.
		for (int i = 1; i <= errorLocatorDegree; i++) 
		{
			formalDerivativeCoefficients[(errorLocatorDegree - i)] = this.field.multiply(i, errorLocator.getCoefficient(i));
		}
		GenericPoly formalDerivative = new GenericPoly(this.field, formalDerivativeCoefficients);

		int s = errorLocations.length;
		int[] result = new int[s];
		for (int i = 0; i < s; i++) 
		{
			// Each magnitude is omega at X^-1 divided by the derivative at X^-1, computed as
			// multiplication by the inverse.
			int xiInverse = this.field.inverse(errorLocations[i]);
			int numerator = this.field.add(0, errorEvaluator.evaluateAt(xiInverse));
			int denominator = this.field.inverse(formalDerivative.evaluateAt(xiInverse));
			result[i] = this.field.multiply(numerator, denominator);
		}
		return result;
	}
}
