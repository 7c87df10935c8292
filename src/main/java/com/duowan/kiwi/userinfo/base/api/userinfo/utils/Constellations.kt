/*
 * Maps a month and day to a Chinese zodiac sign name. The Calendar and Date overloads first
 * convert their input to a 1-based month and a day.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.utils

import androidx.annotation.IntRange
import java.util.Calendar
import java.util.Date
import kotlin.ranges.ClosedRange

/**
 * 根据日期来计算星座
 */
object Constellations {
    data class Day(val month: Int, val day: Int) : Comparable<Day> {
        private val dayInYear = (month shl 5) + day // 月份乘32再加天数，便于按日期先后比较
        /**
         * Example: Day(1,20) is 52 and Day(1,21) is 53. Because a day is below 32, no two months
         * overlap.
         */
        override fun compareTo(other: Day): Int = (this.dayInYear - other.dayInYear)

        /**
         * ClosedRange's contains checks start <= value <= endInclusive through compareTo, which is
         * what `in` relies on below.
         */
        operator fun rangeTo(other: Day): ClosedRange<Day> = object : ClosedRange<Day> {
            override val start: Day = this@Day
            override val endInclusive: Day = other
        }
    }

    operator fun get(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, hence the +1.
        return get(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
    }

    operator fun get(date: Date): String =
        get(Calendar.getInstance().apply { this@apply.time = date })

    operator fun get(@IntRange(from = 1, to = 12) month: Int,
                     @IntRange(from = 1, to = 31) day: Int): String {
        val sign: String
        val date = Day(month, day)
        // Branches are tested top to bottom. Dates from Day(12,22) to Day(12,31) match no range
        // and fall to else, so Capricorn covers both ends of the year. Invalid input such as month
        // 13 or month 0 also lands in else.
        when (date) {
            in Day(1, 1)..Day(1, 20) -> sign = "摩羯座"
            in Day(1, 21)..Day(2, 19) -> sign = "水瓶座"
            in Day(2, 20)..Day(3, 20) -> sign = "双鱼座"
            in Day(3, 21)..Day(4, 20) -> sign = "白羊座"
            in Day(4, 21)..Day(5, 21) -> sign = "金牛座"
            in Day(5, 22)..Day(6, 21) -> sign = "双子座"
            in Day(6, 22)..Day(7, 22) -> sign = "巨蟹座"
            in Day(7, 23)..Day(8, 23) -> sign = "狮子座"
            in Day(8, 24)..Day(9, 23) -> sign = "处女座"
            in Day(9, 24)..Day(10, 23) -> sign = "天秤座"
            in Day(10, 24)..Day(11, 22) -> sign = "天蝎座"
            in Day(11, 23)..Day(12, 21) -> sign = "射手座"
            else -> sign = "摩羯座"
        }
        return sign
    }
}
