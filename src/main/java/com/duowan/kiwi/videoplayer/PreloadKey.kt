package com.duowan.kiwi.videoplayer

import android.text.TextUtils

/**
 * Equality: a positive vid compares vids only, else a non-empty url compares urls of keys without a positive vid.
 * hashCode uses the same field that equality compares.
 */
data class PreloadKey(var vid: Long = 0, var url: String = "") {
    override fun equals(other: Any?): Boolean {
        return if (other is PreloadKey) {
            if (vid > 0) {
                return vid == other.vid
            } else if (!TextUtils.isEmpty(url)) {
                return other.vid <= 0 && url.equals(other.url)
            } else super.equals(other)
        } else false
    }

    override fun hashCode(): Int {
        return if (vid > 0) {
            vid.hashCode()
        } else if (!TextUtils.isEmpty(url)) {
            url.hashCode()
        } else super.hashCode()
    }
}
