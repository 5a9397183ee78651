package com.garmetra.asbarcode;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;
import com.garmetra.asbarcode.asscanner.RawImage;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraBarcodeScanner implements SensorEventListener, View.OnLayoutChangeListener, SurfaceHolder.Callback {

    // =============================================================
    // Fields
    // =============================================================

    private static boolean globalFlag;
    private float focusScale;
    private CameraDevice cameraDevice;
    private CaptureRequest.Builder previewRequestBuilder;
    public int scanMode;
    private AsFocusPointer focusPointer;
    private int cycleCount;
    private boolean running;
    private int surfaceWidth;
    private SensorManager sensorManager;
    private String cameraId;
    private Size previewSize;
    private SurfaceView surfaceView;
    public Integer afMode;
    private int surfaceHeight;
    private int sensorOrientation;
    private float focusDistance;
    private int focusAreaSize;
    private CameraCaptureSession captureSession;
    private Size captureSize;
    public AsBarcode.TargetDistanceType targetDistanceType;
    public Integer aeMode;
    private CaptureRequest.Builder captureRequestBuilder;
    private ArrayList<AsBarcode.Symbogogie> symbologies;
    private PreviewFrameThread backgroundThread;
    public CameraManager cameraManager = null;
    public Boolean flashAvailable = null;
    public Boolean manualFocusSupported = null;
    public Boolean manualExposureSupported = null;
    public Boolean autoFocusSupported = null;
    public Boolean autoExposureSupported = null;
    public int zoomLevel = 0;
    public Rect cropRect = null;
    public Boolean torchOn = false;
    public Boolean focusLocked = false;
    public Boolean exposureLocked = false;
    public Boolean zoomSupported = false;
    public Boolean stabilizationEnabled = false;
    public Range<Integer> fpsRange = null;
    public float[] focalLengths = null;
    private boolean ready = false;
    private HashMap<String, Point> pointMap = new HashMap<>();
    private int distanceIndex = 0;
    // Focus distances cycled through in the Normal mode
    private final float[] normalFocusDistances = {0.1F, 0.01F, 0.2F, 0.08F, 0.13F, 0.04F, 0.17F};
    // Focus distances cycled through in the WideRange mode
    private final float[] wideRangeFocusDistances = {0.2F, 0.01F, 0.4F, 0.04F, 0.37F, 0.08F, 0.33F, 0.12F, 0.29F, 0.15F, 0.26F, 0.18F, 0.23F};
    private long exposureStartTime = 0L;
    private AtomicInteger frameCounter = new AtomicInteger(0);
    private volatile boolean closing = false;
    private int captureState = -1;
    private Boolean restrictedDevice = null;
    private volatile boolean released = false;

    // Candidate finder-pattern geometry
    private static class FinderCandidate {
        public double mDiagonalLength;
        public double mDiagonalRatio;
        public int mFinder2Index;
        public int mFinder3Index;
        public Rect mRect;
        public double mSideRatio;
    }

    // Image together with the region to scan in it
    private static class ScanFrame {
        public RawImage mImage;
        public long mPostTime;
        public int mScanHeight;
        public int mScanWidth;
        public int mScanX;
        public int mScanY;
    }

    // Orders Size objects by area
    static class SizeAreaComparator implements Comparator {
        public SizeAreaComparator() {
        }

        public int compare(Size first, Size second) {
            try {
                long firstArea = (long) first.getWidth() * (long) first.getHeight();
                long secondArea = (long) second.getWidth() * (long) second.getHeight();
                return Long.signum(firstArea - secondArea);
            } catch (ScanException e) {
                return 0;
            }
        }

        @Override
        public int compare(Object obj, Object obj2) {
            try {
                return compare((Size) obj, (Size) obj2);
            } catch (ScanException e) {
                return 0;
            }
        }

    }

    // =============================================================
    // Methods
    // =============================================================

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
                    if (characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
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
    private final Size computePreviewSize() {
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
                Size previewSize2 = selectSmallestSize(map.getOutputSizes(ImageReader.class));
                Log.d(IntKeyDecoder.lastIndexOf(1323, ""), StringDecoder.startsWith("", -1) + previewSize2);

                sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
                Log.d(IntKeyDecoder.lastIndexOf(32, ""), IntKeyDecoder.lastIndexOf(-27, "") + sensorOrientation);

                // Set capture size according to orientation
                if (((readDisplayRotation() != 0 || readDisplayRotation() != 2) || (sensorOrientation != 0 && sensorOrientation != 180)) && ((readDisplayRotation() != 1 || readDisplayRotation() != 3) || (sensorOrientation != 90 && sensorOrientation != 270))) {
                    captureSize = new Size(previewSize2.getHeight(), previewSize2.getWidth());
                } else {
                    captureSize = previewSize2;
                }
                Log.d(IntKeyDecoder.lastIndexOf(183, ""), StringDecoder.startsWith("", 323) + captureSize);
            } catch (CameraAccessException e) {
                e.printStackTrace();
                return null;
            }
        }
        return captureSize;
    }

    public static long getFrameTimestamp(CameraBarcodeScanner scanner) {
        return scanner.exposureStartTime;
    }

    public static int decreaseCycleCount(CameraBarcodeScanner scanner, int amount) {
        try {
            scanner.cycleCount -= amount;
            return scanner.cycleCount;
        } catch (ScanException e) {
            return 0;
        }
    }

    public static boolean setCaptureStopped(CameraBarcodeScanner scanner, boolean closing) {
        try {
            scanner.closing = closing;
            return scanner.closing;
        } catch (ScanException e) {
            return false;
        }
    }

    public static Size getSurfaceSize(CameraBarcodeScanner scanner) {
        return scanner.previewSize;
    }

    public static boolean isReady(CameraBarcodeScanner scanner) {
        return scanner.ready;
    }

    public static void requestPrecapture(CameraBarcodeScanner scanner) {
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
        if (surfaceView == null || cameraDevice == null || backgroundThread == null
                || backgroundThread.getSurfaceTexture() == null || closing || released) {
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
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundThread.getHandler());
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
    private final boolean hasTwoDimensionalSymbology() {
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
            SurfaceTexture surfaceTexture = backgroundThread.getSurfaceTexture();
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

                    // Skip when processing is already running
                    if(getProcessing(CameraBarcodeScanner.this) == false) {

                        // Clear released state
                        setReleased(CameraBarcodeScanner.this, false);

                        // Continuous picture autofocus
                        getRequestBuilder(CameraBarcodeScanner.this).set(CaptureRequest.CONTROL_AF_MODE,CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                        getRequestBuilder(CameraBarcodeScanner.this).build();

                        try {
                            // Build request
                            getCaptureSession(CameraBarcodeScanner.this).setRepeatingRequest(getRequestBuilder(CameraBarcodeScanner.this).build(),
                                    getCaptureCallback(CameraBarcodeScanner.this), getCameraState(CameraBarcodeScanner.this).getHandler());
                        } catch (CameraAccessException e2) {
                            e2.printStackTrace();
                        }

                        setLastTimestamp(CameraBarcodeScanner.this, System.currentTimeMillis());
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
                    final Context cont = getContext();
                    if(cont != null) {
                        try {
                            Toast.makeText(cont, StringDecoder.startsWith("", 53), Toast.LENGTH_SHORT).show();
                        } catch(java.lang.RuntimeException re) {
                            re.printStackTrace();
                        }
                    }
                }
            }, backgroundThread.getHandler());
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
                previewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, focusDistance * focusScale);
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
                        if (zoomLevel > 0 && cropRect != null) {
                            MeteringRectangle[] focusRect = new MeteringRectangle[1];
                            int halfWidth = surfaceWidth / 2;
                            int halfHeight = surfaceHeight / 2;
                            int cropW = cropRect.width() / 2;
                            int cropH = cropRect.height() / 2;
                            int displayX = (computeScanRotation() == 2) ? focusPointer.getY() : focusPointer.getX();
                            int displayY = (computeScanRotation() == 2) ? focusPointer.getX() : focusPointer.getY();
                            int displayXPlusWidth = focusAreaSize + displayX;
                            int displayYPlusWidth = focusAreaSize + displayY;
                            int left;
                            int top;
                            int right;
                            int bottom;
                            boolean sizeModeNormal = (readDisplayRotation() == 0 && readDisplayRotation() == 2 && (sensorOrientation == 0 || sensorOrientation == 180))
                                    || (readDisplayRotation() == 1 && readDisplayRotation() == 3 && (sensorOrientation == 90 || sensorOrientation == 270));
                            if (sizeModeNormal) {
                                left = Math.round((displayX - (float) halfWidth) / surfaceWidth * cropRect.width()) + cropW;
                                top = Math.round((displayY - (float) halfHeight) / surfaceHeight * cropRect.height()) + cropH;
                                right = cropW + Math.round((displayXPlusWidth - (float) halfWidth) / surfaceWidth * cropRect.width());
                                bottom = Math.round((displayYPlusWidth - (float) halfHeight) / surfaceHeight * cropRect.height());
                            } else {
                                left = Math.round((displayY - (float) halfHeight) / surfaceHeight * cropRect.width()) + cropW;
                                top = Math.round((displayX - (float) halfWidth) / surfaceWidth * cropRect.height()) + cropH;
                                right = cropW + Math.round((displayYPlusWidth - (float) halfHeight) / surfaceHeight * cropRect.width());
                                bottom = Math.round((displayXPlusWidth - (float) halfWidth) / surfaceWidth * cropRect.height());
                            }
                            Rect rectLeftTop = new Rect(left, top, right, cropH + bottom);
                            focusRect[0] = new MeteringRectangle(rectLeftTop, 999);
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
                    int displayHeight = focusAreaSize;
                    int rectL = displayWidth / 2 + 0 - 20;
                    int rectT = displayHeight / 2 + y - 20;
                    int rectR = displayWidth / 2 + 0 + 20;
                    int rectB = y + displayHeight / 2 + 20;
                    Rect rectLeftTop = new Rect(rectL, rectT, rectR, rectB);

                    focusRect[0] = new MeteringRectangle(rectLeftTop, 1000);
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
}
