/*
 * Optional callbacks for item clicks and item exposure; both have empty default bodies, so an
 * implementer overrides only the events it needs.
 */
package com.dallevex.pitaya.mvp.common.recycler.statistic

import androidx.recyclerview.widget.RecyclerView

interface ItemStatisticHelper<Item> {
    /**
     * 适配器中item被点击的回调，所有在item中的view的onClick点击都会被回调
     * 这不是一个[android.view.View.OnClickListener]，参数不同
     * 要更准确的知道是哪个view被点击，需要使用[Sniper]提供的代理
     *
     */
    fun onClickItem(holder: RecyclerView.ViewHolder, item: Item) {}

    /**
     * item 曝光时回调
     */
    fun onExposedItem(holder: RecyclerView.ViewHolder, item: Item) {}
}
