package com.garmetra.asbarcode;

import android.content.Context;
import android.graphics.Point;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.View;
import com.garmetra.asbarcode.asscanner.RawImage;
import com.ixlevex.fitgs1lib.gs1Decoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BarcodeCameraScanner implements SensorEventListener, View.OnLayoutChangeListener, SurfaceHolder.Callback {
    private static String cachedLabel;
    public int frameCount2;
    public int timeoutSeconds;
    public CameraManager cameraManager = null;
    public Integer cachedRotation;
    public Boolean aeLockEnabled = null, autoFocus = null;
    public int zoomLevel = 0;
    public Boolean scanning = false, aeExternalFlash = false;
    public float[] transformMatrix = null;
    private HashMap<String, Point> pointCache = new HashMap<>();
    private AtomicInteger frameCounter = new AtomicInteger(0);

    private class DecodeTask extends AsyncTask<Void, Void, Object[]> {
        public int decodeMode;
        public AtomicInteger pendingCounter;
        public RawImage frame;
        public long startTimeMillis;

        @Override
        public Object[] doInBackground(Void... args) {
            try {
                return runScan(args);
            } catch (ScanException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(Object[] result) {
            try {
                deliverResults(result);
            } catch (ScanException e) {
            }
        }

        public Object[] runScan(Void... args) {
            long decodeStart = System.currentTimeMillis();
            Log.d(StringDecoder.startsWith("", 82),
                    IntKeyDecoder.lastIndexOf(3591, "") + decodeStart
                    + IntKeyDecoder.lastIndexOf(24, "") + startTimeMillis);
            // Frames that waited too long are dropped (2.4 s unless a timeout is configured).
            if (BarcodeCameraScanner.this.timeoutSeconds > 0) {
                if (decodeStart - startTimeMillis > BarcodeCameraScanner.this.timeoutSeconds * 1000) {
                    return null;
                }
            } else if (decodeStart - startTimeMillis > 2400L) {
                return null;
            }
            BarcodeCameraScanner.getFrameCounter(BarcodeCameraScanner.this).incrementAndGet();
            // Every exit below releases the frame and logs the elapsed decode time with its own message.
            contextMissing: {
                surfaceNotReady: {
                    Object[] result;
                    symbologyAccepted: {
                        symbologyRejected: {
                            Throwable failure;
                            decodeFailed: {
                                Exception error;
                                try {
                                    try {
                                        int width = frame.getWidth();
                                        int height = frame.getHeight();
                                        gs1Decoder instance = gs1Decoder.get();
                                        List<String> arrayList = new ArrayList<>();
                                        List<String> arrayList2 = new ArrayList<>();
                                        List<String> arrayList3 = new ArrayList<>();
                                        HashMap<Object, Object> hashMap = new HashMap<>();
                                        HashMap<Object, Object> hashMap2 = new HashMap<>();
                                        HashMap<Object, Object> hashMap3 = new HashMap<>();
                                        if (frame.getDepth() != 1) {
                                            frame.binarize();
                                        }
                                        gs1Decoder.gs1Symbol[] decodePixels = instance.decodePixels(frame.getBytes(), width, height, null);
                                        boolean accepted = false;
                                        if (decodePixels != null && decodePixels.length > 0) {
                                            Context context = BarcodeCameraScanner.this.getContext();
                                            if (context == null) {
                                                break contextMissing;
                                            }
                                            for (gs1Decoder.gs1Symbol gs1symbol : decodePixels) {
                                                Log.d(StringDecoder.startsWith("", 203),
                                                        StringDecoder.startsWith("", 153) + gs1symbol.getSymbolName()
                                                        + StringDecoder.startsWith("", 31) + gs1symbol.getSymbolText()
                                                        + IntKeyDecoder.lastIndexOf(891, "")
                                                        + Arrays.toString(gs1symbol.getSymbolPosition())
                                                        + IntKeyDecoder.lastIndexOf(-10, "") + gs1symbol.isComposite());
                                                String label;
                                                switch (gs1symbol.getSymbolType()) {
                                                    case 1:
                                                        if (BarcodeCameraScanner.checkSymbology(BarcodeCameraScanner.this, AsBarcode.Symbogogie.GS1DataBarLimited)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_gs1_databar_limited) : "";
                                                        arrayList.add(label);
                                                        arrayList2.add(gs1symbol.getSymbolText());
                                                        hashMap.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    case 2:
                                                        if (BarcodeCameraScanner.checkSymbology(BarcodeCameraScanner.this, AsBarcode.Symbogogie.GS1DataBarStacked)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_gs1_databar_stacked) : "";
                                                        arrayList.add(label);
                                                        arrayList2.add(gs1symbol.getSymbolText());
                                                        hashMap.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    case 3:
                                                        if (BarcodeCameraScanner.checkSymbology(BarcodeCameraScanner.this, AsBarcode.Symbogogie.GS1DataBarLimitedCCA)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_gs1_databar_limited_cca) : "";
                                                        arrayList.add(label);
                                                        arrayList2.add(gs1symbol.getSymbolText());
                                                        hashMap.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    case 4:
                                                        if (BarcodeCameraScanner.checkSymbology(BarcodeCameraScanner.this, AsBarcode.Symbogogie.GS1DataBarStackedCCA)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_gs1_databar_stacked_cca) : "";
                                                        arrayList.add(label);
                                                        arrayList2.add(gs1symbol.getSymbolText());
                                                        hashMap.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    case 5:
                                                        if (BarcodeCameraScanner.checkSymbology(BarcodeCameraScanner.this, AsBarcode.Symbogogie.GS1DataBarLimitedCCA)
                                                                || BarcodeCameraScanner.checkSymbology(BarcodeCameraScanner.this, AsBarcode.Symbogogie.GS1DataBarStackedCCA)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_gs1_databar_cca) : "";
                                                        arrayList.add(label);
                                                        arrayList2.add(gs1symbol.getSymbolText());
                                                        hashMap.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    case 6:
                                                        if (BarcodeCameraScanner.checkSymbology(BarcodeCameraScanner.this, AsBarcode.Symbogogie.PDF417)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_pdf417) : "";
                                                        arrayList.add(label);
                                                        arrayList2.add(gs1symbol.getSymbolText());
                                                        hashMap.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    default:
                                                        label = IntKeyDecoder.lastIndexOf(5, "");
                                                        arrayList.add(label);
                                                        arrayList2.add(gs1symbol.getSymbolText());
                                                        hashMap.put(gs1symbol.getSymbolText(), label);
                                                        accepted = false;
                                                        break;
                                                }
                                                int[] symbolPosition = gs1symbol.getSymbolPosition();
                                                if (symbolPosition != null && symbolPosition.length == 8) {
                                                    int min = Math.min(symbolPosition[0], Math.min(symbolPosition[2], Math.min(symbolPosition[4], symbolPosition[6])));
                                                    int max = Math.max(symbolPosition[0], Math.max(symbolPosition[2], Math.max(symbolPosition[4], symbolPosition[6])));
                                                    int min2 = Math.min(symbolPosition[1], Math.min(symbolPosition[3], Math.min(symbolPosition[5], symbolPosition[7])));
                                                    int max2 = Math.max(symbolPosition[1], Math.max(symbolPosition[3], Math.max(symbolPosition[5], symbolPosition[7])));
                                                    hashMap2.put(gs1symbol.getSymbolText(), new Point((min + max) / 2, (min2 + max2) / 2));
                                                }
                                                hashMap3.put(gs1symbol.getSymbolText(), gs1symbol.isComposite());
                                                arrayList3.add(Arrays.toString(gs1symbol.getSymbolPosition()));
                                            }
                                        }
                                        Log.d(IntKeyDecoder.lastIndexOf(28, ""),
                                                StringDecoder.startsWith("", 3) + TextUtils.join("", arrayList)
                                                + StringDecoder.startsWith("", -20) + TextUtils.join("", arrayList2)
                                                + IntKeyDecoder.lastIndexOf(46, "")
                                                + BarcodeCameraScanner.getSurfaceReady(BarcodeCameraScanner.this)
                                                + StringDecoder.startsWith("", 169) + TextUtils.join("", arrayList3));
                                        if (BarcodeCameraScanner.getSurfaceReady(BarcodeCameraScanner.this)) {
                                            if (accepted) {
                                                result = new Object[]{hashMap, hashMap2, hashMap3};
                                                break symbologyAccepted;
                                            }
                                            result = new Object[]{new HashMap<>(), new HashMap<>(), new HashMap<>()};
                                            break symbologyRejected;
                                        }
                                        break surfaceNotReady;
                                    } catch (Exception ex) {
                                        error = ex;
                                    }
                                } catch (Throwable th) {
                                    failure = th;
                                    break decodeFailed;
                                }
                                try {
                                    error.printStackTrace();
                                } catch (Throwable th) {
                                    failure = th;
                                    break decodeFailed;
                                }
                                frame.release();
                                frame = null;
                                Log.d(StringDecoder.startsWith("", 5),
                                        StringDecoder.startsWith("", 3) + (System.currentTimeMillis() - decodeStart));
                                return null;
                            }
                            frame.release();
                            frame = null;
                            Log.d(IntKeyDecoder.lastIndexOf(6, ""),
                                    StringDecoder.startsWith("", 273) + (System.currentTimeMillis() - decodeStart));
                            throw rethrow(failure);
                        }
                        frame.release();
                        frame = null;
                        Log.d(StringDecoder.startsWith("", 50),
                                IntKeyDecoder.lastIndexOf(-82, "") + (System.currentTimeMillis() - decodeStart));
                        return result;
                    }
                    frame.release();
                    frame = null;
                    Log.d(IntKeyDecoder.lastIndexOf(4, ""),
                            StringDecoder.startsWith("", 5) + (System.currentTimeMillis() - decodeStart));
                    return result;
                }
                frame.release();
                frame = null;
                Log.d(StringDecoder.startsWith("", 6),
                        IntKeyDecoder.lastIndexOf(33, "") + (System.currentTimeMillis() - decodeStart));
                return null;
            }
            frame.release();
            frame = null;
            Log.d(IntKeyDecoder.lastIndexOf(-31, ""),
                    IntKeyDecoder.lastIndexOf(6, "") + (System.currentTimeMillis() - decodeStart));
            return null;
        }

        public void deliverResults(Object[] result) {
            if (frame != null) {
                frame.release();
                frame = null;
            }

            try {
                if (result != null) {
                    HashMap names = (HashMap) result[0];
                    HashMap centers = (HashMap) result[1];
                    HashMap composites = (HashMap) result[2];
                    BarcodeCameraScanner.decodeSafe(BarcodeCameraScanner.this, names, centers, composites, 4);
                } else {
                    BarcodeCameraScanner.decodeSafe(BarcodeCameraScanner.this, null, null, null, 4);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

            pendingCounter.decrementAndGet();
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    private static class ScanFrame {
        public RawImage mImage;
        public long mPostTime;
        public int mScanHeight;
        public int mScanWidth;
        public int mScanX;
        public int mScanY;
    }

    static class SizeAreaComparator implements Comparator {
        public SizeAreaComparator() {
        }

        public int compare(Size lhs, Size rhs) {
            try {
                return Long.signum((((long)lhs.getWidth())) * (((long)lhs.getHeight())) - (((long)rhs.getWidth())) * (((long)rhs.getHeight())));
            }
            catch(ScanException e) {
                return 0;
            }
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            try {
                return this.compare(((Size)lhs), ((Size)rhs));
            }
            catch(ScanException e) {
                return 0;
            }
        }
    }
}
