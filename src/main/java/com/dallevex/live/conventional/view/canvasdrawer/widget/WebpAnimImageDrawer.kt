/*
 * Plays an animation by cycling ImageDrawer's bitmap through frames that WebpAnimLoadHelper loads
 * for mPath. setPath requests the frames with this drawer as the callback. onResult stores them
 * with the per-frame duration and triggers a draw. Each onDraw then picks the frame for the
 * elapsed time, lets the parent draw it, and posts a redraw for when that frame ends. release
 * unregisters the callback before the parent releases.
 */
package com.dallevex.live.conventional.view.canvasdrawer.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils

import com.duowan.auk.util.L
import com.dallevex.live.IDrawer
import com.dallevex.live.textwidget.utils.helper.WebpAnimLoadHelper

/**
 * 逐帧播放webp动图的图片绘制
 */

public class WebpAnimImageDrawer(parentDrawer: IDrawer?) : ImageDrawer(parentDrawer),
        WebpAnimLoadHelper.Callback {

    companion object {
        private val TAG = WebpAnimImageDrawer::class.java.simpleName
    }

    var mPath: String? = null

    private var mStartTime: Long = 0

    /**
     * Frame duration in ms, 1000/fps, so 25 fps gives 40 ms. While it is 0, no animation runs.
     */
    private var mPerFrameTime: Float = 0F

    private var mBitmapList: List<Bitmap>? = null

    private val mInvalidateRunnable = object : Runnable {
        override fun run() {
            removeCallback(this)
            invalidate()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        if (mBitmapList != null && !mBitmapList!!.isEmpty() && mPerFrameTime > 0) {
            // The clock starts at the first draw after frames arrive.
            if (mStartTime <= 0L) {
                mStartTime = System.currentTimeMillis()
            }

            val currentDrawTime = System.currentTimeMillis() - mStartTime
            // For example, 1030 ms elapsed at 40 ms per frame with 10 frames gives 25.75 % 10 =
            // 5.75, which selects frame 5.
            val currentIndex =
                    currentDrawTime.toFloat() / mPerFrameTime % mBitmapList!!.size

            // Sets the field directly instead of calling setBitmap, so no NinePatch is rebuilt per
            // frame.
            mBitmap = mBitmapList!![currentIndex.toInt()]

            // Time left in the current frame. With the numbers above, it is 40 - 1030 % 40 = 10
            // ms.
            val leftTime = mPerFrameTime - currentDrawTime % mPerFrameTime

            postDelay(mInvalidateRunnable, leftTime.toLong())
        }

        // Always reached, so a bitmap set through setBitmap still draws before any frames load.
        super.onDraw(canvas)
    }

    public fun setPath(path: String?) {
        mPath = path
        WebpAnimLoadHelper.getInstance().getBitmapList(path, this)
    }

    public override fun release() {
        if (!TextUtils.isEmpty(mPath)) {
            // The callback is removed only for a non-empty path.
            WebpAnimLoadHelper.getInstance().removeCallback(mPath, this)
        }

        super.release()
    }

    public override fun onResult(bitmapList: List<Bitmap>, fps: Float) {
        mBitmapList = bitmapList
        mPerFrameTime = 1_000F / fps
        invalidate()
    }

    public override fun onFail() {
        L.error(TAG, "onFail: ")
    }
}
