package com.garmetra.askeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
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
        String startsWith;
        if (Integer.parseInt("0") != 0) {
            startsWith = null;
        } else {
            startsWith = StringDecryptor.subSequence(4, "");
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            Log.d(startsWith, StringDecryptor.subSequence(42, ""));
        }

        Context context = getContext();
        String prefsName;
        if (Integer.parseInt("0") != 0) {
            prefsName = StringDecoder.startsWith(null, 0);
        } else {
            prefsName = StringDecoder.startsWith("", -9-25);
        }
        SharedPreferences sharedPreferences;
        if (Integer.parseInt("0") != 0) {
            sharedPreferences =null;
        } else {
            sharedPreferences = context.getSharedPreferences(prefsName, 0);
            sharedPreferences.edit();
        }
        String savedValue = sharedPreferences.getString(StringDecryptor.subSequence(93, ""), "");

        Context context1;
        if (Integer.parseInt("0") != 0) {
            savedValue =null;
            context1 =null;
        } else {
            context1 = getContext();
        }
        Resources resources = context1.getResources();
        int i;
        if (Integer.parseInt("0") != 0) {
            i =1;
        } else {
            i = resources
                    .getConfiguration()
                    .orientation;
        }

        int width = keyboard != null ? resolveSize(i == Configuration.ORIENTATION_LANDSCAPE
                ? keyboard.getLandscapeWidth()
                : keyboard.getPortraitWidth(), widthMeasureSpec) : 0;

        int resolveSize = resolveSize("".equals(savedValue) && keyboard != null || "".equals(savedValue) && keyboard != null
                ? keyboard.getKeyboardHeight() : 50, heightMeasureSpec);
        setMeasuredDimension(width, resolveSize);
    }

    public void setKeyboard(AsKeyboard keyboard) {
        try{
            this.keyboard = keyboard;
        }catch (HandlerException handlerException){
            // ignore exception
        }
    }
}
