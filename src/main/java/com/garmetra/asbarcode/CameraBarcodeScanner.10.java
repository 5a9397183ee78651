package com.garmetra.asbarcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.View;
import com.garmetra.asbarcode.asscanner.RawImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.imgproc.Imgproc;

public final class CameraBarcodeScanner
        implements
        SensorEventListener,
        View.OnLayoutChangeListener,
        SurfaceHolder.Callback {
    static private boolean debugEnabled;

    private static  String lightSensorErrorShown;
    private static  String cameraOverlay;
    private boolean running2 = false;
    public int frameCount2;
    public CameraManager cameraManager = null;
    public Boolean autoExposureSupported = null;
    public Boolean aeLockEnabled = null;
    private int sensorOrientation;

    private Size captureSize;
    public Boolean autoFocus = null;
    public Boolean zoomSupported = null;
    public Boolean torchSupported = null;


    public int zoomLevel = 0;
    public Integer aeCompensation;
    public Rect cropRect = null;
    public Boolean scanning = false;
    private HashMap<String, Point> pointCache = new HashMap<>();
    public Boolean allowMultiple = false;
    private float lightLevel = 0.0f;
    private AtomicInteger sequenceCounter = new AtomicInteger(0);

    private static class CameraHandler extends Handler {
        private WeakReference<PreviewFrameThread> owner;

        public CameraHandler(PreviewFrameThread owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                int what = msg.what;
                PreviewFrameThread owner = this.owner.get();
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
                        PreviewFrameThread.updateFocusFor(owner);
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

    private static class ScanFrame {
        public RawImage mImage;
        public int mScanWidth;
        public int mScanHeight;
        public int mScanX;
        public int mScanY;
        public long mPostTime;

        private ScanFrame() {
        }
    }

    private class ScanHandler extends Handler {
        private final Mat horizontalKernel;
        private final Mat verticalKernel;
        private Mat cachedMat;
        private LinkedList<Long> timeHistory;

        private ScanHandler() {
            this.horizontalKernel = Mat.ones(1, 17, CvType.CV_8U);
            this.verticalKernel = Mat.ones(17, 1, CvType.CV_8U);
            this.cachedMat = null;
            this.timeHistory = new LinkedList<>();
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

                    CertifiedSDKInterfaceForMultiScan scan_handler = (CertifiedSDKInterfaceForMultiScan)CameraBarcodeScanner.this.getContext();
                    if (scan_handler == null) {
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
                        CameraBarcodeScanner.this.collectVerticalCandidates(binaryMat, results, cur_time);
                        CameraBarcodeScanner.this.collectHorizontalCandidates(binaryMat, results, cur_time);
                        CameraBarcodeScanner.this.detectBarcodes(binaryMat, results, cur_time);
                        scan_handler.whenReceivedScanData(results);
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
                if (cur_time - CameraBarcodeScanner.getStartTime(CameraBarcodeScanner.this) > 0L
                        && CameraBarcodeScanner.getProcessingCount(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getScanModeMain(CameraBarcodeScanner.this)
                        || !CameraBarcodeScanner.this.allowMultiple
                        && cur_time - CameraBarcodeScanner.getFrameTimestamp(CameraBarcodeScanner.this) > 140L
                        && CameraBarcodeScanner.getInFlightCounter(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getMinDetections(CameraBarcodeScanner.this)
                        || cur_time - CameraBarcodeScanner.getFrameTimestamp2(CameraBarcodeScanner.this) > 70L
                        && CameraBarcodeScanner.getPendingFrames(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getQualityLevel(CameraBarcodeScanner.this)) {
                    Log.d(StringHelper.startsWith("", 285), TextHelper.lastIndexOf(8, "") + (System.currentTimeMillis() - cur_time));
                    Rect rect = (Rect)msg.obj;
                    Mat cropped = null;
                    Mat scaledMat = null;

                    try {
                        int pad = rect.width() * 15 / 100;
                        int padY = rect.height() * 15 / 100;
                        int x = Math.max(rect.left - pad, CameraBarcodeScanner.getZoomLevel(CameraBarcodeScanner.this));
                        int y = Math.max(rect.top - padY, CameraBarcodeScanner.getCameraOrientation(CameraBarcodeScanner.this));
                        int width = Math.min(rect.width() + 2 * pad, CameraBarcodeScanner.getPreviewWidth2(CameraBarcodeScanner.this) - x);
                        int height = Math.min(rect.height() + 2 * padY, CameraBarcodeScanner.getFocusMode(CameraBarcodeScanner.this) - y);
                        org.opencv.core.Rect cropRegion = new org.opencv.core.Rect(x, y, width, height);
                        cropped = new Mat(this.cachedMat, cropRegion);
                        Log.d(TextHelper.lastIndexOf(89, ""), TextHelper.lastIndexOf(2115, "") + cropRegion + TextHelper.lastIndexOf(81, "") + (System.currentTimeMillis() - cur_time));

                        // Rotate tall, narrow regions by a quarter turn
                        if (rect.width() + pad < rect.height() / 2) {
                            scaledMat = new Mat(cropped.cols(), cropped.rows(), cropped.type());
                            MatOfPoint2f src = new MatOfPoint2f(new org.opencv.core.Point[]{
                                new org.opencv.core.Point(0.0D, 0.0D),
                                new org.opencv.core.Point(0.0D, (double)cropped.height()),
                                new org.opencv.core.Point((double)cropped.width(), (double)cropped.height())
                            });
                            MatOfPoint2f dst = new MatOfPoint2f(new org.opencv.core.Point[]{
                                new org.opencv.core.Point(0.0D, (double)cropped.width()),
                                new org.opencv.core.Point((double)cropped.height(), (double)cropped.width()),
                                new org.opencv.core.Point((double)cropped.height(), 0.0D)
                            });
                            Mat matrix = Imgproc.getAffineTransform(src, dst);
                            Imgproc.warpAffine(cropped, scaledMat, matrix, scaledMat.size(), Imgproc.INTER_LINEAR);
                            src.release();
                            dst.release();
                            matrix.release();
                            Log.d(StringHelper.startsWith("", 33), TextHelper.lastIndexOf(2499, "") + (System.currentTimeMillis() - cur_time));
                            Mat tmp = cropped;
                            cropped = scaledMat;
                            scaledMat = tmp;
                        }

                        RawImage rawImage = new RawImage();
                        try {
                            rawImage.setMat(cropped);
                            Log.d(StringHelper.startsWith("", 78), StringHelper.startsWith("", 6) + (System.currentTimeMillis() - cur_time));
                            if (cur_time - CameraBarcodeScanner.getStartTime(CameraBarcodeScanner.this) > 0L
                                    && CameraBarcodeScanner.getProcessingCount(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getScanModeMain(CameraBarcodeScanner.this)) {
                                CameraBarcodeScanner.processFrameSafe(CameraBarcodeScanner.this, rawImage, 1);
                                CameraBarcodeScanner.setQueueFactor(CameraBarcodeScanner.this, cur_time);
                            }

                            if (!CameraBarcodeScanner.this.allowMultiple && cur_time - CameraBarcodeScanner.getFrameTimestamp(CameraBarcodeScanner.this) > 140L
                                    && CameraBarcodeScanner.getInFlightCounter(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getMinDetections(CameraBarcodeScanner.this)) {
                                CameraBarcodeScanner.processFrameSafely(CameraBarcodeScanner.this, rawImage, 1);
                                CameraBarcodeScanner.setLastTimestamp2(CameraBarcodeScanner.this, cur_time);
                            }

                            if (cur_time - CameraBarcodeScanner.getFrameTimestamp2(CameraBarcodeScanner.this) > 70L
                                    && CameraBarcodeScanner.getPendingFrames(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getQualityLevel(CameraBarcodeScanner.this)) {
                                CameraBarcodeScanner.submitFrameSafe(CameraBarcodeScanner.this, rawImage, 1);
                                CameraBarcodeScanner.setFrameInterval(CameraBarcodeScanner.this, cur_time);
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

                        if (scaledMat != null) {
                            scaledMat.release();
                        }

                    }

                    Log.d(TextHelper.lastIndexOf(6, ""), TextHelper.lastIndexOf(4, "") + CameraBarcodeScanner.getProcessingCount(CameraBarcodeScanner.this).get());
                    Log.d(TextHelper.lastIndexOf(-52, ""), TextHelper.lastIndexOf(3, "") + CameraBarcodeScanner.getInFlightCounter(CameraBarcodeScanner.this).get());
                    Log.d(TextHelper.lastIndexOf(2255, ""), StringHelper.startsWith("", 4) + CameraBarcodeScanner.getPendingFrames(CameraBarcodeScanner.this).get());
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

                    if (cur_time - CameraBarcodeScanner.getStartTime(CameraBarcodeScanner.this) > 0L
                            && CameraBarcodeScanner.getProcessingCount(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getScanModeMain(CameraBarcodeScanner.this)) {
                        CameraBarcodeScanner.processFrameSafe(CameraBarcodeScanner.this, scanFrame.mImage, 1);
                        CameraBarcodeScanner.setQueueFactor(CameraBarcodeScanner.this, cur_time);
                    }

                    if (cur_time - CameraBarcodeScanner.getFrameTimestamp(CameraBarcodeScanner.this) > 140L
                            && CameraBarcodeScanner.getInFlightCounter(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getMinDetections(CameraBarcodeScanner.this)) {
                        CameraBarcodeScanner.processFrameSafely(CameraBarcodeScanner.this, scanFrame.mImage, 1);
                        CameraBarcodeScanner.setLastTimestamp2(CameraBarcodeScanner.this, cur_time);
                    }

                    if (cur_time - CameraBarcodeScanner.getFrameTimestamp2(CameraBarcodeScanner.this) > 70L
                            && CameraBarcodeScanner.getPendingFrames(CameraBarcodeScanner.this).get() < CameraBarcodeScanner.getQualityLevel(CameraBarcodeScanner.this)) {
                        CameraBarcodeScanner.submitFrameSafe(CameraBarcodeScanner.this, scanFrame.mImage, 1);
                        CameraBarcodeScanner.setFrameInterval(CameraBarcodeScanner.this, cur_time);
                    }
                } finally {
                    scanFrame.mImage.release();
                }

                Log.d(StringHelper.startsWith("", 5), TextHelper.lastIndexOf(627, "") + CameraBarcodeScanner.getProcessingCount(CameraBarcodeScanner.this).get());
                Log.d(StringHelper.startsWith("", 32), TextHelper.lastIndexOf(24, "") + CameraBarcodeScanner.getInFlightCounter(CameraBarcodeScanner.this).get());
                Log.d(StringHelper.startsWith("", 5), TextHelper.lastIndexOf(915, "") + CameraBarcodeScanner.getPendingFrames(CameraBarcodeScanner.this).get());
            }
        }
    }
}
