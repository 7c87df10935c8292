package com.dallevex.pitaya.mvp.common

/**
 * Desc:  刷新数据结果
 */
data class RefreshDataResult<DATA>(
    /**
     * 是否是刷新
     */
    val refresh: Boolean,
    val data: List<DATA> = emptyList(),
    val error: Throwable? = null
)
