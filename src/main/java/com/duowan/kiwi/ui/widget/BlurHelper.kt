/*
 * Captures the screen area behind a view into a down-scaled bitmap, blurs it and paints it back
 * enlarged, giving a frosted background. A pre-draw listener, added by addOnPreDrawListener and
 * removed by removeOnPreDrawListener, renders the whole root view into that bitmap through a
 * private canvas whenever the view is visible and fully on screen. The owning view must call
 * blurCanvas when it receives that private canvas during the capture, and drawCanvas with the real
 * canvas before drawing its own content. isCanvasChanged tells the two cases apart. Removing the
 * listener also recycles the bitmap, so a new one is made after reattaching.
 */
package com.duowan.kiwi.ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.duowan.ark.util.KLog
import app.core.BlurUtil
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 可重用的Blur帮助类。
 * 在View中持有该类，如果是ViewGroup重写dispatchDraw方法取得Canvas后再调取BlurHelper的blur方法，会将ViewGroup下的View都虚化；
 * 如果是一般View，那么直接重写draw方法。之后在onAttachedToWindow和onDetachedFromWindow中分别调用
 * addOnPreDrawListener和removeOnPreDrawListener。
 */
class BlurHelper(view: View) {
    companion object {
        const val TAG = "BlurHelper"
    }

    private var mView: View? = null
    private var mBlurRadius = 5
    private var mBlurRatio = 0.1f
    private var mBlurAction = 1
    private var mViewWidth = 0
    private var mViewHeight = 0
    private var mLastWidth = 0
    private var mLastHeight = 0
    private var mBlurCanvas = Canvas()
    private var mBlurRect = Rect()
    private var mBlurMatrix = Matrix()
    private var mBlurDrawMatrix = Matrix()
    private var mBitmap: Bitmap? = null
    private val mOnPreDrawListener: ViewTreeObserver.OnPreDrawListener =
        ViewTreeObserver.OnPreDrawListener {
            // Returning true lets the frame continue; capture happens only for a visible, fully
            // shown view.
            if (mView!!.visibility == View.VISIBLE) {
                if (completelyShown()) {
                    KLog.info(TAG, "[completelyShown] getScreenBitmap.")
                    getScreenBitmap()
                }
            }
            true
        }

    /**
     * 判断View有没有完全显示。
     */
    private fun completelyShown(): Boolean {
        // A view clipped by the screen or a parent, or not yet laid out, fails this check and is
        // not captured; the last visible size is kept in mLastWidth and mLastHeight.
        val localRect = Rect()
        mView!!.getGlobalVisibleRect(localRect)
        val fullWidthShown = localRect.width() > 0
        val fullHeightShown = localRect.height() > 0
        val widthNoChange = localRect.width() == mView!!.measuredWidth
        val heightNoChange = localRect.height() == mView!!.measuredHeight
        KLog.info(TAG, "[completelyShown] width: " + localRect.width() + ", height: " + localRect.height())
        KLog.info(TAG, "[completelyShown] NoChange? width[$widthNoChange], height[$heightNoChange]")
        mLastWidth = localRect.width()
        mLastHeight = localRect.height()
        return fullWidthShown && fullHeightShown && widthNoChange && heightNoChange
    }

    /**
     * 根据模糊比例，把View所在区域的根视图内容绘制到缩小的bitmap中，之后虚化并绘制到ViewGroup上。
     * 达到局部虚化的效果。
     */
    private fun getScreenBitmap() {
        mView!!.getGlobalVisibleRect(mBlurRect)
        mViewWidth = mView!!.width
        mViewHeight = mView!!.height
        // Example: a 300x200 view at ratio 0.1 with mBlurAction 1 gives 34 and 24, which the
        // rounding below turns into 32 and 24.
        var blurBmpW = (mViewWidth * mBlurRatio).roundToInt() + 4
        var blurBmpH = (mViewHeight * mBlurRatio).roundToInt() + whichAction(-4, 4)
        // Round blurBmpW and blurBmpH down to a multiple of 4.
        blurBmpW = blurBmpW and 3.inv()
        blurBmpH = blurBmpH and 3.inv()
        // A tiny view or ratio can round down to 0, and then the previous bitmap is kept.
        if (blurBmpW <= 0 || blurBmpH <= 0) {
            return
        }
        // The bitmap and both matrices are rebuilt only when the size changes; mBlurDrawMatrix is
        // the inverse scale that later enlarges the bitmap to view size.
        if (mBitmap == null || mBitmap!!.width != blurBmpW || mBitmap!!.height != blurBmpH) {
            mBitmap = Bitmap.createBitmap(blurBmpW, blurBmpH, Bitmap.Config.ARGB_8888)
            mBlurMatrix!!.setScale(mBlurRatio, mBlurRatio)
            mBlurMatrix!!.invert(mBlurDrawMatrix)
        }
        // Shifts the root content so the view's visible rectangle starts at the bitmap origin.
        val translateX = -(min(0, mView!!.left) + mBlurRect.left).toFloat()
        val translateY = whichAction(
            -(min(
                0,
                mView!!.top
            ) + mBlurRect.top), -(mBlurRect.bottom - (mView!!.bottom - mView!!.top))
        ).toFloat()
        // Drops saves left by the previous capture so the matrix and translation do not stack up.
        mBlurCanvas!!.restoreToCount(1)
        mBlurCanvas!!.setBitmap(mBitmap)
        mBlurCanvas!!.setMatrix(mBlurMatrix)
        mBlurCanvas!!.translate(translateX, translateY)
        mBlurCanvas!!.save()
        val rootView = mView!!.rootView
        // Drawing the root passes this canvas down to the owning view, which then calls blurCanvas
        // instead of drawing its children.
        rootView?.draw(mBlurCanvas)
    }

    /**
     * Picks the second value whenever mBlurAction is non-zero, as with its initial value 1.
     */
    private fun whichAction(ifProcessDrawing: Int, ifProcessDrawn: Int): Int {
        return if (mBlurAction != 0) ifProcessDrawn else ifProcessDrawing
    }

    /**
     * onAttachedToWindow
     */
    fun addOnPreDrawListener() {
        KLog.info(TAG, "addOnPreDrawListener")
        val vto = mView!!.viewTreeObserver
        vto?.addOnPreDrawListener(mOnPreDrawListener)
    }

    fun blurCanvas() {
        KLog.info(TAG, "blurCanvas")
        if (mBitmap != null) {
            // Blurs the bitmap in place; nothing happens before the first capture.
            BlurUtil.blur(mBitmap, mBlurRadius, true)
        }
    }

    /**
     * Draw canvas.
     */
    fun drawCanvas(canvas: Canvas?) {
        KLog.info(TAG, "drawCanvas")
        if (mBitmap != null && canvas != null) {
            // Paints the small bitmap enlarged through the inverse scale matrix.
            canvas.drawBitmap(mBitmap!!, mBlurDrawMatrix, null)
        }
    }

    /**
     * 判断传入的Canvas是否就是模糊用的Canvas。
     */
    fun isCanvasChanged(canvas: Canvas?): Boolean {
        // True only for the helper's own capture canvas, which separates a capture pass from a
        // real draw.
        return mBlurCanvas == canvas
    }

    /**
     * onDetachedFromWindow
     */
    fun removeOnPreDrawListener() {
        KLog.info(TAG, "removeOnPreDrawListener")
        val vto = mView!!.viewTreeObserver
        vto?.removeOnPreDrawListener(mOnPreDrawListener)
        if (mBitmap != null) {
            // A recycled bitmap can't be drawn, so the reference is cleared and drawCanvas skips
            // drawing until the next capture.
            mBitmap!!.recycle()
        }
        mBitmap = null
    }

    fun setRadius(radius: Int) {
        mBlurRadius = radius
    }

    fun setRatio(ratio: Float) {
        mBlurRatio = ratio
    }

    init {
        mView = view
    }
}
