/*
 * Lays out a landscape big gift at full width. Width comes from a 9:16 ratio of the screen's short
 * side, and the content sits against the bottom. Each method changes and returns the params it is
 * given, or creates new ones when given null. Gravity is set only when the params are
 * FrameLayout.LayoutParams.
 */
package com.duowan.kiwi.channel.effect.api.widget.style

import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo.Type
import com.dallevex.mtp.utils.DensityUtil.dip2px

class LandscapeGiftFullStyle constructor(id: BaseEffectStyle.EffectStyleId) : BaseEffectStyle<BaseEffectStyle.EffectStyleId>(id) {

    override fun getInfoViewLayoutParams(layoutParams: MarginLayoutParams?): LayoutParams? {
        // Keeps a given width and height and changes only the bottom margin. New params are 30 dp
        // tall.
        return (layoutParams ?: MarginLayoutParams(WRAP_CONTENT, dip2px(BaseApp.gContext, 30f))).apply {
            bottomMargin = ANIM_GIFT_NORMAL_BOTTOM_MARGIN
        }
    }

    override fun getNumberViewLayout(layoutParams: MarginLayoutParams?): LayoutParams? {
        // The bottom margin sums both constants, 27 + 52 = 79 dp, so the number view sits above
        // the info view's 52 dp offset.
        return (layoutParams ?: MarginLayoutParams(ANIM_GIFT_FULL_WIDTH, ANIM_GIFT_NUMBER_HEIGHT)).apply {
            width = ANIM_GIFT_FULL_WIDTH
            height = ANIM_GIFT_NUMBER_HEIGHT
            marginEnd = 0
            bottomMargin = ANIM_GIFT_NUMBER_BOTTOM_MARGIN + ANIM_GIFT_NORMAL_BOTTOM_MARGIN
        }
    }

    override fun getRootContainerLayoutParams(layoutParams: MarginLayoutParams?, type: Type?): LayoutParams? {
        // A fresh MarginLayoutParams is not a FrameLayout.LayoutParams, so the gravity step below
        // leaves it without gravity.
        val layoutParam = if (layoutParams == null) {
            MarginLayoutParams(ANIM_GIFT_FULL_WIDTH, WRAP_CONTENT)
        } else {
            layoutParams.apply {
                width = ANIM_GIFT_FULL_WIDTH
                height = WRAP_CONTENT
            }
        }
        // For the two virtual room types, the width fits the content instead of the full 9:16
        // width.
        if (type == Type.VIRTUAL_ROOM_OPEN || type == Type.GIFT_VIRTUAL_ROOM) {
            layoutParam.width = WRAP_CONTENT
        }
        layoutParam.bottomMargin = 0
        if (layoutParam is FrameLayout.LayoutParams) {
            layoutParam.gravity = Gravity.BOTTOM or Gravity.START
        }
        return layoutParam
    }

    companion object {

        // 宽高比 9:16
        @JvmField
        val ANIM_GIFT_FULL_WIDTH = (ArkValue.gShortSide * 1f * 9 / 16).toInt()
        @JvmField
        val ANIM_GIFT_NUMBER_HEIGHT = dip2px(BaseApp.gContext, 188f)
        @JvmField
        val ANIM_GIFT_NORMAL_BOTTOM_MARGIN = dip2px(BaseApp.gContext, 52f)
        @JvmField
        val ANIM_GIFT_NUMBER_BOTTOM_MARGIN = dip2px(BaseApp.gContext, 27f)
    }

    override fun getTextureViewScaleType(effectInfo: EffectInfo): ScaleType {
        // Both branches currently give TYPE_BOTTOM_CROP, since the base default is the same.
        // GIFT_NORMAL stays fixed even if the base default changes.
        return if (effectInfo.getType() == Type.GIFT_NORMAL) {
            ScaleType.TYPE_BOTTOM_CROP
        } else {
            super.getTextureViewScaleType(effectInfo)
        }
    }

    override fun getWebpContainerLayoutParams(layoutParams: MarginLayoutParams?, type: Type?): LayoutParams? {
        // Defaults to FrameLayout params, so new params always get the bottom-centre gravity.
        return (layoutParams ?: FrameLayout.LayoutParams(ANIM_GIFT_FULL_WIDTH, WRAP_CONTENT)).apply {
            if (this is FrameLayout.LayoutParams) {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            width = ANIM_GIFT_FULL_WIDTH
            height = WRAP_CONTENT
            leftMargin = 0
            rightMargin = 0
        }
    }
}
