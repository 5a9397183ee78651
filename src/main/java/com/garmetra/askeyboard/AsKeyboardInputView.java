/*
 * Translucent SurfaceView that measures itself to the keyboard exactly as AsKeyboardDummyView
 * does: the orientation's keyboard width, and the keyboard height only while a stored preference
 * string is empty, otherwise 50 pixels. After each measure pass it stores the size it set, so
 * other code can read the last measured width and height through getLayoutWidth and
 * getLayoutHeight.
 */
package com.garmetra.askeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import com.garmetra.asbarcode.StringDecoder;

/**
 * Translucent surface view sized to the keyboard; remembers its last measured size.
 */

public class AsKeyboardInputView extends SurfaceView {

    private AsKeyboard keyboard;

    public AsKeyboardInputView(Context context) {
        this(context, null);
        // The constructors chain one into the next, so a one-argument construction sets the same
        // TRANSLUCENT format three times.
        this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        Log.d(StringDecryptor.subSequence(5, ""), StringDecryptor.subSequence(525, ""));
    }

    public AsKeyboardInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        Log.d(StringDecryptor.subSequence(6, ""), StringDecoder.startsWith("", 171));
    }

    public AsKeyboardInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // TRANSLUCENT gives the surface an alpha channel, so undrawn areas can show what lies
        // behind it.
        this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        Log.d(StringDecoder.startsWith("", 57), StringDecoder.startsWith("", -58));
    }

    public void setKeyboard(AsKeyboard keyboard) {
        try{
            this.keyboard = keyboard;
        }catch (BarcodeException barcodeException){
        }
    }

    /**
     * Zero until the first onMeasure; then the width from the latest measure pass, which can run
     * several times per layout.
     */
    private int layoutWidth;

    private int layoutHeight;

    public int getLayoutWidth()
    {
        return layoutWidth;
    }

    public int getLayoutHeight()
    {
        return layoutHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Log.d(StringDecoder.startsWith("", 741), StringDecoder.startsWith("", (188-165) * 31));

        Context context = getContext();
        // Reads the same kind of private preference string as the dummy view; a missing key reads
        // as "", which selects the keyboard height.
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.startsWith("", 14-21), Context.MODE_PRIVATE);
        sharedPreferences.edit();
        String height = sharedPreferences.getString(StringDecryptor.subSequence(183, ""), "");
        int orientation = context.getResources().getConfiguration().orientation;

        // With no keyboard the width is 0; otherwise the orientation's keyboard width is fitted to
        // the parent's spec by resolveSize.
        int widthToSet = keyboard != null ? resolveSize(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? keyboard.getLandscapeWidth()
                : keyboard.getPortraitWidth(), widthMeasureSpec) : 0;

        // Height 50 applies when a value is saved or no keyboard is set, and is still limited by
        // the parent's spec.
        int heightToSet = resolveSize("".equals(height) && keyboard != null ?
                keyboard.getKeyboardHeight() : 50, heightMeasureSpec);

        setMeasuredDimension(widthToSet, heightToSet);

        // Recorded after setMeasuredDimension, so the getters report exactly the values just
        // measured.
        layoutWidth = widthToSet;
        layoutHeight = heightToSet;
    }
}
