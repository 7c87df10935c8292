package com.guoxiaoxing.phoenix.picker.permission

import android.app.Activity
import android.os.Build
import androidx.fragment.app.FragmentActivity

object PermissionInvokerProvider {

  @JvmStatic
  fun getPermissionInvoker(activity: Activity): PermissionInvoker {
    // Returns OfficialPermission on Android 6.0 (API 23) or later when the activity is a
    // FragmentActivity, and LowVersionPermission in every other case.
    return when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity is FragmentActivity -> {
        OfficialPermission(activity)
      }
      else -> {
        LowVersionPermission()
      }
    }
  }
}
