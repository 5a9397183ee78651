/*
 * Process-wide singleton that keeps the scan settings (position and area height) and owns the
 * CameraBarcodeScanner between openCamera and closeCamera. Settings given before openCamera are
 * copied into each new scanner, and setScanningPosition also passes a new position straight to a
 * scanner that is open. openCamera configures the scanner with every Symbogogie value, then
 * initializes it, starts its background thread and starts scanning, in that order; closeCamera
 * stops scanning and the thread and drops the scanner.
 */
package com.garmetra.asbarcode;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Entry point of the AsBarcode SDK: opens and closes the camera scanner and holds the scanning area.
 */
public class AsBarcode
{
	public enum Symbogogie
	{
		Code39, Code93, Code128, EAN2, EAN5, EAN8, EAN13, ITF, ISBN10, ISBN13, UPCA, UPCE, NW7, GS1128,
		GS1DataBar, GS1DataBarEx, GS1DataBarExStacked, GS1DataBarStacked, GS1DataBarLimited,
		GS1DataBarLimitedCCA, GS1DataBarStackedCCA, Aztec, DataMatrix, MaxiCode, PDF417, QRCode
	}

	public enum FlashMode
	{
		FlashMode_AlwaysOff, FlashMode_AlwaysOn, FlashMode_Auto
	}

	public enum TargetDistanceType
	{
		TargetDistanceType_Manual, TargetDistanceType_Normal, TargetDistanceType_WideRange, TargetDistanceType_Auto,
		TargetDistanceType_CenterAuto, TargetDistanceType_PerfectAuto, TargetDistanceType_NoControl
	}

	public enum AvailableFocusType
	{
	}

	private static final String SDK_VERSION = "1.0.0";
	private static final AsBarcode instance = new AsBarcode();

	private CameraBarcodeScanner scanner;
	private AsFocusPointer scanningPosition;
	private boolean fullScreenScan = false;
	/**
	 * Passed to each new scanner as its focus area size by openCamera.
	 */
	private int scanningAreaHeight = 240;

	public static AsBarcode getInstance()
	{
		return instance;
	}

	public String getSDKVersion(Context context)
	{
		return SDK_VERSION;
	}

	public boolean getFullScreenScan()
	{
		return fullScreenScan;
	}

	public int getScanningAreaHeight()
	{
		return scanningAreaHeight;
	}

	public AsFocusPointer getScanningPosition()
	{
		return scanningPosition;
	}

	public void setScanningPosition(AsFocusPointer position)
	{
		scanningPosition = position;
		if (scanner != null)
		{
			scanner.setFocusPointer(position);
		}
	}

	// Creates a scanner on the view for the activity (a CertifiedSDKInterface) and starts scanning.
	public void openCamera(Activity activity, AutoFitSurfaceView view)
	{
		scanner = new CameraBarcodeScanner();
		scanner.setContext(activity);
		scanner.setSurfaceView(view);
		// Every value of Symbogogie is enabled, in declaration order.
		scanner.setSymbologies(new ArrayList<>(Arrays.asList(Symbogogie.values())));
		scanner.setFocusAreaSize(scanningAreaHeight);
		if (scanningPosition != null)
		{
			scanner.setFocusPointer(scanningPosition);
		}
		scanner.initialize(false);
		scanner.startBackgroundThread();
		scanner.startScanBarcode();
	}

	public void closeCamera()
	{
		if (scanner != null)
		{
			// Scanning is stopped before the background thread, the reverse of the start order in
			// openCamera.
			scanner.stopScanBarcode();
			scanner.stopBackgroundThread(true);
			scanner = null;
		}
	}
}
