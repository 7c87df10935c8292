package com.duowan.kiwi.videoplayer

import android.text.TextUtils

/**
 * Equality is asymmetric: a positive vid compares vids only, else a non-empty url compares urls.
 * hashCode still uses both fields, so hashed lookups rely on both matching.
 */
data class PreloadKey(var vid: Long = 0, var url: String = "") {
    override fun equals(other: Any?): Boolean {
        return if (other is PreloadKey) {
            if (vid > 0) {
                return vid == other.vid
            } else if (!TextUtils.isEmpty(url)) {
                return url.equals(other.url)
            } else super.equals(other)
        } else false
    }
}
