/*
 * Downloads a video from a web URL, copies it into the public Pictures/kiwi folder and reports the
 * result to a JsCallback. save checks the storage permission on API 23 and later, asking the user
 * through an alert first, then saveInternal queues a download into the app's own Downloads folder,
 * keyed by the URL. DownloadVideoCallback shows a progress dialog when the download starts and
 * updates it on progress. When the file is finished or already present, it copies the file on a
 * background thread, asks the media scanner to index the copy, answers the callback and dismisses
 * the dialog on the main thread. The dialog's button cancels the download by the same URL id.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.core.MathUtils2
import app.core.PermissionFacade
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.INewDownloadComponent
import com.duowan.kiwi.ui.fagment.CircleProgressDialogFragment
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.downloadmanager.NewDownloadInfo
import com.dallevex.downloadmanager.callback.NewDownloadCallback
import com.dallevex.hybrid.webview.jssdk.JsCallback
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.FileUtils
import com.duowan.ark.util.thread.ThreadUtils
import java.io.File
import java.lang.ref.WeakReference

class WebSaveVideoHelper {

    /**
     * id is the download id used to cancel from the dialog. The activity is held weakly so a
     * pending download does not keep it reachable. dialog is non-null only between
     * showProgressDialog and dismissProgressDialog.
     */
    class DownloadVideoCallback(activity: Activity, val id: String, val callback: JsCallback?) : NewDownloadCallback {

        var actRef = WeakReference<Activity>(activity)
        var dialog: CircleProgressDialogFragment? = null

        override fun onCancel(info: NewDownloadInfo?) {
            KLog.info(TAG, "onCancel")
            dismissProgressDialog()
            callback?.onFailure(ERR_CODE_CANCEL, "取消下载")
        }

        override fun onConnected(info: NewDownloadInfo?, total: Long, isRangeSupport: Boolean) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onConnected")
            }
        }

        override fun onConnecting(info: NewDownloadInfo?) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onConnecting")
            }
        }

        override fun onFailed(info: NewDownloadInfo?, reason: String?) {
            KLog.info(TAG, "onFailed: %s", reason)
            dismissProgressDialog()
            callback?.onFailure(ERR_CODE_DOWNLOAD_FAILED, reason)
        }

        /**
         * An existing file takes the same path as a finished one, so it is copied into the album
         * again under a new name.
         */
        override fun onFileAlreadyExist(info: NewDownloadInfo?, downloadDirPath: String?, downloadFileName: String?) {
            KLog.info(TAG, "onFileAlreadyExist: %s, %s", downloadDirPath, downloadFileName)
            onDone(downloadDirPath, downloadFileName)
        }

        override fun onPause(info: NewDownloadInfo?) {
            KLog.info(TAG, "onPause")
        }

        override fun onProgress(info: NewDownloadInfo?, current: Long, total: Long) {
            KLog.info(TAG, "onProgress: %s / %s", current, total)
            // total is clamped to at least 1 so an unknown size does not divide by zero
            val precent = ((current * 100) / MathUtils2.max(total, 1L)).toInt()
            // The dialog is only touched on the main thread, so a progress call from another
            // thread is posted there.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                ThreadUtils.runOnMainThread(Runnable { dialog?.updateProgress(precent, 100) })
            } else {
                dialog?.updateProgress(precent, 100)
            }
        }

        override fun onStart(info: NewDownloadInfo?, continueDownload: Boolean) {
            KLog.info(TAG, "onStart")
            showProgressDialog()
        }

        override fun onSuccess(info: NewDownloadInfo?, downloadDirPath: String?, downloadFileName: String?, size: Long) {
            KLog.info(TAG, "onSuccess: %s, %s", downloadDirPath, downloadFileName)
            onDone(downloadDirPath, downloadFileName)
        }

        private fun onDone(downloadDirPath: String?, downloadFileName: String?) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onDone]")
            }
            // The copy runs off the caller's thread because it does file I/O.
            ThreadUtils.runAsync {
                // copy the downloaded file into the public Pictures/kiwi folder so it shows up in the album
                val externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES)
                val path = externalStoragePublicDirectory?.absolutePath
                // When the public Pictures directory is null, neither onSuccess nor onFailure is
                // sent; only the dialog is dismissed below.
                if (path != null) {
                    val dcimPath = File("$path/kiwi")
                    if (!dcimPath.exists()) {
                        dcimPath.mkdirs()
                    }
                    // The millisecond prefix keeps repeated saves of the same name apart, e.g.
                    // clip.mp4 becomes h5_<millis>_clip.mp4.
                    val targetFile = "${dcimPath.absolutePath}/h5_${System.currentTimeMillis()}_${downloadFileName}"
                    // The source is the file the download component wrote, so the downloaded copy
                    // stays where it is.
                    if (FileUtils.CopyFile("$downloadDirPath/$downloadFileName", targetFile)) {
                        scanAlbum(targetFile)
                        callback?.onSuccess("保存成功")
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "[onDone] 保存成功")
                        }
                    } else {
                        callback?.onFailure(ERR_CODE_OTHER, "保存失败，未知错误")
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "[onDone] 保存失败")
                        }
                    }
                }
                // This runs after both branches, so the dialog closes whether the copy worked or
                // not.
                ThreadUtils.runOnMainThread(Runnable { dismissProgressDialog() })
            }
        }

        /**
         * Asks the media scanner to index the new file so it can appear in the gallery. A thrown
         * exception is logged and dropped, and it does not change the success already reported.
         */
        private fun scanAlbum(filePath: String) {
            try {
                val paths = arrayOf(filePath)
                MediaScannerConnection.scanFile(BaseApp.gContext, paths, null) { path, uri ->
                    KLog.debug(TAG, "onScanCompleted: %s, %s", path, uri)
                }
            } catch (e: Exception) {
                KLog.warn("CameraActivity", e)
            }
        }

        private fun showProgressDialog() {
            val host = actRef.get()
            // Only a FragmentActivity host gets a dialog. Otherwise dialog stays null and progress
            // updates do nothing.
            if (host is FragmentActivity) {
                dialog = CircleProgressDialogFragment.show(TAG,
                        host,
                        BaseApp.gContext.resources.getString(R.string.h5_saving_tip),
                        BaseApp.gContext.resources.getString(R.string.h5_download_cancel), false, true)
                dialog?.setButtonClickCallback {
                    // Cancelling by id should lead the download component to call onCancel, which
                    // closes the dialog and reports ERR_CODE_CANCEL.
                    ServiceCenter2.getService(INewDownloadComponent::class.java).cancel(id)
                }
            }
        }

        private fun dismissProgressDialog() {
            dialog?.dismissSafely()
            // Clearing the field makes later progress or dismiss calls skip the finished dialog.
            dialog = null
        }

    }


    companion object {
        const val TAG = "WebSaveVideoHelper"
        /**
         * These negative codes are passed to JsCallback.onFailure, one for each failure path.
         */
        const val ERR_CODE_NO_PERMISSION = -1
        const val ERR_CODE_CANCEL = -2
        const val ERR_CODE_DOWNLOAD_FAILED = -3
        const val ERR_CODE_OTHER = -4

        /**
         * Uses the app-specific external Downloads folder, which is null when external storage is
         * unavailable.
         */
        private fun getDir(context: Context): String? {
            return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        }

        /**
         * Keeps the text after the last slash, e.g. a/b/v.mp4?t=1 gives v.mp4?t=1. With no slash,
         * lastIndexOf gives -1, so the whole string is kept.
         */
        private fun getName(url: String): String {
            return url.substring(url.lastIndexOf("/") + 1)
        }

        private fun onPermissionDenied(callback: JsCallback?) {
            callback?.onFailure(ERR_CODE_NO_PERMISSION, "未开启存储权限，无法保存视频")
        }

        private fun onPermissionsGranted(activity: Activity?, url: String, callback: JsCallback?) {
            saveInternal(activity, url, callback)
        }

        private fun saveInternal(activity: Activity?, url: String, callback: JsCallback?) {
            // A null activity or empty url returns without calling the callback at all.
            if (activity == null || FP.empty(url)) {
                return
            }

            val dir = getDir(activity)
            if (null == dir) {
                callback?.onFailure(ERR_CODE_OTHER, "未知错误，保存失败")
                return
            }

            val name = getName(url)

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "fileName: %s, exist: %s", name, File(dir, name).exists())
            }

            val builder = NewDownloadInfo.Builder(url, dir, name)
            // The URL doubles as the download id, and the same value is given to the callback for
            // cancelling.
            builder.setId(url)
            builder.setMainThreadCallback(DownloadVideoCallback(activity, url, callback))
            builder.setPriority2(2)
            builder.setCheckLocalFile(true)
            builder.setSource2("web")

            ServiceCenter2.getService(INewDownloadComponent::class.java).download(builder.build())
        }

        /**
         * This is the entry point. A null activity returns silently, with no callback.
         */
        fun save(activity: Activity?, url: String, callback: JsCallback?) {
            if (null == activity) {
                return
            }
            // Below API 23 the permission is granted at install time, so the download starts
            // straight away.
            if (Build.VERSION.SDK_INT >= 23
                    && !PermissionFacade.with(activity).runtime().hasPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val alert = KiwiAlert.Builder(activity)
                alert.setMessage(R.string.h5_permission_denied_tip)
                alert.setPositiveButton(R.string.h5_permission_denied_tip_positive_button)
                alert.setNegativeButton(R.string.cancel)
                // Only the positive button starts the runtime request. Any other button counts as
                // a denial and reports ERR_CODE_NO_PERMISSION.
                alert.setOnClickListener(object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            PermissionFacade.with(activity).runtime()
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .onGranted { onPermissionsGranted(activity, url, callback) }
                                    .onDenied { onPermissionDenied(callback) }
                                    .start()
                        } else {
                            onPermissionDenied(callback)
                        }
                    }
                })
                alert.show()
            } else {
                onPermissionsGranted(activity, url, callback)
            }
        }

    }
}
