/*
 * Base class for the big gift effect layouts. Each subclass supplies layout params for the info
 * view, the number view, the root container and the webp container. The number and webp hooks, and
 * the texture scale type, have defaults that subclasses may override. Callers may pass existing
 * params or null, and a subclass decides whether to create new params or change the given ones.
 * Two styles are equal when their style ids are equal.
 */
package com.duowan.kiwi.channel.effect.api.widget.style

import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo.Type
import com.dallevex.mtp.utils.DensityUtil.dip2px

/**
 * The 大礼物 style, support:
 *   - VR场景版
 *   - 半屏版
 *   - 嗨点主播版
 *   - 全景主播版
 */
abstract class BaseEffectStyle<T: BaseEffectStyle.EffectStyleId> constructor(private val mEffectStyleId: T) {

    /**
     * 大礼物组件创建时的style标识
     */
    enum class EffectStyleId {
        FULL_PORTRAIT, // 嗨点主播版
        DEFAULT_PORTRAIT, // 全景主播版

        FULL_LANDSCAPE, // VR场景全屏版
        DEFAULT_LANDSCAPE, // VR场景半屏版

        VR_GIFT_LANDSCAPE, // 全景VR横屏大礼物
        VR_GIFT_PORTRAIT, // 全景VR竖屏大礼物

    }

    abstract fun getInfoViewLayoutParams(layoutParams: MarginLayoutParams?): LayoutParams?

    open fun getNumberViewLayout(layoutParams: MarginLayoutParams?): LayoutParams? = layoutParams

    abstract fun getRootContainerLayoutParams(layoutParams: MarginLayoutParams?, type: Type?): LayoutParams?

    open fun getWebpContainerLayoutParams(layoutParams: MarginLayoutParams?, type: Type?): LayoutParams? {
        // Returns the caller's params unchanged, or null if null was passed.
        return layoutParams
    }

    /**
     * 垂直向上偏移n个tab:
     *  0 :不偏移;
     */
    open fun getGiftUpDiff(): Int = 0

    /**
     * 礼物显示类型
     */
    open fun getTextureViewScaleType(effectInfo: EffectInfo): ScaleType {
        return ScaleType.TYPE_BOTTOM_CROP
    }

    companion object {

        /**
         * Converted from dp to px once, when the companion is first used, with the application
         * context.
         */
        val NUMBER_DEFAULT_MARGIN_RIGHT_VERTICAL = dip2px(BaseApp.gContext, 68f)
    }

    /**
     * Only the style id is compared, so instances of different subclasses that share an id are
     * equal. hashCode uses the same id, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (other is BaseEffectStyle<*>) {
            other.mEffectStyleId == mEffectStyleId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return mEffectStyleId.hashCode()
    }
}
