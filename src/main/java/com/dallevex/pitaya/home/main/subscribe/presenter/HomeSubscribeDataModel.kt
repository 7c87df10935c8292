package com.dallevex.pitaya.home.main.subscribe.presenter

import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair

/**
 * A data model for the subscribe tab. Loaded pages of Data are turned into one DataCollection, and
 * errors travel next to the data as the second value of a Pair.
 */
interface HomeSubscribeDataModel<DataCollection, Data> {
    /**
     * 获取订阅tab页的数据Collection
     * @return <DataCollection, Throwable?> 分别为非空的Collection类型数据或者Throwable
     */
    fun getData(): Observable<Pair<DataCollection?, Throwable?>>

    /**
     * 获取原始数据，并通知到[getData]处
     * @param refresh 是否是刷新，true清空原始数据，否则添加原始数据到尾部（翻页）
     */
    fun getDataAndNotifyDataSource(refresh: Boolean): Single<Pair<List<Data>?, Throwable?>>

    /**
     * 获取原始数据，不通知[getData]
     * @param refresh 是否是刷新
     */
    fun getData(refresh: Boolean): Single<List<Data>>

    /**
     * 页面销毁，用于释放资源
     */
    fun onDestroy()
}
