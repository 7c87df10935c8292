/*
 * Drives the pause/play button on the game media view, which is visible only in landscape. The
 * button's selected flag mirrors the player's pause state, and a click toggles playback unless a
 * room interceptor consumes it. Pausing captures a frame, which is shown as an overlay in the
 * player area until this presenter resumes playback. Callbacks that may arrive off the main thread
 * are posted through mainThread. onDestroy disposes any posts still pending and unregisters the
 * pause listener.
 */
package com.duowan.pitaya.game.media.interact.pause

import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.floatingvideo.widget.PauseFrameView
import com.duowan.kiwi.game.pitaya.R
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.live.listener.ICaptureFrameListener
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout
import com.duowan.pitaya.game.media.DefaultGameMediaModel
import com.duowan.pitaya.game.room.GameRoom
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import io.reactivex.android.schedulers.AndroidSchedulers

internal class GameMediaPausePresenter(
        private val room: GameRoom,
        private val binding: PitayaFragmentGameMediaBinding
) : DefaultLifecycleObserver {

    /**
     * Holds the main-thread posts so that onDestroy can cancel any that have not yet run.
     */
    private val disposables = CompositeDisposable()

    // The view is kept on the presenter, so the resume branch removes the view added by an
    // earlier pause.
    private var screenShotView: PauseFrameView? = null

    /**
     * Player callbacks set selected to true on pause and false on resume. The click handler reads
     * selected as "pending to play".
     */
    private val onVideoPauseListener = object : IPauseResumeListener {
        override fun onPaused(playerId: Long) {
            KLog.info(TAG, "onPaused playerId = $playerId")
            mainThread {
                binding.gameMediaPause.isSelected = true
            }
        }

        override fun onResume(playerId: Long) {
            KLog.info(TAG, "onResume playerId = $playerId")
            mainThread {
                binding.gameMediaPause.isSelected = false
            }
        }
    }

    /**
     * scheduleDirect returns a Disposable, which is kept so that a post still queued at
     * destruction never touches the binding.
     */
    private fun mainThread(action: Runnable) {
        disposables.add(AndroidSchedulers.mainThread().scheduleDirect(action))
    }

    private fun pauseOrPlayMedia(pendingToPlay: Boolean) {
        KLog.info(TAG, "pauseOrPlayMedia pendingToPlay = $pendingToPlay")
        val parent = binding.gameMediaPlayerArea
        // When the room is not live, a click only shows a toast, and playback and the overlay stay
        // unchanged.
        if (!ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isBeginLiving) {
            ToastUtil.showToastResId(R.string.pitaya_video_clip_at_playing)
        } else {
            if (pendingToPlay) {
                ServiceCenter2.getService(ILiveComponent::class.java).liveController.resumeMedia()
                // The overlay is removed after resuming. It is null if no capture has finished
                // since the last pause.
                screenShotView?.run {
                    parent.removeView(this)
                }
                screenShotView = null
            } else {
                // Pausing is only attempted while media is playing. Otherwise the
                // player_disable_pause toast is shown.
                if (ServiceCenter2.getService(ILiveComponent::class.java).liveController.isPlaying) {
                    ServiceCenter2.getService(ILiveComponent::class.java).liveController.pauseMedia(object : ICaptureFrameListener {
                        @WorkerThread
                        override fun onCaptureFrame(success: Boolean, frame: Bitmap?) {
                            // The capture arrives on a worker thread, so the view is added on the
                            // main thread. The success flag is ignored, and a null frame is passed
                            // to the overlay as is.
                            mainThread {
                                screenShotView = addScreenShot(parent, frame)
                            }
                        }
                    })
                } else {
                    ToastUtil.showToastResId(R.string.player_disable_pause)
                }
            }
        }
    }

    @MainThread
    private fun addScreenShot(layout: AutoAdjustFrameLayout, bitmap: Bitmap?): PauseFrameView {
        val view = PauseFrameView(binding.root.context)
        view.setBitmap(bitmap)
        // -1 equals MATCH_PARENT for both width and height, so the overlay fills the player area.
        layout.addView(view, -1, -1)
        return view
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Landscape makes the button VISIBLE and any other orientation makes it GONE. The
        // subscription ends at ON_DESTROY of the owner.
        LifecycleConvert.bindLifecycle(room.base.onOrientationChanged(), owner, Lifecycle.Event.ON_DESTROY).subscribe {
            binding.gameMediaPause.run {
                so(it == Configuration.ORIENTATION_LANDSCAPE) { visibility = View.VISIBLE } ?: run { visibility = View.GONE }
            }
        }
        // Applies the same landscape rule to the orientation at creation time.
        binding.gameMediaPause.run {
            so(room.base.orientation == Configuration.ORIENTATION_LANDSCAPE) { visibility = View.VISIBLE } ?: run { visibility = View.GONE }
        }
        ServiceCenter2.getService(IHYPlayerComponent::class.java).livePlayer.registerPauseResumeListener(onVideoPauseListener)

        // Starts the button selected if media is already paused, so the first click resumes it.
        binding.gameMediaPause.isSelected = ServiceCenter2.getService(ILiveComponent::class.java).liveController.hasPauseMedia()
        binding.gameMediaPause.onSingleClick { view ->
            val pendingToPlay = binding.gameMediaPause.isSelected
            // Any interceptor may consume the click before playback is toggled
            if (!(room.media as DefaultGameMediaModel).mediaPauseOrPlayInterceptors.any {
                        // any stops at the first interceptor that returns true, and then
                        // pauseOrPlayMedia is skipped.
                        it.intercept(view.context, room, pendingToPlay)
                    }) {
                pauseOrPlayMedia(pendingToPlay)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.dispose()
        ServiceCenter2.getService(IHYPlayerComponent::class.java).livePlayer.unregisterPauseResumeListener(onVideoPauseListener)
    }

    companion object {
        private const val TAG = "GameMediaPausePresenter"
    }

}
