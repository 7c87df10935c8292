/*
 * Downloads a font file with OkGo into the typeface directory under a temporary name, then renames
 * it to its final name. The constructor gives the loader task the font's own path. doJob marks the
 * loader running, registers it with InstanceHolder and starts the download. Progress is scaled to
 * 0–100 and posted through mHandler. On success the file is renamed and the success hook runs. On
 * failure the temporary file is deleted and the error runnable is posted. Both hooks unregister
 * the loader from InstanceHolder.
 */
package com.dallevex.live.textwidget.download

import com.duowan.auk.util.L
import com.dallevex.live.downloader.AbstractLoader
import com.dallevex.live.textwidget.utils.helper.TypefaceUtils
import com.dallevex.mtp.utils.FileUtils
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import java.io.File
import app.core.FontInfo
import app.core.InstanceHolder
import app.core.LoaderTask
import app.core.OkGoClient

class TypefaceDownloader(@JvmField val mTypefaceBean: FontInfo) : AbstractLoader(LoaderTask.Builder()
        .apply { setPath(mTypefaceBean.path) }
        .build()) {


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
        // The temporary name and the final name in onSuccess both come from the download link,
        // through different TypefaceUtils builders.
        download(mTypefaceBean.downloadLink, TypefaceUtils.getTypefaceDirectory(), TypefaceUtils.buildTempFileName(mTypefaceBean.downloadLink))
    }

    private fun download(url: String, dir: String, fileName: String) {
        L.info(TAG, "download() called with: url = [$url], dir = [$dir], fileName = [$fileName]")
        // The full temporary path, used both for the rename source and for cleanup in handleError.
        val path = dir + File.separator + fileName
        OkGoClient.get<File>(url)
                .tag(this)
                .execute(object : FileCallback(dir, fileName) {
                    override fun downloadProgress(progress: Progress) {
                        // OkGo reports a fraction from 0 to 1, so 0.25 becomes 25.
                        mProgress = progress.fraction * 100
                        handleProgress()
                    }

                    override fun onSuccess(response: Response<File>) {
                        L.info(TAG, "onSuccess: $url")
                        try {
                            // If the rename or the success hook throws, the temporary file is
                            // removed and an error is posted instead.
                            val renamePath = dir + File.separator + TypefaceUtils.buildFileName(mTypefaceBean.downloadLink)
                            FileUtils.renameFile(path, renamePath)
                            doActionAfterSuccess()
                        } catch (e: Exception) {
                            handleError(path)
                            L.error(TAG, "start download zip error $e")
                        }

                    }

                    override fun onError(response: Response<File>) {
                        handleError(path)
                        L.error(TAG, "download zip fail ${mTypefaceBean.downloadLink}")
                    }
                })
    }

    private fun handleProgress() {
        mHandler.post(mProgressRunnable)
    }

    // Clears isRunning, deletes the file at the given path and then posts the error runnable.
    fun handleError(path: String?) {
        isRunning = false
        FileUtils.removeFile(path)
        mHandler.post(mErrorRunnable)
    }


    companion object {
        @JvmField
        val TAG = TypefaceDownloader::class.java.simpleName
    }
}
