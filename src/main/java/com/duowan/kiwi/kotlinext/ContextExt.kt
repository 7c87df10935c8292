package com.duowan.kiwi.kotlinext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Return the color associated with a particular resource ID
 */
fun Context.getCompatColor(@ColorRes id: Int): Int {
    // Resolves the color against this context's theme on every API level.
    return ContextCompat.getColor(this, id)
}

/**
 * Return the drawable associated with a particular resource ID.
 */
fun Context.getCompatDrawable(@DrawableRes id: Int): Drawable? {
    // May return null when the resource cannot be loaded as a drawable.
    return ContextCompat.getDrawable(this, id)
}
