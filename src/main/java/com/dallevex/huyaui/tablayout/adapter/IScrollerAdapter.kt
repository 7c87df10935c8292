package com.dallevex.huyaui.tablayout.adapter

import android.content.Context

import com.dallevex.huyaui.tablayout.indicator.IIndicator
import com.dallevex.huyaui.tablayout.tab.ITab

/**
 * 滚动指示器的对外适配器.
 */
interface IScrollerAdapter {
    /**
     * 告知Tab适配器获取数量.
     */
    fun getCount(): Int

    /**
     * 告知Tab适配器生成Tab.
     */
    fun createTab(position: Int): ITab

    /**
     * 告知Tab适配器生成Indicator.
     */
    fun createIndicator(): IIndicator

    /**
     * 当数据集发生改变后通知Tab控件.
     */
    fun notifyDataSetChanged()

    /**
     * 注册数据集变动的监听.
     */
    fun registerDataSetObserver(observer: TabDataSetChangeObserver){
    }

    /**
     * 解除数据集变动的监听.
     */
    fun unregisterDataSetObserver(observer: TabDataSetChangeObserver){
    }

    /**
     * 在TabView伪依附到宿主控件时调用，
     */
    fun onAttachToScroller(context: Context){
    }

    /**
     * 在TabView从宿主控件解除依附时调用.
     */
    fun onDetachFromScroller(){
    }
}
