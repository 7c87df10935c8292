/*
 * Two options conflict when their conflict bit masks share any set bit.
 */
package com.dallevex.pitaya.biz.mutex.node

fun MutexOption.isMutex(other: MutexOption): Boolean {
    return (other.conflictBit and conflictBit) != 0L
}
