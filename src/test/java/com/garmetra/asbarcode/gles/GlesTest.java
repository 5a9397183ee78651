/*
 * Runs the GL helper classes end to end under Robolectric: EGL setup, an off-screen surface, a
 * texture drawn through FullFrameRect, and teardown.
 */
package com.garmetra.asbarcode.gles;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlesTest {

    // An off-screen surface on an EglCore, and a FullFrameRect drawing a texture into it.
    @Test
    public void fullFrameRectDrawsIntoOffscreenSurface() {
        EglCore eglCore = new EglCore(null, 0);
        OffscreenSurface surface = new OffscreenSurface(eglCore, 640, 480);
        surface.makeCurrent();

        FullFrameRect rect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        int textureId = rect.createTextureObject();
        assertNotEquals(0, textureId);   // 0: createTextureObject hit a GlException
        rect.drawFrame(textureId, GlUtil.IDENTITY_MATRIX);

        // Teardown runs in reverse of setup, and the context is detached from the thread before
        // the EglCore is released.
        rect.release(true);
        surface.release();
        eglCore.makeNothingCurrent();
        eglCore.release();
    }
}
