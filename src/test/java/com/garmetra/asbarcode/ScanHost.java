/*
 * Stands in for the app that receives scanner output, so tests can assert on what arrived and in
 * what order.
 */
package com.garmetra.asbarcode;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// The SDK's caller in the tests: an Activity that records what the scanner reports to it.
public class ScanHost extends Activity implements CertifiedSDKInterface, CertifiedSDKInterfaceForMultiScan {
    final List<HashMap<String, String>> reads = new ArrayList<>();
    final List<HashMap<String, String>> noReads = new ArrayList<>();
    final List<CertifiedSDKInterfaceMultiScanResult> regions = new ArrayList<>();
    /**
     * Returned to the scanner after each report as its answer on whether scanning goes on.
     */
    boolean answer = true;

    /**
     * Reads and no-read reports go to separate lists; a no-read report may be null.
     */
    @Override
    public boolean continueScanWhenReceivedScanData(HashMap<String, String> data, boolean isNoRead) {
        (isNoRead ? noReads : reads).add(data);
        return answer;
    }

    @Override
    public void whenGetCapabilities() {
    }

    @Override
    public void whenReceivedScanData(List<CertifiedSDKInterfaceMultiScanResult> multiScanResultList) {
        regions.addAll(multiScanResultList);
    }
}
