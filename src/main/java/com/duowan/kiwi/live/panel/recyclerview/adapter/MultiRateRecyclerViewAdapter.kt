/*
 * Shows bitrate choices as tabs, each with an optional tag image and an HDR badge. It marks the
 * row for which hasBitrate(selectedId) holds. Text, selection, badge and tag are all reset on
 * every bind, because holders are recycled. While bitrate 1 is selected, the row that has it also
 * shows the current line name taken from the live component service.
 */
package com.duowan.kiwi.live.panel.recyclerview.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.sdk.live.HYMedia
import app.core.ServiceCenter2
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.live.model.MultiBitrateInfo
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText

class MultiRateRecyclerViewAdapter(context: Context?) : MultiBaseRecyclerViewAdapter<MultiBitrateInfo, MultiRateRecyclerViewAdapter.ViewHolder>(context!!) {
    class ViewHolder(itemView: View, itemWidth:Int) : RecyclerView.ViewHolder(itemView){
        var text: KiwiText = itemView.findViewById(R.id.video_text)

        init {
            setTabWidth(text, itemWidth)
        }

        var tag: KiwiImageView = itemView.findViewById(R.id.rate_tag)
        var badgeView: View = itemView.findViewById(R.id.badge_iv)
    }

    /**
     * Built once per adapter and reused for every tag image, with auto-adjust turned on.
     */
    private val autoAdjustDisplayConfig: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().setAutoAdjust(true).build()

    private fun getRateId(index: Int): Int {
        return getItem(index)!!.bitrate
    }

    override fun getItemText(position: Int): String {
        val bitrateInfo = getItem(position)!!
        var lineText = bitrateInfo.displayName
        // The suffix is added only while selectedId is exactly 1 and this row has bitrate 1. For
        // example, display name A with line name B becomes "A(B)".
        if(bitrateInfo.hasBitrate(1) && selectedId == 1L){
            lineText += "("+ServiceCenter2.getService(ILiveComponent::class.java).multiLineModule.liveInfo.lineName + ")"
        }
        return lineText
    }

    override fun createViewHolder(view:View?): ViewHolder {
        return ViewHolder(view!!, mItemWidth)
    }

    override fun isTheSameItem(item: MultiBitrateInfo?): Boolean {
        // selectedId is narrowed to Int, and the initial Long.MIN_VALUE narrows to 0, so before
        // any switch the test is hasBitrate(0). A null item counts as not selected.
        return item?.hasBitrate(selectedId.toInt()) ?: false
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        checkViewWidth(holder.itemView, holder.text)
        val bitrateInfo = getItem(position)!!
        holder.text.text = getItemText(position)
        holder.text.isSelected = bitrateInfo.hasBitrate(selectedId.toInt())
        holder.text.typeface = Typeface.defaultFromStyle(if (holder.text.isSelected) Typeface.BOLD else Typeface.NORMAL)
        // The badge shows only when the item is HDR and the player reports HDR support.
        holder.badgeView.visibility = if(bitrateInfo.isHDR && HYMedia.getInstance().isHDRSupport()) View.VISIBLE else View.GONE
        // Both branches set visibility, so a recycled holder never keeps the previous row's tag.
        if(!TextUtils.isEmpty(bitrateInfo.sTagUrl)){
            ImageLoader.getInstance().displayImage(bitrateInfo.sTagUrl, holder.tag, autoAdjustDisplayConfig, null, true)
            holder.tag.visibility = View.VISIBLE
        } else {
            holder.tag.visibility = View.GONE
        }
    }

}
