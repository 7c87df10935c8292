/*
 * Wraps a view's click so the listener also gets where the press went down and where it was
 * lifted. Points are view-local or screen coordinates, chosen by isRelateToSelf. A touch listener
 * stores the points in the four fields and returns false, so the view still handles the event and
 * fires its click. A DebouncingOnClickListener built with debouncingTime then passes both points
 * on. Creating an instance replaces the view's existing touch and click listeners.
 */
package com.duowan.kiwi.ui

import android.graphics.Point
import android.view.MotionEvent
import android.view.View

/**
 * 代理一个view的点击事件
 * 对于重叠了的view，可以获取点击位置坐标
 *
 * @param clickListener 这个是需要传入的，必须传入，因为接入传入才能更完整地实现代理
 * @param debouncingTime 这个是用于设置防抖的时间的
 * @param isRelateToSelf true --->获取相对自身的坐标 false ---> 获取相对屏幕的坐标
 */
@Deprecated("这里的计算方式是有问题的，详情参照gdt的文档 https://developers.adnet.qq.com/doc/api/guide#%E7%82%B9%E5%87%BB%E4%B8%8A%E6%8A%A5")
class ViewClickProxy @JvmOverloads constructor(
    val view: View,
    private val isRelateToSelf: Boolean = true,
    private val clickListener: OnClickListener,
    private val debouncingTime: Int = 300,
) {
    companion object {
        /**
         * Each coordinate holds this value until its matching down or up event has been seen.
         */
        const val INVALID_COORDINATE = -999
    }

    //  相对于传入View的起始坐标
    private var mDownX = INVALID_COORDINATE
    private var mDownY = INVALID_COORDINATE

    //  相对于传入View的结束坐标
    private var mUpX = INVALID_COORDINATE
    private var mUpY = INVALID_COORDINATE

    fun interface OnClickListener {

        /**
         *
         * @param view   被点击view
         * @param downPoint  记录相对view的起始坐标
         * @param upPoint   记录相对view的结束坐标
         */
        @Deprecated("upPoint、 downPoint不符合要求，上报不再使用")
        fun onClick(view: View, downPoint: Point, upPoint: Point)
    }

    init {
        // Android calls the touch listener before the view's onTouchEvent, which performs the
        // click after ACTION_UP. So the up point is already stored when doClick reads it. Move and
        // cancel events leave the fields as they were.
        view.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (isRelateToSelf) {
                        mDownX = motionEvent.x.toInt()
                        mDownY = motionEvent.y.toInt()
                    } else {
                        mDownX = motionEvent.rawX.toInt()
                        mDownY = motionEvent.rawY.toInt()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (isRelateToSelf) {
                        mUpX = motionEvent.x.toInt()
                        mUpY = motionEvent.y.toInt()
                    } else {
                        mUpX = motionEvent.rawX.toInt()
                        mUpY = motionEvent.rawY.toInt()
                    }
                }
            }
            false
        }

        view.setOnClickListener(object : DebouncingOnClickListener(debouncingTime) {
            override fun doClick(v: View?) {
                v?.let {
                    clickListener.onClick(
                        it,
                        Point(mDownX, mDownY),
                        Point(mUpX, mUpY))
                }
            }
        })
    }
}
