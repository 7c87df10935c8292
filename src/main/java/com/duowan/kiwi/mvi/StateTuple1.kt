package com.duowan.kiwi.mvi

/**
 * Action:提供 Tuple1 等，用于 LiveData.observeState
 */
data class StateTuple1<A>(
    val value: A,
)
