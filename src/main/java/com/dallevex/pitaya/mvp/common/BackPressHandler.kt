/*
 * Handles double back press to exit. The first press shows a hint and records the time. A second
 * press within one second starts the home activity by class name with an exit extra and finishes
 * the current activity. The receiving activity can pass its new intent to the companion
 * onNewIntent, which finishes it when the extra is true.
 */
package com.dallevex.pitaya.mvp.common

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.SystemClock

import androidx.fragment.app.FragmentActivity

import com.duowan.biz.util.ToastUtil

open class BackPressHandler @JvmOverloads constructor(
        private val context: FragmentActivity
        , private val homeActivityName: String = "com.dallevex.pitaya.home.PitayaHomePage"
        , private val backPressHint: () -> Unit = { ToastUtil.showToast("再按一次退出程序") }
) {

    private var lastPressTime: Long = 0

    // It always returns true, so every back press is consumed. With a press at 5000 ms, a next
    // press at 5800 exits, while one at 6200 shows the hint again and restarts the timer.
    open fun onBackPress(): Boolean {
        // elapsedRealtime keeps counting even if the user changes the wall clock.
        val now = SystemClock.elapsedRealtime()
        if (now - lastPressTime < PRESS_INTERVAL) {
            finishApp()
        } else {
            lastPressTime = now
            backPressHint()
        }
        return true
    }

    open fun finishApp() {
        val newIntent = Intent().setComponent(ComponentName(context, homeActivityName)).putExtra(EXIT_FLAG, true)
        context.startActivity(newIntent)
        context.finish()
    }

    companion object {
        private const val PRESS_INTERVAL = 1000L
        private const val EXIT_FLAG = "exit"

        fun onNewIntent(intent: Intent?, activity: Activity): Boolean {
            if (intent == null) {
                return false
            }

            // A null intent or a missing extra leaves the activity running and returns false.
            return if (intent.getBooleanExtra(EXIT_FLAG, false)) {
                //希望退出app事件
                activity.finish()
                true
            } else {
                false
            }

        }
    }
}
