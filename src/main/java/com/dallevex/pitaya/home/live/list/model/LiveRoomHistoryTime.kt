/*
 * Wraps a millisecond timestamp and turns it into a day label: "今天" for today, "昨天" for yesterday,
 * otherwise year.month.day. Equality, hash and string form all use that label, so two instances
 * from the same calendar day are equal and collapse together as set or map keys.
 */
package com.dallevex.pitaya.home.live.list.model

import java.util.Calendar
import java.util.concurrent.TimeUnit

class LiveRoomHistoryTime(val time: Long) {
    companion object {
        @JvmField
        val ONE_DAY = TimeUnit.DAYS.toMillis(1)
    }

    /**
     * Computed once on first read against the clock at that moment, so a label read before
     * midnight keeps its wording afterwards; not synchronized. Calendar months start at 0, so
     * MONTH 2 prints as 3, and day and month have no leading zero.
     */
    val date: String by lazy(LazyThreadSafetyMode.NONE) {
        val today = Calendar.getInstance()
        val thatDay = Calendar.getInstance().apply { timeInMillis = this@LiveRoomHistoryTime.time }
        val theDayAfterThatDay = Calendar.getInstance().apply { timeInMillis = this@LiveRoomHistoryTime.time + ONE_DAY }
        when {
            isSameDay(today, thatDay) -> "今天"
            // the day after falls on today, so that day was yesterday
            isSameDay(today, theDayAfterThatDay) -> "昨天"
            else -> "${thatDay.get(Calendar.YEAR)}.${thatDay.get(Calendar.MONTH) + 1}.${
                thatDay.get(
                    Calendar.DAY_OF_MONTH
                )
            }"
        }
    }

    /**
     * Compares year and day-of-year in the default time zone; the same day-of-year in different
     * years is no match.
     */
    private fun isSameDay(lhs: Calendar, rhs: Calendar): Boolean = lhs.get(Calendar.YEAR) == rhs.get(
        Calendar.YEAR
    ) && lhs.get(Calendar.DAY_OF_YEAR) == rhs.get(Calendar.DAY_OF_YEAR)

    /**
     * Compares labels, not raw times, so two different times on the same day are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is LiveRoomHistoryTime && other.date == date
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return date
    }
}
