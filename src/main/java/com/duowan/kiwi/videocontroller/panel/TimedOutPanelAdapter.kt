/*
 * Binds a list of (minutes, label) choices into a panel and highlights every row whose minutes
 * equal the schedule timing module's current timeInFeature. The selected row shows bold text, a
 * check image and the text last stored by setRealTime. A click calls the listener, shows a toast,
 * and then either cancels the scheduled timing when minutes is 0 or starts it for that many
 * minutes. The timing service is looked up again on each bind and each click, so the highlight
 * follows the module's state at bind time.
 */
package com.duowan.kiwi.videocontroller.panel

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import java.util.concurrent.TimeUnit

class TimedOutPanelAdapter(data: List<Pair<kotlin.Int, kotlin.String>>,
                            var onTimedOutSelectedListener: OnTimedOutSelectedListener? = null) : MultiPanelAdapter<Pair<kotlin.Int, kotlin.String>, TimedOutPanelAdapter.RecycleViewHolder>(data, R.layout.item_timed_out_panel) {
    /**
     * Stays null until setRealTime gets a non-null value, and keeps its last value because null
     * input is ignored.
     */
    private var mRealTime: String? = null

    private fun isTimedOutSelected(item: Pair<kotlin.Int, kotlin.String>): Boolean {
        return item.first == ServiceCenter2.getService(IScheduleTimingComponent::class.java).scheduleTimingModule.timeInFeature
    }

    /**
     * Wraps the formatted string in parentheses, e.g. "(" + text + ")". It does not refresh the
     * list, so rows already shown change only when they are bound again.
     */
    fun setRealTime(mTime: String?) {
        if (mTime != null) {
            mRealTime = "(" + BaseApp.gContext.resources.getString(R.string.timed_out_real_time, mTime) + ")"
        }
    }

    override fun onBindViewHolder(holder: RecycleViewHolder, item: Pair<kotlin.Int, kotlin.String>, position: Int) {

        val selectedItem = isTimedOutSelected(item)
        holder.timeItem.setText(item.second)
        holder.timeItem.setSelected(selectedItem)

        if (selectedItem) {
            holder.timeItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            holder.btnSelected.setVisibility(View.VISIBLE)
            // The 0 row clears this text even when it is selected, so it never shows the stored
            // time.
            holder.realtimeItem.setText(if (item.first == 0) null else mRealTime)
            holder.realtimeItem.setVisibility(View.VISIBLE)
        } else {
            // Holders are recycled, so this branch must reset every view that the selected branch
            // changed.
            holder.realtimeItem.setVisibility(View.GONE)
            holder.btnSelected.setVisibility(View.GONE)
            holder.timeItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        // The listener captures this item and the position from bind time.
        holder.itemView.setOnClickListener {
            // For 0 the toast comes before the listener and is followed by cancel(true). Otherwise
            // the listener runs first, then the toast, then start.
            if (item.first == 0) {
                ToastUtil.showToastWithFlag("不开启定时关闭", true)
                onTimedOutSelectedListener?.onSelected(item, position)
                ServiceCenter2.getService(IScheduleTimingComponent::class.java).scheduleTimingModule.cancel(true)
            } else {
                onTimedOutSelectedListener?.onSelected(item, position)
                ToastUtil.showToastWithFlag("${item.first}分钟后关闭播放", true)
                ServiceCenter2.getService(IScheduleTimingComponent::class.java).scheduleTimingModule.start(item.first, TimeUnit.MINUTES, "onSeekSelect")
            }
        }
    }

    override fun onCreateViewHolder(view: View?): RecycleViewHolder? {
        // A null view gives a null holder.
        return view?.let { RecycleViewHolder(it) }
    }

    /**
     * The default arguments call findViewById when the holder is built, so the item layout must
     * contain all three ids.
     */
    class RecycleViewHolder constructor(val mItemView: View,
                                        val timeItem: TextView = mItemView.findViewById<KiwiText>(R.id.time_item),
                                        val realtimeItem: TextView = mItemView.findViewById<KiwiText>(R.id.realtime_item),
                                        val btnSelected: ImageView = mItemView.findViewById<KiwiImageView>(R.id.img_checked)) : RecyclerView.ViewHolder(mItemView)
    interface OnTimedOutSelectedListener {
        fun onSelected(selectedItem: Pair<kotlin.Int, kotlin.String>, position: Int)
    }
}
