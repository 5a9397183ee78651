package com.garmetra.asbarcode.gles;

import java.nio.FloatBuffer;

/**
 * A Drawable2d whose texture coordinates are scaled around the texture's center
 * (0.5,0.5): a scale below 1 shows a smaller part of the texture ("zoom").
 */
public class ScaledDrawable2d extends Drawable2d {
    private FloatBuffer scaledTexCoordArray;
    private float scale = 1.0f;
    private boolean recalculate = true;

    /**
     * Prepares a drawable of one of the predefined shapes, at scale 1.0.
     */
    public ScaledDrawable2d(Prefab shape) {
        super(shape);
    }

    /**
     * Sets the scale of the texture coordinates; 1.0 shows the whole texture.
     */
    public void setScale(float scale) {
        this.scale = scale;
        recalculate = true;
    }

    /**
     * Returns the array of texture coordinates, scaled by the current scale.
     */
    @Override
    public FloatBuffer getTexCoordArray() {
        if (recalculate) {
            FloatBuffer parentBuf = super.getTexCoordArray();
            int count = parentBuf.capacity();
            if (scaledTexCoordArray == null) {
                scaledTexCoordArray = createFloatBuffer(new float[count]);
            }
            for (int i = 0; i < count; i++) {
                scaledTexCoordArray.put(i, 0.5f + (parentBuf.get(i) - 0.5f) * scale);
            }
            recalculate = false;
        }
        return scaledTexCoordArray;
    }
}
