package com.garmetra.asbarcode;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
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
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Build;
import android.view.Surface;
import android.widget.Toast;
import java.util.Map;
import java.util.Arrays;
import android.view.WindowManager;
import com.garmetra.asbarcode.asscanner.NativeImageScanner;
import android.media.MediaRecorder;
import android.text.TextUtils;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.camera2.CameraMetadata;
import org.opencv.android.OpenCVLoader;
import android.os.Looper;
import android.os.Message;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.RotatedRect;
import org.opencv.imgproc.Imgproc;
import android.opengl.GLES20;
import android.opengl.Matrix;
import com.garmetra.asbarcode.gles.Drawable2d;
import com.garmetra.asbarcode.gles.EglCore;
import com.garmetra.asbarcode.gles.GlUtil;
import com.garmetra.asbarcode.gles.OffscreenSurface;
import com.garmetra.asbarcode.gles.ScaledDrawable2d;
import com.garmetra.asbarcode.gles.Sprite2d;
import com.garmetra.asbarcode.gles.Texture2dProgram;
import com.garmetra.asbarcode.gles.WindowSurface;
import android.os.AsyncTask;
import java.util.Vector;
import com.garmetra.asbarcode.asscanner.NativeImage;
import com.garmetra.asbarcode.asscanner.Symbol;
import com.garmetra.asbarcode.asscanner.SymbolSet;
import com.ixlevex.fitgs1lib.gs1Decoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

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
    private Handler mainHandler;
    private Range<Integer>[] fpsRanges;
    private int scanY;
    private SensorManager sensorManager;
    private long lastDeliveryTime;
    private String cameraId;
    private Size previewSize;
    private int deviceOrientation;
    private SurfaceView surfaceView;
    private int previewFrameCount;
    private int maxAfRegions;
    private long previewStartTime;
    private float lastAcceleration;
    private int previewWidth;
    public int scanMode;
    private int previewHeight;
    private float currentAcceleration;
    private int rotation;
    private CameraCaptureSession captureSession;
    private Size captureSize;
    public AsBarcode.TargetDistanceType targetDistanceType;
    public Integer aeMode;
    private volatile boolean compositeSeen;
    private CaptureRequest.Builder previewRequestBuilder;
    private Handler scanHandler;
    public int scanCount;
    private AtomicInteger frameCounter;
    private ArrayList<AsBarcode.Symbogogie> symbologies;
    private HandlerThread cameraThread;
    private int retryLimit;
    private boolean cameraOpening = false;
    public CameraManager cameraManager = null;
    public Boolean afSupported = null;
    public Boolean aeSupported = null;
    public Boolean awbSupported = null;
    public Boolean restrictedFlashDevice = null;
    public Boolean readSensorSettingsCapability = null;
    public Boolean manualSensorSupported = null;
    public Boolean rawSupported = null;
    public boolean aeOff = false;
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
    private HashMap<String, Integer> laneBitsById = new HashMap<>();
    private Hashtable<String, Long> reportedTimestamps = new Hashtable<>();
    private long lastResultTime = 0L;
    public Boolean autoFocusDone = false;
    public boolean previewStarted = false;
    public Boolean autoExposureDone = false;
    private boolean continuousScan = false;
    private int focusIndex = 0;
    private final float[] nearFocusSteps = {0.1F, 0.01F, 0.2F, 0.08F, 0.13F, 0.04F, 0.17F};
    private final float[] farFocusSteps = {0.2F, 0.01F, 0.4F, 0.04F, 0.37F, 0.08F, 0.33F, 0.12F, 0.29F, 0.15F, 0.26F, 0.18F, 0.23F};
    private boolean focusSweepEnabled = false;
    private float currentZoom = 0.0F;
    private int zxingScanLimit = 4;
    private long afStateTime = 0L;
    private int nativeScanLimit = 4;
    private long aeStateTime = 0L;
    private int gs1ScanLimit = 4;
    private long awbStateTime = 0L;
    private AtomicInteger nativeScanCount = new AtomicInteger(0);
    private AtomicInteger zxingScanCount = new AtomicInteger(0);
    private AtomicInteger gs1ScanCount = new AtomicInteger(0);
    private boolean torchOn = false;
    private Lock cameraOpenLock = new ReentrantLock();
    public Boolean cameraOpened = false;
    private volatile boolean captureStopped = false;
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onDisconnected(CameraDevice device) {
            Log.d(StringDecoder.startsWith("", 3), IntKeyDecoder.lastIndexOf(6, ""));
            if (CameraBarcodeScanner.getCameraDevice(CameraBarcodeScanner.this) == null) {
                CameraBarcodeScanner.setCameraBusy(CameraBarcodeScanner.this, false);
                CameraBarcodeScanner.getCameraLock(CameraBarcodeScanner.this).unlock();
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
                    CameraBarcodeScanner.setCameraBusy(CameraBarcodeScanner.this, false);
                    CameraBarcodeScanner.getCameraLock(CameraBarcodeScanner.this).unlock();
                }
                CameraBarcodeScanner.setClosing(CameraBarcodeScanner.this, true);
                CameraBarcodeScanner.this.stopScanBarcode();
                CameraBarcodeScanner.this.stopBackgroundThread(false);
                device.close();
                CameraBarcodeScanner.setCameraDevice(CameraBarcodeScanner.this, null);
                CameraBarcodeScanner.this.cameraOpened = false;
                // A camera error ends the hosting activity.
                Context context = CameraBarcodeScanner.this.getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } catch (ScanException ignored) {}
        }

        @Override
        public void onOpened(CameraDevice device) {
            Log.d(IntKeyDecoder.lastIndexOf(901, ""), IntKeyDecoder.lastIndexOf(126, ""));
            CameraBarcodeScanner.setCameraBusy(CameraBarcodeScanner.this, false);
            CameraBarcodeScanner.getCameraLock(CameraBarcodeScanner.this).unlock();
            CameraBarcodeScanner.setCameraDevice(CameraBarcodeScanner.this, device);
            CameraBarcodeScanner.this.cameraOpened = true;
            CameraBarcodeScanner.setReleased(CameraBarcodeScanner.this, false);
            CameraBarcodeScanner.setClosing(CameraBarcodeScanner.this, false);
            try {
                CameraBarcodeScanner.this.updatePreview();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            if (CameraBarcodeScanner.getSurfaceView(CameraBarcodeScanner.this) != null) {
                CameraBarcodeScanner.updateDisplayRotationSafely(CameraBarcodeScanner.this, CameraBarcodeScanner.getSurfaceView(CameraBarcodeScanner.this).getWidth(), CameraBarcodeScanner.getSurfaceView(CameraBarcodeScanner.this).getHeight());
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
                        CameraBarcodeScanner.scheduleCaptureCheckSafely(CameraBarcodeScanner.this, result);
                        return;
                    }
                } else {
                    sameStateCount = 0;
                }
                switch (CameraBarcodeScanner.getCaptureState(CameraBarcodeScanner.this)) {
                    case 0:
                        if (System.currentTimeMillis() - CameraBarcodeScanner.getPreviewStartTime(CameraBarcodeScanner.this) > 100L) {
                            CameraBarcodeScanner.configurePreviewRequestOf(CameraBarcodeScanner.this);
                        }
                        break;
                    case 1:
                        {
                            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                            if (afState != null && afState.intValue() != CaptureResult.CONTROL_AF_STATE_INACTIVE) {
                                if (afState.intValue() != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED && afState.intValue() != CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                                    break;
                                }
                                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                                if (aeState == null || aeState.intValue() == CaptureResult.CONTROL_AE_STATE_INACTIVE || aeState.intValue() == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                                    CameraBarcodeScanner.setCaptureState(CameraBarcodeScanner.this, 4);
                                    CameraBarcodeScanner.scheduleCaptureCheckSafely(CameraBarcodeScanner.this, result);
                                    break;
                                }
                            } else if (CameraBarcodeScanner.isRestrictedFocusTrigger(CameraBarcodeScanner.this)) {
                                CameraBarcodeScanner.scheduleCaptureCheckSafely(CameraBarcodeScanner.this, result);
                                break;
                            }
                            CameraBarcodeScanner.runPrecaptureSequence(CameraBarcodeScanner.this);
                            break;
                        }
                    case 2:
                        {
                            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                            if (aeState != null && aeState.intValue() != CaptureResult.CONTROL_AE_STATE_INACTIVE && aeState.intValue() != CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                                    && aeState.intValue() != CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) {
                                break;
                            }
                            CameraBarcodeScanner.setCaptureState(CameraBarcodeScanner.this, 3);
                            break;
                        }
                    case 3:
                        {
                            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                            if (aeState != null && aeState.intValue() == CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                                break;
                            }
                            CameraBarcodeScanner.setCaptureState(CameraBarcodeScanner.this, 4);
                            CameraBarcodeScanner.scheduleCaptureCheckSafely(CameraBarcodeScanner.this, result);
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
    private long lastNativeScanTime = 0L;
	private static final boolean assertionsDisabled = !CameraBarcodeScanner.class.desiredAssertionStatus();
	private static boolean debugEnabled = false;

	private static String displayNameCode39 = null;
	private static String displayNameNw7 = null;
	private static String displayNameItf = null;
	private static String displayNameCode128 = null;
	private static String displayNameIsbn10 = null;
	private static String dText = null;
	private static String displayNameUpcA = null;
	private static String displayNameEan13 = null;
	private static String displayNameEan8 = null;
	private static String displayNameIsbn13 = null;
	private static String displayNameQrCode = null;
	private static String displayNameAztec = null;
	private static String displayNameGs1128 = null;
	private static String displayNameGs1Databar = null;
	private static String displayNameGs1DatabarCca = null;
	private static String displayNameGs1DatabarLimited = null;
	private static String displayNameUpcE = null;
	private static String displayNameGs1DatabarStacked = null;
	private static String displayNameGs1DatabarEx = null;
	private static String aText = null;
	private static String displayNameDataMatrix = null;
	private static String displayNamePdf417 = null;
	private static String displayNameGs1DatabarStackedCca = null;
	private static String displayNameGs1DatabarStackedEx = null;

	private static final SparseIntArray orientationMap = new SparseIntArray();
	private static final SparseIntArray orientationFlipMap = new SparseIntArray();
	private static final SparseIntArray focusStateMap = new SparseIntArray();

	private static final HashMap<String, Integer> abbreviationMap = new HashMap<>();

	static {
		try {
			orientationMap.append(0, 90);
			orientationMap.append(1, 0);
			orientationMap.append(2, 270);
			orientationMap.append(3, 180);

			orientationFlipMap.append(0, 90);
			orientationFlipMap.append(1, 0);
			orientationFlipMap.append(2, 270);
			orientationFlipMap.append(3, 180);
			focusStateMap.append(0, 270);
			focusStateMap.append(1, 180);
			focusStateMap.append(2, 90);
			focusStateMap.append(3, 0);

			// Keys are encoded strings, decoded when the class loads.
			abbreviationMap.put(StringDecoder.startsWith("", 1665), 18);
			abbreviationMap.put(StringDecoder.startsWith("", 1175), 14);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 14);
			abbreviationMap.put(StringDecoder.startsWith("", 132), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 1209), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(217, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 19), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3465), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1023, ""), 2);
			abbreviationMap.put(StringDecoder.startsWith("", 14), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 131), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(89, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(137, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 46), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1107, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(72, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 2457), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-57, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", -30), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 86), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(371, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, "5689"), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1125), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1275), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(41, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 897), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 83), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-27, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 101), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 20), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 123), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 101), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 108), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 8), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 46), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1377, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(101, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(15, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3245), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(17, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1107), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 533), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(117, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 525), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3233), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(40, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -67), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(60, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -16), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(46, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -20), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 27), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(91, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1363, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1653, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -100), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(21, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(154, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(46, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(28, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(493, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 25), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 61), 6);
			abbreviationMap.put(StringDecoder.startsWith("*+-/", 665), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 61), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 649), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 109), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(51, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(44, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 235), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -30), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 51), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 70), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(26, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(44, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1353, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 74), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 2655), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(41, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1003, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 25), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(62, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(74, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(115, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(58, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1363), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 107), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 78), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 369), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(567, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(2961, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(65, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(855, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 38), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(273, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 129), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 49), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(33, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(62, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1449), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 25), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(94, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("1111", 2), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 49), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(115, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(111, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(7, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 8), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -4), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1449, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 21), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 112), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 391), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 399), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -65), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(126, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -20), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 21), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-31, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(108, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(111, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(405, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -25), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(16, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3717), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(59, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 957), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(935, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 38), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-28, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(224, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 30), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1457), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 24), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-38, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 42), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(129, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 375), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-33, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(51, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 65), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 55), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(32, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(67, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-8, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 38), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(551, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -72), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 91), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 146), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-19, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(18, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(217, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1369, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(33, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -19), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(2223, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 88), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(273, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(36, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(173, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(29, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -28), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 77), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 46), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(25, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -26), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1749), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 137), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(27, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 216), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -2), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(44, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 213), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(51, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-39, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(2135, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 73), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 531), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 196), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(13, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(32, "3457"), 6);
			abbreviationMap.put(StringDecoder.startsWith(" !\"#", 51), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 38), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(122, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 19), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 136), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 101), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-15, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1333, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(369, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(675, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1701, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(705, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(168, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(341, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 112), 6);
			abbreviationMap.put(StringDecoder.startsWith("prtu", 2115), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 481), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -76), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(67, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 227), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 16), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(74, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 67), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(2223, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 9), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(12, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1003), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(52, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(555, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 611), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(17, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(125, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3135), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(2205, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -41), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(44, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(56, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -21), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 72), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("0235", 3), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1769, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(405, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -65), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 18), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1517, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 125), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 371), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-71, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 82), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-87, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 165), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 64), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 10), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 88), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -89), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 34), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 126), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(841, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 109), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 97), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(130, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(23, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 99), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(72, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 57), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(45, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 297), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(51, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 113), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1749, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 69), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(108, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -32), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(259, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(75, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 159), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1749, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-55, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 259), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 2793), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(671, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(2223, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-18, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 817), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(325, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(28, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 507), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(151, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 80), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(44, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 58), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(2537, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 27), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -98), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(42, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 84), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 166), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -93), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 40), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 139), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(58, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 9), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(107, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-87, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(87, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -82), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(23, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 112), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 192), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 25), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1519), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(183, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(103, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(168, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 33), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 59), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 94), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 95), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(124, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 13), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(58, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-88, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 133), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(159, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(146, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(125, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 111), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1505, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-41, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 60), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 37), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 783), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(99, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(62, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("    ", 1715), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-34, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(67, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(297, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -35), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(20, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 168), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(103, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 104), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 110), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(735, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(176, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(35, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(116, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(77, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(130, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 131), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1431), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(88, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(143, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(11, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 671), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(11, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(37, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 2107), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-97, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 59), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 2907), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(27, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 89), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 50), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 126), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(161, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -50), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 105), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 341), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 53), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(767, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(55, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(529, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(103, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(114, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 201), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(175, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 113), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(70, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 649), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(897, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(84, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(134, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 126), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 931), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-44, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1083), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 2), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 117), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(71, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1029, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 2115), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(23, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(26, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -26), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 111), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 97), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(28, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(473, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(41, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(125, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(164, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-18, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 141), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 9), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-19, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -53), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 85), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(55, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(52, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", -62), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 53), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1215, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 555), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(111, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-45, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 2501), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(2295, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(94, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1295), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 12), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1325, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 183), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 13), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-23, ""), 6);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(315, ""), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 8), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 1363), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(20, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(58, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(124, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 637), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(60, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 315), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(74, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(206, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 1023), 0);
			abbreviationMap.put(StringDecoder.startsWith("", -56), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-65, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 78), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 567), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 94), 0);
			abbreviationMap.put(StringDecoder.startsWith("", -83), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 58), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 0);
			abbreviationMap.put(StringDecoder.startsWith("", -10), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(575, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 225), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(162, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 297), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 25), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(323, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 14), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 3599), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 2145), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(152, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-45, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 4), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 2365), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 80), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(323, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 154), 4);
			abbreviationMap.put(StringDecoder.startsWith("", 48), 4);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(137, ""), 4);
			abbreviationMap.put(StringDecoder.startsWith("", 141), 4);
			abbreviationMap.put(StringDecoder.startsWith("", 114), 4);
			abbreviationMap.put(StringDecoder.startsWith("", 2491), 4);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 4);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(136, ""), 4);
			abbreviationMap.put(StringDecoder.startsWith("", 69), 4);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1475, ""), 4);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(93, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 17), 17);
			abbreviationMap.put(StringDecoder.startsWith("", 189), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-75, ""), 13);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 13);
			abbreviationMap.put(StringDecoder.startsWith("", 2709), 13);
			abbreviationMap.put(StringDecoder.startsWith("", 92), 13);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(5, ""), 13);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1045, ""), 13);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 13);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 13);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 315), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(156, ""), 3);
			abbreviationMap.put(StringDecoder.startsWith("", -64), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(147, ""), 3);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(931, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(67, ""), 3);
			abbreviationMap.put(StringDecoder.startsWith("", -32), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 13);
			abbreviationMap.put(StringDecoder.startsWith("", 105), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-74, ""), 10);
			abbreviationMap.put(StringDecoder.startsWith("", 12), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 81), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 95), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(105, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 689), 2);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(218, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 170), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-25, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(181, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 18), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 56), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(3, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 37), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 777), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 23), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(15, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1127, ""), 10);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(108, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 95), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", -87), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(2961, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(20, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(46, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 2961), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 55), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(74, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-18, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", -8), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 1505), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(1431, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 14);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(223, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(665, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 47), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 6);
			abbreviationMap.put(StringDecoder.startsWith("", 105), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 6), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 315), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(194, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(111, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-36, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(58, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 32), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(215, ""), 18);
			abbreviationMap.put(StringDecoder.startsWith("", 121), 18);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(22, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(55, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-30, ""), 18);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(48, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-93, ""), 4);
			abbreviationMap.put(StringDecoder.startsWith("", 109), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(767, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(6, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(4, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 1155), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 120), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 3), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(529, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(9, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(-57, ""), 0);
			abbreviationMap.put(IntKeyDecoder.lastIndexOf(186, ""), 0);
			abbreviationMap.put(StringDecoder.startsWith("", 5), 0);
		} catch (ScanException ignored) {
		}
	}

    private static boolean globalFlag;
    private float minFocusDistance;
    private int scanHeight;
    private int surfaceWidth;
    private int surfaceHeight;
    private float focusDistance;
    private float frameScale;
    private int focusAreaSize;
    public Boolean autoFocusSupported = null;
    public Boolean manualSensorCapability = null;
    public Rect activeArrayRect = null;
    public Boolean focusLocked = false;
    public Boolean exposureLocked = false;
    public Boolean stabilizationEnabled = false;
    public Range<Integer> sensorSensitivityRange = null;
    private boolean ready = false;
    private HashMap<String, Point> pointMap = new HashMap<>();
    private int distanceIndex = 0;
    // Focus distances cycled through in the Normal mode
    private final float[] normalFocusDistances = {0.1F, 0.01F, 0.2F, 0.08F, 0.13F, 0.04F, 0.17F};
    // Focus distances cycled through in the WideRange mode
    private final float[] wideRangeFocusDistances = {0.2F, 0.01F, 0.4F, 0.04F, 0.37F, 0.08F, 0.33F, 0.12F, 0.29F, 0.15F, 0.26F, 0.18F, 0.23F};
    private long lastZxingScanTime = 0L;
    private Boolean restrictedDevice = null;
    private volatile boolean released = false;

    public CameraBarcodeScanner() {
        Log.d(StringDecoder.startsWith("", 55), StringDecoder.startsWith("", 805) + Build.MODEL);
    }

    public static CameraCaptureSession.CaptureCallback getCaptureCallback(CameraBarcodeScanner scanner) {
        return scanner.captureCallback;
    }

    private final String getBackCameraId() {
        if (cameraId == null) {
            CameraManager manager = getCameraManager();
            if (manager == null) {
                return null;
            }
            try {
                // Enumerate camera IDs and characteristics
                for (String id : manager.getCameraIdList()) {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                    // Select back-facing camera
                    if (characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == CameraMetadata.LENS_FACING_BACK) {
                        cameraId = id;
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
                return null;
            }
        }
        return cameraId;
    }
    private final Size computeCaptureSize() {
        // Compute preview size if not already set
        if (captureSize == null) {
            String id = getBackCameraId();
            if (id == null) {
                return null;
            }
            try {
                // Enumerate output sizes for preview
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size largestSize = selectLargestSize(map.getOutputSizes(ImageReader.class));
                Log.d(IntKeyDecoder.lastIndexOf(1323, ""), StringDecoder.startsWith("", -1) + largestSize);

                sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
                Log.d(IntKeyDecoder.lastIndexOf(32, ""), IntKeyDecoder.lastIndexOf(-27, "") + sensorOrientation);

                // Set capture size according to orientation
                if (((readDisplayRotation() != Surface.ROTATION_0 && readDisplayRotation() != Surface.ROTATION_180) || (sensorOrientation != 0 && sensorOrientation != 180)) && ((readDisplayRotation() != Surface.ROTATION_90 && readDisplayRotation() != Surface.ROTATION_270) || (sensorOrientation != 90 && sensorOrientation != 270))) {
                    captureSize = new Size(largestSize.getHeight(), largestSize.getWidth());
                } else {
                    captureSize = largestSize;
                }
                Log.d(IntKeyDecoder.lastIndexOf(183, ""), StringDecoder.startsWith("", 323) + captureSize);
            } catch (CameraAccessException e) {
                e.printStackTrace();
                return null;
            }
        }
        return captureSize;
    }

    public static long getLastZxingScanTime(CameraBarcodeScanner scanner) {
        return scanner.lastZxingScanTime;
    }

    public static int subtractScanHeight(CameraBarcodeScanner scanner, int amount) {
        try {
            scanner.scanHeight -= amount;
            return scanner.scanHeight;
        } catch (ScanException e) {
            return 0;
        }
    }

    public static boolean setClosing(CameraBarcodeScanner scanner, boolean closing) {
        try {
            scanner.closing = closing;
            return scanner.closing;
        } catch (ScanException e) {
            return false;
        }
    }

    public static Size getPreviewSize(CameraBarcodeScanner scanner) {
        return scanner.previewSize;
    }

    public static boolean isReady(CameraBarcodeScanner scanner) {
        return scanner.ready;
    }

    public static void runPrecaptureSequence(CameraBarcodeScanner scanner) {
        scanner.triggerPrecapture();
    }

    private final void onCaptureResult(CaptureResult result) {
        try {
            updateRepeatingRequest(result);
        } catch (ScanException e) {
        }
    }

    private final void updateRepeatingRequest(CaptureResult result) {
        // Guard: all required resources must be initialised before setting repeating request
        if (surfaceView == null || cameraDevice == null || mBackgroundThread == null
                || mBackgroundThread.getSurfaceTexture() == null || closing || released) {
            return;
        }
        try {
            // Apply flash setting if not restricted
            if (!isRestrictedCameraList() && !isRestrictedFocusTriggerList()) {
                setFlashSetting();
            }

            // Apply AF mode
            applyFocusMode(result);

            // Start repeating request
            if (closing || released) {
                return;
            }
            // An autofocus start goes out in one request; the repeating request keeps the trigger idle.
            if (Integer.valueOf(CaptureRequest.CONTROL_AF_TRIGGER_START).equals(previewRequestBuilder.get(CaptureRequest.CONTROL_AF_TRIGGER))) {
                captureSession.capture(previewRequestBuilder.build(), captureCallback, mBackgroundThread.getHandler());
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            }
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, mBackgroundThread.getHandler());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CameraCaptureSession getCaptureSession(CameraBarcodeScanner scanner) {
        return scanner.captureSession;
    }

    private final void resetFlash() {
        setFlashSetting();
    }

    /** Returns {@code true} if GS1-128 or any GS1 DataBar variant is in the active symbology list. */
    private final boolean hasGs1Symbology() {
        if (symbologies == null) {
            return false;
        }
        for (AsBarcode.Symbogogie s : symbologies) {
            if (s == AsBarcode.Symbogogie.GS1128
                    || s == AsBarcode.Symbogogie.GS1DataBar
                    || s == AsBarcode.Symbogogie.GS1DataBarEx
                    || s == AsBarcode.Symbogogie.GS1DataBarExStacked
                    || s == AsBarcode.Symbogogie.GS1DataBarLimited
                    || s == AsBarcode.Symbogogie.GS1DataBarLimitedCCA
                    || s == AsBarcode.Symbogogie.GS1DataBarStacked
                    || s == AsBarcode.Symbogogie.GS1DataBarStackedCCA) {
                return true;
            }
        }
        return false;
    }

    /** Returns {@code true} if Aztec, DataMatrix, MaxiCode, QR Code or PDF417 is in the active symbology list. */
    private final boolean hasTwoDSymbology() {
        try {
            if (symbologies != null) {
                for (AsBarcode.Symbogogie s : symbologies) {
                    if (s == AsBarcode.Symbogogie.Aztec
                            || s == AsBarcode.Symbogogie.DataMatrix
                            || s == AsBarcode.Symbogogie.MaxiCode
                            || s == AsBarcode.Symbogogie.QRCode
                            || s == AsBarcode.Symbogogie.PDF417) {
                        return true;
                    }
                }
            }
        } catch (ScanException e) {
        }
        return false;
    }

    /**
     * Joins the map's keys and values into one string.
     */
    private static <K, V> String mapToString(Map<K, V> map) {
        if (map == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("");
        for (Object obj : map.keySet()) {
            if (sb.length() > 0) {
                sb.append(IntKeyDecoder.lastIndexOf(-52, ""));
            }
            sb.append(obj);
            sb.append("").append(map.get(obj));
        }
        sb.append("");
        return sb.toString();
    }

    /**
     * Creates the preview request and the capture session on the preview surface.
     */
    private final void startCaptureSession() {
        try {
            captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            SurfaceTexture surfaceTexture = mBackgroundThread.getSurfaceTexture();
            assert surfaceTexture != null;
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            List<Surface> surfaces = new ArrayList<>();
            Surface surface = new Surface(surfaceTexture);
            surfaces.add(surface);
            captureRequestBuilder.addTarget(surface);
            captureState = 0;
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {

                /**
                 * Called when capture session is configured
                 * @param session positive status and data
                 */
                @Override
                public void onConfigured(CameraCaptureSession session) {

                    Log.d(IntKeyDecoder.lastIndexOf(3969, ""), IntKeyDecoder.lastIndexOf(-57, ""));

                    // Save the session
                    setCaptureSession(CameraBarcodeScanner.this, session);

                    // Skip while the camera is closing
                    if (!isClosing(CameraBarcodeScanner.this)) {

                        // Clear released state
                        setReleased(CameraBarcodeScanner.this, false);

                        // Continuous picture autofocus
                        getRequestBuilder(CameraBarcodeScanner.this).set(CaptureRequest.CONTROL_AF_MODE,CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                        getRequestBuilder(CameraBarcodeScanner.this).build();

                        try {
                            // Build request
                            getCaptureSession(CameraBarcodeScanner.this).setRepeatingRequest(getRequestBuilder(CameraBarcodeScanner.this).build(),
                                    getCaptureCallback(CameraBarcodeScanner.this), getBackgroundThread(CameraBarcodeScanner.this).getHandler());
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }

                        setPreviewStartTime(CameraBarcodeScanner.this, System.currentTimeMillis());
                    }
                }

                /**
                 * Called when configuration of capture session is failed
                 * @param session failed status
                 */
                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.d(StringDecoder.startsWith("", 152), StringDecoder.startsWith("", 3));
                    setCaptureSession(CameraBarcodeScanner.this, session);
                    final Context context = getContext();
                    if(context != null) {
                        try {
                            Toast.makeText(context, StringDecoder.startsWith("", 53), Toast.LENGTH_SHORT).show();
                        } catch(java.lang.RuntimeException re) {
                            re.printStackTrace();
                        }
                    }
                }
            }, mBackgroundThread.getHandler());
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the current {@code targetDistanceType} to the preview {@link CaptureRequest}
     * and updates {@code captureState}.
     * <p>
     * Cycles through fixed focus distances in the {@code TargetDistanceType_Normal} /
     * {@code TargetDistanceType_WideRange} modes and triggers autofocus in the
     * {@code TargetDistanceType_Auto} / {@code TargetDistanceType_CenterAuto} modes unless
     * it is inactive, scanning or already locked.
     * </p>
     *
     * @param result latest {@link CaptureResult}; may be {@code null}
     */
    private final void applyFocusMode(CaptureResult result) {
        try {
            if (closing || released) {
                return;
            }
            if (targetDistanceType == AsBarcode.TargetDistanceType.TargetDistanceType_Manual) {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
                previewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, focusDistance * minFocusDistance);
            } else if (targetDistanceType == AsBarcode.TargetDistanceType.TargetDistanceType_Normal) {
                if (distanceIndex + 1 > normalFocusDistances.length) {
                    distanceIndex = 0;
                }
                focusDistance = 1.0f / normalFocusDistances[distanceIndex];
                distanceIndex++;
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
                previewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, focusDistance);
            } else if (targetDistanceType != AsBarcode.TargetDistanceType.TargetDistanceType_WideRange) {
                if (targetDistanceType == AsBarcode.TargetDistanceType.TargetDistanceType_Auto) {
                    Integer afState = (result != null) ? result.get(CaptureResult.CONTROL_AF_STATE) : null;
                    // Trigger AF unless it is inactive, scanning or locked
                    if (afState == null || (afState.intValue() != CaptureResult.CONTROL_AF_STATE_INACTIVE
                            && afState.intValue() != CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN
                            && afState.intValue() != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)) {
                        // Set focus point
                        if (maxAfRegions > 0 && activeArrayRect != null) {
                            MeteringRectangle[] focusRect = new MeteringRectangle[1];
                            int halfWidth = surfaceWidth / 2;
                            int halfHeight = surfaceHeight / 2;
                            int halfArrayWidth = activeArrayRect.width() / 2;
                            int halfArrayHeight = activeArrayRect.height() / 2;
                            int displayX = (readScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) ? focusPointer.getY() : focusPointer.getX();
                            int displayY = (readScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) ? focusPointer.getX() : focusPointer.getY();
                            int displayRight = focusAreaSize + displayX;
                            int displayBottom = focusAreaSize + displayY;
                            int left;
                            int top;
                            int right;
                            int bottom;
                            boolean axesAligned = ((readDisplayRotation() == Surface.ROTATION_0 || readDisplayRotation() == Surface.ROTATION_180) && (sensorOrientation == 0 || sensorOrientation == 180))
                                    || ((readDisplayRotation() == Surface.ROTATION_90 || readDisplayRotation() == Surface.ROTATION_270) && (sensorOrientation == 90 || sensorOrientation == 270));
                            if (axesAligned) {
                                left = Math.round((displayX - (float) halfWidth) / surfaceWidth * activeArrayRect.width()) + halfArrayWidth;
                                top = Math.round((displayY - (float) halfHeight) / surfaceHeight * activeArrayRect.height()) + halfArrayHeight;
                                right = halfArrayWidth + Math.round((displayRight - (float) halfWidth) / surfaceWidth * activeArrayRect.width());
                                bottom = Math.round((displayBottom - (float) halfHeight) / surfaceHeight * activeArrayRect.height());
                            } else {
                                left = Math.round((displayY - (float) halfHeight) / surfaceHeight * activeArrayRect.width()) + halfArrayWidth;
                                top = Math.round((displayX - (float) halfWidth) / surfaceWidth * activeArrayRect.height()) + halfArrayHeight;
                                right = halfArrayWidth + Math.round((displayBottom - (float) halfHeight) / surfaceHeight * activeArrayRect.width());
                                bottom = Math.round((displayRight - (float) halfWidth) / surfaceWidth * activeArrayRect.height());
                            }
                            Rect afRect = new Rect(left, top, right, halfArrayHeight + bottom);
                            focusRect[0] = new MeteringRectangle(afRect, 999);
                            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, focusRect);
                        }
                        if (isRestrictedCameraList() || isRestrictedLegacyDevice()) {
                            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                        }
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                    }
                    captureState = 1;
                    return;
                }
                if (targetDistanceType == AsBarcode.TargetDistanceType.TargetDistanceType_CenterAuto) {
                    Integer afState = (result != null) ? result.get(CaptureResult.CONTROL_AF_STATE) : null;
                    // Trigger AF unless it is inactive, scanning or locked
                    if (afState == null || (afState.intValue() != CaptureResult.CONTROL_AF_STATE_INACTIVE
                            && afState.intValue() != CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN
                            && afState.intValue() != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)) {
                        if (isRestrictedCameraList() || isRestrictedLegacyDevice()) {
                            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                        }
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                    }
                    captureState = 1;
                    return;
                }
                if (targetDistanceType == AsBarcode.TargetDistanceType.TargetDistanceType_PerfectAuto) {
                    // Set focus point
                    MeteringRectangle[] focusRect = new MeteringRectangle[1];
                    int y = focusPointer.getY();
                    int displayWidth = surfaceView.getWidth();
                    int areaSize = focusAreaSize;
                    int rectL = displayWidth / 2 - 20;
                    int rectT = areaSize / 2 + y - 20;
                    int rectR = displayWidth / 2 + 20;
                    int rectB = y + areaSize / 2 + 20;
                    Rect afRect = new Rect(rectL, rectT, rectR, rectB);

                    focusRect[0] = new MeteringRectangle(afRect, MeteringRectangle.METERING_WEIGHT_MAX);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, focusRect);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, null);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                } else if (targetDistanceType != AsBarcode.TargetDistanceType.TargetDistanceType_NoControl) {
                    return;
                }
            } else {
                if (distanceIndex + 1 > wideRangeFocusDistances.length) {
                    distanceIndex = 0;
                }
                focusDistance = 1.0f / wideRangeFocusDistances[distanceIndex];
                distanceIndex++;
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
                previewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, focusDistance);
            }
            captureState = 3;
        } catch (ScanException e) {
        }
    }
    private static String displayNameCode93;
    private static String displayNameGs1DatabarLimitedCca;
    public int scanSetting;
    private boolean stateFlag;
    private int stateValue;
    private long lastGs1ResultTime;
    public Boolean firstCachedFlag = null;
    public Boolean secondCachedFlag = null;
    public Boolean thirdCachedFlag = null;
    public Boolean fourthCachedFlag = null;
    public int stateCounter = 0;
    public Boolean firstToggle = false;
    public Boolean secondToggle = false;
    private Hashtable<String, Long> lastReportTimes = new Hashtable<>();
    public Boolean allowMultiple = false;
    public boolean reportBnrEnabled = false;
    private boolean checkCombinedCodes = false;
    private AtomicInteger requestCounter = new AtomicInteger(0);
    private long lastEventTime = 0L;

    private final synchronized int handleResults(HashMap<String, String> scanData, HashMap<String, Point> points, HashMap<String, Boolean> compositeFlags, int type) throws CameraAccessException {
        Log.d(TextDecoder.lastIndexOf(95, ""), StringDecoder.startsWith("", 1953) + CameraBarcodeScanner.mapToString(scanData) + StringDecoder.startsWith("", 2257) + CameraBarcodeScanner.mapToString(points) + StringDecoder.startsWith("", 5) + CameraBarcodeScanner.mapToString(compositeFlags) + TextDecoder.lastIndexOf(64, "") + this.timeoutSeconds + StringDecoder.startsWith("", 675) + this.mDetecting + StringDecoder.startsWith("", 5) + type);
        if (this.mContextRef == null) {
            return 1;
        }
        CertifiedSDKInterface certifiedSDKInterface;
        if (this.timeoutSeconds > 0 && this.mDetecting && System.currentTimeMillis() - this.lastDeliveryTime > this.timeoutSeconds * 1000 && (certifiedSDKInterface = (CertifiedSDKInterface) getContext()) != null) {
            Context context = null;
            HashMap<String, String> noReadData = null;
            try {
                context = getContext();
                noReadData = new HashMap<>();
            } catch (Exception ignored) {
            }
            if (noReadData != null) {
                try {
                    if (this.reportBnrEnabled) {
                        String reportBNRString = context.getResources().getString(R.string.reportBNRString);
                        noReadData.put(reportBNRString, "");
                    } else {
                        noReadData = null;
                    }

                    boolean continueScanResult = certifiedSDKInterface.continueScanWhenReceivedScanData(noReadData, true);

                    if (!continueScanResult) {
                        this.stopScanBarcode();
                    } else {
                        this.lastDeliveryTime = System.currentTimeMillis();
                    }

                    return 0;
                } catch (Exception ignored) {
                    // a failed report goes on with the frame's own scan data
                }
            }
        }
        if (scanData == null || scanData.size() == 0) {
            if (compositeFlags == null) {
                return 1;
            }
        }

        Context context = this.mContextRef.get();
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
        if (displayNameUpcE == null && context != null) {
            displayNameUpcE = context.getResources().getString(R.string.bar_displayName_upc_e);
        }
        if (displayNameAztec == null && context != null) {
            displayNameAztec = context.getResources().getString(R.string.bar_displayName_aztec);
        }
        if (displayNameDataMatrix == null && context != null) {
            displayNameDataMatrix = context.getResources().getString(R.string.bar_displayName_data_matrix);
        }
        if (displayNamePdf417 == null && context != null) {
            displayNamePdf417 = context.getResources().getString(R.string.bar_displayName_pdf417);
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
                for (String scanned : scannedBarcodes) {
                    if (scanData.get(scanned).equals(CameraBarcodeScanner.displayNameIsbn10)) {
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(CameraBarcodeScanner.displayNameEan13) && decoded.length() == 13 && scanned.startsWith(decoded.substring(3, 9))) {
                                this.renameKey(decoded, scanned, CameraBarcodeScanner.displayNameIsbn10);
                                break;
                            }
                        }
                    } else if (scanData.get(scanned).equals(CameraBarcodeScanner.displayNameEan13)) {
                        String isbnStart = scanned.substring(3, 9);
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(CameraBarcodeScanner.displayNameIsbn10) && decoded.length() == 10 && decoded.startsWith(isbnStart)) {
                                scanData.remove(scanned);
                                scanData.put(decoded, CameraBarcodeScanner.displayNameIsbn10);
                                break;
                            }
                        }
                    }
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (compositeFlags != null) {
                this.compositeSeen = false;
                for (Boolean composite : compositeFlags.values()) {
                    if (composite) {
                        this.compositeSeen = true;
                        break;
                    }
                }
                this.lastGs1ResultTime = currentTimeMillis;
            }
            Log.d(StringDecoder.startsWith("", 589), StringDecoder.startsWith("", 1395) + this.compositeSeen + TextDecoder.lastIndexOf(4, "") + this.lastGs1ResultTime);

            HashMap<String, String> reportData = new HashMap<>();
            for (String barcode : scanData.keySet()) {
                String normalizedKey = CameraBarcodeScanner.normalizeKey(barcode);
                if (this.firstSeenTimes.containsKey(normalizedKey)) {
                    long firstSeen = this.firstSeenTimes.get(normalizedKey);
                    if (this.timeoutSeconds != 0 && currentTimeMillis - firstSeen > this.timeoutSeconds * 1000) {
                        this.countsById.put(normalizedKey, 1);
                        this.firstSeenTimes.put(normalizedKey, currentTimeMillis);
                    } else {
                        this.countsById.put(normalizedKey, this.countsById.get(normalizedKey) + 1);
                    }
                    this.laneBitsById.put(normalizedKey, this.laneBitsById.get(normalizedKey) | type);
                } else {
                    this.countsById.put(normalizedKey, 1);
                    this.firstSeenTimes.put(normalizedKey, currentTimeMillis);
                    this.decodedTypes.put(normalizedKey, scanData.get(barcode));
                    this.laneBitsById.put(normalizedKey, type);
                }
                Point point = points.get(barcode);
                if (point != null) {
                    this.pointCache.put(normalizedKey, point);
                }
                if (compositeFlags != null) {
                    this.decodedValues.put(normalizedKey, barcode);
                    this.decodedTypes.put(normalizedKey, scanData.get(barcode));
                }
            }
            Log.d(StringDecoder.startsWith("", 1007), StringDecoder.startsWith("", 69) + CameraBarcodeScanner.mapToString(this.countsById) + StringDecoder.startsWith("", -9) + CameraBarcodeScanner.mapToString(this.firstSeenTimes) + StringDecoder.startsWith("", 110) + CameraBarcodeScanner.mapToString(this.decodedValues) + TextDecoder.lastIndexOf(42, "") + CameraBarcodeScanner.mapToString(this.decodedTypes) + TextDecoder.lastIndexOf(44, "") + CameraBarcodeScanner.mapToString(this.pointCache) + StringDecoder.startsWith("", 5) + CameraBarcodeScanner.mapToString(this.laneBitsById));

            // region FrameInScanWindowFocusAnalysis // Gs1 codes
            String[] trackedKeys = CameraBarcodeScanner.keysToArray(this.countsById);
            if (currentTimeMillis - this.lastGs1ResultTime < 600L) {
                if (this.compositeSeen) {
                    // region ClearFrameDataAndDecodedTypesArrayBesidesGs1
                    for (String trackedKey : trackedKeys) {
                        String codeType = this.decodedTypes.get(trackedKey);
                        if (!CameraBarcodeScanner.displayNameGs1128.equals(codeType) && !CameraBarcodeScanner.displayNameGs1Databar.equals(codeType) && !CameraBarcodeScanner.displayNameGs1DatabarCca.equals(codeType) && !CameraBarcodeScanner.displayNameGs1DatabarStacked.equals(codeType) && !CameraBarcodeScanner.displayNameGs1DatabarLimited.equals(codeType) && !CameraBarcodeScanner.displayNameGs1DatabarEx.equals(codeType) && !CameraBarcodeScanner.displayNameGs1DatabarStackedEx.equals(codeType)) {
                            this.countsById.remove(trackedKey);
                            this.firstSeenTimes.remove(trackedKey);
                            this.decodedValues.remove(trackedKey);
                            this.decodedTypes.remove(trackedKey);
                            this.laneBitsById.remove(trackedKey);
                        }
                    }
                    // endregion

                    String[] remainingKeys = CameraBarcodeScanner.keysToArray(this.countsById);

                    HashMap<String, Integer> gs1Codes = new HashMap<>();
                    // Add Cca codes and Limited codes
                    for (String key : remainingKeys) {
                        String value = this.decodedTypes.get(key);
                        if (displayNameGs1DatabarCca.equals(value) || displayNameGs1DatabarLimited.equals(value)) {
                            gs1Codes.put(key, countsById.get(key));
                        }
                    }

                    // Add other Gs1DataBar codes if needed
                    for (String key : remainingKeys) {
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
                        for (String gs1Key : CameraBarcodeScanner.keysToArray(gs1Codes)) {
                            String codeType = this.decodedTypes.get(gs1Key);
                            if (displayNameGs1DatabarCca.equals(codeType)) {
                                continue;
                            }
                            if (countsById.get(key) > countsById.get(gs1Key)) {
                                gs1Codes.remove(gs1Key);
                                gs1Codes.put(key, countsById.get(key));
                            }
                        }
                    }

                    // if gs1Codes contains only one code and this code is not CCA, add the CCA codes
                    if (gs1Codes.size() == 1) {
                        String[] gs1CodeKeys = CameraBarcodeScanner.keysToArray(gs1Codes);
                        String gs1Type = this.decodedTypes.get(gs1CodeKeys[0]);
                        if (!displayNameGs1DatabarCca.equals(gs1Type)) {
                            for (String key : remainingKeys) {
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
                        String firstKey = gs1CodeKeys[0];
                        String secondKey = gs1CodeKeys[1];

                        String value1 = this.decodedValues.get(firstKey);
                        String value2 = this.decodedValues.get(secondKey);
                        String type1 = this.decodedTypes.get(firstKey);
                        String type2 = this.decodedTypes.get(secondKey);
                        Point point = this.pointCache.get(firstKey);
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
                            Log.d(TextDecoder.lastIndexOf(89, ""), StringDecoder.startsWith("", 141) + firstKey + StringDecoder.startsWith("", -80) + secondKey);
                        } else {
                            if (CameraBarcodeScanner.displayNameGs1DatabarLimitedCca.equals(newType) && this.containsSymbol(AsBarcode.Symbogogie.GS1DataBarLimitedCCA)
                                    || CameraBarcodeScanner.displayNameGs1DatabarStackedCca.equals(newType) && this.containsSymbol(AsBarcode.Symbogogie.GS1DataBarStackedCCA)) {
                                reportData.put(combined, newType);

                                HashMap<String, Point> gs1PointMap = new HashMap<>();

                                gs1PointMap.put(combined, point);
                                this.updatePoints(reportData, gs1PointMap);
                            }
                            this.countsById.clear();
                            this.firstSeenTimes.clear();
                            this.decodedValues.clear();
                            this.decodedTypes.clear();
                            this.pointCache.clear();
                            this.laneBitsById.clear();
                        }
                    }
                } else {
                    // region AnalyzeNotGs1Codes
                    String[] currentKeys = CameraBarcodeScanner.keysToArray(this.countsById);
                    HashMap<String, Point> validPointMap = new HashMap<>();
                    for (String trackedKey : currentKeys) {
                        if (this.countsById.get(trackedKey) >= this.afTriggerCount) {
                            String codeType = this.decodedTypes.get(trackedKey);
                            // EAN-8, ITF and UPC-E count only once both low type bits were seen
                            if (CameraBarcodeScanner.displayNameCode39.equals(codeType) || CameraBarcodeScanner.displayNameCode93.equals(codeType) || CameraBarcodeScanner.displayNameCode128.equals(codeType) || CameraBarcodeScanner.displayNameNw7.equals(codeType) || (CameraBarcodeScanner.displayNameEan8.equals(codeType) && this.laneBitsById.containsKey(trackedKey) && (this.laneBitsById.get(trackedKey) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameEan13.equals(codeType) || CameraBarcodeScanner.displayNameIsbn10.equals(codeType) || CameraBarcodeScanner.displayNameIsbn13.equals(codeType) || (CameraBarcodeScanner.displayNameItf.equals(codeType) && this.laneBitsById.containsKey(trackedKey) && (this.laneBitsById.get(trackedKey) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameUpcA.equals(codeType) || (CameraBarcodeScanner.displayNameUpcE.equals(codeType) && this.laneBitsById.containsKey(trackedKey) && (this.laneBitsById.get(trackedKey) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameAztec.equals(codeType) || CameraBarcodeScanner.displayNameDataMatrix.equals(codeType) || CameraBarcodeScanner.displayNamePdf417.equals(codeType) || CameraBarcodeScanner.displayNameQrCode.equals(codeType) || displayNameGs1128.equals(codeType) || displayNameGs1Databar.equals(codeType) || displayNameGs1DatabarStacked.equals(codeType) || displayNameGs1DatabarLimited.equals(codeType) || displayNameGs1DatabarEx.equals(codeType) || displayNameGs1DatabarStackedEx.equals(codeType)) {
                                String value = this.decodedValues.get(trackedKey);
                                if ((CameraBarcodeScanner.displayNameGs1128.equals(codeType) && !this.containsSymbol(AsBarcode.Symbogogie.Code128)) || CameraBarcodeScanner.displayNameGs1Databar.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarStacked.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarLimited.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarEx.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarStackedEx.equals(codeType)) {
                                    reportData.put(CameraBarcodeScanner.expandKeys((value != null) ? value : trackedKey), this.decodedTypes.get(trackedKey));
                                    validPointMap.put(CameraBarcodeScanner.expandKeys((value != null) ? value : trackedKey), this.pointCache.get(trackedKey));
                                } else if ((CameraBarcodeScanner.displayNameCode128.equals(codeType) || CameraBarcodeScanner.displayNameGs1128.equals(codeType)) && this.containsSymbol(AsBarcode.Symbogogie.Code128)) {
                                    reportData.put(CameraBarcodeScanner.normalizeKey((value != null) ? value : trackedKey), CameraBarcodeScanner.displayNameCode128);
                                    validPointMap.put((value != null) ? value : trackedKey, this.pointCache.get(trackedKey));
                                } else {
                                    reportData.put((value != null) ? value : trackedKey, this.decodedTypes.get(trackedKey));
                                    validPointMap.put((value != null) ? value : trackedKey, this.pointCache.get(trackedKey));
                                }
                                this.countsById.remove(trackedKey);
                                this.firstSeenTimes.remove(trackedKey);
                                this.decodedValues.remove(trackedKey);
                                this.decodedTypes.remove(trackedKey);
                                this.pointCache.remove(trackedKey);
                                this.laneBitsById.remove(trackedKey);
                            }
                        }
                    }
                    if (reportData.size() > 0) {
                        this.updatePoints(reportData, validPointMap);
                        this.countsById.clear();
                        this.firstSeenTimes.clear();
                        this.decodedValues.clear();
                        this.decodedTypes.clear();
                        this.pointCache.clear();
                        this.laneBitsById.clear();
                    }
                }
                // endregion
            } else {
                // region TimeoutAnalysis
                HashMap<String, Point> validPointMap = new HashMap<>();
                for (String trackedKey : trackedKeys) {
                    if (this.countsById.get(trackedKey) >= this.afTriggerCount) {
                        String codeType = this.decodedTypes.get(trackedKey);
                        if (CameraBarcodeScanner.displayNameCode39.equals(codeType) || CameraBarcodeScanner.displayNameCode93.equals(codeType) || CameraBarcodeScanner.displayNameCode128.equals(codeType) || CameraBarcodeScanner.displayNameNw7.equals(codeType) || (CameraBarcodeScanner.displayNameEan8.equals(codeType) && this.laneBitsById.containsKey(trackedKey) && (this.laneBitsById.get(trackedKey) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameEan13.equals(codeType) || CameraBarcodeScanner.displayNameIsbn10.equals(codeType) || CameraBarcodeScanner.displayNameIsbn13.equals(codeType) || (CameraBarcodeScanner.displayNameItf.equals(codeType) && this.laneBitsById.containsKey(trackedKey) && (this.laneBitsById.get(trackedKey) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameUpcA.equals(codeType) || (CameraBarcodeScanner.displayNameUpcE.equals(codeType) && this.laneBitsById.containsKey(trackedKey) && (this.laneBitsById.get(trackedKey) & 0x3) == 0x3) || CameraBarcodeScanner.displayNameAztec.equals(codeType) || CameraBarcodeScanner.displayNameDataMatrix.equals(codeType) || CameraBarcodeScanner.displayNamePdf417.equals(codeType) || CameraBarcodeScanner.displayNameQrCode.equals(codeType) || displayNameGs1128.equals(codeType) || displayNameGs1DatabarEx.equals(codeType) || displayNameGs1DatabarStackedEx.equals(codeType)) {
                            String value = this.decodedValues.get(trackedKey);
                            if ((CameraBarcodeScanner.displayNameGs1128.equals(codeType) && !this.containsSymbol(AsBarcode.Symbogogie.Code128)) || displayNameGs1DatabarEx.equals(codeType) || displayNameGs1DatabarStackedEx.equals(codeType)) {
                                reportData.put(CameraBarcodeScanner.expandKeys((value != null) ? value : trackedKey), codeType);
                                validPointMap.put(CameraBarcodeScanner.expandKeys((value != null) ? value : trackedKey), this.pointCache.get(trackedKey));
                            } else if ((CameraBarcodeScanner.displayNameCode128.equals(codeType) || CameraBarcodeScanner.displayNameGs1128.equals(codeType)) && this.containsSymbol(AsBarcode.Symbogogie.Code128)) {
                                reportData.put(CameraBarcodeScanner.normalizeKey((value != null) ? value : trackedKey), CameraBarcodeScanner.displayNameCode128);
                                validPointMap.put((value != null) ? value : trackedKey, this.pointCache.get(trackedKey));
                            } else {
                                reportData.put((value != null) ? value : trackedKey, codeType);
                                validPointMap.put((value != null) ? value : trackedKey, this.pointCache.get(trackedKey));
                            }
                            this.countsById.remove(trackedKey);
                            this.firstSeenTimes.remove(trackedKey);
                            this.decodedValues.remove(trackedKey);
                            this.decodedTypes.remove(trackedKey);
                            this.pointCache.remove(trackedKey);
                            this.laneBitsById.remove(trackedKey);
                            continue;
                        }
                    }
                    if (currentTimeMillis - this.firstSeenTimes.get(trackedKey) <= this.timeoutSeconds * 1000) {
                        continue;
                    }
                    this.countsById.remove(trackedKey);
                    this.firstSeenTimes.remove(trackedKey);
                    this.decodedValues.remove(trackedKey);
                    this.decodedTypes.remove(trackedKey);
                    this.pointCache.remove(trackedKey);
                    this.laneBitsById.remove(trackedKey);
                }
                if (reportData.size() > 0) {
                    this.updatePoints(reportData, validPointMap);
                }
                // endregion
            }
            if (reportData.size() > 0) {
                for (String reported : CameraBarcodeScanner.keysToArray(reportData)) {
                    if (this.lastReportTimes.containsKey(reported) && currentTimeMillis - this.lastReportTimes.get(reported) < this.frameCount) {
                        reportData.remove(reported);
                    } else {
                        this.lastReportTimes.put(reported, currentTimeMillis);
                    }
                }
                if (reportData.size() > 0 && (certifiedSDKInterface = (CertifiedSDKInterface) this.getContext()) != null) {
                    if (!certifiedSDKInterface.continueScanWhenReceivedScanData(reportData, false)) {
                        this.stopScanBarcode();
                        return 2;
                    }
                    this.lastDeliveryTime = System.currentTimeMillis();
                    return 1;
                }
            }
            result = 0;
        } else {
            // normal codes
            if (this.decodedTypes.size() > 0) {
                String[] scannedBarcodes = scanData.keySet().toArray(new String[scanData.size()]);
                String[] decodedKeys = this.decodedTypes.keySet().toArray(new String[this.decodedTypes.size()]);
                for (String scanned : scannedBarcodes) {
                    if (scanData.get(scanned).equals(CameraBarcodeScanner.displayNameIsbn10)) {
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(CameraBarcodeScanner.displayNameEan13)) {
                                if (decoded.length() == 13 && scanned.startsWith(decoded.substring(3, 9))) {
                                    this.renameKey(decoded, scanned, CameraBarcodeScanner.displayNameIsbn10);
                                    break;
                                }
                            }
                        }
                    } else if (scanData.get(scanned).equals(CameraBarcodeScanner.displayNameEan13)) {
                        String isbnStart = scanned.substring(3, 9);
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(CameraBarcodeScanner.displayNameIsbn10)) {
                                if (decoded.length() == 10 && decoded.startsWith(isbnStart)) {
                                    scanData.remove(scanned);
                                    scanData.put(decoded, CameraBarcodeScanner.displayNameIsbn10);
                                    break;
                                }
                            }
                        }
                    } else if (scanData.get(scanned).equals(displayNameGs1Databar)) {
                        String barcode1Normalized = scanned.replace("", "").replace("", "");
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(displayNameGs1DatabarStacked)) {
                                String decodedNormalized = decoded.replace("", "").replace("", "");

                                if (barcode1Normalized.equals(decodedNormalized) || barcode1Normalized.contains(decodedNormalized.trim())) {
                                    // replace stacked with databar
                                    renameKey(decoded, scanned, displayNameGs1Databar);
                                    break;
                                }
                            }
                        }
                    } else if (scanData.get(scanned).equals(displayNameGs1DatabarStacked)) {
                        String barcodeNormalized = scanned.replace("", "").replace("", "");
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(displayNameGs1Databar)) {
                                String decodedNormalized = decoded.replace("", "").replace("", "");

                                if (barcodeNormalized.equals(decodedNormalized)) {
                                    scanData.remove(scanned);
                                    scanData.put(decoded, displayNameGs1Databar);
                                    break;
                                } else if (decodedNormalized.contains(barcodeNormalized.trim())) {
                                    scanData.remove(scanned);
                                    scanData.put(decoded, displayNameGs1Databar);
                                    break;
                                }
                            }
                        }
                    } else if (scanData.get(scanned).equals(displayNameGs1DatabarEx)) {
                        String barcodeNormalized = scanned.replace("", "").replace("", "");
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(displayNameGs1DatabarStackedEx)) {
                                String decodedNormalized = decoded.replace("", "").replace("", "");
                                if (barcodeNormalized.equals(decodedNormalized)) {
                                    renameKey(decoded, scanned, displayNameGs1DatabarEx);
                                    break;
                                }
                            }
                        }
                    } else if (scanData.get(scanned).equals(displayNameGs1DatabarStackedEx)) {
                        String barcodeNormalized = scanned.replace("", "").replace("", "");
                        for (String decoded : decodedKeys) {
                            if (this.decodedTypes.get(decoded).equals(displayNameGs1DatabarEx)) {
                                String decodedNormalized = decoded.replace("", "").replace("", "");

                                if (barcodeNormalized.equals(decodedNormalized)) {
                                    scanData.remove(scanned);
                                    scanData.put(decoded, displayNameGs1DatabarEx);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            HashMap<String, String> reportData = new HashMap<>();
            for (String barcode : scanData.keySet()) {
                String normalizedKey = CameraBarcodeScanner.normalizeKey(barcode);
                if (this.timeoutSeconds > 0 && this.firstSeenTimes.containsKey(normalizedKey) && currentTimeMillis - this.firstSeenTimes.get(normalizedKey) > this.timeoutSeconds * 1000) {
                    this.countsById.remove(normalizedKey);
                    this.firstSeenTimes.remove(normalizedKey);
                    this.decodedValues.remove(normalizedKey);
                    this.decodedTypes.remove(normalizedKey);
                    this.pointCache.remove(normalizedKey);
                    this.laneBitsById.remove(normalizedKey);
                }
                if (this.firstSeenTimes.containsKey(normalizedKey)) {
                    long lastSeen = this.firstSeenTimes.get(normalizedKey);
                    if (this.timeoutSeconds == 0 || currentTimeMillis - lastSeen <= this.timeoutSeconds * 1000) {
                        this.countsById.put(normalizedKey, this.countsById.get(normalizedKey) + 1);
                    } else {
                        this.countsById.put(normalizedKey, 1);
                    }
                    this.firstSeenTimes.put(normalizedKey, currentTimeMillis);
                    this.laneBitsById.put(normalizedKey, this.laneBitsById.get(normalizedKey) | type);
                } else {
                    this.countsById.put(normalizedKey, 1);
                    this.firstSeenTimes.put(normalizedKey, currentTimeMillis);
                    this.decodedTypes.put(normalizedKey, scanData.get(barcode));
                    this.pointCache.put(normalizedKey, points.get(barcode));
                    this.laneBitsById.put(normalizedKey, type);
                }
                if (compositeFlags != null) {
                    this.decodedValues.put(normalizedKey, barcode);
                    this.decodedTypes.put(normalizedKey, scanData.get(barcode));
                }
            }
            Log.d(TextDecoder.lastIndexOf(6, ""), TextDecoder.lastIndexOf(-19, "") + CameraBarcodeScanner.mapToString(this.countsById) + StringDecoder.startsWith("", 3) + CameraBarcodeScanner.mapToString(this.firstSeenTimes) + TextDecoder.lastIndexOf(40, "") + CameraBarcodeScanner.mapToString(this.decodedValues) + StringDecoder.startsWith("", -107) + CameraBarcodeScanner.mapToString(this.decodedTypes) + StringDecoder.startsWith("", 495) + CameraBarcodeScanner.mapToString(this.pointCache) + StringDecoder.startsWith("", -22) + CameraBarcodeScanner.mapToString(this.laneBitsById));

            HashMap<String, Long> candidateTimes = new HashMap<>();
            HashMap<String, Integer> candidateCounts = new HashMap<>();
            HashMap<String, Point> validPointMap = new HashMap<>();
            // region Check and Add To FrameData
            for (String key : CameraBarcodeScanner.keysToArray(this.countsById)) {
                String normalizedKey = CameraBarcodeScanner.normalizeKey(key);
                if (this.countsById.get(normalizedKey) >= this.afTriggerCount) {
                    String codeType = this.decodedTypes.get(normalizedKey);
                    // EAN-8, ITF and UPC-E count only once both low type bits were seen
                    if (!CameraBarcodeScanner.displayNameEan8.equals(codeType) && !CameraBarcodeScanner.displayNameItf.equals(codeType) && !CameraBarcodeScanner.displayNameUpcE.equals(codeType)
                            || this.laneBitsById.containsKey(normalizedKey) && (this.laneBitsById.get(normalizedKey) & 0x3) == 0x3) {
                        String value = this.decodedValues.get(normalizedKey);
                        if ((CameraBarcodeScanner.displayNameGs1128.equals(codeType) && !this.containsSymbol(AsBarcode.Symbogogie.Code128)) || CameraBarcodeScanner.displayNameGs1Databar.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarStacked.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarLimited.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarEx.equals(codeType) || CameraBarcodeScanner.displayNameGs1DatabarStackedEx.equals(codeType)) {
                            reportData.put(CameraBarcodeScanner.expandKeys((value != null) ? value : normalizedKey), this.decodedTypes.get(normalizedKey));
                            validPointMap.put(CameraBarcodeScanner.expandKeys((value != null) ? value : normalizedKey), this.pointCache.get(normalizedKey));
                        } else if ((CameraBarcodeScanner.displayNameCode128.equals(codeType) || CameraBarcodeScanner.displayNameGs1128.equals(codeType)) && this.containsSymbol(AsBarcode.Symbogogie.Code128)) {
                            reportData.put(CameraBarcodeScanner.normalizeKey((value != null) ? value : normalizedKey), CameraBarcodeScanner.displayNameCode128);
                            validPointMap.put((value != null) ? value : normalizedKey, this.pointCache.get(normalizedKey));
                        } else {
                            reportData.put((value != null) ? value : normalizedKey, this.decodedTypes.get(normalizedKey));
                            validPointMap.put((value != null) ? value : normalizedKey, this.pointCache.get(normalizedKey));
                        }
                        candidateCounts.put(normalizedKey, countsById.get(normalizedKey));
                        candidateTimes.put(normalizedKey, this.firstSeenTimes.get(normalizedKey));
                    }
                }
            }
            // endregion

            // region Sort And Clear FrameData
            if ((!this.allowMultiple && reportData.size() > 0) || (this.allowMultiple && reportData.size() >= 2)) {
                this.updatePoints(reportData, validPointMap);
                String[] sortedKeys = CameraBarcodeScanner.keysToArray(reportData);
                Arrays.sort(sortedKeys, (key1, key2) -> compareScanKeys(candidateCounts, candidateTimes, key1, key2));
                for (int i = (this.allowMultiple ? 2 : 1); i < sortedKeys.length; ++i) {
                    reportData.remove(sortedKeys[i]);
                }
            } else {
                reportData.clear();
            }
            // endregion
            if (this.allowMultiple) {
                for (String barcode : CameraBarcodeScanner.keysToArray(reportData)) {
                    String normalizedKey = CameraBarcodeScanner.normalizeKey(barcode);
                    if (this.getBarcodePosition(normalizedKey) == null) {
                        Log.d(StringDecoder.startsWith("", 6), TextDecoder.lastIndexOf(6, "") + normalizedKey);
                        reportData.remove(barcode);
                    }
                }
            }
            if (reportData.size() > 0) {
                for (String reported : CameraBarcodeScanner.keysToArray(reportData)) {
                    String normalizedKey = CameraBarcodeScanner.normalizeKey(reported);
                    if (this.lastReportTimes.containsKey(normalizedKey) && currentTimeMillis - this.lastReportTimes.get(normalizedKey) < this.frameCount) {
                        Log.d(StringDecoder.startsWith("", 6), StringDecoder.startsWith("", 9) + normalizedKey);
                        reportData.remove(reported);
                        this.countsById.remove(normalizedKey);
                        this.firstSeenTimes.remove(normalizedKey);
                        this.decodedValues.remove(normalizedKey);
                        this.decodedTypes.remove(normalizedKey);
                        this.pointCache.remove(normalizedKey);
                        this.laneBitsById.remove(normalizedKey);
                    } else {
                        this.lastReportTimes.put(normalizedKey, currentTimeMillis);
                    }
                }
                if ((!this.allowMultiple && reportData.size() == 1) || (this.allowMultiple && reportData.size() == 2)) {
                    Log.d(StringDecoder.startsWith("", 90), StringDecoder.startsWith("", 5) + CameraBarcodeScanner.mapToString(reportData));
                    for (String reportedKey : CameraBarcodeScanner.keysToArray(reportData)) {
                        reportedKey = CameraBarcodeScanner.normalizeKey(reportedKey);
                        this.countsById.remove(reportedKey);
                        this.firstSeenTimes.remove(reportedKey);
                        this.decodedValues.remove(reportedKey);
                        this.decodedTypes.remove(reportedKey);
                        this.pointCache.remove(reportedKey);
                        this.laneBitsById.remove(reportedKey);
                    }
                    CertifiedSDKInterface certifiedSDKInterface2 = (CertifiedSDKInterface) this.getContext();
                    if (certifiedSDKInterface2 != null) {
                        if (!certifiedSDKInterface2.continueScanWhenReceivedScanData(reportData, false)) {
                            this.stopScanBarcode();
                            result = 2;
                        } else {
                            this.lastDeliveryTime = System.currentTimeMillis();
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
                String normalizedKey = CameraBarcodeScanner.normalizeKey(key);
                if (this.timeoutSeconds > 0) {
                    if (currentTimeMillis - this.firstSeenTimes.get(normalizedKey) <= this.timeoutSeconds * 1000) {
                        continue;
                    }
                    this.countsById.remove(normalizedKey);
                    this.firstSeenTimes.remove(normalizedKey);
                    this.decodedValues.remove(normalizedKey);
                    this.decodedTypes.remove(normalizedKey);
                    this.pointCache.remove(normalizedKey);
                } else {
                    if (currentTimeMillis - this.firstSeenTimes.get(normalizedKey) <= 2400L) {
                        continue;
                    }
                    this.countsById.remove(normalizedKey);
                    this.firstSeenTimes.remove(normalizedKey);
                    this.decodedValues.remove(normalizedKey);
                    this.decodedTypes.remove(normalizedKey);
                    this.pointCache.remove(normalizedKey);
                }
                this.laneBitsById.remove(normalizedKey);
            }
            // endregion
        }
        return result;
    }
    private List<String> barcodeTexts;
    private int scanWidth;
    public Integer cachedRotation;
    public Integer cachedOrientation;
    private int offscreenWidth;
    public Boolean backwardCompatibleCapability = null;
    public Boolean manualTorchSupported = null;
    public Boolean aeEnabled = null;
    public Boolean highSpeedVideoCapability = null;
    public Boolean hasFlash = null;
    public Boolean aeAutoFlash = false;
    public Boolean aeAlwaysFlash = false;
    public Boolean aeAutoFlashRedeye = false;
    public Boolean aeExternalFlash = false;
    public float[] apertures = null;
    private byte configCycle = 0;
    private float lightLevel = 0.0F;
    private long lastGs1ScanTime = 0L;
    private Lock cameraLock = new ReentrantLock();

    public static PreviewFrameThread getBackgroundThread(CameraBarcodeScanner scanner) {
        return scanner.mBackgroundThread;
    }

    private static String normalizeKey(String s) {
        try {
            return s.replace("", "").replace("", "");
        } catch(ScanException ignored){ return null; }
    }

    public static long getLastNativeScanTime(CameraBarcodeScanner scanner) {
        return scanner.lastNativeScanTime;
    }

    public static int getScanHeight(CameraBarcodeScanner scanner) {
        return scanner.scanHeight;
    }

    public static int setOffscreenWidth(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.offscreenWidth = value;
            return value;
        } catch(ScanException ignored){ return 0; }
    }

    private static Rect toAndroidRect(org.opencv.core.Rect r) {
        try {
            return new Rect(r.x, r.y, r.x + r.width, r.y + r.height);
        } catch(ScanException ignored){ return null; }
    }

    // Prefers a 4:3 size no wider than 1080, else falls back to the last one.
    private static Size chooseVideoSize(Size[] sizes) {
        for (Size s : sizes)
            if (s.getWidth() == s.getHeight() * 4 / 3 && s.getWidth() <= 1080)
                return s;
        return sizes[sizes.length - 1];
    }

    private void startNativeScan(RawImage image, int rotation) {
        Log.d(StringDecoder.startsWith("", 77), IntKeyDecoder.lastIndexOf(1395, ""));
        AtomicInteger counter = this.mNativeScansInFlight;
        if (counter != null) {
            image.addRef();
            NativeScanTask task = new NativeScanTask();
            task.frame = image;
            task.retryCount = rotation;
            task.scansInFlight = counter;
            task.startTime = System.currentTimeMillis();
            counter.incrementAndGet();
            task.execute();
        }
    }

    public static void scheduleCaptureCheckSafely(CameraBarcodeScanner scanner, CaptureResult captureResult) {
        try {
            scanner.scheduleCaptureCheck(captureResult);
        } catch(ScanException ignored){}
    }

    public static String getExpandedKeys(String value) {
        return CameraBarcodeScanner.expandKeys(value);
    }

    private void scheduleCaptureCheck(CaptureResult result) {
        captureState = -1;
        if (targetDistanceType != AsBarcode.TargetDistanceType.TargetDistanceType_Manual
                && targetDistanceType != AsBarcode.TargetDistanceType.TargetDistanceType_Normal
                && targetDistanceType != AsBarcode.TargetDistanceType.TargetDistanceType_WideRange) {
            if (isRestrictedFocusTriggerList()) {
                mainHandler.postDelayed(() -> processPartialResult(result), 120L);
                return;
            }
            if (isRestrictedCameraList()) {
                mainHandler.postDelayed(() -> processCaptureResult(result), 500L);
                return;
            }
            mainHandler.postDelayed(() -> onCaptureResult(result), 30L);
        } else {
            mainHandler.postDelayed(() -> updateRepeatingRequestSafely(result), 30L);
        }
    }

    public static void closeCameraOf(CameraBarcodeScanner scanner) {
        scanner.closeCamera();
    }

    public static int getGs1ScanLimit(CameraBarcodeScanner scanner) {
        return scanner.gs1ScanLimit;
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

    public static int setOffscreenHeight(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.offscreenHeight = value;
            return value;
        } catch(ScanException ignored){ return 0; }
    }

    public static NativeImageScanner createConfiguredScannerOf(CameraBarcodeScanner scanner) {
        return scanner.createConfiguredScanner();
    }

    public static String describeMap(Map map) {
        return CameraBarcodeScanner.mapToString(map);
    }

    private void triggerPrecapture() {
        if (surfaceView != null && cameraDevice != null && mBackgroundThread != null
                && mBackgroundThread.getSurfaceTexture() != null && !closing && !released) {
            try {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                captureState = 2;
                captureSession.capture(previewRequestBuilder.build(), captureCallback, mBackgroundThread.getHandler());
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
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
        int laneBits = this.laneBitsById.get(oldKey);
        this.countsById.remove(oldKey);
        this.firstSeenTimes.remove(oldKey);
        this.decodedTypes.remove(oldKey);
        this.pointCache.remove(oldKey);
        this.laneBitsById.remove(oldKey);

        this.countsById.put(newKey, count);
        this.firstSeenTimes.put(newKey, firstSeen);
        this.decodedTypes.put(newKey, type);
        this.pointCache.put(newKey, point);
        this.laneBitsById.put(newKey, laneBits);

        if (value != null) {
            this.decodedValues.remove(oldKey);
            this.decodedValues.put(newKey, value);
        }
    }

    public static boolean isFastScanEnabled(CameraBarcodeScanner scanner) {
        return scanner.mFastScanEnabled;
    }

    public static int subtractScanWidth(CameraBarcodeScanner scanner, int value) {
        try {
            return scanner.scanWidth -= value;
        } catch(ScanException ignored){ return 0; }
    }

    public static int subtractScanY(CameraBarcodeScanner scanner, int value) {
        try {
            return scanner.scanY -= value;
        } catch(ScanException ignored){ return 0; }
    }

    private static Size selectLargestSize(Size[] sizes) {
        try {
            Arrays.sort(sizes, (a, b) -> compareSizeArea(a, b));
            return sizes[0];
        } catch(ScanException ignored){ return null; }
    }

    public static ArrayList<AsBarcode.Symbogogie> getEnabledSymbologies(CameraBarcodeScanner scanner) {
        return scanner.symbologies;
    }

    private void stopCaptureSession() {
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

    public static void startZxingScanSafe(CameraBarcodeScanner scanner, RawImage rawImage, int i) {
        try {
            scanner.startZxingScan(rawImage, i);
        } catch(ScanException ignored){}
    }

    public static boolean setReleased(CameraBarcodeScanner scanner, boolean value) {
        try {
            scanner.released = value;
            return value;
        } catch(ScanException ignored){ return false; }
    }

    public static int setScanWidth(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.scanWidth = value;
            return value;
        } catch(ScanException ignored){ return 0; }
    }

    public static long setLastGs1ScanTime(CameraBarcodeScanner scanner, long value) {
        try {
            scanner.lastGs1ScanTime = value;
            return value;
        } catch(ScanException ignored){ return 0L; }
    }

    private void configurePreviewRequest() {
        Log.d(StringDecoder.startsWith("", 1849), StringDecoder.startsWith("", 3));
        if (hardwareLevel == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY || isRestrictedLegacyDevice()) {
            Log.d(IntKeyDecoder.lastIndexOf(5, ""), IntKeyDecoder.lastIndexOf(48, ""));
            previewRequestBuilder = this.captureRequestBuilder;
            if(previewRequestBuilder!=null)
            {
                previewRequestBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_VIDEO_RECORD);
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

            SurfaceTexture surfaceTexture = mBackgroundThread.getSurfaceTexture();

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
            previewRequestBuilder.addTarget(previewSurface);
        }
        updateRepeatingRequest(null);
    }

    private void adjustSurfaceView(AutoFitSurfaceView view, int width, int height) {
        try {
            if (readScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                view.setAspectRatio(width, height);
            } else {
                view.setAspectRatio(height, width);
            }
        } catch(ScanException ignored){}
    }

    public static boolean isClosing(CameraBarcodeScanner scanner) {
        return scanner.closing;
    }

    public static float getFrameScale(CameraBarcodeScanner scanner) {
        return scanner.frameScale;
    }

    public static Handler getFrameHandler(CameraBarcodeScanner scanner) {
        return scanner.mFrameHandler;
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

    public static int setScanY(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.scanY = value;
            return value;
        } catch(ScanException ignored){ return 0; }
    }

    public static SurfaceView getSurfaceView(CameraBarcodeScanner scanner) {
        return scanner.surfaceView;
    }

    public static long setPreviewStartTime(CameraBarcodeScanner scanner, long value) {
        try {
            scanner.previewStartTime = value;
            return value;
        } catch(ScanException ignored){ return 0L; }
    }

    public static boolean isRestrictedFocusTrigger(CameraBarcodeScanner scanner) {
        return scanner.isRestrictedFocusTriggerList();
    }

    public static int getSurfaceWidth(CameraBarcodeScanner scanner) {
        return scanner.surfaceWidth;
    }

    public static Lock getCameraLock(CameraBarcodeScanner scanner) {
        return scanner.cameraLock;
    }

    public static void openCameraSafely(CameraBarcodeScanner scanner, int width, int height) throws CameraAccessException {
        try {
            scanner.openCamera(width, height);
        } catch(ScanException ignored){}
    }

    private int readScreenOrientation() {
        try {
            if (cachedOrientation == null) {
                Context context = getContext();
                if (context == null)
                    return 0;
                cachedOrientation = context.getResources().getConfiguration().orientation;
            }
            return cachedOrientation;
        } catch(ScanException ignored){ return 0; }
    }

    private static int compareFpsRanges(Range<Integer> l, Range<Integer> r) {
        try {
            int diff = r.getUpper() - l.getUpper();
            if (diff != 0)
                return diff;
            return r.getLower() - l.getLower();
        } catch(ScanException ignored){ return 0; }
    }

    public static int setCaptureState(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.captureState = value;
            return value;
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
        if (mCycleScannerConfig) {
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
                    case Surface.ROTATION_90:
                        displayRotation = 0;
                        break;
                    case Surface.ROTATION_180:
                        displayRotation = 90;
                        break;
                    case Surface.ROTATION_270:
                        displayRotation = 180;
                        break;
                    default:
                        displayRotation = 270;
                        break;
                }
            }
        } catch(ScanException ignored){}
    }

    public static boolean isDetecting(CameraBarcodeScanner scanner) {
        return scanner.mDetecting;
    }

    public static boolean isMultiScanMode(CameraBarcodeScanner scanner) {
        return scanner.mMultiScanMode;
    }

    public static AtomicInteger getZxingScansInFlight(CameraBarcodeScanner scanner) {
        return scanner.mZxingScansInFlight;
    }

    public static float setFrameScale(CameraBarcodeScanner scanner, float value) {
        try {
            scanner.frameScale = value;
            return value;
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

    private void startGs1Scan(RawImage image, int rotation) {
        Log.d(IntKeyDecoder.lastIndexOf(3, ""), StringDecoder.startsWith("", 3));
        AtomicInteger counter = this.mGs1ScansInFlight;
        if (counter != null) {
            image.addRef();
            Gs1ScanTask task = new Gs1ScanTask();
            task.frame = image;
            task.decodeMode = rotation;
            task.scansInFlight = counter;
            task.startTime = System.currentTimeMillis();
            counter.incrementAndGet();
            task.execute();
        }
    }

    // Moves each located barcode to the front of the recent list, keeping at most 100 entries.
    private synchronized void updatePoints(HashMap<String, String> scanData, HashMap<String, Point> points) {
        for (String key : scanData.keySet()) {
            if (points.containsKey(key) && points.get(key) != null) {
                for (int i = 0; i < barcodeTexts.size(); i++) {
                    if (barcodeTexts.get(i).equals(key)) {
                        barcodeTexts.remove(i);
                        barcodePoints.remove(i);
                        break;
                    }
                }
                barcodeTexts.add(0, key);
                barcodePoints.add(0, points.get(key));
                while (barcodeTexts.size() > 100) {
                    barcodeTexts.remove(100);
                    barcodePoints.remove(100);
                }
            }
        }
    }

    private boolean isRestrictedFlashDevice() {
        if (restrictedFlashDevice == null) {
            synchronized (this) {
                if (restrictedFlashDevice == null) {
                    restrictedFlashDevice = isModelRestricted(R.string.restricted_invalid_flash_device);
                }
            }
        }
        return restrictedFlashDevice;
    }

    private boolean containsSymbol(AsBarcode.Symbogogie symbology) {
        try {
            if (symbologies != null && symbologies.contains(symbology)) {
                return true;
            }
        } catch(ScanException ignored){}
        return false;
    }

    public static int getZxingScanLimit(CameraBarcodeScanner scanner) {
        return scanner.zxingScanLimit;
    }

    public static int getOffscreenWidth(CameraBarcodeScanner scanner) {
        return scanner.offscreenWidth;
    }

    // Orders keys by higher count first, then by timestamp, then by the key itself.
    private static int compareScanKeys(HashMap<String, Integer> counts, HashMap<String, Long> timestamps, String s1, String s2) {
        try {
            String k1 = normalizeKey(s1);
            String k2 = normalizeKey(s2);
            Integer c1 = counts.get(k1);
            Integer c2 = counts.get(k2);
            if (c1 == null && c2 != null)
                return 1;
            if (c1 != null && c2 == null)
                return -1;
            if (c1 != null || c2 != null) {
                if (!c1.equals(c2))
                    return c2 - c1;
            }

            Long t1 = timestamps.get(k1);
            Long t2 = timestamps.get(k2);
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

    public static long setLastNativeScanTime(CameraBarcodeScanner scanner, long value) {
        try {
            scanner.lastNativeScanTime = value;
            return value;
        } catch(ScanException ignored){ return 0L; }
    }
    private float hyperfocalDistance;
    private int scanX;
    public int hardwareLevel;
    public Integer lastAfState;
    private AtomicInteger queuedFrames;
    private Size outputSize;
    public Integer lastAeState;
    private boolean cameraBusy = false;
    public Boolean manualPostProcessingCapability = null;
    public Boolean rawCapability = null;
    public boolean awbAuto = false;
    public Boolean aeOn = false;
    private HashMap<String, Point> pointsByKey = new HashMap<>();
    private AtomicInteger frameCounter2 = new AtomicInteger(0);
    private Boolean restrictedCameraList = null;
    private Boolean restrictedFocusTriggerList = null;
    private Boolean restrictedLegacyDevice = null;
    private Boolean restrictedExposureDevice = null;
    public CameraManager cameraManagerAlt = null;

    // Chooses how many tasks each decode lane may have in flight from the kinds of enabled symbologies.
    private final void updateScanLimits() {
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
                    this.nativeScanLimit = 3;
                    this.zxingScanLimit = 4;
                    this.gs1ScanLimit = 1;
                    return;
                }
                if (count1D > 0) {
                    this.nativeScanLimit = 5;
                    this.zxingScanLimit = 2;
                    this.gs1ScanLimit = 1;
                    return;
                }
                if (count2D > 0) {
                    this.nativeScanLimit = 2;
                    this.zxingScanLimit = 5;
                    this.gs1ScanLimit = 1;
                    return;
                }
                this.nativeScanLimit = 2;
                this.zxingScanLimit = 2;
            } else if (count2D <= 0) {
                this.nativeScanLimit = 3;
                this.zxingScanLimit = 1;
            } else {
                this.nativeScanLimit = 2;
                this.zxingScanLimit = 2;
            }
            this.gs1ScanLimit = 4;
        } catch (ScanException ex) {
        }
    }

    private final boolean isRestrictedLegacyDevice() {
        if (this.restrictedLegacyDevice == null) {
            synchronized (this) {
                if (this.restrictedLegacyDevice == null) {
                    this.restrictedLegacyDevice = Boolean.valueOf(isModelRestricted(R.string.restricted_fake_none_legacy_device));
                }
            }
        }
        return this.restrictedLegacyDevice.booleanValue();
    }

    private final boolean isRestrictedExposureDevice() {
        if (this.restrictedExposureDevice == null) {
            synchronized (this) {
                if (this.restrictedExposureDevice == null) {
                    this.restrictedExposureDevice = Boolean.valueOf(isModelRestricted(R.string.restricted_invalid_exposure_device));
                }
            }
        }
        return this.restrictedExposureDevice.booleanValue();
    }

    private final boolean isRestrictedCameraList() {
        if (this.restrictedCameraList == null) {
            synchronized (this) {
                if (this.restrictedCameraList == null) {
                    this.restrictedCameraList = Boolean.valueOf(isModelRestricted(R.string.restricted_camera_list));
                }
            }
        }
        return this.restrictedCameraList.booleanValue();
    }

    private final boolean isRestrictedFocusTriggerList() {
        if (this.restrictedFocusTriggerList == null) {
            synchronized (this) {
                if (this.restrictedFocusTriggerList == null) {
                    this.restrictedFocusTriggerList = Boolean.valueOf(isModelRestricted(R.string.restricted_focus_trigger_camera_list));
                }
            }
        }
        return this.restrictedFocusTriggerList.booleanValue();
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

    public static boolean setCameraBusy(CameraBarcodeScanner scanner, boolean value) {
        try {
            scanner.cameraBusy = value;
            return value;
        } catch (ScanException ex) {
            return false;
        }
    }

    public static AtomicInteger getNativeScansInFlight(CameraBarcodeScanner scanner) {
        return scanner.mNativeScansInFlight;
    }

    public static void updateDisplayRotationSafely(CameraBarcodeScanner scanner, int width, int height) {
        try {
            scanner.updateDisplayRotation(width, height);
        } catch (ScanException ex) {
        }
    }

    public static AtomicInteger getGs1ScansInFlight(CameraBarcodeScanner scanner) {
        return scanner.mGs1ScansInFlight;
    }

    public static AtomicInteger getQueuedFrames(CameraBarcodeScanner scanner) {
        return scanner.queuedFrames;
    }

    public static int getSurfaceHeight(CameraBarcodeScanner scanner) {
        return scanner.surfaceHeight;
    }

    public static int setScanHeight(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.scanHeight = value;
            return value;
        } catch (ScanException ex) {
            return 0;
        }
    }

    public static int getNativeScanLimit(CameraBarcodeScanner scanner) {
        return scanner.nativeScanLimit;
    }

    public static int setScanX(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.scanX = value;
            return value;
        } catch (ScanException ex) {
            return 0;
        }
    }

    public static AtomicInteger getZxingScanCount(CameraBarcodeScanner scanner) {
        return scanner.zxingScanCount;
    }

    public static int getScanX(CameraBarcodeScanner scanner) {
        return scanner.scanX;
    }

    public static int getFocusAreaSize(CameraBarcodeScanner scanner) {
        return scanner.focusAreaSize;
    }

    public static int getScanY(CameraBarcodeScanner scanner) {
        return scanner.scanY;
    }

    public static int getCaptureState(CameraBarcodeScanner scanner) {
        return scanner.captureState;
    }

    public static int setSurfaceHeight(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.surfaceHeight = value;
            return value;
        } catch (ScanException ex) {
            return 0;
        }
    }

    public static long setLastZxingScanTime(CameraBarcodeScanner scanner, long value) {
        try {
            scanner.lastZxingScanTime = value;
            return value;
        } catch (ScanException ex) {
            return 0L;
        }
    }

    public static long getLastGs1ScanTime(CameraBarcodeScanner scanner) {
        return scanner.lastGs1ScanTime;
    }

    public static int getScreenOrientation(CameraBarcodeScanner scanner) {
        return scanner.readScreenOrientation();
    }

    public static Size getCaptureSize(CameraBarcodeScanner scanner) {
        return scanner.computeCaptureSize();
    }

    // Splits the normalized text at the longest known key (up to 4 characters);
    // a key with a fixed data length takes that many following characters.
    private static String expandKeys(String input) {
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
                if (end > normalized.length()) {
                    keyLength--;
                    continue;
                }
                key = normalized.substring(pos, end);
                if (abbreviationMap.containsKey(key)) {
                    break;
                }
                keyLength--;
            }
            if (key != null) {
                builder.append("");
                builder.append(key);
                builder.append("");
                if (abbreviationMap.containsKey(key) && abbreviationMap.get(key).intValue() != 0) {
                    builder.append(normalized.substring(key.length() + pos, Math.min(key.length() + pos + abbreviationMap.get(key).intValue(), normalized.length())));
                    pos += key.length() + abbreviationMap.get(key).intValue();
                    continue;
                }
                pos += key.length();
            }
            builder.append(normalized.substring(pos));
            break;
        }
        return builder.toString();
    }

    private final void processPartialResult(CaptureResult result) {
        try {
            updateRepeatingRequest(result);
        } catch (ScanException ex) {
        }
    }

    public static long getPreviewStartTime(CameraBarcodeScanner scanner) {
        return scanner.previewStartTime;
    }

    public static Rect convertRect(org.opencv.core.Rect rect) {
        return toAndroidRect(rect);
    }

    public static int setSurfaceWidth(CameraBarcodeScanner scanner, int value) {
        try {
            scanner.surfaceWidth = value;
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

    private final void processCaptureResult(CaptureResult result) {
        try {
            updateRepeatingRequest(result);
        } catch (ScanException ex) {
        }
    }

    public static void configurePreviewRequestOf(CameraBarcodeScanner scanner) {
        scanner.configurePreviewRequest();
    }

    public static AsFocusPointer readFocusPointer(CameraBarcodeScanner scanner) {
        return scanner.focusPointer;
    }

    public static AtomicInteger getNativeScanCount(CameraBarcodeScanner scanner) {
        return scanner.nativeScanCount;
    }

    public static AtomicInteger getGs1ScanCount(CameraBarcodeScanner scanner) {
        return scanner.gs1ScanCount;
    }

    private final void closeCamera() {
        Log.d(IntKeyDecoder.lastIndexOf(27, ""), StringDecoder.startsWith("", 2255));
        this.cameraOpened = false;
        this.closing = true;
        try {
            this.cameraLock.lock();
            this.cameraBusy = true;
            stopCaptureSession();
            if (this.cameraDevice != null) {
                this.cameraDevice.close();
                this.cameraDevice = null;
            }
            if (this.hasFlash != null && this.hasFlash.booleanValue()) {
                try {
                    this.cameraManagerAlt.setTorchMode(this.cameraId, false);
                } catch (IllegalArgumentException e) {
                }
            }
        } catch (CameraAccessException e) {
        } finally {
            this.cameraBusy = false;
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
        Log.d(StringDecoder.startsWith("", 61), StringDecoder.startsWith("", -60) + width + StringDecoder.startsWith("", 69) + height);
        if (this.cameraOpened) return;
        Context ctx = getContext();
        if (ctx == null) return;
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return;
        }
        try {
            if (!this.cameraLock.tryLock(2500L, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException(StringDecoder.startsWith("", 287));
            }
            this.cameraBusy = true;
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
                if (characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == CameraMetadata.LENS_FACING_BACK) {
                    this.cameraId = cid;
                }
                i++;
            }
            if (this.cameraId == null) {
                throw new CameraAccessException(CameraAccessException.CAMERA_ERROR);
            }
            CameraCharacteristics characteristics = this.cameraManagerAlt.getCameraCharacteristics(this.cameraId);
            int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            assert capabilities != null;
            for (int cap : capabilities) {
                if (cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) {
                    this.backwardCompatibleCapability = true;
                } else if (cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR) {
                    this.manualSensorCapability = true;
                } else if (cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_POST_PROCESSING) {
                    this.manualPostProcessingCapability = true;
                } else if (cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW) {
                    this.rawCapability = true;
                } else if (cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_READ_SENSOR_SETTINGS) {
                    this.readSensorSettingsCapability = true;
                } else if (cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO) {
                    this.highSpeedVideoCapability = true;
                }
            }
            if (this.backwardCompatibleCapability == null) {
                this.backwardCompatibleCapability = false;
            }
            if (this.manualSensorCapability == null) {
                this.manualSensorCapability = false;
            }
            if (this.manualPostProcessingCapability == null) {
                this.manualPostProcessingCapability = false;
            }
            if (this.rawCapability == null) {
                this.rawCapability = false;
            }
            if (this.readSensorSettingsCapability == null) {
                this.readSensorSettingsCapability = false;
            }
            if (this.highSpeedVideoCapability == null) {
                this.highSpeedVideoCapability = false;
            }
            this.hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue();
            if (isRestrictedFlashDevice()) {
                this.hasFlash = true;
            } else {
                this.hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            }
            Log.d(StringDecoder.startsWith("", 4), IntKeyDecoder.lastIndexOf(23, "") + this.hasFlash);
            this.maxAfRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF).intValue();
            this.activeArrayRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            if (this.manualSensorCapability.booleanValue()) {
                this.exposureTimeRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
                Log.d(IntKeyDecoder.lastIndexOf(3, ""), IntKeyDecoder.lastIndexOf(1647, "") + this.exposureTimeRange);
                this.sensorSensitivityRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                Log.d(StringDecoder.startsWith("", 2009), IntKeyDecoder.lastIndexOf(130, "") + this.sensorSensitivityRange);
                this.apertures = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
                Log.d(IntKeyDecoder.lastIndexOf(1295, ""), StringDecoder.startsWith("", 119) + Arrays.toString(this.apertures));
            }
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                throw new RuntimeException(StringDecoder.startsWith("", 230));
            }
            int[] aeModes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
            assert aeModes != null;
            for (int mode : aeModes) {
                if (mode == CameraMetadata.CONTROL_AE_MODE_OFF) {
                    this.aeOff = true;
                } else if (mode == CameraMetadata.CONTROL_AE_MODE_ON) {
                    this.aeOn = true;
                } else if (mode == CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH) {
                    this.aeAutoFlash = true;
                } else if (mode == CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
                    this.aeAlwaysFlash = true;
                } else if (mode == CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE) {
                    this.aeAutoFlashRedeye = true;
                } else if (mode == CameraMetadata.CONTROL_AE_MODE_ON_EXTERNAL_FLASH) {
                    this.aeExternalFlash = true;
                }
            }
            Log.d(IntKeyDecoder.lastIndexOf(-77, ""), IntKeyDecoder.lastIndexOf(5, "") + this.aeOff);
            Log.d(IntKeyDecoder.lastIndexOf(24, ""), IntKeyDecoder.lastIndexOf(1521, "") + this.aeOn);
            Log.d(IntKeyDecoder.lastIndexOf(605, ""), StringDecoder.startsWith("", 212) + this.aeAutoFlash);
            Log.d(IntKeyDecoder.lastIndexOf(7, ""), IntKeyDecoder.lastIndexOf(86, "") + this.aeAutoFlashRedeye);
            Log.d(IntKeyDecoder.lastIndexOf(-25, ""), IntKeyDecoder.lastIndexOf(-27, "") + this.aeExternalFlash);
            this.awbAuto = false;
            int[] awbModes = characteristics.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
            for (int awb : awbModes) {
                if (awb == CameraMetadata.CONTROL_AWB_MODE_AUTO) {
                    this.awbAuto = true;
                }
            }
            Log.d(IntKeyDecoder.lastIndexOf(102, ""), StringDecoder.startsWith("", 1305) + this.awbAuto);
            this.fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            Size videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            this.previewSize = chooseOutputSize(map.getOutputSizes(SurfaceTexture.class), width, height, videoSize);
            Log.d(StringDecoder.startsWith("", 5), IntKeyDecoder.lastIndexOf(140, "") + this.previewSize);
            if (this.hardwareLevel != CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                this.hyperfocalDistance = characteristics.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE).floatValue();
                this.minFocusDistance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE).floatValue();
            }
            if (ctx != null && this.surfaceView != null && (this.surfaceView instanceof AutoFitSurfaceView)) {
                final AutoFitSurfaceView autoFitView = (AutoFitSurfaceView) this.surfaceView;
                if (autoFitView != null) {
                    int previewWidth = this.previewSize.getWidth();
                    int previewHeight = this.previewSize.getHeight();
                    this.mainHandler.post(() -> adjustSurfaceView(autoFitView, previewWidth, previewHeight));
                }
            }
            updateDisplayRotation(width, height);
            this.cameraManagerAlt.openCamera(this.cameraId, this.stateCallback, null);
            this.cameraOpened = true;
            final CertifiedSDKInterface sdkInterface = (CertifiedSDKInterface) ctx;
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        sdkInterface.whenGetCapabilities();
                    } catch (ScanException ex) {
                    }
                }
            });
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
            return Collections.min(bigEnough, new SizeAreaComparator());
        }
        if (notBigEnough.size() <= 0) return choices[0];
        return Collections.max(notBigEnough, new SizeAreaComparator());
    }

    private static int compareFpsRanges2(Range<Integer> a, Range<Integer> b) {
        try {
            int upperDiff = b.getUpper().intValue() - a.getUpper().intValue();
            if (upperDiff == 0) {
                return b.getLower().intValue() - a.getLower().intValue();
            }
            return upperDiff;
        } catch (ScanException ex) {
            return 0;
        }
    }

    private static SurfaceHolder mPreviewHolder;
    private static boolean mOpenCvLoaded; // OpenCV 로드 완료 여부

    private boolean mCycleScannerConfig;
    public int mFrameCount2;
    private boolean mMultiScanMode; // 멀티스캔 여부
    private SensorManager mSensorManager;
    public AsBarcode.FlashMode mFlashMode;
    private int offscreenHeight;
    private AtomicInteger mGs1ScansInFlight;
    private int mScanRotation;
    private volatile boolean mDetecting;
    private Handler mFrameHandler;
    private AtomicInteger mNativeScansInFlight;
    private AtomicInteger mZxingScansInFlight;
    private PreviewFrameThread mBackgroundThread;
    private HandlerThread mFrameThread;
    private WeakReference<Context> mContextRef;

    public Boolean mSupportCustomInfo = null;
    public Boolean mAutoFocusSupport = null;
    public Boolean mAutoExpoSupport = null;
    public Boolean mZoomSupport = null;
    public Boolean mFlashSupport = null;
    public int mZoomValue = 0;
    public Boolean mOpen = false;
    public Boolean mIsMultiScan = false;
    public Boolean mLevelState = false;
    public Boolean mContinuous = false;
    private boolean mFastScanEnabled = false;
    public Boolean mTorchRequested = null;

    private boolean mIsInverted = false;
    private boolean mLightSensorRegistered = false; // 조도센서 등록 여부
    private float mLightSensorValue = 0.0f;
    private AtomicInteger currentFrameCount = new AtomicInteger(0);
    private AtomicInteger mCounter = new AtomicInteger(0);
    private boolean mSurfaceDestroyed = false;

    private final void applyExposure()
    {
        if(isRestrictedExposureDevice() == true)
        {
            if (mLightSensorValue < 100)
            {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);

                // Flash ON / AUTO
                if ((mFlashMode == AsBarcode.FlashMode.FlashMode_AlwaysOn) ||
                        (mFlashMode == AsBarcode.FlashMode.FlashMode_Auto)
                ) {
                    previewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposureTimeRange.getLower() * 100L);
                } else {
                    previewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposureTimeRange.getLower() * 450L);
                }

                previewRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, sensorSensitivityRange.getLower() * 50);
                previewRequestBuilder.set(CaptureRequest.LENS_APERTURE, apertures[0]);
            }
            else
            {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
            }
        }
        else
        {
            if (!aeOn)
            {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);
            }
            else
            {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
            }
        }
    }

    // 디코드 태스크를 만들어 비동기로 실행
    private final void startZxingScan(RawImage image, int retryCount) {
        Log.d(EncodedStrings.lastIndexOf(6, ""), EncodedStrings.lastIndexOf(38, ""));
        AtomicInteger decodeCount = this.mZxingScansInFlight;
        if (decodeCount != null) {
            image.addRef();
            ZxingScanTask task = new ZxingScanTask();
            task.frame = image;
            task.retryCount = retryCount;
            task.scansInFlight = decodeCount;
            task.startTime = System.currentTimeMillis();
            if (mFastScanEnabled && (hasLinearSymbology() || hasTwoDSymbology())) {
                task.decodeInBands = !hasGs1Symbology() && !hasTwoDSymbology() || currentFrameCount.get() % 2 == 1;
            } else {
                task.decodeInBands = false;
            }
            decodeCount.incrementAndGet();
            task.execute();
        }
    }

    public static void startNativeScanSafe(CameraBarcodeScanner cameraBarcodeScanner, RawImage image, int value) {
        try {
            cameraBarcodeScanner.startNativeScan(image, value);
        } catch (ScanException e) { }
    }

    private static <V> String[] keysToArray(Map<String, V> map) {
        try {
            return map.keySet().toArray(new String[map.size()]);
        } catch (ScanException e) {
            return null;
        }
    }

    public static boolean isSurfaceDestroyed(CameraBarcodeScanner cameraBarcodeScanner) {
        return cameraBarcodeScanner.mSurfaceDestroyed;
    }

    public static int getOffscreenHeight(CameraBarcodeScanner cameraBarcodeScanner) {
        return cameraBarcodeScanner.offscreenHeight;
    }

    public static int getScanWidth(CameraBarcodeScanner cameraBarcodeScanner) {
        return cameraBarcodeScanner.scanWidth;
    }

    public static int handleResultsSafe(CameraBarcodeScanner cameraBarcodeScanner, HashMap<String, String> scanData, HashMap<String, Point> points, HashMap<String, Boolean> compositeFlags, int type) throws CameraAccessException {
        try {
            return cameraBarcodeScanner.handleResults(scanData, points, compositeFlags, type);
        } catch (ScanException e) {
            return 0;
        }
    }

    public static void startGs1ScanSafe(CameraBarcodeScanner cameraBarcodeScanner, RawImage image, int value) {
        try {
            cameraBarcodeScanner.startGs1Scan(image, value);
        } catch (ScanException e) { }
    }

    // 1차원 심볼로지 포함 여부
    private final boolean hasLinearSymbology() {
        if (symbologies != null) {
            for (AsBarcode.Symbogogie kind : symbologies) {
                if (kind == AsBarcode.Symbogogie.Code39 || kind == AsBarcode.Symbogogie.Code93
                        || kind == AsBarcode.Symbogogie.Code128 || kind == AsBarcode.Symbogogie.EAN2
                        || kind == AsBarcode.Symbogogie.EAN5 || kind == AsBarcode.Symbogogie.EAN8
                        || kind == AsBarcode.Symbogogie.EAN13 || kind == AsBarcode.Symbogogie.ITF
                        || kind == AsBarcode.Symbogogie.ISBN10 || kind == AsBarcode.Symbogogie.ISBN13
                        || kind == AsBarcode.Symbogogie.UPCA || kind == AsBarcode.Symbogogie.UPCE
                        || kind == AsBarcode.Symbogogie.NW7) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean IsScanningVideo() {
        return mDetecting;
    }

    public final AsFocusPointer getFocusPointer() {
        return focusPointer;
    }

    public final int getScanRotation() {
        return mScanRotation;
    }

    public final void setContext(Context context) {
        if (context != null)
        {
            mContextRef = new WeakReference<>(context);
            mainHandler = new Handler(context.getMainLooper());
        }
        else
        {
            mContextRef = null;
            mainHandler = null;
        }
    }

    public final void setSurfaceView(SurfaceView surfaceView){
        this.surfaceView = surfaceView;
        if(surfaceView != null) {
            surfaceView.addOnLayoutChangeListener(this);
            surfaceView.getHolder().addCallback(this);
        }

        // 센서 바인딩 부분
        Context context = getContext();
        if (context != null)
            mSensorManager = (SensorManager) context.getSystemService(EncodedLabels.startsWith("", 65));
    }

    public final boolean isInverted() {
        return mIsInverted;
    }

    public synchronized Point getBarcodePosition(String codeText) {
        try {
            Log.d(EncodedStrings.lastIndexOf(615, ""), EncodedLabels.startsWith("", 4) + codeText);
            for (int i = 0; i < barcodeTexts.size(); i++) {
                if (barcodeTexts.get(i).equals(codeText)) {
                    return barcodePoints.get(i);
                }
            }
            return null;
        }
        catch (ScanException e) { return null; }
    }

    public boolean initialize(boolean multiScan) {
        Log.d(EncodedLabels.startsWith("", 59), EncodedStrings.lastIndexOf(481, ""));
        updateScanLimits();
        if (setMultiScan(multiScan) == false) {
            return false;
        }
        mLightSensorRegistered = false;

        // 조도센서 등록
        if (mSensorManager != null) {
            List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_LIGHT);
            if (sensors.size() > 0) {
                Sensor sensor = sensors.get(0);
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                mLightSensorRegistered = true;
            }
        }
        Log.d(EncodedStrings.lastIndexOf(33, ""), EncodedLabels.startsWith("", 3) + mLightSensorRegistered);

        return true;
    }

    /**
     * 카메라를 제어 중이면 true, 아닐 경우 false.
     * 잠금을 얻지 못하면 제어 중으로 본다.
     */
    public boolean isCameraControlling() {
        boolean isUsing = true;
        if (cameraLock.tryLock()) {
            try {
                if (cameraBusy) {
                    isUsing = true;
                } else {
                    isUsing = false;
                }
            } finally {
                // lock 해제
                cameraLock.unlock();
            }
        } else {
            // Lock을 얻지 못한 경우, 실제 사용 중이라고 판단
            isUsing = true;
        }
        return isUsing;
    }

    public final void addSymbology(AsBarcode.Symbogogie symbology) {
        ArrayList<AsBarcode.Symbogogie> list;
        if (symbologies != null) {
            list = new ArrayList<>();
            list.addAll(symbologies);
        } else {
            list = new ArrayList<>();
        }

        symbologies = list;
        symbologies.add(symbology);
        updateScanLimits();
    }

    public final ArrayList<AsBarcode.Symbogogie> getSymbologies() {
        return symbologies;
    }

    public final void setScanRotation(int rotation) {
        mScanRotation = rotation;

        if (mBackgroundThread != null && mBackgroundThread.getHandler() != null) {
            mBackgroundThread.getHandler().sendUpdateScanParameters();
        }
    }

    public final void setFocusPointer(AsFocusPointer focusPointer) {
        this.focusPointer = focusPointer;

        if (mBackgroundThread != null && mBackgroundThread.getHandler() != null) {
            mBackgroundThread.getHandler().sendUpdateScanParameters();
        }
    }

    // size of the scanning area around the focus pointer, in view pixels
    public final void setFocusAreaSize(int size) {
        focusAreaSize = size;
    }

    /**
     * 유틸리티: Context 반환
     */
    public final Context getContext() {
        return mContextRef != null ? mContextRef.get() : null;
    }

    public final void setCameraActive(boolean active) {
        try {
            this.mIsInverted = active;
        } catch (ScanException e) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        try {
            Log.d(EncodedStrings.lastIndexOf(-98, ""), EncodedLabels.startsWith("", 14));
        }
        catch (ScanException e) { }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int l, int t, int r, int b) {
        if (surfaceView == null) {
            return;
        }
        Log.d(EncodedLabels.startsWith("", 37),
                EncodedLabels.startsWith("", 5) + v.hashCode() + EncodedStrings.lastIndexOf(6, "") + left
                + EncodedStrings.lastIndexOf(61, "") + top + EncodedLabels.startsWith("", 5) + right
                + EncodedLabels.startsWith("", -21) + bottom + EncodedStrings.lastIndexOf(81, "") + l
                + EncodedStrings.lastIndexOf(-73, "") + t + EncodedLabels.startsWith("", 6) + r
                + EncodedStrings.lastIndexOf(61, "") + b);

        if (mBackgroundThread != null && mBackgroundThread.getHandler() != null) {
            mBackgroundThread.getHandler().sendUpdateScanParameters();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                float light = event.values[0];
                mLightSensorValue = light;
                // 플래그가 없거나, 꺼진 상태에서 400보다 작거나, 켜진 상태에서 400 이상이면 동작
                if (mFlashMode == AsBarcode.FlashMode.FlashMode_Auto
                        && ((mTorchRequested == null) || (!mTorchRequested && light < 400) || (mTorchRequested && 400 <= light))) {
                    if (mainHandler != null) mainHandler.post(() -> resetFlash()); // 메인핸들러에서 처리
                }
            }
        }
        catch (ScanException e) { }
    }

    public final void setFastScan(boolean fastScan) {
        mFastScanEnabled = fastScan;

        if (mBackgroundThread != null && mBackgroundThread.getHandler() != null) {
            mBackgroundThread.getHandler().sendUpdateScanParameters();
        }
    }

    public final void setSymbologies(ArrayList<AsBarcode.Symbogogie> symbologies) {
        try {
            this.symbologies = symbologies;
            updateScanLimits();
        }
        catch (ScanException e) { }
    }

    public final boolean isFastScan() {
        return mFastScanEnabled;
    }

    public void setFlashSetting() {
        try {
            if ((this.closing == true) || (this.released == true)) {
                // 닫기중이거나 해제된 경우 미실행
                return;
            }
            if ((this.mDetecting == false) && (this.mMultiScanMode == false)) {
                // 스캔 중이 아니면 플래시 끔
                if (previewRequestBuilder != null) {
                    this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                }
                this.mTorchRequested = false;
                if (previewRequestBuilder != null) {
                    this.applyExposure();
                }
                return;
            }
            if (previewRequestBuilder == null) {
                // 프리뷰가 설정이 안된 경우 미동작
                return;
            }

            if (this.awbAuto == true) {
                this.previewRequestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_AUTO);
            }

            if ((this.hasFlash != null) && (this.hasFlash == true)) {
                if (this.mFlashMode == AsBarcode.FlashMode.FlashMode_AlwaysOff) {
                    this.mTorchRequested = false;
                    this.applyExposure();
                    this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                } else if (this.mFlashMode == AsBarcode.FlashMode.FlashMode_Auto) {
                    if (this.mLightSensorRegistered == false) {
                        // 조도센서가 없으면 AE 자동 플래시에 맡김
                        this.mTorchRequested = null;
                        this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, null);
                        this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
                    } else {
                        this.applyExposure();
                        boolean isDark = mLightSensorValue < 400;
                        if (isDark == true) {
                            this.mTorchRequested = true;
                            this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
                        } else {
                            this.mTorchRequested = false;
                            this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                        }
                    }
                } else if (this.mFlashMode == AsBarcode.FlashMode.FlashMode_AlwaysOn) {
                    this.mTorchRequested = true;
                    this.applyExposure();
                    this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
                } else {
                    this.mTorchRequested = null;
                    this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, null);
                    this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
                }
                return;
            }
            this.applyExposure();
            this.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        } catch (ScanException e) {}
    }

    public void setLensPosition(float lensDioptersValue) {
        try {
            this.focusDistance = lensDioptersValue;
        }
        catch (ScanException e) { }
    }

    public boolean setMultiScan(boolean multiscan) {
        try {
            this.mMultiScanMode = multiscan;
            if (this.mMultiScanMode) {
                if (!mOpenCvLoaded) {
                    if (!OpenCVLoader.initDebug()) {
                        Log.d(EncodedStrings.lastIndexOf(12, ""), EncodedLabels.startsWith("", 3));
                        return(false);
                    }
                    mOpenCvLoaded = true;
                }
                mCycleScannerConfig = true;
            } else {
                mCycleScannerConfig = false;
            }
            barcodeTexts = new ArrayList<>();
            barcodePoints = new ArrayList<>();
            return (true);
        }
        catch (ScanException e) { return(false); }
    }

    public void startBackgroundThread() {
        Log.d(EncodedStrings.lastIndexOf(6, ""), EncodedLabels.startsWith("", 3) + hashCode());
        mBackgroundThread = new PreviewFrameThread(mainHandler);
        mBackgroundThread.setName(EncodedStrings.lastIndexOf(2583, ""));
        mBackgroundThread.start(); // 시작되어 있어야, getHandler()가 반환된다.
        mBackgroundThread.waitUntilReady(); // 핸들러가 준비될 때까지 대기

        if (mPreviewHolder != null) {
            Log.d(EncodedStrings.lastIndexOf(4, ""), EncodedStrings.lastIndexOf(35, ""));
            mBackgroundThread.getHandler().sendSurfaceAvailable(mPreviewHolder, false);
        } else {
            Log.d(EncodedStrings.lastIndexOf(3, ""), EncodedStrings.lastIndexOf(26, ""));
        }

        // 프레임 스레드
        mFrameThread = new HandlerThread(EncodedLabels.startsWith("", 6));
        mFrameThread.start();
        mFrameHandler = mMultiScanMode ? new ScanHandler(mFrameThread.getLooper()) : new FrameHandler(mFrameThread.getLooper());

        mNativeScansInFlight = new AtomicInteger(0);
        mZxingScansInFlight = new AtomicInteger(0);
        mGs1ScansInFlight = new AtomicInteger(0);
    }

    public void startScanBarcode() {
        Log.d(EncodedLabels.startsWith("", 5), EncodedStrings.lastIndexOf(131, "") + mDetecting);
        if (mDetecting == false) {
            countsById.clear();
            firstSeenTimes.clear();

            decodedValues.clear();
            decodedTypes.clear();

            pointCache.clear();
            laneBitsById.clear();
        }
        mDetecting = true;
        lastDeliveryTime = System.currentTimeMillis();

        if(isRestrictedCameraList()){
            setFlashSetting();
        }
    }

    public void stopBackgroundThread(boolean shutdown) {
        Log.d(EncodedLabels.startsWith("", 4), EncodedStrings.lastIndexOf(3355, ""));

        if (mSensorManager != null) {
            List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_LIGHT);
            if (sensors.size() > 0) {
                mSensorManager.unregisterListener(this);
            }
        }

        // 프레임 스레드
        if (mBackgroundThread != null) {
            captureState = -1;

            mBackgroundThread.getHandler().sendShutdown();
            if (shutdown) {
                try {
                    mBackgroundThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mBackgroundThread = null;
        }

        // 카메라 핸들러 스레드 종료
        if (mFrameThread != null) {
            try {
                mFrameThread.quitSafely();
                mFrameThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mFrameThread = null;
        mFrameHandler = null;

        if (mNativeScansInFlight != null) {
            // 큐가 비워질 때까지 기다림(최대 200ms)
            long t = System.currentTimeMillis();
            while (mNativeScansInFlight.get() != 0 && System.currentTimeMillis() - t < 200) {
                try {
                    Thread.sleep(10); // 10ms 대기
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }

        if (mZxingScansInFlight != null) {
            // 큐가 비워질 때까지 기다림(최대 200ms)
            long t = System.currentTimeMillis();
            while (mZxingScansInFlight.get() != 0 && System.currentTimeMillis() - t < 200) {
                try {
                    Thread.sleep(10); // 10ms 대기
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }

        if (mGs1ScansInFlight != null) {
            // 큐가 비워질 때까지 기다림(최대 200ms)
            long t = System.currentTimeMillis();
            while (mGs1ScansInFlight.get() != 0 && System.currentTimeMillis() - t < 200) {
                try {
                    Thread.sleep(10); // 10ms 대기
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }
    }

    public void stopScanBarcode() {
        Log.d(EncodedStrings.lastIndexOf(67, ""), EncodedStrings.lastIndexOf(3, ""));
        if (mDetecting == false) return;
        mDetecting = false;

        if(isRestrictedCameraList()){
            setFlashSetting();
        }
    }

    // SurfaceView callback

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(EncodedLabels.startsWith("", 7),
                EncodedStrings.lastIndexOf(825, "") + format + EncodedStrings.lastIndexOf(4, "") + width + "" + height
                + EncodedLabels.startsWith("", 2009) + holder);
        if (mBackgroundThread != null) {
            mBackgroundThread.getHandler().sendSurfaceChanged(format, width, height); // 프리뷰 스레드
        } else {
            Log.d(EncodedLabels.startsWith("", 6), EncodedStrings.lastIndexOf(178, ""));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(EncodedLabels.startsWith("", 113),
                EncodedStrings.lastIndexOf(2025, "") + holder + EncodedLabels.startsWith("", 18) + mPreviewHolder + "");

        if ((mPreviewHolder != null) && (mPreviewHolder != holder)) { // 다른 홀더가 이미 있으면 허용하지 않음
            throw new RuntimeException(EncodedLabels.startsWith("", 5));
        }
        mSurfaceDestroyed = false;
        mPreviewHolder = holder;

        if (mBackgroundThread != null) {
            mBackgroundThread.getHandler().sendSurfaceAvailable(holder, true);
        } else {
            Log.d(EncodedLabels.startsWith("", 371), EncodedLabels.startsWith("", 5));
            if(mBackgroundThread != null && mBackgroundThread.getHandler() != null){
                mBackgroundThread.getHandler().sendUpdateScanParameters();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceDestroyed = true;
        if(mBackgroundThread != null) mBackgroundThread.getHandler().sendSurfaceDestroyed();
        Log.d(EncodedLabels.startsWith("", 1), EncodedLabels.startsWith("", 1849) + holder);
        mPreviewHolder = null;
    }
    private static final long DETECTION_HISTORY_MS = 335;
    public int frameCount2;
    private Boolean cachedFlag = null;

    public void updatePreview() throws CameraAccessException {
        try {
            Log.d(StringHelper.startsWith("", -57), TextHelper.lastIndexOf(101, ""));
            if (cameraDevice == null) {
                return;
            }

            if ((mBackgroundThread.getSurfaceTexture() != null) && (previewSize != null)) {
                stopCaptureSession();
                startCaptureSession();
                captureState = 0;
            }
        } catch (ScanException e) {
        }
    }

    private static class DetectedRect implements CertifiedSDKInterfaceMultiScanResult {
        private WeakReference<ScanHandler> handlerRef;
        private Rect rect;

        public DetectedRect(ScanHandler handler, Rect rect) {
            this.handlerRef = new WeakReference<>(handler);
            this.rect = rect;
        }

        @Override
        public Rect getRect() {
            return rect;
        }

        @Override
        public int hashCode() {
            try {
                return ~rect.hashCode();
            } catch (ScanException e) {
                return 0;
            }
        }

        @Override
        public void scanRect() {
            try {
                ScanHandler handler = handlerRef.get();
                if (handler == null) {
                    return;
                }

                Log.d(TextHelper.lastIndexOf(6, ""), TextHelper.lastIndexOf(1053, "") + rect);

                handler.sendMessage(handler.obtainMessage(2, rect));
            } catch (ScanException e) {
            }
        }

        @Override
        public String toString() {
            try {
                return TextHelper.lastIndexOf(5, "") + rect + "";
            } catch (ScanException e) {
                return null;
            }
        }
    }

    private class ScanHandler extends Handler {
        private final double sqrtTwo = sqrt(2);
        private final org.opencv.core.Point anchorPoint = new org.opencv.core.Point(-1, -1);
        private final Mat horizontalKernel = Mat.ones(1, 17, CvType.CV_8U);
        private final Mat verticalKernel = Mat.ones(17, 1, CvType.CV_8U);
        private final Mat kernelSmallRow = Mat.ones(1, 3, CvType.CV_8U);
        private final Mat kernelSmallColumn = Mat.ones(3, 1, CvType.CV_8U);
        private final Mat kernel3x3 = Mat.ones(3, 3, CvType.CV_8U);

        private Mat cachedMat = null;

        private LinkedList<List<Rect>> rectHistory = new LinkedList<>();
        private LinkedList<Long> timeHistory = new LinkedList<>();

        public ScanHandler(Looper looper) {
            super(looper);
        }

        private final boolean detectBarcodes(Mat image, List<CertifiedSDKInterfaceMultiScanResult> results, long postTime) {

            List<MatOfPoint> contours = null;
            Mat hierarchy = null;
            try {
                int width = image.cols();
                int height = image.rows();

                Log.d(StringHelper.startsWith("", 88), StringHelper.startsWith("",
                        6) + width + "" + height
                        + StringHelper.startsWith("", 999) + (System.currentTimeMillis() - postTime));

                contours = new ArrayList<>();
                hierarchy = new Mat();
                Imgproc.findContours(image, contours, hierarchy, Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);

                Log.d(TextHelper.lastIndexOf(81, ""), StringHelper.startsWith("",
                        6) + hierarchy.cols()
                        + StringHelper.startsWith("", 1403)
                        + (System.currentTimeMillis() - postTime));

// look for three nested contours (a finder pattern) whose members are not yet used
                List<RotatedRect> finder = new ArrayList<RotatedRect>();
                Set<Integer> swallowedSet = new HashSet<Integer>();

                for (int iL0 = 0, nL0 = hierarchy.cols(); iL0 < nL0; iL0++) {
                    double[] h0_3 = hierarchy.get(0, iL0);
                    if (h0_3[3] < 0)
                        continue;
                    int iL1 = (int) h0_3[3]; // index of the enclosing contour
                    if (swallowedSet.contains(iL1))
                        continue;
                    double h1_3[] = hierarchy.get(0, iL1);
                    if (h1_3[3] < 0) continue;
                    int iL2 = (int) h1_3[3];
                    if (swallowedSet.contains(iL2)) continue;
                    org.opencv.core.Point[] points0 = contours.get(iL0).toArray();
                    if (points0.length == 0)
                        continue;

// each of the three contours must be roughly square and smaller than the frame
                    RotatedRect rot0 = null, rot1 = null, rot2 = null;
                    MatOfPoint2f mat2f0 = new MatOfPoint2f(points0);
                    rot0 = Imgproc.minAreaRect(mat2f0);
                    mat2f0.release(); // clean up
                    if (rot0.size.width < 3 || rot0.size.height < 3)
                        continue;
                    if (rot0.size.width >= width || rot0.size.height >= height)
                        continue;
                    if (min(rot0.size.width, rot0.size.height) < 40) {
                        if (max(rot0.size.width, rot0.size.height) > min(rot0.size.width, rot0.size.height) * 1.5) // at most 1.5
                            continue;
                    } else {
                        if (abs(rot0.size.width - rot0.size.height) > min(rot0.size.width, rot0.size.height) / 4.0)
                            continue;
                    }
                    org.opencv.core.Point[] points1 = contours.get(iL1).toArray();
                    if (points1.length == 0)
                        continue;
                    MatOfPoint2f mat2f1 = new MatOfPoint2f(points1);
                    rot1 = Imgproc.minAreaRect(mat2f1);
                    mat2f1.release(); // clean up
                    if (rot1.size.width < 5 || rot1.size.height < 5)
                        continue;
                    if (rot1.size.width >= width || rot1.size.height >= height)
                        continue;
                    if (min(rot1.size.width, rot1.size.height) < 40) {
                        if (max(rot1.size.width, rot1.size.height) > min(rot1.size.width, rot1.size.height) * 1.5) // at most 1.5
                            continue;
                    } else {
                        if (abs(rot1.size.width - rot1.size.height) > min(rot1.size.width, rot1.size.height) / 4.0)
                            continue;
                    }

                    org.opencv.core.Point[] points2 = contours.get(iL2).toArray();
                    if (points2.length == 0)
                        continue;
                    MatOfPoint2f mat2f2 = new MatOfPoint2f(points2);
                    rot2 = Imgproc.minAreaRect(mat2f2);
                    mat2f2.release(); // clean up
                    if (rot2.size.width < 7 || rot2.size.height < 7)
                        continue;
                    if (rot2.size.width >= width || rot2.size.height >= height)
                        continue;
                    if (min(rot2.size.width, rot2.size.height) < 40) {
                        if (max(rot2.size.width, rot2.size.height) > min(rot2.size.width, rot2.size.height) * 1.5) // at most 1.5
                            continue;
                    } else {
                        if (abs(rot2.size.width - rot2.size.height) > min(rot2.size.width, rot2.size.height) / 4.0)
                            continue;
                    }
                    if (rot2.size.width > rot1.size.width * 4 || rot2.size.height > rot1.size.height * 4)
                        continue;
                    if (rot1.size.width > rot0.size.width * 4 || rot1.size.height > rot0.size.height * 4)
                        continue;
                    finder.add(rot2);
                    swallowedSet.add(iL0);
                    swallowedSet.add(iL1);
                    swallowedSet.add(iL2);
                }

                Log.d(TextHelper.lastIndexOf(175, ""), TextHelper.lastIndexOf(1855,
                        "") + finder.size() + StringHelper.startsWith("", 6)
                        + (System.currentTimeMillis() - postTime));

// group finder patterns into triples that form a right isosceles triangle
                List<Rect> realFinders = new ArrayList<>();
                Set<Integer> finderIndSet = new HashSet<>();
                for (int iF0 = 0, nF0 = finder.size() - 2; iF0 < nF0; iF0++) {
                    if (finderIndSet.contains(iF0))
                        continue;
                    List<FinderCandidate> candidates = new ArrayList<>();
                    RotatedRect rot0 = finder.get(iF0);
                    for (int iF1 = iF0 + 1, nF1 = finder.size() - 1; iF1 < nF1; iF1++) {
                        if (finderIndSet.contains(iF1))
                            continue;
                        for (int iF2 = iF1 + 1, nF2 = finder.size(); iF2 < nF2; iF2++) {
                            if (finderIndSet.contains(iF2))
                                continue;

                            RotatedRect rot1 = finder.get(iF1);
                            RotatedRect rot2 = finder.get(iF2);

// verify the orientations are similar        
                            int ang0 = min(((int) (rot0.angle + 360)) % 90, ((int) (360 - rot0.angle)) % 90);
                            int ang1 = min(((int) (rot1.angle + 360)) % 90, ((int) (360 - rot1.angle)) % 90);
                            int ang2 = min(((int) (rot2.angle + 360)) % 90, ((int) (360 - rot2.angle)) % 90);
                            if (abs(ang0 - ang1) > 15 || abs(ang0 - ang2) > 15 || abs(ang1 - ang2) > 15)
                                continue;

                            double dist0 = sqrt(pow((rot0.center.x - rot1.center.x), 2) + pow((rot0.center.y - rot1.center.y), 2));
                            double dist1 = sqrt(pow((rot0.center.x - rot2.center.x), 2) + pow((rot0.center.y - rot2.center.y), 2));
                            double dist2 = sqrt(pow((rot1.center.x - rot2.center.x), 2) + pow((rot1.center.y - rot2.center.y), 2));

                            double[] dar = new double[]{dist0, dist1, dist2};
                            Arrays.sort(dar); // the two legs must be nearly equal and the hypotenuse about sqrt(2) times a leg
                            double dratio0 = (dar[1] - dar[0]) / dar[0];
                            if (dratio0 > 0.125)
                                continue;
                            double dratio1 = abs(dar[2] / dar[0] - sqrtTwo);
                            if (dratio1 > 0.15)
                                continue;

// reject triples whose bounding boxes overlap
                            Rect box0_, box1_, box2_;
                            Mat boxPoints_ = new Mat();

                            Imgproc.boxPoints(rot0, boxPoints_);
                            box0_ = convertRect(Imgproc.boundingRect(boxPoints_));
                            boxPoints_.release();

                            Imgproc.boxPoints(rot1, boxPoints_);
                            box1_ = convertRect(Imgproc.boundingRect(boxPoints_));
                            boxPoints_.release();

                            if (Rect.intersects(box0_, box1_))
                                continue;

                            Imgproc.boxPoints(rot2, boxPoints_);
                            box2_ = convertRect(Imgproc.boundingRect(boxPoints_));
                            boxPoints_.release();

                            if (Rect.intersects(box0_, box2_) || Rect.intersects(box1_, box2_))
                                continue;

// move the right-angle corner into (x1, y1)
                            int x0 = box0_.centerX();
                            int y0 = box0_.centerY();
                            int x1 = box1_.centerX();
                            int y1 = box1_.centerY();
                            int x2 = box2_.centerX();
                            int y2 = box2_.centerY();

                            double aLeg = sqrt(pow(x0 - x1, 2) + pow(y0 - y1, 2));
                            double bLeg = sqrt(pow(x0 - x2, 2) + pow(y0 - y2, 2));
                            double cLeg = sqrt(pow(x1 - x2, 2) + pow(y1 - y2, 2));

                            if ((aLeg > bLeg) && (aLeg > cLeg)) {
                                int tmp = x2;
                                x2 = x1;
                                x1 = tmp;
                                tmp = y2;
                                y2 = y1;
                                y1 = tmp;
                            } else if (!(bLeg > aLeg) || !(bLeg > cLeg)) {
                                int tmp = y1;
                                y1 = y0;
                                y0 = tmp;
                                tmp = x0;
                                x0 = x1;
                                x1 = tmp;
                            }

                            int x01 = (x2 - x1) + x0;
                            int y01 = (y2 - y1) + y0;

// estimate the box of the missing fourth corner
                            Rect fourthCornerBox = new Rect(x01 - box0_.width() / 2, y01 - box0_.height() / 2, x01 + box0_.width() / 2, y01 + box0_.height() / 2);

                            box0_.union(box1_);
                            box0_.union(box2_);
                            box0_.union(fourthCornerBox);
                            FinderCandidate cand = new FinderCandidate();
                            cand.mRect = box0_;
                            cand.mFinder2Index = iF1;
                            cand.mFinder3Index = iF2;
                            cand.mSideRatio = dratio0;
                            cand.mDiagonalLength = dar[2];
                            cand.mDiagonalRatio = dratio1;
                            candidates.add(cand);
                        } // for iF2
                    } // for iF1

                    if (candidates.size() > 0) {
                        candidates.sort(new Comparator<FinderCandidate>() {
                            @Override
                            public int compare(FinderCandidate o1, FinderCandidate o2)
                            {
                                try {
                                    if (o1.mSideRatio < o2.mSideRatio)
                                        return -1;
                                    if (o1.mSideRatio > o2.mSideRatio)
                                        return 1;
                                    if (o1.mDiagonalRatio < o2.mDiagonalRatio)
                                        return -1;
                                    if (o1.mDiagonalRatio > o2.mDiagonalRatio)
                                        return 1;
                                    if (o1.mDiagonalLength < o2.mDiagonalLength)
                                        return -1;
                                    if (o1.mDiagonalLength > o2.mDiagonalLength)
                                        return 1;
                                    if (o1.mFinder2Index < o2.mFinder2Index)
                                        return -1;
                                    if (o1.mFinder2Index > o2.mFinder2Index)
                                        return 1;
                                    if (o1.mFinder3Index < o2.mFinder3Index)
                                        return -1;
                                    if (o1.mFinder3Index > o2.mFinder3Index)
                                        return 1;
                                } catch (ComparisonException ce) { }
                                return 0;
                            }
                        });
                        FinderCandidate finderCand = candidates.get(0);
                        realFinders.add(finderCand.mRect);
                        finderIndSet.add(finderCand.mFinder2Index);
                        finderIndSet.add(finderCand.mFinder3Index);
                    }
                } // for iF0

                Log.d(TextHelper.lastIndexOf(4, ""), StringHelper.startsWith("",
                        21) + realFinders.size()
                        + TextHelper.lastIndexOf(22, "")
                        + (System.currentTimeMillis() - postTime));

// drop old history entries, then merge recent and current detections into the results
                while (true) {
                    if (timeHistory.size() <= 0) {
                        break;
                    }

                    Long lref = timeHistory.peek();
                    if (postTime - lref > DETECTION_HISTORY_MS) {
                        timeHistory.remove();
                        rectHistory.remove();
                    } else {
                        break;
                    }

                }

                for (List<Rect> rectList : rectHistory) {

                    for (Rect rectPast : rectList) {
                        for (int iR = 0; iR < results.size(); ) {
                            CertifiedSDKInterfaceMultiScanResult mr = results.get(iR);
                            if (Rect.intersects(rectPast, mr.getRect()))
                                results.remove(iR);
                            else
                                iR++;
                        }

                        results.add(new DetectedRect(this, rectPast));
                    }
                }

                for (Rect rectCurr : realFinders) {

                    for (int iR = 0; iR < results.size(); ) {
                        CertifiedSDKInterfaceMultiScanResult mr = results.get(iR);
                        if (Rect.intersects(rectCurr, mr.getRect())) {
                            results.remove(iR);
                        } else {
                            iR++;
                        }
                    }

                    results.add(new DetectedRect(this, rectCurr));
                }

                rectHistory.add(realFinders);
                timeHistory.add(postTime);

                return realFinders.size() > 0;
            } catch (Exception e) {
                Log.d(TextHelper.lastIndexOf(181, ""), TextHelper.lastIndexOf(
                        4, ""), e);
                return false;
            } finally {
                if (contours != null) {
                    for (MatOfPoint mat0 : contours) {
                        mat0.release();
                    }
                }

                if (hierarchy != null) {
                    hierarchy.release();
                }
            }
        }

		private final void collectHorizontalCandidates(
			Mat matImage, List<CertifiedSDKInterfaceMultiScanResult> scanResultRects, long time)
		{
			Mat dilateMat = null;
			Mat erodeMat = null;
			Mat erodeColMat = null;
			List<MatOfPoint> contourList = null;
			Mat hierarchyMat = null;

			try
			{
				dilateMat = new Mat();
				Imgproc.dilate(matImage, dilateMat, horizontalKernel, anchorPoint, 1);
				Log.d(IntKeyDecoder.lastIndexOf(74,""), StringDecoder.startsWith("",1705) + (System.currentTimeMillis() - time));

				erodeMat = new Mat();
				Imgproc.erode(dilateMat, erodeMat, horizontalKernel, anchorPoint, 1);
				Log.d(IntKeyDecoder.lastIndexOf(5,""), IntKeyDecoder.lastIndexOf(177,"") + (System.currentTimeMillis() - time));

				erodeColMat = new Mat();
				Imgproc.erode(erodeMat, erodeColMat, kernelSmallColumn, anchorPoint, 9);
				Log.d(StringDecoder.startsWith("",2597), IntKeyDecoder.lastIndexOf(70,"") + (System.currentTimeMillis() - time));

				contourList = new ArrayList<>();
				hierarchyMat = new Mat();
				Imgproc.findContours(erodeColMat, contourList, hierarchyMat, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
				Log.d(IntKeyDecoder.lastIndexOf(90,""), IntKeyDecoder.lastIndexOf(5,"") + (System.currentTimeMillis() - time));

				for (MatOfPoint contour : contourList)
				{
					org.opencv.core.Rect rect = Imgproc.boundingRect(contour);

					if ((rect.width < 51) || (rect.height < 61) || (rect.height < rect.width))
						continue;

					if (rect.width > (CameraBarcodeScanner.getScanWidth(CameraBarcodeScanner.this) * 0.7))
						continue;

					Rect scanRect = CameraBarcodeScanner.convertRect(rect);
					boolean duplicateFound = false;

					for (CertifiedSDKInterfaceMultiScanResult scanRect2 : scanResultRects)
					{
						if (scanRect.intersect(scanRect2.getRect()))
						{
							duplicateFound = true;
							break;
						}
					}

					if (!duplicateFound)
						scanResultRects.add(new DetectedRect(ScanHandler.this, scanRect));
				}
			}
			finally
			{
				if (dilateMat != null)
					dilateMat.release();

				if (erodeMat != null)
					erodeMat.release();

				if (erodeColMat != null)
					erodeColMat.release();

				if (contourList != null)
				{
					for (MatOfPoint contour : contourList)
						contour.release();
				}

				if (hierarchyMat != null)
					hierarchyMat.release();
			}
		}

		private final void collectVerticalCandidates(
			Mat matImage,
			List<CertifiedSDKInterfaceMultiScanResult> scanResultRects,
			long time)
		{
			Mat dilateMat = null;
			Mat erodeMat = null;
			Mat erodeRowMat = null;
			List<MatOfPoint> contourList = null;
			Mat hierarchyMat = null;

			try
			{
				dilateMat = new Mat();
				Imgproc.dilate(matImage, dilateMat, verticalKernel, anchorPoint, 1);
				Log.d(StringDecoder.startsWith("",-44), StringDecoder.startsWith("",6) + (System.currentTimeMillis() - time));

				erodeMat = new Mat();
				Imgproc.erode(dilateMat, erodeMat, verticalKernel, anchorPoint, 1);
				Log.d(IntKeyDecoder.lastIndexOf(41,""), StringDecoder.startsWith("",154) + (System.currentTimeMillis() - time));

				erodeRowMat = new Mat();
				Imgproc.erode(erodeMat, erodeRowMat, kernelSmallRow, anchorPoint, 9);
				Log.d(IntKeyDecoder.lastIndexOf(12,""), IntKeyDecoder.lastIndexOf(4,"") + (System.currentTimeMillis() - time));

				contourList = new ArrayList<>();
				hierarchyMat = new Mat();
				Imgproc.findContours(erodeRowMat, contourList, hierarchyMat, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
				Log.d(IntKeyDecoder.lastIndexOf(56,""), IntKeyDecoder.lastIndexOf(4,"") + (System.currentTimeMillis() - time));
				List<Rect> barcodeList = new ArrayList<>();

				for (MatOfPoint contour : contourList)
				{
					org.opencv.core.Rect rect = Imgproc.boundingRect(contour);

					if (rect.height > (CameraBarcodeScanner.getScanHeight(CameraBarcodeScanner.this) * 0.7)) continue;

					Rect scanRect = CameraBarcodeScanner.convertRect(rect);
					barcodeList.add(scanRect);
				}

				Set<Integer> toRemove = new HashSet<>();

				// First pass: join fragments lying on the same line
				for (int barcodeIndex = 0; barcodeIndex < (barcodeList.size() - 1); ++barcodeIndex)
				{
					if (toRemove.contains(barcodeIndex)) continue;

					for (int barcodeIndex2 = barcodeIndex + 1; barcodeIndex2 < barcodeList.size(); ++barcodeIndex2)
					{
						if (toRemove.contains(barcodeIndex2)) continue;
						Rect barcodeRect = barcodeList.get(barcodeIndex);
						Rect barcodeRect2 = barcodeList.get(barcodeIndex2);

						if (Math.abs(barcodeRect.centerY() - barcodeRect2.centerY()) > (Math.max(barcodeRect.height(),
							barcodeRect2.height()) / 5.0))
						{
							continue;
						}

						if (((double) Math.min(barcodeRect.height(),
							barcodeRect2.height()) / Math.max(barcodeRect.height(),
							barcodeRect2.height())) > 0.5)
						{
							continue;
						}

						if (Math.abs(barcodeRect.centerX() - barcodeRect2.centerX()) > (CameraBarcodeScanner.getScanWidth(CameraBarcodeScanner.this) / 5.0))
						{
							continue;
						}

						barcodeRect.union(barcodeRect2);
						toRemove.add(barcodeIndex2);
					}
				}

				// Second pass: join close neighbours of similar height
				for (int barcodeIndex = 0; barcodeIndex < (barcodeList.size() - 1); ++barcodeIndex)
				{
					if (toRemove.contains(barcodeIndex)) continue;

					for (int barcodeIndex2 = barcodeIndex + 1; barcodeIndex2 < barcodeList.size(); ++barcodeIndex2)
					{
						if (toRemove.contains(barcodeIndex2)) continue;
						Rect barcodeRect = barcodeList.get(barcodeIndex);
						Rect barcodeRect2 = barcodeList.get(barcodeIndex2);

						if (Math.abs(barcodeRect.centerY() - barcodeRect2.centerY()) > (Math.max(barcodeRect.height(),
							barcodeRect2.height()) / 10.0))
						{
							continue;
						}

						if (((double) Math.max(barcodeRect.height(),
							barcodeRect2.height()) / Math.min(barcodeRect.height(),
							barcodeRect2.height())) > 2.0)
						{
							continue;
						}

						if (Math.abs(barcodeRect.centerX() - barcodeRect2.centerX()) > Math.max(barcodeRect.width(),
							barcodeRect2.width()))
						{
							continue;
						}

						barcodeRect.union(barcodeRect2);
						toRemove.add(barcodeIndex2);
					}
				}

				for (int i = 0; i < barcodeList.size(); ++i)
				{
					if (toRemove.contains(i)) continue;

					Rect barcodeRect = barcodeList.get(i);

					if (barcodeRect.width() < 61) continue;
					if (barcodeRect.height() < 51) continue;
					if (barcodeRect.width() < barcodeRect.height()) continue;
					if (barcodeRect.height() > (CameraBarcodeScanner.getScanHeight(CameraBarcodeScanner.this) * 0.7)) continue;

					scanResultRects.add(new DetectedRect(ScanHandler.this, barcodeRect));
				}
			}
			finally
			{
				if (erodeRowMat != null)
					erodeRowMat.release();

				if (dilateMat != null)
					dilateMat.release();

				if (erodeMat != null)
					erodeMat.release();

				if (contourList != null)
				{
					for (MatOfPoint contour : contourList)
						contour.release();
				}

				if (hierarchyMat != null)
					hierarchyMat.release();
			}
		}

		@Override
		public void finalize()
			throws Throwable
		{
			super.finalize();

			if (cachedMat != null)
			{
				// not released here: the Mat frees itself when it is finalized, possibly before this handler
				cachedMat = null;
			}
		}

        @Override
        public void handleMessage(Message msg) {
            long cur_time = System.currentTimeMillis();
            if (msg.what == 1) {
                // Look for candidates on the whole frame and report them to the context
                ScanFrame scanFrame = (ScanFrame)msg.obj;
                try {
                    long queue_time = cur_time - scanFrame.mPostTime;
                    if (queue_time > 100L) {
                        return;
                    }

                    CertifiedSDKInterfaceForMultiScan multiScanListener = (CertifiedSDKInterfaceForMultiScan)CameraBarcodeScanner.this.getContext();
                    if (multiScanListener == null) {
                        return;
                    }

                    Mat frame_mat = null;
                    Mat binaryMat = null;

                    try {
                        Log.d(StringHelper.startsWith("", 1311), StringHelper.startsWith("", 1927) + (System.currentTimeMillis() - cur_time));
                        frame_mat = new Mat(scanFrame.mScanHeight, scanFrame.mScanWidth, CvType.CV_8UC4);
                        frame_mat.put(0, 0, scanFrame.mImage.getBytes());
                        Log.d(StringHelper.startsWith("", 56), StringHelper.startsWith("", 3) + (System.currentTimeMillis() - cur_time));
                        if (this.cachedMat != null) {
                            Mat oldMat = this.cachedMat;
                            this.cachedMat = null;
                            oldMat.release();
                        }

                        this.cachedMat = new Mat();
                        Imgproc.cvtColor(frame_mat, this.cachedMat, Imgproc.COLOR_RGBA2GRAY);
                        Log.d(StringHelper.startsWith("", -1), TextHelper.lastIndexOf(184, "") + (System.currentTimeMillis() - cur_time));
                        binaryMat = new Mat();
                        Imgproc.adaptiveThreshold(this.cachedMat, binaryMat, 255.0, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 15, 4.0);
                        Log.d(StringHelper.startsWith("", 4), StringHelper.startsWith("", 5) + (System.currentTimeMillis() - cur_time));
                        ArrayList<CertifiedSDKInterfaceMultiScanResult> results = new ArrayList<>();
                        collectVerticalCandidates(binaryMat, results, cur_time);
                        collectHorizontalCandidates(binaryMat, results, cur_time);
                        detectBarcodes(binaryMat, results, cur_time);
                        multiScanListener.whenReceivedScanData(results);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (frame_mat != null) {
                            frame_mat.release();
                        }

                        if (binaryMat != null) {
                            binaryMat.release();
                        }

                    }

                    Log.d(StringHelper.startsWith("", 5), TextHelper.lastIndexOf(153, "") + (System.currentTimeMillis() - cur_time));
                } finally {
                    scanFrame.mImage.release();
                }
                return;
            } else if (msg.what == 2) {
                // Decode the region given in msg.obj from the last grayscale frame
                if (this.cachedMat == null) {
                    return;
                }

                String tag;
                String text;
                if (cur_time - CameraBarcodeScanner.getLastNativeScanTime(CameraBarcodeScanner.this) > 0L
                        && CameraBarcodeScanner.getNativeScansInFlight(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getNativeScanLimit(CameraBarcodeScanner.this)
                        || !CameraBarcodeScanner.this.allowMultiple
                        && cur_time - CameraBarcodeScanner.getLastZxingScanTime(CameraBarcodeScanner.this) > 140L
                        && CameraBarcodeScanner.getZxingScansInFlight(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getZxingScanLimit(CameraBarcodeScanner.this)
                        || cur_time - CameraBarcodeScanner.getLastGs1ScanTime(CameraBarcodeScanner.this) > 70L
                        && CameraBarcodeScanner.getGs1ScansInFlight(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getGs1ScanLimit(CameraBarcodeScanner.this)) {
                    Log.d(StringHelper.startsWith("", 285), TextHelper.lastIndexOf(8, "") + (System.currentTimeMillis() - cur_time));
                    Rect rect = (Rect)msg.obj;
                    Mat cropped = null;
                    Mat rotatedMat = null;

                    try {
                        int pad = rect.width() * 15 / 100;
                        int padY = rect.height() * 15 / 100;
                        int x = Math.max(rect.left - pad, CameraBarcodeScanner.getScanX(CameraBarcodeScanner.this));
                        int y = Math.max(rect.top - padY, CameraBarcodeScanner.getScanY(CameraBarcodeScanner.this));
                        int width = Math.min(rect.width() + 2 * pad, CameraBarcodeScanner.getScanWidth(CameraBarcodeScanner.this) - x);
                        int height = Math.min(rect.height() + 2 * padY, CameraBarcodeScanner.getScanHeight(CameraBarcodeScanner.this) - y);
                        org.opencv.core.Rect cropRegion = new org.opencv.core.Rect(x, y, width, height);
                        cropped = new Mat(this.cachedMat, cropRegion);
                        Log.d(TextHelper.lastIndexOf(89, ""), TextHelper.lastIndexOf(2115, "") + cropRegion + TextHelper.lastIndexOf(81, "") + (System.currentTimeMillis() - cur_time));

                        // Rotate tall, narrow regions by a quarter turn
                        if (rect.width() + pad < rect.height() / 2) {
                            rotatedMat = new Mat(cropped.cols(), cropped.rows(), cropped.type());
                            MatOfPoint2f src = new MatOfPoint2f(
                                new org.opencv.core.Point(0.0D, 0.0D),
                                new org.opencv.core.Point(0.0D, cropped.height()),
                                new org.opencv.core.Point(cropped.width(), cropped.height())
                            );
                            MatOfPoint2f dst = new MatOfPoint2f(
                                new org.opencv.core.Point(0.0D, cropped.width()),
                                new org.opencv.core.Point(cropped.height(), cropped.width()),
                                new org.opencv.core.Point(cropped.height(), 0.0D)
                            );
                            Mat matrix = Imgproc.getAffineTransform(src, dst);
                            Imgproc.warpAffine(cropped, rotatedMat, matrix, rotatedMat.size(), Imgproc.INTER_LINEAR);
                            src.release();
                            dst.release();
                            matrix.release();
                            Log.d(StringHelper.startsWith("", 33), TextHelper.lastIndexOf(2499, "") + (System.currentTimeMillis() - cur_time));
                            Mat tmp = cropped;
                            cropped = rotatedMat;
                            rotatedMat = tmp;
                        }

                        RawImage rawImage = new RawImage();
                        try {
                            rawImage.setMat(cropped);
                            Log.d(StringHelper.startsWith("", 78), StringHelper.startsWith("", 6) + (System.currentTimeMillis() - cur_time));
                            if (cur_time - CameraBarcodeScanner.getLastNativeScanTime(CameraBarcodeScanner.this) > 0L
                                    && CameraBarcodeScanner.getNativeScansInFlight(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getNativeScanLimit(CameraBarcodeScanner.this)) {
                                CameraBarcodeScanner.startNativeScanSafe(CameraBarcodeScanner.this, rawImage, 1);
                                CameraBarcodeScanner.setLastNativeScanTime(CameraBarcodeScanner.this, cur_time);
                            }

                            if (!CameraBarcodeScanner.this.allowMultiple && cur_time - CameraBarcodeScanner.getLastZxingScanTime(CameraBarcodeScanner.this) > 140L
                                    && CameraBarcodeScanner.getZxingScansInFlight(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getZxingScanLimit(CameraBarcodeScanner.this)) {
                                CameraBarcodeScanner.startZxingScanSafe(CameraBarcodeScanner.this, rawImage, 1);
                                CameraBarcodeScanner.setLastZxingScanTime(CameraBarcodeScanner.this, cur_time);
                            }

                            if (cur_time - CameraBarcodeScanner.getLastGs1ScanTime(CameraBarcodeScanner.this) > 70L
                                    && CameraBarcodeScanner.getGs1ScansInFlight(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getGs1ScanLimit(CameraBarcodeScanner.this)) {
                                CameraBarcodeScanner.startGs1ScanSafe(CameraBarcodeScanner.this, rawImage, 1);
                                CameraBarcodeScanner.setLastGs1ScanTime(CameraBarcodeScanner.this, cur_time);
                            }
                        } finally {
                            rawImage.release();
                        }
                    } catch (Exception ex) {
                        Log.d(TextHelper.lastIndexOf(5, ""), StringHelper.startsWith("", 5), ex);
                    } finally {
                        if (cropped != null) {
                            cropped.release();
                        }

                        if (rotatedMat != null) {
                            rotatedMat.release();
                        }

                    }

                    Log.d(TextHelper.lastIndexOf(6, ""), TextHelper.lastIndexOf(4, "") + CameraBarcodeScanner.getNativeScansInFlight(CameraBarcodeScanner.this).get());
                    Log.d(TextHelper.lastIndexOf(-52, ""), TextHelper.lastIndexOf(3, "") + CameraBarcodeScanner.getZxingScansInFlight(CameraBarcodeScanner.this).get());
                    Log.d(TextHelper.lastIndexOf(2255, ""), StringHelper.startsWith("", 4) + CameraBarcodeScanner.getGs1ScansInFlight(CameraBarcodeScanner.this).get());
                    tag = StringHelper.startsWith("", 6);
                    text = TextHelper.lastIndexOf(6, "") + (System.currentTimeMillis() - cur_time);
                } else {
                    tag = TextHelper.lastIndexOf(134, "");
                    text = StringHelper.startsWith("", -38) + (System.currentTimeMillis() - cur_time);
                }

                Log.d(tag, text);
                return;
            }

            super.handleMessage(msg);
        }
    }

    private static  String lightSensorErrorShown;
    private static  String cameraOverlay;

    private AtomicInteger sequenceCounter = new AtomicInteger(0);

    private static class CameraHandler extends Handler {
        private WeakReference<PreviewFrameThread> ownerRef;

        public CameraHandler(PreviewFrameThread owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                int what = msg.what;
                PreviewFrameThread owner = this.ownerRef.get();
                if (owner == null) {
                    Log.w(TextHelper.lastIndexOf(3, ""), TextHelper.lastIndexOf(29, ""));
                } else {
                    switch(what) {
                    case 0:
                        PreviewFrameThread.surfaceChangedFor(owner, (SurfaceHolder)msg.obj, msg.arg1 != 0);
                        break;
                    case 1:
                        PreviewFrameThread.sizeChangedFor(owner, msg.arg1, msg.arg2);
                        break;
                    case 2:
                        PreviewFrameThread.shutdownEglFor(owner);
                        break;
                    case 3:
                        PreviewFrameThread.closeCameraFor(owner);
                        break;
                    case 4:
                        PreviewFrameThread.closeAndQuitFor(owner);
                        break;
                    case 5:
                        owner.frameAvailable();
                        break;
                    case 6:
                        PreviewFrameThread.renderFrameFor(owner);
                        break;
                    case 7:
                        PreviewFrameThread.updateScanWindowFor(owner);
                        break;
                    default:
                        throw new RuntimeException(StringHelper.startsWith("", 675) + what);
                    }

                }
            } catch (ScanException ignored) {
            }
        }

        public void sendSurfaceAvailable(SurfaceHolder holder, boolean newSurface) {
            try {
                this.sendMessage(this.obtainMessage(0, newSurface ? 1 : 0, 0, holder));
            } catch (ScanException ignored) {
            }
        }

        public void sendShutdown() {
            try {
                this.sendMessage(this.obtainMessage(4));
            } catch (ScanException ignored) {
            }
        }

        public void sendSurfaceChanged(int format, int width, int height) {
            try {
                this.sendMessage(this.obtainMessage(1, width, height));
            } catch (ScanException ignored) {
            }
        }

        public void sendUpdateScanParameters() {
            try {
                this.sendMessage(this.obtainMessage(7));
            } catch (ScanException ignored) {
            }
        }

        public void sendSurfaceDestroyed() {
            try {
                this.sendMessage(this.obtainMessage(2));
            } catch (ScanException ignored) {
            }
        }

        public void sendFrameAvailable() {
            try {
                this.sendMessage(this.obtainMessage(5));
            } catch (ScanException ignored) {
            }
        }

        public void sendCloseCamera() {
            try {
                this.sendMessage(this.obtainMessage(3));
            } catch (ScanException ignored) {
            }
        }

        public void sendRedraw() {
            try {
                this.sendMessage(this.obtainMessage(6));
            } catch (ScanException ignored) {
            }
        }
    }

    private class FrameHandler extends Handler {
        public FrameHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ScanFrame scanFrame = (ScanFrame)msg.obj;

                try {
                    long cur_time = System.currentTimeMillis();
                    long queue_time = cur_time - scanFrame.mPostTime;
                    if (queue_time > 100L) {
                        return;
                    }

                    if (cur_time - CameraBarcodeScanner.getLastNativeScanTime(CameraBarcodeScanner.this) > 0L
                            && CameraBarcodeScanner.getNativeScansInFlight(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getNativeScanLimit(CameraBarcodeScanner.this)) {
                        CameraBarcodeScanner.startNativeScanSafe(CameraBarcodeScanner.this, scanFrame.mImage, 1);
                        CameraBarcodeScanner.setLastNativeScanTime(CameraBarcodeScanner.this, cur_time);
                    }

                    if (cur_time - CameraBarcodeScanner.getLastZxingScanTime(CameraBarcodeScanner.this) > 140L
                            && CameraBarcodeScanner.getZxingScansInFlight(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getZxingScanLimit(CameraBarcodeScanner.this)) {
                        CameraBarcodeScanner.startZxingScanSafe(CameraBarcodeScanner.this, scanFrame.mImage, 1);
                        CameraBarcodeScanner.setLastZxingScanTime(CameraBarcodeScanner.this, cur_time);
                    }

                    if (cur_time - CameraBarcodeScanner.getLastGs1ScanTime(CameraBarcodeScanner.this) > 70L
                            && CameraBarcodeScanner.getGs1ScansInFlight(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getGs1ScanLimit(CameraBarcodeScanner.this)) {
                        CameraBarcodeScanner.startGs1ScanSafe(CameraBarcodeScanner.this, scanFrame.mImage, 1);
                        CameraBarcodeScanner.setLastGs1ScanTime(CameraBarcodeScanner.this, cur_time);
                    }
                } finally {
                    scanFrame.mImage.release();
                }

                Log.d(StringHelper.startsWith("", 5), TextHelper.lastIndexOf(627, "") + CameraBarcodeScanner.getNativeScansInFlight(CameraBarcodeScanner.this).get());
                Log.d(StringHelper.startsWith("", 32), TextHelper.lastIndexOf(24, "") + CameraBarcodeScanner.getZxingScansInFlight(CameraBarcodeScanner.this).get());
                Log.d(StringHelper.startsWith("", 5), TextHelper.lastIndexOf(915, "") + CameraBarcodeScanner.getGs1ScansInFlight(CameraBarcodeScanner.this).get());
            }
        }
    }
    public int orientation;

    public class PreviewFrameThread extends Thread implements SurfaceTexture.OnFrameAvailableListener {
        private SurfaceTexture surfaceTexture;
        private WindowSurface windowSurface;
        private EglCore eglCore;
        private long frameStartTime;
        private volatile CameraHandler handler;
        private long frameCount;
        private Texture2dProgram textureProgram;
        private OffscreenSurface offscreenSurface;
        private Object lock = new Object();
        private boolean ready = false;
        private float[] cameraMvp = new float[16];
        private float[] displayMvp = new float[16];
        private final ScaledDrawable2d cameraDrawable = new ScaledDrawable2d(Drawable2d.Prefab.RECTANGLE);
        private final Sprite2d cameraSprite = new Sprite2d(cameraDrawable);
        private final ScaledDrawable2d displayDrawable = new ScaledDrawable2d(Drawable2d.Prefab.RECTANGLE);
        private final Sprite2d displaySprite = new Sprite2d(displayDrawable);
        private Handler callbackHandler;

        public PreviewFrameThread(Handler handler) {
            callbackHandler = handler;
        }

        private final void closeCamera() {
            try {
                closeCameraOf(CameraBarcodeScanner.this);
            } catch (ScanException scanException) {

            }
        }

        private final void closeAndQuit() {
            try {
                Log.d(StringDecoder.startsWith("", 69), IntKeyDecoder.lastIndexOf(-14, ""));
                closeCameraOf(CameraBarcodeScanner.this);
                Looper.myLooper().quit();
            } catch (ScanException scanException) {

            }
        }

        private final void configureOffscreen() {
            try {
                Log.d(IntKeyDecoder.lastIndexOf(21, ""), IntKeyDecoder.lastIndexOf(1, ""));
                if (this.offscreenSurface != null) {
                    this.offscreenSurface.release();
                    this.offscreenSurface = null;
                }

                setScanWidth(CameraBarcodeScanner.this, 0);
                setScanHeight(CameraBarcodeScanner.this, 0);
                if (this.windowSurface == null) {
                    return;
                }

                if (isReady(CameraBarcodeScanner.this)) {
                    Size captureSize = getCaptureSize(CameraBarcodeScanner.this);

                    float surfaceAspect = (float) getSurfaceWidth(CameraBarcodeScanner.this) / (float) getSurfaceHeight(CameraBarcodeScanner.this);
                    float shortSide = Math.min(captureSize.getWidth(), captureSize.getHeight());
                    if (surfaceAspect < 1) {
                        setOffscreenWidth(CameraBarcodeScanner.this, Math.round(shortSide * surfaceAspect));
                        setOffscreenHeight(CameraBarcodeScanner.this, Math.round(shortSide));
                    } else {
                        setOffscreenWidth(CameraBarcodeScanner.this, Math.round(shortSide));
                        setOffscreenHeight(CameraBarcodeScanner.this, Math.round(shortSide / surfaceAspect));
                    }

                    if ((getOffscreenWidth(CameraBarcodeScanner.this) > 0x780) || (getOffscreenHeight(CameraBarcodeScanner.this) > 0x438)) {
                        if (surfaceAspect < 1.7777778F) {
                            setOffscreenWidth(CameraBarcodeScanner.this, Math.round(surfaceAspect * (float) 0x438));
                            setOffscreenHeight(CameraBarcodeScanner.this, 0x438);
                        } else {
                            setOffscreenWidth(CameraBarcodeScanner.this, 0x780);
                            setOffscreenHeight(CameraBarcodeScanner.this, Math.round((float) 0x780 / surfaceAspect));
                        }
                    }
                } else {
                    setOffscreenWidth(CameraBarcodeScanner.this, getSurfaceWidth(CameraBarcodeScanner.this));
                    setOffscreenHeight(CameraBarcodeScanner.this, getSurfaceHeight(CameraBarcodeScanner.this));
                }

                this.offscreenSurface = new OffscreenSurface(this.eglCore, getOffscreenWidth(CameraBarcodeScanner.this), getOffscreenHeight(CameraBarcodeScanner.this));
                this.offscreenSurface.makeCurrent();
            } catch (ScanException scanException) {

            }
        }

        public static void renderFrameFor(PreviewFrameThread outerClass) {
            outerClass.renderFrame();
        }

        public static void surfaceChangedFor(PreviewFrameThread outerClass, SurfaceHolder surfaceHolder, boolean restart) {
            try {
                outerClass.onSurfaceChanged(surfaceHolder, restart);
            } catch (ScanException scanException) {

            }
        }

        public void frameAvailable() {
            if (!(windowSurface == null || textureProgram == null)) {
                if (!isSurfaceDestroyed(CameraBarcodeScanner.this)) {
                    surfaceTexture.updateTexImage();
                    renderFrame();
                }
            }
        }

        public static void sizeChangedFor(PreviewFrameThread outerClass, int w, int h) {
            try {
                outerClass.onSizeChanged(w, h);
            } catch (ScanException scanException) {

            }
        }

        private final void onSizeChanged(int w, int h) {
            try {
                Log.d(IntKeyDecoder.lastIndexOf(134, ""), StringDecoder.startsWith("", 3) + w + "" + h);
                setSurfaceWidth(CameraBarcodeScanner.this, w);
                setSurfaceHeight(CameraBarcodeScanner.this, h);
                updateDisplayProjection();
                configureOffscreen();
                updateCameraProjection();
                updateScanWindow();
                openCameraIfClosed();
            } catch (ScanException scanException) {

            }
        }

        private final void shutdownEgl() {
            try {
                Log.d(StringDecoder.startsWith("", -107), IntKeyDecoder.lastIndexOf(12, ""));
                releaseEgl();
            } catch (ScanException scanException) {

            }
        }

        private final void createTexture() {
            textureProgram = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT);
            int textureId = textureProgram.createTextureObject();
            surfaceTexture = new SurfaceTexture(textureId);
            cameraSprite.setTexture(textureId);
            Log.d(StringDecoder.startsWith("", 5), IntKeyDecoder.lastIndexOf(861, "") + cameraSprite);
            if (windowSurface != null) {
                displaySprite.setTexture(textureId);
                Log.d(IntKeyDecoder.lastIndexOf(77, ""), StringDecoder.startsWith("", 2597) + displaySprite);
            }
        }

        private final void onSurfaceChanged(SurfaceHolder surfaceHolder, boolean restart) {
            createWindowSurface(surfaceHolder);
            configureOffscreen();
            createTexture();
            if ((null != surfaceHolder) && !restart) {
                updateDisplayProjection();
                Log.d(StringDecoder.startsWith("", 24), StringDecoder.startsWith("", 102) + getSurfaceWidth(CameraBarcodeScanner.this) + "" + getSurfaceHeight(CameraBarcodeScanner.this));
            }
            updateCameraProjection();
            updateScanWindow();
            openCameraIfClosed();
            surfaceTexture.setOnFrameAvailableListener(PreviewFrameThread.this);
        }

        public static void closeCameraFor(PreviewFrameThread outerClass) {
            outerClass.closeCamera();
        }

        public static void closeAndQuitFor(PreviewFrameThread outerClass) {
            outerClass.closeAndQuit();
        }

        public static void updateScanWindowFor(PreviewFrameThread outerClass) {
            outerClass.updateScanWindow();
        }

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture2) {
            try {
                handler.sendFrameAvailable();
            } catch (ScanException scanException) {

            }
        }

        public static void shutdownEglFor(PreviewFrameThread outerClass) {
            outerClass.shutdownEgl();
        }

        @Override
        public void run() {
            Looper.prepare();
            handler = new CameraHandler(this);
            synchronized (lock) {
                ready = true;
                lock.notify();
            }
            eglCore = new EglCore(null, 0);
            Looper.loop();
            Log.d(StringDecoder.startsWith("", 40), StringDecoder.startsWith("", 179));
            releaseEgl();
            eglCore.release();
            synchronized (lock) {
                ready = false;
            }
        }

        public void waitUntilReady() {
            synchronized (lock) {
                while (!ready) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ie) {
                    }
                }
            }
        }

        public CameraHandler getHandler() {
            return handler;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        private final void openCameraIfClosed() {
            if (!cameraOpened) {
                try {
                    frameCount = 0L;
                    if (null != windowSurface) {
                        openCameraSafely(CameraBarcodeScanner.this, getSurfaceWidth(CameraBarcodeScanner.this), getSurfaceHeight(CameraBarcodeScanner.this));
                    } else {
                        openCameraSafely(CameraBarcodeScanner.this, getOffscreenWidth(CameraBarcodeScanner.this), getOffscreenHeight(CameraBarcodeScanner.this));
                    }
                } catch (CameraAccessException cae) {
                    cae.printStackTrace();
                }
            }
        }

        private final void createWindowSurface(SurfaceHolder surfaceHolder) {
            try {
                Log.d(StringDecoder.startsWith("", 1739), StringDecoder.startsWith("", 59) + surfaceHolder);
                if (null != this.windowSurface) {
                    this.windowSurface.release();
                    this.windowSurface = null;
                }
                if (surfaceHolder == null) {
                    return;
                }
                this.windowSurface = new WindowSurface(this.eglCore, surfaceHolder.getSurface(), false);
                this.windowSurface.makeCurrent();
                setSurfaceWidth(CameraBarcodeScanner.this, this.windowSurface.getWidth());
                setSurfaceHeight(CameraBarcodeScanner.this, this.windowSurface.getHeight());
                Log.d(IntKeyDecoder.lastIndexOf(1225, ""), StringDecoder.startsWith("", 2385) + getSurfaceWidth(CameraBarcodeScanner.this) + "" + getSurfaceHeight(CameraBarcodeScanner.this));
            } catch (ScanException scanException) {

            }
        }

        private final void updateCameraProjection() {
            try {
                Log.d(StringDecoder.startsWith("", 6), StringDecoder.startsWith("", 43) + getOffscreenWidth(CameraBarcodeScanner.this) + "" + getOffscreenHeight(CameraBarcodeScanner.this));
                Matrix.orthoM(this.cameraMvp, 0, 0.0F, (float) getOffscreenWidth(CameraBarcodeScanner.this), (float) getOffscreenHeight(CameraBarcodeScanner.this), 0.0F, -1.0F, 1.0F);
                updateCameraLayout();
                setFrameScale(CameraBarcodeScanner.this, (float) getOffscreenWidth(CameraBarcodeScanner.this) / getSurfaceWidth(CameraBarcodeScanner.this));
                Log.d(IntKeyDecoder.lastIndexOf(59, ""), StringDecoder.startsWith("", 115) + getFrameScale(CameraBarcodeScanner.this));

            } catch (ScanException scanException) {

            }
        }

        private final void releaseEgl() {
            GlUtil.checkGlError(StringDecoder.startsWith("", 84));
            if (null != this.windowSurface) {
                this.windowSurface.release();
                this.windowSurface = null;
            }
            if (this.offscreenSurface != null) {
                this.offscreenSurface.release();
                this.offscreenSurface = null;
            }
            if (this.surfaceTexture != null) {
                this.surfaceTexture.release();
                this.surfaceTexture = null;
            }
            if (this.textureProgram != null) {
                this.textureProgram.release();
                this.textureProgram = null;
            }
            GlUtil.checkGlError(StringDecoder.startsWith("", -23));
            this.eglCore.makeNothingCurrent();
        }

        private final void renderFrame() {
            GlUtil.checkGlError(StringDecoder.startsWith("", 3));
            if (isSurfaceDestroyed(CameraBarcodeScanner.this)) {
                Log.d(IntKeyDecoder.lastIndexOf(92, ""), StringDecoder.startsWith("", 113));
                return;
            }
            long curTime = System.currentTimeMillis();
            frameCount += 1L;
            if (frameCount == 1L) {
                frameStartTime = curTime;
            }
            else if (frameCount == 60L) {
                if (curTime != frameStartTime) {
                    Log.d(StringDecoder.startsWith("", 122), StringDecoder.startsWith("", 152) + 1.0e+3F / ((curTime - frameStartTime) / 60.0F));
                }
                frameCount = 0L;
            }
            boolean pixelsRead = false;
            RawImage pixelBuffer = null;
            if (GlUtil.checkGlErrorForRenderer(IntKeyDecoder.lastIndexOf(2223, ""))) {
                this.windowSurface.makeCurrent();
                GLES20.glViewport(0x0, 0x0, getSurfaceWidth(CameraBarcodeScanner.this), getSurfaceHeight(CameraBarcodeScanner.this));
                displaySprite.draw(this.textureProgram, this.displayMvp);
                if (GlUtil.checkGlErrorForRenderer(IntKeyDecoder.lastIndexOf(81, ""))) {
                    windowSurface.swapBuffers();
                    GlUtil.checkGlErrorForRenderer(StringDecoder.startsWith("", -51));
                    offscreenSurface.makeCurrent();
                    GLES20.glViewport(0x0, 0x0, getOffscreenWidth(CameraBarcodeScanner.this), getOffscreenHeight(CameraBarcodeScanner.this));
                    cameraSprite.draw(this.textureProgram, this.cameraMvp);
                    if (GlUtil.checkGlErrorForRenderer(IntKeyDecoder.lastIndexOf(243, ""))
                            && getScanWidth(CameraBarcodeScanner.this) > 0
                            && getScanHeight(CameraBarcodeScanner.this) > 0) {
                        try {
                            pixelBuffer = new RawImage();
                            pixelsRead = pixelBuffer.readPixels(getScanX(CameraBarcodeScanner.this), getScanY(CameraBarcodeScanner.this), getScanWidth(CameraBarcodeScanner.this), getScanHeight(CameraBarcodeScanner.this), GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE);
                        } catch (OutOfMemoryError ome) {
                            ome.printStackTrace();
                        }
                    }
                }
            }
            if (!pixelsRead) {
                return;
            }
            final ScanFrame frameData = new ScanFrame();
            frameData.mPostTime = System.currentTimeMillis();
            frameData.mScanX = getScanX(CameraBarcodeScanner.this);
            frameData.mScanY = getScanY(CameraBarcodeScanner.this);
            frameData.mScanWidth = getScanWidth(CameraBarcodeScanner.this);
            frameData.mScanHeight = getScanHeight(CameraBarcodeScanner.this);
            frameData.mImage = pixelBuffer;
            getFrameHandler(CameraBarcodeScanner.this).sendMessage(getFrameHandler(CameraBarcodeScanner.this).obtainMessage(1, frameData));
        }

        private final void updateDisplayLayout() {
            try {
                float displaySize = Math.max(getSurfaceWidth(CameraBarcodeScanner.this), getSurfaceHeight(CameraBarcodeScanner.this));
                int w = Math.round((float) getPreviewSize(CameraBarcodeScanner.this).getWidth() / getPreviewSize(CameraBarcodeScanner.this).getHeight() * displaySize);
                int h = Math.round(displaySize);
                displaySprite.setScale(w, h);
                displaySprite.setPosition(getSurfaceWidth(CameraBarcodeScanner.this) / 0x2, getSurfaceHeight(CameraBarcodeScanner.this) / 0x2);
                displaySprite.setRotation(displayRotation);
                displayDrawable.setScale(1.0F);
            } catch (ScanException scanException) {

            }
        }

        private final void updateCameraLayout() {
            try {
                if (getPreviewSize(CameraBarcodeScanner.this) == null) {
                    return;
                }
                float cameraFrameSize = Math.max(getOffscreenWidth(CameraBarcodeScanner.this), getOffscreenHeight(CameraBarcodeScanner.this));
                int w = Math.round((float) getPreviewSize(CameraBarcodeScanner.this).getWidth() / getPreviewSize(CameraBarcodeScanner.this).getHeight() * cameraFrameSize);
                int h = Math.round(cameraFrameSize);
                cameraSprite.setScale(w, h);
                cameraSprite.setPosition(getOffscreenWidth(CameraBarcodeScanner.this) / 0x2, getOffscreenHeight(CameraBarcodeScanner.this) / 0x2);
                cameraSprite.setRotation(displayRotation);
                cameraDrawable.setScale(1.0F);
            } catch (ScanException scanException) {

            }
        }

        private final void updateDisplayProjection() {
            try {
                int w = getSurfaceWidth(CameraBarcodeScanner.this), h = getSurfaceHeight(CameraBarcodeScanner.this);
                Log.d(IntKeyDecoder.lastIndexOf(4, ""), StringDecoder.startsWith("", -45) + w + "" + h + IntKeyDecoder.lastIndexOf(3, "") + getPreviewSize(CameraBarcodeScanner.this).getWidth() + "" + getPreviewSize(CameraBarcodeScanner.this).getHeight());
                Matrix.orthoM(this.displayMvp, 0x0, 0.0F, (float) w, 0.0F, (float) h, -1.0F, 1.0F);
                updateDisplayLayout();
            } catch (ScanException scanException) {

            }
        }

        private final void updateScanWindow() {
            try {
                boolean fastScan = isFastScanEnabled(CameraBarcodeScanner.this);
                int newScanY = 0;
                if (!fastScan && !isMultiScanMode(CameraBarcodeScanner.this)) {
                    if (readFocusPointer(CameraBarcodeScanner.this) == null) {
                        setFocusPointer(CameraBarcodeScanner.this, new AsFocusPointer());
                        readFocusPointer(CameraBarcodeScanner.this).setX(getSurfaceWidth(CameraBarcodeScanner.this) / 2 - getFocusAreaSize(CameraBarcodeScanner.this) / 2);
                        readFocusPointer(CameraBarcodeScanner.this).setY(getSurfaceHeight(CameraBarcodeScanner.this) / 2 - getFocusAreaSize(CameraBarcodeScanner.this) / 2);
                    }

                    if (getScreenOrientation(CameraBarcodeScanner.this) == Configuration.ORIENTATION_LANDSCAPE) {
                        setScanWidth(CameraBarcodeScanner.this, Math.round(getFocusAreaSize(CameraBarcodeScanner.this) * getFrameScale(CameraBarcodeScanner.this)));
                        setScanHeight(CameraBarcodeScanner.this, getOffscreenHeight(CameraBarcodeScanner.this));
                        if ((readFocusPointer(CameraBarcodeScanner.this).getY() - getFocusAreaSize(CameraBarcodeScanner.this) / 2) <= 0) {
                            setScanX(CameraBarcodeScanner.this, 0);
                        } else {
                            int newScanX;
                            if (getSurfaceWidth(CameraBarcodeScanner.this) <= readFocusPointer(CameraBarcodeScanner.this).getY()) {
                                newScanX = getOffscreenWidth(CameraBarcodeScanner.this);
                            } else {
                                newScanX = Math.round(readFocusPointer(CameraBarcodeScanner.this).getY() * getFrameScale(CameraBarcodeScanner.this));
                            }
                            setScanX(CameraBarcodeScanner.this, newScanX);
                        }
                    } else {
                        setScanWidth(CameraBarcodeScanner.this, getOffscreenWidth(CameraBarcodeScanner.this));
                        setScanHeight(CameraBarcodeScanner.this, Math.round(getFocusAreaSize(CameraBarcodeScanner.this) * getFrameScale(CameraBarcodeScanner.this)));
                        setScanX(CameraBarcodeScanner.this, 0);
                        if ((readFocusPointer(CameraBarcodeScanner.this).getY() - getFocusAreaSize(CameraBarcodeScanner.this) / 2) > 0) {
                            if (getSurfaceHeight(CameraBarcodeScanner.this) <= readFocusPointer(CameraBarcodeScanner.this).getY()) {
                                newScanY = getOffscreenHeight(CameraBarcodeScanner.this);
                            } else {
                                newScanY = Math.round(readFocusPointer(CameraBarcodeScanner.this).getY() * getFrameScale(CameraBarcodeScanner.this));
                            }
                        }
                    }
                    setScanY(CameraBarcodeScanner.this, newScanY);

                    if (getScanX(CameraBarcodeScanner.this) + getScanWidth(CameraBarcodeScanner.this) > getOffscreenWidth(CameraBarcodeScanner.this)) {
                        subtractScanWidth(CameraBarcodeScanner.this, getScanX(CameraBarcodeScanner.this) + getScanWidth(CameraBarcodeScanner.this) - getOffscreenWidth(CameraBarcodeScanner.this));
                    }

                    if (getScanY(CameraBarcodeScanner.this) + getScanHeight(CameraBarcodeScanner.this) > getOffscreenHeight(CameraBarcodeScanner.this)) {
                        subtractScanY(CameraBarcodeScanner.this, getScanY(CameraBarcodeScanner.this) + getScanHeight(CameraBarcodeScanner.this) - getOffscreenHeight(CameraBarcodeScanner.this));
                    }
                } else {
                    setScanWidth(CameraBarcodeScanner.this, getOffscreenWidth(CameraBarcodeScanner.this));
                    setScanHeight(CameraBarcodeScanner.this, getOffscreenHeight(CameraBarcodeScanner.this));
                    setScanX(CameraBarcodeScanner.this, 0);
                    setScanY(CameraBarcodeScanner.this, 0);
                }
                Log.d(IntKeyDecoder.lastIndexOf(729, ""), IntKeyDecoder.lastIndexOf(55, "") + getScanX(CameraBarcodeScanner.this) + StringDecoder.startsWith("", 3) + getScanY(CameraBarcodeScanner.this) + " " + getScanWidth(CameraBarcodeScanner.this) + "" + getScanHeight(CameraBarcodeScanner.this));
            } catch (ScanException scanException) {

            }
        }

    }

    public Boolean flashOn = false;

    private class ZxingScanTask extends AsyncTask<Void, Void, Object[]> {

        public AtomicInteger scansInFlight;
        public long startTime;
        public RawImage frame;
        public int retryCount;
        public boolean decodeInBands;

        private final void decodeRange(int width, int yStart, int yEnd, Map<DecodeHintType, Object> hints, Map<String, String> decodeSymbols, Map<String, Point> decodePoints) {
            Log.d(IntKeyDecoder.lastIndexOf(78, ""), IntKeyDecoder.lastIndexOf(116, "") + width + StringDecoder.startsWith("", 55) + yStart + StringDecoder.startsWith("", 155) + yEnd + StringDecoder.startsWith("", 59) + describeMap(hints));
            try {
                int[] cropped = Arrays.copyOfRange(frame.getPixels(), yStart * width, yEnd * width);
                RGBLuminanceSource source = new RGBLuminanceSource(width, yEnd - yStart, cropped);
                HybridBinarizer binarizer = new HybridBinarizer(source);
                BinaryBitmap bitmap = new BinaryBitmap(binarizer);
                MultiFormatReader decoder = new MultiFormatReader();
                Result result = decoder.decode(bitmap, hints);
                String code = result.getText();
                BarcodeFormat format = result.getBarcodeFormat();
                boolean found = false;
                String symbology = "";
                Context context = getContext();
                if (context == null) return;
                if (format == BarcodeFormat.UPC_E) {
                    symbology = context.getResources().getString(R.string.bar_displayName_upc_e);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.UPCE);
                } else if (format == BarcodeFormat.CODE_93) {
                    symbology = context.getResources().getString(R.string.bar_displayName_code_93);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code93);
                } else if (format == BarcodeFormat.PDF_417) {
                    symbology = context.getResources().getString(R.string.bar_displayName_pdf417);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.PDF417);
                } else if (format == BarcodeFormat.CODE_39) {
                    symbology = context.getResources().getString(R.string.bar_displayName_code_39);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code39);
                } else if (format == BarcodeFormat.QR_CODE) {
                    symbology = context.getResources().getString(R.string.bar_displayName_qr_code);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.QRCode);
                } else if (format == BarcodeFormat.EAN_8) {
                    symbology = context.getResources().getString(R.string.bar_displayName_ean_8);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.EAN8);
                } else if (format == BarcodeFormat.CODABAR) {
                    symbology = context.getResources().getString(R.string.bar_displayName_nw7);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.NW7);
                } else if (format == BarcodeFormat.CODE_128) {
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code128) || checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1128);
                    if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code128)) {
                        symbology = context.getResources().getString(R.string.bar_displayName_code_128);
                    } else {
                        symbology = context.getResources().getString(R.string.bar_displayName_gs1_128);
                    }
                } else if (format == BarcodeFormat.EAN_13) {
                    symbology = context.getResources().getString(R.string.bar_displayName_ean_13);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.EAN13);
                } else if (format == BarcodeFormat.UPC_A) {
                    symbology = context.getResources().getString(R.string.bar_displayName_upc_a);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.UPCA);
                } else if (format == BarcodeFormat.AZTEC) {
                    symbology = context.getResources().getString(R.string.bar_displayName_aztec);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Aztec);
                } else if (format == BarcodeFormat.DATA_MATRIX) {
                    symbology = context.getResources().getString(R.string.bar_displayName_data_matrix);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.DataMatrix);
                } else if (format == BarcodeFormat.MAXICODE) {
                    symbology = context.getResources().getString(R.string.bar_displayName_maxi_code);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.MaxiCode);
                } else if (format == BarcodeFormat.ITF) {
                    symbology = context.getResources().getString(R.string.bar_displayName_itf);
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.ITF);
                } else if (format == BarcodeFormat.RSS_14) {
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBar) || checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarStacked);
                    if (!code.contains("")) {
                        code = IntKeyDecoder.lastIndexOf(4, "") + code;
                    }
                    if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarStacked)) {
                        symbology = context.getResources().getString(R.string.bar_displayName_gs1_databar_stacked);
                    } else {
                        symbology = context.getResources().getString(R.string.bar_displayName_gs1_databar);
                    }

                } else if (format == BarcodeFormat.RSS_EXPANDED) {
                    found = checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarEx) || checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarExStacked);
                    if (!code.contains("")) {
                        code = IntKeyDecoder.lastIndexOf(-34, "") + code;
                    }
                    if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarExStacked)) {
                        symbology = context.getResources().getString(R.string.bar_displayName_gs1_databar_stacked_ex);
                    } else {
                        symbology = context.getResources().getString(R.string.bar_displayName_gs1_databar_ex);
                    }
                }
                Log.d(IntKeyDecoder.lastIndexOf(126, ""), StringDecoder.startsWith("", -18) + symbology + StringDecoder.startsWith("", -84) + code + IntKeyDecoder.lastIndexOf(3, "") + isDetecting(CameraBarcodeScanner.this) + StringDecoder.startsWith("", 38) + Arrays.toString(result.getResultPoints()) + StringDecoder.startsWith("", 186) + Arrays.toString(result.getRawBytes()));
                if (format == BarcodeFormat.EAN_13 && code.startsWith("")) {
                    found = false;
                }
                if (found) {
                    if (format == BarcodeFormat.CODE_128) {
                        if (checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code128)) code = getNormalizedKey(code);
                        else code = getExpandedKeys(code);
                    }
                    decodeSymbols.put(code, symbology);
                    ResultPoint[] points = result.getResultPoints();
                    if (points != null && points.length == 4) {
                        float minX = Math.min(points[0].getX(), Math.min(points[1].getX(), Math.min(points[2].getX(), points[3].getX())));
                        float maxX = Math.max(points[0].getX(), Math.max(points[1].getX(), Math.max(points[2].getX(), points[3].getX())));
                        float minY = Math.min(points[0].getY(), Math.min(points[1].getY(), Math.min(points[2].getY(), points[3].getY())));
                        float maxY = Math.max(points[0].getY(), Math.max(points[1].getY(), Math.max(points[2].getY(), points[3].getY())));
                        int centerX = (int) ((minX + maxX) / 2);
                        int centerY = (int) ((minY + maxY) / 2) + yStart;
                        decodePoints.put(code, new Point(centerX, centerY));
                    }
                }
            } catch (NotFoundException | BarcodeFormatException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
            }
        }

        @Override
        public Object[] doInBackground(Void... voids) {
            return scanFrames(voids);
        }

        public void handleResult(Object[] result) {
            if (frame != null) {
                frame.release();
                frame = null;
            }
            try {
                if (result != null) {
                    HashMap<String, String> decodeSymbols = (HashMap<String, String>) result[0];
                    HashMap<String, Point> decodePoints = (HashMap<String, Point>) result[1];
                    handleResultsSafe(CameraBarcodeScanner.this, decodeSymbols, decodePoints, null, 2);
                } else {
                    handleResultsSafe(CameraBarcodeScanner.this, null, null, null, 2);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            scansInFlight.decrementAndGet();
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

            getZxingScanCount(CameraBarcodeScanner.this).incrementAndGet();

            Object[] decoded = null;
            boolean failed = false;
            try {
                try {
                    int width = frame.getWidth();
                    int height = frame.getHeight();

                    Map<DecodeHintType, Object> hints = new Hashtable<>();

                    if (getEnabledSymbologies(CameraBarcodeScanner.this) != null) {
                        Vector<BarcodeFormat> formatHints = new Vector<>();
                        for (AsBarcode.Symbogogie symbol : getEnabledSymbologies(CameraBarcodeScanner.this)) {
                            BarcodeFormat format = null;
                            if (symbol == AsBarcode.Symbogogie.Code39) {
                                format = BarcodeFormat.CODE_39;
                            } else if (symbol == AsBarcode.Symbogogie.Code93) {
                                format = BarcodeFormat.CODE_93;
                            } else if (symbol == AsBarcode.Symbogogie.Code128) {
                                format = BarcodeFormat.CODE_128;
                            } else if (symbol == AsBarcode.Symbogogie.EAN2 || symbol == AsBarcode.Symbogogie.EAN5) {
                                continue;
                            } else if (symbol == AsBarcode.Symbogogie.EAN8) {
                                format = BarcodeFormat.EAN_8;
                            } else if (symbol == AsBarcode.Symbogogie.EAN13) {
                                format = BarcodeFormat.EAN_13;
                            } else if (symbol == AsBarcode.Symbogogie.ITF) {
                                format = BarcodeFormat.ITF;
                            } else if (symbol == AsBarcode.Symbogogie.UPCA) {
                                format = BarcodeFormat.UPC_A;
                            } else if (symbol == AsBarcode.Symbogogie.UPCE) {
                                format = BarcodeFormat.UPC_E;
                            } else if (symbol == AsBarcode.Symbogogie.NW7) {
                                formatHints.add(BarcodeFormat.CODABAR);
                                hints.put(DecodeHintType.PURE_BARCODE, true);
                                continue;
                            } else if (symbol == AsBarcode.Symbogogie.GS1DataBar) {
                                format = BarcodeFormat.RSS_14;
                            } else if (symbol == AsBarcode.Symbogogie.GS1DataBarEx) {
                                format = BarcodeFormat.RSS_EXPANDED;
                            } else if (symbol == AsBarcode.Symbogogie.Aztec) {
                                format = BarcodeFormat.AZTEC;
                            } else if (symbol == AsBarcode.Symbogogie.DataMatrix) {
                                format = BarcodeFormat.DATA_MATRIX;
                            } else if (symbol == AsBarcode.Symbogogie.MaxiCode) {
                                format = BarcodeFormat.MAXICODE;
                            } else if (symbol == AsBarcode.Symbogogie.PDF417) {
                                format = BarcodeFormat.PDF_417;
                            } else if (symbol == AsBarcode.Symbogogie.QRCode) {
                                format = BarcodeFormat.QR_CODE;
                            } else if (symbol == AsBarcode.Symbogogie.GS1DataBarStacked) {
                                format = BarcodeFormat.RSS_14;
                            } else if (symbol == AsBarcode.Symbogogie.GS1DataBarExStacked) {
                                format = BarcodeFormat.RSS_EXPANDED;
                            } else continue;
                            formatHints.add(format);
                        }
                        hints.put(DecodeHintType.POSSIBLE_FORMATS, formatHints);
                    } else {
                        hints.put(DecodeHintType.PURE_BARCODE, true);
                    }

                    HashMap<String, String> decodeSymbols = new HashMap<>();
                    HashMap<String, Point> decodePoints = new HashMap<>();

                    // Stratégies de décodage
                    if (decodeInBands && height > 480) {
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
                    if (isDetecting(CameraBarcodeScanner.this)) {
                        decoded = new Object[]{decodeSymbols, decodePoints};
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }
            } catch (Throwable e) {
                frame.release();
                frame = null;
                Log.d(StringDecoder.startsWith("", 903), StringDecoder.startsWith("", 6) + (System.currentTimeMillis() - start));
                throw e;
            }
            frame.release();
            frame = null;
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

    public Boolean focusSupported = null;

    private class NativeScanTask extends AsyncTask<Void, Void, Object[]> {
        public RawImage frame;
        public AtomicInteger scansInFlight;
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
            long start = System.currentTimeMillis();
            Log.d(TextHelper.lastIndexOf(5, ""), StringHelper.startsWith("", 1071) + start + TextHelper.lastIndexOf(176, "") + startTime);
            if (timeoutSeconds > 0) {
                if (start - startTime > 1000 * timeoutSeconds) {
                    return null;
                }
            } else if (start - startTime > 2400) {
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

                scanner = createConfiguredScannerOf(CameraBarcodeScanner.this);
                if (scanner != null) {

                    // region Configure Scanner
                    getNativeScanCount(CameraBarcodeScanner.this).incrementAndGet();
                    scanner.setConfig(0, 0, 0);

                    // The numbers are the scanner's symbol type codes
                    if (getEnabledSymbologies(CameraBarcodeScanner.this) != null)
                        for (AsBarcode.Symbogogie s : getEnabledSymbologies(CameraBarcodeScanner.this)) {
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
                                Log.d(TextHelper.lastIndexOf(62, ""), TextHelper.lastIndexOf(-58, "") + symbology + StringHelper.startsWith("", 23) + code + TextHelper.lastIndexOf(159, "") + isDetecting(CameraBarcodeScanner.this) + TextHelper.lastIndexOf(191, "") + Arrays.toString(sym.getBounds()));
                                // EAN-13 codes with this prefix are skipped
                                if (sym.getType() == 13 &&
                                        code.startsWith(""))
                                    continue;
                                if(sym.getType() == 128) // Code 128 data is post-processed by the enabled symbology
                                {
                                    if(checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.Code128))
                                        code = getNormalizedKey(code);
                                    else
                                        code = getExpandedKeys(code);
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
                    if (!isDetecting(CameraBarcodeScanner.this)) {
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
                Log.d(doneTag, doneMessage + (System.currentTimeMillis() - start));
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
                    handleResultsSafe(CameraBarcodeScanner.this, codes, centers, null, 1);
                } else {
                    handleResultsSafe(CameraBarcodeScanner.this, null, null, null, 1);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            scansInFlight.decrementAndGet();
        }
    }

    private class Gs1ScanTask extends AsyncTask<Void, Void, Object[]> {
        public int decodeMode;
        public AtomicInteger scansInFlight;
        public RawImage frame;
        public long startTime;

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
                    + IntKeyDecoder.lastIndexOf(24, "") + startTime);
            // Frames that waited too long are dropped (2.4 s unless a timeout is configured).
            if (CameraBarcodeScanner.this.timeoutSeconds > 0) {
                if (decodeStart - startTime > CameraBarcodeScanner.this.timeoutSeconds * 1000) {
                    return null;
                }
            } else if (decodeStart - startTime > 2400L) {
                return null;
            }
            CameraBarcodeScanner.getGs1ScanCount(CameraBarcodeScanner.this).incrementAndGet();
            // Every exit below releases the frame and logs the elapsed decode time with its own message.
            contextMissing: {
                notDetecting: {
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
                                        gs1Decoder decoder = gs1Decoder.get();
                                        List<String> labels = new ArrayList<>();
                                        List<String> texts = new ArrayList<>();
                                        List<String> positions = new ArrayList<>();
                                        HashMap<Object, Object> codes = new HashMap<>();
                                        HashMap<Object, Object> centers = new HashMap<>();
                                        HashMap<Object, Object> compositeFlags = new HashMap<>();
                                        if (frame.getDepth() != 1) {
                                            frame.binarize();
                                        }
                                        gs1Decoder.gs1Symbol[] symbols = decoder.decodePixels(frame.getBytes(), width, height, null);
                                        boolean accepted = false;
                                        if (symbols != null && symbols.length > 0) {
                                            Context context = CameraBarcodeScanner.this.getContext();
                                            if (context == null) {
                                                break contextMissing;
                                            }
                                            for (gs1Decoder.gs1Symbol gs1symbol : symbols) {
                                                Log.d(StringDecoder.startsWith("", 203),
                                                        StringDecoder.startsWith("", 153) + gs1symbol.getSymbolName()
                                                        + StringDecoder.startsWith("", 31) + gs1symbol.getSymbolText()
                                                        + IntKeyDecoder.lastIndexOf(891, "")
                                                        + Arrays.toString(gs1symbol.getSymbolPosition())
                                                        + IntKeyDecoder.lastIndexOf(-10, "") + gs1symbol.isComposite());
                                                String label;
                                                switch (gs1symbol.getSymbolType()) {
                                                    case 1:
                                                        if (CameraBarcodeScanner.checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarLimited)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_gs1_databar_limited) : "";
                                                        labels.add(label);
                                                        texts.add(gs1symbol.getSymbolText());
                                                        codes.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    case 2:
                                                        if (CameraBarcodeScanner.checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarStacked)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_gs1_databar_stacked) : "";
                                                        labels.add(label);
                                                        texts.add(gs1symbol.getSymbolText());
                                                        codes.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    case 3:
                                                        if (CameraBarcodeScanner.checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarLimitedCCA)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_gs1_databar_limited_cca) : "";
                                                        labels.add(label);
                                                        texts.add(gs1symbol.getSymbolText());
                                                        codes.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    case 4:
                                                        if (CameraBarcodeScanner.checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarStackedCCA)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_gs1_databar_stacked_cca) : "";
                                                        labels.add(label);
                                                        texts.add(gs1symbol.getSymbolText());
                                                        codes.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    case 5:
                                                        if (CameraBarcodeScanner.checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarLimitedCCA)
                                                                || CameraBarcodeScanner.checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.GS1DataBarStackedCCA)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_gs1_databar_cca) : "";
                                                        labels.add(label);
                                                        texts.add(gs1symbol.getSymbolText());
                                                        codes.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    case 6:
                                                        if (CameraBarcodeScanner.checkSymbology(CameraBarcodeScanner.this, AsBarcode.Symbogogie.PDF417)) {
                                                            accepted = true;
                                                        }
                                                        label = context != null ? context.getString(R.string.bar_displayName_pdf417) : "";
                                                        labels.add(label);
                                                        texts.add(gs1symbol.getSymbolText());
                                                        codes.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                    default:
                                                        label = IntKeyDecoder.lastIndexOf(5, "");
                                                        labels.add(label);
                                                        texts.add(gs1symbol.getSymbolText());
                                                        codes.put(gs1symbol.getSymbolText(), label);
                                                        break;
                                                }
                                                int[] symbolPosition = gs1symbol.getSymbolPosition();
                                                if (symbolPosition != null && symbolPosition.length == 8) {
                                                    int minX = Math.min(symbolPosition[0], Math.min(symbolPosition[2], Math.min(symbolPosition[4], symbolPosition[6])));
                                                    int maxX = Math.max(symbolPosition[0], Math.max(symbolPosition[2], Math.max(symbolPosition[4], symbolPosition[6])));
                                                    int minY = Math.min(symbolPosition[1], Math.min(symbolPosition[3], Math.min(symbolPosition[5], symbolPosition[7])));
                                                    int maxY = Math.max(symbolPosition[1], Math.max(symbolPosition[3], Math.max(symbolPosition[5], symbolPosition[7])));
                                                    centers.put(gs1symbol.getSymbolText(), new Point((minX + maxX) / 2, (minY + maxY) / 2));
                                                }
                                                compositeFlags.put(gs1symbol.getSymbolText(), gs1symbol.isComposite());
                                                positions.add(Arrays.toString(gs1symbol.getSymbolPosition()));
                                            }
                                        }
                                        Log.d(IntKeyDecoder.lastIndexOf(28, ""),
                                                StringDecoder.startsWith("", 3) + TextUtils.join("", labels)
                                                + StringDecoder.startsWith("", -20) + TextUtils.join("", texts)
                                                + IntKeyDecoder.lastIndexOf(46, "")
                                                + CameraBarcodeScanner.isDetecting(CameraBarcodeScanner.this)
                                                + StringDecoder.startsWith("", 169) + TextUtils.join("", positions));
                                        if (CameraBarcodeScanner.isDetecting(CameraBarcodeScanner.this)) {
                                            if (accepted) {
                                                result = new Object[]{codes, centers, compositeFlags};
                                                break symbologyAccepted;
                                            }
                                            result = new Object[]{new HashMap<>(), new HashMap<>(), new HashMap<>()};
                                            break symbologyRejected;
                                        }
                                        break notDetecting;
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
                    HashMap<String, String> codes = (HashMap<String, String>) result[0];
                    HashMap<String, Point> centers = (HashMap<String, Point>) result[1];
                    HashMap<String, Boolean> compositeFlags = (HashMap<String, Boolean>) result[2];
                    CameraBarcodeScanner.handleResultsSafe(CameraBarcodeScanner.this, codes, centers, compositeFlags, 4);
                } else {
                    CameraBarcodeScanner.handleResultsSafe(CameraBarcodeScanner.this, null, null, null, 4);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

            scansInFlight.decrementAndGet();
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }

}
