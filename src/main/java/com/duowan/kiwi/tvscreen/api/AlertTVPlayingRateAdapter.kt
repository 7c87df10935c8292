/*
 * Shows bitrate options in a RecyclerView for a bottom sheet and marks the options that need the
 * TV app. updateData replaces the rows as a whole. On each bind the adapter asks
 * OnItemClickListener whether the row is selected, what its real bitrate is and what the
 * normal-device maximum is, and passes those results on when the row is clicked. With no listener,
 * every row is unselected and both values default to 12000, so no row is flagged.
 */
package com.duowan.kiwi.tvscreen.api

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ListUtils
import com.duowan.ark.app.BaseApp

/**
 * 底部弹窗用的,切换码率的 Adapter
 */
class AlertTVPlayingRateAdapter : RecyclerView.Adapter<AlertTVPlayingRateAdapter.TVScreencastNodeRateViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until updateData is called.
     */
    private var data: List<TVScreenRateData> = listOf()

    private var layoutInflater: LayoutInflater? = null

    /**
     * 获取填充后的View
     *
     * @param parent parent
     * @param viewType viewType
     *
     * @return ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TVScreencastNodeRateViewHolder {
        // The inflater is taken from the first parent's context and reused for every later holder.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val view = layoutInflater!!.inflate(R.layout.tvscreen_layout_tv_node_rate_item, parent, false)
        return TVScreencastNodeRateViewHolder(view)
    }

    /**
     * 绑定每一个item
     * */
    override fun onBindViewHolder(holder: TVScreencastNodeRateViewHolder, position: Int) {
        // ListUtils.get is given null as its fallback, and a null result leaves this holder
        // unbound.
        val info: TVScreenRateData = ListUtils.get(data, position, null) ?: return
        val isSelected = onItemClickListener?.isItemSelected(info) ?: false
        val realBitrate = onItemClickListener?.getRealBitrate(info.bitrate) ?: 12000
        // The comparison is strict: a real bitrate of 12000 against a maximum of 12000 gives
        // false, while 16000 against 12000 gives true.
        val needTVApp = realBitrate > (onItemClickListener?.getMaxBitrateForNormalDevice() ?: 12000)
        holder.tvRateName.text = info.displayName
        // The exclusive badge appears only on an unselected row that needs the TV app.
        holder.ivHuyaTvExclusive.visibility = if (!needTVApp || isSelected) View.GONE else View.VISIBLE
        if (isSelected) {
            holder.tvRateName.setTextColor(BaseApp.gContext.resources.getColor(R.color.white))
            holder.tvRateName.setBackgroundResource(R.drawable.tvscreen_bg_select_bitrate)
        } else {
            holder.tvRateName.setTextColor(BaseApp.gContext.resources.getColor(R.color.white))
            holder.tvRateName.setBackgroundResource(R.drawable.tvscreen_bg_unselect_bitrate)
        }
        // The click passes on isSelected, needTVApp and position as they were at this bind, and
        // they change only when the row is bound again.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onClick(it, info, isSelected, position, needTVApp)
        }
    }

    /**
     * 设置item点击事件
     *
     * @param onItemClickListener onItemClickListener
     */
    var onItemClickListener: OnItemClickListener? = null

    /**
     * 获取itemCount
     *
     * @return itemCount
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * 更新数据，然后刷新RecyclerView
     *
     * @param data data
     */
    fun updateData(data: List<TVScreenRateData>?) {
        // Null keeps the current rows and skips the refresh.
        if (data == null) return
        this.data = data
        // Rebinds every row, so each row's selection and TV-app flag are computed again.
        notifyDataSetChanged()
    }

    /**
     * item 点击事件
     */
    interface OnItemClickListener {
        fun getRealBitrate(bitrate: Int): Int
        fun getMaxBitrateForNormalDevice(): Int
        fun isItemSelected(bitrateInfo: TVScreenRateData): Boolean
        fun onClick(view: View, bitrateInfo: TVScreenRateData, isSelected: Boolean, position: Int, needTVApp: Boolean)
    }

    class TVScreencastNodeRateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvRateName: TextView by lazy {
            itemView.findViewById<TextView>(R.id.tv_rate_name)
        }
        val ivHuyaTvExclusive: ImageView by lazy {
            itemView.findViewById<ImageView>(R.id.iv_tv_exclusive)
        }
    }
}
