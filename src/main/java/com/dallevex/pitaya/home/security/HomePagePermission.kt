/*
 * Asks for the phone-state runtime permission at most once per install, on Android 6.0 and later.
 * A request count is kept in Config and checked against a limit. The permission check comes from
 * PermissionUtils.g. Permissions are requested one at a time. Each result, granted or denied, is
 * passed to the activity's onRequestPermissionsResult with one request code, and done runs after
 * the last one. When no request is made, done runs at once.
 */
package com.dallevex.pitaya.home.security

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.PermissionUtils
import com.dallevex.mtp.utils.Config
import ryxq.PermissionRequester
import ryxq.PermissionTracker

/**
 * 首页的权限管理
 *
 * 请求一次重要权限（读取手机状态权限）
 *
 * 首次请求后，不再主动触发权限请求
 */
class HomePagePermission {

    companion object {
        const val PERMISSION_REQUEST_CNT = "permission_request_cnt"
        /**
         * A limit of 1 means the request can only start while the stored count is still 0.
         */
        const val PERMISSION_REQUEST_MAX_LIMIT = 1
        /**
         * Every result is sent to the activity with this request code, so its handler can pick
         * these results out.
         */
        const val RC_REQUIRED_PERMISSIONS = 178
        /**
         * Permissions are requested in the order of this array.
         */
        @JvmField
        val IMPORTANT_PERMISSIONS = arrayOf(
            Manifest.permission.READ_PHONE_STATE
        )
    }

    private fun getPermissionRequestCnt(): Int {
        // Returns 0 when no count has been saved yet.
        return Config.getInstance(ArkValue.gContext).getInt(PERMISSION_REQUEST_CNT, 0)
    }

    private fun incPermissionRequestCnt() {
        // The count is read on the caller's thread and the value plus one is written on a
        // background thread, so a count of 0 is stored as 1.
        val cnt = getPermissionRequestCnt()
        ThreadUtils.runAsync {
            Config.getInstance(ArkValue.gContext).setIntSync(PERMISSION_REQUEST_CNT, cnt + 1)
        }
    }

    /**
     * 逐条申请重要权限，保证每条权限都进行回调后才能够继续后面的操作
     *
     * @param activity
     * @param idx 当前需要申请的重要权限下标
     * @param done 权限申请结束后的回调
     */
    private fun onReqNextPermission(activity: Activity, idx: Int, done: () -> Unit) {
        // This is the end of the recursion: once the index is past the last permission, done runs
        // and no further request is made.
        if (idx < 0 || idx >= IMPORTANT_PERMISSIONS.size) {
            done()
            return
        }
        val permission = IMPORTANT_PERMISSIONS[idx]
        PermissionTracker.logRequest(activity, permission)
        PermissionRequester.with(activity)
            .runtime().request(permission)
            .onGranted {
                PermissionTracker.logResult(activity, permission)
                // 通过回调统一处理结果
                activity.onRequestPermissionsResult(
                    RC_REQUIRED_PERMISSIONS,
                    arrayOf(permission),
                    IntArray(1) { PackageManager.PERMISSION_GRANTED }
                )
                // The next request starts only inside this callback, so each permission's result
                // arrives before the next request begins.
                onReqNextPermission(activity, idx + 1, done)
            }.onDenied {
                PermissionTracker.logResult(activity, permission)
                // 通过回调统一处理结果
                activity.onRequestPermissionsResult(
                    RC_REQUIRED_PERMISSIONS,
                    arrayOf(permission),
                    IntArray(1) { PackageManager.PERMISSION_DENIED }
                )
                onReqNextPermission(activity, idx + 1, done)
            }.start()
    }


    /**
     * 检查并申请用户确认重要权限
     * 在权限没有并且没有达到申请上限时，触发权限申请
     *
     * @return 是否需要请求权限
     */
    fun requireImportantPermissionsIfNeed(activity: Activity,
        done: () -> Unit): Boolean {
        // Below Android 6.0 no runtime request is made, so done runs at once and false is
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0 + 才需要动态权限
            done()
            return false
        }
        val cnt = getPermissionRequestCnt()
        KLog.info(this, "requireImportantPermissionsIfNeed, permissionRequestCnt = %s, limit: %s",
            cnt,
            PERMISSION_REQUEST_MAX_LIMIT)
        if (cnt < PERMISSION_REQUEST_MAX_LIMIT) {
            if (!PermissionUtils.g(BaseApp.gContext)) {
                // The count goes up before the request starts, so a request the user dismisses
                // still counts toward the limit.
                incPermissionRequestCnt()
                onReqNextPermission(activity, 0, done)
                return true
            }
        }
        done()
        return false
    }
}
