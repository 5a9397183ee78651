package com.garmetra.asbarcode;

import java.util.HashMap;

/**
 * The SDK's caller (the Activity that hosts the scanner) implements this to receive scan results.
 */
public interface CertifiedSDKInterface
{
	// data: code -> symbology display name (or the no-read report); return false to stop scanning
	boolean continueScanWhenReceivedScanData(HashMap<String, String> data, boolean isNoRead);

	// the camera is set up and its capabilities are known
	void whenGetCapabilities();
}
