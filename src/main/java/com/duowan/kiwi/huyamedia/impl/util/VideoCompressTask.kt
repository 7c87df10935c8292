/*
 * Compresses one video file into the app's external Movies folder with HYCTranscoder and reports
 * the outcome to a VideoCompressListener. execute() checks that the source exists, builds a
 * transcoder with a fixed Strategy, registers callbacks and starts it. Completion, error and
 * cancellation each destroy the transcoder and call onComplete, while progress is forwarded as it
 * arrives. The companion's init sends the transcoder's own logging into KLog, and
 * getCompressedFileName picks the output path.
 */
package com.duowan.kiwi.huyamedia.impl.util

import android.content.Context
import android.os.Environment
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.transcoder.HYCLog
import com.dallevex.transcoder.HYCTranscoder
import com.dallevex.transcoder.ILog
import java.io.File
import java.io.IOException

class VideoCompressTask internal constructor(private val mVideoPath: String, private val mListener: VideoCompressListener) {

    /**
     * resultPath is an empty string when failure happens before a transcoder is created; otherwise
     * it is the compressed path, even when success is false.
     */
    interface VideoCompressListener {
        fun onComplete(sourcePath: String, resultPath: String?, success: Boolean)
        fun onTranscodeProgress(percent: Int)
    }

    fun execute() {
        //check source file
        val sourceFile = File(mVideoPath)
        // A missing source is reported as a failure with an empty result path, and no transcoder
        // is created.
        if (!sourceFile.exists()) {
            val text = String.format("source file:%s is not exists!", mVideoPath)
            KLog.warn(TAG,text)
            mListener.onComplete(mVideoPath, "", false)
            return
        }
        // Compress
        try {
            KLog.info(TAG,"compress video:" + mVideoPath + " start on thread: " + Thread.currentThread())
            // For a source named clip.mp4 the output path is compressed_clip.mp4 under the Movies
            // external files directory.
            val compressed = getCompressedFileName(BaseApp.gContext, sourceFile)
            val strategy = HYCTranscoder.Strategy()
            strategy.mPriority = 1
            strategy.mIgnoreFlag = 0
            val transcoder = HYCTranscoder.create(mVideoPath, compressed, strategy)
            // The listener is set before start() is called; each terminal callback releases the
            // transcoder before it notifies mListener.
            transcoder.setListener(object : HYCTranscoder.OnTCListener {
                override fun onTranscodeCompleted(spendMs: Int) {
                    transcoder.destroy()
                    mListener.onComplete(mVideoPath, compressed, true)
                }

                override fun onTranscodeProgress(percent: Int) {
                    KLog.info(TAG,"onTranscodeProgress video:" + mVideoPath + " percent:" + percent)
                    mListener.onTranscodeProgress(percent)
                }

                override fun onTranscodeError(errorCode: Int) {
                    KLog.info(TAG,"onTranscodeError video:" + mVideoPath + " error code is:" + errorCode)
                    try {
                        // The partial output is deleted, and any error from the deletion is
                        // swallowed so that destroy and onComplete still run.
                        val file = File(compressed)
                        file.delete()
                    } catch (th: Throwable) {
                    }
                    transcoder.destroy()
                    mListener.onComplete(mVideoPath, compressed, false)
                }

                override fun onTranscodeCanceled() {
                    try {
                        val file = File(compressed)
                        file.delete()
                    } catch (th: Throwable) {
                    }
                    transcoder.destroy()
                    mListener.onComplete(mVideoPath, compressed, false)
                }
            })
            transcoder.start()
        } catch (t: IOException) {
            ArkUtils.crashIfDebug(t, TAG)
            mListener.onComplete(mVideoPath, "", false)
        }
    }

    companion object {

        private const val TAG = "VideoCompressTask"

        /**
         * Runs once when the class is initialized, so the logger is installed before the first
         * execute(); debug messages are dropped unless the build is debuggable.
         */
        init {
            HYCLog.setLogger(object : ILog {
                override fun debug(tag: String?, msg: String?) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(tag,msg)
                    }
                }

                override fun error(tag: String?, msg: String?) {
                    KLog.error(tag,msg)
                }

                override fun info(tag: String?, msg: String?) {
                        KLog.info(tag,msg)
                }

                override fun verbose(tag: String?, msg: String?) {
                    KLog.verbose(tag,msg)
                }

                override fun warn(tag: String?, msg: String?) {
                    KLog.warn(tag,msg)
                }

                override fun error(tag: String?, msg: String?, tr: Throwable?) {
                    KLog.error(tag,msg,tr)
                }
            })
        }

        /**
         * The !! throws when getExternalFilesDir returns null, which it does when shared storage
         * is not available.
         */
        @JvmStatic
        fun getCompressedFileName(context: Context, sourceFile: File): String {
            // 一般写在 External 即可
            return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.absolutePath + "/compressed_" + sourceFile.name
        }
    }
}
