/*
 * Inflates the gift-wall summary layout into itself and shows the lit count over the total, hiding
 * itself when there is no data. Each setGiftWallData call also replaces the click handler, which
 * sends a UserCardEvent.OpenGiftWall for the given uid through ArkUtils and then notifies the
 * optional callback.
 */
package com.duowan.kiwi.usercard.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.duowan.HUYA.ACGiftWallStatInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.usercard.api.event.UserCardEvent
import com.dallevex.kiwiui.widget.KiwiText

class GiftWallView : LinearLayout {

    /**
     * Optional; when null a click still sends the open event.
     */
    var giftWallCallBack: GiftWallCallBack? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors delegate here, so the layout is inflated once per instance
     * whichever constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this as root attaches the layout's children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.gift_wall_container_layout, this)
    }

    fun setCallBack(callBack: GiftWallCallBack){
        giftWallCallBack = callBack
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not visible.
     */
    fun getGiftWallVisible() = getVisibility() == View.VISIBLE

    fun setGiftWallData(info: ACGiftWallStatInfo?, lUid: Long) {
        if (info == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            val tvLitem = findViewById<KiwiText>(R.id.tv_lighteditem_num)
            tvLitem.text = info.iLightNum.toString()
            val tvTotalNum = findViewById<KiwiText>(R.id.tv_total_num)
            // Example: iLightNum 3 and iTotalNum 10 show "3" and "/10", read together as 3/10.
            tvTotalNum.text = "/" + info.iTotalNum

        }
        // Set even when info is null, so a hidden view still holds a handler carrying the latest
        // uid.
        setOnClickListener {
            KLog.info(TAG, "setGiftWallData click")
            ArkUtils.send(UserCardEvent.OpenGiftWall(lUid))
            giftWallCallBack?.onGiftWallClick()
        }
    }

    fun setGiftWallVisible(visible: Boolean) {
        if (visible.so {
                visibility = View.VISIBLE
                return@so this
            } == null) visibility = View.GONE

    }

    interface GiftWallCallBack {
        fun onGiftWallClick()
    }

    companion object {
        const val TAG = "GiftWallView"
    }
}
