/*
 * Shows the list of bitrate options for TV playback, one row per MultiBitrateInfo, and passes row
 * clicks to an outside listener. updateData swaps in a new list and redraws every row. While
 * binding a row, the adapter asks the ITVPlayingModule service for the current bitrate, the row's
 * original bitrate and the highest bitrate a normal device may play. From these it works out
 * whether the row is selected and whether it needs the TV app, and both flags go to the listener
 * on click.
 */
package com.duowan.kiwi.status.impl.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.live.model.MultiBitrateInfo
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule

import app.core.ListUtils
import app.core.ServiceCenter2

class AlertTVPlayingRateAdapter : RecyclerView.Adapter<AlertTVPlayingRateAdapter.TVScreencastNodeRateViewHolder>() {

    private var data = listOf<MultiBitrateInfo>()
    var onItemClickListener: OnItemClickListener? = null
    private var layoutInflater: LayoutInflater? = null

    override fun getItemCount(): Int {
        return data.size
    }

    fun updateData(data: List<MultiBitrateInfo>?) {
        // A null list is ignored, so the rows already shown stay as they are.
        if (data == null) return
        this.data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TVScreencastNodeRateViewHolder, position: Int) {
        // If no item comes back for this position, the method returns early and the holder keeps
        // whatever it showed before.
        val info = ListUtils.get(data, position, null) ?: return
        val selectRate = getCurrentTVPlayingRate()
        val isSelectedRate = selectRate == info.bitrate
        // For example, an original bitrate of 4000 against a normal-device maximum of 2000 gives
        // true. The same row with an original of 1500 gives false.
        val needTVApp = getRealBitrate(info.bitrate) > getMaxLivePlayingBitrateForNormalDevice() //按照原始bitrate判断是否需要TV APP
        holder.tvRateName.text = info.displayName
        // The badge appears only on rows that need the TV app and are not the bitrate currently
        // playing.
        holder.ivHuyaTvExclusive.visibility = if (needTVApp && !isSelectedRate) View.VISIBLE else View.GONE
        //更新选中状态
        if (isSelectedRate) {
            holder.tvRateName.setTextColor(BaseApp.gContext.resources.getColor(R.color.ygkf_lab_tab_disable_color))
            holder.tvRateName.setBackgroundResource(R.drawable.bg_tv_playing_rate_selected)
        } else {
            holder.tvRateName.setTextColor(BaseApp.gContext.resources.getColor(R.color.ygkf_lab_tab_disable_color))
            holder.tvRateName.setBackgroundResource(R.drawable.bg_tv_playing_rate_unselect)
        }
        // The listener is read when the click happens, so a listener set later still receives
        // clicks. The info and both flags are the values from the last bind.
        holder.itemView.setOnClickListener { view ->
            onItemClickListener?.onClick(view, info, isSelectedRate, position, needTVApp)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TVScreencastNodeRateViewHolder {
        // The inflater is created from the first parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val view = layoutInflater!!.inflate(R.layout.alert_view_tv_playing_rate_panel, parent, false)
        return TVScreencastNodeRateViewHolder(view)
    }

    class TVScreencastNodeRateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvRateName by lazy { itemView.findViewById<TextView>(R.id.tv_rate_name) }
        val ivHuyaTvExclusive by lazy { itemView.findViewById<ImageView>(R.id.iv_huya_tv_exclusive) }
    }

    interface OnItemClickListener {
        fun onClick(view: View, bitrateInfo: MultiBitrateInfo, isSelected: Boolean, position: Int, needTVApp: Boolean)
    }

    /**
     * This is called on every bind, so the selection always matches the service's state at the
     * moment of binding.
     */
    private fun getCurrentTVPlayingRate(): Int {
        return ServiceCenter2.getService(ITVPlayingModule::class.java).getCurrentLivePlayingBitrate()
    }

    private fun getMaxLivePlayingBitrateForNormalDevice(): Int {
        return ServiceCenter2.getService(ITVPlayingModule::class.java).getMaxLivePlayingBitrateForNormalDevice()
    }

    private fun getRealBitrate(bitrate: Int): Int {
        return ServiceCenter2.getService(ITVPlayingModule::class.java).getOriginalBitrate(bitrate)
    }

}
