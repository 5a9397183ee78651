/*
 * Checks that AutoFitSurfaceView and AutoFitTextureView size themselves to a set aspect ratio
 * inside an exact measure spec, and that a negative width or height part is rejected.
 */
package com.garmetra.asbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoFitViewTest {

    // Both views fit a 4:3 ratio into the space given (narrow and wide), and refuse a negative ratio.
    @Test
    public void viewsKeepAspectRatioAndRejectNegative() {
        Context context = RuntimeEnvironment.getApplication();
        AutoFitSurfaceView surfaceView = new AutoFitSurfaceView(context);
        AutoFitTextureView textureView = new AutoFitTextureView(context);

        surfaceView.setAspectRatio(4, 3);
        textureView.setAspectRatio(4, 3);
        for (View view : new View[] {surfaceView, textureView}) {
            // A tall 800x1000 space is limited by width: 800 wide gives 800 * 3 / 4 = 600 high.
            assertMeasured(view, 800, 1000, 800, 600);
            // A wide 1000x600 space is limited by height: 600 high gives 600 * 4 / 3 = 800 wide.
            assertMeasured(view, 1000, 600, 800, 600);
        }

        assertThrows(IllegalArgumentException.class, () -> surfaceView.setAspectRatio(-4, 3));
        assertThrows(IllegalArgumentException.class, () -> textureView.setAspectRatio(4, -3));
    }

    private static void assertMeasured(View view, int width, int height, int expectedWidth, int expectedHeight) {
        // EXACTLY specs offer the view the full size, so a smaller measured size comes from the
        // view's own ratio logic.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        assertEquals(expectedWidth, view.getMeasuredWidth());
        assertEquals(expectedHeight, view.getMeasuredHeight());
    }
}
