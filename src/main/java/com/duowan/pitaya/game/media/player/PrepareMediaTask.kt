/*
 * Startup Task named "PrepareMedia" that adds the player fragment to the game media area and
 * attaches the player UI to it. It then keeps that area's height in step with room orientation
 * events and keeps ScreenSizeHelper in step with the area's size. On API 26 and above the task
 * finishes only once a fragment whose class name contains "PlayerFragment" has created its view.
 * On older versions it finishes straight away.
 */
package com.duowan.pitaya.game.media.player

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.ScreenSizeHelper
import app.core.ServiceCenter2
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameMediaBinding
import com.duowan.kiwi.player.ILivePlayerComponent
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig
import com.duowan.pitaya.game.room.GameRoom
import com.dallevex.liteinitial.core.Task

class PrepareMediaTask(private val fragmentManager: FragmentManager,
                       private val room: GameRoom,
                       private val binding: PitayaFragmentGameMediaBinding) : Task(Name) {
    companion object {
        const val Name = "PrepareMedia"
    }

    override fun run(name: String, callback: Task.Callback) {
        ServiceCenter2.getService(ILivePlayerComponent::class.java).livePlayerUI.addPlayerFragment(
                fragmentManager, binding.gameMediaPlayerArea.id, MediaPlayerConfig.getScreenDisplayStyle())
        ServiceCenter2.getService(ILivePlayerComponent::class.java).livePlayerUI.attachToContainer(binding.gameMediaPlayerArea)
        room.base.onOrientationChanged()
            .subscribe { orientation ->
                // Orientation value 1 enables auto-adjust and a wrap-content height
                binding.gameMediaPlayerArea.setAutoAdjust(orientation == 1)

                binding.gameMediaPlayerArea.apply {
                    val params = layoutParams as ViewGroup.LayoutParams
                    // Only orientation 1 gives WRAP_CONTENT; any other value, including null,
                    // falls through `?:` to MATCH_PARENT.
                    params.height = orientation?.takeIf { it == 1 }?.run {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } ?: run {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    layoutParams = params
                }
            }

        // Seeds the size from the current bounds, which are 0 before the view's first layout; the
        // listener below corrects them on each layout.
        ScreenSizeHelper.setScreenWidth(binding.gameMediaPlayerArea.width, binding.gameMediaPlayerArea.height)
        // Receives the new bounds, e.g. left 0, right 1080, top 0, bottom 608 gives 1080 by 608.
        val layoutChangeListener = { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            ScreenSizeHelper.setScreenWidth(right - left, bottom - top)
        }
        binding.gameMediaPlayerArea.addOnLayoutChangeListener(layoutChangeListener)

        if (Build.VERSION.SDK_INT >= 26) {
            // With `false`, only fragments directly in this manager are reported, not fragments
            // nested in their children.
            fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    // Views of any fragment without "PlayerFragment" in its class name are
                    // ignored, and waiting continues.
                    if (!f.javaClass.name.contains("PlayerFragment")) return
                    callback.onTaskFinish()
                    // Unregistering after the first match keeps onTaskFinish from being called
                    // again for later player views.
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }
            }, false)
        } else {
            callback.onTaskFinish()
        }

    }
}
