/*
 * Shows the hot-barrage entrance icon, whose URLs come from the input bar module's associate
 * config. When the view is attached, a binder registers for config updates, and the view is
 * removed from that binding when detached. Each update shows or hides the view with GONE, stores
 * the normal and clicked icon URLs, and reapplies the current state. setVisibilityState picks
 * which of the two URLs to load and then calls report. report logs a page-show event only while
 * the view is shown and in the clicked state.
 */
package com.duowan.kiwi.inputbar.impl.view.hotbarrage

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.AssociateConf
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.dallevex.mtp.utils.FP
import app.core.MapUtils
import app.core.OrientationUtil
import app.core.ServiceCenter2

/**
 * 热门弹幕入口
 *
 * 图标地址由接口配置下发
 */
class HotBarrageEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    private val TAG = HotBarrageEntranceView::class.java.simpleName

    /**
     * Both icon states share these decode settings: RGB_565 bitmaps, FIT_XY scaling to the view
     * bounds, and no fade, so switching between the two URLs swaps the image at once.
     */
    private val PORTRAIT_OPTIONS: IImageLoaderStrategy.ImageDisplayConfig =
        IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(
                ImageDecodeOptions.newBuilder()
                    .setBitmapConfig(Bitmap.Config.RGB_565)
                    .build()
            )
            setScaleType(IImageLoaderStrategy.ScaleType.FIT_XY)
            setFadeDuration(0)
        }.build()

    /**
     * Last state passed to setVisibilityState, where true selects clickOnIconUrl; the config
     * binder reapplies it whenever new URLs arrive.
     */
    private var visible = false
    private var iconUrl: String = ""
    private var clickOnIconUrl: String = ""

    private fun report() {
        // The status is "horizontal" or "vertical", taken from the current orientation at the
        // moment of the call.
        if (visibility == View.VISIBLE && visible) {
            val status = if (OrientationUtil.isHorizontal()) "horizontal" else "vertical"
            val map = HashMap<String, String>()
            MapUtils.put(map, "status", status)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/pageshow/airank", map)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // Updates are keyed by this view, and onDetachedFromWindow unbinds the same key, so each
        // attach is paired with one detach.
        ServiceCenter2.getService(IInputBarModule::class.java).bindAssociateConf(
            this,
            object : ViewBinder<HotBarrageEntranceView, AssociateConf?>() {
                override fun bindView(
                    view: HotBarrageEntranceView?,
                    vo: AssociateConf?
                ): Boolean {
                    KLog.info(TAG, "bindAssociateConf")
                    // The entrance shows only when both the associate config and the hot rank
                    // config are enabled; for example, an enabled associate config with the rank
                    // config off hides the view with GONE.
                    if (view != null && vo?.isAssociateConfEnable() == true) {
                        if (vo.isHotFormatRankConfEnable()) {
                            visibility = View.VISIBLE
                            iconUrl = vo.conf?.tHotFormatRankConf?.sIconUrl ?: ""
                            clickOnIconUrl = vo.conf?.tHotFormatRankConf?.sClickOnIconUrl ?: ""
                            // Reloading here lets new URLs take effect without waiting for another
                            // state change.
                            setVisibilityState(visible)
                        } else {
                            KLog.info(TAG, "bindAssociateConf inputBarConf unenable")
                            visibility = View.GONE
                        }
                    } else {
                        KLog.info(TAG, "bindAssociateConf unenable")
                        visibility = View.GONE
                    }
                    return false
                }
            }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ServiceCenter2.getService(IInputBarModule::class.java).unbindAssociateConf(this)
    }

    /**
     * 在没有点击状态下加载iconUrl，点击状态下加载clickOnIconUrl
     */
    fun setVisibilityState(visible: Boolean) {
        this.visible = visible
        //点击状态下
        if (visible) {
            if (!FP.empty(clickOnIconUrl)) {
                // The "<ua>" placeholder is replaced with "8" before loading; an empty URL skips
                // loading and leaves the current image in place.
                val url = clickOnIconUrl.replace("<ua>", "8")
                ImageLoader.getInstance().displayImage(url, "", this, PORTRAIT_OPTIONS, null, true)
            }
            //非点击状态下
        } else {
            if (!FP.empty(iconUrl)) {
                val url = iconUrl.replace("<ua>", "8")
                ImageLoader.getInstance().displayImage(url, "", this, PORTRAIT_OPTIONS, null, true)
            }
        }
        report()
    }
}
