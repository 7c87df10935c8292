/*
 * Keeps a per-package record of whether an app is downloading and publishes an
 * AppDownloadStateEvent when that state changes. Local broadcasts that carry an AppDownloadInfo
 * reach downloadStart or downloadEnd through DownloadReceiver. Those methods update the shared
 * mDownloadState map before sending the event. isDownloading only reads that map.
 */
package com.duowan.kiwi.gamecenter.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.AppDownloadInfo

import java.lang.ref.WeakReference

import app.core.AppDownloadStateEvent
import com.duowan.ark.ArkUtils

object AppDownloadManager {
    /**
     * Maps a package name to its last known state; a package with no entry reads as not
     * downloading.
     */
    private val mDownloadState = HashMap<String, Boolean>()

    fun isDownloading(packageName: String): Boolean {
        if (TextUtils.isEmpty(packageName)) return false
        return mDownloadState[packageName] ?: false
    }

    internal fun downloadStart(packageName: String) {
        if (TextUtils.isEmpty(packageName)) {
            return
        }

        // Skips repeats, so a status 1 broadcast followed by a status 2 broadcast sends only one
        // true event.
        if (mDownloadState[packageName] == true)
            return

        mDownloadState[packageName] = true
        ArkUtils.send(AppDownloadStateEvent(packageName, true))

    }

    internal fun downloadEnd(packageName: String) {
        if (TextUtils.isEmpty(packageName)) {
            return
        }

        // Only an explicit false is skipped, so an end for a package with no entry still records
        // false and sends a false event.
        if (mDownloadState[packageName] == false)
            return

        mDownloadState[packageName] = false

        ArkUtils.send(AppDownloadStateEvent(packageName, false))
    }

    /**
     * Runs on first access to the object, so the receiver is registered once and isDownloading
     * gets updates from then on.
     */
    init {
        registerDownloadReceiver()
    }

    private fun registerDownloadReceiver() {
        val filter = IntentFilter().apply {
            addAction(ACTION_DOWNLOAD_BROAD_CAST)
        }

        val receiver = DownloadReceiver(this)
        LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(
                receiver, filter)
    }

    internal class DownloadReceiver(manager: AppDownloadManager) : BroadcastReceiver() {

        private val mDownloadManager = WeakReference<AppDownloadManager>(
                manager)

        override fun onReceive(context: Context, intent: Intent?) {
            if (null == intent || ACTION_DOWNLOAD_BROAD_CAST != intent.action) {
                return
            }

            // Drops the broadcast if the weak reference has been cleared.
            val manager = mDownloadManager.get() ?: return
            val `object` = intent
                    .getSerializableExtra("extra_app_info")
            KLog.debug(TAG, "appInfo=%s", `object`)
            // Extras that are not AppDownloadInfo, or that have an empty package name, are only
            // logged and change no state.
            if (`object` is AppDownloadInfo) {
                val appInfo = `object`
                if (!TextUtils.isEmpty(appInfo.packageName)) {
                    // statuses 1 and 2 mark a running download, 5 its end
                    when (appInfo.status) {
                        1, 2 -> manager
                                .downloadStart(appInfo.packageName)

                        5 -> manager
                                .downloadEnd(appInfo.packageName)

                        else -> KLog.debug(TAG, "appInfo.status="
                                + appInfo.status)
                    }

                    return
                }
            }
        }
    }

    private const val TAG = "AppDownloadManager"

    private const val ACTION_DOWNLOAD_BROAD_CAST = "com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast"
}
