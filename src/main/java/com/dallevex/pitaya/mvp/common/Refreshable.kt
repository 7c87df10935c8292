package com.dallevex.pitaya.mvp.common

/**
 * 可下拉刷新/上拉加载的页面；父页面的刷新控件把手势转给当前页，页面处理完后回调结果。
 * 默认实现没有数据可拉：刷新直接成功，加载更多直接“没有更多”。
 */
interface Refreshable {

    fun onRefresh(finishRefresh: (success: Boolean) -> Unit) {
        finishRefresh(true)
    }

    fun onLoadMore(finishLoadMore: (success: Boolean, noMoreData: Boolean) -> Unit) {
        finishLoadMore(true, true)
    }
}
