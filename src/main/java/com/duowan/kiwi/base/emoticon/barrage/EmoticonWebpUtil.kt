/*
 * Builds an animated WebP image span from a file path and applies it to a text range through an
 * animation context. The work is handed to the so helper with the condition that the context is
 * non-null and the path non-empty, and the result of that helper is returned.
 */
package com.duowan.kiwi.base.emoticon.barrage

import android.content.Context
import android.text.Spanned
import com.duowan.kiwi.kotlinext.so
import com.facebook.drawee.generic.RoundingParams
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP
import app.core.AnimationContext
import app.core.DraweeHelper
import com.duowan.kiwi.ui.span.WebpImageSpan

object EmoticonWebpUtil {
    fun tryLoadWebpIntoSpan(
        context: Context,
        ctx: AnimationContext?,
        webpPath: String?,
        start: Int,
        end: Int,
        drawableSize: Int,
        alignmentType: Int,
        roundedCorner: Boolean
    ): Unit? {
        return (ctx != null && !FP.empty(webpPath)).so {
            val params = RoundingParams()
            // The 4 dp corner radius is converted to pixels for this context but only passed on
            // when roundedCorner is true.
            params.setCornersRadius(DensityUtil.dip2px(context, 4f).toFloat())
            // Width and height both take drawableSize, so the span is square.
            val span = WebpImageSpan(
                webpPath,
                DraweeHelper.prepareDraweeHolder(context, webpPath, if (roundedCorner) params else null, true),
                drawableSize,
                drawableSize,
                true,
                alignmentType
            )
            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start join the span while text
            // inserted at the end does not.
            ctx?.applySpanWithOffset(
                span,
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
