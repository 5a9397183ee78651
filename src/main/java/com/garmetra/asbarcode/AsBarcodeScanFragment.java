/*
 * Hosts a camera preview and places a scanning-area view over it according to the shared AsBarcode
 * settings. onCreateView inflates the layout. onViewCreated then finds the preview and target
 * views, takes AsBarcode.getInstance(), opens the camera and registers a global-layout listener
 * that reruns updateTargetLayout on every layout pass. onPause closes the camera and sets paused,
 * and onResume reopens it only when that flag is set, so the resume that follows onViewCreated
 * does not open the camera a second time. Each body that catches ScanException swallows it,
 * returning null where a value is expected.
 */
package com.garmetra.asbarcode;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AsBarcodeScanFragment extends Fragment
{
	/**
	 * Preview surface whose measured width and height size the target view; it is assigned in
	 * onViewCreated, so it is null before then.
	 */
	private AutoFitSurfaceView cameraView;
	private AsBarcode barcode;
	/**
	 * Scanning-area overlay. Its layout params must be MarginLayoutParams, because
	 * updateTargetLayout casts them.
	 */
	private View targetView;
	/**
	 * True from onPause until the next onResume, and only then does onResume reopen the camera.
	 */
	private boolean paused;

	// スキャン範囲のビューをカメラプレビューに合わせて配置する
	private final void updateTargetLayout()
	{
		try {
		    ViewGroup.LayoutParams layoutParams = this.targetView.getLayoutParams();
		    // In full-screen mode the target takes the preview's exact size and both margins are
		    // set to zero.
		    if (barcode.getFullScreenScan())
		    {
				layoutParams.height = this.cameraView.getHeight();
			    layoutParams.width = this.cameraView.getWidth();
			    this.targetView.setLayoutParams(layoutParams);
			    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.targetView.getLayoutParams();
			    marginLayoutParams.topMargin = 0;
			    marginLayoutParams.leftMargin = 0;
			    this.targetView.setLayoutParams(marginLayoutParams);
		    }
		    else
		    {
			    // Otherwise the target is a band as thick as the scanning-area height that spans
			    // the preview less 8 pixels, vertical in landscape and horizontal in portrait.
			    // Example: a portrait preview 1080 wide with height 200 gives a 1072 by 200 band.
			    int orientation = getResources().getConfiguration().orientation;
			    if (orientation == Configuration.ORIENTATION_LANDSCAPE)
			    {
				    layoutParams.width = barcode.getScanningAreaHeight();
				    layoutParams.height = this.cameraView.getHeight() - 8;
			    }
			    else
			    {
				    layoutParams.width = this.cameraView.getWidth() - 8;
				    layoutParams.height = barcode.getScanningAreaHeight();
			    }
				this.targetView.setLayoutParams(layoutParams);
			    // With no position yet, a new AsFocusPointer with x and y at 0 is stored and the
			    // margins stay as they are; the next layout pass takes the other branch and places
			    // the band.
			    if (barcode.getScanningPosition() == null)
			    {
					barcode.setScanningPosition(new AsFocusPointer());
			    }
			    else
			    {
					// A nonzero X leaves the margins untouched.
					if (barcode.getScanningPosition().getX() != 0)
					{
						return;
				    }
					ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.targetView.getLayoutParams();
				    if (orientation == Configuration.ORIENTATION_LANDSCAPE)
				    {
					    marginLayoutParams.topMargin = 0;
			            // Y is taken as the band's centre, so the offset is Y minus half the band
			            // height, floored at 0, and in landscape it becomes the left margin.
			            // Example: with height 200, Y 500 gives 400 and Y 80 gives 0.
			            if (barcode.getScanningPosition().getY() - barcode.getScanningAreaHeight()/2 <=0)
						{
							marginLayoutParams.leftMargin = 0;
						}
						else if (this.cameraView.getWidth() <= barcode.getScanningPosition().getY())
						{
							marginLayoutParams.leftMargin = barcode.getScanningPosition().getY() - barcode.getScanningAreaHeight()/2;
						}
						else 
						{
							marginLayoutParams.leftMargin = barcode.getScanningPosition().getY() - barcode.getScanningAreaHeight()/2;
						}
				    }
				    else 
				    {
					    marginLayoutParams.leftMargin = 0;
						// The same centring rule applies in portrait, but to the top margin.
						if (barcode.getScanningPosition().getY() - barcode.getScanningAreaHeight()/2 <= 0)
						{
							marginLayoutParams.topMargin = 0;
						}
						else if (this.cameraView.getHeight() <= barcode.getScanningPosition().getY())
						{
							marginLayoutParams.topMargin = barcode.getScanningPosition().getY() - barcode.getScanningAreaHeight()/2;
					    }
						else 
						{
							marginLayoutParams.topMargin = barcode.getScanningPosition().getY() - barcode.getScanningAreaHeight()/2;
					    }
				    }
					this.targetView.setLayoutParams(marginLayoutParams);
			    }
		    }
	    } 
		catch (ScanException e) 
		{
    	}

	}

	/**
	 * Creates the fragment without arguments; returns null only if a ScanException is caught.
	 */
	public static AsBarcodeScanFragment newInstance()  
	{
		try 
		{
			Log.d(dn.lastIndexOf(180, ""), s5.startsWith("", 3));
			return new AsBarcodeScanFragment();
		} 
		catch (ScanException e) 
		{
			return null;
    	}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		try 
		{
			Log.d(s5.startsWith("", 103), s5.startsWith("", 15));
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			return inflater.inflate(R.layout.flagment_axa0100000_camera, container, false);
		} 
		catch (ScanException e) 
		{
			return null;
    	}
	}

	@Override
	public void onPause()
	{
		try 
		{
			Log.d(dn.lastIndexOf(27, ""), dn.lastIndexOf(2745, "") + this);
			// The camera is released before super.onPause, and paused records that onResume must
			// reopen it.
			this.barcode.closeCamera();
			this.paused = true;
			super.onPause();
		} 
		catch (ScanException e) 
		{
    	}
	}

	// the camera closed on pause opens again on resume
	@Override
	public void onResume()
	{
		super.onResume();
		if (this.paused)
		{
			this.paused = false;
			this.barcode.openCamera(getActivity(), this.cameraView);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		try 
		{
			Log.d(dn.lastIndexOf(169, ""), dn.lastIndexOf(1755, ""));
			this.cameraView = view.findViewById(R.id.textureView);
			this.targetView = view.findViewById(R.id.target_view);
			this.barcode = AsBarcode.getInstance();
			this.barcode.openCamera(getActivity(), this.cameraView);
            // The listener fires on every layout pass of the target's tree, so the band follows
            // preview size changes such as a rotation.
            this.targetView.getViewTreeObserver().addOnGlobalLayoutListener(
		    () -> {
			updateTargetLayout();
		    });
		} 
		catch (ScanException e) 
		{
    	}
	}
}
