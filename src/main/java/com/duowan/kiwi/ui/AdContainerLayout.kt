/*
 * Frame layout that remembers where, in its own coordinates, the latest down and up touches
 * landed. Other code can read those points after a tap, while touch dispatch itself stays
 * unchanged.
 */
package com.duowan.kiwi.ui

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class AdContainerLayout : FrameLayout {

    companion object {
        const val INVALID_COORDINATE = -999

        const val TAG = "AdContainerLayout"
    }

    /**
     * All four fields stay at INVALID_COORDINATE until the first matching event and are never
     * reset. The up point can therefore still belong to an earlier gesture while a new one is in
     * progress.
     */
    private var gdtDownX = INVALID_COORDINATE
    private var gdtDownY = INVALID_COORDINATE
    private var gdtUpX = INVALID_COORDINATE
    private var gdtUpY = INVALID_COORDINATE

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The action is compared unmasked, so secondary-pointer, move and cancel events are
        // ignored; coordinates are truncated to Int.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                gdtDownX = ev.x.toInt()
                gdtDownY = ev.y.toInt()
            }
            MotionEvent.ACTION_UP -> {
                gdtUpX = ev.x.toInt()
                gdtUpY = ev.y.toInt()
            }
        }
        return super.dispatchTouchEvent(ev)  //一定不能拦截返回值，必须让原有的 touch 事件继续分发
    }

    /**
     * Each call builds a new Point from the current field values.
     */
    fun getGdtDownPoint(): Point {
        return Point(gdtDownX, gdtDownY)
    }

    fun getGdtUpPoint(): Point {
        return Point(gdtUpX, gdtUpY)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defaultStyle: Int) : super(context, attrs, defaultStyle)

    constructor(context: Context, attrs: AttributeSet?, defaultStyle: Int, defStyleRes: Int) : super(context, attrs, defaultStyle, defStyleRes)

}
