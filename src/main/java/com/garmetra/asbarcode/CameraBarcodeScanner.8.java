package com.garmetra.asbarcode;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.View;
import com.garmetra.asbarcode.asscanner.RawImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.RotatedRect;
import org.opencv.imgproc.Imgproc;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

public final class CameraBarcodeScanner implements SensorEventListener, View.OnLayoutChangeListener, SurfaceHolder.Callback {
    private static final long FRAME_TIME_ESTIMATE_MS = 335;
    private static boolean debugEnabled;
    private static String cachedLabel;
    private CameraDevice cameraDevice;
    public int frameCount2;
    private int sensorOrientation;
    private Size previewSize;
    public Integer cachedRotation;
    public Integer aeCompensation;
    private PreviewFrameThread backgroundThread;
    private boolean running2 = false;
    public Boolean autoExposureSupported = null;
    public Boolean aeLockEnabled = null;
    public Boolean autoFocus = null;
    public Boolean zoomSupported = null;
    public Boolean faceDetectSupported = null;
    public Rect cropRect = null;
    public Boolean continuous = false;
    public Boolean aeAlwaysFlash = false;
    public Range<Integer> fpsRange = null;
    private HashMap<String, Point> pointsByKey = new HashMap<>();
    private int captureState = -1;
    private Boolean cachedFlag = null;

    private static class ScanFrame {
        public long mPostTime;
        public RawImage mImage;
        public int mScanWidth;
        public int mScanHeight;
        public int mScanX;
        public int mScanY;
    }

    public void updatePreview() throws CameraAccessException {
        try {
            Log.d(StringHelper.startsWith("", -57), TextHelper.lastIndexOf(101, ""));
            if (cameraDevice == null) {
                return;
            }

            if ((backgroundThread.getSurfaceTexture() != null) && (previewSize != null)) {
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

                Message message = handler.obtainMessage(2, rect);
                handler.sendMessage(message);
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

    private static class FinderCandidate {
        public Rect mRect;
        public int mFinder2Index;
        public int mFinder3Index;
        public double mSideRatio;
        public double mDiagonalLength;
        public double mDiagonalRatio;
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
                    if (h0_3[3] <= 0)
                        continue;
                    int iL1 = (int) h0_3[3]; // index of the enclosing contour
                    if (swallowedSet.contains(iL1))
                        continue;
                    double h1_3[] = hierarchy.get(0, iL1);
                    if (h1_3[3] <= 0) continue;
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
                    List<FinderCandidate> candidates = new ArrayList<>();
                    RotatedRect rot0 = finder.get(iF0);
                    for (int iF1 = iF0 + 1, nF1 = finder.size() - 1; iF1 < nF1; iF1++) {
                        if (finderIndSet.contains((Integer) iF1))
                            continue;
                        for (int iF2 = iF1 + 1, nF2 = finder.size(); iF2 < nF2; iF2++) {
                            if (finderIndSet.contains((Integer) iF2))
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
                            Rect boxTempSk = new Rect(x01 - box0_.width() / 2, y01 - box0_.height() / 2, x01 + box0_.width() / 2, y01 + box0_.height() / 2);

                            box0_.union(box1_);
                            box0_.union(box2_);
                            box0_.union(boxTempSk);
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
                    if (postTime - lref > FRAME_TIME_ESTIMATE_MS) {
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
    }
}
