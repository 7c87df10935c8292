/*
 * Holds one system guide message and can fill a numeric placeholder in its text with a value that
 * grows over time. A marker of the form %【min,max】% in the content is parsed lazily into a
 * ReplacePattern. getContent swaps the marker for an interpolated value with a small random
 * jitter. The value rises by max minus min per hour from startTime.
 */
package com.duowan.pitaya.game.guide

import app.core.MathUtils2
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.random.Random

data class SystemGuideConfig(
        @SerializedName("head") val head: String? = "系统消息",
        val type: Int,
        @SerializedName("content") val originContent: String?,
        @SerializedName("buttontitle") val actionText: String?,
        @SerializedName("buttonAction") val action: String?,
        @SerializedName("period") val period: Long,
        @SerializedName("initDelay") val initDelay: Long = period,
        val startTime: Int,
        val endTime: Int
) {
    /**
     * Null when content is null, a marker delimiter is missing, either bound does not parse as a
     * Long, or min is not below max. endIdx + 2 makes the end exclusive past the closing
     * delimiter.
     */
    internal val replacement: ReplacePattern? by lazy {
        originContent?.let {
            val startIdx = it.indexOf("%【")
            if (startIdx < 0) return@let null
            val midIdx = it.indexOf(",", startIdx)
            if (midIdx <= 0) return@let null
            val endIdx = it.indexOf("】%", midIdx)
            if (endIdx <= 0) return@let null
            val minContent = it.substring(startIdx + 2, midIdx).toLongOrNull()
            val maxContent = it.substring(midIdx + 1, endIdx).toLongOrNull()
            if (minContent == null || maxContent == null || minContent >= maxContent) return@let null

            ReplacePattern(startIdx, endIdx + 2, minContent, maxContent)
        }
    }

    /**
     * The result works out to about minContent + rangePerSecond × (now − startTime). For example,
     * rangePerSecond 1.0, startTime 1000, endTime 2000 and now 1500 give 1000 × 0.5 + min = min +
     * 500. It is not capped at maxContent and falls below min before startTime. It returns 0 when
     * there is no marker.
     */
    internal fun generateInterpolateValue(currentTimeInSeconds: Int = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()): Long {
        val pattern = replacement ?: return 0

        val timeInterval = endTime - startTime
        val progress = (currentTimeInSeconds - startTime).toDouble() / MathUtils2.atLeastInt(timeInterval, 1)
        val currentValue = ((pattern.rangePerSecond * timeInterval).roundToLong() * progress).toLong() + pattern.minContent
        return currentValue
    }

    /**
     * Adds a jitter in [−range, range), because nextInt's upper bound is exclusive, and then
     * clamps it into [minValue, maxValue].
     */
    private fun Long.normalize(range: Int, minValue: Long, maxValue: Long): Long {
        // nextInt rejects an empty range, so no jitter when range is 0
        val offset = if (range > 0) Random.nextInt(-range, range) else 0
        return max(minValue, min(maxValue, this + offset))
    }

    fun getContent(): String? {
        val pattern = replacement
        if (originContent == null || pattern == null) return originContent

        //随机每次增减随机误差值，每半个周期误差范围用完
        val keepPercent = 2
        // With rangePerSecond 1.0 and period 10, this gives 1 × 10 / 2 − 1 = 4, so the jitter is
        // −4 to 3. The range is always kept within 0 to 20.
        val randomRange = max(0, min((pattern.rangePerSecond * period / keepPercent - 1).roundToInt(), 20))
        // Only the lower bound is enforced, so the shown number can exceed maxContent over time.
        val currentValue = generateInterpolateValue().normalize(randomRange, pattern.minContent, Long.MAX_VALUE)
        return originContent.replaceRange(pattern.startIdx, pattern.endIdx, currentValue.toString())
    }

    data class ReplacePattern(
            val startIdx: Int,
            val endIdx: Int,
            val minContent: Long,
            val maxContent: Long
    ) {
        val rangePerHour = maxContent - minContent
        /**
         * hour1InSecond is 3600, so a 100 to 3700 range grows by 1.0 per second.
         */
        val rangePerSecond = rangePerHour.toDouble() / MathUtils2.atLeastLong(hour1InSecond, 1)
    }

    companion object {
        @JvmField
        val hour1InSecond: Long = TimeUnit.HOURS.toSeconds(1).toLong()
    }
}
