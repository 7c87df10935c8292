/*
 * Controls inline video playback in the recommend list on top of
 * RecyclerViewVideoPlayerController. It tells the base class which positions hold
 * RecommendVideoItem, and forwards play and stop changes for those items to Notifier listeners. A
 * lifecycle visibility subscription stops playback when the page is hidden and restarts the same
 * item when the page is shown again, unless something is already playing.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.kotlinext.onVisibleChange
import com.duowan.kiwi.player.ILivePlayerComponent
import com.dallevex.pitaya.home.main.recommend.domain.RecommendVideoItem
import me.drakeet.multitype.MultiTypeAdapter
import app.core.ServiceCenter2

/**
 * The result of subscribe in init is not kept, which is why this lint check is suppressed.
 */
@SuppressLint("CheckResult")
class RecommendVideoPlayerController(
    private val statusNotifier: Notifier,
    private val lifecycle: LifecycleOwner,
    private val adapter: MultiTypeAdapter,
    recyclerView: RecyclerView
) : RecyclerViewVideoPlayerController(adapter, recyclerView) {

    // Item to resume playing when the page becomes visible again, -1 if none
    private var playItemIfResume = -1

    init {
        lifecycle.onVisibleChange()
            .subscribe {
                if (it) {
                    // Example: item 3 is playing when the page hides, so 3 is stored. On show with
                    // nothing playing, item 3 starts again. If another item is already playing,
                    // the stored index is cleared instead.
                    if (playItemIfResume >= 0 && playingItem < 0) {
                        startPlayVideo(playItemIfResume)
                    } else {
                        playItemIfResume = -1
                    }
                } else {
                    // The index is captured before stopPlayingVideo runs.
                    playItemIfResume = playingItem
                    stopPlayingVideo(playingItem)
                }
            }
    }

    override fun changeVideoStatus(play: Boolean, itemIdx: Int) {
        if (play) {
            ServiceCenter2.getService(ILivePlayerComponent::class.java)
        }

        // getOrNull turns an out-of-range index such as -1 into null, so no listener is notified.
        val item = adapter.items.getOrNull(itemIdx)
        if (item is RecommendVideoItem) {
            statusNotifier.notify(itemIdx, play)
        }
    }

    /**
     * Returns the first index in the range whose item is a video. For example, with the range 4..9
     * and a video at 6, the result is 6. The result is -1 when the range has no video.
     */
    override fun findFirstVideoItem(idxRange: Iterable<Int>): Int = idxRange.find {
        adapter.items.getOrNull(it) is RecommendVideoItem
    } ?: -1

    /**
     * Keeps listeners in a plain list with no synchronisation, so every call must stay on the main
     * thread. A listener added twice is called twice. Removing it takes out only one entry.
     */
    class Notifier {
        private val listeners = mutableListOf<Listener>()

        @MainThread
        fun addListener(listener: Listener) {
            listeners.add(listener)
        }

        @MainThread
        fun notify(position: Int, isPlay: Boolean) {
            listeners.forEach {
                it.onChange(position, isPlay)
            }
        }

        @MainThread
        fun removeListener(listener: Listener) {
            listeners.remove(listener)
        }
    }

    interface Listener {
        fun onChange(itemPosition: Int, isPlay: Boolean)
    }
}
