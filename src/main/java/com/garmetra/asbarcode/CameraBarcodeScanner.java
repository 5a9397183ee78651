package com.garmetra.asbarcode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import com.garmetra.asbarcode.asscanner.RawImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CameraBarcodeScanner implements SensorEventListener, View.OnLayoutChangeListener, SurfaceHolder.Callback {

    private static class FinderCandidate {
        public double mDiagonalLength;
        public double mDiagonalRatio;
        public int mFinder2Index;
        public int mFinder3Index;
        public Rect mRect;
        public double mSideRatio;
    }

    private static class ScanFrame {
        public RawImage mImage;
        public long mPostTime;
        public int mScanHeight;
        public int mScanWidth;
        public int mScanX;
        public int mScanY;
    }

    // Orders sizes by their pixel area.
    static class SizeAreaComparator implements Comparator<Size> {
        public SizeAreaComparator() {
        }

        @Override
        public int compare(Size size1, Size size2) {
            try {
                return Long.signum((long) size1.getWidth() * size1.getHeight() - (long) size2.getWidth() * size2.getHeight());
            } catch (ScanException ignored) {
                return 0;
            }
        }
    }

    private static SurfaceHolder previewHolder;
    private static boolean initialized;
    private static String logTag;
    private static String cameraTag;
    private static String focusTag;
    private static String sessionTag;
    private static String previewTag;
    private static String errorMessage;
    private static String openMessage;
    private static String closeMessage;
    private static String disconnectMessage;
    private static String configuredMessage;
    private static String configureFailedMessage;
    private static String captureMessage;
    private static String decodeMessage;
    private static String flashMessage;
    private static String zoomMessage;
    private static String exposureMessage;
    private static String whiteBalanceMessage;
    private static String torchMessage;
    private static String sensorMessage;
    private static String licenseMessage;
    private static String versionText;
    private static String modelText;
    private static String deviceText;
    private static final SparseIntArray ORIENTATIONS;
    private static final SparseIntArray DEFAULT_ORIENTATIONS;
    private static final SparseIntArray INVERSE_ORIENTATIONS;
    private static final HashMap<String, Integer> NAMED_VALUES;
    private float focusPointX;
    private float focusPointY;
    private List<String> cameraIdList;
    private int sensorOrientation;
    private boolean flashSupported;
    public int frameCount;
    private CameraDevice cameraDevice;
    private CaptureRequest.Builder captureRequestBuilder;
    public int afTriggerCount;
    private List<Point> barcodePoints;
    public int timeoutSeconds;
    private AsFocusPointer focusPointer;
    private int displayRotation;
    private Handler backgroundHandler;
    private boolean isRunning;
    private Range<Integer>[] fpsRanges;
    private int cameraOrientation;
    private SensorManager sensorManager;
    private long lastFocusTime;
    private String cameraId;
    private Size previewSize;
    public AsBarcode.FlashMode flashMode;
    private int deviceOrientation;
    private SurfaceView surfaceView;
    private int previewFrameCount;
    public Integer afMode;
    private int zoomLevel;
    private long lastTimestamp;
    private float lastAcceleration;
    private int previewWidth;
    private AtomicInteger pendingFrames;
    public int scanMode;
    private int previewHeight;
    private float currentAcceleration;
    private int rotation;
    private CameraCaptureSession captureSession;
    private Size captureSize;
    public AsBarcode.TargetDistanceType targetDistanceType;
    public Integer aeMode;
    private volatile boolean frameReady;
    private CaptureRequest.Builder previewRequestBuilder;
    private Handler scanHandler;
    public int scanCount;
    private AtomicInteger frameCounter;
    private ArrayList<AsBarcode.Symbogogie> symbologies;
    private AtomicInteger decodeCount;
    private PreviewFrameThread backgroundThread;
    private HandlerThread cameraThread;
    private WeakReference<Context> contextRef;
    private int retryLimit;
    private boolean cameraOpening = false;
    public CameraManager cameraManager = null;
    public Boolean afSupported = null;
    public Boolean aeSupported = null;
    public Boolean awbSupported = null;
    public Boolean flashAvailable = null;
    public Boolean zoomSupported = null;
    public Boolean manualSensorSupported = null;
    public Boolean rawSupported = null;
    public boolean scanning = false;
    public int retryCount = 0;
    public Rect scanRect = null;
    public Boolean afLocked = false;
    public Boolean aeLocked = false;
    public Boolean awbLocked = false;
    public Boolean afTriggered = false;
    public Boolean aeTriggered = false;
    public Boolean awbTriggered = false;
    public Range<Long> exposureTimeRange = null;
    public Range<Integer> sensitivityRange = null;
    public float[] focalLengths = null;
    private boolean manualFocusSupported = false;
    private boolean manualExposureSupported = false;
    public Boolean hardwareLevelFull = null;
    private boolean sensorRegistered = false;
    private HashMap<String, Long> firstSeenTimes = new HashMap<>();
    private HashMap<String, Integer> countsById = new HashMap<>();
    private HashMap<String, String> decodedValues = new HashMap<>();
    private HashMap<String, String> decodedTypes = new HashMap<>();
    private HashMap<String, Point> pointCache = new HashMap<>();
    private HashMap<String, Integer> countCache = new HashMap<>();
    private Hashtable<String, Long> reportedTimestamps = new Hashtable<>();
    private long lastResultTime = 0L;
    public Boolean autoFocusDone = false;
    public boolean previewStarted = false;
    public Boolean autoExposureDone = false;
    private boolean continuousScan = false;
    private byte focusStep = 0;
    private int focusIndex = 0;
    private final float[] nearFocusSteps = {0.1F, 0.01F, 0.2F, 0.08F, 0.13F, 0.04F, 0.17F};
    private final float[] farFocusSteps = {0.2F, 0.01F, 0.4F, 0.04F, 0.37F, 0.08F, 0.33F, 0.12F, 0.29F, 0.15F, 0.26F, 0.18F, 0.23F};
    private boolean focusSweepEnabled = false;
    private float currentZoom = 0.0F;
    private int afStateCount = 4;
    private long afStateTime = 0L;
    private int aeStateCount = 4;
    private long aeStateTime = 0L;
    private int awbStateCount = 4;
    private long awbStateTime = 0L;
    private AtomicInteger afRequestCounter = new AtomicInteger(0);
    private AtomicInteger aeRequestCounter = new AtomicInteger(0);
    private AtomicInteger awbRequestCounter = new AtomicInteger(0);
    private boolean torchOn = false;
    private Lock cameraOpenLock = new ReentrantLock();
    public Boolean cameraOpened = false;
    private volatile boolean captureStopped = false;
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onDisconnected(CameraDevice device) {
            Log.d(StringDecoder.startsWith("", 3), IntKeyDecoder.lastIndexOf(6, ""));
            if (CameraBarcodeScanner.getCameraDevice(CameraBarcodeScanner.this) == null) {
                CameraBarcodeScanner.setCameraOpening(CameraBarcodeScanner.this, false);
                CameraBarcodeScanner.getCameraOpenLock(CameraBarcodeScanner.this).unlock();
            }
            device.close();
            CameraBarcodeScanner.setCameraDevice(CameraBarcodeScanner.this, null);
            CameraBarcodeScanner.this.cameraOpened = false;
        }

        @Override
        public void onError(CameraDevice device, int error) {
            try {
                Log.d(StringDecoder.startsWith("", 69), StringDecoder.startsWith("", 1323) + error);
                if (CameraBarcodeScanner.getCameraDevice(CameraBarcodeScanner.this) == null) {
                    CameraBarcodeScanner.setCameraOpening(CameraBarcodeScanner.this, false);
                    CameraBarcodeScanner.getCameraOpenLock(CameraBarcodeScanner.this).unlock();
                }
                CameraBarcodeScanner.setCaptureStopped(CameraBarcodeScanner.this, true);
                CameraBarcodeScanner.this.stopScanBarcode();
                CameraBarcodeScanner.this.stopBackgroundThread(false);
                device.close();
                CameraBarcodeScanner.setCameraDevice(CameraBarcodeScanner.this, null);
                CameraBarcodeScanner.this.cameraOpened = false;
                // A camera error ends the hosting activity.
                Context context = CameraBarcodeScanner.this.getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity != null) {
                        activity.finish();
                    }
                }
            } catch (ScanException ignored) {}
        }

        @Override
        public void onOpened(CameraDevice device) {
            Log.d(IntKeyDecoder.lastIndexOf(901, ""), IntKeyDecoder.lastIndexOf(126, ""));
            CameraBarcodeScanner.setCameraOpening(CameraBarcodeScanner.this, false);
            CameraBarcodeScanner.getCameraOpenLock(CameraBarcodeScanner.this).unlock();
            CameraBarcodeScanner.setCameraDevice(CameraBarcodeScanner.this, device);
            CameraBarcodeScanner.this.cameraOpened = true;
            CameraBarcodeScanner.setClosing(CameraBarcodeScanner.this, false);
            CameraBarcodeScanner.setCaptureStopped(CameraBarcodeScanner.this, false);
            try {
                CameraBarcodeScanner.this.updatePreview();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            if (CameraBarcodeScanner.getSurfaceView(CameraBarcodeScanner.this) != null) {
                CameraBarcodeScanner scanner = CameraBarcodeScanner.this;
                CameraBarcodeScanner.configureReader(scanner, CameraBarcodeScanner.getSurfaceView(scanner).getWidth(), CameraBarcodeScanner.getSurfaceView(CameraBarcodeScanner.this).getHeight());
            }
        }
    };
    private int captureState = -1;
    private Boolean cachedAfSupport = null;
    private Boolean cachedAeSupport = null;
    private Boolean cachedAwbSupport = null;
    private Boolean cachedFlashSupport = null;
    private Boolean cachedZoomSupport = null;
    public CameraManager cachedCameraManager = null;
    private volatile boolean closing = false;
    private CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        private int lastState = -1;
        private int sameStateCount = 0;

        // Advances the capture state machine from the AF/AE states of a result.
        private final void process(CaptureResult result) {
            try {
                if (lastState == CameraBarcodeScanner.getCaptureState(CameraBarcodeScanner.this)) {
                    sameStateCount++;
                    // A non-preview state stuck for 100 results is treated as done.
                    if (CameraBarcodeScanner.getCaptureState(CameraBarcodeScanner.this) != 0 && sameStateCount >= 100) {
                        CameraBarcodeScanner.captureStillFrame(CameraBarcodeScanner.this, result);
                        return;
                    }
                } else {
                    sameStateCount = 0;
                }
                switch (CameraBarcodeScanner.getCaptureState(CameraBarcodeScanner.this)) {
                    case 0:
                        if (System.currentTimeMillis() - CameraBarcodeScanner.getLastCaptureTime(CameraBarcodeScanner.this) > 100L) {
                            CameraBarcodeScanner.scheduleCapture(CameraBarcodeScanner.this);
                        }
                        break;
                    case 1:
                        {
                            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                            if (afState != null && afState.intValue() != 0) {
                                if (afState.intValue() != 4 && afState.intValue() != 5) {
                                    break;
                                }
                                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                                if (aeState == null || aeState.intValue() == 0 || aeState.intValue() == 2) {
                                    CameraBarcodeScanner.setCaptureState(CameraBarcodeScanner.this, 4);
                                    CameraBarcodeScanner.captureStillFrame(CameraBarcodeScanner.this, result);
                                    break;
                                }
                            } else if (CameraBarcodeScanner.isFixedFocus(CameraBarcodeScanner.this)) {
                                CameraBarcodeScanner.captureStillFrame(CameraBarcodeScanner.this, result);
                                break;
                            }
                            CameraBarcodeScanner.runPrecaptureSequence(CameraBarcodeScanner.this);
                            break;
                        }
                    case 2:
                        {
                            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                            if (aeState != null && aeState.intValue() != 0 && aeState.intValue() != 5
                                    && aeState.intValue() != 4) {
                                break;
                            }
                            CameraBarcodeScanner.setCaptureState(CameraBarcodeScanner.this, 3);
                            break;
                        }
                    case 3:
                        {
                            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                            if (aeState != null && aeState.intValue() == 5) {
                                break;
                            }
                            CameraBarcodeScanner.setCaptureState(CameraBarcodeScanner.this, 4);
                            CameraBarcodeScanner.captureStillFrame(CameraBarcodeScanner.this, result);
                            break;
                        }
                    default:
                        break;
                }
                lastState = CameraBarcodeScanner.getCaptureState(CameraBarcodeScanner.this);
            } catch (ScanException ignored) {}
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            try {
                process(result);
            } catch (ScanException ignored) {}
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult result) {
            try {
                process(result);
            } catch (ScanException ignored) {}
        }
    };
    private long lastFrameTime = 0L;
}
