package com.duowan.kiwi.mvi

/**
 * Action:提供 Tuple1 等，用于 LiveData.observeState
 */
data class StateTuple3<A, B, C>(
    val a: A,
    val b: B,
    val c: C,
)
