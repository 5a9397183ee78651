package com.garmetra.asbarcode.gles;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * An EGL surface of an EglCore: a window or an off-screen buffer.
 * <p>
 * Several surfaces can share one EglCore.
 */
public class EglSurfaceBase {
    protected EglCore eglCore;

    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    private int width = -1;
    private int height = -1;

    protected EglSurfaceBase(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    /**
     * Creates a window surface.
     *
     * @param surface May be a Surface or SurfaceTexture.
     */
    protected void createWindowSurface(Object surface) {
        eglSurface = eglCore.createWindowSurface(surface);

        // Width and height are not cached: the size of a window can change.
    }

    /**
     * Creates an off-screen surface.
     */
    protected void createOffscreenSurface(int width, int height) {
        eglSurface = eglCore.createOffscreenSurface(width, height);
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the surface's width, in pixels.
     * <p>
     * A window surface is queried every time, as its size can change.
     */
    public int getWidth() {
        if (width < 0) {
            return eglCore.querySurface(eglSurface, EGL14.EGL_WIDTH);
        } else {
            return width;
        }
    }

    /**
     * Returns the surface's height, in pixels.
     */
    public int getHeight() {
        if (height < 0) {
            return eglCore.querySurface(eglSurface, EGL14.EGL_HEIGHT);
        } else {
            return height;
        }
    }

    /**
     * Destroys the EGL surface.
     */
    protected void releaseEglSurface() {
        eglCore.releaseSurface(eglSurface);
        eglSurface = EGL14.EGL_NO_SURFACE;
        width = height = -1;
    }

    /**
     * Makes the EglCore's context current with this surface.
     */
    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    /**
     * Shows the frame drawn into a window surface.
     *
     * @return false on failure
     */
    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }
}
