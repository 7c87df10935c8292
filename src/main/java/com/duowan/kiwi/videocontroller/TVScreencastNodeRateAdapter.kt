/*
 * Shows the selectable video definitions as a RecyclerView list for screencasting and reports taps
 * to a listener. Each bind reads two service values: the definition now playing on the TV, from
 * the screencast info module, and the bitrate limit for normal devices, from the TV playing
 * module. The row that matches the current definition gets the selected background. Unselected
 * rows whose parsed bitrate exceeds the limit show the exclusive badge. The click callback
 * receives the selected and needs-TV flags computed during that bind.
 */
package com.duowan.kiwi.videocontroller

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.VideoDefinition
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule

import app.core.ListUtils
import app.core.ParseUtil2
import app.core.ServiceCenter2

class TVScreencastNodeRateAdapter(var data: List<VideoDefinition>) : RecyclerView.Adapter<TVScreencastNodeRateAdapter.TVScreencastNodeRateViewHolder>() {
    private var layoutInflater: LayoutInflater? = null

    interface OnItemClickListener {
        fun onClick(view: View, isSelected: Boolean, definition: VideoDefinition, position: Int, needTVApp: Boolean)
    }

    var onItemClickListener: OnItemClickListener? = null

    /**
     * A null list is ignored and the previous list stays. Otherwise the whole list is replaced and
     * every row is rebound.
     */
    fun updateData(data: List<VideoDefinition>?) {
        data ?: return
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TVScreencastNodeRateViewHolder, position: Int) {
        // A position outside the list yields null, so the row is left unbound rather than
        // crashing.
        val definitionBean = ListUtils.get(data, position, null) ?: return
        val currentTVPlayingVideoRate = getCurrentTVPlayingVideoRate()
        val isSelected = TextUtils.equals(currentTVPlayingVideoRate?.sDefinition, definitionBean.sDefinition)
        // An unparsable sDefinition becomes Int.MIN_VALUE, which is never greater than the limit,
        // so such a row is not treated as TV-only. For example, "2000" against a limit of 1000
        // gives needTvApp true.
        val bitrate = ParseUtil2.parseInt(definitionBean.sDefinition, Int.MIN_VALUE)
        val text = getDefName(definitionBean.sDefName)
        holder.tvRateName.text = text
        val maxVodPlayingBitrateForNormalDevice = getMaxVodPlayingBitrateForNormalDevice()
        // 码率超过普通设备上限时需要TV端播放
        val needTvApp = bitrate > maxVodPlayingBitrateForNormalDevice
        // The badge is hidden on the selected row even when that definition needs the TV app.
        holder.ivHuyaTvExclusive.visibility = if (!needTvApp || isSelected) View.GONE else View.VISIBLE
        // Both branches set white text; only the background drawable marks the selection.
        if (isSelected) {
            holder.tvRateName.setTextColor(BaseApp.gContext.resources.getColor(R.color.white))
            holder.tvRateName.setBackgroundResource(R.drawable.selected_tv_and_rate_background_circle)
        } else {
            holder.tvRateName.setTextColor(BaseApp.gContext.resources.getColor(R.color.white))
            holder.tvRateName.setBackgroundResource(R.drawable.unselectable_tv_and_rate_background_circle)
        }
        // The listener sees isSelected, needTvApp and position as they were at bind time. They
        // change only after another bind, such as one triggered by updateData.
        holder.itemView.setOnClickListener { view -> onItemClickListener?.onClick(view, isSelected, definitionBean, position, needTvApp) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TVScreencastNodeRateViewHolder {
        // The inflater is created once, from the context of the first parent, and reused for every
        // later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val view = layoutInflater!!.inflate(R.layout.item_tv_screencast_rate_panel, parent, false)
        return TVScreencastNodeRateViewHolder(view)
    }

    /**
     * Only three known definition names map to a resolution label; any other name, or null,
     * produces an empty label.
     */
    private fun getDefName(defName: String?): String {
        return when (defName) {
            "原画" -> "1080P"
            "超清" -> "720P"
            "流畅" -> "360P"
            else -> ""
        }
    }

    private fun getCurrentTVPlayingVideoRate(): VideoDefinition? {
        return ServiceCenter2.getService(IHyScreencastVideoInfoModule::class.java).currentVideoDefinition
    }

    private fun getMaxVodPlayingBitrateForNormalDevice(): Int {
        return ServiceCenter2.getService(ITVPlayingModule::class.java).maxVodPlayingBitrateForNormalDevice
    }

    class TVScreencastNodeRateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up on first access and then cached for the life of the holder.
         */
        val tvRateName: TextView by lazy { itemView.findViewById<TextView>(R.id.screen_textview) }
        val ivHuyaTvExclusive: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_exclusive) }
    }
}
