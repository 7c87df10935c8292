/*
 * Decides whether FLAG_SECURE, which blocks screen capture of a window, should be on, either by
 * returning an adjusted flags value or by setting it directly on an activity's window. Both entry
 * points apply the same rules: non-privacy content is never secure, OPEN is always secure and
 * CLOSE never is. CLOSE_SHOT is secure when check returns true, and CLOSE_RECORD is secure when
 * check returns false. check normally just returns isScreenRecording, except on an initial call on
 * HarmonyOS without storage read permission while not recording.
 */
package com.duowan.kiwi.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.core.content.PermissionChecker
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import app.core.DeviceHelper

object WindowContentSecure {
    const val TAG = "WindowContentSecure"
    const val FORBID_STATUS_OPEN = 0
    const val FORBID_STATUS_CLOSE = 2
    const val FORBID_STATUS_CLOSE_SHOT = 3
    const val FORBID_STATUS_CLOSE_RECORD = 4

    /**
     * Only the FLAG_SECURE bit is changed; e.g. flags 0 with privacy content and status OPEN
     * returns FLAG_SECURE, and any other bits pass through unchanged.
     */
    fun getWindowContentSecure(
        flags: Int,
        isInit: Boolean,
        isPrivacyContent: Boolean,
        forbidStatus: Int,
        isScreenRecording: Boolean
    ): Int {
        KLog.info(
            TAG,
            "getWindowContentSecure forbidRecordStatus=%s, isPrivacyContent=%s, isScreenRecording=%s",
            forbidStatus, isPrivacyContent, isScreenRecording
        )
        if (!isPrivacyContent) {
            return getSecureFlag(flags, false)
        }
        // Unknown statuses such as 1 match no branch and fall through to clearing the flag below.
        when (forbidStatus) {
            WindowContentSecure.FORBID_STATUS_OPEN -> return getSecureFlag(flags, true)
            WindowContentSecure.FORBID_STATUS_CLOSE -> return getSecureFlag(flags, false)
            WindowContentSecure.FORBID_STATUS_CLOSE_SHOT -> return getSecureFlag(
                flags,
                check(isInit, forbidStatus, isScreenRecording)
            )
            // The result is inverted, so CLOSE_RECORD secures the window when check is false, e.g.
            // while not recording in the normal case.
            WindowContentSecure.FORBID_STATUS_CLOSE_RECORD -> return getSecureFlag(
                flags,
                !check(
                    isInit,
                    forbidStatus,
                    isScreenRecording
                )
            )
        }
        return getSecureFlag(flags, false)
    }

    fun setWindowContentSecure(
        activity: Activity,
        isInit: Boolean,
        isPrivacyContent: Boolean,
        forbidStatus: Int,
        isScreenRecording: Boolean,
    ) {
        KLog.info(
                TAG,
                "setWindowContentSecure isInit=" + isInit
                        + ", forbidRecordStatus=" + forbidStatus
                        + ", isPrivacyContent=" + isPrivacyContent
                        + ", isScreenRecording=" + isScreenRecording
        )
        if (!isPrivacyContent) {
            setSecureFlag(activity, false)
            return
        }
        when (forbidStatus) {
            WindowContentSecure.FORBID_STATUS_OPEN -> setSecureFlag(activity, true)
            WindowContentSecure.FORBID_STATUS_CLOSE -> setSecureFlag(activity, false)
            WindowContentSecure.FORBID_STATUS_CLOSE_SHOT -> setSecureFlag(
                activity,
                check(isInit, forbidStatus, isScreenRecording)
            )
            WindowContentSecure.FORBID_STATUS_CLOSE_RECORD -> setSecureFlag(
                activity,
                !check(
                    isInit,
                    forbidStatus,
                    isScreenRecording
                )
            )
            else -> setSecureFlag(activity, false)
        }
    }


    /**
     * Example: isInit true, HarmonyOS, READ_EXTERNAL_STORAGE not granted and not recording gives
     * true for CLOSE_SHOT and false for CLOSE_RECORD, so both statuses end up secure; every other
     * combination returns isScreenRecording.
     */
    private fun check(
            isInit: Boolean,
            forbidStatus: Int,
            isScreenRecording: Boolean
    ): Boolean {
        if (isInit && DeviceHelper.isHarmonyOs()
            && PermissionChecker.checkSelfPermission(
                BaseApp.gContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            && !isScreenRecording
        ) {
            KLog.info(TAG, "check permission is not granted")
            if (forbidStatus == WindowContentSecure.FORBID_STATUS_CLOSE_SHOT) {
                return true
            }
            if (forbidStatus == WindowContentSecure.FORBID_STATUS_CLOSE_RECORD) {
                return false
            }
        }
        // Other statuses that enter the branch above also reach here and get false, since
        // isScreenRecording is false there.
        return isScreenRecording
    }

    private fun getSecureFlag(
        flags: Int,
        isSecure: Boolean
    ): Int {
        KLog.info(TAG, "getSecureFlag: $isSecure")
        return if (isSecure) flags or WindowManager.LayoutParams.FLAG_SECURE else flags and WindowManager.LayoutParams.FLAG_SECURE.inv()
    }

    private fun setSecureFlag(activity: Activity, isSecure: Boolean) {
        KLog.info(TAG, "toggleSecureFlag: $isSecure")
        // A null window makes this a no-op.
        activity.window?.run {
            if (isSecure) {
                addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

}
