/*
 * Drives video playback in a recommendation list from page visibility and reports play and stop
 * changes to listeners. Hiding the page stores and stops the playing item, and showing it replays
 * that item only when nothing else is playing. The overridden hooks find VideoItem positions in
 * the adapter and forward status changes to the shared Notifier.
 */
package com.dallevex.pitaya.home.main.recommend.viewBinder

import android.annotation.SuppressLint
import android.support.annotation.MainThread
import android.support.v7.widget.RecyclerView
import android.util.Log
import io.reactivex.Observable
import me.drakeet.multitype.MultiTypeAdapter
import model.VideoItem

@SuppressLint("CheckResult")
class RecommendVideoPlayerController(
        private val statusNotifier: Notifier,
        private val onPageVisibleChange: Observable<Boolean>,
        private val adapter: MultiTypeAdapter,
        lm: RecyclerView.LayoutManager
)
    : RecyclerViewVideoPlayerController(adapter, lm) {
    // Item that was playing when the page was hidden, to be resumed once it is visible again
    private var playItemIfResume: Int = -1

    /**
     * Keeps listeners in a plain list, so add, remove and notify must all run on the main thread,
     * and a listener added twice hears each change twice.
     */
    class Notifier {
        private val listeners = arrayListOf<Listener>()
        @MainThread
        fun addListener(listener: Listener) {
            listeners.add(listener)
        }

        @MainThread
        fun removeListener(listener: Listener) {
            listeners.remove(listener)
        }

        @MainThread
        fun notify(position: Int, isPlay: Boolean) {
            listeners.forEach { listener ->
                listener.onChange(position, isPlay)
            }
        }
    }

    interface Listener {
        fun onChange(itemPosition: Int, isPlay: Boolean)
    }

    init {
        onPageVisibleChange.subscribe { visible ->
            Log.i("Nolan", "onVisibleChange visible = $visible, playItemIfResume = $playItemIfResume, playingItem = ${playingItem()}")
            if (visible) {
                // For example, if the page is hidden while item 3 plays, 3 is stored; on show it
                // replays if playingItem() is negative, otherwise the stored value resets to -1.
                if (playItemIfResume >= 0 && playingItem() < 0) {
                    play(playItemIfResume)
                } else {
                    playItemIfResume = -1
                }
            } else {
                playItemIfResume = playingItem()
                stop(playingItem())
            }
        }
    }

    /**
     * getOrNull skips indices past the item list, and -1 means no VideoItem lies in the range.
     */
    override fun findFirstVideoItem(idxRange: Iterable<Int>): Int {
        for (idx in idxRange) {
            val item = adapter.items.getOrNull(idx)
            if (item is VideoItem) {
                return idx
            }
        }
        return -1
    }

    override fun changeVideoStatus(play: Boolean, itemIdx: Int) {
        val item = adapter.items.getOrNull(itemIdx)
        Log.i("Nolan", "changeVideoStatus $play $itemIdx $item")
        (item as? VideoItem)?.let {
            statusNotifier.notify(itemIdx, play)
        }
    }
}
