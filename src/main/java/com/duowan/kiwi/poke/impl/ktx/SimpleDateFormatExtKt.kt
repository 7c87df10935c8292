/*
 * Formats epoch milliseconds as a yyyy-MM-dd string and compares two timestamps by that
 * calendar-day string.
 */
package com.duowan.kiwi.poke.impl.ktx

import android.text.TextUtils
import app.core.DateFormatPool
import java.util.Date

fun Long.dayFormat(): String? = runCatching {
    // Any formatting failure yields null instead of throwing.
    DateFormatPool.getInstance().obtainDateFormat("yyyy-MM-dd").format(Date(this))
}.getOrNull()

/**
 * Two timestamps match when their day strings are equal, and TextUtils.equals also treats two null
 * results as equal.
 */
fun Long.sameDay(timeMillis: Long): Boolean = TextUtils.equals(dayFormat(), timeMillis.dayFormat())
