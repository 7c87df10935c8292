/*
 * Keeps up to ten elements in one fixed array, with pointer serving as both the element count and
 * the next free slot; push and pop check pointer first and pass overflow or underflow to
 * DebugCrashUtil.crashWithThrowable.
 */
package com.duowan.ark.util

import app.core.DebugCrashUtil
import java.util.EmptyStackException

/**
 * Fixed-capacity stack; underflow and overflow are reported instead of thrown.
 */
class StackKT<T> {
    @JvmField
    var pointer = 0
    @JvmField
    val capacity = 10
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val objects = arrayOfNulls<Any?>(capacity) as Array<T?>

    val isEmpty: Boolean
        get() = pointer <= 0

    fun pop(): T? {
        return if (pointer > 0) {
            objects[--pointer]
        } else {
            DebugCrashUtil.crashWithThrowable("StackKT", EmptyStackException())
            // Reached only if crashWithThrowable returns; pointer stays at 0.
            null
        }
    }

    fun push(o: T) {
        if (pointer < capacity) {
            objects[pointer++] = o
        } else {
            // On a full stack the element is dropped and pointer stays at capacity.
            DebugCrashUtil.crashWithThrowable("StackKT", RuntimeException("Stack exceeded capacity!"))
        }
    }
}
