/*
 * Lays out this style's effect views: sizes and bottom margins for the info and number views, a
 * root container that fills its parent, and how the video texture is scaled. Each layout method
 * reuses the caller's params when given, or builds a default, then writes fields in place and
 * returns that same object. Companion sizes are converted from dp once, on first class load,
 * through the app-wide context.
 */
package com.duowan.kiwi.channel.effect.api.widget.style

import android.view.ViewGroup
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo
import com.dallevex.mtp.utils.DensityUtil

open class PortraitGiftFullStyle(id: BaseEffectStyle.EffectStyleId) : BaseEffectStyle<BaseEffectStyle.EffectStyleId>(id) {


    companion object {
        @JvmField
        val NUMBER_HEIGHT = DensityUtil.dip2px(BaseApp.gContext,200f)
        @JvmField
        val NUMBER_MARGIN_BOTTOM = DensityUtil.dip2px(BaseApp.gContext,94f)
    }

    override fun getInfoViewLayoutParams(layoutParams: ViewGroup.MarginLayoutParams?): ViewGroup.LayoutParams {
        val params = layoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(BaseApp.gContext,30f)
            )
        // Only the bottom margin is written, so params passed in keep their own width and height,
        // and the 30dp height applies only to the default.
        params.bottomMargin = DensityUtil.dip2px(BaseApp.gContext,64f)
        return params
    }
    
    override fun getNumberViewLayout(layoutParams: ViewGroup.MarginLayoutParams?): ViewGroup.LayoutParams {
        val params = layoutParams ?: ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            NUMBER_HEIGHT
        )
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = NUMBER_HEIGHT
        params.bottomMargin = NUMBER_MARGIN_BOTTOM
        params.marginEnd = NUMBER_DEFAULT_MARGIN_RIGHT_VERTICAL
        return params
    }

    override fun getRootContainerLayoutParams(layoutParams: ViewGroup.MarginLayoutParams?, type: EffectInfo.Type?): ViewGroup.LayoutParams? {
        val params = layoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        return params
    }

    override fun getTextureViewScaleType(effectInfo: EffectInfo): ScaleType {
        // Only normal gifts are bottom-cropped; every other type keeps the base class's scale
        // type.
        return if (effectInfo.type == EffectInfo.Type.GIFT_NORMAL) {
            ScaleType.TYPE_BOTTOM_CROP
        } else {
            super.getTextureViewScaleType(effectInfo)
        }
    }

}
