package com.garmetra.askeyboard;

/**
 * The keyboard's size: its width in portrait and in landscape, and its height.
 */

public class AsKeyboard {

    private final int portraitWidth;

    private final int landscapeWidth;

    private final int keyboardHeight;

    public AsKeyboard(int portraitWidth, int landscapeWidth, int keyboardHeight) {
        this.portraitWidth = portraitWidth;
        this.landscapeWidth = landscapeWidth;
        this.keyboardHeight = keyboardHeight;
    }

    public int getPortraitWidth() {
        return portraitWidth;
    }

    public int getLandscapeWidth() {
        return landscapeWidth;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }
}
