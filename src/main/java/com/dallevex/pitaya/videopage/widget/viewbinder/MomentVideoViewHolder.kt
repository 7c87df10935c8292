/*
 * Holds the views of one video item in a RecyclerView list and switches them between four display
 * states: cover image, delayed loading animation, playing video and play error. changeState is the
 * only place that sets state. It ignores a call that repeats the current state. On a real change
 * it first disposes pendingChange, which holds the previous state's delayed timer or cover fade,
 * and only then adjusts visibility, alpha and seek progress. LoadingAnim, PlayingVideo and
 * PlayError each emit on VideoPageAccelerator.notifyHideFakeCoverImage, but LoadingAnim does so
 * only once its timer fires.
 */
package com.dallevex.pitaya.videopage.widget.viewbinder

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.duowan.ark.util.KLog
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.videopage.fixme.VideoPageAccelerator
import com.dallevex.pitaya.videopage.presenter.VideoPagePresenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import io.reactivex.disposables.Disposable
import io.reactivex.android.MainThreadDisposable

/**
 * Every view has a default that looks it up in itemView by id, so callers normally pass only
 * itemView; the error page is the view with id viewStub, handled as a plain View.
 */
class MomentVideoViewHolder(
    itemView: View,
    val playerContainer: ViewGroup = itemView.findViewById<FrameLayout>(R.id.view_video_container),
    val videoSeekBar: SeekBar = itemView.findViewById(R.id.view_video_seek_bar),
    val coverImage: KiwiImageView =
        itemView.findViewById(R.id.view_iv_video_cover_moment),
    val loadingView: View =
        itemView
            .findViewById<LottieAnimationView>(R.id.lottieAnimationView),
    val pauseBtn: View = itemView.findViewById<ImageView>(R.id.view_play),
    val errorPage: View = itemView.findViewById(R.id.viewStub)
) : RecyclerView.ViewHolder(itemView) {

    /**
     * state starts as null and no value equals null, so the first changeState call always applies
     * its branch.
     */
    enum class State {
        ImagePlaceHolder, // 占位图片
        LoadingAnim, // loading动画
        PlayingVideo, // 播放视频
        PlayError, // 播放错误
    }

    private fun showErrorPage() {
        errorPage.visibility = View.VISIBLE
        // The tip text depends on the network: play_video_error when a network is available,
        // low_internet when none is.
        val desId = if (NetworkUtils.isNetworkAvailable()) {
            R.string.play_video_error
        } else {
            R.string.low_internet
        }
        // Because of the ?. call, if the error page has no tv_tip view it is still shown, just
        // without new text.
        errorPage.findViewById<TextView>(R.id.tv_tip)?.setText(desId)
    }

    /**
     * Holds the current state's cancellable work, either the 2-second loading timer or the cover
     * fade, and is disposed on every real state change.
     */
    private var pendingChange: Disposable? = null
    var state: State? = null // 初始为null
        private set

    // 这里注意，因为viewHolder在滑动中是复用的，所以一定要保持状态良好
    fun changeState(state: State) {
        // A call with the current state does nothing, so calling LoadingAnim again does not
        // restart its 2-second timer.
        if (this.state != state) {
            KLog.info("VideoItemViewBinder", "($adapterPosition) changeState ${this.state} -> $state thread = ${Thread.currentThread()}")
            // Work left over from the previous state is cancelled first; otherwise a LoadingAnim
            // timer could show the loading view after PlayingVideo has hidden it.
            pendingChange?.dispose()
            this.state = state
            when (state) {
                State.ImagePlaceHolder -> {
                    loadingView.visibility = View.GONE
                    // The player is hidden by alpha, not visibility, so PlayingVideo can later
                    // fade it in from 0.
                    playerContainer.alpha = 0f
                    coverImage.alpha = 1f
                    errorPage.visibility = View.GONE
                    pauseBtn.visibility = View.GONE
                    videoSeekBar.progress = 0
                }

                State.LoadingAnim -> {
                    // The loading view appears only if the state is still LoadingAnim after 2
                    // seconds; leaving sooner disposes the timer and it never shows. Single.timer
                    // emits on the computation scheduler, hence the switch to the main thread
                    // before views are touched.
                    pendingChange = Single.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { _ ->
                            VideoPageAccelerator.notifyHideFakeCoverImage.onNext(true)
                            loadingView.visibility = View.VISIBLE
                        }
                    coverImage.alpha = 1f
                    errorPage.visibility = View.GONE
                    pauseBtn.visibility = View.GONE
                    videoSeekBar.progress = 0
                }

                State.PlayingVideo -> {
                    loadingView.visibility = View.GONE
                    errorPage.visibility = View.GONE

                    VideoPageAccelerator.notifyHideFakeCoverImage.onNext(true)

                    // The cover fades only while it is still visible, over
                    // VideoPagePresenter.coverDelayTime.
                    if (coverImage.alpha > 0f) {
                        val objectAnimator = ObjectAnimator.ofFloat(
                            coverImage,
                            View.ALPHA,
                            coverImage.alpha,
                            0f,
                        )
                        objectAnimator.duration = VideoPagePresenter.coverDelayTime
                        objectAnimator.start()
                        // Disposing calls end(), which jumps the cover to alpha 0 before the next
                        // state's own assignments run, so ImagePlaceHolder's alpha 1 is not undone
                        // by a fade that is still running. MainThreadDisposable runs onDispose on
                        // the main thread.
                        pendingChange = object : MainThreadDisposable() {
                            override fun onDispose() {
                                objectAnimator.end()
                            }
                        }
                    }
                    // The player always fades in from 0 to 1 over 150 ms, even if it was already
                    // visible; this animator is not kept in pendingChange.
                    val oa =
                        ObjectAnimator.ofFloat(
                            playerContainer,
                            View.ALPHA,
                            0f,
                            1f,
                        )
                    oa.duration = 150
                    oa.start()
                }

                State.PlayError -> {
                    // 播放失败了
                    VideoPageAccelerator.notifyHideFakeCoverImage.onNext(true)

                    loadingView.visibility = View.GONE
                    // The cover returns to full opacity, but playerContainer's alpha is not
                    // changed here.
                    coverImage.alpha = 1f
                    showErrorPage()
                    pauseBtn.visibility = View.GONE
                    videoSeekBar.progress = 0
                }
            }
        }
    }

    internal var objectMayLeak: Disposable? = null
}
