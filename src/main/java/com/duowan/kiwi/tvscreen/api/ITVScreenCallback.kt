/*
 * Callback with hooks for before and after a Vod rate change.
 */
package com.duowan.kiwi.tvscreen.api

interface ITVScreenCallback {
    fun onPreChangeVodRate()
    fun onAfterChangeVodRate()
}
