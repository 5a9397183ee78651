/*
 * Blank view that measures itself to the keyboard's size: the landscape or portrait width for the
 * current orientation, and the keyboard height only while a stored preference string is empty,
 * otherwise 50 pixels. With no keyboard set, the width is 0 and the desired height is 50.
 */
package com.garmetra.askeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garmetra.asbarcode.StringDecoder;

/**
 * Empty view that measures itself to the keyboard's size.
 */

public class AsKeyboardDummyView extends View {

    private AsKeyboard keyboard;

    public AsKeyboardDummyView(Context context) {
        this(context, null);
    }

    public AsKeyboardDummyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsKeyboardDummyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(StringDecryptor.subSequence(4, ""), StringDecryptor.subSequence(42, ""));

        Context context = getContext();
        // File and key names come from StringDecoder and StringDecryptor; a missing key reads as
        // "", which selects the keyboard height.
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.startsWith("", -9-25), Context.MODE_PRIVATE);
        sharedPreferences.edit();
        String savedValue = sharedPreferences.getString(StringDecryptor.subSequence(93, ""), "");
        int orientation = context.getResources().getConfiguration().orientation;

        // A null keyboard gives 0 without consulting the spec; otherwise resolveSize caps the
        // desired width by an AT_MOST spec (1080 against AT_MOST 720 gives 720) and an EXACTLY
        // spec replaces it.
        int width = keyboard != null ? resolveSize(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? keyboard.getLandscapeWidth()
                : keyboard.getPortraitWidth(), widthMeasureSpec) : 0;

        // The fallback 50 is used when a value is saved or no keyboard is set, and still passes
        // through resolveSize so parent limits apply.
        int height = resolveSize("".equals(savedValue) && keyboard != null
                ? keyboard.getKeyboardHeight() : 50, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Takes effect at the next measure pass; nothing here requests a new layout.
     */
    public void setKeyboard(AsKeyboard keyboard) {
        try{
            this.keyboard = keyboard;
        }catch (HandlerException handlerException){
            // ignore exception
        }
    }
}
