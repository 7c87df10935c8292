/*
 * Declares the contract for running a callback with the outcome of a permission check.
 */
package com.guoxiaoxing.phoenix.picker.permission

/**
 * a permission invoker!
 * */
interface PermissionInvoker {

    fun doWithPermission(permissions: Array<String>, callback: (List<Permission>) -> Unit)
}
