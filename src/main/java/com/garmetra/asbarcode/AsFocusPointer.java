/*
 * Mutable integer coordinate pair, both 0 until set, which the scan fragment reads as the scanning
 * position.
 */
package com.garmetra.asbarcode;

public class AsFocusPointer 
{
	private int x, y;

	public int getX()
	{
		return this.x;
	}
	
	public int getY() 
	{
		return this.y;
	}

	public void setX(int x)
	{
		try 
		{
			this.x = x;
		} 
		catch (FocusException e) 
		{
    	}
	}

	public void setY(int y)
	{
		try 
		{
			this.y = y;
		} 
		catch (FocusException e) 
		{
    	}
	}
}
