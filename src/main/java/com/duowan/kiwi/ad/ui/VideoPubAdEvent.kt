/*
 * Holds a video ad's template URL, brand, title, media URLs and SDK config as read-only values;
 * toString prints only the video and image URLs.
 */
package com.duowan.kiwi.ad.ui

class VideoPubAdEvent(
        val tplUrl: String,
        val brand: String,
        val title: String,
        val videoUrl: String,
        val imageUrl: String,
        val sdkConf: String
) {
    override fun toString(): String {
        return "VideoAd{" +
                "mVideoUrl='" + videoUrl + '\''.toString() +
                ", mImageUrl='" + imageUrl + '\''.toString() +
                '}'.toString()
    }
}
