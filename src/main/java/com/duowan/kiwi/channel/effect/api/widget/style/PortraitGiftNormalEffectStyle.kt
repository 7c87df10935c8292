/*
 * Lays out this style's effect views: the info view gets no bottom margin, the number view is full
 * width and 200dp tall with a 40dp bottom margin, and the root container fills its parent. Each
 * method reuses params passed in, or builds a default, mutates it and returns that same object.
 * The dp sizes are converted once, when the companion is first loaded.
 */
package com.duowan.kiwi.channel.effect.api.widget.style

import android.view.ViewGroup
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo
import com.dallevex.mtp.utils.DensityUtil

open class PortraitGiftNormalEffectStyle(id: BaseEffectStyle.EffectStyleId) : BaseEffectStyle<BaseEffectStyle.EffectStyleId>(id) {
    companion object {
        @JvmField
        val INFO_VIEW_HEIGHT = DensityUtil.dip2px(BaseApp.gContext,30f)
        @JvmField
        val NUMBER_HEIGHT = DensityUtil.dip2px(BaseApp.gContext,200f)
        @JvmField
        val NUMBER_MARGIN_BOTTOM = DensityUtil.dip2px(BaseApp.gContext,40f)
    }

    override fun getInfoViewLayoutParams(layoutParams: ViewGroup.MarginLayoutParams?): ViewGroup.LayoutParams {
        val params = layoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                INFO_VIEW_HEIGHT
            )
        // The margin is set to zero rather than left alone, so any margin already on reused params
        // is cleared, while their width and height stay as they were.
        params.bottomMargin = 0
        return params
    }
    
    override fun getNumberViewLayout(layoutParams: ViewGroup.MarginLayoutParams?): ViewGroup.LayoutParams? {
        val params = layoutParams ?: ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            NUMBER_HEIGHT
        )
        // Unlike the info view, size is overwritten here, so reused params also end up full width
        // and 200dp tall.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = NUMBER_HEIGHT
        params.marginEnd = NUMBER_DEFAULT_MARGIN_RIGHT_VERTICAL
        params.bottomMargin = NUMBER_MARGIN_BOTTOM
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
}
