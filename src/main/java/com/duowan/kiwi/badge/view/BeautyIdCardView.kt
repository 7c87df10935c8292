/*
 * Shows a card with a number drawn over a background image loaded from a URL, sized by the caller.
 * Construction inflates the item layout into this frame and caches its three children. setData
 * then applies size, number text, text size, text color and background image in one pass.
 */
package com.duowan.kiwi.badge.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.HUYA.UserBeautyIdDeco
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.R
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.DensityUtil

class BeautyIdCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "BeautyIdCardView"
    }

    private lateinit var mBeautyIdCardRoot: FrameLayout
    private lateinit var mBeautyIdCardBg: SimpleDraweeView
    private lateinit var mBeautyIdCardNumber: TextView

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_beauty_id_card_item, this)
        mBeautyIdCardRoot = view.findViewById(R.id.beauty_id_card_root)
        mBeautyIdCardBg = view.findViewById(R.id.beauty_id_card_bg)
        mBeautyIdCardNumber = view.findViewById(R.id.beauty_id_card_number)
    }

    /**
     * Width and height are pixels, converted to dp only for the log line, and textSize is taken as
     * sp. A null info returns before any view changes, so the card keeps whatever it showed
     * before.
     */
    fun setData(width: Int, height: Int, textSize: Int, info: UserBeautyIdDeco?) {
        KLog.info("BeautyIdCardView", "setData width: ${DensityUtil.px2dip(BaseApp.gContext,width.toFloat())}dp, " +
                "height: ${DensityUtil.px2dip(BaseApp.gContext,height.toFloat())}dp, " +
                "textSize: ${textSize}sp, info = $info")
        if (info == null) {
            return
        }
        // Changes the root's existing layout params in place and assigns them back, so the new
        // size takes effect.
        mBeautyIdCardRoot.layoutParams = mBeautyIdCardRoot.layoutParams.apply {
            this.width = width
            this.height = height
        }
        mBeautyIdCardNumber.text = info.sBeautyId
        mBeautyIdCardNumber.setTextSize(textSize.toFloat())
        // A null or empty color becomes fully transparent and is written back into the caller's
        // info object. Any other string that Color.parseColor cannot read makes it throw
        // IllegalArgumentException.
        if (info.sIdShowColor.isNullOrEmpty()) {
            info.sIdShowColor = "#00000000"
        }
        mBeautyIdCardNumber.setTextColor(Color.parseColor(info.sIdShowColor))
        ImageLoader.getInstance().displayImage(info.sIdShowBottomImg, mBeautyIdCardBg)
    }


}
