package com.dallevex.mint.common.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The media SDK's (mint) shape for its GL programs: the vertices and texture coordinates of a
 * prefab shape, drawn as a triangle strip (two coordinates per vertex).
 */
public class Drawable2d {
    private static final int SIZEOF_FLOAT = 4;
    private static final int COORDS_PER_VERTEX = 2;

    public enum Prefab {
        TRIANGLE, RECTANGLE, FULL_RECTANGLE
    }

    private static final float[] TRIANGLE_COORDS = {0.0f, 0.577350269f, -0.5f, -0.288675135f, 0.5f, -0.288675135f};
    private static final float[] TRIANGLE_TEX_COORDS = {0.5f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] RECTANGLE_COORDS = {-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f};
    private static final float[] FULL_RECTANGLE_COORDS = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] RECTANGLE_TEX_COORDS = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    private final FloatBuffer mVertexArray;
    private final FloatBuffer mTexCoordArray;
    private final int mVertexCount;

    public Drawable2d(Prefab shape) {
        float[] coords;
        float[] texCoords;
        switch (shape) {
            case TRIANGLE:
                coords = TRIANGLE_COORDS;
                texCoords = TRIANGLE_TEX_COORDS;
                break;
            case RECTANGLE:
                coords = RECTANGLE_COORDS;
                texCoords = RECTANGLE_TEX_COORDS;
                break;
            default:
                coords = FULL_RECTANGLE_COORDS;
                texCoords = RECTANGLE_TEX_COORDS;
                break;
        }
        mVertexArray = floatBuffer(coords);
        mTexCoordArray = floatBuffer(texCoords);
        mVertexCount = coords.length / COORDS_PER_VERTEX;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer fb = ByteBuffer.allocateDirect(values.length * SIZEOF_FLOAT).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(values);
        fb.position(0);
        return fb;
    }

    public FloatBuffer getVertexArray() {
        return mVertexArray;
    }

    public FloatBuffer getTexCoordArray() {
        return mTexCoordArray;
    }

    public int getVertexCount() {
        return mVertexCount;
    }

    public int getVertexStride() {
        return COORDS_PER_VERTEX * SIZEOF_FLOAT;
    }

    public int getTexCoordStride() {
        return COORDS_PER_VERTEX * SIZEOF_FLOAT;
    }

    public int getCoordsPerVertex() {
        return COORDS_PER_VERTEX;
    }
}
