/*
 * Stamps props icons onto an offscreen ARGB bitmap of width by height at each recorded point, then
 * scales that bitmap onto an output canvas. draw(record, lastPoint) either stamps only the
 * record's newest point or replays every point. Each stamp looks up the icon path, and when the
 * props id changes it loads the icon on a worker thread. Stamps made before that icon arrives are
 * skipped. After release recycles the bitmap, draw and drawOnCanvas return without drawing.
 */
package com.duowan.kiwi.props.impl.view.handdrawn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.props.api.component.IPropsComponent

import app.core.ServiceCenter2

import kotlin.math.roundToInt

class PropsRecordPlotter(
    width: Int,
    height: Int,
    itemSize: Float = DEFAULT_ITEM_SIZE,
    itemSpace: Float = DEFAULT_ITEM_SPACE
) : AbsRecordPlotter<Int>(width, height, itemSize, itemSpace) {

    val TAG = "PropsRecordPlotter"

    /**
     * Created lazily, so the first call to clear, draw, drawOnCanvas or the bitmap getter
     * allocates it.
     */
    private val cacheBitmap by lazy { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) }
    private val canvas by lazy { Canvas(cacheBitmap) }

    /**
     * Volatile because the worker thread started in the private draw writes the icon while the
     * drawing thread reads it.
     */
    @Volatile
    var currentPropsId = 0
    @Volatile
    var currentIconBitmap:Bitmap? = null

    override val bitmap: Bitmap?
        get() = cacheBitmap

    override fun clear() {
        // CLEAR mode sets every pixel to fully transparent instead of blending transparent over
        // the existing icons.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    override fun release() {
        // Detaches the bitmap from the canvas before recycling it.
        canvas.setBitmap(null)
        if (!cacheBitmap.isRecycled) {
            cacheBitmap.recycle()
        }
    }

    override fun draw(record: AbsRecord<Int>, lastPoint: Boolean) {
        if (cacheBitmap.isRecycled) {
            return
        }
        // Only a SingleItemRecord supplies prePoint, so for any other record type with lastPoint
        // true nothing is drawn.
        if (lastPoint) {
            (record as? SingleItemRecord<Int>)?.run {
                draw(prePoint, item)
            }
        } else {
            record.forEach { p, p2 ->
                draw(p, p2)
            }
        }
    }

    val dstRectF = RectF()
    private fun draw(p: PointF, propsId: Int) {
        val iconPath = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule()
            .getPropIconPath(propsId)
        if (TextUtils.isEmpty(iconPath)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "iconPath is null")
            }
            return
        }
        // load the icon of a new props id off the main thread; it is drawn once available
        if (currentPropsId != propsId){
            // The id and the null icon are set together, so earlier stamps cannot draw the old
            // icon under the new id.
            synchronized(this) {
                currentIconBitmap = null
                currentPropsId = propsId
            }
            ThreadUtils.runAsync {
                val icon = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule()
                    .getPropIcon(propsId)
                synchronized(this) {
                    // The check drops an icon whose load finished after a newer props id was
                    // selected.
                    if (currentPropsId == propsId) {
                        currentIconBitmap = icon
                    }
                }
            }
        }
        if (currentIconBitmap != null){
            dstRectF.set(
                p.x - halfItemSize,p.y - halfItemSize,
                p.x + halfItemSize,p.y + halfItemSize
            )
            canvas.drawBitmap(currentIconBitmap!!, null, dstRectF,null)
        }

    }

    val outPutDstRect = Rect()

    override fun drawOnCanvas(outputCanvas: Canvas, canvasWidth: Int, canvasHeight: Int, rect: Rect) {
        if (cacheBitmap.isRecycled) {
            return
        }
        // The destination rect is recomputed only when the output width differs from the cached
        // one.
        if (outPutDstRect.width() != canvasWidth) {
            if (canvasWidth == width && canvasHeight == height) {
                outPutDstRect.set(0, 0, width, height)
            } else {
                // scale to the output width and center vertically inside rect
                val finalHeight = (canvasWidth.toFloat() * height / width.coerceAtLeast(1)).roundToInt()
                val startTop = (rect.height() - finalHeight) / 2 + rect.top
                outPutDstRect.set(
                    0, startTop,
                    canvasWidth, finalHeight + startTop
                )
            }
        }
        outputCanvas.drawBitmap(cacheBitmap, null, outPutDstRect, null)
    }

}
