/*
 * Scales num by 0.01, then picks 亿 (≥1e8), 万 (≥1e4) or empty.
 */
package com.dallevex.pitaya.my.my.utils

fun getUnit(num: Long): String {
    val number = num * 0.01

    val unit = when {
        number >= 100000000 -> "亿"
        number >= 10000 -> "万"
        else -> ""
    }
    return unit
}
