/*
 * Binds each video moment in a paged feed to its view holder. It draws the cover and the error
 * page, then subscribes the holder to presenter streams for player position, actual player status,
 * user-expected play state, progress and visibility. These streams drive the holder's display
 * state and the play statistics. All subscriptions from one bind are gathered in one
 * CompositeDisposable stored on the holder, which is disposed on the next bind or on recycling, so
 * a reused holder stops reacting for its previous item. Taps go through a GestureDetector: a
 * single tap toggles playback and a double tap likes and animates.
 */
package com.dallevex.pitaya.videopage.widget.viewbinder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance.PlayerStatus
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import com.dallevex.pitaya.videopage.presenter.VideoPagePresenter
import com.dallevex.pitaya.videopage.repository.VideoPageTracer
import com.dallevex.pitaya.videopage.util.VideoPageStatistic
import com.dallevex.pitaya.videopage.widget.VideoPageDebugLogPanel
import com.dallevex.pitaya.videopage.widget.viewbinder.MomentVideoViewHolder.State

import me.drakeet.multitype.ItemViewBinder

/**
 * Every holder bound here shares this one presenter, so the holders coordinate only through the
 * positions it reports.
 */
class VideoItemViewBinder(val presenter: VideoPagePresenter) : ItemViewBinder<VideoPageContentInfo, MomentVideoViewHolder>() {

    companion object {
        const val TAG = "VideoItemViewBinder"
    }

    /**
     * The debug panel exists only in debuggable builds; other builds get an empty disposable, so
     * the caller can add the result unconditionally.
     */
    private fun bindDebugPanel(
        holder: MomentVideoViewHolder,
        info: VideoPageContentInfo
    ): Disposable {
        if (ArkValue.debuggable()) {
            // On the first bind the ViewStub is inflated; once inflated it is gone from the tree,
            // so later binds of the same holder fall through to finding the RecyclerView directly.
            val rv: RecyclerView? = holder.itemView.findViewById<ViewStub>(R.id.id_debug_rv_mock_vs)?.inflate()?.findViewById<RecyclerView>(R.id.id_rv_video_page_debug)
                ?: holder.itemView.findViewById<RecyclerView>(R.id.id_rv_video_page_debug)

            // The panel is tied to the adapter position as it is at bind time.
            return VideoPageDebugLogPanel(holder.adapterPosition, rv!!, presenter, info).startPrint()
        }
        return Disposables.empty()
    }

    private fun bindProgressBarChange(
        holder: MomentVideoViewHolder,
        info: VideoPageContentInfo
    ): Disposable {
        // A total of zero is treated as the end of playback: the bar resets and an end-play
        // statistic is sent.
        return presenter.subscribePlayerProgressChange(holder.adapterPosition) { progress, total ->
            VideoPageTracer.updateProgress(total, progress)
            if (total == 0L) {
                KLog.info(TAG, "progressChange total = $total")
                holder.videoSeekBar.progress = 0
                VideoPageStatistic.endPlay(
                    info.momId,
                    info.uid,
                    info.skillId,
                    presenter.src
                )
            } else {
                // Progress moves only while the holder shows video, as a percentage: progress
                // 30000 of total 120000 gives 30000 * 100 / 120000 = 25.
                if (holder.state == State.PlayingVideo) {
                    holder.videoSeekBar.progress = (progress * 100 / total).toInt()
                }
            }
        }
    }

    /**
     * Events carry a position, and only the holder at that position reacts. The pause button is
     * hidden while the user expects playback and shown once they expect it paused.
     */
    private fun bindUserExpectPlayStatusChange(
        holder: MomentVideoViewHolder,
        info: VideoPageContentInfo
    ): Disposable {
        return presenter.subscribeUserExpectPlayerStatusChangeListener { playing, position ->
            if (holder.adapterPosition == position) {
                KLog.info(
                    TAG, "userExpectPlayerStatusChange " +
                            "playing = $playing, holderPos = ${holder.adapterPosition}, playerPos = ${presenter.currentPlayerPosition}"
                )
                if (playing) {
                    holder.pauseBtn.visibility = View.GONE
                    VideoPageStatistic.playVideo(info.momId, info.uid, info.skillId)
                } else {
                    holder.pauseBtn.visibility = View.VISIBLE
                    VideoPageStatistic.pauseVideo(info.momId, VideoPageTracer.getCurrentDuration())
                }
            }
        }
    }

    /**
     * The initial state is set right away from the presenter's current status, before any stream
     * fires. Holders that are not at the player position show the cover placeholder.
     */
    private fun bindViewHolderStatusChange(
        holder: MomentVideoViewHolder,
        info: VideoPageContentInfo
    ): Disposable {
        if (holder.adapterPosition == presenter.currentPlayerPosition) {
            if (!NetworkUtils.isNetworkAvailable()) {
                holder.changeState(State.PlayError)
            } else {
                // IDLE shows the placeholder, PLAY and PAUSE show video, and ERROR_IDLE shows an
                // error. Any other status, such as the buffering ones, shows the loading
                // animation.
                when (presenter.getActualPlayStatus()) {
                    PlayerStatus.IDLE -> {
                        holder.changeState(State.ImagePlaceHolder)
                    }
                    PlayerStatus.PLAY, PlayerStatus.PAUSE -> {
                        holder.changeState(State.PlayingVideo)
                    }
                    PlayerStatus.ERROR_IDLE -> {
                        holder.changeState(State.PlayError)
                    }
                    else -> {
                        holder.changeState(State.LoadingAnim)
                    }
                }
            }
        } else {
            holder.changeState(State.ImagePlaceHolder)
        }

        return CompositeDisposable().apply {
            // When the player moves, the holder at the old position sends end-play. The holder at
            // the new position starts playback. Every other holder, including the old one, falls
            // back to the placeholder.
            add(
                presenter.subscribePlayerPositionChangeListener { old, new ->
                    if (holder.adapterPosition == old) {
                        VideoPageStatistic.endPlay(
                            info.momId,
                            info.uid,
                            info.skillId,
                            presenter.src
                        )
                    }

                    if (holder.adapterPosition == new) {
                        KLog.info(TAG, "onPlayerPositionChange old = $old, new = $new")

                        // If old equals new, playback restarts in place with no slide statistic
                        // and no new trace record.
                        if (new != old) {
                            VideoPageTracer.stopPrevRecordAndStartNextRecord(info)
                            // The direction comes from the index order: moving from 3 to 4 counts
                            // as slide next, and moving from 4 to 3 counts as slide previous.
                            if (new > old) {
                                VideoPageStatistic.slideNext(info.momId, info.uid, info.skillId)
                            } else {
                                VideoPageStatistic.slidePrevious(info.momId, info.uid, info.skillId)
                            }
                        }

                        val url = info.videoUrl
                        if (url != null) {
                            val success =
                                presenter.playMedia(info, url, holder.playerContainer)

                            // If playMedia reports failure, the holder keeps the placeholder state
                            // it already had.
                            if (success) {
                                if (NetworkUtils.isNetworkAvailable()) {
                                    holder.changeState(State.LoadingAnim)
                                } else {
                                    holder.changeState(State.PlayError)
                                }
                            }
                        } else {
                            KLog.error(TAG, "play url is null!")
                            holder.changeState(State.PlayError)
                        }
                    } else {
                        holder.changeState(State.ImagePlaceHolder)
                    }
                }
            )
            // This subscription is keyed by the position at bind time. Only PLAY and ERROR_IDLE
            // change the state; other statuses leave the loading animation set by the position
            // change.
            add(
                presenter.subscribePlayerActualStatusChangeListener(holder.adapterPosition) { status, extra ->
                    KLog.info(TAG, "player actual status = $status, extra = $extra")
                    if (status == PlayerStatus.PLAY) {
                        holder.changeState(State.PlayingVideo)
                    } else if (status == PlayerStatus.ERROR_IDLE) {
                        holder.changeState(State.PlayError)
                    }
                }
            )
        }
    }

    /**
     * Only a change to invisible matters here, and only for the holder at the reported position,
     * which sends end-play.
     */
    private fun bindVisibleChange(holder: MomentVideoViewHolder, info: VideoPageContentInfo): Disposable {
        return presenter.subscribeOnVisibleChange { visible, position ->
            if (!visible) {
                if (holder.adapterPosition == position) {
                    VideoPageStatistic.endPlay(info.momId, info.uid, info.skillId, presenter.src)
                }
            }
        }
    }

    private fun onBindCoverImage(holder: MomentVideoViewHolder, item: VideoPageContentInfo) {
        val passMomentId = presenter.outSidePassMomentId
        val passImageUrl = presenter.placeHolderImageUrl
        // Load the cover unless a placeholder image was passed in for this moment
        if (passMomentId != item.momId || passImageUrl.isBlank()) {
            ImageLoader.getInstance().displayImage(item.coverUrl, holder.coverImage)
        }
    }

    /**
     * Reload stops the current media and resets the bar, then plays this item into this holder's
     * container. It needs both a URL and a network connection; otherwise it shows the error state
     * again.
     */
    private fun onBindErrorPage(holder: MomentVideoViewHolder, item: VideoPageContentInfo) {
        holder.errorPage.setBackgroundColor(Color.TRANSPARENT)
        holder.errorPage.findViewById<TextView>(R.id.id_video_item_tv_reload)!!.setOnClickListener {
            presenter.stopMedia()
            holder.videoSeekBar.progress = 0

            val videoUrl = item.videoUrl
            val isNetworkAvailable = NetworkUtils.isNetworkAvailable()
            if (videoUrl != null && isNetworkAvailable) {
                val success = presenter.playMedia(item, videoUrl, holder.playerContainer)
                // On a failed playMedia the state is left as it was.
                if (success) {
                    holder.changeState(State.LoadingAnim)
                }
            } else {
                KLog.error(TAG, "play url is null network is Available:%s", isNetworkAvailable)
                holder.changeState(State.PlayError)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MomentVideoViewHolder, item: VideoPageContentInfo) {
        KLog.info(TAG, "onBindViewHolder $item, holderPos = ${holder.adapterPosition}, playerPosition = ${presenter.currentPlayerPosition}")

        // The previous bind's subscriptions are disposed before the new set is stored, so a reused
        // holder never carries two sets of listeners.
        val disposable = CompositeDisposable()
        holder.objectMayLeak?.dispose()
        holder.objectMayLeak = disposable

        holder.itemView.apply {
            // Views shared with other item types are bound with the holder's current adapter
            // position.
            item.bindCommonView(this, holder.adapterPosition, presenter)
        }
        onBindCoverImage(holder, item)
        onBindErrorPage(holder, item)

        disposable.apply {
            // The status binding runs first, so the holder has its initial state before the other
            // listeners attach.
            add(bindViewHolderStatusChange(holder, item))  //视频状态
            add(bindUserExpectPlayStatusChange(holder, item))
            add(bindProgressBarChange(holder, item)) //进度条
            add(bindVisibleChange(holder, item))     //可见状态
            add(bindDebugPanel(holder, item))   //debug页面
        }


        // A new detector and touch listener are made on each bind, replacing those set on the
        // holder's last bind.
        val gestureDetector = GestureDetector(holder.itemView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                if (holder.state == State.PlayingVideo) {
                    KLog.info(TAG, "togglePlayState playing = ${presenter.userExpectPlaying}, " +
                            "actualStatus = ${presenter.getActualPlayStatus()} " +
                            "holderPos = ${holder.adapterPosition}, playerPos = ${presenter.currentPlayerPosition}")

                    // Toggling is allowed only in these four statuses; in idle, error or other
                    // states a tap does nothing. The presenter's current user expectation is
                    // passed to togglePlayState.
                    if (presenter.getActualPlayStatus() == PlayerStatus.PLAY ||
                        //暂停的时候需要切换状态去播放
                        presenter.getActualPlayStatus() == PlayerStatus.BUFFERING_PLAY ||
                        presenter.getActualPlayStatus() == PlayerStatus.BUFFERING_PAUSE ||
                        presenter.getActualPlayStatus() == PlayerStatus.PAUSE
                    ) {
                        presenter.togglePlayState(presenter.userExpectPlaying)
                    }
                }

                // A tap is always reported as handled, even when it did not toggle.
                return true
            }


            // Returning true from the down event is needed; without it the touch listener declines
            // the gesture and later taps and double taps never reach the detector.
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent?): Boolean {
                if (e == null) return false

                val likeButton = holder.itemView.findViewById<ThumbUpButton>(R.id.id_btn_like_video_item)
                // A double tap only likes and never unlikes; an item already liked keeps its like.
                // The animation still plays at the tap point either way.
                if (!likeButton.isSelected) {
                    likeButton.onClick(likeButton)
                }

                val atmosphereView = holder.itemView.findViewById<LikeAtmosphereView>(R.id.id_like_atmosphere_view_video_item)
                return atmosphereView.createAnimationToView(e.x, e.y)
            }
        })

        holder.itemView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        // The seek bar takes every touch and ignores it, so the user cannot drag it; only code
        // sets its progress.
        holder.videoSeekBar.setOnTouchListener { _, _ -> true }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MomentVideoViewHolder {
        // The root is not attached here, because RecyclerView attaches the item view itself.
        return MomentVideoViewHolder(inflater.inflate(R.layout.view_item_video_page, parent, false))
    }

    override fun onViewRecycled(holder: MomentVideoViewHolder) {
        super.onViewRecycled(holder)
        KLog.info(TAG, "onViewRecycled ${holder.adapterPosition}")
        // Subscriptions end as the view is recycled. The reference is kept, and the next bind
        // disposes it again, which has no further effect.
        holder.objectMayLeak?.dispose()
    }

}
