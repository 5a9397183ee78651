package com.garmetra.asbarcode;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import com.garmetra.asbarcode.asscanner.RawImage;
import com.garmetra.asbarcode.gles.Drawable2d;
import com.garmetra.asbarcode.gles.EglCore;
import com.garmetra.asbarcode.gles.GlUtil;
import com.garmetra.asbarcode.gles.OffscreenSurface;
import com.garmetra.asbarcode.gles.ScaledDrawable2d;
import com.garmetra.asbarcode.gles.Sprite2d;
import com.garmetra.asbarcode.gles.Texture2dProgram;
import com.garmetra.asbarcode.gles.WindowSurface;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraBarcodeScanner implements SensorEventListener, View.OnLayoutChangeListener, SurfaceHolder.Callback {
    public int orientation;
    public Boolean aeOn = false;
    public Boolean autoFocus = null;
    public Boolean aeLockEnabled = null;
    public Boolean aeAlwaysFlash = false;
    public Boolean aeAutoFlashRedeye = false;
    public Integer aeCompensation;
    public Range<Integer> fpsRange = null;
    public Boolean scanning = false;
    public Boolean cameraOpened = false;
    public Boolean torchSupported = null;
    public Boolean autoFocusEnabled = null;
    public boolean awbAuto = false;
    public int zoomLevel = 0;
    public Boolean zoomSupported = null;
    public CameraManager cameraManager = null;
    public int displayRotation;
    public float[] transformMatrix = null;
    public Boolean continuous = false;
    public Rect cropRect = null;
    public Integer cachedRotation;
    private boolean running2 = false;
    public Boolean faceDetectSupported = null;
    private HashMap<String, Point> pointCache = new HashMap<>();
    private AtomicInteger frameCounter = new AtomicInteger(0);
    private boolean running;

    private static class FinderCandidate {
        public int mFinder3Index;
        public int mFinder2Index;
        public double mSideRatio;
        public double mDiagonalRatio;
        public double mDiagonalLength;
        public Rect mRect;
    }

    private static class ScanFrame {
        public long mPostTime;
        public int mScanX;
        public int mScanY;
        public int mScanWidth;
        public int mScanHeight;
        public RawImage mImage;
    }

    static class SizeAreaComparator implements Comparator {
        public SizeAreaComparator() {
        }

        // compare two {@code Size}s based on their areas
        public int compare(Size size, Size size1) {
            try {
                return Long.signum((long) size.getWidth() * size.getHeight()
                        - (long) size1.getWidth() * size1.getHeight());
            } catch (ScanException scanException) {
                return 0;
            }
        } // compare ends here

        @Override
        public int compare(Object o, Object o1) {
            try {
                return compare((Size) o, (Size) o1);
            } catch (ScanException scanException) {
                return 0;
            }
        }

    }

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
                triggerReset(CameraBarcodeScanner.this);
            } catch (ScanException scanException) {

            }
        }

        private final void closeAndQuit() {
            try {
                Log.d(StringDecoder.startsWith("", 69), IntKeyDecoder.lastIndexOf(-14, ""));
                triggerReset(CameraBarcodeScanner.this);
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
                } // if ends here

                setScanMode(CameraBarcodeScanner.this, 0);
                setExposureMode(CameraBarcodeScanner.this, 0);
                if (this.windowSurface == null) {
                    return;
                } // if ends here

                int pWidth, pHeight;
                if (isReady(CameraBarcodeScanner.this)) {
                    Size size2 = getPreviewSize(CameraBarcodeScanner.this);

                    float f2 = (float) getExposureValue(CameraBarcodeScanner.this) / (float) getPreviewWidth(CameraBarcodeScanner.this);
                    float f = Math.min(size2.getWidth(), size2.getHeight());
                    if (f2 < 1) {
                        setFocusStep(CameraBarcodeScanner.this, Math.round(f * f2));
                        setSensorHeading(CameraBarcodeScanner.this, Math.round(f));
                    } else {
                        setFocusStep(CameraBarcodeScanner.this, Math.round(f));
                        setSensorHeading(CameraBarcodeScanner.this, Math.round(f / f2));
                    } // else ends here

                    if ((getFocusStep(CameraBarcodeScanner.this) > 0x780) || (getScanIndex(CameraBarcodeScanner.this) > 0x438)) {
                        if (f2 < 1.7777778F) {
                            setFocusStep(CameraBarcodeScanner.this, Math.round(f2 * (float) 0x438));
                            setSensorHeading(CameraBarcodeScanner.this, 0x438);
                        } else {
                            setFocusStep(CameraBarcodeScanner.this, 0x780);
                            setSensorHeading(CameraBarcodeScanner.this, Math.round((float) 0x780 / f2));
                        } // else ends here
                    } // if ends here
                } else {
                    CameraBarcodeScanner scanner = CameraBarcodeScanner.this;
                    pWidth = getExposureValue(CameraBarcodeScanner.this);
                    setFocusStep(scanner, pWidth);
                    CameraBarcodeScanner scanner2 = CameraBarcodeScanner.this;
                    pHeight = getPreviewWidth(CameraBarcodeScanner.this);
                    setSensorHeading(scanner2, pHeight);
                } // else ends here

                this.offscreenSurface = new OffscreenSurface(this.eglCore, getFocusStep(CameraBarcodeScanner.this), getScanIndex(CameraBarcodeScanner.this));
                this.offscreenSurface.makeCurrent();
            } catch (ScanException scanException) {

            }
        } // configureOffscreen ends here

        public static void renderFrameFor(PreviewFrameThread outerClass) {
            outerClass.renderFrame();
        }

        public static void surfaceChangedFor(PreviewFrameThread outerClass, SurfaceHolder surfaceHolder, boolean restart) {
            try {
                outerClass.onSurfaceChanged(surfaceHolder, restart);
            } catch (ScanException scanException) {

            }
        } // surfaceChangedFor ends here

        public void frameAvailable() {
            if (!(windowSurface == null || textureProgram == null)) {
                if (!isSurfaceDestroyed(CameraBarcodeScanner.this)) {
                    surfaceTexture.updateTexImage();
                    renderFrame();
                } // if ends here
            } // if ends here
        } // frameAvailable ends here

        public static void sizeChangedFor(PreviewFrameThread pi, int w, int h) {
            try {
                pi.onSizeChanged(w, h);
            } catch (ScanException scanException) {

            }
        } // sizeChangedFor ends here

        private final void onSizeChanged(int w, int h) {
            try {
                Log.d(IntKeyDecoder.lastIndexOf(134, ""), StringDecoder.startsWith("", 3) + w + "" + h);
                setAeState(CameraBarcodeScanner.this, w);
                setPreviewWidth(CameraBarcodeScanner.this, h);
                updateProjection();
                configureOffscreen();
                updateCameraProjection();
                updateFocusPointer();
                restartPreview();
            } catch (ScanException scanException) {

            }
        }

        private final void shutdownEgl() {
            try {
                Log.d(StringDecoder.startsWith("", -107), IntKeyDecoder.lastIndexOf(12, ""));
                releaseEgl();
            } catch (ScanException scanException) {

            }
        } // shutdownEgl ends here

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
        } // createTexture ends here

        private final void onSurfaceChanged(SurfaceHolder surfaceHolder, boolean restart) {
            createWindowSurface(surfaceHolder);
            configureOffscreen();
            createTexture();
            if ((null != surfaceHolder) && !restart) {
                updateProjection();
                Log.d(StringDecoder.startsWith("", 24), StringDecoder.startsWith("", 102) + getExposureValue(CameraBarcodeScanner.this) + "" + getPreviewWidth(CameraBarcodeScanner.this));
            } // if ends here
            updateCameraProjection();
            updateFocusPointer();
            restartPreview();
            surfaceTexture.setOnFrameAvailableListener(PreviewFrameThread.this);
        } // onSurfaceChanged ends here

        public static void closeCameraFor(PreviewFrameThread outerClass) {
            outerClass.closeCamera();
        } // closeCameraFor ends here

        public static void closeAndQuitFor(PreviewFrameThread outerClass) {
            outerClass.closeAndQuit();
        }

        public static void updateFocusFor(PreviewFrameThread outerClass) {
            outerClass.updateFocusPointer();
        } // updateFocusFor ends here

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture2) {
            try {
                handler.sendFrameAvailable();
            } catch (ScanException scanException) {

            }
        } // onFrameAvailable ends here

        public static void shutdownEglFor(PreviewFrameThread outerClass) {
            outerClass.shutdownEgl();
        } // shutdownEglFor ends here

        @Override
        public void run() {
            Looper.prepare();
            handler = new CameraHandler(this);
            synchronized (lock) {
                ready = true;
                lock.notify();
            } // synchronized ends here
            eglCore = new EglCore(null, 0);
            Looper.loop();
            Log.d(StringDecoder.startsWith("", 40), StringDecoder.startsWith("", 179));
            releaseEgl();
            eglCore.release();
            synchronized (lock) {
                ready = false;
            } // synchronized ends here
        } // run ends here

        public void waitUntilReady() {
            synchronized (lock) {
                while (!ready) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ie) {
                    } // catch ends here
                } // while ends here
            } // synchronized ends here
        } // waitUntilReady ends here

        public CameraHandler getHandler() {
            return (handler);
        } // getHandler ends here

        public SurfaceTexture getSurfaceTexture() {
            return (surfaceTexture);
        } // getSurfaceTexture ends here

        private final void restartPreview() {
            if (!cameraOpened) {
                try {
                    frameCount = 0L;
                    if (null != windowSurface) {
                        CameraBarcodeScanner scanner = CameraBarcodeScanner.this;
                        int w = getExposureValue(scanner);
                        int h = getPreviewWidth(CameraBarcodeScanner.this);
                        applyPreviewSizeSafely(scanner, w, h);
                    } else {
                        CameraBarcodeScanner scanner = CameraBarcodeScanner.this;
                        int w1 = getFocusStep(scanner);
                        int h1 = getScanIndex(CameraBarcodeScanner.this);
                        applyPreviewSizeSafely(scanner, w1, h1);
                    } // else ends here
                } catch (CameraAccessException cae) {
                    cae.printStackTrace();
                } // catch ends here
            } // if ends here
        } // restartPreview ends here

        private final void createWindowSurface(SurfaceHolder surface) {
            try {
                Log.d(StringDecoder.startsWith("", 1739), StringDecoder.startsWith("", 59) + surface);
                if (null != this.windowSurface) {
                    this.windowSurface.release();
                    this.windowSurface = null;
                } // if ends here
                if (surface == null) {
                    return;
                } // if ends here
                Surface surface2 = surface.getSurface();
                this.windowSurface = new WindowSurface(this.eglCore, surface2, false);
                this.windowSurface.makeCurrent();
                setAeState(CameraBarcodeScanner.this, this.windowSurface.getWidth());
                setPreviewWidth(CameraBarcodeScanner.this, this.windowSurface.getHeight());
                Log.d(IntKeyDecoder.lastIndexOf(1225, ""), StringDecoder.startsWith("", 2385) + getExposureValue(CameraBarcodeScanner.this) + "" + getPreviewWidth(CameraBarcodeScanner.this));
            } catch (ScanException scanException) {

            }
        }

        private final void updateCameraProjection() {
            try {
                Log.d(StringDecoder.startsWith("", 6), StringDecoder.startsWith("", 43) + getFocusStep(CameraBarcodeScanner.this) + "" + getScanIndex(CameraBarcodeScanner.this));
                Matrix.orthoM(this.cameraMvp, 0, 0.0F, (float) getFocusStep(CameraBarcodeScanner.this), (float) getScanIndex(CameraBarcodeScanner.this), 0.0F, -1.0F, 1.0F);
                updateCameraLayout();
                CameraBarcodeScanner scanner = CameraBarcodeScanner.this;
                setFocusDistance(scanner, (float) getFocusStep(scanner) / getExposureValue(CameraBarcodeScanner.this));
                Log.d(IntKeyDecoder.lastIndexOf(59, ""), StringDecoder.startsWith("", 115) + getFocusDistance(CameraBarcodeScanner.this));

            } catch (ScanException scanException) {

            }
        }

        private final void releaseEgl() {
            GlUtil.checkGlError(StringDecoder.startsWith("", 84));
            if (null != this.windowSurface) {
                this.windowSurface.release();
                this.windowSurface = null;
            } // if ends here
            if (this.offscreenSurface != null) {
                this.offscreenSurface.release();
                this.offscreenSurface = null;
            } // if ends here
            if (this.surfaceTexture != null) {
                this.surfaceTexture.release();
                this.surfaceTexture = null;
            } // if ends here
            if (this.textureProgram != null) {
                this.textureProgram.release();
                this.textureProgram = null;
            } // if ends here
            GlUtil.checkGlError(StringDecoder.startsWith("", -23));
            this.eglCore.makeNothingCurrent();
        }

        private final void renderFrame() {
            GlUtil.checkGlError(StringDecoder.startsWith("", 3));
            if (isSurfaceDestroyed(CameraBarcodeScanner.this)) {
                Log.d(IntKeyDecoder.lastIndexOf(92, ""), StringDecoder.startsWith("", 113));
                return;
            } // if ends here
            long curTime = System.currentTimeMillis();
            frameCount += 1L;
            if (frameCount == 1L) {
                frameStartTime = curTime;
            } // if ends here
            else if (frameCount == 60L) {
                if (curTime != frameStartTime) {
                    Log.d(StringDecoder.startsWith("", 122), StringDecoder.startsWith("", 152) + 1.0e+3F / ((curTime - frameStartTime) / 60.0F));
                } // if ends here
                frameCount = 0L;
            } // else ends here
            boolean pixelsRead = false;
            RawImage pixelBuffer = null;
            if (GlUtil.checkGlErrorForRenderer(IntKeyDecoder.lastIndexOf(2223, ""))) {
                this.windowSurface.makeCurrent();
                GLES20.glViewport(0x0, 0x0, getExposureValue(CameraBarcodeScanner.this), getPreviewWidth(CameraBarcodeScanner.this));
                displaySprite.draw(this.textureProgram, this.displayMvp);
                if (GlUtil.checkGlErrorForRenderer(IntKeyDecoder.lastIndexOf(81, ""))) {
                    windowSurface.swapBuffers();
                    GlUtil.checkGlErrorForRenderer(StringDecoder.startsWith("", -51));
                    offscreenSurface.makeCurrent();
                    GLES20.glViewport(0x0, 0x0, getFocusStep(CameraBarcodeScanner.this), getScanIndex(CameraBarcodeScanner.this));
                    cameraSprite.draw(this.textureProgram, this.cameraMvp);
                    if (GlUtil.checkGlErrorForRenderer(IntKeyDecoder.lastIndexOf(243, ""))
                            && getPreviewWidth2(CameraBarcodeScanner.this) > 0
                            && getFocusMode(CameraBarcodeScanner.this) > 0) {
                        try {
                            pixelBuffer = new RawImage();
                            pixelsRead = pixelBuffer.readPixels(getZoomLevel(CameraBarcodeScanner.this), getCameraOrientation(CameraBarcodeScanner.this), getPreviewWidth2(CameraBarcodeScanner.this), getFocusMode(CameraBarcodeScanner.this), 6408, 5121);
                        } catch (OutOfMemoryError ome) {
                            ome.printStackTrace();
                        } // catch ends here
                    } // if ends here
                } // if ends here
            } // if ends here
            if (!pixelsRead) {
                return;
            } // if ends here
            final ScanFrame frameData = new ScanFrame();
            frameData.mPostTime = System.currentTimeMillis();
            frameData.mScanX = getZoomLevel(CameraBarcodeScanner.this);
            frameData.mScanY = getCameraOrientation(CameraBarcodeScanner.this);
            frameData.mScanWidth = getPreviewWidth2(CameraBarcodeScanner.this);
            frameData.mScanHeight = getFocusMode(CameraBarcodeScanner.this);
            frameData.mImage = pixelBuffer;
            getBackgroundHandler(CameraBarcodeScanner.this).sendMessage(getBackgroundHandler(CameraBarcodeScanner.this).obtainMessage(1, frameData));
        } // renderFrame ends here

        private final void updateOverlayLayout() {
            try {
                float displaySize = Math.max(getExposureValue(CameraBarcodeScanner.this), getPreviewWidth(CameraBarcodeScanner.this));
                int w = Math.round((float) getSurfaceSize(CameraBarcodeScanner.this).getWidth() / getSurfaceSize(CameraBarcodeScanner.this).getHeight() * displaySize);
                int h = Math.round(displaySize);
                displaySprite.setScale(w, h);
                displaySprite.setPosition(getExposureValue(CameraBarcodeScanner.this) / 0x2, getPreviewWidth(CameraBarcodeScanner.this) / 0x2);
                displaySprite.setRotation(displayRotation);
                displayDrawable.setScale(1.0F);
            } catch (ScanException scanException) {

            }
        }

        private final void updateCameraLayout() {
            try {
                if (getSurfaceSize(CameraBarcodeScanner.this) == null) {
                    return;
                } // if ends here
                float cameraFrameSize = Math.max(getFocusStep(CameraBarcodeScanner.this), getScanIndex(CameraBarcodeScanner.this));
                int w = Math.round((float) getSurfaceSize(CameraBarcodeScanner.this).getWidth() / getSurfaceSize(CameraBarcodeScanner.this).getHeight() * cameraFrameSize);
                int h = Math.round(cameraFrameSize);
                cameraSprite.setScale(w, h);
                cameraSprite.setPosition(getFocusStep(CameraBarcodeScanner.this) / 0x2, getScanIndex(CameraBarcodeScanner.this) / 0x2);
                cameraSprite.setRotation(displayRotation);
                cameraDrawable.setScale(1.0F);
            } catch (ScanException scanException) {

            }
        }

        private final void updateProjection() {
            try {
                int w = getExposureValue(CameraBarcodeScanner.this), h = getPreviewWidth(CameraBarcodeScanner.this);
                Log.d(IntKeyDecoder.lastIndexOf(4, ""), StringDecoder.startsWith("", -45) + w + "" + h + IntKeyDecoder.lastIndexOf(3, "") + getSurfaceSize(CameraBarcodeScanner.this).getWidth() + "" + getSurfaceSize(CameraBarcodeScanner.this).getHeight());
                Matrix.orthoM(this.displayMvp, 0x0, 0.0F, (float) w, 0.0F, (float) h, -1.0F, 1.0F);
                updateOverlayLayout();
            } catch (ScanException scanException) {

            }
        }

        private final void updateFocusPointer() {
            try {
                boolean lockAcquired = getLockAcquired(CameraBarcodeScanner.this);
                int pointerY = 0;
                if (!lockAcquired && !getFrameReady(CameraBarcodeScanner.this)) {
                    if (readFocusPointer(CameraBarcodeScanner.this) == null) {
                        setFocusPointer(CameraBarcodeScanner.this, new AsFocusPointer());
                        readFocusPointer(CameraBarcodeScanner.this).setX(getExposureValue(CameraBarcodeScanner.this) / 2 - getImageCount(CameraBarcodeScanner.this) / 2);
                        readFocusPointer(CameraBarcodeScanner.this).setY(getPreviewWidth(CameraBarcodeScanner.this) / 2 - getImageCount(CameraBarcodeScanner.this) / 2);
                    } // if ends here

                    if (getScanState(CameraBarcodeScanner.this) == 2) {
                        setScanMode(CameraBarcodeScanner.this, Math.round(getImageCount(CameraBarcodeScanner.this) * getFocusDistance(CameraBarcodeScanner.this)));
                        CameraBarcodeScanner scanner = CameraBarcodeScanner.this;
                        setExposureMode(scanner, getScanIndex(scanner));
                        if ((readFocusPointer(CameraBarcodeScanner.this).getY() - getImageCount(CameraBarcodeScanner.this) / 2) <= 0) {
                            setZoomLevel(CameraBarcodeScanner.this, 0);
                        } else {
                            int q;
                            if (getExposureValue(CameraBarcodeScanner.this) <= readFocusPointer(CameraBarcodeScanner.this).getY()) {
                                q = getFocusStep(CameraBarcodeScanner.this);
                            } else {
                                q = Math.round(readFocusPointer(CameraBarcodeScanner.this).getY() * getFocusDistance(CameraBarcodeScanner.this));
                            }
                            setZoomLevel(CameraBarcodeScanner.this, q);
                        }
                    } else {
                        CameraBarcodeScanner scanner = CameraBarcodeScanner.this;
                        setScanMode(scanner, getFocusStep(scanner));
                        setExposureMode(CameraBarcodeScanner.this, Math.round(getImageCount(CameraBarcodeScanner.this) * getFocusDistance(CameraBarcodeScanner.this)));
                        setZoomLevel(CameraBarcodeScanner.this, 0);
                        if ((readFocusPointer(CameraBarcodeScanner.this).getY() - getImageCount(CameraBarcodeScanner.this) / 2) > 0) {
                            if (getPreviewWidth(CameraBarcodeScanner.this) <= readFocusPointer(CameraBarcodeScanner.this).getY()) {
                                pointerY = getScanIndex(CameraBarcodeScanner.this);
                            } else {
                                pointerY = Math.round(readFocusPointer(CameraBarcodeScanner.this).getY() * getFocusDistance(CameraBarcodeScanner.this));
                            }
                        }
                    } // else ends here
                    decreaseCycleCount(CameraBarcodeScanner.this, pointerY);

                    if (getZoomLevel(CameraBarcodeScanner.this) + getPreviewWidth2(CameraBarcodeScanner.this) > getFocusStep(CameraBarcodeScanner.this)) {
                        subtractZoomIndex(CameraBarcodeScanner.this, getZoomLevel(CameraBarcodeScanner.this) + getPreviewWidth2(CameraBarcodeScanner.this) - getFocusStep(CameraBarcodeScanner.this));
                    } // if ends here

                    if (getCameraOrientation(CameraBarcodeScanner.this) + getFocusMode(CameraBarcodeScanner.this) > getScanIndex(CameraBarcodeScanner.this)) {
                        CameraBarcodeScanner scanner = CameraBarcodeScanner.this;
                        subtractCameraOrientation(scanner, getCameraOrientation(scanner) + getFocusMode(CameraBarcodeScanner.this) - getScanIndex(CameraBarcodeScanner.this));
                    } // if ends here
                } else {
                    CameraBarcodeScanner scanner5 = CameraBarcodeScanner.this;
                    setScanMode(scanner5, getFocusStep(scanner5));
                    setExposureMode(CameraBarcodeScanner.this, getScanIndex(CameraBarcodeScanner.this));
                    setZoomLevel(CameraBarcodeScanner.this, 0);
                    decreaseCycleCount(CameraBarcodeScanner.this, 0);
                } // else ends here
                Log.d(IntKeyDecoder.lastIndexOf(729, ""), IntKeyDecoder.lastIndexOf(55, "") + getZoomLevel(CameraBarcodeScanner.this) + StringDecoder.startsWith("", 3) + getCameraOrientation(CameraBarcodeScanner.this) + " " + getPreviewWidth2(CameraBarcodeScanner.this) + "" + getFocusMode(CameraBarcodeScanner.this));
            } catch (ScanException scanException) {

            }
        } // updateFocusPointer ends here

    } // PreviewFrameThread ends here

} // class CameraBarcodeScanner ends here
