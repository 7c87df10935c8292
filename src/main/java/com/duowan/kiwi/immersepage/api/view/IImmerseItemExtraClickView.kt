package com.duowan.kiwi.immersepage.api.view

import android.graphics.Point
import android.view.View
import java.util.ArrayList

/**
 * 增加点击事件拦截
 * */
interface IImmerseItemExtraClickView {

    /**
     * 返回渲染需要拦截事件的View，此处拦截的View的点击事件，其他点击事件分发到ItemView
     * */
    fun getExtraClickView(): ArrayList<View>?

    /**
     * 返回渲染不需要拦截事件，并且需要点击事件释放焦点的View，即监听到第一次DownEvent时，回调给IImmerseSubItemView，释放焦点
     * */
    fun getExtraDownView(): ArrayList<View>?

    /**
     * downPoint：按下时的位置
     * upPoint：抬起时的位置
     * */
    fun onExtraViewClick(clickView: View, downPoint: Point, upPoint: Point)
}
