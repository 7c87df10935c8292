/*
 * Detects a blank screen by capturing a view at 0.3 scale on the main thread and checking whether
 * sampled pixels share one RGB colour. isBlankScreen blocks its caller until the capture finishes;
 * isViewSizeZero is a separate check for views with no area.
 */
package com.dallevex.hybrid.react.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.hybrid.react.utils.CommonUtils
import com.duowan.ark.util.thread.ThreadUtils
import java.util.concurrent.CountDownLatch

class BlankScreenUtil {


    /**
     * Samples every 8th pixel along both axes from (0,0), so a 20x10 bitmap checks x 0,8,16 by y
     * 0,8, six pixels in all. Alpha is ignored, so pixels that differ only in transparency still
     * match.
     */
    private fun isBitmapSingleColor(bitmap: Bitmap): Boolean {
        val width = bitmap.width
        val height = bitmap.height

        // 每隔 8 个像素采样一次，比较 RGB 是否一致
        var color: Int? = null
        var i = 0
        while (i < width) {
            var j = 0
            while (j < height) {
                val pixel = bitmap.getPixel(i, j)
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)
                // The first sampled pixel is the reference colour.
                if (color == null) {
                    color = pixel
                }
                if (color != null) {
                    if (red != Color.red(color) || green != Color.green(color) || blue != Color.blue(color)) {
                        return false
                    }
                }
                j += 8
            }
            i += 8
        }
        return true
    }

    fun isBlankScreen(view: View): Boolean {
        var bitmap: Bitmap? = null
        val latch = CountDownLatch(1)
        ThreadUtils.runOnMainThread {
            kotlin.run {
                try {
                    bitmap = CommonUtils.getBitmapFromView(view, 0.3f)
                } catch (e: Exception) {
                    ReactLog.error("BlankScreenUtil", "get Bitmap From View error: " + e.message)
                    e.printStackTrace()
                } finally {
                    latch.countDown()
                }
            }
        }
        // The finally block always counts down, so this wait ends even when the capture throws.
        latch.await()
        // A failed or null capture yields false, so errors are never reported as blank.
        return bitmap?.let { isBitmapSingleColor(it) } ?: false
    }

    fun isViewSizeZero(view: View): Boolean {
        // A view zero in either dimension has no drawable area and counts as zero size.
        return view.width == 0 || view.height == 0
    }
}
