/*
 * Saves the image at imagePath into the album directory and reports the result through the
 * onSuccess or onFail callbacks. The constructor fixes the target file. execute() either reports a
 * file that is already there or downloads it, first asking for storage permission below Android Q.
 * By default, success copies the file into the system album and failure shows a toast.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview

import android.net.Uri
import android.os.Build
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.LiteFileDownloader
import com.duowan.biz.util.PermissionUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.copyToAlbum
import com.duowan.biz.util.getHuyaAlbumDir
import com.guoxiaoxing.phoenix.picker.util.StringUtils
import java.io.File
import java.io.IOException

class DownloadImageTask(private val imagePath: String,
                        private val onFail: (e: Throwable?) -> Unit = { ToastUtil.showToast("图片保存失败，请授予飞鱼手机存储权限") },
                        private val onSuccess: (file: File) -> Unit = {
                            if (it.copyToAlbum(BaseApp.gContext, "${System.currentTimeMillis()}_${it.name}") == null) {
                                ToastUtil.showToast("图片格式异常，保存失败")
                                KLog.error(TAG, "save failed, imagePath=$imagePath")
                            } else
                                ToastUtil.showToast("图片保存成功: ${it.absolutePath}")
                        }) {

    companion object {
        const val TAG = "DownloadImageTask"
    }

    private val mTargetFile: File

    init {
        // The name is the URI's last path segment, so a path ending in /b.png gives b.png. Only a
        // URI without path segments gets the md5 of the whole string plus ".jpg".
        val fileName = Uri.parse(imagePath).lastPathSegment ?: "${StringUtils.md5(imagePath)}.jpg"
        mTargetFile = File(getHuyaAlbumDir(), fileName)
        KLog.info(TAG, "target imageFile: $mTargetFile")
    }


    private fun realExecute() {
        // The download goes into the target's parent directory under the target's name, so it
        // lands at mTargetFile. An empty string is passed if there is no parent.
        LiteFileDownloader.downloadFile(imagePath, mTargetFile.parent
                ?: "", mTargetFile.name, object : LiteFileDownloader.DownloadListener {
            override fun onSuccess(file: File) {
                KLog.info(TAG, "file ready = $mTargetFile")
                // The callback receives mTargetFile, not the listener's file argument.
                onSuccess.invoke(mTargetFile)
            }

            override fun onFailure(e: IOException) {
                KLog.error(TAG, e)
                onFail.invoke(e)
            }

        })
    }

    /**
     * 获取存储权限
     */
    fun execute() {
        // A file already at the target path counts as success without downloading. The check is by
        // name only.
        if (mTargetFile.exists()) {
            onSuccess.invoke(mTargetFile)
        } else {
            // Below Android Q, a denied permission calls onFail with a null throwable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                realExecute()
            } else {
                PermissionUtils.requestStoragePermission {
                    if (it) realExecute() else {
                        onFail.invoke(null)
                    }
                }
            }
        }

    }

}
