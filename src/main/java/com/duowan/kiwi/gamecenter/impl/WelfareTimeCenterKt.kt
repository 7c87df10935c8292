@file:JvmName("WelfareTimeCenterKt")

package com.duowan.kiwi.gamecenter.impl

import android.util.SparseArray

/**
 * Copies the values out in index order, so the map can change while the caller walks the copy.
 */
fun <E> SparseArray<E>.sequence(): List<E> {
    val list = ArrayList<E>(size())
    for (i in 0 until size()) {
        list.add(valueAt(i))
    }
    return list
}

/**
 * Performs the given action on each entry.
 * @param [action] function that takes each value.
 */
inline fun <E> SparseArray<E>.forEach(action: (value: E) -> Unit): Unit {
    // Walks a copy, so entries added during the loop are not visited.
    for (element in this.sequence()) action(element)
}
