/*
 * Applies two preset shadow levels to views by setting elevation and, where the platform allows
 * it, a black shadow color with a preset alpha.
 */
package com.dallevex.huyaui.shadow

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View

/**
 * 基础组件阴影相关类与扩展方法
 */
private const val SHADOW_01_TRANSLATION_Z = 10F //阴影01

private const val SHADOW_02_TRANSLATION_Z = 20F //阴影02


private const val SHADOW_01_ALPHA = 120 //阴影01alpha

private const val SHADOW_02_ALPHA = 200 //阴影02alpha

/**
 * Computed once from the system display density, so at density 2.0 this is 10 × 2.0 = 20 pixels.
 */
val SHADOW_01_ELEVATION =
    SHADOW_01_TRANSLATION_Z * Resources.getSystem().displayMetrics.density  //阴影01像素

val SHADOW_02_ELEVATION =
    SHADOW_02_TRANSLATION_Z * Resources.getSystem().displayMetrics.density  //阴影02像素

fun View.applyShadow(elevation: Float, alpha: Int) {
    this.elevation = elevation
    // The shadow color setters exist only from API 28, so older devices get elevation alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val color = Color.argb(alpha, 0, 0, 0)
        outlineSpotShadowColor = color
        outlineAmbientShadowColor = color
    }
}

fun View.applyShadow01() {
    applyShadow(SHADOW_01_ELEVATION, SHADOW_01_ALPHA)
}

fun View.applyShadow02() {
    applyShadow(SHADOW_02_ELEVATION, SHADOW_02_ALPHA)
}
