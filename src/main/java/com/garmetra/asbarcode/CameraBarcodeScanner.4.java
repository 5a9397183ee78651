package com.garmetra.asbarcode;

import android.content.Context;
import android.graphics.Point;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraAccessException;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import com.garmetra.asbarcode.asscanner.RawImage;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraBarcodeScanner implements SensorEventListener, View.OnLayoutChangeListener, SurfaceHolder.Callback {
    private static String displayNameCode39;
    private static String displayNameCode93;
    private static String displayNameCode128;
    private static String displayNameNw7;
    private static String displayNameEan8;
    private static String displayNameEan13;
    private static String displayNameIsbn10;
    private static String displayNameIsbn13;
    private static String displayNameItf;
    private static String displayNameUpcA;
    private static String cachedTag;
    private static String displayNameAztec;
    private static String asText;
    private static String cachedLabel;
    private static String displayNameQrCode;
    private static String displayNameGs1128;
    private static String displayNameGs1Databar;
    private static String displayNameGs1DatabarCca;
    private static String displayNameGs1DatabarLimited;
    private static String displayNameGs1DatabarStacked;
    private static String displayNameGs1DatabarEx;
    private static String displayNameGs1DatabarLimitedCca;
    private static String displayNameGs1DatabarStackedCca;
    private static String displayNameGs1DatabarStackedEx;
    public int frameCount;
    public int scanSetting;
    private boolean stateFlag;
    private int stateValue;
    private long focusTimestamp;
    public int timeoutSeconds;
    private volatile boolean isRunning;
    public int afTriggerCount;
    private WeakReference<Context> contextRef;
    public Boolean firstCachedFlag = null;
    public Boolean secondCachedFlag = null;
    public Boolean thirdCachedFlag = null;
    public Boolean fourthCachedFlag = null;
    public int stateCounter = 0;
    public Boolean firstToggle = false;
    public Boolean secondToggle = false;
    private boolean frameReady = false;
    private HashMap<String, Long> firstSeenTimes = new HashMap<>();
    private HashMap<String, Integer> countsById = new HashMap<>();
    private HashMap<String, String> decodedValues = new HashMap<>();
    private HashMap<String, String> decodedTypes = new HashMap<>();
    private HashMap<String, Point> pointCache = new HashMap<>();
    private HashMap<String, Integer> countCache = new HashMap<>();
    private Hashtable<String, Long> lastReportTimes = new Hashtable<>();
    private long lastFocusTime = 0L;
    public Boolean allowMultiple = false;
    public boolean reportBnrEnabled = false;
    private boolean checkCombinedCodes = false;
    private AtomicInteger requestCounter = new AtomicInteger(0);
    private long lastEventTime = 0L;

    private static class PendingFrame {
        public RawImage mImage;
        public long mPostTime;
        public int mScanHeight;
        public int mScanWidth;
        public int mScanX;
        public int mScanY;
    }

    private final synchronized int decodeFrame(HashMap<String, String> tmpScanData, HashMap<String, Point> points, HashMap<String, Boolean> tmpFocusData, int type) throws CameraAccessException {
        Log.d(TextDecoder.lastIndexOf(95, ""), StringDecoder.startsWith("", 1953) + CameraBarcodeScanner.mapToString(tmpScanData) + StringDecoder.startsWith("", 2257) + CameraBarcodeScanner.mapToString(points) + StringDecoder.startsWith("", 5) + CameraBarcodeScanner.mapToString(tmpFocusData) + TextDecoder.lastIndexOf(64, "") + this.timeoutSeconds + StringDecoder.startsWith("", 675) + this.isRunning + StringDecoder.startsWith("", 5) + type);
        if (this.contextRef == null) {
            return 1;
        }
        HashMap<String, String> scanData = tmpScanData;
        CertifiedSDKInterface certifiedSDKInterface;
        if (this.timeoutSeconds > 0 && this.isRunning && System.currentTimeMillis() - this.lastFocusTime > this.timeoutSeconds * 1000 && (certifiedSDKInterface = (CertifiedSDKInterface) getContext()) != null) {
            Context context2 = null;
            HashMap<String, String> hashMap = null;
            try {
                context2 = getContext();
                hashMap = new HashMap<>();
            } catch (Exception ignored) {
            }
            if (hashMap != null) {
                try {
                    if (this.reportBnrEnabled) {
                        String reportBNRString = context2.getResources().getString(R.string.reportBNRString);
                        hashMap.put(reportBNRString, "");
                    } else {
                        hashMap = null;
                    }

                    boolean continueScanResult = certifiedSDKInterface.continueScanWhenReceivedScanData(hashMap, true);

                    if (!continueScanResult) {
                        this.stopScanBarcode();
                    } else {
                        this.lastFocusTime = System.currentTimeMillis();
                    }

                    return 0;
                } catch (Exception ignored) {
                    // a failed report goes on with the map it had built
                    scanData = hashMap;
                }
            }
        }
        if (scanData == null || scanData.size() == 0) {
            if (tmpFocusData == null) {
                return 1;
            }
        }

        Context context = this.contextRef.get();
        if (displayNameCode39 == null && context != null) {
            displayNameCode39 = context.getResources().getString(R.string.bar_displayName_code_39);
        }
        if (displayNameCode93 == null && context != null) {
            displayNameCode93 = context.getResources().getString(R.string.bar_displayName_code_93);
        }
        if (displayNameCode128 == null && context != null) {
            displayNameCode128 = context.getResources().getString(R.string.bar_displayName_code_128);
        }
        if (displayNameNw7 == null && context != null) {
            displayNameNw7 = context.getResources().getString(R.string.bar_displayName_nw7);
        }
        if (displayNameEan8 == null && context != null) {
            displayNameEan8 = context.getResources().getString(R.string.bar_displayName_ean_8);
        }
        if (displayNameEan13 == null && context != null) {
            displayNameEan13 = context.getResources().getString(R.string.bar_displayName_ean_13);
        }
        if (displayNameIsbn10 == null && context != null) {
            displayNameIsbn10 = context.getResources().getString(R.string.bar_displayName_isbn_10);
        }
        if (displayNameIsbn13 == null && context != null) {
            displayNameIsbn13 = context.getResources().getString(R.string.bar_displayName_isbn_13);
        }
        if (displayNameItf == null && context != null) {
            displayNameItf = context.getResources().getString(R.string.bar_displayName_itf);
        }
        if (displayNameUpcA == null && context != null) {
            displayNameUpcA = context.getResources().getString(R.string.bar_displayName_upc_a);
        }
        if (cachedTag == null && context != null) {
            cachedTag = context.getResources().getString(R.string.bar_displayName_upc_e);
        }
        if (displayNameAztec == null && context != null) {
            displayNameAztec = context.getResources().getString(R.string.bar_displayName_aztec);
        }
        if (asText == null && context != null) {
            asText = context.getResources().getString(R.string.bar_displayName_data_matrix);
        }
        if (cachedLabel == null && context != null) {
            cachedLabel = context.getResources().getString(R.string.bar_displayName_pdf417);
        }
        if (displayNameQrCode == null && context != null) {
            displayNameQrCode = context.getResources().getString(R.string.bar_displayName_qr_code);
        }
        if (displayNameGs1128 == null && context != null) {
            displayNameGs1128 = context.getResources().getString(R.string.bar_displayName_gs1_128);
        }
        if (displayNameGs1Databar == null && context != null) {
            displayNameGs1Databar = context.getResources().getString(R.string.bar_displayName_gs1_databar);
        }
        if (CameraBarcodeScanner.displayNameGs1DatabarCca == null && context != null) {
            CameraBarcodeScanner.displayNameGs1DatabarCca = context.getResources().getString(R.string.bar_displayName_gs1_databar_cca);
        }
        if (CameraBarcodeScanner.displayNameGs1DatabarLimited == null && context != null) {
            CameraBarcodeScanner.displayNameGs1DatabarLimited = context.getResources().getString(R.string.bar_displayName_gs1_databar_limited);
        }
        if (CameraBarcodeScanner.displayNameGs1DatabarStacked == null && context != null) {
            CameraBarcodeScanner.displayNameGs1DatabarStacked = context.getResources().getString(R.string.bar_displayName_gs1_databar_stacked);
        }
        if (CameraBarcodeScanner.displayNameGs1DatabarEx == null && context != null) {
            CameraBarcodeScanner.displayNameGs1DatabarEx = context.getResources().getString(R.string.bar_displayName_gs1_databar_ex);
        }
        if (CameraBarcodeScanner.displayNameGs1DatabarLimitedCca == null && context != null) {
            CameraBarcodeScanner.displayNameGs1DatabarLimitedCca = context.getResources().getString(R.string.bar_displayName_gs1_databar_limited_cca);
        }
        if (CameraBarcodeScanner.displayNameGs1DatabarStackedCca == null && context != null) {
            CameraBarcodeScanner.displayNameGs1DatabarStackedCca = context.getResources().getString(R.string.bar_displayName_gs1_databar_stacked_cca);
        }
        if (CameraBarcodeScanner.displayNameGs1DatabarStackedEx == null && context != null) {
            CameraBarcodeScanner.displayNameGs1DatabarStackedEx = context.getResources().getString(R.string.bar_displayName_gs1_databar_stacked_ex);
        }
        int result;
        if (this.checkCombinedCodes) {
            // region CheckCombinedCodes
            if (this.decodedTypes != null && this.decodedTypes.size() > 0) {
                String[] scannedBarcodes = scanData.keySet().toArray(new String[scanData.size()]);
                String[] decodedKeys = this.decodedTypes.keySet().toArray(new String[this.decodedTypes.size()]);
                for (String barcode1 : scannedBarcodes) {
                    if (scanData.get(barcode1).equals(CameraBarcodeScanner.displayNameIsbn10)) {
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(CameraBarcodeScanner.displayNameEan13) && decoded.length() == 13 && barcode1.startsWith(decoded.substring(3, 9))) {
                                this.renameKey(decoded, barcode1, CameraBarcodeScanner.displayNameIsbn10);
                                break;
                            }
                        }
                    } else if (scanData.get(barcode1).equals(CameraBarcodeScanner.displayNameEan13)) {
                        String suffix = barcode1.substring(3, 9);
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(CameraBarcodeScanner.displayNameIsbn10) && decoded.length() == 10 && decoded.startsWith(suffix)) {
                                scanData.remove(barcode1);
                                scanData.put(decoded, CameraBarcodeScanner.displayNameIsbn10);
                                break;
                            }
                        }
                    }
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (tmpFocusData != null) {
                this.frameReady = false;
                for (Boolean focused : tmpFocusData.values()) {
                    if (focused) {
                        this.frameReady = true;
                        break;
                    }
                }
                this.focusTimestamp = currentTimeMillis;
            }
            Log.d(StringDecoder.startsWith("", 589), StringDecoder.startsWith("", 1395) + this.frameReady + TextDecoder.lastIndexOf(4, "") + this.focusTimestamp);

            HashMap<String, String> tmpScanData2 = new HashMap<>();
            for (String barcode : scanData.keySet()) {
                String normalizeKey = CameraBarcodeScanner.normalizeKey(barcode);
                if (this.firstSeenTimes.containsKey(normalizeKey)) {
                    long longValue = this.firstSeenTimes.get(normalizeKey);
                    if (this.timeoutSeconds != 0 && currentTimeMillis - longValue > this.timeoutSeconds * 1000) {
                        this.countsById.put(normalizeKey, 1);
                        this.firstSeenTimes.put(normalizeKey, currentTimeMillis);
                    } else {
                        this.countsById.put(normalizeKey, this.countsById.get(normalizeKey) + 1);
                    }
                    this.countCache.put(normalizeKey, this.countCache.get(normalizeKey) | type);
                } else {
                    this.countsById.put(normalizeKey, 1);
                    this.firstSeenTimes.put(normalizeKey, currentTimeMillis);
                    this.decodedTypes.put(normalizeKey, scanData.get(barcode));
                    this.countCache.put(normalizeKey, type);
                }
                Point point = points.get(barcode);
                if (point != null) {
                    this.pointCache.put(normalizeKey, point);
                }
                if (tmpFocusData != null) {
                    this.decodedValues.put(normalizeKey, barcode);
                    this.decodedTypes.put(normalizeKey, scanData.get(barcode));
                }
            }
            Log.d(StringDecoder.startsWith("", 1007), StringDecoder.startsWith("", 69) + CameraBarcodeScanner.mapToString(this.countsById) + StringDecoder.startsWith("", -9) + CameraBarcodeScanner.mapToString(this.firstSeenTimes) + StringDecoder.startsWith("", 110) + CameraBarcodeScanner.mapToString(this.decodedValues) + TextDecoder.lastIndexOf(42, "") + CameraBarcodeScanner.mapToString(this.decodedTypes) + TextDecoder.lastIndexOf(44, "") + CameraBarcodeScanner.mapToString(this.pointCache) + StringDecoder.startsWith("", 5) + CameraBarcodeScanner.mapToString(this.countCache));

            // region FrameInScanWindowFocusAnalysis // Gs1 codes
            String[] frameInScanWindowKeys = CameraBarcodeScanner.keysToArray(this.countsById);
            if (currentTimeMillis - this.focusTimestamp < 600L) {
                if (this.frameReady) {
                    // region ClearFrameDataAndDecodedTypesArrayBesidesGs1
                    for (String key4 : frameInScanWindowKeys) {
                        String codeType = this.decodedTypes.get(key4);
                        if (!CameraBarcodeScanner.displayNameGs1128.equals(codeType) && !CameraBarcodeScanner.displayNameGs1Databar.equals(codeType) && !CameraBarcodeScanner.displayNameGs1DatabarCca.equals(codeType) && !CameraBarcodeScanner.displayNameGs1DatabarStacked.equals(codeType) && !CameraBarcodeScanner.displayNameGs1DatabarLimited.equals(codeType) && !CameraBarcodeScanner.displayNameGs1DatabarEx.equals(codeType) && !CameraBarcodeScanner.displayNameGs1DatabarStackedEx.equals(codeType)) {
                            this.countsById.remove(key4);
                            this.firstSeenTimes.remove(key4);
                            this.decodedValues.remove(key4);
                            this.decodedTypes.remove(key4);
                            this.countCache.remove(key4);
                        }
                    }
                    // endregion

                    String[] array7 = CameraBarcodeScanner.keysToArray(this.countsById);

                    HashMap<String, Integer> gs1Codes = new HashMap<>();
                    // Add Cca codes and Limited codes
                    for (String key : array7) {
                        String value = this.decodedTypes.get(key);
                        if (displayNameGs1DatabarCca.equals(value) || displayNameGs1DatabarLimited.equals(value)) {
                            gs1Codes.put(key, countsById.get(key));
                        }
                    }

                    // Add other Gs1DataBar codes if needed
                    for (String key : array7) {
                        String value = this.decodedTypes.get(key);
                        if (displayNameGs1DatabarCca.equals(value) || displayNameGs1DatabarLimited.equals(value)) {
                            continue;
                        }
                        if (!decodedValues.containsKey(key)) {
                            continue;
                        }

                        if (gs1Codes.size() < 2) {
                            if (countsById.get(key) >= afTriggerCount) {
                                gs1Codes.put(key, countsById.get(key));
                            }
                            continue;
                        }
                        for (String key1 : CameraBarcodeScanner.keysToArray(gs1Codes)) {
                            String codeType = this.decodedTypes.get(key1);
                            if (displayNameGs1DatabarCca.equals(codeType)) {
                                continue;
                            }
                            if (countsById.get(key) > countsById.get(key1)) {
                                gs1Codes.remove(key1);
                                gs1Codes.put(key, countsById.get(key));
                            }
                        }
                    }

                    // if gs1Codes contains only one code and this code is not CCA, add the CCA codes
                    if (gs1Codes.size() == 1) {
                        String[] gs1CodeKeys = CameraBarcodeScanner.keysToArray(gs1Codes);
                        String gs1Type = this.decodedTypes.get(gs1CodeKeys[0]);
                        if (!displayNameGs1DatabarCca.equals(gs1Type)) {
                            for (String key : array7) {
                                String codeType = this.decodedTypes.get(key);
                                if (displayNameGs1DatabarCca.equals(codeType)) {
                                    gs1Codes.put(key, afTriggerCount);
                                }
                            }
                        }
                    }

                    Log.d(TextDecoder.lastIndexOf(3, ""), StringDecoder.startsWith("", 4) + CameraBarcodeScanner.mapToString(gs1Codes));
                    if (gs1Codes.size() == 2) {

                        String[] gs1CodeKeys = CameraBarcodeScanner.keysToArray(gs1Codes);
                        String key5 = gs1CodeKeys[0];
                        String key6 = gs1CodeKeys[1];

                        String value1 = this.decodedValues.get(key5);
                        String value2 = this.decodedValues.get(key6);
                        String type1 = this.decodedTypes.get(key5);
                        String type2 = this.decodedTypes.get(key6);
                        Point point = this.pointCache.get(key5);
                        String combined;
                        String newType;

                        // the CCA part always comes first in the combined value
                        if (displayNameGs1DatabarCca.equals(type1) && displayNameGs1DatabarLimited.equals(type2)) {
                            combined = value1 + "\n" + value2;
                            newType = CameraBarcodeScanner.displayNameGs1DatabarLimitedCca;

                        } else if (displayNameGs1DatabarCca.equals(type2) && displayNameGs1DatabarLimited.equals(type1)) {
                            combined = value2 + "\n" + value1;
                            newType = CameraBarcodeScanner.displayNameGs1DatabarLimitedCca;

                        } else if (displayNameGs1DatabarCca.equals(type1) && displayNameGs1DatabarStacked.equals(type2)) {
                            combined = value1 + "\n" + value2;
                            newType = CameraBarcodeScanner.displayNameGs1DatabarStackedCca;

                        } else if (displayNameGs1DatabarCca.equals(type2) && displayNameGs1DatabarStacked.equals(type1)) {
                            combined = value2 + "\n" + value1;
                            newType = CameraBarcodeScanner.displayNameGs1DatabarStackedCca;
                        } else {
                            combined = null;
                            newType = null;
                        }
                        if (combined == null) {
                            Log.d(TextDecoder.lastIndexOf(89, ""), StringDecoder.startsWith("", 141) + key5 + StringDecoder.startsWith("", -80) + key6);
                        } else {
                            if (CameraBarcodeScanner.displayNameGs1DatabarLimitedCca.equals(newType) && this.containsSymbol(AsBarcode.Symbogogie.GS1DataBarLimitedCCA)
                                    || CameraBarcodeScanner.displayNameGs1DatabarStackedCca.equals(newType) && this.containsSymbol(AsBarcode.Symbogogie.GS1DataBarStackedCCA)) {
                                tmpScanData2.put(combined, newType);

                                HashMap<String, Point> gs1PointMap = new HashMap<>();

                                gs1PointMap.put(combined, point);
                                this.updatePoints(tmpScanData2, gs1PointMap);
                            }
                            this.countsById.clear();
                            this.firstSeenTimes.clear();
                            this.decodedValues.clear();
                            this.decodedTypes.clear();
                            this.pointCache.clear();
                            this.countCache.clear();
                        }
                    }
                } else {
                    // region AnalyzeNotGs1Codes
                    String[] pointObjects = CameraBarcodeScanner.keysToArray(this.countsById);
                    HashMap<String, Point> validPointMap = new HashMap<>();
                    for (String key4 : pointObjects) {
                        if (this.countsById.get(key4) >= this.afTriggerCount) {
                            String codeType = this.decodedTypes.get(key4);
                            // EAN-8, ITF and UPC-E count only once both low type bits were seen
                            if (CameraBarcodeScanner.displayNameCode39.equals(codeType) || CameraBarcodeScanner.displayNameCode93.equals(codeType) || CameraBarcodeScanner.displayNameCode128.equals(codeType) || CameraBarcodeScanner.displayNameNw7.equals(codeType) || (CameraBarcodeScanner.displayNameEan8.equals(codeType) && this.countCache.containsKey(key4) && (this.countCache.get(key4) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameEan13.equals(codeType) || CameraBarcodeScanner.displayNameIsbn10.equals(codeType) || CameraBarcodeScanner.displayNameIsbn13.equals(codeType) || (CameraBarcodeScanner.displayNameItf.equals(codeType) && this.countCache.containsKey(key4) && (this.countCache.get(key4) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameUpcA.equals(codeType) || (CameraBarcodeScanner.cachedTag.equals(codeType) && this.countCache.containsKey(key4) && (this.countCache.get(key4) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameAztec.equals(codeType) || CameraBarcodeScanner.asText.equals(codeType) || CameraBarcodeScanner.cachedLabel.equals(codeType) || CameraBarcodeScanner.displayNameQrCode.equals(codeType) || displayNameGs1128.equals(codeType) || displayNameGs1Databar.equals(codeType) || displayNameGs1DatabarStacked.equals(codeType) || displayNameGs1DatabarLimited.equals(codeType) || displayNameGs1DatabarEx.equals(codeType) || displayNameGs1DatabarStackedEx.equals(codeType)) {
                                String value = this.decodedValues.get(key4);
                                if ((CameraBarcodeScanner.displayNameGs1128.equals(codeType) && !this.containsSymbol(AsBarcode.Symbogogie.Code128)) || CameraBarcodeScanner.displayNameGs1Databar.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarStacked.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarLimited.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarEx.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarStackedEx.equals(codeType)) {
                                    tmpScanData2.put(CameraBarcodeScanner.expandKeys((value != null) ? value : key4), this.decodedTypes.get(key4));
                                    validPointMap.put(CameraBarcodeScanner.expandKeys((value != null) ? value : key4), this.pointCache.get(key4));
                                } else if ((CameraBarcodeScanner.displayNameCode128.equals(codeType) || CameraBarcodeScanner.displayNameGs1128.equals(codeType)) && this.containsSymbol(AsBarcode.Symbogogie.Code128)) {
                                    tmpScanData2.put(CameraBarcodeScanner.normalizeKey((value != null) ? value : key4), CameraBarcodeScanner.displayNameCode128);
                                    validPointMap.put((value != null) ? value : key4, this.pointCache.get(key4));
                                } else {
                                    tmpScanData2.put((value != null) ? value : key4, this.decodedTypes.get(key4));
                                    validPointMap.put((value != null) ? value : key4, this.pointCache.get(key4));
                                }
                                this.countsById.remove(key4);
                                this.firstSeenTimes.remove(key4);
                                this.decodedValues.remove(key4);
                                this.decodedTypes.remove(key4);
                                this.pointCache.remove(key4);
                                this.countCache.remove(key4);
                            }
                        }
                    }
                    if (tmpScanData2.size() > 0) {
                        this.updatePoints(tmpScanData2, validPointMap);
                        this.countsById.clear();
                        this.firstSeenTimes.clear();
                        this.decodedValues.clear();
                        this.decodedTypes.clear();
                        this.pointCache.clear();
                        this.countCache.clear();
                    }
                }
                // endregion
            } else {
                // region TimeoutAnalysis
                HashMap<String, Point> validPointMap = new HashMap<>();
                for (String key4 : frameInScanWindowKeys) {
                    if (this.countsById.get(key4) >= this.afTriggerCount) {
                        String codeType = this.decodedTypes.get(key4);
                        if (CameraBarcodeScanner.displayNameCode39.equals(codeType) || CameraBarcodeScanner.displayNameCode93.equals(codeType) || CameraBarcodeScanner.displayNameCode128.equals(codeType) || CameraBarcodeScanner.displayNameNw7.equals(codeType) || (CameraBarcodeScanner.displayNameEan8.equals(codeType) && this.countCache.containsKey(key4) && (this.countCache.get(key4) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameEan13.equals(codeType) || CameraBarcodeScanner.displayNameIsbn10.equals(codeType) || CameraBarcodeScanner.displayNameIsbn13.equals(codeType) || (CameraBarcodeScanner.displayNameItf.equals(codeType) && this.countCache.containsKey(key4) && (this.countCache.get(key4) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameUpcA.equals(codeType) || (CameraBarcodeScanner.cachedTag.equals(codeType) && this.countCache.containsKey(key4) && (this.countCache.get(key4) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameAztec.equals(codeType) || CameraBarcodeScanner.asText.equals(codeType) || CameraBarcodeScanner.cachedLabel.equals(codeType) || CameraBarcodeScanner.displayNameQrCode.equals(codeType) || displayNameGs1128.equals(codeType) || displayNameGs1DatabarEx.equals(codeType) || displayNameGs1DatabarStackedEx.equals(codeType)) {
                            String value = this.decodedValues.get(key4);
                            if ((CameraBarcodeScanner.displayNameGs1128.equals(codeType) && !this.containsSymbol(AsBarcode.Symbogogie.Code128)) || displayNameGs1DatabarEx.equals(codeType) || displayNameGs1DatabarStackedEx.equals(codeType)) {
                                tmpScanData2.put(CameraBarcodeScanner.expandKeys((value != null) ? value : key4), codeType);
                                validPointMap.put(CameraBarcodeScanner.expandKeys((value != null) ? value : key4), this.pointCache.get(key4));
                            } else if ((CameraBarcodeScanner.displayNameCode128.equals(codeType) || CameraBarcodeScanner.displayNameGs1128.equals(codeType)) && this.containsSymbol(AsBarcode.Symbogogie.Code128)) {
                                tmpScanData2.put(CameraBarcodeScanner.normalizeKey((value != null) ? value : key4), CameraBarcodeScanner.displayNameCode128);
                                validPointMap.put((value != null) ? value : key4, this.pointCache.get(key4));
                            } else {
                                tmpScanData2.put((value != null) ? value : key4, codeType);
                                validPointMap.put((value != null) ? value : key4, this.pointCache.get(key4));
                            }
                            this.countsById.remove(key4);
                            this.firstSeenTimes.remove(key4);
                            this.decodedValues.remove(key4);
                            this.decodedTypes.remove(key4);
                            this.pointCache.remove(key4);
                            this.countCache.remove(key4);
                            continue;
                        }
                    }
                    if (currentTimeMillis - this.firstSeenTimes.get(key4) <= this.timeoutSeconds * 1000) {
                        continue;
                    }
                    this.countsById.remove(key4);
                    this.firstSeenTimes.remove(key4);
                    this.decodedValues.remove(key4);
                    this.decodedTypes.remove(key4);
                    this.pointCache.remove(key4);
                    this.countCache.remove(key4);
                }
                if (tmpScanData2.size() > 0) {
                    this.updatePoints(tmpScanData2, validPointMap);
                }
                // endregion
            }
            if (tmpScanData2.size() > 0) {
                for (String reported : CameraBarcodeScanner.keysToArray(tmpScanData2)) {
                    if (this.lastReportTimes.containsKey(reported) && currentTimeMillis - this.lastReportTimes.get(reported) < this.frameCount) {
                        tmpScanData2.remove(reported);
                    } else {
                        this.lastReportTimes.put(reported, currentTimeMillis);
                    }
                }
                if (tmpScanData2.size() > 0 && (certifiedSDKInterface = (CertifiedSDKInterface) this.getContext()) != null) {
                    if (!certifiedSDKInterface.continueScanWhenReceivedScanData(tmpScanData2, false)) {
                        this.stopScanBarcode();
                        return 2;
                    }
                    this.lastFocusTime = System.currentTimeMillis();
                    return 1;
                }
            }
            result = 0;
        } else {
            // normal codes
            if (this.decodedTypes.size() > 0) {
                String[] scannedBarcodes = scanData.keySet().toArray(new String[scanData.size()]);
                String[] decodedKeys = this.decodedTypes.keySet().toArray(new String[this.decodedTypes.size()]);
                for (String barcode1 : scannedBarcodes) {
                    if (scanData.get(barcode1).equals(CameraBarcodeScanner.displayNameIsbn10)) {
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(CameraBarcodeScanner.displayNameEan13)) {
                                if (decoded.length() == 13 && barcode1.startsWith(decoded.substring(3, 9))) {
                                    this.renameKey(decoded, barcode1, CameraBarcodeScanner.displayNameIsbn10);
                                    break;
                                }
                            }
                        }
                    } else if (scanData.get(barcode1).equals(CameraBarcodeScanner.displayNameEan13)) {
                        String suffix = barcode1.substring(3, 9);
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(CameraBarcodeScanner.displayNameIsbn10)) {
                                if (decoded.length() == 10 && decoded.startsWith(suffix)) {
                                    scanData.remove(barcode1);
                                    scanData.put(decoded, CameraBarcodeScanner.displayNameIsbn10);
                                    break;
                                }
                            }
                        }
                    } else if (scanData.get(barcode1).equals(displayNameGs1Databar)) {
                        String barcode1Normalized = barcode1.replace("", "").replace("", "");
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(displayNameGs1DatabarStacked)) {
                                String decodedNormalized = decoded.replace("", "").replace("", "");

                                if (barcode1Normalized.equals(decodedNormalized) || barcode1Normalized.contains(decodedNormalized.trim())) {
                                    // replace stacked with databar
                                    renameKey(decoded, barcode1, displayNameGs1Databar);
                                    break;
                                }
                            }
                        }
                    } else if (scanData.get(barcode1).equals(displayNameGs1DatabarStacked)) {
                        String barcodeNormalized = barcode1.replace("", "").replace("", "");
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(displayNameGs1Databar)) {
                                String decodedNormalized = decoded.replace("", "").replace("", "");

                                if (barcodeNormalized.equals(decodedNormalized)) {
                                    scanData.remove(barcode1);
                                    scanData.put(decoded, displayNameGs1Databar);
                                    break;
                                } else if (decodedNormalized.contains(barcodeNormalized.trim())) {
                                    scanData.remove(barcode1);
                                    scanData.put(decoded, displayNameGs1Databar);
                                    break;
                                }
                            }
                        }
                    } else if (scanData.get(barcode1).equals(displayNameGs1DatabarEx)) {
                        String barcodeNormalized = barcode1.replace("", "").replace("", "");
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(displayNameGs1DatabarStackedEx)) {
                                String decodedNormalized = decoded.replace("", "").replace("", "");
                                if (barcodeNormalized.equals(decodedNormalized)) {
                                    renameKey(decoded, barcode1, displayNameGs1DatabarEx);
                                    break;
                                }
                            }
                        }
                    } else if (scanData.get(barcode1).equals(displayNameGs1DatabarStackedEx)) {
                        String barcodeNormalized = barcode1.replace("", "").replace("", "");
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(displayNameGs1DatabarEx)) {
                                String decodedNormalized = decoded.replace("", "").replace("", "");

                                if (barcodeNormalized.equals(decodedNormalized)) {
                                    scanData.remove(barcode1);
                                    scanData.put(decoded, displayNameGs1DatabarEx);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            HashMap<String, String> tmpScanData2 = new HashMap<>();
            for (String barcode : scanData.keySet()) {
                String normalizeKey = CameraBarcodeScanner.normalizeKey(barcode);
                if (this.timeoutSeconds > 0 && this.firstSeenTimes.containsKey(normalizeKey) && currentTimeMillis - this.firstSeenTimes.get(normalizeKey) > this.timeoutSeconds * 1000) {
                    this.countsById.remove(normalizeKey);
                    this.firstSeenTimes.remove(normalizeKey);
                    this.decodedValues.remove(normalizeKey);
                    this.decodedTypes.remove(normalizeKey);
                    this.pointCache.remove(normalizeKey);
                    this.countCache.remove(normalizeKey);
                }
                if (this.firstSeenTimes.containsKey(normalizeKey)) {
                    long lastSeen = this.firstSeenTimes.get(normalizeKey);
                    if (this.timeoutSeconds == 0 || currentTimeMillis - lastSeen <= this.timeoutSeconds * 1000) {
                        this.countsById.put(normalizeKey, this.countsById.get(normalizeKey) + 1);
                    } else {
                        this.countsById.put(normalizeKey, 1);
                    }
                    this.firstSeenTimes.put(normalizeKey, currentTimeMillis);
                    this.countCache.put(normalizeKey, this.countCache.get(normalizeKey) | type);
                } else {
                    this.countsById.put(normalizeKey, 1);
                    this.firstSeenTimes.put(normalizeKey, currentTimeMillis);
                    this.decodedTypes.put(normalizeKey, scanData.get(barcode));
                    this.pointCache.put(normalizeKey, points.get(barcode));
                    this.countCache.put(normalizeKey, type);
                }
                if (tmpFocusData != null) {
                    this.decodedValues.put(normalizeKey, barcode);
                    this.decodedTypes.put(normalizeKey, scanData.get(barcode));
                }
            }
            Log.d(TextDecoder.lastIndexOf(6, ""), TextDecoder.lastIndexOf(-19, "") + CameraBarcodeScanner.mapToString(this.countsById) + StringDecoder.startsWith("", 3) + CameraBarcodeScanner.mapToString(this.firstSeenTimes) + TextDecoder.lastIndexOf(40, "") + CameraBarcodeScanner.mapToString(this.decodedValues) + StringDecoder.startsWith("", -107) + CameraBarcodeScanner.mapToString(this.decodedTypes) + StringDecoder.startsWith("", 495) + CameraBarcodeScanner.mapToString(this.pointCache) + StringDecoder.startsWith("", -22) + CameraBarcodeScanner.mapToString(this.countCache));

            HashMap<String, Long> hashMap3 = new HashMap<>();
            HashMap<String, Integer> hashMap2 = new HashMap<>();
            HashMap<String, Point> validPointMap = new HashMap<>();
            // region Check and Add To FrameData
            for (String key : CameraBarcodeScanner.keysToArray(this.countsById)) {
                String normalizeKey2 = CameraBarcodeScanner.normalizeKey(key);
                if (this.countsById.get(normalizeKey2) >= this.afTriggerCount) {
                    String codeType = this.decodedTypes.get(normalizeKey2);
                    // EAN-8, ITF and UPC-E count only once both low type bits were seen
                    if (!CameraBarcodeScanner.displayNameEan8.equals(codeType) && !CameraBarcodeScanner.displayNameItf.equals(codeType) && !CameraBarcodeScanner.cachedTag.equals(codeType)
                            || this.countCache.containsKey(normalizeKey2) && (this.countCache.get(normalizeKey2) & 0x3) == 0x3) {
                        String value = this.decodedValues.get(normalizeKey2);
                        if ((CameraBarcodeScanner.displayNameGs1128.equals(codeType) && !this.containsSymbol(AsBarcode.Symbogogie.Code128)) || CameraBarcodeScanner.displayNameGs1Databar.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarStacked.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarLimited.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarEx.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarStackedEx.equals(codeType)) {
                            tmpScanData2.put(CameraBarcodeScanner.expandKeys((value != null) ? value : normalizeKey2), this.decodedTypes.get(normalizeKey2));
                            validPointMap.put(CameraBarcodeScanner.expandKeys((value != null) ? value : normalizeKey2), this.pointCache.get(normalizeKey2));
                        } else if ((CameraBarcodeScanner.displayNameCode128.equals(codeType) || CameraBarcodeScanner.displayNameGs1128.equals(codeType)) && this.containsSymbol(AsBarcode.Symbogogie.Code128)) {
                            tmpScanData2.put(CameraBarcodeScanner.normalizeKey((value != null) ? value : normalizeKey2), CameraBarcodeScanner.displayNameCode128);
                            validPointMap.put((value != null) ? value : normalizeKey2, this.pointCache.get(normalizeKey2));
                        } else {
                            tmpScanData2.put((value != null) ? value : normalizeKey2, this.decodedTypes.get(normalizeKey2));
                            validPointMap.put((value != null) ? value : normalizeKey2, this.pointCache.get(normalizeKey2));
                        }
                        hashMap2.put(normalizeKey2, countsById.get(normalizeKey2));
                        hashMap3.put(normalizeKey2, this.firstSeenTimes.get(normalizeKey2));
                    }
                }
            }
            // endregion

            // region Sort And Clear FrameData
            if ((!this.allowMultiple && tmpScanData2.size() > 0) || (this.allowMultiple && tmpScanData2.size() >= 2)) {
                this.updatePoints(tmpScanData2, validPointMap);
                String[] sortedKeys = CameraBarcodeScanner.keysToArray(tmpScanData2);
                Arrays.sort(sortedKeys, (key1, key2) -> this.compareScanKeys(hashMap2, hashMap3, key1, key2));
                for (int n2 = (this.allowMultiple ? 2 : 1); n2 < sortedKeys.length; ++n2) {
                    tmpScanData2.remove(sortedKeys[n2]);
                }
            } else {
                tmpScanData2.clear();
            }
            // endregion
            if (this.allowMultiple) {
                for (String barcode : CameraBarcodeScanner.keysToArray(tmpScanData2)) {
                    String normalizeKey = CameraBarcodeScanner.normalizeKey(barcode);
                    if (this.getBarcodePosition(normalizeKey) == null) {
                        Log.d(StringDecoder.startsWith("", 6), TextDecoder.lastIndexOf(6, "") + normalizeKey);
                        tmpScanData2.remove(barcode);
                    }
                }
            }
            if (tmpScanData2.size() > 0) {
                for (String normalizeKey3 : CameraBarcodeScanner.keysToArray(tmpScanData2)) {
                    String normalizeKey2 = CameraBarcodeScanner.normalizeKey(normalizeKey3);
                    if (this.lastReportTimes.containsKey(normalizeKey2) && currentTimeMillis - this.lastReportTimes.get(normalizeKey2) < this.frameCount) {
                        Log.d(StringDecoder.startsWith("", 6), StringDecoder.startsWith("", 9) + normalizeKey2);
                        tmpScanData2.remove(normalizeKey3);
                        this.countsById.remove(normalizeKey2);
                        this.firstSeenTimes.remove(normalizeKey2);
                        this.decodedValues.remove(normalizeKey2);
                        this.decodedTypes.remove(normalizeKey2);
                        this.pointCache.remove(normalizeKey2);
                        this.countCache.remove(normalizeKey2);
                    } else {
                        this.lastReportTimes.put(normalizeKey2, currentTimeMillis);
                    }
                }
                if ((!this.allowMultiple && tmpScanData2.size() == 1) || (this.allowMultiple && tmpScanData2.size() == 2)) {
                    Log.d(StringDecoder.startsWith("", 90), StringDecoder.startsWith("", 5) + CameraBarcodeScanner.mapToString(tmpScanData2));
                    for (String key2 : CameraBarcodeScanner.keysToArray(tmpScanData2)) {
                        key2 = CameraBarcodeScanner.normalizeKey(key2);
                        this.countsById.remove(key2);
                        this.firstSeenTimes.remove(key2);
                        this.decodedValues.remove(key2);
                        this.decodedTypes.remove(key2);
                        this.pointCache.remove(key2);
                        this.countCache.remove(key2);
                    }
                    CertifiedSDKInterface certifiedSDKInterface2 = (CertifiedSDKInterface) this.getContext();
                    if (certifiedSDKInterface2 != null) {
                        if (!certifiedSDKInterface2.continueScanWhenReceivedScanData(tmpScanData2, false)) {
                            this.stopScanBarcode();
                            result = 2;
                        } else {
                            this.lastFocusTime = System.currentTimeMillis();
                            result = 1;
                        }
                    } else {
                        result = 0;
                    }
                } else {
                    result = 0;
                }
            } else {
                result = 0;
            }
            // region ClearFrameData
            for (String key : CameraBarcodeScanner.keysToArray(this.countsById)) {
                String normalizeKey2 = CameraBarcodeScanner.normalizeKey(key);
                if (this.timeoutSeconds > 0) {
                    if (currentTimeMillis - this.firstSeenTimes.get(normalizeKey2) <= this.timeoutSeconds * 1000) {
                        continue;
                    }
                    this.countsById.remove(normalizeKey2);
                    this.firstSeenTimes.remove(normalizeKey2);
                    this.decodedValues.remove(normalizeKey2);
                    this.decodedTypes.remove(normalizeKey2);
                    this.pointCache.remove(normalizeKey2);
                } else {
                    if (currentTimeMillis - this.firstSeenTimes.get(normalizeKey2) <= 2400L) {
                        continue;
                    }
                    this.countsById.remove(normalizeKey2);
                    this.firstSeenTimes.remove(normalizeKey2);
                    this.decodedValues.remove(normalizeKey2);
                    this.decodedTypes.remove(normalizeKey2);
                    this.pointCache.remove(normalizeKey2);
                }
                this.countCache.remove(normalizeKey2);
            }
            // endregion
        }
        return result;
    }
}
