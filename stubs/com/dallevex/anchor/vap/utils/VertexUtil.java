/*
 * GL helper of the VAP animation player, written for the player stand-in in stubs/ (the player
 * library is not part of this build); it does its real work.
 */
package com.dallevex.anchor.vap.utils;

import com.dallevex.anchor.vap.PointRect;

/**
 * GL positions (-1..1, y up) of a rectangle inside a width x height canvas, as a triangle strip:
 * left-top, left-bottom, right-top, right-bottom.
 */
public class VertexUtil {

    public static float[] create(int width, int height, PointRect rect, float[] array) {
        if (array == null || array.length < 8) {
            array = new float[8];
        }
        float left = switchX((float) rect.x / width);
        float right = switchX((float) (rect.x + rect.w) / width);
        float top = switchY((float) rect.y / height);
        float bottom = switchY((float) (rect.y + rect.h) / height);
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

    private static float switchX(float x) {
        return x * 2f - 1f;
    }

    private static float switchY(float y) {
        return (1f - y) * 2f - 1f;
    }
}
