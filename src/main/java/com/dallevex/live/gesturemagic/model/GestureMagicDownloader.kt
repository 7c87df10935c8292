/*
 * Downloads a gesture magic item's zip into a per-item hashed cache path, and tracks whether an
 * item's files are present or selected. Each instance serves one LiveEmoticon. doJob registers it
 * with InstanceHolder, deletes any file at the target path and requests the zip. The download
 * callbacks post progress and errors to mHandler, while success goes through doActionAfterSuccess
 * to removeTask. The companion helpers need no instance: setItemProgress marks an item downloaded,
 * and setItemSelected reconciles an item with the path stored for its group and the current user.
 */
package com.dallevex.live.gesturemagic.model

import android.text.TextUtils
import app.core.CacheDirectory
import app.core.GestureGroup
import app.core.GestureMagic
import app.core.InstanceHolder
import app.core.LiveEmoticon
import app.core.LoaderTask
import app.core.Md5Utils2
import com.duowan.ark.ArkUtils
import com.duowan.auk.util.L
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.download.DownloadCallback
import com.dallevex.live.downloader.AbstractLoader
import com.dallevex.live.gesture.event.AiGestureEvent
import java.io.File

class GestureMagicDownloader(var magicItem: LiveEmoticon?) : AbstractLoader(null) {

    companion object {
        const val TAG = "GestureMagicDownloader"
        const val DIR_NAME = "GestureMagicV2"
        val resource = CacheDirectory(DIR_NAME)

        /**
         * Returns true only for a non-empty path that names an existing directory with at least
         * one entry; an empty string, a plain file or an empty directory all give false.
         */
        fun isExist(path: String): Boolean {
            if (!TextUtils.isEmpty(path)) {
                val oldFile = File(path)
                if (oldFile.exists() && oldFile.isDirectory && oldFile.listFiles() != null && oldFile.listFiles().isNotEmpty()) {
                    return true
                }
            }
            return false
        }
        /**
         * Resolves the item's directory from its id, MD5 and URL, and sets state to 100 only when
         * that directory holds entries; otherwise state is left unchanged and false is returned.
         */
        fun setItemProgress(item: LiveEmoticon): Boolean {
            val nativePath = CacheDirectory(DIR_NAME).getHashedFilePath("${item.itemId}", item.fileMd5, item.fileUrl)
            if (!TextUtils.isEmpty(nativePath)) {
                val file = File(nativePath!!)
                if (file.exists() && file.isDirectory && file.listFiles() != null && file.listFiles().isNotEmpty()) {
                    item.state = 100
                    return true
                }
            }
            return false
        }

        //设置magic是否选中
        fun setItemSelected(item: LiveEmoticon, group: GestureGroup, on: Boolean) {
            val pathOfGroup = GestureMagic.getPathOf(group, BaseApi.getUserId().lUid)
            val fileUrl = item.fileUrl
//            内存中是否指向那个魔法
            if (pathOfGroup?.contains(Md5Utils2.getMD5(fileUrl.toByteArray())) == true) {
//                应该添加魔法了
                if (on) {
                    item.isEnabled = true
                } else {
//                    应该移除手势
                    GestureMagic.clearMagic(group.name, BaseApi.getUserId().lUid)
                    ArkUtils.send(AiGestureEvent.GestureInfoEvent(AiGestureEvent.GestureInfo(group.name, pathOfGroup, true)))
                }
            } else if (pathOfGroup?.contains(resource.getSubDirectory(item.itemId.toString())) == true//当前path包含该item相关的路径，但是不包含md5文件
                    && isExist(pathOfGroup)) {
                var oldpath = pathOfGroup
                val newpath = resource.getFilePath(item.itemId.toString(), Md5Utils2.getMD5(fileUrl.toByteArray()))
                // Moves the existing files to the path keyed by the current URL's MD5, so the MD5
                // match above succeeds on later calls.
                File(oldpath).renameTo(File(newpath))
                item.isEnabled = true
                item.state = 100
                GestureMagic.saveGestureMagic(item, BaseApi.getUserId().lUid)
                // The event carries the path returned by saveGestureMagic with the false flag,
                // named by item.getExtra().name.
                ArkUtils.send(AiGestureEvent.GestureInfoEvent(AiGestureEvent.GestureInfo(item.getExtra().name,GestureMagic.saveGestureMagic(item, BaseApi.getUserId().lUid), false)))
                L.info(TAG,"begin renameTo===name:"+item.pasterName+",oldpath:"+oldpath+",newpath:"+newpath)
            }
        }
    }

    val DIR_NAME: String = "GestureMagicV2"

    /**
     * Download targets resolve under this directory, which is built from the same name as the
     * companion's resource.
     */
    var baseResource: CacheDirectory = CacheDirectory(DIR_NAME)

    /**
     * The task id is the item id as text; a null item gives the text "null".
     */
    init {
        val builder = LoaderTask.Builder()
        builder.setId("${magicItem?.itemId}")
        mTaskEntity = builder.build()
    }

    /**
     * Marks the loader running and registers it before starting. It deletes any file already at
     * the hashed path so the zip is written fresh, then splits that path into the parent directory
     * and file name the download API takes. No download starts when magicItem is null.
     */
    override fun doJob() {
        super.doJob()
        isRunning = true

        InstanceHolder.getInstance().addTask(this)
        val file = File(
                baseResource.getHashedFilePath(
                        "${magicItem?.itemId}",
                        magicItem?.fileMd5,
                        magicItem?.fileUrl
                ))
        if (file.exists()) {
            file.delete()
        }
        magicItem?.apply {
            downloadZipFile(fileUrl, file.parent, file.name)
        }
    }

    //下载魔法ZIP包

    private fun downloadZipFile(url: String, dir: String, fileName: String) {
        // When getDownloadApi() returns null, the ?. call skips the download and no callback runs.
        BaseApi.getDownloadApi()?.downloadZip(
                url,
                dir,
                fileName,
                400,
                "gesture_magic",
                object : DownloadCallback {
                    override fun onSuccess(url: String, parentPath: String, fileName: String) {
                        doActionAfterSuccess()
                    }

                    override fun onProgress(
                            url: String,
                            parentPath: String,
                            fileName: String,
                            proGress: Int,
                            currentSize: Long,
                            totalSize: Long
                    ) {
                        // The percentage is stored in mProgress before posting, so the posted
                        // runnable reads the latest value.
                        mProgress = proGress.toFloat()
                        handleProgress()
                    }

                    override fun onFailed(
                            url: String,
                            parentPath: String,
                            fileName: String,
                            throwable: Throwable
                    ) {
                        // handleError clears isRunning and posts mErrorRunnable to mHandler.
                        handleError()
                        L.error(TAG, "download zip fail ${magicItem?.fileUrl}")
                    }
                })
    }

    private fun handleProgress() {
        mHandler.post(mProgressRunnable)
    }

    /**
     * After the base failure handling, this loader is unregistered from InstanceHolder.
     */
    override fun doActionAfterFailure() {
        super.doActionAfterFailure()
        InstanceHolder.getInstance().removeTask(this)
    }

    /**
     * After the base success handling, updateItemStatus removes this loader from InstanceHolder.
     */
    override fun doActionAfterSuccess() {
        super.doActionAfterSuccess()
        updateItemStatus()
    }

    fun handleError() {
        isRunning = false
        mHandler.post(mErrorRunnable)
    }

    fun updateItemStatus() {
        doActionAfterUpdateStatus()
    }

    private fun doActionAfterUpdateStatus() {
        InstanceHolder.getInstance().removeTask(this)
    }
}
