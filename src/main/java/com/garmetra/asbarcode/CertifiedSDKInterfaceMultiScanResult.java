/*
 * Contract for one result: a no-argument scanRect action and a getRect returning an
 * android.graphics.Rect.
 */
package com.garmetra.asbarcode;

import android.graphics.Rect;

public interface CertifiedSDKInterfaceMultiScanResult
{
	public void scanRect();

	public Rect getRect();
}
