package com.duowan.kiwi.base.moment.model.core

import com.dallevex.pitaya.mvp.rx.Optional
import io.reactivex.Observable

/**
 * 可读单个数据源
 */
interface ReadableSingleDataStore<DATA : Any> {
    /**
     * 当前数据
     */
    val currentData: DATA?

    /**
     * 订阅数据
     */
    val data: Observable<DATA>

    /**
     * 订阅数据
     */
    val optionalData: Observable<Optional<DATA>>
}
