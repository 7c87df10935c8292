/*
 * Formatting helpers for prices, numbers and dates; priceStr reads a Long as hundredths of a yuan,
 * e.g. 5 pads to "005" and becomes "¥0.05", while 1234 becomes "¥12.34".
 */
package com.duowan.kiwi.base.paycustombiz.utils

import java.text.SimpleDateFormat
import java.util.Date

fun Long.priceStr(): String {
    return StringBuilder(this.toString()).apply {
        while (length < 3) {
            insert(0, 0)
        }
        // 在倒数第二位前插入小数点
        val dot = length - 2
        if (dot >= 0 && dot <= length - 1) {
            insert(dot, '.')
        }
    }.let { "¥$it" }
}

// "a.bc.".removeSuffixIfExist(".")
fun String.removeSuffixIfExist(suffix: String): String {
    return if (this.endsWith(suffix)) this.removeSuffix(suffix) else this
}

// 5.00 -> 5 , 3.23 -> 3.23
fun Double.string(): String {
    // 5.0 formats to "5.00" and then "5"; 1234.5 gives "1,234.50", with the thousands separator
    // kept. If formatting fails, the result is an empty string.
    return runCatching {
        String.format("%,.2f", this)
    }.getOrDefault("").removeSuffixIfExist(".00")
}

/**
 * Integer division truncates, so 1.5 days of milliseconds gives 1.
 */
fun Long.timeMillisToDay(): Int = (this / 86400000).toInt()

fun Long.timeMillisToString(): String {
    return runCatching {
        SimpleDateFormat("yyyy-MM-dd").format(Date(this))
    }.getOrDefault("")
}

fun Int.dayToTimeMillis(): Long = this * 86400000L
