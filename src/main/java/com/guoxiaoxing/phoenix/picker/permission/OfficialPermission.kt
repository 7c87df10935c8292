/*
 * Routes permission requests through a headless PermissionFragment, which is created lazily on the
 * first request and found again by its tag afterwards.
 */
package com.guoxiaoxing.phoenix.picker.permission

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

class OfficialPermission(mActivity: FragmentActivity) : PermissionInvoker {

    private val mFragment: PermissionFragment by lazy {
        var fragment = mActivity.supportFragmentManager.findFragmentByTag("PermissionFragment")
        if (fragment == null) {
            fragment = PermissionFragment()
            mActivity.supportFragmentManager.beginTransaction().add(fragment, "PermissionFragment").commit()
            // Runs the add at once so the fragment is attached before withPermission is called on
            // it.
            mActivity.supportFragmentManager.executePendingTransactions()
        }
        // Throws ClassCastException if a different fragment type already holds this tag.
        fragment as PermissionFragment
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun doWithPermission(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
        mFragment.withPermission(permissions, callback)
    }

}
