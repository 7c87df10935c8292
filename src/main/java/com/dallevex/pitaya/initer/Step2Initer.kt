/*
 * Defers a second round of startup work until the home page window focus task fires and the main
 * thread's message queue next goes idle. delayInit registers that task. initList then starts push
 * if needed, starts the security check and changes a flag through reflection. In the main process
 * only, it also queries for a hotfix patch.
 */
package com.dallevex.pitaya.initer

import android.app.Application
import android.os.Looper
import com.dallevex.component.login.module.ProcessConstant
import app.core.TinkerManager
import com.duowan.ark.util.KLog
import com.duowan.kiwi.push.message.PushHelper
import com.dallevex.mobile.security.MobileSecurity
import com.dallevex.pitaya.home.launch.HomePageWindowFocusWatcher
import com.dallevex.pitaya.launch.InitPushAction

class Step2Initer(private val mApp: Application) {

    companion object {
        const val TAG = "Step2Initer"
    }

    private fun initList() {
        KLog.info(TAG, "init")
        // Push failures are logged and swallowed so that the remaining steps still run.
        try {
            initPush()
        } catch (e: Exception) {
            KLog.error(TAG, e.message)
        }
        MobileSecurity.startSecurityCheck("pitaya.security.daemon")
        // Any Throwable here, including a missing class or field, is logged and ignored.
        try {
            val cls = Class.forName("com.umeng.commonsdk.proguard.c")
            val field = cls.getDeclaredField("g")
            field.isAccessible = true
            // Passing null as the target works only for a static field; otherwise the exception is
            // caught below.
            field[null] = false
        } catch (e: Throwable) {
            KLog.info("x", "DisableUmengGetLocation E:$e", e)
        }
        // Other processes skip the hotfix query.
        if (ProcessConstant.curIsMainProcess()) {
            TinkerManager.getInstance().startQueryHotfixPatch()
        }
    }

    private fun initPush() {
        // Keeps push from being initialized a second time when it was already started elsewhere.
        if (!PushHelper.isIsPushSdkAlreadyInit()) {
            KLog.info(TAG, "delay init push sdk excute")
            InitPushAction(mApp).run()
        } else {
            KLog.info(TAG, "push sdk is already init")
        }
    }

    fun delayInit() {
        HomePageWindowFocusWatcher.addTask {
            Looper.getMainLooper().queue.addIdleHandler {
                initList()
                // Returning false removes the idle handler after its first run, so initList runs
                // once per delayInit call.
                false
            }
        }
    }
}
