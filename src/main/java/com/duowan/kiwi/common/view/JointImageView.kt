/*
 * Builds one horizontal strip of overlapping images from a list of URLs and shows it as this
 * view's image. display is the entry point. It stores the background choice, bumps a generation
 * counter and launches the work. For each URL, getBitmap loads the image, scaleBitmap stretches it
 * to a square and getRoundedCornerBitmap rounds its corners, then jointBitmap draws the list into
 * one bitmap. Loading and drawing run inside withContext(Dispatchers.IO). isWhiteBackground is
 * read by jointBitmap when it draws, not when display is called.
 */
package com.duowan.kiwi.common.view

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

class JointImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ImageView(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        const val TAG = "JointImageView"
    }

    // 画布中每一个bitmap的宽高
    private val unitBitmapWH = (20 * Resources.getSystem().displayMetrics.density).toInt()

    // 两个bitmap之间的距离
    private val unitBitMarginStart = (12 * Resources.getSystem().displayMetrics.density).toInt()

    // 两个bitmap之间间隔上的背景的宽度
    private val intervalWidth = (2 * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Selects the white or black border drawable in jointBitmap, and each display call overwrites
     * it.
     */
    private var isWhiteBackground = false

    // Incremented on every display call; only the latest call may set the image.
    private var displayGeneration = 0

    /**
     * A null or empty URL returns null without calling the loader; requireJointBitmaps skips any
     * null result.
     */
    private fun getBitmap(url: String?): Bitmap? {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "NetImageFetcher getBitmap Start, url: $url")
        }
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val bm = ImageLoader.getInstance().loadImageLocalSync(context, url, "");
        KLog.debug(TAG, "NetImageFetcher getBitmap DONE, url: %s | bm: %s", url, bm)
        val originBitMap = bm
        KLog.debug(
            TAG,
            "NetImageFetcher centerSquareScaleBitmap->GetRoundedCornerBitmap:%s",
            originBitMap
        )
        return originBitMap
    }

    /**
     * A black rounded rect is drawn on a cleared canvas, then the source is drawn with SRC_IN, so
     * only pixels inside the rect keep source colour and the corners stay transparent. The default
     * radius is 2dp truncated to whole pixels, e.g. 4 px at density 2.
     */
    private fun getRoundedCornerBitmap(
        srcBitmap: Bitmap,
        roundPx: Float = (2 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
    ): Bitmap {
        var isSuccess = false
        var output: Bitmap? = null
        try {
            output = Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, srcBitmap.config)
            val canvas = Canvas(output!!)
            val paint = Paint()
            val rect = Rect(0, 0, srcBitmap.width, srcBitmap.height)
            val rectF = RectF(Rect(0, 0, srcBitmap.width, srcBitmap.height))
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = Color.BLACK
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(
                srcBitmap,
                Rect(0, 0, srcBitmap.width, srcBitmap.height),
                rect,
                paint
            )
            isSuccess = true
        } catch (e: Exception) {
            KLog.warn(TAG, "GetRoundedCornerBitmap Excep!", e)
        }
        // If anything in the try block throws, the unmodified source is returned, so the caller
        // always gets a bitmap.
        return if (isSuccess && output != null) output else srcBitmap
    }

    /**
     * Width is one full unit plus one margin per further image, so neighbours overlap: three
     * images at density 2 give 40 + 2 × 24 = 88 px by 40 px. An empty list gives 40 − 24 = 16 px
     * of transparent width.
     */
    private suspend fun jointBitmap(bitmaps: List<Bitmap>): Bitmap {
        return withContext(Dispatchers.IO) {
            KLog.info(TAG, "jointBitmap size:${bitmaps.size}")
            val backgroundResId = if (isWhiteBackground) {
                // 白色边框
                R.drawable.biz_hotvoice_icon_pk_jointborederwhite
            } else {
                R.drawable.biz_hotvoice_icon_pk_jointborederblack
            }
            val backgroundDrawable = resources.getDrawable(backgroundResId)
            val backgroundBitmap = backgroundDrawable.toBitmap()
            val result = Bitmap.createBitmap(
                unitBitmapWH + (bitmaps.size - 1) * unitBitMarginStart,
                unitBitmapWH,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(result)
            bitmaps.forEachIndexed { index, bitmap ->
                if (index == 0) {
                    // 第一个头像直接绘制
                    canvas.drawBitmap(bitmap, index * unitBitMarginStart.toFloat(), 0f, null)
                    KLog.info(TAG, "draw $index bitmap finish")
                } else {
                    // 需要在头像间添加间隔
                    val left = (index * unitBitMarginStart.toFloat()) - intervalWidth
                    canvas.drawBitmap(
                        backgroundBitmap,
                        null,
                        RectF(
                            left,
                            0f,
                            left + unitBitmapWH,
                            unitBitmapWH.toFloat()
                        ),
                        null
                    )
                    KLog.info(TAG, "draw $index backgroundBitmap finish")

                    canvas.drawBitmap(bitmap, index * unitBitMarginStart.toFloat(), 0f, null)
                    KLog.info(TAG, "draw $index bitmap finish")
                }
            }
            return@withContext result
        }
    }

    /**
     * Input order is kept and null bitmaps are skipped, so the result can be shorter than urls. An
     * exception ends the loop, but bitmaps already collected are still returned.
     */
    private suspend fun requireJointBitmaps(urls: List<String>): List<Bitmap> {
        val source = mutableListOf<Bitmap>()
        withContext(Dispatchers.IO) {
            try {
                urls.forEach { url ->
                    getBitmap(url)?.let { bitmap ->

                        ListUtils.add(source, getRoundedCornerBitmap(scaleBitmap(bitmap)))

                    }
                }
            } catch (e: Exception) {
                KLog.error(TAG, e)
            }
        }

        return source
    }

    /**
     * The whole bitmap is stretched into a unitBitmapWH square without keeping its aspect ratio,
     * so a 100×50 image becomes 40×40 at density 2. If drawing throws, the original bitmap is
     * returned unscaled.
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        var isSuccess = false
        val output = Bitmap.createBitmap(unitBitmapWH, unitBitmapWH, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(output!!)
            canvas.drawBitmap(
                bitmap, null,
                RectF(
                    0f,
                    0f,
                    unitBitmapWH.toFloat(),
                    unitBitmapWH.toFloat()
                ), null
            )
            isSuccess = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return if (isSuccess) output else bitmap
    }

    fun display(urls: List<String>, isWhiteBackground: Boolean) {
        this.isWhiteBackground = isWhiteBackground
        KLog.info(TAG, "setContent size:${urls.size} urls:$urls")
        // The result is checked against this captured value after the suspending work. A slower,
        // older call whose number no longer matches is dropped, so it cannot replace a newer
        // image.
        val generation = ++displayGeneration
        launch(Dispatchers.Main) {
            try {
                val bitmaps = requireJointBitmaps(urls)
                val joint = jointBitmap(bitmaps)
                if (generation == displayGeneration) {
                    setImageBitmap(joint)
                }
            } catch (e: Exception) {
                // Errors are only logged, and the view keeps whatever image it already shows.
                KLog.error(TAG, e)
            }
        }
    }

}
