package com.garmetra.asbarcode;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.View;
import com.garmetra.asbarcode.asscanner.RawImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraBarcodeScanner implements SensorEventListener, View.OnLayoutChangeListener, SurfaceHolder.Callback {
    private CaptureRequest.Builder previewRequestBuilder;
    private static boolean debugEnabled = false;

    private int sensorOrientation;

    public Integer cachedRotation = null;
    public int timeoutSeconds;
    public int frameCount2;
    private boolean running;

    public CameraManager cameraManager = null;

    public Boolean autoExposureSupported = null;
    public Boolean aeLockEnabled = null;
    public Boolean autoFocus = null;
    public Boolean torchSupported = null;
    public Boolean faceDetectSupported = null;

    public boolean awbAuto = false;
    public int zoomLevel = 0;
    public Rect cropRect = null;

    public Boolean scanning = false;

    public Boolean aeOn = false;
    public Boolean flashOn = false;
    public Boolean continuous = false;
    public Boolean aeAlwaysFlash = false;

    public float[] transformMatrix = null;

    static class SizeAreaComparator implements Comparator<Size> {
        public SizeAreaComparator() {}

        @Override
        public int compare(Size lhs, Size rhs) {
            try {
                return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
            } catch (ScanException e) {
                return 0;
            }
        }
    }

    private static class ScanFrame {
        public RawImage mImage;
        public long mPostTime;
        public int mScanX;
        public int mScanY;
        public int mScanWidth;
        public int mScanHeight;
    }

    private HashMap<String, Point> pointCache = new HashMap<>();
    private AtomicInteger frameCounter = new AtomicInteger(0);
    private Boolean cachedResult = null;

    private class ScanTask extends AsyncTask<Void, Void, Object[]> {

        public AtomicInteger pendingCount;
        public long startTime;
        public RawImage image;
        public int retryCount;
        public boolean multiScan;


        private final void decodeRange(int width, int yStart, int yEnd, Map<DecodeHint, Object> hints, Map<String, String> decodeSymbols, Map<String, Point> decodePoints) {
            Log.d(IntKeyDecoder.lastIndexOf(78, ""), IntKeyDecoder.lastIndexOf(116, "") + width + StringDecoder.startsWith("", 55) + yStart + StringDecoder.startsWith("", 155) + yEnd + StringDecoder.startsWith("", 59) + describeMap(hints));
            try {
                int[] cropped = Arrays.copyOfRange(image.getPixels(), yStart * width, yEnd * width);
                PixelSource source = new PixelSource(width, yEnd - yStart, cropped);
                Binarizer binarizer = new Binarizer(source);
                BitmapWrapper bitmapWrapper = new BitmapWrapper(binarizer);
                MultiFormatDecoder decoder = new MultiFormatDecoder();
                DecodeResult result = decoder.decode(bitmapWrapper, hints);
                String name = result.getText();
                SymbolFormat format = result.getFormat();
                boolean found = false;
                String symbolString = "";
                Context context = getContext();
                if (context == null) return;
                if (format == SymbolFormat.UPC_E) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_upc_e);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.UPCE);
                } else if (format == SymbolFormat.CODE_93) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_code_93);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code93);
                } else if (format == SymbolFormat.PDF_417) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_pdf417);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.PDF417);
                } else if (format == SymbolFormat.CODE_39) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_code_39);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code39);
                } else if (format == SymbolFormat.QR_CODE) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_qr_code);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.QRCode);
                } else if (format == SymbolFormat.EAN_8) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_ean_8);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.EAN8);
                } else if (format == SymbolFormat.CODABAR) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_nw7);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.NW7);
                } else if (format == SymbolFormat.CODE_128) {
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code128) || checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1128);
                    if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code128)) {
                        symbolString = context.getResources().getString(R.string.bar_displayName_code_128);
                    } else {
                        symbolString = context.getResources().getString(R.string.bar_displayName_gs1_128);
                    }
                } else if (format == SymbolFormat.EAN_13) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_ean_13);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.EAN13);
                } else if (format == SymbolFormat.UPC_A) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_upc_a);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.UPCA);
                } else if (format == SymbolFormat.AZTEC) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_aztec);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Aztec);
                } else if (format == SymbolFormat.DATA_MATRIX) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_data_matrix);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.DataMatrix);
                } else if (format == SymbolFormat.MAXICODE) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_maxi_code);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.MaxiCode);
                } else if (format == SymbolFormat.ITF) {
                    symbolString = context.getResources().getString(R.string.bar_displayName_itf);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.ITF);
                } else if (format == SymbolFormat.RSS_14) {
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBar) || checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarStacked);
                    if (!name.contains("")) {
                        name = IntKeyDecoder.lastIndexOf(4, "") + name;
                    }
                    if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarStacked)) {
                        symbolString = context.getResources().getString(R.string.bar_displayName_gs1_databar_stacked);
                    } else {
                        symbolString = context.getResources().getString(R.string.bar_displayName_gs1_databar);
                    }

                } else if (format == SymbolFormat.RSS_EXPANDED) {
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarEx) || checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarExStacked);
                    if (!name.contains("")) {
                        name = IntKeyDecoder.lastIndexOf(-34, "") + name;
                    }
                    if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarExStacked)) {
                        symbolString = context.getResources().getString(R.string.bar_displayName_gs1_databar_stacked_ex);
                    } else {
                        symbolString = context.getResources().getString(R.string.bar_displayName_gs1_databar_ex);
                    }
                }
                Log.d(IntKeyDecoder.lastIndexOf(126, ""), StringDecoder.startsWith("", -18) + symbolString + StringDecoder.startsWith("", -84) + name + IntKeyDecoder.lastIndexOf(3, "") + getSurfaceReady(CameraBarcodeScanner.this) + StringDecoder.startsWith("", 38) + Arrays.toString(result.getPoints()) + StringDecoder.startsWith("", 186) + Arrays.toString(result.getRawBytes()));
                if (format == SymbolFormat.EAN_13 && name.startsWith("")) {
                    found = false;
                }
                if (found) {
                    if (format == SymbolFormat.CODE_128) {
                        if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code128)) name = getNormalizedKey(name);
                        else name = decodeLabel(name);
                    }
                    decodeSymbols.put(name, symbolString);
                    PointOfInterest[] points = result.getPoints();
                    if (points != null && points.length == 4) {
                        float minX = Math.min(points[0].getX(), Math.min(points[1].getX(), Math.min(points[2].getX(), points[3].getX())));
                        float maxX = Math.max(points[0].getX(), Math.max(points[1].getX(), Math.max(points[2].getX(), points[3].getX())));
                        float minY = Math.min(points[0].getY(), Math.min(points[1].getY(), Math.min(points[2].getY(), points[3].getY())));
                        float maxY = Math.max(points[0].getY(), Math.max(points[1].getY(), Math.max(points[2].getY(), points[3].getY())));
                        int centerX = (int) ((minX + maxX) / 2);
                        int centerY = (int) ((minY + maxY) / 2) + yStart;
                        decodePoints.put(name, new Point(centerX, centerY));
                    }
                }
            } catch (NoCodeFoundException | MalformedCodeException e) {
                e.printStackTrace();
            } catch (ChecksumMismatchException e) {
            }
        }

        @Override
        public Object[] doInBackground(Void... voids) {
            return scanFrames(voids);
        }

        public void handleResult(Object[] result) {
            if (image != null) {
                image.release();
                image = null;
            }
            try {
                if (result != null) {
                    HashMap<String, String> decodeSymbols = (HashMap<String, String>) result[0];
                    HashMap<String, Point> decodePoints = (HashMap<String, Point>) result[1];
                    decodeSafe(CameraBarcodeScanner.this, decodeSymbols, decodePoints, null, 2);
                } else {
                    decodeSafe(CameraBarcodeScanner.this, null, null, null, 2);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            pendingCount.decrementAndGet();
        }

        public Object[] scanFrames(Void... voids) {
            long start = System.currentTimeMillis();
            Log.d(IntKeyDecoder.lastIndexOf(6, ""), StringDecoder.startsWith("", 4) + start + IntKeyDecoder.lastIndexOf(134, "") + startTime);

            if (CameraBarcodeScanner.this.timeoutSeconds > 0) {
                if (start - startTime > (CameraBarcodeScanner.this.timeoutSeconds * 1000)) {
                    return null;
                }
            } else {
                if (start - startTime > 2400) {
                    return null;
                }
            }

            getDecodeCount(CameraBarcodeScanner.this).incrementAndGet();

            Object[] decoded = null;
            boolean failed = false;
            try {
                try {
                    int width = image.getWidth();
                    int height = image.getHeight();

                    Map<DecodeHint, Object> hints = new Hashtable<>();
                    hints.put(DecodeHint.TRY_HARDER, false);

                    if (getDetectedSymbols(CameraBarcodeScanner.this) != null) {
                        Vector<SymbolFormat> formatHints = new Vector<>();
                        for (AsBarcode.Symbogogie symbol : (ArrayList<AsBarcode.Symbogogie>) getDetectedSymbols(CameraBarcodeScanner.this)) {
                            SymbolFormat format = null;
                            if (symbol == AsBarcode.Symbogogie.Code39) {
                                format = SymbolFormat.CODE_39;
                            } else if (symbol == AsBarcode.Symbogogie.Code93) {
                                format = SymbolFormat.CODE_93;
                            } else if (symbol == AsBarcode.Symbogogie.Code128) {
                                format = SymbolFormat.CODE_128;
                            } else if (symbol == AsBarcode.Symbogogie.EAN2 || symbol == AsBarcode.Symbogogie.EAN5) {
                                continue;
                            } else if (symbol == AsBarcode.Symbogogie.EAN8) {
                                format = SymbolFormat.EAN_8;
                            } else if (symbol == AsBarcode.Symbogogie.EAN13) {
                                format = SymbolFormat.EAN_13;
                            } else if (symbol == AsBarcode.Symbogogie.ITF) {
                                format = SymbolFormat.ITF;
                            } else if (symbol == AsBarcode.Symbogogie.UPCA) {
                                format = SymbolFormat.UPC_A;
                            } else if (symbol == AsBarcode.Symbogogie.UPCE) {
                                format = SymbolFormat.UPC_E;
                            } else if (symbol == AsBarcode.Symbogogie.NW7) {
                                formatHints.add(SymbolFormat.CODABAR);
                                hints.put(DecodeHint.PURE_BARCODE, true);
                                continue;
                            } else if (symbol == AsBarcode.Symbogogie.GS1DataBar) {
                                format = SymbolFormat.RSS_14;
                            } else if (symbol == AsBarcode.Symbogogie.GS1DataBarEx) {
                                format = SymbolFormat.RSS_EXPANDED;
                            } else if (symbol == AsBarcode.Symbogogie.Aztec) {
                                format = SymbolFormat.AZTEC;
                            } else if (symbol == AsBarcode.Symbogogie.DataMatrix) {
                                format = SymbolFormat.DATA_MATRIX;
                            } else if (symbol == AsBarcode.Symbogogie.MaxiCode) {
                                format = SymbolFormat.MAXICODE;
                            } else if (symbol == AsBarcode.Symbogogie.PDF417) {
                                format = SymbolFormat.PDF_417;
                            } else if (symbol == AsBarcode.Symbogogie.QRCode) {
                                format = SymbolFormat.QR_CODE;
                            } else if (symbol == AsBarcode.Symbogogie.GS1DataBarStacked) {
                                format = SymbolFormat.RSS_14;
                            } else if (symbol == AsBarcode.Symbogogie.GS1DataBarExStacked) {
                                format = SymbolFormat.RSS_EXPANDED;
                            } else continue;
                            formatHints.add(format);
                        }
                        hints.put(DecodeHint.POSSIBLE_FORMATS, formatHints);
                    } else {
                        hints.put(DecodeHint.PURE_BARCODE, true);
                    }


                    HashMap<String, String> decodeSymbols = new HashMap<>();
                    HashMap<String, Point> decodePoints = new HashMap<>();

                    // Stratégies de décodage
                    if (multiScan && height > 480) {
                        // Chunk-based scanning pour multi-codes
                        List<Integer> chunkYStart = new ArrayList<>();
                        List<Integer> chunkYEnd = new ArrayList<>();

                        // Zone centrale prioritaire
                        int centerY = (height + 1) / 2;
                        chunkYStart.add(centerY - 240);
                        chunkYEnd.add(centerY + 240);

                        // Zones adjacentes avec overlap
                        int overlap = 200;
                        int lowerY = centerY + overlap;
                        int upperY = centerY - overlap;

                        while (upperY > 0 && lowerY < height) {
                            int nextLowerY = lowerY + 480;
                            chunkYStart.add(lowerY);
                            chunkYEnd.add(nextLowerY < height ? nextLowerY : height);

                            int nextUpperY = upperY - 480;
                            chunkYStart.add(nextUpperY < 0 ? 0 : nextUpperY);
                            chunkYEnd.add(upperY);

                            lowerY += 440;
                            upperY -= 440;
                        }

                        // Décodage par zones
                        for (int i = 0; i < chunkYStart.size(); i++) {
                            decodeRange(width, chunkYStart.get(i), chunkYEnd.get(i), hints, decodeSymbols, decodePoints);
                        }
                    } else {
                        // Décodage pleine image
                        decodeRange(width, 0, height, hints, decodeSymbols, decodePoints);
                    }
                    // Vérification finale avant retour
                    if (getSurfaceReady(CameraBarcodeScanner.this)) {
                        decoded = new Object[]{decodeSymbols, decodePoints};
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
            } catch (Throwable e) {
                image.release();
                image = null;
                Log.d(StringDecoder.startsWith("", 903), StringDecoder.startsWith("", 6) + (System.currentTimeMillis() - start));
                throw e;
            }
            image.release();
            image = null;
            if (failed) {
                Log.d(StringDecoder.startsWith("", 1891), StringDecoder.startsWith("", 181) + (System.currentTimeMillis() - start));
            } else if (decoded != null) {
                Log.d(IntKeyDecoder.lastIndexOf(41, ""), StringDecoder.startsWith("", 6) + (System.currentTimeMillis() - start));
            } else {
                Log.d(IntKeyDecoder.lastIndexOf(1887, ""), IntKeyDecoder.lastIndexOf(167, "") + (System.currentTimeMillis() - start));
            }
            return decoded;
        }

        @Override
        public void onPostExecute(Object[] result) {
            try {
                handleResult(result);
            } catch (ScanException e) {
            }
        }
    }

}
