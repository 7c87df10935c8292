/*
 * GL helper of the VAP animation player, written for the player stand-in in stubs/ (the player
 * library is not part of this build); it does its real work.
 */
package com.dallevex.anchor.vap.utils;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Four 2D points (a triangle strip) kept in a native buffer for a vertex attribute. */
public class GlFloatArray {
    public float[] array = new float[8];
    public final FloatBuffer floatBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public void setArray(float[] array) {
        this.array = array;
    }

    public float[] getArray() {
        return array;
    }

    public void setVertexAttribPointer(int attributeLocation) {
        floatBuffer.clear();
        floatBuffer.put(array, 0, Math.min(array.length, 8));
        floatBuffer.position(0);
        GLES20.glVertexAttribPointer(attributeLocation, 2, GLES20.GL_FLOAT, false, 0, floatBuffer);
        GLES20.glEnableVertexAttribArray(attributeLocation);
    }
}
