package com.garmetra.asbarcode.example;

import com.garmetra.asbarcode.AsBarcode;
import com.garmetra.asbarcode.CameraBarcodeScanner;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the SDK example under Robolectric: starts ScanExampleActivity (its scan fragment opens the camera through
 * AsBarcode), shows the scanner frames with barcodes, and closes the camera. The activity prints what it receives.
 * The window is not made visible: the fragment's global-layout listener lays the target view out again on every
 * layout pass, which Robolectric's idle main looper would repeat without end.
 * Run: mvn -B test -Dtest=ScanExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ScanExample {

    @Test
    public void run() throws Exception {
        ActivityController<ScanExampleActivity> controller = Robolectric.buildActivity(ScanExampleActivity.class).create().start().resume();
        CameraBarcodeScanner scanner = CameraPlayer.scannerOf(AsBarcode.getInstance());
        scanner.frameCount = 1000; // report a code again only after a second
        CameraPlayer.show(scanner, CameraPlayer.frame(480, 320, BarcodeFormat.QR_CODE, "https://www.example.com/askeyboard/", 140, 60, 200, 200));
        CameraPlayer.show(scanner, CameraPlayer.frame(480, 320, BarcodeFormat.CODE_128, "ASB-2026-1218", 40, 100, 400, 120));
        CameraPlayer.show(scanner, CameraPlayer.frame(480, 320, BarcodeFormat.CODE_39, "ASKEYBOARD", 40, 100, 400, 120));
        controller.pause().stop().destroy();
    }
}
