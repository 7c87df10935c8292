package com.duowan.kiwi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatTextView
import com.duowan.kiwi.R

/**
 * 跑马灯文字: 文字超出控件宽度时从左向右滚动到末尾, 一直循环 (scroll_mode 0) 或滚一次后回到开头停下 (scroll_mode 1)。
 * 速度 scroll_speed 为像素/毫秒; 首次滚动前等待 scroll_first_scroll_delay 毫秒; force_scroll 时文字不超出也滚动。
 */
open class SimpleMarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    companion object {
        const val DEFAULT_SCROLL_SPEED = 0.1f
        const val SCROLL_FOREVER = 0
        const val SCROLL_ONCE = 1
        const val FIRST_SCROLL_DELAY_DEFAULT = 1000
    }

    var scrollSpeed = DEFAULT_SCROLL_SPEED
    var scrollMode = SCROLL_FOREVER
    private var firstScrollDelay = FIRST_SCROLL_DELAY_DEFAULT
    private var forceScroll = false
    private var scroller: Scroller? = null
    private var xPaused = 0
    private var isFirst = true
    private var isStopped = false

    var isPaused = true
        private set

    private var onScrollStop: ((view: SimpleMarqueeTextView) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SimpleMarqueeTextView)
        scrollSpeed = a.getFloat(R.styleable.SimpleMarqueeTextView_scroll_speed, DEFAULT_SCROLL_SPEED)
        scrollMode = a.getInt(R.styleable.SimpleMarqueeTextView_scroll_mode, SCROLL_FOREVER)
        firstScrollDelay = a.getInt(R.styleable.SimpleMarqueeTextView_scroll_first_scroll_delay, FIRST_SCROLL_DELAY_DEFAULT)
        forceScroll = a.getBoolean(R.styleable.SimpleMarqueeTextView_force_scroll, false)
        val autoStart = a.getBoolean(R.styleable.SimpleMarqueeTextView_scroll_auto_start, false)
        a.recycle()
        setSingleLine()
        ellipsize = null
        if (autoStart) {
            post { startScroll() }
        }
    }

    fun getOnScrollStop(): ((view: SimpleMarqueeTextView) -> Unit)? = onScrollStop

    /**
     * 滚动停下 (回到开头) 时回调。
     */
    fun setOnScrollStop(listener: ((view: SimpleMarqueeTextView) -> Unit)?) {
        onScrollStop = listener
    }

    /**
     * 从头开始滚动, 首次滚动前等待 firstScrollDelay。
     */
    fun startScroll() {
        xPaused = 0
        isStopped = false
        isPaused = true
        isFirst = true
        resumeScroll()
    }

    /**
     * 暂停在当前位置, resumeScroll 时继续。
     */
    fun pauseScroll() {
        val s = scroller ?: return
        if (isPaused) return
        isPaused = true
        xPaused = s.currX
        s.abortAnimation()
    }

    fun resumeScroll() {
        if (!isPaused) return
        setHorizontallyScrolling(true)
        val s = scroller ?: Scroller(context, LinearInterpolator()).also {
            scroller = it
            setScroller(it)
        }
        val textWidth = paint.measureText(text.toString()).toInt()
        if (totalPaddingLeft + textWidth + totalPaddingRight <= width && !forceScroll) {
            stopScroll()
            return
        }
        val distance = textWidth - width - xPaused
        val duration = (distance / (if (scrollSpeed > 0) scrollSpeed else DEFAULT_SCROLL_SPEED)).toInt()
        if (isFirst) {
            postDelayed({
                s.startScroll(xPaused, 0, distance, 0, duration)
                invalidate()
                isPaused = false
            }, firstScrollDelay.toLong())
        } else {
            s.startScroll(xPaused, 0, distance, 0, duration)
            invalidate()
            isPaused = false
        }
    }

    /**
     * 滚回开头并停下, 结束时回调 onScrollStop。
     */
    fun stopScroll() {
        val s = scroller
        if (s == null) {
            onScrollStop?.invoke(this)
            return
        }
        isStopped = true
        isPaused = false
        val duration = (xPaused / (if (scrollSpeed > 0) scrollSpeed else DEFAULT_SCROLL_SPEED)).toInt()
        s.startScroll(xPaused, 0, -xPaused, 0, duration)
        invalidate()
    }

    override fun computeScroll() {
        super.computeScroll()
        val s = scroller ?: return
        if (s.isFinished && !isPaused) {
            if (isStopped) {
                isPaused = true
                onScrollStop?.invoke(this)
                return
            }
            isPaused = true
            xPaused = 0
            isFirst = false
            if (scrollMode == SCROLL_ONCE) {
                stopScroll()
            } else {
                resumeScroll()
            }
        }
    }
}
