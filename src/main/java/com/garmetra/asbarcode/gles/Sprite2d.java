package com.garmetra.asbarcode.gles;

import android.opengl.Matrix;

/**
 * A textured shape placed in 2D: position of its center, size, rotation and texture.
 * <p>
 * The model-view matrix is rebuilt from these when one of them has changed.
 */
public class Sprite2d {
    private final Drawable2d drawable;
    private int textureId = -1;
    private float angle;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float posX;
    private float posY;

    private final float[] modelViewMatrix = new float[16];
    private boolean matrixReady;

    private final float[] scratchMatrix = new float[16];

    /**
     * Prepares a sprite that draws the given shape.
     */
    public Sprite2d(Drawable2d drawable) {
        this.drawable = drawable;
    }

    /**
     * Sets the size: the shape's x and y are multiplied by these.
     */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        matrixReady = false;
    }

    /**
     * Sets the sprite rotation angle, in degrees, counter-clockwise around its center.
     */
    public void setRotation(float angle) {
        this.angle = angle;
        matrixReady = false;
    }

    /**
     * Sets the sprite position: where its center goes.
     */
    public void setPosition(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
        matrixReady = false;
    }

    /**
     * Sets the texture to use.
     */
    public void setTexture(int textureId) {
        this.textureId = textureId;
    }

    /**
     * Draws the rectangle with the supplied program and projection matrix.
     */
    public void draw(Texture2dProgram program, float[] projectionMatrix) {
        Matrix.multiplyMM(scratchMatrix, 0, projectionMatrix, 0, getModelViewMatrix(), 0);

        program.draw(scratchMatrix, drawable.getVertexArray(), 0,
                drawable.getVertexCount(), drawable.getCoordsPerVertex(),
                drawable.getVertexStride(), GlUtil.IDENTITY_MATRIX, drawable.getTexCoordArray(),
                textureId, drawable.getTexCoordStride());
    }

    /**
     * Returns the model-view matrix: scale, then rotate, then translate.
     */
    private float[] getModelViewMatrix() {
        if (!matrixReady) {
            float[] m = modelViewMatrix;
            Matrix.setIdentityM(m, 0);
            Matrix.translateM(m, 0, posX, posY, 0.0f);
            if (angle != 0.0f) {
                Matrix.rotateM(m, 0, angle, 0.0f, 0.0f, 1.0f);
            }
            Matrix.scaleM(m, 0, scaleX, scaleY, 1.0f);
            matrixReady = true;
        }
        return modelViewMatrix;
    }
}
