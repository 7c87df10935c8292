/*
 * Pairs a bitrate value with the label the rate list shows for it.
 */
package com.duowan.kiwi.tvscreen.api

data class TVScreenRateData(
        val bitrate: Int,
        val displayName: String,
)
