/*
 * Picks a bubble color for each room type, falling back to the caller's default. Each getter reads
 * one color source; null or zero counts as invalid and returns defaultColor, and any other value
 * is made opaque by argb.
 */
@file:JvmName("BarrageBackgroundKt")

package com.duowan.sdk.def

import androidx.annotation.ColorInt

fun Int?.bubbleColorInvalid(): Boolean {
    return this == null || this == 0
}

@ColorInt
fun BarrageBackground.getFmRoomColor(defaultColor: Int): Int {
    return (bubbleMatchedColor?.iJiaoyouColor).getIfInvalid(defaultColor)
}

@ColorInt
fun BarrageBackground.getGameRoomColor(defaultColor: Int): Int {
    return darkColor.getIfInvalid(defaultColor)
}

@ColorInt
fun BarrageBackground.getImmerseRoomColor(defaultColor: Int): Int {
    return (bubbleMatchedColor?.iChengjinColor).getIfInvalid(defaultColor)
}

@ColorInt
fun BarrageBackground.getMobileRoomColor(defaultColor: Int): Int {
    return (bubbleMatchedColor?.iYanzhiColor).getIfInvalid(defaultColor)
}

fun Int?.getIfInvalid(defaultColor: Int): Int {
    return if (bubbleColorInvalid()) defaultColor else this!!.argb()
}

/**
 * 设置透明度, 当前的所有颜色都是用不透明的
 */
fun Int.argb():Int{
    // Setting the top byte to ff makes the color fully opaque; for example, 0x00336699 becomes
    // 0xFF336699.
    return 0xff000000.toInt() or this
}
