/*
 * Keeps a position in a fixed array that wraps at both ends, so the first item follows the last;
 * every read returns null on an empty loop.
 */
package com.duowan.kiwi.ui.utils

import android.annotation.SuppressLint

/**
 * 循环队列的一种实现。
 * 提供循环前移，循环后移能力，并提供获取指针移动后的相邻元素的能力。
 */
@SuppressLint("DivideByZero")
class Loop<T : Any>(vararg items: T) {
    /**
     * Starts at the first item; only moveNext, movePrevious and moveTo change it.
     */
    private var idx = 0
    private val array = items
    val size = array.size
    val current: T?
        get() {
            if (array.isEmpty()) {
                return null
            }
            return array.getOrNull(idx)
        }
    val next: T?
        get() {
            if (array.isEmpty()) {
                return null
            }
            return array.getOrNull((idx + 1) % array.size)
        }
    val previous: T?
        get() {
            if (array.isEmpty()) {
                return null
            }
            // Adding size before the modulo keeps the index non-negative: with 3 items at idx 0,
            // this reads index 2.
            return array.getOrNull((idx - 1 + array.size) % array.size)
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
     * Goes to the first index equal to item; an absent item leaves the position as it was.
     */
    fun moveTo(item: T) {
        val indexOf = array.indexOf(item)
        if (indexOf < 0 || indexOf > (array.size - 1)) {
            return
        }
        idx = indexOf
    }

    fun next(step: Int): T? {
        if (array.isEmpty()) {
            return null
        }
        return array.getOrNull((idx + step) % array.size)
    }

    fun previous(step: Int): T? {
        if (array.isEmpty()) {
            return null
        }
        // Wraps only while step <= idx + size; beyond that the index is negative and getOrNull
        // returns null.
        return array.getOrNull((idx - step + array.size) % array.size)
    }

    /**
     * With one item, all three slots hold that item; with two items, previous and next are the
     * same one.
     */
    fun triple(): Triple<T, T, T>? {
        val previous = previous
        val current = current
        val next = next
        if (previous != null && current != null && next != null) {
            return Triple(previous, current, next)
        }
        return null
    }

    inline fun <reified O : T> typedTriple(): Triple<O, O, O>? {
        val previous = previous
        val current = current
        val next = next
        return if (previous != null && current != null && next != null && previous is O && current is O && next is O) {
            Triple(previous, current, next)
        } else {
            null
        }
    }
}
