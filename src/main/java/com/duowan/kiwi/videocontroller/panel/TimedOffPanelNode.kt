/*
 * Panel that lets the user pick a delay for the scheduled-timing component, listed as minute/label
 * pairs through an adapter. show registers a tick callback and installs a UI listener on that
 * component, and hide removes both, so the two calls have to be paired. Each tick puts the
 * remaining-time text into the adapter and redraws the list. When the time reaches zero, or the
 * timer is cancelled, the panel hides itself. The panel gets its video ticket from the data module
 * when it is opened from immersive play.
 */
package com.duowan.kiwi.videocontroller.panel

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingTickCallback
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUIListener
import com.duowan.kiwi.ui.widget.LinearDividerDecoration
import com.duowan.kiwi.videocontroller.R
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule
import app.core.ServiceCenter2

/**
 * The from value chooses where getVideoTicket gets the ticket; onBackClick runs after hide when
 * the back icon is tapped.
 */
open class TimedOffPanelNode(val from: Int, private val vid: Long, private var onBackClick: (() -> Unit)? = null) : MultiPanelNode<TimedOutPanelAdapter>(),
        TimedOutPanelAdapter.OnTimedOutSelectedListener {

    companion object {
        /**
         * getVideoTicket checks only this value of from; any other value falls through to the
         * parent's lookup.
         */
        const val FROM_IMMERSIVE_PLAY = 1
    }

    /**
     * Minute values paired with display labels, where 0 is the off choice; the list is handed to
     * the adapter by createAdapter.
     */
    private val timedOuts = mutableListOf<Pair<Int, String>>(
            0 to "不开启", 15 to "15分钟后", 30 to "30分钟后", 60 to "60分钟后", 90 to "90分钟后"
    )

    /**
     * For example, from = 1 fetches the ticket for vid from the data module, while from = 0 uses
     * the parent's behaviour.
     */
    override fun getVideoTicket() {
        if (from == FROM_IMMERSIVE_PLAY) {
            mHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule::class.java).getVideoTicket(vid)
        } else {
            super.getVideoTicket()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.screencast_video_control_panel_timed_out
    }

    override fun createAdapter(): TimedOutPanelAdapter {
        return TimedOutPanelAdapter(timedOuts, this)
    }

    /**
     * Kept as a single instance so the object registered in show is the same one that hide
     * unregisters.
     */
    private val mScheduleTimingTickCallback = object : IScheduleTimingTickCallback {
        override fun onStart(minute: Int) {

        }

        override fun onTick(millisUntilFinished: Long, formatMillis: String?) {
            // A tick at zero or below means the timer has run out, so the panel closes instead of
            // refreshing the text.
            if (millisUntilFinished > 0) {
                mAdapter?.setRealTime(formatMillis)
                mAdapter?.notifyDataSetChanged()
            } else {
                hide()
            }
        }

        override fun onCancel() {
            hide()
        }

    }

    /**
     * Unregistering and clearing the listener stop a closed panel from receiving ticks or UI
     * events.
     */
    override fun hide() {
        super.hide()
        ServiceCenter2.getService(IScheduleTimingComponent::class.java)
                .scheduleTimingModule
                .unregisterScheduleTimingTickCallback(mScheduleTimingTickCallback)
        ServiceCenter2.getService(IScheduleTimingComponent::class.java)
                .scheduleTimingUI
                .setScheduleListener(null)
        mRecyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun initView(dialogView: View) {
        super.initView(dialogView)
        // The back action hides the panel first, so onBackClick sees it already closed.
        dialogView?.findViewById<ImageView>(R.id.iv_timing_back)?.setOnClickListener {
            hide()
            onBackClick?.invoke()
        }
        dialogView?.findViewById<TextView>(R.id.tv_timed_out_title)?.text = "定时关闭"
    }

    override fun show() {
        super.show()
        ServiceCenter2.getService(IScheduleTimingComponent::class.java)
                .scheduleTimingModule
                .registerScheduleTimingTickCallback(mScheduleTimingTickCallback)
        ServiceCenter2.getService(IScheduleTimingComponent::class.java)
                .scheduleTimingUI
                .setScheduleListener(object : IScheduleTimingUIListener{
                    override fun onStatusChanged(on: Boolean) {
                    }

                    override fun onInterceptShowSettingDialogEvent(): FragmentActivity? {
                        KLog.info("TimedOffPanelNode", "onInterceptShowSettingDialogEvent")
                        return null
                    }
                })
        // The list is redrawn on open so the rows reflect the timer's current state.
        mRecyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * The list is only redrawn here; neither selectedItem nor position is read.
     */
    override fun onSelected(selectedItem: Pair<Int, String>, position: Int) {
        mRecyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Vertical list with a divider whose colour and height come from resources.
     */
    override fun setUpRecyclerView(container: View) {
        mRecyclerView = container.findViewById(R.id.rc_timed_out)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyclerView.addItemDecoration(LinearDividerDecoration(
                BaseApp.gContext.resources.getColor(com.duowan.kiwi.videocontroller.R.color.mobile_recycle_divider_color),
                BaseApp.gContext.resources.getDimensionPixelSize(com.duowan.kiwi.videocontroller.R.dimen.divider_height_1_dp)
        ))
    }
}
