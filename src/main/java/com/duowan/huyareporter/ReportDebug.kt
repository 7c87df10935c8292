/*
 * Drives the reporter debug UI as one state machine. start moves between Close, a floating window
 * and a full-screen fragment, and close tears both down. Every assignment to currentState is
 * pushed through a BehaviorSubject, so onCurrentState subscribers get the latest state
 * immediately. Event capture in ReportDebugModule is started on leaving Close and stopped by
 * close.
 */
package com.duowan.huyareporter

import android.app.Activity
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.huyareporter.model.ReportDebugModule
import com.duowan.huyareporter.ui.ReportDebugFragment
import com.duowan.huyareporter.ui.ReportDebugWindow
import app.core.KRouterCore
import app.core.OverlayPermissionHelper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object ReportDebug {

    enum class State {
        Close,
        OpenWindow,
        OpenFullScreen
    }

    var currentState = State.Close
        /**
         * The private setter keeps state changes inside this object and emits each one, including
         * repeats of the same value.
         */
        private set(v) {
            field = v
            stateChange.onNext(v)
        }

    /**
     * Seeded with the initial Close value. The field initializer does not run the setter, so
     * nothing is emitted before this subject exists.
     */
    private val stateChange: BehaviorSubject<State> = BehaviorSubject.createDefault(currentState)
    val onCurrentState: Observable<State> = stateChange.hide()

    private val window = ReportDebugWindow()

    fun start(pendingState: State): State {
        // Captured before the when, so the module is started only on a transition out of Close.
        val firstStart = currentState == State.Close
        when (pendingState) {
            State.OpenWindow -> {
                if (OverlayPermissionHelper.getInstance().checkPermission(BaseApp.gContext)) {
                    currentState = pendingState
                    window.show(BaseApp.gContext)
                } else {
                    val activity = BaseApp.gStack.currentActivity
                    if (activity is Activity) {
                        OverlayPermissionHelper.getInstance().requestPermission(activity, -1, false, false, null, null)
                    } else {
                        ToastUtil.showToast("Require permission！")
                    }
                }
            }
            State.OpenFullScreen -> {
                currentState = pendingState
                // The floating window is closed before navigating, so only the full-screen
                // fragment remains.
                window.close()
                KRouterCore.builderFromString("ui/singleFragmentX")
                    .withSerializable("fragment_class", ReportDebugFragment::class.java)
                    .navigate(BaseApp.gContext)
            }
            State.Close -> {
                close()
            }
        }
        if (currentState != State.Close && firstStart) {
            ReportDebugModule.start()
        }
        // Returning the resulting state lets callers see whether the request took effect.
        return currentState
    }

    fun close() {
        ReportDebugModule.stop()
        currentState = State.Close
        window.close()
    }

}
