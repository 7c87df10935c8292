/*
 * Resolves a fixed set of lowercase color names to ARGB ints. The static block fills sColors once
 * at class load through Color.parseColor, and getColor looks names up in that shared map.
 */
package com.dallevex.lizard.component.constant;

import android.graphics.Color;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class PresettedColors {

    /**
     * final only fixes the reference; the HashMap itself can still be changed by any code, and
     * getColor reads whatever it then holds.
     */
    public final static Map<String, Integer> sColors;
    static {
        sColors = new HashMap<>();
        MapUtils.put(sColors, "pink", Color.parseColor("#FFC0CB"));
        MapUtils.put(sColors, "lightpink", Color.parseColor("#FFB6C1"));
        MapUtils.put(sColors, "deeppink", Color.parseColor("#FF1493"));
        MapUtils.put(sColors, "purple", Color.parseColor("#800080"));

        MapUtils.put(sColors, "red", Color.parseColor("#FF0000"));
        MapUtils.put(sColors, "darkred", Color.parseColor("#8B0000"));
        MapUtils.put(sColors, "orange", Color.parseColor("#FFA500"));
        MapUtils.put(sColors, "darkorange", Color.parseColor("#FF8C00"));
        MapUtils.put(sColors, "gold", Color.parseColor("#FFD700"));
        MapUtils.put(sColors, "yellow", Color.parseColor("#FFFF00"));
        MapUtils.put(sColors, "lightyellow", Color.parseColor("#FFFFE0"));
        MapUtils.put(sColors, "green", Color.parseColor("#008000"));

        MapUtils.put(sColors, "blue", Color.parseColor("#0000FF"));
        MapUtils.put(sColors, "lightblue", Color.parseColor("#ADD8E6"));
        MapUtils.put(sColors, "darkblue", Color.parseColor("#00008B"));
        MapUtils.put(sColors, "brown", Color.parseColor("#A52A2A"));


        MapUtils.put(sColors, "blue", Color.parseColor("#0000FF"));
        MapUtils.put(sColors, "white", Color.parseColor("#FFFFFF"));
        MapUtils.put(sColors, "gray", Color.parseColor("#808080"));
        MapUtils.put(sColors, "lightgray", Color.parseColor("#D3D3D3"));
        MapUtils.put(sColors, "darkgray", Color.parseColor("#A9A9A9"));
        MapUtils.put(sColors, "black", Color.parseColor("#000000"));
        // Color.parseColor reads an eight-digit string with alpha first, so this entry has zero
        // alpha and is fully transparent.
        MapUtils.put(sColors, "clear", Color.parseColor("#00000000"));
    }

    /**
     * 一些常见颜色，直接使用颜色名字表示
     *
     * 如果没找到，返回null
     */
    @Nullable
    public static Integer getColor(String name) {
        // Keys are stored in lowercase, so callers should pass lowercase names.
        return MapUtils.get(sColors, name, null);
    }
}
