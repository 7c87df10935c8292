package com.duowan.kiwi.mvi

/**
 * Action:提供 Tuple1 等，用于 LiveData.observeState
 */
data class StateTuple2<A, B>(
    val a: A,
    val b: B,
)
