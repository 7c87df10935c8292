/*
 * GL helper of the VAP animation player, written for the player stand-in in stubs/ (the player
 * library is not part of this build); it does its real work.
 */
package com.dallevex.anchor.vap.utils;

import com.dallevex.anchor.vap.PointRect;

/**
 * Texture coordinates (0..1) of a rectangle inside a width x height video frame, in the vertex
 * order of VertexUtil: left-top, left-bottom, right-top, right-bottom.
 */
public class TexCoordsUtil {

    public static float[] create(int width, int height, PointRect rect, float[] array) {
        if (array == null || array.length < 8) {
            array = new float[8];
        }
        float left = (float) rect.x / width;
        float right = (float) (rect.x + rect.w) / width;
        float top = (float) rect.y / height;
        float bottom = (float) (rect.y + rect.h) / height;
        array[0] = left;
        array[1] = top;
        array[2] = left;
        array[3] = bottom;
        array[4] = right;
        array[5] = top;
        array[6] = right;
        array[7] = bottom;
        return array;
    }
}
