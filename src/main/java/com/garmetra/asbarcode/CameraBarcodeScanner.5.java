package com.garmetra.asbarcode;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import com.garmetra.asbarcode.asscanner.NativeImageScanner;
import com.garmetra.asbarcode.asscanner.RawImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CameraBarcodeScanner implements SensorEventListener, View.OnLayoutChangeListener, SurfaceHolder.Callback {
    private static boolean debugEnabled = false;
    private List<String> barcodeTexts;
    private boolean isFocusing;
    private CameraDevice cameraDevice;
    private CaptureRequest.Builder previewRequestBuilder;
    public int facingState;
    private List<Point> barcodePoints;
    public int displayRotation;
    private int sensorOrientation;
    private Handler backgroundHandler;
    private boolean running;
    private Range<Integer>[] fpsRanges;
    private int cycleCount;
    private long lastTimestamp;
    private Size previewSize;
    private int cameraOrientation;
    private SurfaceView surfaceView;
    private int captureStage;
    public Integer cachedRotation;
    private float focusDistance;
    private AtomicInteger pendingFrames;
    private int aeState;
    private CameraCaptureSession captureSession;
    public AsBarcode.TargetDistanceType targetDistanceType;
    public Integer aeCompensation;
    private volatile boolean isRunning;
    private CaptureRequest.Builder captureRequestBuilder;
    private Handler backgroundHandler2;
    private AtomicInteger pendingDecodes;
    private ArrayList<AsBarcode.Symbogogie> symbologies;
    private AtomicInteger decodeCount;
    private PreviewFrameThread backgroundThread;
    private int focusStep;
    public CameraManager cameraManager = null;
    public Boolean autoFocusEnabled = null;
    public Boolean manualTorchSupported = null;
    public Boolean aeEnabled = null;
    public Boolean zoomSupported = null;
    public Boolean torchSupported = null;
    public Boolean faceDetectSupported = null;
    public int zoomLevel = 0;
    public Rect cropRect = null;
    public Boolean scanning = false;
    public Boolean continuous = false;
    public Boolean aeAlwaysFlash = false;
    public Boolean aeAutoFlashRedeye = false;
    public Boolean aeExternalFlash = false;
    public Range<Integer> fpsRange = null;
    public float[] transformMatrix = null;
    private boolean fastScan = false;
    private HashMap<String, Long> firstSeenTimes = new HashMap<>();
    private HashMap<String, Integer> countsById = new HashMap<>();
    private HashMap<String, String> decodedValues = new HashMap<>();
    private HashMap<String, String> decodedTypes = new HashMap<>();
    private HashMap<String, Point> pointCache = new HashMap<>();
    private HashMap<String, Integer> countCache = new HashMap<>();
    private byte configCycle = 0;
    private float lightLevel = 0.0F;
    private long lastFrameTime = 0L;
    private int afStateCount = 4;
    private int awbStateCount = 4;
    private long frameInterval = 0L;
    private AtomicInteger frameCounter = new AtomicInteger(0);
    private Lock cameraLock = new ReentrantLock();
    private volatile boolean closing = false;
    private int captureState = -1;
    private Boolean flashAvailable = null;
    private volatile boolean released = false;

    private static class FinderCandidate
    {
        public Rect mRect;
        public double mSideRatio, mDiagonalLength, mDiagonalRatio;
        public int mFinder2Index, mFinder3Index;
    }

    private static class ScanFrame
    {
        public RawImage mImage;
        public int mScanX;
        public int mScanY;
        public int mScanWidth;
        public int mScanHeight;
        public long mPostTime;
    }

    static class SizeAreaComparator
            implements Comparator<Size> {
        public SizeAreaComparator() {
        }

        public int compare(Size a, Size b) {
            try {
                return Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
            } catch (ScanException ignored) {
                return 0;
            }
        }
    }

    public static PreviewFrameThread getCameraState(CameraBarcodeScanner scanner) {
        return scanner.backgroundThread;
    }

    private static String normalizeKey(String s) {
        try {
            return s.replace("", "").replace("", "");
        } catch(ScanException ignored){ return null; }
    }

    public static long getStartTime(CameraBarcodeScanner scanner) {
        return scanner.lastFrameTime;
    }

    public static int getFocusMode(CameraBarcodeScanner scanner) {
        return scanner.cycleCount;
    }

    public static int setFocusStep(CameraBarcodeScanner scanner, int i) {
        try {
            scanner.focusStep = i;
            return i;
        } catch(ScanException ignored){ return 0; }
    }

    private static Rect toAndroidRect(org.opencv.core.Rect r) {
        try {
            return new Rect(r.x, r.y, r.x + r.width, r.y + r.height);
        } catch(ScanException ignored){ return null; }
    }

    // Prefers a 4:3 size no wider than 1080, else falls back to the last one.
    private static Size pickPreviewSize(Size[] sizes) {
        for (Size s : sizes)
            if (s.getWidth() == (s.getHeight() << 2) / 3 && s.getWidth() <= 1080)
                return s;
        return sizes[sizes.length - 1];
    }

    private void startDecodeTask(RawImage image, int rotation) {
        Log.d(StringDecoder.startsWith("", 77), IntKeyDecoder.lastIndexOf(1395, ""));
        AtomicInteger counter = this.pendingDecodes;
        if (counter != null) {
            image.addRef();
            FrameDecodeTask task = new FrameDecodeTask();
            task.image = image;
            task.rotation = rotation;
            task.counter = counter;
            task.postTime = System.currentTimeMillis();
            counter.incrementAndGet();
            task.execute(new Void[0]);
        }
    }

    public static void handleCaptureResult(CameraBarcodeScanner scanner, CaptureResult captureResult) {
        try {
            scanner.scheduleCaptureCheck(captureResult);
        } catch(ScanException ignored){}
    }

    public static String decodeLabel(String value) {
        return CameraBarcodeScanner.expandKeys(value);
    }

    private void scheduleCaptureCheck(CaptureResult result) {
        captureState = -1;
        if (targetDistanceType != AsBarcode.TargetDistanceType.TargetDistanceType_Manual
                && targetDistanceType != AsBarcode.TargetDistanceType.TargetDistanceType_Normal
                && targetDistanceType != AsBarcode.TargetDistanceType.TargetDistanceType_WideRange) {
            if (isRestrictedFocusTriggerList()) {
                backgroundHandler.postDelayed(() -> processPartialResult(result), 120L);
                return;
            }
            if (isRestrictedCameraList()) {
                backgroundHandler.postDelayed(() -> processCaptureResult(result), 500L);
                return;
            }
            backgroundHandler.postDelayed(() -> onCaptureResult(result), 30L);
        } else {
            backgroundHandler.postDelayed(() -> updateRepeatingRequestSafely(result), 30L);
        }
    }

    public static void triggerReset(CameraBarcodeScanner scanner) {
        scanner.closeCamera();
    }

    public static int getQualityLevel(CameraBarcodeScanner scanner) {
        return scanner.awbStateCount;
    }

    private static int compareSizeArea(Size a, Size b) {
        if (a == b)
            return 0;
        long az = (long) b.getWidth() * b.getHeight() - (long) a.getWidth() * a.getHeight();
        if (az > 0)
            return 1;
        if (az < 0)
            return -1;
        az = b.getHeight() - a.getHeight();
        if (az > 0)
            return 1;
        if (az < 0)
            return -1;
        az = b.getWidth() - a.getWidth();
        if (az > 0)
            return 1;
        if (az < 0)
            return -1;
        return 0;
    }

    public static int setSensorHeading(CameraBarcodeScanner scanner, int i) {
        try {
            scanner.aeState = i;
            return i;
        } catch(ScanException ignored){ return 0; }
    }

    public static NativeImageScanner getScanner(CameraBarcodeScanner scanner) {
        return scanner.createConfiguredScanner();
    }

    public static String describeMap(Map map) {
        return CameraBarcodeScanner.mapToString(map);
    }

    private void triggerPrecapture() {
        if (surfaceView != null && cameraDevice != null && backgroundThread != null
                && backgroundThread.getSurfaceTexture() != null && !closing && !released) {
            try {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                captureState = 2;
                captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundThread.getHandler());
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void renameKey(String oldKey, String newKey, String type) {
        int count = this.countsById.get(oldKey);
        long firstSeen = this.firstSeenTimes.get(oldKey);
        String value = this.decodedValues.get(oldKey);
        Point point = this.pointCache.get(oldKey);
        int cachedCount = this.countCache.get(oldKey);
        this.countsById.remove(oldKey);
        this.firstSeenTimes.remove(oldKey);
        this.decodedTypes.remove(oldKey);
        this.pointCache.remove(oldKey);
        this.countCache.remove(oldKey);

        this.countsById.put(newKey, count);
        this.firstSeenTimes.put(newKey, firstSeen);
        this.decodedTypes.put(newKey, type);
        this.pointCache.put(newKey, point);
        this.countCache.put(newKey, cachedCount);

        if (value != null) {
            this.decodedValues.remove(oldKey);
            this.decodedValues.put(newKey, value);
        }
    }

    public static boolean getLockAcquired(CameraBarcodeScanner scanner) {
        return scanner.fastScan;
    }

    public static int subtractZoomIndex(CameraBarcodeScanner scanner, int i) {
        try {
            return scanner.captureStage -= i;
        } catch(ScanException ignored){ return 0; }
    }

    private static Size selectSmallestSize(Size[] sizes) {
        try {
            Arrays.sort(sizes, (a, b) -> compareSizeArea(a, b));
            return sizes[0];
        } catch(ScanException ignored){ return null; }
    }

    public static ArrayList getDetectedSymbols(CameraBarcodeScanner scanner) {
        return scanner.symbologies;
    }

    private void closeCaptureSession() {
        Log.d(IntKeyDecoder.lastIndexOf(1749, ""), IntKeyDecoder.lastIndexOf(4, ""));
        if (captureSession != null) {
            released = true;
            if (!isRestrictedCameraList()) {
                try {
                    captureSession.stopRepeating();
                } catch (RuntimeException | CameraAccessException e) {}
                try {
                    captureSession.abortCaptures();
                } catch (RuntimeException | CameraAccessException e) {}
            }
            captureSession.close();
            captureSession = null;
            // Give the camera time to release the session; some devices need longer.
            try {
                Thread.sleep(isRestrictedCameraList() ? 1500L : isRestrictedLegacyDevice() ? 900L : 150L);
            } catch (InterruptedException e) {}
        }
    }

    public static void processFrameSafely(CameraBarcodeScanner scanner, RawImage rawImage, int i) {
        try {
            scanner.submitFrame(rawImage, i);
        } catch(ScanException ignored){}
    }

    public static boolean setClosing(CameraBarcodeScanner scanner, boolean z) {
        try {
            scanner.released = z;
            return z;
        } catch(ScanException ignored){ return false; }
    }

    public static int setScanMode(CameraBarcodeScanner scanner, int i) {
        try {
            scanner.captureStage = i;
            return i;
        } catch(ScanException ignored){ return 0; }
    }

    public static long setFrameInterval(CameraBarcodeScanner scanner, long j) {
        try {
            scanner.frameInterval = j;
            return j;
        } catch(ScanException ignored){ return 0L; }
    }

    private void configurePreviewRequest() {
        Log.d(StringDecoder.startsWith("", 1849), StringDecoder.startsWith("", 3));
        if (facingState == 2 || isRestrictedLegacyDevice()) {
            Log.d(IntKeyDecoder.lastIndexOf(5, ""), IntKeyDecoder.lastIndexOf(48, ""));
            previewRequestBuilder = this.captureRequestBuilder;
            previewRequestBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_VIDEO_RECORD);
            if(previewRequestBuilder!=null)
            {
                previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                if (fpsRanges != null && fpsRanges.length > 0) {
                    Arrays.sort(fpsRanges, (a, b) -> compareFpsRanges(a, b));
                    Log.d(StringDecoder.startsWith("", 46), IntKeyDecoder.lastIndexOf(-50, "") + String.valueOf(fpsRanges[0].getLower()) + "" + String.valueOf(fpsRanges[0].getUpper()));
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRanges[0]);
                } else {
                    Range<Integer> fpsRange = Range.create(30, 30);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
                }
            }
        } else {
            Log.d(StringDecoder.startsWith("", 85), IntKeyDecoder.lastIndexOf(3, ""));

            try {
                previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            } catch (CameraAccessException e) {
                e.printStackTrace();
                return;
            }

            List<Surface> surfaces = new ArrayList<>();
            SurfaceTexture surfaceTexture = backgroundThread.getSurfaceTexture();

            assert(surfaceTexture != null);
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

            if(previewRequestBuilder!=null)
            {
                previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                if (fpsRanges != null && fpsRanges.length > 0) {
                    Arrays.sort(fpsRanges, (a, b) -> compareFpsRanges2(a, b));
                    Log.d(IntKeyDecoder.lastIndexOf(50, ""), StringDecoder.startsWith("", 53) + String.valueOf(fpsRanges[0].getLower()) + "" + String.valueOf(fpsRanges[0].getUpper()));
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRanges[0]);
                } else {
                    Range<Integer> fpsRange = Range.create(30, 30);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
                }
            }

            Surface previewSurface = new Surface(surfaceTexture);
            surfaces.add(previewSurface);
            previewRequestBuilder.addTarget(previewSurface);
        }
        updateRepeatingRequest(null);
    }

    private void applyAspectRatio(AutoFitSurfaceView view, int width, int height) {
        try {
            if (computeScanRotation() == 2) {
                view.setAspectRatio(width, height);
            } else {
                view.setAspectRatio(height, width);
            }
        } catch(ScanException ignored){}
    }

    public static boolean getProcessing(CameraBarcodeScanner scanner) {
        return scanner.closing;
    }

    public static float getFocusDistance(CameraBarcodeScanner scanner) {
        return scanner.focusDistance;
    }

    public static Handler getBackgroundHandler(CameraBarcodeScanner scanner) {
        return scanner.backgroundHandler2;
    }

    private int readDisplayRotation() {
        try {
            if (cachedRotation == null) {
                Context context = getContext();
                if (context == null)
                    return 0;
                WindowManager wm = (WindowManager) context.getSystemService(IntKeyDecoder.lastIndexOf(3, ""));
                cachedRotation = wm.getDefaultDisplay().getRotation();
            }
            return cachedRotation;
        } catch(ScanException ignored){ return 0; }
    }

    public static int setSensorRotation(CameraBarcodeScanner scanner, int i) {
        try {
            scanner.cameraOrientation = i;
            return i;
        } catch(ScanException ignored){ return 0; }
    }

    public static SurfaceView getSurfaceView(CameraBarcodeScanner scanner) {
        return scanner.surfaceView;
    }

    public static long setLastTimestamp(CameraBarcodeScanner scanner, long j) {
        try {
            scanner.lastTimestamp = j;
            return j;
        } catch(ScanException ignored){ return 0L; }
    }

    public static boolean checkCameraReady(CameraBarcodeScanner scanner) {
        return scanner.isRestrictedFocusTriggerList();
    }

    public static int getExposureValue(CameraBarcodeScanner scanner) {
        return scanner.sensorOrientation;
    }

    public static Lock getCameraLock(CameraBarcodeScanner scanner) {
        return scanner.cameraLock;
    }

    public static void applyPreviewSizeSafely(CameraBarcodeScanner scanner, int i, int i2) throws CameraAccessException {
        try {
            scanner.openCamera(i, i2);
        } catch(ScanException ignored){}
    }

    private int computeScanRotation() {
        try {
            if (aeCompensation == null) {
                Context context = getContext();
                if (context == null)
                    return 0;
                aeCompensation = context.getResources().getConfiguration().orientation;
            }
            return aeCompensation;
        } catch(ScanException ignored){ return 0; }
    }

    private static int compareFpsRanges(Range l, Range r) {
        try {
            int diff = (Integer) r.getUpper() - (Integer) l.getUpper();
            if (diff != 0)
                return diff;
            return (Integer) r.getLower() - (Integer) l.getLower();
        } catch(ScanException ignored){ return 0; }
    }

    public static int setCaptureState(CameraBarcodeScanner scanner, int i) {
        try {
            scanner.captureState = i;
            return i;
        } catch(ScanException ignored){ return 0; }
    }

    public static CameraDevice getCameraDevice(CameraBarcodeScanner scanner) {
        return scanner.cameraDevice;
    }

    public static CameraDevice setCameraDevice(CameraBarcodeScanner scanner, CameraDevice cameraDevice) {
        try {
            scanner.cameraDevice = cameraDevice;
            return cameraDevice;
        } catch(ScanException ignored){ return null; }
    }

    public static CameraCaptureSession setCaptureSession(CameraBarcodeScanner scanner, CameraCaptureSession cameraCaptureSession) {
        try {
            scanner.captureSession = cameraCaptureSession;
            return cameraCaptureSession;
        } catch(ScanException ignored){ return null; }
    }

    // When alternating is on, each new scanner gets the next setting of a four-step cycle.
    private synchronized NativeImageScanner createConfiguredScanner() {
        NativeImageScanner scanner = new NativeImageScanner();
        int density = 3;
        if (isFocusing) {
            try {
                switch (configCycle) {
                    case 1:
                        scanner.setConfig(0, 256, 1);
                        break;
                    case 3:
                        density = 2;
                        scanner.setConfig(0, 256, 2);
                        break;
                    default:
                        scanner.setConfig(0, 256, 3);
                        break;
                }
                scanner.setConfig(0, 257, density);
            } finally {
                configCycle++;
                configCycle %= 4;
            }
        } else {
            scanner.setConfig(0, 256, 3);
            scanner.setConfig(0, 257, 3);
        }
        return scanner;
    }

    private void updateDisplayRotation(int width, int height) {
        try {
            Log.d(IntKeyDecoder.lastIndexOf(105, ""), StringDecoder.startsWith("", 81));
            Context context = getContext();
            if (surfaceView != null && previewSize != null && context != null) {
                switch (((WindowManager) context.getSystemService(StringDecoder.startsWith("", 91))).getDefaultDisplay()
                        .getRotation()) {
                    case 1:
                        displayRotation = 0;
                        break;
                    case 2:
                        displayRotation = 90;
                        break;
                    case 3:
                        displayRotation = 180;
                        break;
                    default:
                        displayRotation = 270;
                        break;
                }
            }
        } catch(ScanException ignored){}
    }

    public static boolean getSurfaceReady(CameraBarcodeScanner scanner) {
        return scanner.isRunning;
    }

    public static boolean getFrameReady(CameraBarcodeScanner scanner) {
        return scanner.running;
    }

    public static AtomicInteger getInFlightCounter(CameraBarcodeScanner scanner) {
        return scanner.decodeCount;
    }

    public static float setFocusDistance(CameraBarcodeScanner scanner, float f) {
        try {
            scanner.focusDistance = f;
            return f;
        } catch(ScanException ignored){ return 0.0F; }
    }

    public static CaptureRequest.Builder getRequestBuilder(CameraBarcodeScanner scanner) {
        return scanner.captureRequestBuilder;
    }

    private void updateRepeatingRequestSafely(CaptureResult result) {
        try {
            updateRepeatingRequest(result);
        } catch(ScanException ignored){}
    }

    private void startScanTask(RawImage image, int rotation) {
        Log.d(IntKeyDecoder.lastIndexOf(3, ""), StringDecoder.startsWith("", 3));
        AtomicInteger counter = this.pendingFrames;
        if (counter != null) {
            image.addRef();
            FrameScanTask task = new FrameScanTask();
            task.image = image;
            task.rotation = rotation;
            task.counter = counter;
            task.postTime = System.currentTimeMillis();
            counter.incrementAndGet();
            task.execute(new Void[0]);
        }
    }

    // Moves each located barcode to the front of the recent list, keeping at most 100 entries.
    private synchronized void updatePoints(HashMap<String, String> map, HashMap<String, Point> map2) {
        for (String key : map.keySet()) {
            if (map2.containsKey(key) && map2.get(key) != null) {
                for (int i = 0; i < barcodeTexts.size(); i++) {
                    if (barcodeTexts.get(i).equals(key)) {
                        barcodeTexts.remove(i);
                        barcodePoints.remove(i);
                        break;
                    }
                }
                barcodeTexts.add(0, key);
                barcodePoints.add(0, map2.get(key));
                while (barcodeTexts.size() > 100) {
                    barcodeTexts.remove(99);
                    barcodePoints.remove(99);
                }
            }
        }
    }

    private boolean checkFlashAvailable() {
        if (flashAvailable == null) {
            synchronized (this) {
                if (flashAvailable == null) {
                    flashAvailable = isModelRestricted(R.string.restricted_invalid_flash_device);
                }
            }
        }
        return flashAvailable;
    }

    private boolean isSymbologyEnabled(AsBarcode.Symbogogie symbology) {
        try {
            if (symbologies != null && symbologies.contains(symbology)) {
                return true;
            }
        } catch(ScanException ignored){}
        return false;
    }

    public static int getMinDetections(CameraBarcodeScanner scanner) {
        return scanner.afStateCount;
    }

    public static int getFocusStep(CameraBarcodeScanner scanner) {
        return scanner.focusStep;
    }

    // Orders keys by higher count first, then by timestamp, then by the key itself.
    private static int compareKeys(HashMap counts, HashMap timestamps, String s1, String s2) {
        try {
            String k1 = normalizeKey(s1);
            String k2 = normalizeKey(s2);
            Integer c1 = (Integer) counts.get(k1);
            Integer c2 = (Integer) counts.get(k2);
            if (c1 == null && c2 != null)
                return 1;
            if (c1 != null && c2 == null)
                return -1;
            if (c1 != null || c2 != null) {
                if (!c1.equals(c2))
                    return c2 - c1;
            }

            Long t1 = (Long) timestamps.get(k1);
            Long t2 = (Long) timestamps.get(k2);
            if (t1 != null && t2 == null)
                return 1;
            if (t1 == null && t2 != null)
                return -1;
            if (t1 != null || t2 != null) {
                if (t1 > t2)
                    return 1;
                else if (t1 < t2)
                    return -1;
            }
            return k1.compareTo(k2);
        } catch(ScanException ignored){ return 0; }
    }

    public static long setQueueFactor(CameraBarcodeScanner scanner, long j) {
        try {
            scanner.lastFrameTime = j;
            return j;
        } catch(ScanException ignored){ return 0L; }
    }
}
