/*
 * Draws a bitmap stretched into a rectangle that starts at the drawer's origin and has the size
 * given by setSize. When the bitmap carries a nine-patch chunk, setBitmap builds a NinePatch once,
 * and onDraw uses it instead. onDraw reads the current bitmap and the shared destination rect on
 * every call, so setBitmap and setSize may come in either order.
 */
package com.dallevex.live.conventional.view.canvasdrawer.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect

import com.duowan.auk.util.L
import com.dallevex.live.IDrawer

/**
 * 绘制位图; 位图带有点9数据时按点9绘制到目标区域
 */

public open class ImageDrawer(parentDrawer: IDrawer?) : IDrawer(parentDrawer) {

    companion object {
        private final val TAG = ImageDrawer::class.java.simpleName
    }

    /**
     * Always spans (0,0) to (width,height), and is reused on each draw so no Rect is allocated per
     * frame.
     */
    private val mDstRect: Rect = Rect()
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField
    var mBitmap: Bitmap? = null
    private var mNinePatch: NinePatch? = null
    var width: Int = 0
        private set
    var height: Int = 0
        private set

    init {
        mPaint.apply {
            isFilterBitmap = true
            isDither = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = mBitmap
        // A null or recycled bitmap draws nothing, because Canvas throws when asked to draw a
        // recycled bitmap.
        if (bitmap != null && !bitmap.isRecycled) {
            val ninePatch = mNinePatch
            if (ninePatch != null) {
                ninePatch.draw(canvas, mDstRect)
            } else {
                // A null source rect takes the whole bitmap and scales it to fill mDstRect.
                canvas.drawBitmap(bitmap, null, mDstRect, mPaint)
            }
        }
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        mDstRect.set(0, 0, width, height)
    }

    public fun setBitmap(bitmap: Bitmap?) {
        this.mBitmap = bitmap
        // The NinePatch is derived here, once per bitmap, so onDraw only has to check whether it
        // exists.
        mNinePatch = if (bitmap == null || bitmap.isRecycled) {
            null
        } else {
            val ninePatchChunk = mBitmap!!.ninePatchChunk
            if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                L.info(TAG, "getImageFromFile，点9：true")
                val chunkBitmap = mBitmap!!
                val chunk = chunkBitmap.ninePatchChunk
                NinePatch(chunkBitmap, chunk, null)
            } else {
                null
            }
        }
    }
}
