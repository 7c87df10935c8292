/*
 * Copies an ACSimpleStreamInfo parcelable from an ActionParams bundle into an Intent, and reads it
 * back, under the same extra key.
 */
package com.duowan.kiwi.common.util

import android.content.Intent
import android.os.Parcelable
import app.core.ActionParams
import com.duowan.HUYA.ACSimpleStreamInfo

object ACSimpleStreamInfoParser {

    @JvmStatic
    fun from(intent: Intent): ACSimpleStreamInfo? =
        intent.getParcelableExtra("ac_stream_info")

    @JvmStatic
    fun to(info: ActionParams, intent: Intent) {
        // If the bundle has no entry, the intent is left unchanged.
        val streamInfo = info.getBundle().getParcelable<ACSimpleStreamInfo>("ac_stream_info")
        streamInfo?.let { intent.putExtra("ac_stream_info", it as Parcelable) }
    }

}
