/*
 * Owns one shared, muted preview player for a RecyclerView and decides which row plays in it. Rows
 * register as `ViewHolderCallback`. A finger lift during a scroll picks the registered row whose
 * player area was touched as the bound position. Scrolling stops playback once that position
 * leaves the visible range, and any adapter change stops it as well. `attachPlayerToViewPosition`
 * is the shared state: holders act only when their adapter position equals it, and -1 means no row
 * is bound. Call `attachToRecyclerView` only after the adapter is set. Lifecycle pause/resume and
 * `onCleared` touch the player only if it was already created.
 */
package com.dallevex.pitaya.home.live.list.vm

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import app.core.ListSizeConfig
import app.core.ServiceCenter2
import app.core.VodDefinitionInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.player.ILivePlayerComponent
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance
import com.duowan.kiwi.videoplayer.kiwiplayer.PitayaVideoPlayerProxy
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewVisibleItemRetrieve

import javax.annotation.concurrent.NotThreadSafe

import kotlin.ranges.ClosedRange

class LivePreviewViewModel : ViewModel() {
    companion object {
        const val TAG = "LivePreviewVM"

        /**
         * Returns false with no network. Otherwise it returns true on Wi-Fi, on a free-flow SIM,
         * or when the user agreed to play video on 2G/3G.
         */
        fun networkSatisfy(): Boolean {
            if (!ArkUtils.networkAvailable()) return false
            return NetworkUtils.isWifiActive() ||
                    ServiceCenter2.getService(IFreeFlowModule::class.java).isFreeSimCard ||
                    ServiceCenter2.getService(IFreeFlowModule::class.java).is2G3GAgreeVideoPlayer
        }
    }

    /**
     * Set to a row's position only by the touch listener. It goes back to -1 when that row leaves
     * the visible range or the adapter data changes.
     */
    var attachPlayerToViewPosition = -1 //被绑定的viewHolder在列表中的位置（position）
        private set
    /**
     * Lets the lifecycle observer and `onCleared` check for a player without reading `player`,
     * which would create one.
     */
    var playerHasBeenCreate = false
        private set
    private val callbacks = mutableListOf<ViewHolderCallback>()
    val player: PitayaVideoPlayerProxy by lazy(LazyThreadSafetyMode.NONE) {
        playerHasBeenCreate = true

        ServiceCenter2.getService(ILivePlayerComponent::class.java) //只为触发该服务的初始化
        PitayaVideoPlayerProxy(
            BaseApp.gContext,
            IPlayerConfig.PlayerConfigBuilder()
                .setDecodeType(ListSizeConfig.getLargeSpanCount())
                .setStreamMode(true)
                .build()
        ).also {
            // Preview setup: no audio focus, muted, no network dialog, no looping.
            it.setAudioFocusEnabled(false)
            it.mute(true)
            it.markPlayerStarted()
            it.setNeedNetworkDialog(false)
            it.updateVideoDisplayScreenStyle(2)
            it.setLooper(false)
        }
    }

    @MainThread
    fun addCallback(callback: ViewHolderCallback) {
        // Guards against duplicates; a holder added twice would receive each status change twice.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    @MainThread
    fun removeCallback(callback: ViewHolderCallback) {
        callbacks.remove(callback)
    }

    /**
     * 绑定列表
     */
    @MainThread
    fun attachToRecyclerView(rv: RecyclerView) {
        rv.addOnScrollListener(onScrollListener)
        rv.addOnItemTouchListener(onTouchListener)
        // Throws if the adapter is not set yet, because the data observer has nothing to register
        // on.
        rv.adapter?.registerAdapterDataObserver(onDataChangeListener)
            ?: throw NullPointerException("attachToRecyclerView 要在setAdapter后再调用!")
    }

    /**
     * 绑定生命周期
     */
    @MainThread
    fun attachToLifecycle(scope: LifecycleOwner) {
        scope.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Resumes in the foreground only when a player exists, a row is bound and the
                // network allows it, so returning to the app never creates a player.
                if (playerHasBeenCreate &&
                    attachPlayerToViewPosition >= 0 &&
                    networkSatisfy()
                ) {
                    player.resume() //走了前台之后期望按照之前的状态恢复
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                if (playerHasBeenCreate) {
                    // Pauses in the background without forcing the lazy player to be created.
                    player.pause(false)
                }
                super.onStop(owner)
            }
        })
    }

    override fun onCleared() {
        if (playerHasBeenCreate) {
            // Destroys the player only if it was created.
            player.destroy()
        }
        super.onCleared()
    }

    /**
     * 停止播放的逻辑
     */
    fun stopPlayingIfOutOfRange(visibleRange: ClosedRange<Int>) {
        //可视eg.跌落到不可视，停止播放
        if (attachPlayerToViewPosition >= 0 && attachPlayerToViewPosition !in visibleRange) {
            // Every callback is told to stop while the old position is still stored. Only the
            // holder at that position passes its check and stops. For example, if row 5 is bound
            // and the range is 0..4, row 5 stops and the position then becomes -1. Resetting the
            // position before the loop would make every holder skip the stop.
            callbacks.forEach {
                it.changePlayerStatus(false)
            }
            attachPlayerToViewPosition = -1
            if (ArkValue.debuggable()) KLog.debug(
                TAG,
                "stopPlaying due to out of range"
            )
        }
    }

    /**
     * 一堆监听器的定义
     */
    //用来监听数据的变化，在数据变化的时候自动停止播放
    private val onDataChangeListener = object : RecyclerView.AdapterDataObserver() {
        // Uses the same stop-then-reset order. An insert, removal or move can shift positions, so
        // the stored index could otherwise point at a different row.
        private fun trigger() {
            callbacks.forEach {
                it.changePlayerStatus(false)
            }
            attachPlayerToViewPosition = -1
            if (ArkValue.debuggable()) KLog.debug(
                TAG,
                "stopPlaying due to adapter change"
            )
        }

        override fun onChanged() {
            trigger()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            trigger()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            trigger()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            trigger()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            trigger()
        }
    }

    //用来监听列表滑动，正在播放的item滑出可见范围就停止播放
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val rv = RecyclerViewVisibleItemRetrieve[recyclerView]

            // Checks the bound position against the visible range on every scroll callback.
            stopPlayingIfOutOfRange(rv.obtainRange())
        }
    }

    //用来监听手指抬起 以及 点击屏幕事件，为播放与否的逻辑提供有用信息
    private val onTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        @MainThread
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            // Acts only on a finger lift while the list is not idle, so a plain tap on a still
            // list is ignored here.
            if (event.actionMasked == MotionEvent.ACTION_UP && rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                //这个地图只有目标Position可见的时候才会开始播放
                val range = RecyclerViewVisibleItemRetrieve[rv].obtainRange()

                //这个就是即将要开始播放的ViewHolder
                val target = callbacks.find { it.hitTest(event) }

                // Null when no registered holder contains the touch point.
                val newPosition: Int? = target?.getAdapterPosition()
                val oldPosition = attachPlayerToViewPosition

                //点击到的item与之前的一样，不需要去做别的了（除了检查可见性不可见性，可见性是在onScroll中实现的）
                if (newPosition == null || newPosition == oldPosition) {
                    KLog.debug(
                        TAG,
                        "no need to start: newPosition = $newPosition, oldPosition = $oldPosition"
                    )
                    // With no new target, or the same one, the only work left is the visibility
                    // check.
                    stopPlayingIfOutOfRange(range)
                    return false
                }

                //开始播放
                callbacks.forEach {
                    // Stops the old row while `attachPlayerToViewPosition` still holds the old
                    // position, so that row's check passes.
                    it.changePlayerStatus(false)
                }
                // For example, with range 3..7 and target 8, the position becomes -1 and nothing
                // plays.
                val newIsVisible = newPosition in range
                if (newIsVisible) {
                    attachPlayerToViewPosition = newPosition
                    // Runs after the new position is stored, so the target's own position check
                    // passes.
                    target?.changePlayerStatus(true)
                } else {
                    attachPlayerToViewPosition = -1
                }
                KLog.debug(
                    TAG,
                    "try to start: " +
                            "newPosition = $newPosition, " +
                            "oldPosition = $oldPosition, " +
                            "newIsVisible = $newIsVisible"
                )
            }
            // Never consumes the event, so the list still scrolls and handles clicks normally.
            return false
        }
    }

    /**
     * ViewHolder基类，不想要踩坑请使用提供的这个基类
     */
    @NotThreadSafe
    abstract class DefaultPreviewViewHolder(
        itemView: View,
        val playerContainer: ViewGroup,
        protected val playerCover: View,
        private val viewModel: LivePreviewViewModel? = null
    ) : RecyclerView.ViewHolder(itemView), ViewHolderCallback,
        IVideoPlayer.IPlayStateChangeListener {
        companion object {
            /**
             * One buffer is shared by every holder; `hitTest` reads it right after filling it on
             * the main thread.
             */
            val tmpLocation = IntArray(2)
        }
        /**
         * While this is null, `hitTest` never matches and `changePlayerStatus` can only stop.
         */
        var playerUrl: VodDefinitionInfo? = null

        @MainThread
        override fun hitTest(event: MotionEvent): Boolean {
            val playerUrl = this.playerUrl
            if (playerUrl == null) {
                return false
            }
            // Raw screen coordinates match `getLocationOnScreen`. For a container at (100,200)
            // sized 300x150, a hit needs x in 100..400 and y in 200..350, edges included.
            val x = event.rawX
            val y = event.rawY
            playerContainer.getLocationOnScreen(tmpLocation)
            val left = tmpLocation[0].toFloat()
            val right = left + playerContainer.width
            val top = tmpLocation[1].toFloat()
            val bottom = top + playerContainer.height
            //被点击到了
            return !((left > x || x > right) || (top > y || y > bottom))
        }

        @MainThread
        override fun changePlayerStatus(isPlay: Boolean) {
            // Without a view model the right side is null and never equals an Int, so such a
            // holder never plays or stops.
            if (adapterPosition != viewModel?.attachPlayerToViewPosition) return

            //绑定上了，尝试播放
            if (isPlay && playerUrl != null && networkSatisfy()) {
                // `?: return` reads the mutable property again before use.
                playMedia(playerUrl ?: return)
            } else {
                stopMedia()
            }
            if (ArkValue.debuggable()) KLog.debug(
                TAG,
                "changePlayerStatus isPlay = $isPlay, position = $adapterPosition, url = $playerUrl"
            )
        }

        @MainThread
        override fun notifyPlayStateChange(playerStatus: IVideoPlayerConstance.PlayerStatus?, extra: Int) {
            // Ignores player events unless this holder is the bound one.
            if (adapterPosition != viewModel?.attachPlayerToViewPosition) return

            when (playerStatus) {
                IVideoPlayerConstance.PlayerStatus.ERROR_IDLE -> {
                    //播放失败
                    playerCover.visibility = View.VISIBLE
                }
                IVideoPlayerConstance.PlayerStatus.PLAY -> {
                    //start play
                    playerCover.visibility = View.INVISIBLE
                }
                else -> {
                }

            }
        }

        open fun playMedia(videoUrl: VodDefinitionInfo) {
            // Reading `player` creates it on first use.
            val player = viewModel?.player ?: return
            player.attachToContainer(playerContainer)
            player.setDataSourceWithPosition(videoUrl, -1L)
        }

        open fun stopMedia() {
            val player = viewModel?.player ?: return
            // The cover is always shown, but release and detach are skipped while the player is
            // switching.
            playerCover.visibility = View.VISIBLE
            if (!player.isSwitching) {
                player.release()
                player.detachFromContainer()
            }
        }
    }

    interface ViewHolderCallback {
        fun getAdapterPosition(): Int

        @MainThread
        fun hitTest(event: MotionEvent): Boolean

        @MainThread
        fun changePlayerStatus(isPlay: Boolean)
    }
}
