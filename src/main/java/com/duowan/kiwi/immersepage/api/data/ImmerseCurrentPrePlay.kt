/*
 * Records one pre-play span for a list position, in milliseconds.
 */
package com.duowan.kiwi.immersepage.api.data

data class ImmerseCurrentPrePlay(
    var position: Int = 0,
    var startTimeMs: Long = 0,
    var endTimeMs: Long = 0,
) {
    fun diff() : Long {
        // The span is clamped at zero: start 1000 and end 400 give 0, not -600.
        return if (endTimeMs - startTimeMs > 0) {
            endTimeMs - startTimeMs
        } else {
            0
        }
    }
}
