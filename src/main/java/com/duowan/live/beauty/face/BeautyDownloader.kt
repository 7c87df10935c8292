/*
 * Downloads one beauty resource zip from a URL to a local path and reports the outcome through the
 * inherited loader hooks. doJob registers the loader in InstanceHolder, checks the URL and path,
 * deletes any file already at the path, and then calls downloadZipFile with the parent directory
 * and the file name. The download callback routes progress to handleProgress, failure to
 * handleError, and success to doActionAfterSuccess. Success and doActionAfterFailure both end in
 * removing this loader from InstanceHolder.
 */
package com.duowan.live.beauty.face

import android.util.Log
import app.core.InstanceHolder
import app.core.LoaderTask
import com.duowan.auk.util.L
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.download.DownloadCallback
import com.dallevex.live.downloader.AbstractLoader
import java.io.File

class BeautyDownloader : AbstractLoader {
    var mFileUrl: String? = null
    var mFilePath: String? = null
    var mDownInfo: Any? = null

    constructor(q: LoaderTask?) : super(q) {

    }

    /**
     * Passes a null task to the primary constructor, then builds mTaskEntity from filePath;
     * mDownInfo holds caller data that BeautyFaceManager casts back to its config bean in
     * onFinish.
     */
    constructor(fileUrl: String, filePath: String?, downInfo: Any?) : this(null as LoaderTask?) {
        mFileUrl = fileUrl
        mFilePath = filePath
        mDownInfo = downInfo
        mTaskEntity = LoaderTask.Builder().setFilePath(filePath).build()
    }

    /**
     * The callback methods map the download API's events onto this loader's progress, error and
     * success paths.
     */
    private fun downloadZipFile(url: String, dir: String, fileName: String) {
        BaseApi.getDownloadApi()?.downloadZip(
            url,
            dir,
            fileName,
            300,
            "beauty_face",
            object : DownloadCallback {
                override fun onSuccess(url: String, parentPath: String, fileName: String) {
                    doActionAfterSuccess()
                }

                override fun onProgress(
                    url: String,
                    parentPath: String,
                    fileName: String,
                    progress: Int,
                    contentLength: Long,
                    totalLength: Long
                ) {
                    // The integer progress is stored as a float in the inherited mProgress before
                    // the progress runnable is posted.
                    mProgress = progress.toFloat()
                    handleProgress()
                }

                override fun onFailed(
                    url: String,
                    parentPath: String,
                    fileName: String,
                    e: Throwable
                ) {
                    // Error handling is posted before the failure is logged with the URL and stack
                    // trace.
                    handleError()
                    L.error(
                        TAG,
                        "download zip fail $url${Log.getStackTraceString(e)}"
                    )
                }
            }
        )
    }

    private fun handleProgress() {
        mHandler.post(mProgressRunnable)
    }

    /**
     * Clears isRunning before posting the error runnable, so the flag is already false when the
     * runnable runs.
     */
    fun handleError() {
        isRunning = false
        mHandler.post(mErrorRunnable)
    }


    override fun doActionAfterFailure() {
        super.doActionAfterFailure()
        doActionAfterUpdateStatus()
    }

    /**
     * After the base success handling, updateItemStatus removes this loader from InstanceHolder.
     */
    override fun doActionAfterSuccess() {
        super.doActionAfterSuccess()
        updateItemStatus()
    }

    override fun doJob() {
        super.doJob()
        isRunning = true
        // The loader is registered before validation, so a job rejected just below is still
        // registered.
        InstanceHolder.getInstance().addLoader(this)
        val filePath = mFilePath
        val fileUrl = mFileUrl
        // A null or empty path or URL stops the job through handleError without any download.
        if (filePath.isNullOrEmpty() || fileUrl.isNullOrEmpty()) {
            L.error(TAG, "doJob fail $filePath,mFileUrl ,$fileUrl")
            handleError()
            return
        }
        //如果文件已存在，删除该文件
        val file = File(filePath)
        // Deletion is attempted before the download starts; the result of delete is ignored, and
        // an exception does not stop the job.
        if (file.exists()) {
            try {
                file.delete()
            } catch (e: Exception) {
                e.fillInStackTrace()
            }
        }
        // The path is split into directory and name: "/data/res/face.zip" gives "/data/res" and
        // "face.zip", while a bare "face.zip" has no parent and passes an empty directory.
        val path = file.parent ?: ""
        L.info(TAG, "start download zip fileUrl $fileUrl,filePath:$filePath")
        downloadZipFile(fileUrl, path, file.name)
    }

    private fun doActionAfterUpdateStatus() {

        InstanceHolder.getInstance().removeLoader(this)
    }

    fun setDownInfo(downInfo: Any?) {
        mDownInfo = downInfo
    }

    fun updateItemStatus() {
        doActionAfterUpdateStatus()
    }

    companion object {
        const val TAG = "BeautyDownloader"
    }
}
