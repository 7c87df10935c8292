/*
 * Answers questions about the running process: its name, whether it is the main process, and
 * whether this app's task is in front. Each lookup goes through ActivityManager via
 * SystemInfoUtils. On lookup errors or missing data, the name lookup returns an empty string and
 * the foreground check returns false.
 */
package com.duowan.monitor.utility

import android.app.ActivityManager
import android.content.Context
import com.duowan.kiwi.utils.SystemInfoUtils
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.utils.Utils

/**
 * 当前进程工具类
 */
object ProcessUtils {

    @JvmStatic
    fun getCurrentProcessName(context: Context): String {
        val pid = android.os.Process.myPid()
        var processName = ""
        try {
            // Only looks up processes when getSystemService returns a non-null activity
            // service. Otherwise the result stays empty.
            context.getSystemService(Context.ACTIVITY_SERVICE)?.let {
                val manager: ActivityManager =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Matches by the current pid; if several entries matched, the last one would win.
                SystemInfoUtils.getRunningAppProcesses(manager)?.forEach {
                    if (it.pid == pid) {
                        processName = it.processName
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            MTPApi.LOGGER.error("ProcessUtils", e.message)
        }
        return processName
    }

    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        // On Android the default process name equals the package name, so a process with a custom
        // name returns false here.
        return context.packageName == Utils.getProcessName(context)
    }

    fun isCurAppTop(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val packageName = context.packageName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for at most one task, the most recent.
        val info = SystemInfoUtils.getRunningTasks(am, 1)
        if (info != null && info.isNotEmpty()) {
            val topActivityPackageName = info[0].topActivity?.packageName
            val basePackageName = info[0].baseActivity?.packageName
            // Both the top and the base activity must belong to this package, so an activity of
            // another app on top gives false.
            return (topActivityPackageName == packageName && basePackageName == packageName)
        }
        return false
    }
}
