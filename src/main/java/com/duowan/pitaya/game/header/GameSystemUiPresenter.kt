/*
 * Keeps the activity's system bars in step with the room's orientation and the interact panel's
 * visibility, as a lifecycle observer. In onCreate it subscribes to two streams: orientation
 * changes and interact show-status changes. Both subscriptions end at ON_DESTROY. Each emission
 * recomputes the bar setup from its new value plus the current value of the other input, read from
 * room. It also keeps the screen on.
 */
package com.duowan.pitaya.game.header

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.pitaya.game.room.GameRoom
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import io.reactivex.android.schedulers.AndroidSchedulers

class GameSystemUiPresenter(
    private val activity: Activity,
    private val room: GameRoom
) : DefaultLifecycleObserver {

    /**
     * Chooses one of three ImmersionBar setups, each applied with init(). Example: orientation 2
     * with interact showing hides only the navigation bar, in full screen.
     */
    private fun updateWindowFlags(orientation: Int, interactShowing: Boolean) {
        // Orientation 1 ignores interactShowing: bars are visible, the status bar is transparent
        // and full screen is off.
        if (orientation == 1) {
            ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .transparentStatusBar()
                .fullScreen(false)
                .init()
            return
        }

        if (interactShowing) {
            ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentStatusBar()
                .fullScreen(true)
                .init()
        } else {
            // With the interact panel hidden, every bar is hidden and the status bar is not made
            // transparent.
            ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // This subscription is bound to the lifecycle and ends at ON_DESTROY, like the interact
        // one below.
        LifecycleConvert.bindLifecycle(room.base.onOrientationChanged(), owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { orientation ->
                updateWindowFlags(orientation, room.media.interact.isShowing)
            }

        // This stream is moved to the main-thread scheduler before it touches the window. A source
        // may emit off the main thread, as DefaultGameMediaModel's delayed dismiss does from a
        // timer.
        val interactShowStatus = room.media.interact.onInteractShowStatusChange()
            .observeOn(AndroidSchedulers.mainThread().immediate)
        LifecycleConvert.bindLifecycle(interactShowStatus, owner, Lifecycle.Event.ON_DESTROY)
            .subscribe { interactShowing ->
                updateWindowFlags(room.base.orientation, interactShowing)
            }
        // The safe call skips the flag when the activity has no window yet.
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
