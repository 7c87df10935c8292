/*
 * Holds the selector drawable, the icon resource ids and the left and right tip text styles for
 * the gesture UI.
 */
package com.dallevex.live.gesture.style

import android.graphics.drawable.Drawable

import com.dallevex.live.gesturemagic.style.GestureTvStyleBean

data class GestureStyleBean(
    var gestureSelectorDrawable: Drawable,
    var gestureIcEmpty: Int, var gestureIcDefault: Int,
    var gestureLeftTips: GestureTvStyleBean,
    var gestureRightTips: GestureTvStyleBean)
