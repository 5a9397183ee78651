package com.garmetra.asbarcode.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A 2D shape to draw: vertices of a triangle strip with their texture coordinates.
 */
public class Drawable2d {
    private static final int SIZEOF_FLOAT = 4;

    /**
     * 2x2 square around (0,0), as a triangle strip: fills the viewport under the identity matrix.
     */
    private static final float[] FULL_RECTANGLE_COORDS = {
            -1.0f, -1.0f,   // 0 bottom left
            1.0f, -1.0f,    // 1 bottom right
            -1.0f, 1.0f,    // 2 top left
            1.0f, 1.0f,     // 3 top right
    };

    /**
     * 1x1 square around (0,0), as a triangle strip: a sprite scaled by (w,h) is w by h.
     */
    private static final float[] RECTANGLE_COORDS = {
            -0.5f, -0.5f,   // 0 bottom left
            0.5f, -0.5f,    // 1 bottom right
            -0.5f, 0.5f,    // 2 top left
            0.5f, 0.5f,     // 3 top right
    };

    /**
     * Texture coordinates of both rectangles: the whole texture.
     */
    private static final float[] RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,     // 0 bottom left
            1.0f, 0.0f,     // 1 bottom right
            0.0f, 1.0f,     // 2 top left
            1.0f, 1.0f      // 3 top right
    };

    private static final FloatBuffer FULL_RECTANGLE_BUF = createFloatBuffer(FULL_RECTANGLE_COORDS);
    private static final FloatBuffer RECTANGLE_BUF = createFloatBuffer(RECTANGLE_COORDS);
    private static final FloatBuffer RECTANGLE_TEX_BUF = createFloatBuffer(RECTANGLE_TEX_COORDS);

    private final FloatBuffer vertexArray;
    private final FloatBuffer texCoordArray;
    private final int vertexCount;
    private final int coordsPerVertex;
    private final int vertexStride;
    private final int texCoordStride;

    /**
     * The shapes a Drawable2d can be made of.
     */
    public enum Prefab {
        FULL_RECTANGLE, RECTANGLE
    }

    /**
     * Prepares a drawable of one of the predefined shapes.
     */
    public Drawable2d(Prefab shape) {
        switch (shape) {
            case FULL_RECTANGLE:
                vertexArray = FULL_RECTANGLE_BUF;
                break;
            case RECTANGLE:
                vertexArray = RECTANGLE_BUF;
                break;
            default:
                throw new IllegalArgumentException("Unknown shape " + shape);
        }
        texCoordArray = RECTANGLE_TEX_BUF;
        coordsPerVertex = 2;
        vertexStride = coordsPerVertex * SIZEOF_FLOAT;
        vertexCount = vertexArray.capacity() / coordsPerVertex;
        texCoordStride = 2 * SIZEOF_FLOAT;
    }

    /**
     * Returns the array of vertices.
     */
    public FloatBuffer getVertexArray() {
        return vertexArray;
    }

    /**
     * Returns the array of texture coordinates.
     */
    public FloatBuffer getTexCoordArray() {
        return texCoordArray;
    }

    /**
     * Returns the number of vertices stored in the vertex array.
     */
    public int getVertexCount() {
        return vertexCount;
    }

    /**
     * Returns the width, in bytes, of the data for each vertex.
     */
    public int getVertexStride() {
        return vertexStride;
    }

    /**
     * Returns the width, in bytes, of the data for each texture coordinate.
     */
    public int getTexCoordStride() {
        return texCoordStride;
    }

    /**
     * Returns the number of position coordinates per vertex (2).
     */
    public int getCoordsPerVertex() {
        return coordsPerVertex;
    }

    /**
     * Allocates a direct float buffer in native byte order and fills it with the values.
     */
    static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer fb = ByteBuffer.allocateDirect(coords.length * SIZEOF_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords);
        fb.position(0);
        return fb;
    }
}
