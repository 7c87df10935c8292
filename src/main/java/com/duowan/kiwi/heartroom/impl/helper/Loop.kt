/*
 * Holds a fixed array of items as a circular cursor: current, previous and next peek around the
 * index without moving it, while moveNext and movePrevious move it with wraparound.
 */
package com.duowan.kiwi.heartroom.impl.helper

import android.annotation.SuppressLint

@SuppressLint("DivideByZero")
class Loop<T>(vararg items: T) {
    val array = items
    private var idx = 0

    val current: T?
        get() = if (array.isEmpty()) {
            null
        } else {
            array.getOrNull(idx)
        }

    val previous: T?
        get() = if (array.isEmpty()) {
            null
        } else {
            // Adding the size before the modulo keeps the index non-negative: with 3 items and idx
            // 0, (0 - 1 + 3) % 3 = 2, the last item.
            array.getOrNull((idx - 1 + array.size) % array.size)
        }

    val next: T?
        get() = if (array.isEmpty()) {
            null
        } else {
            array.getOrNull((idx + 1) % array.size)
        }

    fun moveNext(): T? {
        if (array.isEmpty()) {
            return null
        }
        idx = (idx + 1) % array.size
        return current
    }

    fun movePrevious(): T? {
        if (array.isEmpty()) {
            return null
        }
        idx = (idx - 1 + array.size) % array.size
        return current
    }

    /**
     * An item missing from the array leaves the index unchanged, since indexOf then returns -1.
     */
    fun moveTo(item: T) {
        val index = array.indexOf(item)
        if (index in 0..array.size - 1) {
            idx = index
        }
    }
}
