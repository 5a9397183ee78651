package com.garmetra.asbarcode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import com.garmetra.asbarcode.asscanner.RawImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CameraBarcodeScanner implements SensorEventListener, View.OnLayoutChangeListener, SurfaceHolder.Callback {
    private static boolean debugEnabled;
    private static final HashMap<String, Integer> prefixDataLengths;
    private float hyperfocalDistance;
    private float focusScale;
    private int afMode;
    private CameraDevice cameraDevice;
    public int hardwareLevel;
    private AsFocusPointer focusPointer;
    private int cycleCount;
    private Handler backgroundHandler;
    private Range<Integer>[] fpsRanges;
    private int sensorOrientation;
    private long lastCaptureTime;
    private String cameraId;
    private Size previewSize;
    private int cameraOrientation;
    private SurfaceView surfaceView;
    public Integer lastAfState;
    private int afState;
    private AtomicInteger queuedFrames;
    private int focusMode;
    private Size outputSize;
    public Integer lastAeState;
    private AtomicInteger pendingFrames;
    private ArrayList<AsBarcode.Symbogogie> symbologies;
    private boolean running2 = false;
    public CameraManager cameraManager = null;
    public Boolean autoFocusEnabled = null;
    public Boolean autoExposureSupported = null;
    public Boolean aeLockEnabled = null;
    public Boolean autoFocus = null;
    public Boolean zoomSupported = null;
    public Boolean torchSupported = null;
    public Boolean faceDetectSupported = null;
    public boolean awbAuto = false;
    public int zoomLevel = 0;
    public Rect cropRect = null;
    public Boolean scanning = false;
    public Boolean aeOn = false;
    public Boolean continuous = false;
    public Boolean aeAlwaysFlash = false;
    public Boolean aeAutoFlashRedeye = false;
    public Boolean aeExternalFlash = false;
    public Range<Long> exposureTimeRange = null;
    public Range<Integer> fpsRange = null;
    public float[] transformMatrix = null;
    private HashMap<String, Point> pointsByKey = new HashMap<>();
    private int aeStateCount = 4;
    private int afStateCount = 4;
    private long exposureStartTime = 0L;
    private int awbStateCount = 4;
    private long frameInterval = 0L;
    private AtomicInteger afRequestCounter = new AtomicInteger(0);
    private AtomicInteger aeRequestCounter = new AtomicInteger(0);
    private AtomicInteger frameCounter2 = new AtomicInteger(0);
    private Lock cameraLock = new ReentrantLock();
    public Boolean cameraOpened = false;
    private volatile boolean closing = false;
    private int captureState = -1;
    private Boolean cachedResult = null;
    private Boolean hasAwbLock = null;
    private Boolean hasOis = null;
    private Boolean hasFaceDetect = null;
    public CameraManager cameraManagerAlt = null;

    // Chooses the per-cycle state counts from the kinds of enabled symbologies.
    private final void updateScanModes() {
        try {
            int count1D = 0;
            int count2D = 0;
            int countGS = 0;
            if (this.symbologies != null) {
                Iterator<AsBarcode.Symbogogie> it = this.symbologies.iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    AsBarcode.Symbogogie symbology = it.next();
                    switch (symbology) {
                        case Code39:
                        case Code93:
                        case Code128:
                        case EAN2:
                        case EAN5:
                        case EAN13:
                        case ISBN10:
                        case ISBN13:
                        case UPCA:
                        case NW7:
                            count1D++;
                            break;
                        case EAN8:
                        case ITF:
                        case UPCE:
                            count1D++;
                            count2D++;
                            break;
                        case Aztec:
                        case DataMatrix:
                        case MaxiCode:
                        case PDF417:
                        case QRCode:
                            count2D++;
                            break;
                        case GS1DataBar:
                        case GS1DataBarEx:
                        case GS1DataBarStacked:
                        case GS1DataBarExStacked:
                            count1D++;
                            countGS++;
                            break;
                        case GS1128:
                        case GS1DataBarLimited:
                        case GS1DataBarLimitedCCA:
                        case GS1DataBarStackedCCA:
                            countGS++;
                            break;
                        default:
                            break;
                    }
                }
            }
            if (countGS <= 0) {
                if (count1D > 0 && count2D > 0) {
                    this.aeStateCount = 3;
                    this.afStateCount = 4;
                    this.awbStateCount = 1;
                    return;
                }
                if (count1D > 0) {
                    this.aeStateCount = 5;
                    this.afStateCount = 2;
                    this.awbStateCount = 1;
                    return;
                }
                if (count2D > 0) {
                    this.aeStateCount = 2;
                    this.afStateCount = 5;
                    this.awbStateCount = 1;
                    return;
                }
                this.aeStateCount = 2;
                this.afStateCount = 2;
            } else if (count2D <= 0) {
                this.aeStateCount = 3;
                this.afStateCount = 1;
            } else {
                this.aeStateCount = 2;
                this.afStateCount = 2;
            }
            this.awbStateCount = 4;
        } catch (ScanException ex) {
        }
    }

    private final boolean isRestrictedLegacyDevice() {
        if (this.hasOis == null) {
            synchronized (this) {
                if (this.hasOis == null) {
                    this.hasOis = Boolean.valueOf(isModelRestricted(R.string.restricted_fake_none_legacy_device));
                }
            }
        }
        return this.hasOis.booleanValue();
    }

    private final boolean isRestrictedExposureDevice() {
        if (this.hasFaceDetect == null) {
            synchronized (this) {
                if (this.hasFaceDetect == null) {
                    Boolean restrictedModel1 = isModelRestricted(R.string.restricted_invalid_exposure_device);
                    this.hasFaceDetect = restrictedModel1 != null ? restrictedModel1 : null;
                }
            }
        }
        return this.hasFaceDetect.booleanValue();
    }

    private final boolean isRestrictedCameraList() {
        if (this.cachedResult == null) {
            synchronized (this) {
                if (this.cachedResult == null) {
                    Boolean restrictedModel = isModelRestricted(R.string.restricted_camera_list);
                    this.cachedResult = restrictedModel != null ? restrictedModel : null;
                }
            }
        }
        return this.cachedResult.booleanValue();
    }

    private final boolean isRestrictedFocusTriggerList() {
        if (this.hasAwbLock == null) {
            synchronized (this) {
                if (this.hasAwbLock == null) {
                    Boolean restrictedModel = isModelRestricted(R.string.restricted_focus_trigger_camera_list);
                    this.hasAwbLock = restrictedModel != null ? restrictedModel : null;
                }
            }
        }
        return this.hasAwbLock.booleanValue();
    }

    private final boolean isModelRestricted(int resId) {
        Context ctx = getContext();
        String raw = ctx != null ? ctx.getString(resId) : "";
        List<String> list = Arrays.asList(TextUtils.split(raw, ""));
        if (!list.contains(Build.MODEL)) return false;
        Log.d(StringDecoder.startsWith("", 8), StringDecoder.startsWith("", 3477) + resId);
        return true;
    }

    public static boolean checkSymbology(CameraBarcodeScanner scanner, AsBarcode.Symbogogie sym) {
        try {
            return scanner.containsSymbol(sym);
        } catch (ScanException ex) {
            return false;
        }
    }

    public static boolean setConfiguring(CameraBarcodeScanner scanner, boolean value) {
        try {
            scanner.running2 = value;
            return value;
        } catch (ScanException ex) {
            return false;
        }
    }

    public static AtomicInteger getProcessingCount(CameraBarcodeScanner scanner) {
        return scanner.frameCounter2;
    }

    public static void setupImageReaderSafely(CameraBarcodeScanner scanner, int width, int height) {
        try {
            scanner.setupImageReader(width, height);
        } catch (ScanException ex) {
        }
    }

    public static AtomicInteger getPendingFrames(CameraBarcodeScanner scanner) {
        return scanner.pendingFrames;
    }

    public static AtomicInteger getQueuedFrames(CameraBarcodeScanner scanner) {
        return scanner.queuedFrames;
    }

    public static int getPreviewWidth(CameraBarcodeScanner scanner) {
        return scanner.afState;
    }

    public static int setExposureMode(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.cycleCount = value;
            return value;
        } catch (ScanException ex) {
            return 0;
        }
    }

    public static int getScanModeMain(CameraBarcodeScanner scanner) {
        return scanner.aeStateCount;
    }

    public static int setZoomLevel(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.afMode = value;
            return value;
        } catch (ScanException ex) {
            return 0;
        }
    }

    public static AtomicInteger getDecodeCount(CameraBarcodeScanner scanner) {
        return scanner.aeRequestCounter;
    }

    public static int getZoomLevel(CameraBarcodeScanner scanner) {
        return scanner.afMode;
    }

    public static int getImageCount(CameraBarcodeScanner scanner) {
        return scanner.focusMode;
    }

    public static int getCameraOrientation(CameraBarcodeScanner scanner) {
        return scanner.cameraOrientation;
    }

    public static int getSensorRotation(CameraBarcodeScanner scanner) {
        return scanner.captureState;
    }

    public static int setPreviewWidth(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.afState = value;
            return value;
        } catch (ScanException ex) {
            return 0;
        }
    }

    public static long setLastTimestamp2(CameraBarcodeScanner scanner, long value) {
        try {
            scanner.exposureStartTime = value;
            return value;
        } catch (ScanException ex) {
            return 0L;
        }
    }

    public static long getFrameTimestamp2(CameraBarcodeScanner scanner) {
        return scanner.frameInterval;
    }

    public static int getScanRotation(CameraBarcodeScanner scanner) {
        return scanner.computeScanRotation();
    }

    public static Size getPreviewSize(CameraBarcodeScanner scanner) {
        return scanner.computePreviewSize();
    }

    // Splits the normalized text at the longest known key (up to 4 characters);
    // a key with a fixed data length takes that many following characters.
    private static String formatKeyedString(String input) {
        String normalized = normalizeKey(input);
        StringBuilder builder = new StringBuilder();
        int pos = 0;
        while (pos < normalized.length()) {
            int keyLength = 4;
            String key;
            while (true) {
                key = null;
                if (keyLength <= 0) {
                    break;
                }
                int end = pos + keyLength;
                if (end >= normalized.length()) {
                    break;
                }
                key = normalized.substring(pos, end);
                if (prefixDataLengths.containsKey(key)) {
                    break;
                }
                keyLength--;
            }
            if (key != null) {
                builder.append("");
                builder.append(key);
                builder.append("");
                if (prefixDataLengths.containsKey(key) && prefixDataLengths.get(key).intValue() != 0) {
                    builder.append(normalized.substring(key.length() + pos, key.length() + pos + prefixDataLengths.get(key).intValue()));
                    pos += key.length() + prefixDataLengths.get(key).intValue();
                    continue;
                }
                pos += key.length();
            }
            builder.append(normalized.substring(pos));
            break;
        }
        return builder.toString();
    }

    private final void updateFromCaptureProgress(CaptureResult result) {
        try {
            updateRepeatingRequest(result);
        } catch (ScanException ex) {
        }
    }

    public static long getLastCaptureTime(CameraBarcodeScanner scanner) {
        return scanner.lastCaptureTime;
    }

    public static Rect convertRect(org.opencv.core.Rect rect) {
        return toAndroidRect(rect);
    }

    public static int setAeState(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.sensorOrientation = value;
            return value;
        } catch (ScanException ex) {
            return 0;
        }
    }

    public static AsFocusPointer setFocusPointer(CameraBarcodeScanner scanner, AsFocusPointer value) {
        try {
            scanner.focusPointer = value;
            return value;
        } catch (ScanException ex) {
            return null;
        }
    }

    public static String getNormalizedKey(String input) {
        return normalizeKey(input);
    }

    private final void updateFromCaptureResult(CaptureResult result) {
        try {
            updateRepeatingRequest(result);
        } catch (ScanException ex) {
        }
    }

    public static void refreshCamera(CameraBarcodeScanner scanner) {
        scanner.configurePreviewRequest();
    }

    public static AsFocusPointer readFocusPointer(CameraBarcodeScanner scanner) {
        return scanner.focusPointer;
    }

    public static AtomicInteger getScanCount(CameraBarcodeScanner scanner) {
        return scanner.afRequestCounter;
    }

    static class SizeAreaComparator implements Comparator<Size> {
        public SizeAreaComparator() {
        }

        @Override
        public int compare(Size lhs, Size rhs) {
            try {
                return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
            } catch (ScanException ex) {
                return 0;
            }
        }
    }

    private final void closeCamera() {
        Log.d(IntKeyDecoder.lastIndexOf(27, ""), StringDecoder.startsWith("", 2255));
        this.cameraOpened = false;
        this.closing = true;
        try {
            this.cameraLock.lock();
            this.running2 = true;
            stopCaptureSession();
            if (this.cameraDevice != null) {
                this.cameraDevice.close();
                this.cameraDevice = null;
            }
            if (this.faceDetectSupported != null && this.faceDetectSupported.booleanValue()) {
                try {
                    this.cameraManagerAlt.setTorchMode(this.cameraId, false);
                } catch (IllegalArgumentException e) {
                }
            }
        } catch (CameraAccessException e) {
        } finally {
            this.running2 = false;
            this.cameraLock.unlock();
        }
    }

    private final CameraManager getCameraManager() {
        if (this.cameraManager == null) {
            Context ctx = getContext();
            if (ctx == null) {
                return null;
            }
            this.cameraManager = (CameraManager) ctx.getSystemService(IntKeyDecoder.lastIndexOf(3, ""));
        }
        return this.cameraManager;
    }

    private final void openCamera(int width, int height) throws CameraAccessException {
        Activity activity;
        Log.d(StringDecoder.startsWith("", 61), StringDecoder.startsWith("", -60) + width + StringDecoder.startsWith("", 69) + height);
        if (this.cameraOpened) return;
        Context ctx = getContext();
        if (ctx == null) return;
        if (ctx instanceof Activity && (activity = (Activity) ctx) != null && activity.isFinishing()) {
            return;
        }
        try {
            if (!this.cameraLock.tryLock(2500L, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException(StringDecoder.startsWith("", 287));
            }
            this.running2 = true;
            this.cameraManagerAlt = (CameraManager) ctx.getSystemService(IntKeyDecoder.lastIndexOf(-67, ""));
            assert this.cameraManagerAlt != null;
            String[] cameraIds = this.cameraManagerAlt.getCameraIdList();
            int length = cameraIds.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                String cid = cameraIds[i];
                CameraCharacteristics characteristics = this.cameraManagerAlt.getCameraCharacteristics(cid);
                if (characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
                    this.cameraId = cid;
                }
                i++;
            }
            if (this.cameraId == null) {
                throw new CameraAccessException(3);
            }
            CameraCharacteristics characteristics2 = this.cameraManagerAlt.getCameraCharacteristics(this.cameraId);
            int[] capabilities = (int[]) characteristics2.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            assert capabilities != null;
            for (int cap : capabilities) {
                if (cap == 0) {
                    this.autoFocusEnabled = true;
                } else if (cap == 1) {
                    this.autoExposureSupported = true;
                } else if (cap == 2) {
                    this.aeLockEnabled = true;
                } else if (cap == 3) {
                    this.autoFocus = true;
                } else if (cap == 5) {
                    this.zoomSupported = true;
                } else if (cap == 9) {
                    this.torchSupported = true;
                }
            }
            if (this.autoFocusEnabled == null) {
                this.autoFocusEnabled = false;
            }
            if (this.autoExposureSupported == null) {
                this.autoExposureSupported = false;
            }
            if (this.aeLockEnabled == null) {
                this.aeLockEnabled = false;
            }
            if (this.autoFocus == null) {
                this.autoFocus = false;
            }
            if (this.zoomSupported == null) {
                this.zoomSupported = false;
            }
            if (this.torchSupported == null) {
                this.torchSupported = false;
            }
            this.hardwareLevel = characteristics2.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();
            if (checkFlashAvailable()) {
                this.faceDetectSupported = true;
            } else {
                Boolean flashAvailable = (Boolean) characteristics2.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                this.faceDetectSupported = flashAvailable;
            }
            Log.d(StringDecoder.startsWith("", 4), IntKeyDecoder.lastIndexOf(23, "") + this.faceDetectSupported);
            this.zoomLevel = characteristics2.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF).intValue();
            this.cropRect = (Rect) characteristics2.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            if (this.autoExposureSupported.booleanValue()) {
                this.exposureTimeRange = (Range) characteristics2.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
                Log.d(IntKeyDecoder.lastIndexOf(3, ""), IntKeyDecoder.lastIndexOf(1647, "") + this.exposureTimeRange);
                this.fpsRange = (Range) characteristics2.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                Log.d(StringDecoder.startsWith("", 2009), IntKeyDecoder.lastIndexOf(130, "") + this.fpsRange);
                this.transformMatrix = (float[]) characteristics2.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
                Log.d(IntKeyDecoder.lastIndexOf(1295, ""), StringDecoder.startsWith("", 119) + Arrays.toString(this.transformMatrix));
            }
            StreamConfigurationMap map = (StreamConfigurationMap) characteristics2.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                throw new RuntimeException(StringDecoder.startsWith("", 230));
            }
            int[] aeModes = (int[]) characteristics2.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
            assert aeModes != null;
            for (int mode : aeModes) {
                if (mode == 0) {
                    this.scanning = true;
                } else if (mode == 1) {
                    this.aeOn = true;
                } else if (mode == 2) {
                    this.continuous = true;
                } else if (mode == 3) {
                    this.aeAlwaysFlash = true;
                } else if (mode == 4) {
                    this.aeAutoFlashRedeye = true;
                } else if (mode == 5) {
                    this.aeExternalFlash = true;
                }
            }
            Log.d(IntKeyDecoder.lastIndexOf(-77, ""), IntKeyDecoder.lastIndexOf(5, "") + this.scanning);
            Log.d(IntKeyDecoder.lastIndexOf(24, ""), IntKeyDecoder.lastIndexOf(1521, "") + this.aeOn);
            Log.d(IntKeyDecoder.lastIndexOf(605, ""), StringDecoder.startsWith("", 212) + this.continuous);
            Log.d(IntKeyDecoder.lastIndexOf(7, ""), IntKeyDecoder.lastIndexOf(86, "") + this.aeAutoFlashRedeye);
            Log.d(IntKeyDecoder.lastIndexOf(-25, ""), IntKeyDecoder.lastIndexOf(-27, "") + this.aeExternalFlash);
            this.awbAuto = false;
            int[] awbModes = (int[]) characteristics2.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
            for (int awb : awbModes) {
                if (awb == 1) {
                    this.awbAuto = true;
                }
            }
            Log.d(IntKeyDecoder.lastIndexOf(102, ""), StringDecoder.startsWith("", 1305) + this.awbAuto);
            this.fpsRanges = (Range[]) characteristics2.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            Size largest = pickPreviewSize(map.getOutputSizes(MediaRecorder.class));
            this.previewSize = chooseOutputSize(map.getOutputSizes(SurfaceTexture.class), width, height, largest);
            Log.d(StringDecoder.startsWith("", 5), IntKeyDecoder.lastIndexOf(140, "") + this.previewSize);
            if (this.hardwareLevel != 2) {
                this.hyperfocalDistance = ((Float) characteristics2.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE)).floatValue();
                this.focusScale = ((Float) characteristics2.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE)).floatValue();
            }
            if (ctx != null && this.surfaceView != null && (this.surfaceView instanceof AutoFitSurfaceView)) {
                final AutoFitSurfaceView mb = (AutoFitSurfaceView) this.surfaceView;
                if (mb != null) {
                    int previewWidth = this.previewSize.getWidth();
                    int previewHeight = this.previewSize.getHeight();
                    this.backgroundHandler.post(() -> adjustSurfaceView(mb, previewWidth, previewHeight));
                }
            }
            setupImageReader(width, height);
            this.cameraManagerAlt.openCamera(this.cameraId, this.cameraStateCallback, null);
            this.cameraOpened = true;
            final CertifiedSDKInterface sdkInterface = (CertifiedSDKInterface) ctx;
            final Runnable checkRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        sdkInterface.whenGetCapabilities();
                    } catch (ScanException ex) {
                    }
                }
            };
            this.backgroundHandler.post(checkRunnable);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        } catch (NullPointerException e) {
            throw new NullPointerException(ctx.getResources().getString(R.string.camera_error));
        }
    }

    private static Size chooseOutputSize(Size[] choices, int width, int height, Size aspectRatio) {
        ArrayList<Size> bigEnough = new ArrayList<>();
        ArrayList<Size> notBigEnough = new ArrayList<>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {
            if (option.getWidth() <= 1920 && option.getHeight() <= 1080 && option.getHeight() == (option.getWidth() * h) / w) {
                if (option.getWidth() >= width && option.getHeight() >= height) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }
        if (bigEnough.size() > 0) {
            Size outputSize = (Size) Collections.min(bigEnough, new SizeAreaComparator());
            return outputSize;
        }
        if (notBigEnough.size() <= 0) return choices[0];
        Size outputSize2 = (Size) Collections.max(notBigEnough, new SizeAreaComparator());
        return outputSize2;
    }

    private static int compareFpsRanges2(Range<Integer> a, Range<Integer> b) {
        try {
            int upperDiff = ((Integer) b.getUpper()).intValue() - ((Integer) a.getUpper()).intValue();
            if (upperDiff == 0) {
                return ((Integer) b.getLower()).intValue() - ((Integer) a.getLower()).intValue();
            }
            return upperDiff;
        } catch (ScanException ex) {
            return 0;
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

    private static class FinderCandidate {
        public int mFinder2Index;
        public int mFinder3Index;
        public Rect mRect;
        public double mDiagonalLength;
        public double mSideRatio;
        public double mDiagonalRatio;
    }
}
