package com.duowan.kiwi.gamecenter.impl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 横向列表滑到底后继续左拉：内容随手指左移，右侧显示"继续拉"/"松开"的文字，
 * 拉过 mBgIconEndOffset 后松手回调 onRelease。
 */
class HorizontalDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnHorizontalDragListener {
        fun onRelease()
    }

    var mHorizontalListener: OnHorizontalDragListener? = null
    var mBgIconEndOffset = 0
    var mArcEndOffset = 0
    var mTextMaxRightOffset = 0
    var mTextPulling: String = ""
    var mTextRelease: String = ""

    private var mDownX = 0f
    private var mDownY = 0f
    private var mOffset = 0f
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 12 * resources.displayMetrics.density
    }

    init {
        setWillNotDraw(false)
    }

    private fun content(): View? = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - mDownX
                val dy = ev.y - mDownY
                // 左拉且内容已到最右端时接管
                if (dx < 0 && abs(dx) > abs(dy) && content()?.canScrollHorizontally(1) == false) {
                    mDownX = ev.x
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                mOffset = (mDownX - event.x).coerceAtLeast(0f)
                content()?.translationX = -mOffset
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val released = mOffset >= mBgIconEndOffset
                mOffset = 0f
                content()?.animate()?.translationX(0f)?.start()
                invalidate()
                if (released && event.actionMasked == MotionEvent.ACTION_UP) {
                    mHorizontalListener?.onRelease()
                }
            }
        }
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (mOffset <= 0f) {
            return
        }
        val text = if (mOffset >= mBgIconEndOffset) mTextRelease else mTextPulling
        val right = width - mTextMaxRightOffset.toFloat()
        val x = (width - mOffset.coerceAtMost(mArcEndOffset.toFloat()) / 2).coerceAtMost(right) - mTextPaint.measureText(text) / 2
        canvas.drawText(text, x, height / 2f, mTextPaint)
    }
}
