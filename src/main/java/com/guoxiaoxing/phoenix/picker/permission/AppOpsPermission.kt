/*
 * Answers permission requests by asking AppOpsManager about each op string and reporting the
 * results synchronously through the callback, without prompting the user.
 */
package com.guoxiaoxing.phoenix.picker.permission

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog

class AppOpsPermission : PermissionInvoker {

    private val mPackageName: String = BaseApp.gContext.applicationContext.packageName
    private var mAppOpsManager: AppOpsManager? = null

    /**
     * Fetches the system service once and caches it in mAppOpsManager.
     */
    private val appOpsManager: AppOpsManager?
        get() {
            if (mAppOpsManager == null) {
                mAppOpsManager = BaseApp.gContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            }
            return mAppOpsManager
        }

    /**
     * The callback runs on the caller's thread with one entry per input string, in input order; an
     * empty array yields an empty list.
     */
    override fun doWithPermission(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
        val list: MutableList<Permission> = ArrayList(permissions.size)
        for (permission in permissions) {
            list.add(Permission(opStr = permission, granted = isAllowed(permission), showRational = false))
        }
        callback.invoke(list)
    }

    /**
     * Only MODE_ALLOWED counts as granted; other modes and any exception give false, while a null
     * manager gives true.
     */
    private fun isAllowed(opStr: String): Boolean {
        if (mAppOpsManager == null) {
            mAppOpsManager = appOpsManager
        }
        if (mAppOpsManager == null) {
            return true
        }
        return try {
            val result = mAppOpsManager!!.checkOpNoThrow(opStr,
                Binder.getCallingUid(), mPackageName)
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "checkPermission:%s, result=%d", opStr, result)
            }
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            KLog.error(TAG, "invoke error: $e")
            false
        }
    }

    companion object {
        const val TAG = "AppOpsPermission"
    }


}
