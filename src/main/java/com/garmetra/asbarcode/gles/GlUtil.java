package com.garmetra.asbarcode.gles;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.garmetra.asbarcode.GlException;

/**
 * GLES error checks and the shared identity matrix.
 */
public class GlUtil {
    private static final String TAG = "GlUtil";

    /**
     * The 4x4 identity matrix.  Shared: never write into it.
     */
    public static final float[] IDENTITY_MATRIX;

    static {
        IDENTITY_MATRIX = new float[16];
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    /**
     * Checks to see if a GLES error has been raised.
     *
     * @throws GlException if one has.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
            throw new GlException();
        }
    }

    /**
     * Checks to see if a GLES error has been raised, without throwing: the renderer
     * logs the error and skips the rest of the frame.
     *
     * @return true if no error was raised.
     */
    public static boolean checkGlErrorForRenderer(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
            return false;
        }
        return true;
    }
}
