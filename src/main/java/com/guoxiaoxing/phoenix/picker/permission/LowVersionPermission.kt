/*
 * Reports every requested op as granted without checking anything, passing the list to the
 * callback synchronously in input order.
 */
package com.guoxiaoxing.phoenix.picker.permission

class LowVersionPermission : PermissionInvoker {

    override fun doWithPermission(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
        val list: MutableList<Permission> = ArrayList(permissions.size)
        for (permission in permissions) {
            list.add(Permission(opStr = permission, granted = true))
        }
        callback.invoke(list)
    }

}
