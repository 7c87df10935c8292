package com.duowan.kiwi.huyamedia.impl.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import java.io.File
import java.io.FileOutputStream

/**
 * 压缩图片: each source image is written as a JPEG copy of at most MAX_SIDE pixels on its longer side, off the main
 * thread; the listener gets (source path -> compressed path) of the images that were compressed, on the main thread.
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
        try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sampleSize = 1
            while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2
            }
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            if (bitmap == null) {
                KLog.warn(TAG, "compress image:%s can not be decoded", path)
                return null
            }
            val target = File(getCompressedFileName(BaseApp.gContext, sourceFile))
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            bitmap.recycle()
            return target.absolutePath
        } catch (e: Exception) {
            KLog.error(TAG, "compress image:$path failed: $e")
            return null
        }
    }

    companion object {

        private const val TAG = "ImageCompressTask"
        private const val MAX_SIDE = 1920
        private const val QUALITY = 80

        @JvmStatic
        fun getCompressedFileName(context: Context, sourceFile: File): String {
            return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + "/compressed_" + sourceFile.name
        }
    }
}
