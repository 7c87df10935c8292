/*
 * Turns a list of image URLs into one horizontal strip of overlapping circular images and shows it
 * as this view's bitmap. display starts a coroutine that loads each URL on the IO dispatcher,
 * stretches it to a square, masks it to a circle, and then joins the circles into a single bitmap.
 * Each circle after the first is shifted right by a fixed step and drawn over a background circle,
 * so it covers part of its left neighbour. URLs that are empty or return no bitmap are skipped, so
 * the strip can hold fewer circles than there are URLs.
 */
package com.duowan.biz.subscribe.impl.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import app.core.ListUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.common.base.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class JointCircleImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ImageView(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        const val TAG = "JointImageView"
    }

    /**
     * Side length in pixels of each scaled square, 18 dp, taken from the system density rather
     * than from the view's context.
     */
    private val unitBitmapWH = (18 * Resources.getSystem().displayMetrics.density).toInt()
    private val incircleRadius = (9.0f * Resources.getSystem().displayMetrics.density).toInt().toFloat()
    /**
     * Both radii are 9 dp, so each circle fills the 18 dp square and diffHeight in jointBitmap is
     * zero; at density 2 that is a 36 px square with radius 18.
     */
    private val excircleRadius = (9.0f * Resources.getSystem().displayMetrics.density).toInt().toFloat()
    /**
     * Returns null for an empty URL; otherwise loads through ImageLoader, and it is called only
     * from the IO context inside requireJointBitmaps.
     */
    private fun getBitmap(url: String): Bitmap? {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "NetImageFetcher getBitmap Start, url: $url")
        }
        if (TextUtils.isEmpty(url)){
            return null
        }
        val bitmap: Bitmap? = ImageLoader.getInstance().loadImageLocalSync(context, url, "")
        KLog.debug(TAG, "NetImageFetcher getBitmap DONE, url: %s | bm: %s", url, bitmap)
        KLog.debug(TAG, "NetImageFetcher centerSquareScaleBitmap->GetRoundedCornerBitmap:%s", bitmap)
        return bitmap
    }

    /**
     * Draws a black circle centred at (incircleRadius, incircleRadius) and then draws the source
     * with SRC_IN, so only pixels inside the circle keep their colour; the mask assumes the
     * unitBitmapWH square from scaleBitmap. On any exception the unmasked source is returned.
     */
    private fun getRoundedCornerBitmap(srcBitmap: Bitmap): Bitmap {
        var ret = true
        var output: Bitmap? = null
        try {
            output = Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, srcBitmap.config)
            val canvas = Canvas(output)
            val paint = Paint()
            val rect = Rect(0, 0, srcBitmap.width, srcBitmap.height)
            paint.isAntiAlias = true
            // Clears the new bitmap to transparent so everything outside the circle stays
            // see-through.
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = Color.BLACK
            canvas.drawCircle(incircleRadius, incircleRadius, incircleRadius, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val final = Rect(0, 0, srcBitmap.width, srcBitmap.height)
            canvas.drawBitmap(srcBitmap, final, rect, paint)
        } catch (e: Exception) {
            KLog.warn(TAG, "GetRoundedCornerBitmap Excep!", e)
            ret = false
        }
        return if (ret && output != null) output else srcBitmap
    }

    private suspend fun jointBitmap(bitmaps: List<Bitmap>) = withContext(Dispatchers.IO){
        KLog.info(TAG, "jointBitmap size:"+bitmaps.size)
        val backgroundBitmap = resources.getDrawable(R.drawable.kiwi_ic_circle_background).toBitmap()
        val spaceY = (10 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        val diffHeight = excircleRadius - incircleRadius
        // Create a bitmap with the specified width and height
        val result = Bitmap.createBitmap((excircleRadius * 2 + (bitmaps.size - 1) * spaceY).toInt(), (excircleRadius * 2).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        // Image i starts at x = i·spaceY, overlapping the previous one by 2r − spaceY, which is 16
        // px at density 2; drawing in index order puts later images on top.
        bitmaps.forEachIndexed { i, bitmap ->
            //绘制背景
            if(i !=0) {
                canvas.drawBitmap(backgroundBitmap, null, RectF(i*spaceY-diffHeight,    // 左侧位置
                    0f,          // 顶部位置
                    i*spaceY-diffHeight + excircleRadius * 2,  // 右侧位置
                    excircleRadius * 2), null)
                KLog.info(TAG, "draw $i backgroundBitmap finish")
            }

            //bitmap和backgroundBitmap比较，比较小
            canvas.drawBitmap(bitmap, i * spaceY, diffHeight, null)
            KLog.info(TAG, "draw $i bitmap finish")
        }
        return@withContext result
    }

    /**
     * An exception stops the loop but keeps the bitmaps already collected, so a partial list is
     * returned.
     */
    private suspend fun requireJointBitmaps(urls: List<String>): List<Bitmap> {
        val results = ArrayList<Bitmap>()
        withContext(Dispatchers.IO) {
            try {
                urls.forEach { url ->
                    val bitmap = getBitmap(url) ?: return@forEach
                    val scaledBitmap = scaleBitmap(bitmap)
                    val roundedBitmap = getRoundedCornerBitmap(scaledBitmap)
                    ListUtils.add(results, roundedBitmap)
                }
            } catch (e: Exception) {
                KLog.error(TAG, e)
            }
        }
        return results
    }

    /**
     * Stretches the whole source into the square without keeping its aspect ratio, and returns the
     * original bitmap if drawing fails.
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val resultBitmap = Bitmap.createBitmap(unitBitmapWH, unitBitmapWH, Bitmap.Config.ARGB_8888)
        var ret = true
        try {
            val canvas = Canvas(resultBitmap)
            val rectF = RectF(0.0f, 0.0f, unitBitmapWH.toFloat(), unitBitmapWH.toFloat())
            canvas.drawBitmap(bitmap, null, rectF, null)
        } catch (e: Exception) {
            e.printStackTrace()
            ret = false
        }
        return if (ret) resultBitmap else bitmap
    }
    /**
     * Errors from loading or joining are logged, and in that case the current image is left
     * unchanged.
     */
    fun display(urls: List<String>) {
        KLog.info(TAG, "setContent size:"+urls.size+" urls:"+urls)
        launch(Dispatchers.Main) {
            try {
                val visibleBitmaps = requireJointBitmaps(urls)
                val jointBitmap = jointBitmap(visibleBitmaps)
                setImageBitmap(jointBitmap)
            } catch (e: Exception) {
                KLog.error(TAG, e)
            }
        }
    }
}
