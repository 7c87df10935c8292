/*
 * Holds the scale targets, the durations in milliseconds and the heartbeat pause that the scale
 * animations use.
 */
package com.dallevex.huyaui.animation

data class HuyaAnimationConfig(
    var breatheAnimScaleTo: Float = 1.08f,
    var breatheAnimDuration: Long = 600,
    var heartBeatAnimScaleTo: Float = 1.08f,
    var heartBeatAnimDuration: Long = 400,
    var heartBeatAnimRepeatDelay: Long = 1000
)
