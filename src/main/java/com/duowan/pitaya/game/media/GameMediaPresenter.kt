/*
 * Wires up the media area of a game room when its lifecycle owner is created. It queues the media
 * preparation and interaction-visibility tasks on the room's task manager and attaches the child
 * presenters and checkers as lifecycle observers. It binds the live description and room id into
 * two text views and keeps the fullscreen and landscape-back buttons matched to orientation.
 * Touches on the separator view go to one GestureDispatcher, whose listener list follows the add
 * and remove requests from the room's media model. On destroy only the two live-info bindings are
 * released; the orientation subscription ends on its own at ON_DESTROY.
 */
package com.duowan.pitaya.game.media

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.pitaya.game.media.interact.MediaInteractVisibleTask
import com.duowan.pitaya.game.media.interact.bitrate.GameBitratePresenter
import com.duowan.pitaya.game.media.interact.decoration.GameWaterMarkPresenter
import com.duowan.pitaya.game.media.interact.pause.GameMediaPausePresenter
import com.duowan.pitaya.game.media.interact.refresh.GameMediaRefreshPresenter
import com.duowan.pitaya.game.media.interact.touch.DoubleTapRotation
import com.duowan.pitaya.game.media.interact.touch.GestureDispatcher
import com.duowan.pitaya.game.media.interact.touch.ScrollBrightnessVolume
import com.duowan.pitaya.game.media.intercept.DefaultLiveInfoChecker
import com.duowan.pitaya.game.media.intercept.MediaCopyrightChecker
import com.duowan.pitaya.game.media.livestatus.GameLiveStatusPresenter
import com.duowan.pitaya.game.media.player.PrepareMediaTask
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pitaya.game.statistic.GameRoomStatistic
import com.dallevex.pitaya.mvp.rx.LifecycleConvert

@Suppress("AvoidJavaCollection")
@SuppressLint("AvoidJavaCollection")
class GameMediaPresenter(
    private val activity: Activity,
    private val fm: FragmentManager,
    private val room: GameRoom,
    private val mediaBinding: PitayaFragmentGameMediaBinding
) : DefaultLifecycleObserver {

    /**
     * Observers added here are brought up to the owner's current state by androidx Lifecycle, so
     * each child presenter still receives its own onCreate.
     */
    override fun onCreate(owner: LifecycleOwner) {
        room.taskManager.create(PrepareMediaTask(fm, room, mediaBinding))
        room.taskManager.create(MediaInteractVisibleTask(activity, owner, room, mediaBinding), "InflateChatView")
        owner.lifecycle.addObserver(GameLiveStatusPresenter(room, mediaBinding, activity))
        owner.lifecycle.addObserver(GameMediaRefreshPresenter(room, mediaBinding))
        owner.lifecycle.addObserver(GameMediaPausePresenter(room, mediaBinding))

        owner.lifecycle.addObserver(GameBitratePresenter(room, mediaBinding))
        owner.lifecycle.addObserver(GameWaterMarkPresenter(mediaBinding))

        owner.lifecycle.addObserver(MediaCopyrightChecker(room))

        owner.lifecycle.addObserver(DefaultLiveInfoChecker(room))

        ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.bindingLiveDesc(this, object : ViewBinder<GameMediaPresenter, String>() {
            override fun bindView(view: GameMediaPresenter?, vo: String?): Boolean {
                // A null description is passed straight to the TextView, which shows it as empty
                // text.
                mediaBinding.firstText.text = vo
                return false
            }
        })
        ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.bindingRoomId(this, object : ViewBinder<GameMediaPresenter, Long>() {
            @SuppressLint("DefaultLocale")
            override fun bindView(view: GameMediaPresenter?, roomId: Long): Boolean {
                // The room id is shown in plain decimal, e.g. 12345 becomes "12345".
                mediaBinding.fifthText.text = "$roomId"
                return false
            }
        })


        // Initial state only: the back button is visible in landscape and hidden otherwise; later
        // changes come from the orientation subscription below.
        room.base.orientation.equals(Configuration.ORIENTATION_LANDSCAPE) so {
            mediaBinding.gameBackLanscape.apply { visibility = View.VISIBLE }
        } ?: run {
            mediaBinding.gameBackLanscape.visibility = View.GONE
        }
        mediaBinding.gameBackLanscape.onSingleClick {
            room.base.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }

        // The fullscreen button is the mirror case, visible only in portrait at creation time.
        room.base.orientation.equals(Configuration.ORIENTATION_PORTRAIT) so {
            mediaBinding.gameMediaFullscreen.apply { visibility = View.VISIBLE }
        } ?: run {
            mediaBinding.gameMediaFullscreen.visibility = View.GONE
        }
        mediaBinding.gameMediaFullscreen.onSingleClick {
            room.base.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            GameRoomStatistic.clickFullscreen()
        }

        // Bound to ON_DESTROY, so the subscription ends with the owner without manual disposal.
        // Each emission sets both buttons: PORTRAIT shows fullscreen and hides back, LANDSCAPE
        // does the reverse, and any other value hides both.
        LifecycleConvert.bindLifecycle(room.base.onOrientationChanged(), owner, Lifecycle.Event.ON_DESTROY).subscribe { it ->
            (it == Configuration.ORIENTATION_PORTRAIT) so {
                mediaBinding.gameMediaFullscreen.apply { visibility = View.VISIBLE }
            } ?: run {
                mediaBinding.gameMediaFullscreen.visibility = View.GONE
            }

            (it == Configuration.ORIENTATION_LANDSCAPE) so {
                mediaBinding.gameBackLanscape.apply { visibility = View.VISIBLE }
            } ?: run {
                mediaBinding.gameBackLanscape.visibility = View.GONE
            }
        }
        /**
         * 手势
         */
        val dispatcher = GestureDispatcher()
        // Every touch on the separator view is forwarded, and the dispatcher's return value
        // decides whether the event is consumed.
        mediaBinding.separatorView.setOnTouchListener { v, event -> dispatcher.onTouch(v, event) }
        (room.media as DefaultGameMediaModel).touchListenerRequests.subscribe {
            if (it.add) {
                dispatcher.listeners.addIfAbsent(it.listener)
            } else {
                dispatcher.listeners.remove(it.listener)
            }
        }
        room.media.touch.addOnGestureListener(DoubleTapRotation(room))
        room.media.touch.addOnGestureListener(ScrollBrightnessVolume(activity, mediaBinding.gameMediaPlayerArea))
    }

    /**
     * Only the live-info bindings made in onCreate are undone here; the child observers get their
     * own onDestroy from the lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.unbindingLiveDesc(this)
        ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.unbindingRoomId(this)
    }
}
