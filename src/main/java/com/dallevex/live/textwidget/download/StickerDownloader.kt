/*
 * Downloads and unpacks a sticker's zip into its own directory. The StickerBean constructor gives
 * the loader task the sticker's file path. doJob marks the loader running, registers it with
 * InstanceHolder, removes any old directory and starts the zip download. The download callback
 * posts progress and reports success or failure through Func. It then either runs the success hook
 * or goes through handleError. Both the success and failure hooks unregister the loader from
 * InstanceHolder.
 */
package com.dallevex.live.textwidget.download

import com.duowan.auk.util.L
import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.download.DownloadCallback
import com.dallevex.live.downloader.AbstractLoader
import com.dallevex.live.textwidget.bean.StickerBean
import com.dallevex.live.textwidget.report.StickerCode
import com.dallevex.live.textwidget.utils.helper.StickerUtils
import java.io.File
import app.core.InstanceHolder
import app.core.LoaderTask
import app.core.Md5Utils2

class StickerDownloader : AbstractLoader {

    @JvmField
    var mStickerBean: StickerBean? = null

    constructor(builder: LoaderTask?) : super(builder)

    /**
     * A null bean throws at the !! below, even though the parameter type allows null.
     */
    constructor(stickerBean: StickerBean?) : super(null) {
        mStickerBean = stickerBean
        val stickerFilePath = StickerUtils.getStickerFilePath(stickerBean!!)
        // The task path is the sticker's file path, which is separate from the directory path that
        // doJob downloads into.
        mTaskEntity = LoaderTask.Builder().apply { setPath(stickerFilePath) }.build()
    }

    override fun doActionAfterFailure() {
        super.doActionAfterFailure()

        InstanceHolder.getInstance().removeLoader(this)
    }

    override fun doActionAfterSuccess() {
        super.doActionAfterSuccess()

        InstanceHolder.getInstance().removeLoader(this)
    }

    override fun doJob() {
        super.doJob()

        isRunning = true
        InstanceHolder.getInstance().addLoader(this)
        // The LoaderTask constructor does not set mStickerBean, so it must be assigned through the
        // public field before doJob runs, or this throws.
        val stickerBean = mStickerBean!!
        val path = StickerUtils.getStickerDirectoryPathById(stickerBean.id)
        try {
            val url = stickerBean.fileUrl
            // This MD5 is computed from the bytes of the URL string, not from any file content.
            val md5 = Md5Utils2.getMD5(url.toByteArray())
            val file = File(path)
            // The old directory is deleted recursively, so files from an earlier download do not
            // stay mixed in with the new ones.
            if (file.exists()) {
                file.deleteRecursively()
            }
            L.info(TAG, "start download zip " + stickerBean.fileUrl)
            BaseApi.getDownloadApi().downloadZip(stickerBean.fileUrl, path, md5, 400, FUNC_STICKER, downloadCallback)
        } catch (e: Exception) {
            e.printStackTrace()
            handleError()
        }

    }

    /**
     * The getter builds a new callback object on each access; doJob reads it once per download.
     */
    private val downloadCallback: DownloadCallback
        get() = object : DownloadCallback {

            override fun onProgress(url: String, parentPath: String, fileName: String, progress: Int, currentSize: Long, totalSize: Long) {
                // The integer progress is stored as a float, and the update is posted through
                // mHandler.
                mProgress = progress.toFloat()
                handleProgress()
            }

            override fun onSuccess(url: String, parentPath: String, fileName: String) {
                // If the report or the success hook throws, the download is handled as an error.
                try {
                    val map: MutableMap<String, Any> = HashMap()
                    // With no bean, the report uses an empty name.
                    map["name"] = if (mStickerBean == null) "" else mStickerBean!!.pasterName
                    Func.report(StickerCode.Code.DOWNLOAD_SUCCESS, map)
                    doActionAfterSuccess()
                } catch (e: java.lang.Exception) {
                    handleError()
                    L.error(TAG, "start download zip error " + e)
                }
            }

            override fun onFailed(url: String, parentPath: String, fileName: String, throwable: Throwable) {
                val map: MutableMap<String, Any> = HashMap()
                map["name"] = if (mStickerBean == null) "" else mStickerBean!!.pasterName
                Func.report(StickerCode.Code.DOWNLOAD_FAILED, map)
                handleError()
                L.error(TAG, "download zip fail " + mStickerBean!!.fileUrl)
            }
        }

    /**
     * Clears isRunning before posting the error runnable on mHandler.
     */
    fun handleError() {
        isRunning = false
        mHandler.post(mErrorRunnable)
    }

    private fun handleProgress() {
        mHandler.post(mProgressRunnable)
    }

    companion object {

        const val FUNC_STICKER = "sticker"

        const val TAG = "StickerDownloader"
    }
}
