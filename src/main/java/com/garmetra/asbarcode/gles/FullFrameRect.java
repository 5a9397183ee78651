package com.garmetra.asbarcode.gles;

import com.garmetra.asbarcode.GlException;

/**
 * A viewport-sized rectangle that is rendered with a texture.
 */
public class FullFrameRect {
    private final Drawable2d quad = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);

    private Texture2dProgram program;

    /**
     * Prepares the object.
     *
     * @param program The program to use.
     */
    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
    }

    /**
     * Releases resources.
     * <p>
     * When doEglCleanup is false, the program is dropped without being released.
     */
    public void release(boolean doEglCleanup) {
        if (program != null) {
            if (doEglCleanup) {
                program.release();
            }
            program = null;
        }
    }

    /**
     * Changes the program.  The previous program will be released.
     */
    public void changeProgram(Texture2dProgram program) {
        try {
            this.program.release();
        }catch (GlException glException)
        {
        }
        this.program = program;
    }

    /**
     * Creates a texture object suitable for use with drawFrame().
     */
    public int createTextureObject() {
        return program.createTextureObject();
    }

    /**
     * Draws a viewport-filling rect, texturing it with the specified texture object.
     */
    public void drawFrame(int textureId, float[] texMatrix) {
        try {
            // Use the identity matrix for MVP so our 2x2 FULL_RECTANGLE covers the viewport.
            program.draw(GlUtil.IDENTITY_MATRIX, quad.getVertexArray(), 0,
                    quad.getVertexCount(), quad.getCoordsPerVertex(),
                    quad.getVertexStride(),
                    texMatrix, quad.getTexCoordArray(), textureId, quad.getTexCoordStride());
        } catch (GlException glException) {
        }
    }

    public Texture2dProgram getProgram() {
        return program;
    }
}
