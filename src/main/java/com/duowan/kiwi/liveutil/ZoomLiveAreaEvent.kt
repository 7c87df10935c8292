/*
 * Immutable event value carrying a zoom flag and an integer delta.
 */
package com.duowan.kiwi.liveutil

data class ZoomLiveAreaEvent(val zoom: Boolean, val delta: Int)
