/*
 * Receives the result of loading a cover bitmap for the ad view. Both callbacks first compare
 * adView.currentCoverUrl with the URL this listener was created for, so a result for a cover that
 * has since been replaced is ignored. On success the bitmap goes into coverImage. On failure a
 * default image is shown and currentCoverUrl is cleared.
 */
package com.duowan.kiwi.immersead.impl

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy

/**
 *
 * des: to get a hyVideo view bg cover bitmap
 *
 */
class CoverBitmapLoadListener(private val coverUrl: String?, private val adView: ImmerseAdView) :
    IImageLoaderStrategy.BitmapLoadListener {

    override fun onLoadingComplete(bitmap: Bitmap) {
        if (ArkValue.debuggable()) {
            KLog.debug("ImmerseAdVideoView", "updateHyVideoViewBg imageLoad Complete, coverUrl:$coverUrl")
        }

        if (TextUtils.equals(
                adView.currentCoverUrl,
                coverUrl
            )
        ) {
            adView.binding.coverImage.setImageDrawable(BitmapDrawable(bitmap))
        }
    }

    override fun onLoadingFail(reason: String?) {
        KLog.error("ImmerseAdVideoView", "updateHyVideoViewBg imageLoad fail, coverUrl:$coverUrl, reason: $reason")
        if (TextUtils.equals(
                adView.currentCoverUrl,
                coverUrl
            )
        ) {
            adView.binding.coverImage.setImageResource(R.drawable.bg_pp_default)
            // Once this is cleared, any later result for this URL no longer matches and is
            // dropped.
            adView.currentCoverUrl = null
        }
    }
}
