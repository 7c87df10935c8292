/*
 * Wraps an activity and forwards permission requests to the invoker PermissionInvokerProvider
 * chooses for it once, at construction.
 */
package com.guoxiaoxing.phoenix.picker.permission

import android.app.Activity

class KPermission(private val mActivity: Activity) {
    private val mPermissionInvoker: PermissionInvoker

    fun doWithPermission(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
        mPermissionInvoker.doWithPermission(permissions, callback)
    }

    init {
        mPermissionInvoker = PermissionInvokerProvider.getPermissionInvoker(mActivity)
    }
}
