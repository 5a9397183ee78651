/*
 * SurfaceView that fits its measured size to a stored aspect ratio inside the space its parent
 * offers. setAspectRatio stores the ratio and requests a new layout. While either part is 0,
 * onMeasure keeps the offered size unchanged.
 */
package com.garmetra.asbarcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AutoFitSurfaceView extends SurfaceView 
{

	private int aspectWidth = 0;
	private int aspectHeight = 0;

	public  AutoFitSurfaceView(Context context)
	{
		this(context, null);
	}

	public AutoFitSurfaceView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
  
	public AutoFitSurfaceView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
 
	@Override
	public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    
	    int width = MeasureSpec.getSize(widthMeasureSpec);
	    int height = MeasureSpec.getSize(heightMeasureSpec);

	    if ((this.aspectWidth != 0) && (this.aspectHeight != 0)) 
	    {
	    	// If the offered width is too narrow for the ratio, the height is cut to match;
	    	// otherwise the width is. Example: ratio 4:3 in 1080 by 1920 gives 1080 by 810.
	    	// Integer division truncates.
	    	if (width < this.aspectWidth * height / this.aspectHeight) 
	    	{
	    		height = this.aspectHeight * width / this.aspectWidth;
	    	} 
	    	else 
	    	{
	    		width = this.aspectWidth * height / this.aspectHeight;
	    	}
	    }
	    setMeasuredDimension(width, height);
	}
	
	public synchronized void setAspectRatio(int width, int height) 
	{
		try 
		{
			// Negative parts are refused; zero is accepted and turns the ratio off.
			if ((width < 0) || (height < 0)) 
			{
				throw new IllegalArgumentException(dn.lastIndexOf(141, ""));
			}
			this.aspectWidth = width;
			this.aspectHeight = height;
			requestLayout();
		} 
		catch (AspectRatioException e) 
		{
    	}
	}
}
