/*
 * Restarts or exits the app: restart schedules the launcher intent one second ahead with
 * AlarmManager, then leaveApp clears the foreground flag on the main thread, finishes every
 * activity in gStack and starts a task-clearing activity.
 */
package com.duowan.system

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.utils.SystemInfoUtils
import com.dallevex.mtp.utils.Config
import java.util.concurrent.TimeUnit

fun clearTask(context: Context) {
    val intent = Intent()
    intent.setClassName(context, "com.dallevex.pitaya.util.ClearTasktivity")
    // NEW_TASK is required here because leaveApp passes the application context, not an activity.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
}

fun leaveApp() {
    BaseApp.runOnMainThread(Runnable {
        Config.getInstance(BaseApp.gContext).setBoolean("foreGround", false)
        BaseApp.gStack.finishAll()

        clearTask(BaseApp.gContext)

    })

}

fun restart() {

    val context = BaseApp.gContext
    // Throws if the package has no launch intent.
    val mainIntent: Intent = SystemInfoUtils.getLaunchIntentForPackage(context.packageManager, context.packageName)!!
    mainIntent.action = Intent.ACTION_MAIN
    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
    val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // The alarm is queued before leaveApp runs, so the relaunch is already pending when the task
    // is cleared.
    am[AlarmManager.RTC, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(1)] =
            PendingIntent.getActivity(
                    context,
                    0,
                    mainIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

    leaveApp()
}
