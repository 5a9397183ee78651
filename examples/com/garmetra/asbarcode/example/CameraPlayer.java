package com.garmetra.asbarcode.example;

import android.os.Handler;
import android.os.Looper;

import com.garmetra.asbarcode.AsBarcode;
import com.garmetra.asbarcode.CameraBarcodeScanner;
import com.garmetra.asbarcode.asscanner.RawImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the camera for the scanner under Robolectric, where no camera delivers frames: each frame is an RGBA image
 * of barcodes drawn by ZXing's writers, handed on as the scanner's GL preview thread hands on a frame it read back
 * (a ScanFrame message to the scanner's frame handler).
 */
public final class CameraPlayer {

    private CameraPlayer() {
    }

    // The scanner that AsBarcode.openCamera made.
    public static CameraBarcodeScanner scannerOf(AsBarcode barcode) throws Exception {
        Field field = AsBarcode.class.getDeclaredField("scanner");
        field.setAccessible(true);
        return (CameraBarcodeScanner) field.get(barcode);
    }

    // A white width x height RGBA frame with codes drawn by ZXing: each code is given as
    // format, text, left, top, width, height.
    public static RawImage frame(int width, int height, Object... codes) throws Exception {
        OpenCVLoader.initDebug();
        byte[] rgba = new byte[width * height * 4];
        java.util.Arrays.fill(rgba, (byte) 255);
        for (int i = 0; i < codes.length; i += 6) {
            BitMatrix matrix = new MultiFormatWriter().encode((String) codes[i + 1], (BarcodeFormat) codes[i],
                    (Integer) codes[i + 4], (Integer) codes[i + 5]);
            int left = (Integer) codes[i + 2];
            int top = (Integer) codes[i + 3];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    if (matrix.get(x, y)) {
                        int p = ((top + y) * width + left + x) * 4;
                        rgba[p] = rgba[p + 1] = rgba[p + 2] = 0;
                    }
                }
            }
        }
        Mat mat = new Mat(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
        RawImage image = new RawImage();
        image.setMat(mat);
        mat.release();
        return image;
    }

    // Hands the frame to the scanner's frame handler, then waits until it and the decode tasks it started are done.
    public static void show(CameraBarcodeScanner scanner, RawImage image) throws Exception {
        Class<?> type = Class.forName(CameraBarcodeScanner.class.getName() + "$ScanFrame");
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object frame = constructor.newInstance();
        set(frame, "mImage", image);
        set(frame, "mPostTime", System.currentTimeMillis());
        set(frame, "mScanWidth", image.getWidth());
        set(frame, "mScanHeight", image.getHeight());
        Handler handler = CameraBarcodeScanner.getFrameHandler(scanner);
        handler.sendMessage(handler.obtainMessage(1, frame));
        settle(scanner);
    }

    // Waits for the scanner's frame handler and decode tasks, delivers their results on the main thread,
    // then lets time pass (the scanner times its lanes with the wall clock) so that the next frame finds every lane open.
    public static void settle(CameraBarcodeScanner scanner) throws InterruptedException {
        Looper looper = CameraBarcodeScanner.getFrameHandler(scanner).getLooper();
        shadowOf(looper).idle();
        long end = System.nanoTime() + 20_000_000_000L;
        do {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        } while (busy(scanner) && System.nanoTime() < end);
        Thread.sleep(150);
    }

    private static boolean busy(CameraBarcodeScanner scanner) {
        return CameraBarcodeScanner.getNativeScansInFlight(scanner).get() + CameraBarcodeScanner.getZxingScansInFlight(scanner).get()
                + CameraBarcodeScanner.getGs1ScansInFlight(scanner).get() > 0;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
