/*
 * Filters a list down to the items not already in the receiver set, adding them to the set in
 * order, so repeated calls never return the same item twice.
 */
package com.dallevex.pitaya.accompany.master.presenter

inline fun <DATA> MutableSet<DATA>.distinct(data: List<DATA>) : List<DATA> {
    val result = mutableListOf<DATA>()
    data.forEach {
        if (add(it)) {
            result.add(it)
        }
    }
    return result
}
