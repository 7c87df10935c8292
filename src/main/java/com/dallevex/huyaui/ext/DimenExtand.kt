/*
 * Converts values between dp, sp and px using the system display metrics rather than any
 * per-context configuration. Int receivers pick the more specific Int overloads, which truncate
 * the result.
 */
package com.dallevex.huyaui.ext

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * 获取屏幕宽高
 */
fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

/**
 * dp 转 px
 */
val Number.dpToPx: Float
    get() = this.toFloat() * getDisplayMetrics().density


val Number.pxToDp: Float
    get() = this.toFloat() / getDisplayMetrics().density.zeroOrElse(1f)


val Number.pxToSp: Float
    get() = this.toFloat() / getDisplayMetrics().scaledDensity.zeroOrElse(1f)


val Number.spToPx: Float
    get() = this.toFloat() * getDisplayMetrics().scaledDensity

/**
 * Returns default when this equals the Int 0, otherwise the receiver itself.
 */
fun <T : Number> T.zeroOrElse(default: T): T {
    return if (this == 0) {
        default
    } else this
}
//Int
val Int.dpToPx: Int
    get() = (this * getDisplayMetrics().density).toInt()

val Int.spToPx: Int
    get() = (this * getDisplayMetrics().scaledDensity).toInt()

val Int.pxToDp: Int
    get() = (this / getDisplayMetrics().density.zeroOrElse(1f)).toInt()

val Int.pxToSp: Int
    get() = (this / getDisplayMetrics().scaledDensity.zeroOrElse(1f)).toInt()
