package com.duowan.kiwi.base.moment.model.core

import io.reactivex.Observable

/**
 * 可读数据源
 */
interface ReadableDataSore<DATA : Any> {
    /**
     * 当前数据列表
     */
    val currentData: List<DATA>

    /**
     * 订阅数据
     */
    val data: Observable<List<DATA>>
}
