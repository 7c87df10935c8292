/*
 * Functional callback given the changed view and its new View visibility value.
 */
package com.dallevex.huyaui.listener

import android.view.View

fun interface OnVisibilityChangedListener {
    fun onVisibilityChanged(changedView: View, visibility: Int)
}
