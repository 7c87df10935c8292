/*
 * Adds ad handling to the base panel. On attach it binds to the GoTV module's TVCfgDiy data, and
 * each update that carries a panel goes to onGoTVShowAdChanged. That method records the jump URL
 * and starts an image load, whose listener shows or hides mGoTVShowAd. A click on that view opens
 * the URL in a web page, and detach unbinds the same instance.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view.selector

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.duowan.HUYA.OnTVCfgDiy
import com.duowan.HUYA.OnTVCfgDiyPanel
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.gotv.api.util.GoTVShowHelper
import com.dallevex.mtp.utils.FP
import app.core.ServiceCenter2

class DefaultBarrageSelectPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbsBarrageSelectPanel(context, attrs, defStyleAttr) {
    private var mGoTVShowAd: ImageView? = null
    /**
     * Cleared whenever the config has no ad, so a click never routes to a stale link.
     */
    private var mGoTVShowJumpUrl: String = ""

    override fun findView() {
    }

    override fun initListeners() {
        // The base buttons are registered first, then the ad click, which acts only while the view
        // is shown and the URL is non-empty.
        super.initListeners()
        mGoTVShowAd?.setOnClickListener {
            if (mGoTVShowAd?.isShown ?: false) {
                if (!FP.empty(mGoTVShowJumpUrl)) {
                    RouterHelper.web(context, mGoTVShowJumpUrl)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Bound with this as key, matching the unbind in onDetachedFromWindow. A null config or
        // panel leaves the ad as it was.
        ServiceCenter2.getService(IGoTVComponent::class.java).module.bindTVCfgDiy(this, object : ViewBinder<DefaultBarrageSelectPanel, OnTVCfgDiy>() {
            override fun bindView(view: DefaultBarrageSelectPanel, onTVCfgDiy: OnTVCfgDiy?): Boolean {
                onTVCfgDiy?.tPanel?.let {
                    onGoTVShowAdChanged(it)
                }

                return false
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ServiceCenter2.getService(IGoTVComponent::class.java).module.unbindTVCfgDiy(this)
    }

    /**
     * With sAD empty, the URL is cleared and an empty string is still sent to the loader. With sAD
     * set and sADJump null, the URL becomes empty.
     */
    fun onGoTVShowAdChanged(tPanel: OnTVCfgDiyPanel) {
        var ad = ""
        if (FP.empty(tPanel.sAD)) {
            mGoTVShowJumpUrl = ""
        } else {
            ad = tPanel.sAD ?: ""
            mGoTVShowJumpUrl = tPanel.sADJump ?: ""
        }
        ImageLoader.getInstance().loaderImage(this, GoTVShowHelper.getGoTVShowTransformString(ad), GoTVShowHelper.OPTIONS_GO_TV_SHOW_LABEL, LabelImgLoadListener())
    }

    /**
     * Inner so it can reach mGoTVShowAd. Success sets the bitmap and shows the view, and failure
     * hides it.
     */
    inner class LabelImgLoadListener : IImageLoaderStrategy.BitmapLoadListener {
        override fun onLoadingComplete(bitmap: Bitmap) {
            mGoTVShowAd?.apply {
                setImageBitmap(bitmap)
                visibility = View.VISIBLE
            }
        }

        override fun onLoadingFail(reason: String?) {
            mGoTVShowAd?.apply { visibility = View.GONE }
        }
    }

    override val layoutId: Int
        get() = R.layout.view_new_default_barrage_select_panel
}
