/*
 * Checks whether two timestamps fall on the same calendar day in the given Calendar's time zone.
 */
package com.duowan.kiwi.inputbar.impl.util

import java.util.Calendar

fun isTheSameDay(
    milliSeconds1: Long,
    milliSeconds2: Long,
    calendar: Calendar = Calendar.getInstance()
): Boolean {
    // The calendar passed in is changed and is left set to the second timestamp.
    calendar.timeInMillis = milliSeconds1
    val year1 = calendar[Calendar.YEAR]
    val yearDay1 = calendar[Calendar.DAY_OF_YEAR]
    calendar.timeInMillis = milliSeconds2
    val year2 = calendar[Calendar.YEAR]
    val yearDay2 = calendar[Calendar.DAY_OF_YEAR]
    // Year is compared too, because day 40 of two different years has the same DAY_OF_YEAR.
    return year1 == year2 && yearDay1 == yearDay2
}

fun isToday(milliSeconds: Long, calendar: Calendar = Calendar.getInstance()): Boolean {
    return isTheSameDay(milliSeconds, System.currentTimeMillis(), calendar)
}
