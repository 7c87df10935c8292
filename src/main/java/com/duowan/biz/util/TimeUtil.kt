/*
 * Extension properties turn a count of milliseconds, seconds, minutes, hours or days on any
 * numeric type into a Long of milliseconds, so 5.s gives 5000 and 2.h gives 7,200,000.
 */
package com.duowan.biz.util

/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Byte.ms: Long
    get() = this.toLong()
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Short.ms: Long
    get() = this.toLong()
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Int.ms: Long
    get() = this.toLong()
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Long.ms: Long
    get() = this
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Float.ms: Long
    get() = this.toLong()
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Double.ms: Long
    get() = this.toLong()
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Byte.s: Long
    get() = this * 1000L
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Short.s: Long
    get() = this * 1000L
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Int.s: Long
    get() = this * 1000L
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Long.s: Long
    get() = this * 1000
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Float.s: Long
    get() = (this * 1000).toLong()
/**
 * 将时分秒换算成毫秒
 * @see java.util.concurrent.TimeUnit
 */
val Double.s: Long
    get() = (this * 1000).toLong()

/**
 * Integer receivers multiply by 1000L first, so Byte, Short and Int values are widened to Long
 * before the rest of the factor is applied; 3.min is 3 × 1000 × 60 = 180,000.
 */
val Byte.min: Long
    get() = this * 1000L * 60
val Short.min: Long
    get() = this * 1000L * 60
val Int.min: Long
    get() = this * 1000L * 60
val Long.min: Long
    get() = this * 1000 * 60
/**
 * Fractional receivers multiply by the whole factor, which gives a Float or Double, and then
 * toLong drops the fraction toward zero: 1.5f.min is 90,000, while 0.00001.min is 0.6, which
 * becomes 0.
 */
val Float.min: Long
    get() = (this * (1000L * 60)).toLong()
val Double.min: Long
    get() = (this * (1000L * 60)).toLong()

val Byte.h: Long
    get() = this * 1000L * 60 * 60
val Short.h: Long
    get() = this * 1000L * 60 * 60
val Int.h: Long
    get() = this * 1000L * 60 * 60
val Long.h: Long
    get() = this * 1000 * 60 * 60
val Float.h: Long
    get() = (this * (1000L * 60 * 60)).toLong()
val Double.h: Long
    get() = (this * (1000L * 60 * 60)).toLong()

val Byte.d: Long
    get() = this * 1000L * 60 * 60 * 24
val Short.d: Long
    get() = this * 1000L * 60 * 60 * 24
val Int.d: Long
    get() = this * 1000L * 60 * 60 * 24
val Long.d: Long
    get() = this * 1000 * 60 * 60 * 24
val Float.d: Long
    get() = (this * (1000L * 60 * 60 * 24)).toLong()
/**
 * For example, 0.5.d is 0.5 × 86,400,000 = 43,200,000 ms, which is twelve hours.
 */
val Double.d: Long
    get() = (this * (1000L * 60 * 60 * 24)).toLong()
