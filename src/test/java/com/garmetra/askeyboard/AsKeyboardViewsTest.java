/*
 * Checks that the keyboard's dummy and input views measure to the keyboard's width for the current
 * orientation and to its height, and that the input view's layout size matches. The measure helper
 * remeasures both views after each setup or qualifier change.
 */
package com.garmetra.askeyboard;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsKeyboardViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // width x height of both views, then the input view's reported layout size
    private static List<Integer> measure(AsKeyboardDummyView dummy, AsKeyboardInputView input) {
        // With UNSPECIFIED and size 0, the views' onMeasure alone decides, so the results are
        // their preferred sizes.
        int any = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View view : new View[] {dummy, input}) {
            // View.measure reuses its last result when the specs are unchanged, so without
            // forceLayout the landscape check would see the portrait sizes again.
            view.forceLayout();
            view.measure(any, any);
        }
        return Arrays.asList(dummy.getMeasuredWidth(), dummy.getMeasuredHeight(), input.getMeasuredWidth(),
                input.getMeasuredHeight(), input.getLayoutWidth(), input.getLayoutHeight());
    }

    @Test
    public void viewsMeasureToKeyboardWidthOfOrientationAndItsHeight() {
        AsKeyboard keyboard = new AsKeyboard(320, 480, 200);
        AsKeyboardDummyView dummy = new AsKeyboardDummyView(context);
        AsKeyboardInputView input = new AsKeyboardInputView(context);
        dummy.setKeyboard(keyboard);
        input.setKeyboard(keyboard);
        assertEquals(Arrays.asList(320, 200, 320, 200, 320, 200), measure(dummy, input));
        // With a keyboard built from 320, 480, 200, the views should be 320 wide in portrait and
        // 480 in landscape, and 200 high in both.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(Arrays.asList(480, 200, 480, 200, 480, 200), measure(dummy, input));
    }

    @Test
    public void viewsWithoutKeyboardMeasure0By50() {
        assertEquals(Arrays.asList(0, 50, 0, 50, 0, 50),
                measure(new AsKeyboardDummyView(context), new AsKeyboardInputView(context)));
    }
}
