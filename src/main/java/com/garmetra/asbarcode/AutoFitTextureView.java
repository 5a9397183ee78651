/*
 * TextureView with the same aspect-ratio fitting. onMeasure uses the offered size while the ratio
 * is unset and otherwise shrinks one side to match it. setAspectRatio stores a new ratio and
 * requests a layout.
 */
package com.garmetra.asbarcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView
{
  
	private int aspectWidth = 0;
	private int aspectHeight = 0;

	public AutoFitTextureView(Context context)
	{
		this(context, null);
	}
  
	public AutoFitTextureView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
 
	@Override
	public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		if ((this.aspectWidth == 0) || (this.aspectHeight == 0)) 
		{
			setMeasuredDimension(width, height);
		} 
		else 
		{
			// Example: ratio 16:9 in 1920 by 1000. 1920 is not below 16*1000/9 = 1777, so the
			// width becomes 1777 and the size is 1777 by 1000.
			if (width < this.aspectWidth * height / this.aspectHeight) 
			{
				setMeasuredDimension(width, this.aspectHeight * width / this.aspectWidth);
			} 
			else 
			{
				setMeasuredDimension(this.aspectWidth * height / this.aspectHeight, height);
			}
		}
	}

	public synchronized void setAspectRatio(int width, int height) 
	{
		try 
		{
			// Zero is allowed and restores the unscaled size; only negative parts are refused.
			if ((width < 0) || (height < 0)) 
			{
				throw new IllegalArgumentException(s5.startsWith("", 6));
			}
			this.aspectWidth = width;
			this.aspectHeight = height; 
			requestLayout();
		} 
		catch (TextureViewException e) 
		{
    	}
	}
}
