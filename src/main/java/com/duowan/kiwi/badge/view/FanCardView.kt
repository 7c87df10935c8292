/*
 * Shows a fan card made of a number label, an avatar and a background image, all taken from one
 * card record. The item layout is inflated into this frame at construction and its children are
 * cached. setData then fills them.
 */
package com.duowan.kiwi.badge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.duowan.HUYA.FansMementoCard
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.R
import com.duowan.kiwi.ui.widget.AlternateBoldTextView
import com.facebook.drawee.view.SimpleDraweeView

class FanCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val TAG = "FanCardView"

    private lateinit var mAvatar: SimpleDraweeView
    private lateinit var mFansCardBg: SimpleDraweeView
    private lateinit var mFansCardNumber: AlternateBoldTextView

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_fan_card_item, this)
        mAvatar = view.findViewById(R.id.fan_card_avatar)
        mFansCardBg = view.findViewById(R.id.fan_card_bg)
        mFansCardNumber = view.findViewById(R.id.fan_card_number)
    }

    /**
     * Logs the record first. A null record returns without touching the views, so the previous
     * card stays as it was.
     */
    fun setData(info: FansMementoCard?) {
        KLog.info(TAG, "setData info = $info")
        if (info == null) {
            return
        }
        mFansCardNumber.text = info.sNo
        ImageLoader.getInstance().displayImage(info.sAvatarUrl, mAvatar)
        ImageLoader.getInstance().displayImage(info.sCardIamge, mFansCardBg)
    }


}
