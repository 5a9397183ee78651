package com.garmetra.asbarcode;

import android.app.Activity;
import android.content.Context;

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

	public static AsBarcode getInstance()
	{
		return instance;
	}

	public String getSDKVersion(Context context)
	{
		return SDK_VERSION;
	}
}
