/*
 * Renders this view's content into a reusable ARGB_8888 bitmap: subclasses supply content and
 * implement drawBitmap, while convertViewToBitmap measures, lays out and paints the view. The
 * cached bitmap and last-draw time persist between calls, so a call may return the same Bitmap
 * object, redrawn.
 */
package com.duowan.kiwi.noble.impl.barrage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.LinearLayout
import app.core.ColorUtils3
import app.core.DanmakuInfo
import com.duowan.ark.util.KLog
import com.duowan.kiwi.barrage.PowderElement

abstract class BaseEasterEggBarrageItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var mLastConvertTime = 0L

    private var mBitmapCache: Bitmap? = null

    private val TAG = "PortraitEasterEggBarrageViewItem"

    fun convertViewToBitmap(): Bitmap? {
        val now = SystemClock.elapsedRealtime()
        val time = now - mLastConvertTime

        // Measure spec 0 means UNSPECIFIED, so the children report their natural content size,
        // which becomes the bitmap size.
        measure(0, 0)
        val actualWidth = measuredWidth
        val actualHeight = measuredHeight

        layout(0, 0, actualWidth, actualHeight)

        mBitmapCache?.let {
            // Reuse needs an unrecycled bitmap at least as large as the view and 500 ms since the
            // last draw; e.g. drawn at 1000 ms and called at 1300 ms gives time 300, so a new
            // bitmap is allocated instead of overwriting the old one.
            if (!it.isRecycled && it.width >= actualWidth && it.height >= actualHeight && time >= 500) {
                if (!it.isRecycled && (it.width != actualWidth || it.height != actualHeight)) {
                    try {
                        // If reconfigure throws, only a log is written and the larger bitmap is
                        // kept, so the view is drawn into its top-left part.
                        it.reconfigure(actualWidth, actualHeight, it.config)
                    } catch (t: Throwable) {
                        KLog.error(TAG, "bitmap reuse error")
                    }
                }
            } else {
                KLog.info("raven", "createBitmap : %d, %d, %d", width, height, time)
                mBitmapCache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
        } ?: run {
            KLog.info("raven", "createBitmap : %d, %d, %d", width, height, time)
            mBitmapCache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        mBitmapCache?.let {
            // Clearing first removes pixels left over from an earlier render.
            it.eraseColor(ColorUtils3.getColor(R.color.white_10_percent))
            val canvas = Canvas(it)
            draw(canvas)
            mLastConvertTime = SystemClock.elapsedRealtime()
        }
        return mBitmapCache
    }

    abstract fun drawBitmap(position: Int,  isOwn: Boolean, data: DanmakuInfo, elements: List<PowderElement>?) : Bitmap?

}
