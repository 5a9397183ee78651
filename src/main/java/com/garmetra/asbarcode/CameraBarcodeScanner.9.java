package com.garmetra.asbarcode;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.View;
import com.garmetra.asbarcode.asscanner.RawImage;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.imgproc.Imgproc;

public final class CameraBarcodeScanner
	implements SensorEventListener, View.OnLayoutChangeListener, SurfaceHolder.Callback
{
	private static boolean debugEnabled;
	private static String cachedLabel;
	public Integer cachedRotation;

	private boolean running2;

	public Boolean aeLockEnabled;
	public Boolean autoFocus;
	public Boolean torchSupported;

	public Rect cropRect;
	public Boolean scanning = false;

	public Range<Integer> fpsRange;

	public float [] transformMatrix;
	private HashMap<String, Point> pointCache = new HashMap<>();

	public int frameCount2;

	private static class ScanFrame
	{
		public long mPostTime;
		public int mScanWidth;
		public int mScanHeight;
		public int mScanX;
		public int mScanY;
		public RawImage mImage;
	}

	private static class FinderCandidate
	{
		public Rect mRect;
		
		public double mDiagonalRatio;
		
		public double mDiagonalLength;
		public double mSideRatio;
		
		public int mFinder2Index;
		
		public int mFinder3Index;
	}

	@SuppressWarnings("unused")
	static class SizeAreaComparator
		implements Comparator<Size>
	{
		public SizeAreaComparator()
		{
		}

		// Orders sizes by their area
		@Override
		public int compare(Size lhs, Size rhs)
		{
			try
			{
				return Long.signum(
					(long) lhs.getWidth() * lhs.getHeight()
						- (long) rhs.getWidth() * rhs.getHeight()
				);
			}
			catch (ScanException ex)
			{
			}

			return 0;
		}
	}

	private class ScanHandler
		extends Handler
	{
		private final org.opencv.core.Point anchorPoint
			= new org.opencv.core.Point(-1.0, -1.0);

		// Morphology kernels
		private final Mat horizontalKernel
			= Mat.ones(1, 17, CvType.CV_8UC1);

		private final Mat verticalKernel
			= Mat.ones(17, 1, CvType.CV_8UC1);

		private final Mat kernelSmallRow
			= Mat.ones(1, 3, CvType.CV_8UC1);
		private final Mat kernelSmallColumn
			= Mat.ones(3, 1, CvType.CV_8UC1);
		private Mat cachedMat;

		private final void collectHorizontalCandidates(
			Mat matImage, List<CertifiedSDKInterfaceMultiScanResult> scanResultRects, long time)
		{
			Mat dilateMat = null;
			Mat erodeMat = null;
			Mat dilateColMat = null;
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

				dilateColMat = new Mat();
				Imgproc.erode(erodeMat, dilateColMat, kernelSmallColumn, anchorPoint, 9);
				Log.d(StringDecoder.startsWith("",2597), IntKeyDecoder.lastIndexOf(70,"") + (System.currentTimeMillis() - time));

				contourList = new ArrayList<>();
				hierarchyMat = new Mat();
				Imgproc.findContours(dilateColMat, contourList, hierarchyMat, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
				Log.d(IntKeyDecoder.lastIndexOf(90,""), IntKeyDecoder.lastIndexOf(5,"") + (System.currentTimeMillis() - time));

				for (MatOfPoint contour : contourList)
				{
					org.opencv.core.Rect rect = Imgproc.boundingRect(contour);

					if ((rect.width < 51) || (rect.height < 61) || (rect.height < rect.width))
						continue;

					if (rect.width > (CameraBarcodeScanner.getPreviewWidth2(CameraBarcodeScanner.this) * 0.7))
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

				if (dilateColMat != null)
					dilateColMat.release();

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
			Mat dilateRowMat = null;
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

				dilateRowMat = new Mat();
				Imgproc.erode(erodeMat, dilateRowMat, kernelSmallRow, anchorPoint, 9);
				Log.d(IntKeyDecoder.lastIndexOf(12,""), IntKeyDecoder.lastIndexOf(4,"") + (System.currentTimeMillis() - time));

				contourList = new ArrayList<>();
				hierarchyMat = new Mat();
				Imgproc.findContours(dilateRowMat, contourList, hierarchyMat, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);
				Log.d(IntKeyDecoder.lastIndexOf(56,""), IntKeyDecoder.lastIndexOf(4,"") + (System.currentTimeMillis() - time));
				List<Rect> barcodeList = new ArrayList<>();

				for (MatOfPoint contour : contourList)
				{
					org.opencv.core.Rect rect = Imgproc.boundingRect(contour);

					if (rect.height > (CameraBarcodeScanner.getFocusMode(CameraBarcodeScanner.this) * 0.7)) continue;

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
						Rect barcodeRect = barcodeList.get(barcodeIndex);
						Rect barcodeRect2 = barcodeList.get(barcodeIndex2);

						if (Math.abs(barcodeRect.centerY() - barcodeRect2.centerY()) > (Math.max(barcodeRect.height(),
							barcodeRect2.height()) / 5.0))
						{
							continue;
						}

						if ((Math.min(barcodeRect.height(),
							barcodeRect2.height()) / Math.max(barcodeRect.height(),
							barcodeRect2.height())) > 0.5)
						{
							continue;
						}

						if (Math.abs(barcodeRect.centerX() - barcodeRect2.centerX()) > (CameraBarcodeScanner.getPreviewWidth2(CameraBarcodeScanner.this) / 5.0))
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
						Rect barcodeRect = barcodeList.get(barcodeIndex);
						Rect barcodeRect2 = barcodeList.get(barcodeIndex2);

						if (Math.abs(barcodeRect.centerY() - barcodeRect2.centerY()) > (Math.max(barcodeRect.height(),
							barcodeRect2.height()) / 10.0))
						{
							continue;
						}

						if ((Math.max(barcodeRect.height(),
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
					if (barcodeRect.height() > (CameraBarcodeScanner.getFocusMode(CameraBarcodeScanner.this) * 0.7)) continue;

					scanResultRects.add(new DetectedRect(ScanHandler.this, barcodeRect));
				}
			}
			finally
			{
				if (dilateRowMat != null)
					dilateRowMat.release();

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
				cachedMat.release();
				cachedMat = null;
			}
		}
	}
}
