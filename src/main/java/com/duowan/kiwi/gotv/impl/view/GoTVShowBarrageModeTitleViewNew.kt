/*
 * Extends the gift-mode title view for barrage mode: the title image comes from dynamic config,
 * and the award title is switched on.
 */
package com.duowan.kiwi.gotv.impl.view

import android.content.Context
import android.util.AttributeSet
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import app.core.ServiceCenter2
import com.duowan.kiwi.gotv.impl.R

class GoTVShowBarrageModeTitleViewNew @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : GoTVShowGiftModeTitleView(context, attributeSet, style) {

    override fun initTitleText(titleText: SimpleDraweeView) {
        ImageLoader.getInstance().displayImage(ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getString("config_go_tv_barrage_title_url", "res:///${R.drawable.gotv_barrage_title_default}"), titleText)
    }

    override fun showAwardTitle(): Boolean = true
}
