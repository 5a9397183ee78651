package com.garmetra.asbarcode.gles;

import android.view.Surface;

/**
 * An EGL surface that draws into a window (a Surface).
 */
public class WindowSurface extends EglSurfaceBase {
    private Surface surface;
    private boolean releaseSurface;

    /**
     * Creates a window surface from a Surface.
     *
     * @param releaseSurface true if release() should also release the Surface; false
     *     when the Surface belongs to someone else (e.g. a SurfaceHolder).
     */
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        this.surface = surface;
        this.releaseSurface = releaseSurface;
    }

    /**
     * Releases the EGL surface, and the Surface if it was handed over.
     */
    public void release() {
        releaseEglSurface();
        if (surface != null) {
            if (releaseSurface) {
                surface.release();
            }
            surface = null;
        }
    }
}
