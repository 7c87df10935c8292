/*
 * Runs Android runtime permission requests from a headless fragment and reports the result for
 * each permission through a callback. withPermission checks every permission and answers at once
 * when all are granted. Otherwise it stores the result map and the callback under a new request
 * code before asking the system. onRequestPermissionsResult looks that entry up by code, fills in
 * the granted and rationale flags, invokes the callback and removes the entry. retainInstance
 * keeps the shared map and counter alive across configuration changes while the system dialog is
 * open.
 */
package com.guoxiaoxing.phoenix.picker.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import app.core.ArrayUtils2
import app.core.MapUtils
import app.core.ListUtils

/**
 * Copies the map's values into a list; the order follows the map's iteration order, so for a
 * HashMap it need not match the order the permissions were passed in.
 */
fun <K, V> Map<K, V>.valueAsList(): List<V> {
  return values.toList()
}

/**
 * 隐藏的一个 Fragment,用于支持权限请求. 遵循官方的权限请求使用的 Support 方式来做.
 * */
class PermissionFragment : Fragment() {

  /**
   * Pending requests keyed by request code; each holds the full permission map, including already
   * granted entries, and the callback to run once results arrive.
   */
  private val mRequestInfoMap = SparseArray<Pair<Map<String, Permission>, (List<Permission>) -> Unit>>()

  private var mRequestCode = 1

  @RequiresApi(Build.VERSION_CODES.M)
  private fun requestPermissions(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
    // Stops once the counter reaches the largest Int, so it never wraps around, and never sends an
    // empty array to the system.
    if (mRequestCode >= 0x7fffffff || permissions.isEmpty()) {
      return
    }
    requestPermissions(permissions, mRequestCode)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    retainInstance = true
  }

  override fun onDetach() {
    super.onDetach()
  }

  @RequiresApi(Build.VERSION_CODES.M)
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Codes that withPermission did not create, or that were already handled, are ignored.
    val pair = mRequestInfoMap[requestCode] ?: return
    val (permissionMap, callback) = pair
    if (ArkValue.debuggable()) {
      KLog.debug(TAG, "return permissions.size=%d", permissions.size)
    }
    permissions.forEachIndexed { index, opStr ->
      val permission = MapUtils.get(permissionMap, opStr, null) ?: return@forEachIndexed
      if (ArkValue.debuggable()) {
        KLog.debug(TAG, "opStr=%s, grantResults=%d", opStr, ArrayUtils2.getInt(grantResults, index, 0))
      }
      permission.showRational = shouldShowRequestPermissionRationale(opStr)
      // A missing grantResults entry defaults to -1, which counts as not granted.
      permission.granted = ArrayUtils2.getInt(grantResults, index, -1) == PackageManager.PERMISSION_GRANTED
    }
    callback.invoke(permissionMap.valueAsList())
    mRequestInfoMap.remove(requestCode)
  }

  override fun onResume() {
    super.onResume()
  }

  /**
   * 检查权限组里的权限, 未授予的发起请求, 结果通过回调通知出来
   */
  @RequiresApi(Build.VERSION_CODES.M)
  fun withPermission(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
    val activity = activity
    if (activity == null || activity.isFinishing) {
      Log.e(TAG, "withPermission, activity is invalid")
      return
    }
    val permissionMap = HashMap<String, Permission>(permissions.size)
    val needRequest = ArrayList<String>()
    permissions.forEach {
      val selfPermission = PermissionChecker.checkSelfPermission(activity!!, it)
      if (ArkValue.debuggable()) {
        KLog.debug(TAG, "opStr=%s, selfPermission=%d", it, selfPermission)
      }
      if (selfPermission == PackageManager.PERMISSION_GRANTED) {
        permissionMap[it] = Permission(it, true)
      } else {
        ListUtils.add(needRequest, it)
        permissionMap[it] = Permission(it, false)
      }
    }
    if (needRequest.isEmpty()) {
      callback(permissionMap.valueAsList())
    } else {
      // The counter is incremented before use, so the first request code is 2.
      mRequestCode++
      mRequestInfoMap.put(mRequestCode, Pair(permissionMap, callback))
      requestPermissions(needRequest.toTypedArray(), callback)
    }
  }

  companion object {

    const val TAG = "PermissionFragment"
  }
}
