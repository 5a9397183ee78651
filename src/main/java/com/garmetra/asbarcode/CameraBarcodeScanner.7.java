package com.garmetra.asbarcode;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import com.garmetra.asbarcode.asscanner.RawImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.opencv.android.OpenCVLoader;

public final class CameraBarcodeScanner implements SurfaceHolder.Callback, SensorEventListener, View.OnLayoutChangeListener {

    private static SurfaceHolder mPreviewHolder;
    private static boolean mSupportOpenCV; // OpenCV 로드 완료 여부

    private List<String> mMultiCodeTexts; // 멀티스캔 코드 텍스트 리스트
    private boolean mIsFocusingFlag;
    private CaptureRequest.Builder mPreviewRequestBuilder; // 프리뷰 리퀘스트 빌더
    public int mFrameCount2;
    private List<Point> mMultiCodePoints; // 멀티스캔 좌표 리스트
    private AsFocusPointer mFocusPointer;
    private Handler mHandler; // UI 핸들러
    private boolean mRunning; // 멀티스캔 여부
    private SensorManager mSensorManager;
    public AsBarcode.FlashMode mFlashMode;
    private SurfaceView mSurfaceView;
    private int mScanIndex;
    private AtomicInteger mÜkScanCount;
    private int mPreviewWidth;
    private float mLensPosition;
    private int mScanRotation;
    private volatile boolean mDetecting;
    private Handler mCameraHandler;
    private AtomicInteger mCameraHandlerFrameCount;
    private ArrayList<AsBarcode.Symbogogie> mSymbologies; // 셋팅된 심볼로지들 (리스트)
    private AtomicInteger mCameraHandlerDecodeCount;
    private PreviewFrameThread mBackgroundThread;
    private HandlerThread mCameraThread;
    private WeakReference<Context> mContextRef;

    private boolean running2 = false;

    public Boolean mSupportCustomInfo = null;
    public Boolean mAutoFocusSupport = null;
    public Boolean mAutoExpoSupport = null;
    public Boolean mZoomSupport = null;
    public Boolean mFlashSupport = null;
    public Boolean mFaceDetectSupport = null;
    public boolean mWhiteBalanceAutoMode = false;
    public int mZoomValue = 0;
    public Boolean mOpen = false;
    public Boolean mIsMultiScan = false;
    public Boolean mLevelState = false;
    public Boolean mContinuous = false;
    public Range<Long> mExposureTimeRange = null;
    public Range<Integer> mFpsRange = null;
    public float[] mFocusDistances = null;
    private boolean mFastScanEnabled = false;
    public Boolean mHasCheckFlash = null;

    private HashMap<String, Long> mFirstDetectTimeMap = new HashMap<>(); // 멀티ID, 생성시간
    private HashMap<String, Integer> mHitCountMap = new HashMap<>(); // 멀티 읽힌횟수
    private HashMap<String, String> mIdToValueMatchSome = new HashMap<>(); // 최종검출 딕셔너리
    private HashMap<String, String> mIdToSymbogogieName = new HashMap<>(); // 아이디로 심볼로지명
    private HashMap<String, Point> mIdToPointNotIsFocusing = new HashMap<>();
    private HashMap<String, Integer> mIdToCountNotIsFocusing = new HashMap<>();

    private long mLastDetected = 0L; // 마지막 검출시간
    public Boolean aeOn = false;
    private boolean mIsInverted = false;
    private boolean mNeedRefocus = false; // 조도센서 등록 여부
    private float mLightSensorValue = 0.0f;
    private AtomicInteger currentFrameCount = new AtomicInteger(0);
    private AtomicInteger mCounter = new AtomicInteger(0);
    private boolean mSurfaceDestroyed = false;
    private Lock cameraLock = new ReentrantLock();
    private volatile boolean isClosingCamera = false;
    private int mCaptureState = -1;
    private volatile boolean isReleasedCamera = false;

    private static class FinderCandidate {
        public Rect mRect;
        public int mFinder2Index;
        public int mFinder3Index;
        public double mSideRatio;
        public double mDiagonalLength;
        public double mDiagonalRatio;
    }

    /**
     * 프레임 처리용 속성값 클래스
     */
    private static class ScanFrame {
        public RawImage mImage;
        public int mScanX, mScanY;
        public int mScanWidth, mScanHeight;
        public long mPostTime;
    }

    // 면적 기준 Size 비교
    static class SizeAreaComparator implements Comparator<Size> {
        public SizeAreaComparator() { }
        @Override
        public int compare(Size o1, Size o2) {
            try {
                // 곱셈 오버플로 방지를 위해 long으로 처리함
                return Long.signum((long) o1.getWidth() * o1.getHeight() - (long) o2.getWidth() * o2.getHeight());
            }
            catch (ScanException e) { return 0; }
        }
    }

    private final void applyExposure()
    {
        if(isRestrictedExposureDevice() == true)
        {
            if (mLightSensorValue < 100)
            {
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);

                // Flash ON / AUTO
                if ((mFlashMode == AsBarcode.FlashMode.FlashMode_AlwaysOn) ||
                        (mFlashMode == AsBarcode.FlashMode.FlashMode_Auto)
                ) {
                    mPreviewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, mExposureTimeRange.getLower() * 100L);
                } else {
                    mPreviewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, mExposureTimeRange.getLower() * 450L);
                }

                mPreviewRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, mFpsRange.getLower() * 50);
                mPreviewRequestBuilder.set(CaptureRequest.LENS_APERTURE, mFocusDistances[0]);
            }
            else
            {
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
            }
        }
        else
        {
            if (!aeOn)
            {
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);
            }
            else
            {
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
            }
        }
    }

    // 디코드 태스크를 만들어 비동기로 실행
    private final void startScanTask(RawImage image, int retryCount) {
        Log.d(EncodedStrings.lastIndexOf(6, ""), EncodedStrings.lastIndexOf(38, ""));
        AtomicInteger decodeCount = this.mCameraHandlerDecodeCount;
        if (decodeCount != null) {
            image.addRef();
            ScanTask task = new ScanTask();
            task.image = image;
            task.retryCount = retryCount;
            task.pendingCount = decodeCount;
            task.startTime = System.currentTimeMillis();
            if (mFastScanEnabled && (hasLinearSymbology() || hasTwoDSymbology())) {
                task.multiScan = !hasGs1Symbology() && !hasTwoDSymbology() || currentFrameCount.get() % 2 == 1;
            } else {
                task.multiScan = false;
            }
            decodeCount.incrementAndGet();
            task.execute(new Void[0]);
        }
    }

    public static void processFrameSafe(CameraBarcodeScanner cameraBarcodeScanner, RawImage image, int value) {
        try {
            cameraBarcodeScanner.processFrame(image, value);
        } catch (ScanException e) { }
    }

    private static <V> String[] toKeyArray(Map<String, V> map) {
        try {
            return map.keySet().toArray(new String[map.size()]);
        } catch (ScanException e) {
            return null;
        }
    }

    static public boolean isSurfaceDestroyed(CameraBarcodeScanner cameraBarcodeScanner) {
        return cameraBarcodeScanner.mSurfaceDestroyed;
    }

    static public int getScanIndex(CameraBarcodeScanner cameraBarcodeScanner) {
        return cameraBarcodeScanner.mScanIndex;
    }

    static public int getPreviewWidth(CameraBarcodeScanner cameraBarcodeScanner) {
        return cameraBarcodeScanner.mPreviewWidth;
    }

    public static int setupCameraSafe(CameraBarcodeScanner cameraBarcodeScanner, HashMap map, HashMap map1, HashMap map2, int value) throws CameraAccessException {
        try {
            return cameraBarcodeScanner.setupCamera(map, map1, map2, value);
        } catch (ScanException e) {
            return 0;
        }
    }

    public static void decodeFrameSafe(CameraBarcodeScanner cameraBarcodeScanner, RawImage image, int value) {
        try {
            cameraBarcodeScanner.decodeFrame(image, value);
        } catch (ScanException e) { }
    }

    // 1차원 심볼로지 포함 여부
    private final boolean hasLinearSymbology() {
        if (mSymbologies != null) {
            for (AsBarcode.Symbogogie kind : mSymbologies) {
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
        return mFocusPointer;
    }

    public final int getScanRotation() {
        return mScanRotation;
    }

    public final void setContext(Context context) {
        if (context != null)
        {
            mContextRef = new WeakReference<>(context);
            mHandler = new Handler(context.getMainLooper());
        }
        else
        {
            mContextRef = null;
            mHandler = null;
        }
    }

    public final void setSurfaceView(SurfaceView surfaceView){
        mSurfaceView = surfaceView;
        if(mSurfaceView != null)
            mSurfaceView.addOnLayoutChangeListener(this);
        mSurfaceView.getHolder().addCallback(this);

        // 센서 바인딩 부분
        mSensorManager = (SensorManager) getContext().getSystemService(EncodedLabels.startsWith("", 65));
    }

    public final boolean isInverted() {
        return mIsInverted;
    }

    public synchronized Point getBarcodePosition(String codeText) {
        try {
            Log.d(EncodedStrings.lastIndexOf(615, ""), EncodedLabels.startsWith("", 4) + codeText);
            for (int i = 0; i < mMultiCodeTexts.size(); i++) {
                if (mMultiCodeTexts.get(i).equals(codeText)) {
                    return mMultiCodePoints.get(i);
                }
            }
            return null;
        }
        catch (ScanException e) { return null; }
    }

    public boolean initialize(boolean multiScan) {
        Log.d(EncodedLabels.startsWith("", 59), EncodedStrings.lastIndexOf(481, ""));
        updateScanModes();
        if (setMultiScan(multiScan) == false) {
            return false;
        }
        mNeedRefocus = false;

        // 조도센서 등록
        if (mSensorManager != null) {
            List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_LIGHT);
            if (sensors.size() > 0) {
                Sensor sensor = sensors.get(0);
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                mNeedRefocus = true;
            }
        }
        Log.d(EncodedStrings.lastIndexOf(33, ""), EncodedLabels.startsWith("", 3) + mNeedRefocus);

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
                if (running2) {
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

    public final void addSymbology(AsBarcode.Symbogogie symbogogie) {
        ArrayList<AsBarcode.Symbogogie> list;
        if (mSymbologies != null) {
            list = new ArrayList<>();
            list.addAll(mSymbologies);
        } else {
            list = new ArrayList<>();
        }

        mSymbologies = list;
        mSymbologies.add(symbogogie);
        updateScanModes();
    }

    public final ArrayList<AsBarcode.Symbogogie> getSymbologies() {
        return mSymbologies;
    }

    public final void setScanRotation(int rotation) {
        mScanRotation = rotation;

        if (mBackgroundThread != null && mBackgroundThread.getHandler() != null) {
            mBackgroundThread.getHandler().sendUpdateScanParameters();
        }
    }

    public final void setFocusPointer(AsFocusPointer focusPointer) {
        mFocusPointer = focusPointer;

        if (mBackgroundThread != null && mBackgroundThread.getHandler() != null) {
            mBackgroundThread.getHandler().sendUpdateScanParameters();
        }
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
        if (mSurfaceView == null) {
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
                        && ((mHasCheckFlash == null) || (!mHasCheckFlash && light < 400) || (mHasCheckFlash && 400 <= light))) {
                    if (mHandler != null) mHandler.post(() -> resetFlash()); // 메인핸들러에서 처리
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
            mSymbologies = symbologies;
            updateScanModes();
        }
        catch (ScanException e) { }
    }

    public final boolean isFastScan() {
        return mFastScanEnabled;
    }

    public void setFlashSetting() {
        try {
            if ((this.isClosingCamera == true) || (this.isReleasedCamera == true)) {
                // 닫기중이거나 해제된 경우 미실행
                return;
            }
            if ((this.mDetecting == false) && (this.mRunning == false)) {
                // 스캔 중이 아니면 플래시 끔
                if (mPreviewRequestBuilder != null) {
                    this.mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                }
                this.mHasCheckFlash = false;
                if (mPreviewRequestBuilder != null) {
                    this.applyExposure();
                }
                return;
            }
            if (mPreviewRequestBuilder == null) {
                // 프리뷰가 설정이 안된 경우 미동작
                return;
            }

            if (this.mWhiteBalanceAutoMode == true) {
                this.mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_AUTO);
            }

            if ((this.mFaceDetectSupport != null) && (this.mFaceDetectSupport == true)) {
                if (this.mFlashMode == AsBarcode.FlashMode.FlashMode_AlwaysOff) {
                    this.mHasCheckFlash = false;
                    this.applyExposure();
                    this.mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                } else if (this.mFlashMode == AsBarcode.FlashMode.FlashMode_Auto) {
                    if (this.mNeedRefocus == false) {
                        // 조도센서가 없으면 AE 자동 플래시에 맡김
                        this.mHasCheckFlash = null;
                        this.mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, null);
                        this.mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
                    } else {
                        this.applyExposure();
                        boolean isDark = mLightSensorValue < 400;
                        if (isDark == true) {
                            this.mHasCheckFlash = true;
                            this.mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
                        } else {
                            this.mHasCheckFlash = false;
                            this.mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                        }
                    }
                } else if (this.mFlashMode == AsBarcode.FlashMode.FlashMode_AlwaysOn) {
                    this.mHasCheckFlash = true;
                    this.applyExposure();
                    this.mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
                } else {
                    this.mHasCheckFlash = null;
                    this.mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, null);
                    this.mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
                }
                return;
            }
            this.applyExposure();
            this.mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        } catch (ScanException e) {}
    }

    public void setLensPosition(float lensDioptersValue) {
        try {
            this.mLensPosition = lensDioptersValue;
        }
        catch (ScanException e) { }
    }

    public boolean setMultiScan(boolean multiscan) {
        try {
            this.mRunning = multiscan;
            if (this.mRunning) {
                if (!mSupportOpenCV) {
                    if (!OpenCVLoader.initDebug()) {
                        Log.d(EncodedStrings.lastIndexOf(12, ""), EncodedLabels.startsWith("", 3));
                        return(false);
                    }
                    mSupportOpenCV = true;
                }
                mIsFocusingFlag = true;
            } else {
                mIsFocusingFlag = false;
            }
            mMultiCodeTexts = new ArrayList<>();
            mMultiCodePoints = new ArrayList<>();
            return (true);
        }
        catch (ScanException e) { return(false); }
    }

    public void startBackgroundThread() {
        Log.d(EncodedStrings.lastIndexOf(6, ""), EncodedLabels.startsWith("", 3) + hashCode());
        mBackgroundThread = new PreviewFrameThread(mHandler);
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
        mCameraThread = new HandlerThread(EncodedLabels.startsWith("", 6));
        mCameraThread.start();
        mCameraHandler = mRunning ? new ScanHandler(mCameraThread.getLooper()) : new FrameHandler(mCameraThread.getLooper());

        mCameraHandlerFrameCount = new AtomicInteger(0);
        mCameraHandlerDecodeCount = new AtomicInteger(0);
        mÜkScanCount = new AtomicInteger(0);
    }

    public void startScanBarcode() {
        Log.d(EncodedLabels.startsWith("", 5), EncodedStrings.lastIndexOf(131, "") + mDetecting);
        if (mDetecting == false) {
            mHitCountMap.clear();
            mFirstDetectTimeMap.clear();

            mIdToValueMatchSome.clear();
            mIdToSymbogogieName.clear();

            mIdToPointNotIsFocusing.clear();
            mIdToCountNotIsFocusing.clear();
        }
        mDetecting = true;
        mLastDetected = System.currentTimeMillis();

        if(isRestrictedCameraList()){
            setFlashSetting();
        }
    }

    public void stopBackgroundThread(boolean shutdown) {
        Log.d(EncodedLabels.startsWith("", 4), EncodedStrings.lastIndexOf(3355, ""));

        if (mSensorManager != null) {
            List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_LIGHT);
            if (sensors.size() > 0) {
                Sensor sensor = sensors.get(0);
                mSensorManager.unregisterListener(this);
            }
        }

        // 프레임 스레드
        if (mBackgroundThread != null) {
            mCaptureState = -1;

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
        if (mCameraThread != null) {
            try {
                mCameraThread.quitSafely();
                mCameraThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mCameraThread = null;
        mCameraHandler = null;

        if (mCameraHandlerFrameCount != null) {
            // 큐가 비워질 때까지 기다림(최대 200ms)
            long t = System.currentTimeMillis();
            while (mCameraHandlerFrameCount.get() != 0 && System.currentTimeMillis() - t < 200) {
                try {
                    Thread.sleep(10); // 10ms 대기
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }

        if (mCameraHandlerDecodeCount != null) {
            // 큐가 비워질 때까지 기다림(최대 200ms)
            long t = System.currentTimeMillis();
            while (mCameraHandlerDecodeCount.get() != 0 && System.currentTimeMillis() - t < 200) {
                try {
                    Thread.sleep(10); // 10ms 대기
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }

        if (mÜkScanCount != null) {
            // 큐가 비워질 때까지 기다림(최대 200ms)
            long t = System.currentTimeMillis();
            while (mÜkScanCount.get() != 0 && System.currentTimeMillis() - t < 200) {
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
}
