/*
 * Shows a fan-group notice as an icon and a line of text, built from the
 * fans_group_entrance_tip_view layout. FanGroupPopup uses this view as its content.
 */
package com.duowan.kiwi.inputbar.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.HUYA.ActTipsInfo
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.inputbar.impl.R
import com.facebook.drawee.view.SimpleDraweeView
import app.core.DecorationUtil

class FanGroupTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "FanGroupTipView"
    }

    private lateinit var mIcon: SimpleDraweeView
    private lateinit var mDescription: TextView

    init {
        // Passing true attaches the inflated layout to this FrameLayout, which is why findViewById
        // can find the children at once.
        LayoutInflater.from(context).inflate(R.layout.fans_group_entrance_tip_view, this, true)
        mDescription = findViewById(R.id.fan_mission_description)
        mIcon = findViewById(R.id.fan_mission_icon)
    }

    fun setData(notice: ActTipsInfo?) {
        KLog.info(TAG, "[setData] notice = $notice")
        // The notice is logged before the null check, so null notices are logged too, but they
        // leave the current text and icon unchanged.
        notice ?: return
        mDescription.text = notice.sBubbleText
        ImageLoader.getInstance().displayImage(DecorationUtil.getIconRightUrl(notice.sBubbleIconUrl), mIcon)
    }
}
