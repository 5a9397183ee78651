package com.garmetra.asbarcode;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraAccessException;
import android.os.AsyncTask;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.garmetra.asbarcode.asscanner.NativeImage;
import com.garmetra.asbarcode.asscanner.NativeImageScanner;
import com.garmetra.asbarcode.asscanner.RawImage;
import com.garmetra.asbarcode.asscanner.Symbol;
import com.garmetra.asbarcode.asscanner.SymbolSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings({"deprecation", "ConstantConditions"})
public final class CameraBarcodeScanner implements SensorEventListener,
        View.OnLayoutChangeListener, SurfaceHolder.Callback {
    private static boolean debugEnabled = false;
    public Boolean aeLockEnabled = null;
    public Boolean focusSupported = null;
    public Boolean zoomSupported = null;
    public int zoomLevel = 0;
    public Rect cropRect = null;
    public Boolean scanning = false;
    public Boolean continuous = false;
    public Boolean aeAlwaysFlash = false;
    public Integer cachedRotation;
    private boolean running;
    private AtomicInteger frameCounter = new AtomicInteger(0);
    public int frameCount2;

    public int timeoutSeconds;

    private static class ScanFrame {
        public RawImage mImage;
        public long mPostTime;
        public int mScanX;
        public int mScanY;
        public int mScanWidth;
        public int mScanHeight;
    }

    private class PreviewScanTask extends AsyncTask<Void, Void, Object[]> {
        public RawImage frame;
        public AtomicInteger pendingTasks;
        public long startTime;
        public int retryCount;

        @Override
        public Object[] doInBackground(Void... params) {
            try {
                return decodeFrame(params);
            } catch (ScanException ignored) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Object[] result) {
            try {
                handleResult(result);
            } catch (ScanException ignored) {
            }
        }

        public Object[] decodeFrame(Void... params) {
            long st = System.currentTimeMillis();
            Log.d(TextHelper.lastIndexOf(5, ""), StringHelper.startsWith("", 1071) + st + TextHelper.lastIndexOf(176, "") + startTime);
            if (timeoutSeconds > 0) {
                if (st - startTime > 1000 * timeoutSeconds) {
                    return null;
                }
            } else if (st - startTime > 2400) {
                return null;
            }
            NativeImageScanner scanner = null;
            NativeImage scanImage = null;
            NativeImage nativeImage = null;
            // Log tag and message for the elapsed time; they depend on how the scan ends
            String doneTag = null;
            String doneMessage = null;
            try {

                int w = frame.getWidth();
                int h = frame.getHeight();

                Log.d(TextHelper.lastIndexOf(435, ""), TextHelper.lastIndexOf(3, "") + w + "" + h);

                scanner = getScanner(CameraBarcodeScanner.this);
                if (scanner != null) {


                    // region Configure Scanner
                    getScanCount(CameraBarcodeScanner.this).incrementAndGet();
                    scanner.setConfig(0, 0, 0);

                    // The numbers are the scanner's symbol type codes
                    if (getDetectedSymbols(CameraBarcodeScanner.this) != null)
                        for (AsBarcode.Symbogogie s : (ArrayList<AsBarcode.Symbogogie>) getDetectedSymbols(CameraBarcodeScanner.this)) {
                            if (s == AsBarcode.Symbogogie.Code39)
                                scanner.setConfig(39, 0, 1);
                            else if (s == AsBarcode.Symbogogie.Code93)
                                scanner.setConfig(93, 0, 1);
                            else if (s == AsBarcode.Symbogogie.Code128 ||
                                    s == AsBarcode.Symbogogie.GS1128)
                                scanner.setConfig(128, 0, 1);
                            else if (s == AsBarcode.Symbogogie.EAN8)
                                scanner.setConfig(8, 0, 1);
                            else if (s == AsBarcode.Symbogogie.EAN13)
                                scanner.setConfig(13, 0, 1);
                            else if (s == AsBarcode.Symbogogie.ITF)
                                scanner.setConfig(25, 0, 1);
                            else if (s == AsBarcode.Symbogogie.ISBN10)
                                scanner.setConfig(10, 0, 1);
                            else if (s == AsBarcode.Symbogogie.ISBN13)
                                scanner.setConfig(14, 0, 1);
                            else if (s == AsBarcode.Symbogogie.UPCA)
                                scanner.setConfig(12, 0, 1);
                            else if (s == AsBarcode.Symbogogie.UPCE)
                                scanner.setConfig(9, 0, 1);
                            else if (s == AsBarcode.Symbogogie.NW7)
                                scanner.setConfig(38, 0, 1);
                            else if (s == AsBarcode.Symbogogie.GS1DataBar ||
                                    s == AsBarcode.Symbogogie.GS1DataBarStacked)
                                scanner.setConfig(34, 0, 1);
                            else if (s == AsBarcode.Symbogogie.GS1DataBarEx ||
                                    s == AsBarcode.Symbogogie.GS1DataBarExStacked)
                                scanner.setConfig(35, 0, 1);
                            else if (s == AsBarcode.Symbogogie.PDF417)
                                scanner.setConfig(57, 0, 1);
                        }


                    scanner.setConfig(0, 128, 1);
                    // endregion

                    String imageFormat;

                    if (frame.getDepth() == 4)
                        imageFormat = StringHelper.startsWith("", 285);
                    else
                        imageFormat = StringHelper.startsWith("", 68);

                    scanImage = new NativeImage(w, h, imageFormat);
                    scanImage.setData(frame);
                    nativeImage = scanImage.convert(StringHelper.startsWith("", 149));

                    HashMap<String, String> codes = new HashMap<>();
                    HashMap<String, Point> centers = new HashMap<>();
                    Log.d(TextHelper.lastIndexOf(4, ""), StringHelper.startsWith("", 13));

                    int ret = scanner.scanNativeImage(nativeImage);

                    if (ret != 0) {
                        SymbolSet result = scanner.getResults();
                        try {
                            for (Symbol sym : result) {
                                String code = sym.getData();
                                String symbology = TextHelper.lastIndexOf(93, "");
                                Context ctx = getContext();
                                if (ctx == null) {
                                    doneTag = StringHelper.startsWith("", 3);
                                    doneMessage = StringHelper.startsWith("", 4);
                                    return null;
                                }
                                if (sym.getType() == 39) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code39))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_code_39);
                                } else if (sym.getType() == 93) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code93))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_code_93);
                                } else if (sym.getType() == 128) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code128) &&
                                            !checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1128))
                                        continue;
                                    if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code128))
                                        symbology = ctx.getResources().getString(R.string.bar_displayName_code_128);
                                    else
                                        symbology = ctx.getResources().getString(R.string.bar_displayName_gs1_128);
                                } else if (sym.getType() == 8) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.EAN8))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_ean_8);
                                } else if (sym.getType() == 13) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.EAN13))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_ean_13);
                                } else if (sym.getType() == 25) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.ITF))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_itf);
                                } else if (sym.getType() == 10) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.ISBN10))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_isbn_10);
                                } else if (sym.getType() == 14) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.ISBN13))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_isbn_13);
                                } else if (sym.getType() == 12) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.UPCA))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_upc_a);
                                } else if (sym.getType() == 9) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.UPCE))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_upc_e);
                                } else if (sym.getType() == 38) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.NW7))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_nw7);
                                } else if (sym.getType() == 34) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBar) &&
                                            !checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarStacked))
                                        continue;
                                    if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarStacked))
                                        symbology = ctx.getResources().getString(R.string.bar_displayName_gs1_databar_stacked);
                                    else
                                        symbology = ctx.getResources().getString(R.string.bar_displayName_gs1_databar);
                                } else if (sym.getType() == 35) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarEx) &&
                                            !checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarExStacked))
                                        continue;
                                    if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarExStacked))
                                        symbology = ctx.getResources().getString(R.string.bar_displayName_gs1_databar_stacked_ex);
                                    else
                                        symbology = ctx.getResources().getString(R.string.bar_displayName_gs1_databar_ex);
                                } else if (sym.getType() == 57) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.PDF417))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_pdf417);
                                } else if (sym.getType() == 64) {
                                    if (!checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.QRCode))
                                        continue;
                                    symbology = ctx.getResources().getString(R.string.bar_displayName_qr_code);
                                }
                                Log.d(TextHelper.lastIndexOf(62, ""), TextHelper.lastIndexOf(-58, "") + symbology + StringHelper.startsWith("", 23) + code + TextHelper.lastIndexOf(159, "") + getSurfaceReady(CameraBarcodeScanner.this) + TextHelper.lastIndexOf(191, "") + Arrays.toString(sym.getBounds()));
                                // EAN-13 codes with this prefix are skipped
                                if (sym.getType() == 13 &&
                                        code.startsWith(""))
                                    continue;
                                if(sym.getType() == 128) // Code 128 data is post-processed by the enabled symbology
                                {
                                    if(checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code128))
                                        code = getNormalizedKey(code);
                                    else
                                        code = decodeLabel(code);
                                }
                                codes.put(code, symbology);

                                int[] bounds = sym.getBounds();
                                if (bounds != null && bounds.length == 4)
                                    centers.put(code, new Point(
                                            (bounds[0] + bounds[2]) / 2,
                                            (bounds[1] + bounds[3]) / 2));
                            }
                        } finally {
                            result.destroy();
                        }
                    }
                    if (!getSurfaceReady(CameraBarcodeScanner.this)) {
                        doneTag = TextHelper.lastIndexOf(315, "");
                        doneMessage = TextHelper.lastIndexOf(1221, "");
                        return null;
                    }
                    doneTag = TextHelper.lastIndexOf(130, "");
                    doneMessage = StringHelper.startsWith("", 4);
                    return new Object[]{codes, centers};
                } else {
                    doneTag = StringHelper.startsWith("", 1785);
                    doneMessage = TextHelper.lastIndexOf(5, "");
                }

            } finally {
                if (scanImage != null)
                    scanImage.destroy();
                if (nativeImage != null)
                    nativeImage.destroy();
                if (scanner != null)
                    scanner.destroy();
                frame.release();
                frame = null;

                if (doneTag == null) {
                    // The scan ended with an exception
                    doneTag = TextHelper.lastIndexOf(176, "");
                    doneMessage = TextHelper.lastIndexOf(14, "");
                }
                Log.d(doneTag, doneMessage + (System.currentTimeMillis() - st));
            }

            return null;
        }

        public void handleResult(Object[] result) {
            if (frame != null) {
                frame.release();
                frame = null;
            }
            try {
                if (result != null) {
                    @SuppressWarnings("unchecked")
                    HashMap<String, String> codes = (HashMap<String, String>) result[0];
                    @SuppressWarnings("unchecked")
                    HashMap<String, Point> centers = (HashMap<String, Point>) result[1];
                    decodeSafe(CameraBarcodeScanner.this, codes, centers, null, 1);
                } else {
                    decodeSafe(CameraBarcodeScanner.this, null, null, null, 1);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            pendingTasks.decrementAndGet();
        }
    }
}
