package com.garmetra.asbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.hardware.Sensor;

import com.garmetra.asbarcode.AsBarcode.Symbogogie;
import com.garmetra.asbarcode.example.CameraPlayer;
import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CameraBarcodeScannerTest {
    private final ScanHost host = Robolectric.buildActivity(ScanHost.class).create().get();
    private final CameraBarcodeScanner scanner = new CameraBarcodeScanner();

    private void start(boolean multiScan, Symbogogie... symbologies) {
        scanner.setContext(host);
        scanner.setSymbologies(new ArrayList<>(Arrays.asList(symbologies)));
        scanner.initialize(multiScan);
        scanner.startScanBarcode();
    }

    @After
    public void stop() {
        scanner.stopBackgroundThread(true);
    }

    // What a decode task hands on: codes with their symbology display names, from the lane of the given type bit.
    private void decoded(int type, String... codeAndName) throws Exception {
        HashMap<String, String> codes = new HashMap<>();
        HashMap<String, Point> points = new HashMap<>();
        for (int i = 0; i < codeAndName.length; i += 2) {
            codes.put(codeAndName[i], codeAndName[i + 1]);
            points.put(codeAndName[i], new Point(i, i));
        }
        CameraBarcodeScanner.handleResultsSafe(scanner, codes, points, null, type);
    }

    private static HashMap<String, String> map(String... codeAndName) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < codeAndName.length; i += 2) {
            map.put(codeAndName[i], codeAndName[i + 1]);
        }
        return map;
    }

    // the scanner times with the wall clock
    private static void advance(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    // The native-scanner lane reads a Code 39 and the ZXing lane a QR code, each from its own entry.
    @Test
    public void laneEntriesDecodeTheirCodes() throws Exception {
        start(false, Symbogogie.Code39, Symbogogie.QRCode);
        scanner.startBackgroundThread();
        CameraBarcodeScanner.startNativeScanSafe(scanner, CameraPlayer.frame(480, 320, BarcodeFormat.CODE_39, "LANE-A", 40, 100, 400, 120), 1);
        CameraPlayer.settle(scanner);
        CameraBarcodeScanner.startZxingScanSafe(scanner, CameraPlayer.frame(480, 320, BarcodeFormat.QR_CODE, "LANE-B", 140, 40, 240, 240), 1);
        CameraPlayer.settle(scanner);
        assertEquals(Arrays.asList(map("LANE-A", "Code 39"), map("LANE-B", "QR Code")), host.reads);
    }

    // The scanner takes no view, or a view before its context, and still scans.
    @Test
    public void surfaceViewMayBeNullOrComeBeforeTheContext() {
        scanner.setSurfaceView(null);
        scanner.setSurfaceView(new AutoFitSurfaceView(host));
        start(false, Symbogogie.QRCode);
        assertTrue(scanner.IsScanningVideo());
    }

    // A code is reported once it has been seen afTriggerCount times, and not again within frameCount ms.
    @Test
    public void votesThresholdAndReReportInterval() throws Exception {
        start(false, Symbogogie.Code39);
        scanner.afTriggerCount = 2;
        scanner.frameCount = 300;
        decoded(1, "ABC", "Code 39");
        assertEquals(0, host.reads.size());
        decoded(1, "ABC", "Code 39");
        decoded(1, "ABC", "Code 39");
        decoded(1, "ABC", "Code 39");
        assertEquals(Arrays.asList(map("ABC", "Code 39")), host.reads);
        advance(301);
        decoded(1, "ABC", "Code 39");
        decoded(1, "ABC", "Code 39");
        assertEquals(2, host.reads.size());
    }

    // EAN-8 counts only once both the native (1) and the ZXing (2) lane read it; an ISBN-10 takes over the
    // votes of the EAN-13 it was printed from.
    @Test
    public void ean8NeedsBothLanesAndIsbn10TakesOverEan13() throws Exception {
        start(false, Symbogogie.EAN8, Symbogogie.EAN13, Symbogogie.ISBN10);
        scanner.afTriggerCount = 2;
        decoded(1, "96385074", "EAN-8");
        decoded(1, "96385074", "EAN-8");
        assertEquals(0, host.reads.size());
        decoded(2, "96385074", "EAN-8");
        assertEquals(map("96385074", "EAN-8"), host.reads.get(0));

        decoded(1, "9784101010014", "EAN-13");
        decoded(1, "4101010013", "ISBN-10");
        assertEquals(map("4101010013", "ISBN-10"), host.reads.get(1));
    }

    // GS1-128 is reported under its own name (its text formatted by key) unless Code 128 is enabled, which takes it over.
    @Test
    public void gs1128NameDependsOnCode128() throws Exception {
        start(false, Symbogogie.GS1128);
        decoded(2, "0104912345678904", "GS1-128");
        start(false, Symbogogie.GS1128, Symbogogie.Code128);
        decoded(2, "0104912345678905", "GS1-128");
        assertEquals(Arrays.asList(map("0104912345678904", "GS1-128"), map("0104912345678905", "Code 128")), host.reads);
    }

    // No code for timeoutSeconds gives the no-read report: null, or the reportBNR key when that is enabled.
    @Test
    public void noReadReportAfterTimeout() throws Exception {
        start(false, Symbogogie.QRCode);
        scanner.timeoutSeconds = 1;
        decoded(2);
        assertEquals(0, host.noReads.size());
        advance(1001);
        decoded(2);
        scanner.reportBnrEnabled = true;
        advance(1001);
        decoded(2);
        assertEquals(Arrays.asList(null, map("reportBNR", "")), host.noReads);
    }

    // The lanes' limits follow the kinds of symbologies enabled: native scanner, ZXing decoder, GS1 decoder.
    @Test
    public void laneLimitsFollowSymbologies() {
        Object[][] cases = {
                {new Symbogogie[] {Symbogogie.Code39, Symbogogie.QRCode}, 3, 4, 1},
                {new Symbogogie[] {Symbogogie.Code39}, 5, 2, 1},
                {new Symbogogie[] {Symbogogie.QRCode}, 2, 5, 1},
                {new Symbogogie[] {}, 2, 2, 4},
                {new Symbogogie[] {Symbogogie.GS1DataBar}, 3, 1, 4},
                {new Symbogogie[] {Symbogogie.GS1DataBar, Symbogogie.PDF417}, 2, 2, 4},
        };
        for (Object[] c : cases) {
            scanner.setSymbologies(new ArrayList<>(Arrays.asList((Symbogogie[]) c[0])));
            assertEquals(Arrays.asList(c[1], c[2], c[3]), Arrays.asList(CameraBarcodeScanner.getNativeScanLimit(scanner),
                    CameraBarcodeScanner.getZxingScanLimit(scanner), CameraBarcodeScanner.getGs1ScanLimit(scanner)));
        }
    }

    // As far as the flash goes without a camera (the camera service's name is a hidden string): in Auto a light-sensor
    // event has the flash setting applied again on the main thread, which with scanning stopped turns the torch check off.
    @Test
    public void lightEventInAutoAppliesFlashSetting() {
        scanner.setContext(host);
        scanner.mFlashMode = AsBarcode.FlashMode.FlashMode_Auto;
        scanner.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT))
                .setValues(new float[] {100f}).build());
        assertNull(scanner.mTorchRequested);
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, scanner.mTorchRequested);
    }

    // In multi-scan mode OpenCV finds both QR codes of a frame; scanRect() on one region decodes that code.
    @Test
    public void multiScanFindsRegionsAndScanRectDecodesOne() throws Exception {
        start(true, Symbogogie.QRCode);
        scanner.startBackgroundThread();
        CameraBarcodeScanner.setScanWidth(scanner, 640);     // the scan window the preview thread sets: the whole frame
        CameraBarcodeScanner.setScanHeight(scanner, 320);
        CameraPlayer.show(scanner, CameraPlayer.frame(640, 320, BarcodeFormat.QR_CODE, "LEFT", 20, 40, 240, 240,
                BarcodeFormat.QR_CODE, "RIGHT", 380, 40, 240, 240));
        assertEquals(2, host.regions.size());
        CertifiedSDKInterfaceMultiScanResult right = host.regions.get(0).getRect().left > 300 ? host.regions.get(0) : host.regions.get(1);
        right.scanRect();
        CameraPlayer.settle(scanner);
        assertEquals(Arrays.asList(map("RIGHT", "QR Code")), host.reads);
    }

    // Two Code 128s side by side on one line with heights of ratio 0.7 are not joined into one region.
    @Test
    public void multiScanKeepsNeighboursOfUnlikeHeightApart() throws Exception {
        start(true, Symbogogie.Code128);
        scanner.startBackgroundThread();
        CameraBarcodeScanner.setScanWidth(scanner, 960);
        CameraBarcodeScanner.setScanHeight(scanner, 320);
        CameraPlayer.show(scanner, CameraPlayer.frame(960, 320, BarcodeFormat.CODE_128, "AB0", 20, 40, 180, 100,
                BarcodeFormat.CODE_128, "AB1", 200, 40, 180, 70));
        assertEquals(2, host.regions.size());
    }
}
