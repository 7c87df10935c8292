/*
 * Declares what a game room exposes for its media area. The interact side can be shown, dismissed
 * and observed, can open and close a bitrate panel, and accepts interceptors for bitrate, refresh
 * and pause-or-play actions. The touch side registers raw touch listeners. Thread annotations mark
 * which members any thread may call and which need the main thread.
 */
package com.duowan.pitaya.game.media

import android.view.View
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import app.core.Disposable
import com.duowan.pitaya.game.media.interact.bitrate.BitratePanelInterceptor
import com.duowan.pitaya.game.media.interact.pause.MediaPauseOrPlayInterceptor
import com.duowan.pitaya.game.media.interact.refresh.MediaRefreshInterceptor
import io.reactivex.Observable
import io.reactivex.annotations.SchedulerSupport

interface GameMediaModel {
    val interact: MediaInteract

    val touch: MediaTouch

    interface MediaInteract {
        @get:AnyThread
        val isShowing: Boolean

        @AnyThread
        fun show()

        @AnyThread
        fun dismiss(delay: Long)

        @SchedulerSupport("none")
        fun onInteractShowStatusChange(): Observable<Boolean>

        @AnyThread
        fun showBitratePanel()

        @AnyThread
        fun hideBitratePanel()

        /**
         * Each interceptor registration returns a Disposable, and disposing it is the only
         * unregister path this interface offers for interceptors.
         */
        @MainThread
        fun onInterceptBitratePanel(@MainThread interceptor: BitratePanelInterceptor): Disposable

        @MainThread
        fun onInterceptMediaRefresh(@MainThread interceptor: MediaRefreshInterceptor): Disposable

        @MainThread
        fun onInterceptMediaPauseOrPlay(@MainThread interceptor: MediaPauseOrPlayInterceptor): Disposable
    }

    interface MediaTouch {
        @AnyThread
        fun addOnGestureListener(listener: View.OnTouchListener): Disposable

        @AnyThread
        fun removeOnGestureListener(listener: View.OnTouchListener)
    }
}
