/*
 * Hosts the SDK's scan fragment in a single FrameLayout and prints each callback it gets: results
 * as symbology and code, a no-read notice, and camera readiness.
 */
package com.garmetra.asbarcode.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.garmetra.asbarcode.AsBarcodeScanFragment;
import com.garmetra.asbarcode.CertifiedSDKInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's short example: an Activity that hosts the scan fragment and prints each result it receives.
 */
public class ScanExampleActivity extends Activity implements CertifiedSDKInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The fragment transaction names its container by id, so the layout built in code gets a
        // freshly generated one.
        root.setId(View.generateViewId());
        setContentView(root);
        getFragmentManager().beginTransaction().add(root.getId(), AsBarcodeScanFragment.newInstance(), "scan").commit();
    }

    @Override
    public boolean continueScanWhenReceivedScanData(HashMap<String, String> data, boolean isNoRead) {
        if (isNoRead) {
            System.out.println("No code read");
        } else {
            // Each entry maps a code to its symbology name, printed as name: code.
            for (Map.Entry<String, String> result : data.entrySet()) {
                System.out.println(result.getValue() + ": " + result.getKey());
            }
        }
        // Returning true asks the scanner to keep scanning after every report, no-read included.
        return true;
    }

    @Override
    public void whenGetCapabilities() {
        System.out.println("Camera ready");
    }
}
