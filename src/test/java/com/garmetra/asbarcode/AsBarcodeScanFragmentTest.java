/*
 * Robolectric tests that host the scan fragment in a resumed ScanHost activity and check two
 * things: the scan flow through the shared AsBarcode singleton, and where the target view is laid
 * out. The singleton outlives each test, so reset() closes its camera, clears the scanning
 * position and turns full-screen scanning off. Frames go to the scanner through CameraPlayer. The
 * activity's answer and its list of reads show what reached it.
 */
package com.garmetra.asbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.garmetra.asbarcode.example.CameraPlayer;
import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AsBarcodeScanFragmentTest {
    /**
     * JUnit makes a new test object for each test, so each test gets a fresh resumed activity,
     * while barcode is the same object every time.
     */
    private final ActivityController<ScanHost> controller = Robolectric.buildActivity(ScanHost.class).create().start().resume();
    private final ScanHost host = controller.get();
    private final AsBarcode barcode = AsBarcode.getInstance();

    @SuppressWarnings("deprecation")
    private View addFragment() {
        AsBarcodeScanFragment fragment = AsBarcodeScanFragment.newInstance();
        // commitNow runs the transaction at once, so the fragment's view exists when it is read on
        // the next line.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @After
    public void reset() throws Exception {
        barcode.closeCamera();
        barcode.setScanningPosition(null);
        setFullScreen(false);
    }

    private void setFullScreen(boolean on) throws Exception {
        // fullScreenScan is private, so reflection is how the tests switch it.
        Field field = AsBarcode.class.getDeclaredField("fullScreenScan");
        field.setAccessible(true);
        field.set(barcode, on);
    }

    // The fragment opens the camera through AsBarcode; frames with a QR code and a Code 128 end in reports
    // to the Activity; answering false stops scanning; pausing closes the camera and resuming opens it again.
    @Test
    public void fragmentScansUntilAnsweredFalseAndClosesOnPause() throws Exception {
        View view = addFragment();
        assertTrue(view.findViewById(R.id.textureView) instanceof AutoFitSurfaceView);
        CameraBarcodeScanner scanner = CameraPlayer.scannerOf(barcode);
        assertTrue(scanner.IsScanningVideo());
        scanner.frameCount = 1000;

        CameraPlayer.show(scanner, CameraPlayer.frame(480, 320, BarcodeFormat.QR_CODE, "https://www.example.com/", 140, 40, 240, 240));
        // Set after the first frame, so only the report of the Code 128 gets false back, and
        // scanning stops there.
        host.answer = false;
        CameraPlayer.show(scanner, CameraPlayer.frame(480, 320, BarcodeFormat.CODE_128, "ASB-128", 40, 100, 400, 120));
        assertEquals(2, host.reads.size());
        // Each read maps the decoded text to the format's display name.
        assertEquals("QR Code", host.reads.get(0).get("https://www.example.com/"));
        assertEquals("Code 128", host.reads.get(1).get("ASB-128"));
        assertFalse(scanner.IsScanningVideo());

        controller.pause();
        assertNull(CameraPlayer.scannerOf(barcode));
        controller.resume();
        assertTrue(CameraPlayer.scannerOf(barcode).IsScanningVideo());
    }

    private static ViewGroup.MarginLayoutParams layOut(View view, View target) {
        view.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 480);
        // Fires the global-layout listeners, so the target's layout params are recomputed for the
        // new size before they are returned.
        target.getViewTreeObserver().dispatchOnGlobalLayout();
        return (ViewGroup.MarginLayoutParams) target.getLayoutParams();
    }

    private static void assertArea(ViewGroup.MarginLayoutParams params, int width, int height, int left, int top) {
        // Comparing one joined string makes a failure show all four values at once.
        assertEquals(width + "x" + height + "+" + left + "+" + top, params.width + "x" + params.height + "+" + params.leftMargin + "+" + params.topMargin);
    }

    // The target view covers the preview in full screen, else the scanning area, placed by the scanning position's
    // Y (centred on it, and kept at the near edge while that centring would pass it), across the preview in portrait and along it in landscape.
    @Test
    public void targetViewFollowsScanningAreaAndPosition() throws Exception {
        View view = addFragment();
        View target = view.findViewById(R.id.target_view);
        assertArea(layOut(view, target), 312, 240, 0, 0);
        AsFocusPointer position = barcode.getScanningPosition();
        position.setY(300);
        // Y=300 centres the 240-high area: 300 − 240/2 = 180 for the top margin.
        assertArea(layOut(view, target), 312, 240, 0, 180);
        position.setY(600);
        // 600 − 120 = 480 for the top margin.
        assertArea(layOut(view, target), 312, 240, 0, 480);
        position.setX(5);
        position.setY(0);
        // The top margin stays at 480.
        assertArea(layOut(view, target), 312, 240, 0, 480);

        setFullScreen(true);
        assertArea(layOut(view, target), 320, 480, 0, 0);

        setFullScreen(false);
        // In landscape the area runs along the preview. Y=200 gives 200 − 120 = 80 as the left
        // margin, and the area is 240 wide and 472 high.
        RuntimeEnvironment.setQualifiers("+land");
        position.setX(0);
        position.setY(200);
        assertArea(layOut(view, target), 240, 472, 80, 0);
    }
}
