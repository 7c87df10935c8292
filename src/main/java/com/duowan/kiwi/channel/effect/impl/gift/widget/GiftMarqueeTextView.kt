/*
 * Single-line text view that scrolls its text horizontally at a constant speed through a linear
 * `Scroller` when the text is wider than the view. `startScroll` resets the state flags and calls
 * `resumeScroll`, which works out the distance and duration from `scrollSpeed`. The first pass is
 * delayed by `firstScrollDelay`. `computeScroll`, run during drawing, detects a finished pass. It
 * then starts the next pass in forever mode, or a return scroll in once mode. After that return
 * scroll it calls `onScrollStop`. `isPaused`, `isStoped` and `isFirst` decide which of these
 * branches a finished scroller takes.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatTextView
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import app.core.MathUtils2
import kotlin.jvm.JvmOverloads

/**
 * 滚字幕的TextView
 *
 *
 * 1. 记录滚动暂停的位置，
 * 2. 停止的时候回到起始位置
 *
 */
class GiftMarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Created lazily by `resumeScroll`. While it is null, `stopScroll`, `pauseScroll` and
     * `computeScroll` return immediately.
     */
    private var mScroller: Scroller? = null
    /**
     * 暂停位置x坐标
     */
    var xPaused = 0
    /**
     * 默认速度，像素/毫秒。值越大，滚的越快。
     */
    var scrollSpeed = DEFAULT_SCROLL_SPEED
    /**
     * 1 表示滚一次之后就停下来,
     * 0 表示一直滚动
     */
    private var scrollMode = 0
    /**
     * 首次加载延迟
     */
    private var firstScrollDelay = 0
    /**
     * 是否停止滚动
     */
    private var isStoped = false

    /**
     * Starts true and is true between passes and during the first-scroll delay, so `computeScroll`
     * ignores an idle scroller until a pass has really begun.
     */
    var isPaused = true
        private set
    /**
     * 是否是第一次外部调用
     */
    private var isFirst = true

    /**
     * 强制滚动
     */
    private var forceScroll: Boolean = false

    /**
     * stop 结束时触发
     */
    private var onScrollStop: ((view : GiftMarqueeTextView) -> Unit)? = null

    init {
        initView(context, attrs, defStyle)
    }

    /**
     * Attributes fall back to speed 0.1 px/ms, forever mode, a 1000 ms first delay and no forced
     * scroll.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.SimpleMarqueeTextView
        )
        val speed = a.getFloat(R.styleable.SimpleMarqueeTextView_scroll_speed, DEFAULT_SCROLL_SPEED)
        val mode = a.getInt(R.styleable.SimpleMarqueeTextView_scroll_mode, SCROLL_FOREVER)
        firstScrollDelay = a.getInt(
            R.styleable.SimpleMarqueeTextView_scroll_first_scroll_delay,
            FIRST_SCROLL_DELAY_DEFAULT
        )
        forceScroll = a.getBoolean(R.styleable.SimpleMarqueeTextView_force_scroll, false)
        val isAutoStart = a.getBoolean(R.styleable.SimpleMarqueeTextView_scroll_auto_start, false)
        a.recycle()
        this.scrollSpeed = speed
        this.scrollMode = mode
        // Single line with no ellipsis keeps the full text on one line, so it can be scrolled into
        // view.
        setSingleLine()
        ellipsize = null
        if (isAutoStart) {
            // Posted rather than called directly, because `resumeScroll` compares against `width`,
            // which is 0 before layout.
            post { startScroll() }
        }
    }

    /**
     * 真的停止
     */
    private fun realStop() {
        onScrollStop?.invoke(this)
    }

    fun getOnScrollStop(): ((view : GiftMarqueeTextView) -> Unit)? = onScrollStop

    /***
     * 设置onScrollStop
     */
    fun setOnScrollStop(listener: ((view : GiftMarqueeTextView) -> Unit)?) {
        this.onScrollStop = listener
    }

    /**
     * 继续滚动
     */
    private fun resumeScroll() {
        // 没有暂停，直接返回
        if (!isPaused) {
            return
        }
        // Lets the text lay out past the view's right edge instead of wrapping.
        setHorizontallyScrolling(true)
        if (mScroller == null) {
            mScroller = Scroller(context, LinearInterpolator())
            setScroller(mScroller)
        }
        val w = textWidth()
        // Text that fits inside the padded width is not scrolled unless `forceScroll` is set.
        if (totalPaddingLeft + w + totalPaddingRight <= width && !forceScroll) {
            stopScroll()
            return
        }
        // Remaining distance for the pass. For example, 500 px of text in a 200 px view from
        // `xPaused` 0 gives 300 px; at 0.1 px/ms that is 3000 ms.
        val scrollWidth = w - width - xPaused
        val speed = MathUtils2.safeDivisorFloat(scrollSpeed, 1.0f)
        val duration = (scrollWidth * 1.0 / speed).toInt()
        // The first pass waits `firstScrollDelay` ms. `isPaused` stays true until the delayed
        // block runs.
        if (isFirst) {
            postDelayed({
                mScroller?.startScroll(xPaused, 0, scrollWidth, 0, duration)
                invalidate()
                isPaused = false
            }, firstScrollDelay.toLong())
        } else {
            mScroller?.startScroll(xPaused, 0, scrollWidth, 0, duration)
            invalidate()
            isPaused = false
            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "GiftMarqueeTextView-resumeScroll-Next distance = $scrollWidth --- xPaused = $xPaused -- duration = $duration"
                )
            }
        }
    }

    /**
     * Starts a scroll from `xPaused` back to 0. Setting `isStoped` makes the next
     * finished-scroller check in `computeScroll` call `realStop`.
     */
    private fun stopScroll() {
        if (mScroller == null) {
            return
        }
        isStoped = true
        isPaused = false
        val scrollWidth = -xPaused
        val speed = MathUtils2.safeDivisorFloat(scrollSpeed, 1.0f)
        val duration = (scrollWidth * 1.0 / speed).toInt()
        mScroller?.startScroll(xPaused, 0, scrollWidth, 0, duration)
        if (ArkValue.debuggable()) {
            KLog.debug(
                TAG,
                "GiftMarqueeTextView-stopScroll ---- $scrollWidth --- $duration"
            )
        }
    }

    /**
     * 文本宽度
     */
    private fun textWidth(): Int {
        // Measures glyph bounds of the whole text with the current paint, without padding.
        val paint = paint
        val rect = Rect()
        val text = text.toString()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.width()
    }

    override fun computeScroll() {
        super.computeScroll()
        val mScroller = this.mScroller ?: return
        // Acts only once per finished pass. Setting `isPaused` below blocks repeat handling until
        // a new scroll starts.
        if (mScroller.isFinished && !isPaused) {
            if (isStoped) {
                realStop()
                return
            }
            // After a completed pass, later passes start from 0 with no first-scroll delay.
            isPaused = true
            xPaused = 0
            isFirst = false
            // `xPaused` was just zeroed, so `stopScroll` starts a zero-length scroll at x 0, which
            // returns the text to its start.
            if (scrollMode == SCROLL_ONCE) {
                stopScroll()
                return
            }
            resumeScroll()
            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "GiftMarqueeTextView-resumeScroll----finished"
                )
            }
        }
    }

    /**
     * 暂停滚动
     */
    fun pauseScroll() {
        // Does nothing before any scroll has started or while already paused.
        if (mScroller == null) {
            return
        }
        if (isPaused) {
            return
        }
        isPaused = true
        xPaused = mScroller?.currX ?: 0
        mScroller?.abortAnimation()
    }

    /**
     * 开始滚动
     */
    fun startScroll() {
        // Resets every flag so the next pass counts as first: delayed, from x 0 and not stopped.
        xPaused = 0
        isStoped = false
        isPaused = true
        isFirst = true
        if (ArkValue.debuggable()) {
            KLog.debug(
                TAG,
                "GiftMarqueeTextView-startScroll"
            )
        }
        resumeScroll()
    }

    companion object {
        /**
         * 默认速度，像素/毫秒。值越大，滚的越快。
         */
        const val DEFAULT_SCROLL_SPEED = 0.1f
        /**
         * 滚一次，就停下
         */
        const val SCROLL_ONCE = 1
        /**
         * 一直滚
         */
        const val SCROLL_FOREVER = 0
        /**
         * 首次延迟
         */
        const val FIRST_SCROLL_DELAY_DEFAULT = 1000

        const val TAG = "GiftMarqueeTextView"
    }
}
