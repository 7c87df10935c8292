/*
 * Chooses which list item plays video as the user scrolls or the adapter's data changes. On scroll
 * steps with |dy| under 10, and once at construction, it reads the visible position range; if that
 * range differs from the last one seen and no longer contains playingItem, it stops that item and
 * starts the first video item the subclass finds in the range. Any adapter change stops playback,
 * clears the remembered range, and one second later on the main thread does both again and
 * rechecks. Subclasses decide what changing status means and which items count as video.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewScrollTrigger
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewVisibleItemRetrieve
import kotlin.math.abs

/**
 * 负责RecyclerView视频播放的滚动效果等
 */
 abstract class RecyclerViewVideoPlayerController(adapter: RecyclerView.Adapter<*>, private val recyclerView: RecyclerView) : RecyclerViewScrollTrigger() {
    /**
     * -1 means nothing is playing; startPlayVideo also stores a negative index returned when no
     * video item was found.
     */
    var playingItem = -1
    /**
     * trigger only accepts ranges starting at 0 or above, so after a reset the next real range
     * never equals this one and is always processed.
     */
    private val RESET_RANGE: IntRange = IntRange(-1,-1)
    private var lastVisibleRange: ClosedRange<Int> = RESET_RANGE
    private val mainThread = Handler(Looper.getMainLooper())

    fun startPlayVideo(itemIdx: Int){
        playingItem = itemIdx
        // A negative index only records "nothing playing" without calling changeVideoStatus.
        if(itemIdx >= 0)changeVideoStatus(true,itemIdx)
    }
    fun stopPlayingVideo(itemIdx: Int){
        playingItem = -1
        if(itemIdx >= 0){
          changeVideoStatus(false,itemIdx)
        }
    }

    override fun trigger(recyclerView: RecyclerView, lastState: Int, stateChange: Boolean, dx: Int, dy: Int) {
        // dy of 0 passes too, so scroll-state changes without movement also run the check, while
        // fast steps such as dy = 25 are skipped until the scroll slows.
        if(abs(dy) < 10)trigger(lastState)
    }
    private fun trigger(state: Int){
            val range = RecyclerViewVisibleItemRetrieve[recyclerView].obtainRange()
            // Both bounds must be valid and the end above 0, so a range of just 0..0 is skipped.
            if(range.start >= 0 && range.endInclusive > 0){
                    // 防止滑动过程多次检测命中当前视频
                    if(range == lastVisibleRange)return
                    lastVisibleRange = range
                    // 当前视频已经在可视区域不需要处理
                    if(range.contains(playingItem))return
                // Stopping before starting means the old item is told to stop first; with
                // playingItem at -1 this only resets the field.
                stopPlayingVideo(playingItem)
                // The cast holds only when obtainRange returns an IntRange, which is
                // Iterable<Int>.
                @Suppress("UNCHECKED_CAST")
                startPlayVideo(findFirstVideoItem(range as Iterable<Int>))
            }
    }
    abstract fun changeVideoStatus(play: Boolean, itemIdx: Int)
    abstract fun findFirstVideoItem(idxRange: Iterable<Int>): Int
    init {
        trigger(RecyclerView.SCROLL_STATE_IDLE)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
           // Each call posts its own delayed recheck without cancelling earlier ones, so three
           // changes in a row give three rechecks a second later; because the range is reset, each
           // recheck runs even if the visible range is unchanged.
           private fun trigger(){
               // 停止正在播放的视频
               stopPlayingVideo(playingItem)
               // 重置可见范围
               lastVisibleRange = RESET_RANGE
               // 延迟 1s 后重新检测可见范围
               mainThread.postDelayed({
                   // 停止正在播放的视频
                   stopPlayingVideo(playingItem)
                   // 重置可见范围
                   lastVisibleRange = RESET_RANGE
                   // 重新检测
                   trigger(RecyclerView.SCROLL_STATE_IDLE)
               },1000)
           }

            // Every kind of adapter change goes through the same stop, reset and delayed recheck.
            override fun onChanged() {
                trigger()
            }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                trigger()
            }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                trigger()
            }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                trigger()
            }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                trigger()
            }

        })
    }
}
