/*
 * Binds one content-bubble tile: it loads the bubble's preview image and marks the tile as
 * selected when the bubble is worn. A tap on a tile that is not worn passes the view and bubble to
 * the listener given by the owning bar, then sends a click report. The worn tile ignores taps.
 */
package com.duowan.kiwi.inputbar.impl.view.barragebubble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.UserContentBubbleBase
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView

import me.drakeet.multitype.ItemViewBinder

import app.core.DecorationUtil
import app.core.ServiceCenter2

/**
 * 弹幕气泡
 */
class BubbleItemViewBinder(val listener: (View, UserContentBubbleBase?) -> Unit) :
    ItemViewBinder<UserContentBubbleBase, BubbleItemViewBinder.ViewHolder>() {

    /**
     * Reports a tile click along with the view's ref location. The bubble id is sent as
     * element_id, or "0" if the bubble info is missing.
     */
    private fun reportOnSetDecoWearState(view: View, userDecoDetailInfo: UserContentBubbleBase?) {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "click/danmu_bubble",
            RefManager.getInstance().getViewRefWithLocation(view, "弹幕色设置"),
            hashMapOf("element_id" to (userDecoDetailInfo?.tBubbleInfo?.lBubbleId ?: 0L).toString())
        )
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val bubbleView: SimpleDraweeView
        val selectedView: View

        init {
            bubbleView = itemView.findViewById(R.id.sdvBarrageBubble)
            selectedView = itemView.findViewById(R.id.vSelectedBubble)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserContentBubbleBase) {
        // The preview URL is first passed through DecorationUtil.getIconRightUrl before being
        // loaded into the drawee view.
        ImageLoader.getInstance().displayImage(DecorationUtil.getIconRightUrl(item.tBubbleInfo?.sPreviewUrl), "", holder.bubbleView, null, null, true)

        // The listener is set again on every bind, so a recycled holder acts on its current item
        // and not on the one it was first bound to.
        holder.itemView.setOnClickListener _listener@ {
            // Tapping the bubble already worn (iWear 1) sends no request and no report.
            if (item.iWear == 1) {
                return@_listener
            }
            // 点击切换
            val view = it
            listener.invoke(view, item)
            reportOnSetDecoWearState(view, item)
        }

        // The selection mark shows only for iWear 1; any other value hides it.
        holder.selectedView.apply {
            if (item.iWear == 1) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.kiwi_item_bar_bubble, parent, false)
        return ViewHolder(view)
    }
}
