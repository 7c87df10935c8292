/*
 * Lays out a landscape big gift in normal (non-full) mode with fixed dp sizes. REVENUE_ACTIVITY
 * effects get a wider container: the root is centred, while other types sit bottom-start 52 dp
 * above the bottom. Each method changes and returns the caller's params, or creates new ones when
 * given null. Gravity is set only on FrameLayout.LayoutParams.
 */
package com.duowan.kiwi.channel.effect.api.widget.style

import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo.Type
import com.dallevex.mtp.utils.DensityUtil.dip2px

class LandscapeGiftNormalStyle constructor(id: BaseEffectStyle.EffectStyleId) : BaseEffectStyle<BaseEffectStyle.EffectStyleId>(id) {

    override fun getInfoViewLayoutParams(layoutParams: MarginLayoutParams?): LayoutParams? {
        // Zero bottom margin here, unlike the full style's 52 dp. New params are 22 dp tall.
        return (layoutParams ?: MarginLayoutParams(WRAP_CONTENT, dip2px(BaseApp.gContext, 22f))).apply {
            bottomMargin = 0
        }
    }

    override fun getNumberViewLayout(layoutParams: MarginLayoutParams?): LayoutParams? {
        return (layoutParams ?: MarginLayoutParams(ANIM_GIFT_NUMBER_WIDTH, ANIM_GIFT_NUMBER_HEIGHT)).apply {
            // The width minus the end margin (300 - 60 = 240 dp) keeps the view's outer edge 300
            // dp from its start.
            width = ANIM_GIFT_NUMBER_WIDTH - NUMBER_DEFAULT_MARGIN_RIGHT
            height = ANIM_GIFT_NUMBER_HEIGHT
            marginEnd = NUMBER_DEFAULT_MARGIN_RIGHT
            bottomMargin = ANIM_GIFT_NUMBER_BOTTOM_MARGIN
        }
    }

    override fun getRootContainerLayoutParams(layoutParams: MarginLayoutParams?, type: Type?): LayoutParams? {
        // A fresh MarginLayoutParams is not a FrameLayout.LayoutParams, so neither gravity branch
        // below applies to it.
        val layoutParam = if (layoutParams == null) {
            MarginLayoutParams(ANIM_WEBP_LANDSCAPE_WIDTH, WRAP_CONTENT)
        } else {
            layoutParams.apply {
                width = ANIM_WEBP_LANDSCAPE_WIDTH
                height = WRAP_CONTENT
            }
        }
        // Revenue activity effects widen from 188 dp to 360 dp, lose the bottom margin, and are
        // centred.
        if (type == Type.REVENUE_ACTIVITY) {
            layoutParam.width = ANIM_WEBP_LANDSCAPE_LARGE_WIDTH
            layoutParam.bottomMargin = 0
            if (layoutParam is FrameLayout.LayoutParams) {
                layoutParam.gravity = Gravity.CENTER
            }
        } else {
            layoutParam.bottomMargin = ANIM_GIFT_NORMAL_BOTTOM_MARGIN
            if (layoutParam is FrameLayout.LayoutParams) {
                layoutParam.gravity = Gravity.BOTTOM or Gravity.START
            }
        }
        return layoutParam
    }

    override fun getWebpContainerLayoutParams(layoutParams: MarginLayoutParams?, type: Type?): LayoutParams? {
        // Defaults to FrameLayout params, so new params always get the bottom-centre gravity.
        return (layoutParams ?: FrameLayout.LayoutParams(ANIM_WEBP_LANDSCAPE_WIDTH, WRAP_CONTENT)).apply {
            if (type == Type.REVENUE_ACTIVITY) {
                width = ANIM_WEBP_LANDSCAPE_LARGE_WIDTH
            } else {
                width = ANIM_WEBP_LANDSCAPE_WIDTH
            }
            if (this is FrameLayout.LayoutParams) {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            height = WRAP_CONTENT
            // 15 dp on each side, set for every type, including the 360 dp revenue activity width.
            rightMargin = ANIM_WEBP_WIDTH_MARGIN
            leftMargin = ANIM_WEBP_WIDTH_MARGIN
        }
    }

    companion object {

        @JvmField
        val ANIM_GIFT_NUMBER_WIDTH = dip2px(BaseApp.gContext, 300f)
        @JvmField
        val ANIM_GIFT_NUMBER_HEIGHT = dip2px(BaseApp.gContext, 188f)
        @JvmField
        val ANIM_GIFT_NORMAL_BOTTOM_MARGIN = dip2px(BaseApp.gContext, 52f)
        @JvmField
        val ANIM_WEBP_LANDSCAPE_WIDTH = dip2px(BaseApp.gContext, 188f)
        @JvmField
        val ANIM_WEBP_LANDSCAPE_LARGE_WIDTH = dip2px(BaseApp.gContext, 360f)
        @JvmField
        val ANIM_WEBP_WIDTH_MARGIN = dip2px(BaseApp.gContext, 15f)
        @JvmField
        val ANIM_GIFT_NUMBER_BOTTOM_MARGIN = dip2px(BaseApp.gContext, 27f)
        /**
         * Used by getNumberViewLayout both as the end margin and as the amount taken off the 300
         * dp width.
         */
        @JvmField
        val NUMBER_DEFAULT_MARGIN_RIGHT = dip2px(BaseApp.gContext, 60f)
    }
}
