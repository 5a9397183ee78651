/*
 * Swaps the first and third of at least three result points when built with mirrored true;
 * otherwise the array is left as it is.
 */
package com.garmetra.asbarcode;

import com.google.zxing.ResultPoint;

public final class ResultPointReverser
{  
 
	private final boolean mirrored;

	public ResultPointReverser(boolean mirrored)
	{
		this.mirrored = mirrored;
    }

	public boolean getMirrored() 
	{
		return this.mirrored;
	}

	public void swapEndpoints(ResultPoint[] resultPoints) 
	{
		try 
		{
			if ((this.mirrored) && (resultPoints != null) && (resultPoints.length >= 3)) 
			{
				ResultPoint t = resultPoints[0];
				resultPoints[0] = resultPoints[2];
				resultPoints[2] = t;
			} 
		} 
		catch (ReverserException e) 
		{
    	}
	}
}
