/*
 * Pause or resume state of the cast video, pushed to bound observers.
 */
package com.duowan.kiwi.videocontroller.data

enum class VideoScreencastStatus {
    PAUSE,
    RESUME
}
