package com.duowan.kiwi.huyamedia.impl.util

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import app.core.ImageCompressor
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import java.io.File

/**
 * 压缩图片: each source image is written as a JPEG copy by ImageCompressor, off the main thread; the listener
 * gets (source path -> compressed path) of the images that were compressed, on the main thread.
 */
class ImageCompressTask(private val mImagePaths: List<String>, private val mListener: ImageCompressListener) {

    interface ImageCompressListener {
        fun onTaskFinish(pathMap: MutableMap<String, String>, success: Boolean)
    }

    fun execute() {
        Thread({
            val pathMap = HashMap<String, String>()
            var success = true
            for (path in mImagePaths) {
                val compressed = compress(path)
                if (compressed == null) {
                    success = false
                } else {
                    pathMap[path] = compressed
                }
            }
            Handler(Looper.getMainLooper()).post { mListener.onTaskFinish(pathMap, success) }
        }, TAG).start()
    }

    private fun compress(path: String): String? {
        val sourceFile = File(path)
        return try {
            ImageCompressor(sourceFile, File(getCompressedFileName(BaseApp.gContext, sourceFile)), MAX_SIDE).compress().absolutePath
        } catch (e: Exception) {
            KLog.error(TAG, "compress image:$path failed: $e")
            null
        }
    }

    companion object {

        private const val TAG = "ImageCompressTask"
        private const val MAX_SIDE = 1920

        @JvmStatic
        fun getCompressedFileName(context: Context, sourceFile: File): String {
            return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + "/compressed_" +
                Integer.toHexString(sourceFile.absolutePath.hashCode()) + "_" + sourceFile.name
        }
    }
}
