/*
 * Shows a scrolling list of debug text lines for one video item: its momId and play URL first,
 * then each actual player status the presenter reports for this position, and once the time
 * elapsed from a recorded start mark to the first PLAY status. startPrint installs a DebugAdapter
 * on the RecyclerView or reuses an existing one, and returns the subscription's Disposable, which
 * the caller must dispose to stop updates. The start mark is companion-object state shared by
 * every panel: markStartPlayTimeIfNeed sets it only when unset, and clearTime resets it to -1.
 */
package com.dallevex.pitaya.videopage.widget

import android.graphics.Color
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import com.dallevex.pitaya.videopage.presenter.VideoPagePresenter

import io.reactivex.disposables.Disposable

class VideoPageDebugLogPanel(val position: Int, val view: RecyclerView, val presenter: VideoPagePresenter, val item: VideoPageContentInfo) {

    fun startPrint(): Disposable {
        // The adapter holds this same list, so lines appended later in the listener appear after
        // notifyDataSetChanged without any copying.
        val logData: MutableList<CharSequence> = ArrayList()
        logData.add("momId: ${item.momId}")
        logData.add("url: ${item.videoUrl?.playUrl}")

        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context)
        }
        val adapter = view.adapter
        // A reused adapter gets the fresh list, so calling startPrint again drops the lines from
        // earlier calls.
        if (adapter is DebugAdapter) {
            adapter.data = logData
            adapter.notifyDataSetChanged()
        } else {
            view.adapter = DebugAdapter(logData)
        }
        // Captured once per startPrint call, so each subscription logs the elapsed time at most
        // once.
        var firstLog = true
        return presenter.subscribePlayerActualStatusChangeListener(position) { status, msg ->
            logData.add(status.name)

            // log the time from start request to the first PLAY status only once
            if (status == IVideoPlayerConstance.PlayerStatus.PLAY && firstLog && lastVideoStartPlayTime > 0) {
                firstLog = false
                val time = SystemClock.elapsedRealtime() - lastVideoStartPlayTime
                logData.add("耗时 $time ms")
            }
            view.adapter?.notifyDataSetChanged()
            // With two header lines and one status the size is 3, so this scrolls to position 2,
            // the newest line.
            view.scrollToPosition(logData.size - 1)
        }
    }

    class DebugAdapter(var data: List<CharSequence>) : RecyclerView.Adapter<DebugViewHolder>() {
        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: DebugViewHolder, position: Int) {
            holder.item.text = data[position].toString()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugViewHolder {
            return DebugViewHolder(TextView(parent.context).apply {
                setTextColor(Color.BLACK)
            })
        }

    }

    class DebugViewHolder(val item: TextView) : RecyclerView.ViewHolder(item)

    companion object {
        /**
         * Exposed as a plain static field to Java callers.
         */
        @JvmField
        var lastVideoStartPlayTime = -1L

        /**
         * Keeps the earliest mark, because later calls change nothing until clearTime sets it back
         * to -1.
         */
        fun markStartPlayTimeIfNeed(time: Long = SystemClock.elapsedRealtime()) {
            if (lastVideoStartPlayTime <= 0) {
                lastVideoStartPlayTime = time
            }
        }

        fun clearTime() {
            lastVideoStartPlayTime = -1L
        }

    }
}
