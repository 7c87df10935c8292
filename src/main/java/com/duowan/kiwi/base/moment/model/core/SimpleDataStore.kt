/*
 * Keeps a list inside a reference-counting observable and applies each edit as copy-then-assign:
 * it reads a fresh mutable copy of the current list, changes the copy, then assigns the copy to
 * value. The modify methods do not edit stored elements in place; they clone each match with
 * cloneSupport and write the changed clone into the copy. The predicate-based methods report
 * whether anything matched and leave value untouched when nothing did. The store is itself the
 * Observable returned by data, and it empties itself in onInactive.
 */
package com.duowan.kiwi.base.moment.model.core

import android.annotation.SuppressLint
import io.reactivex.Observable
import app.core.ListUtils

/**
 * 可操作的数据源
 */
open class SimpleDataStore<DATA : Any>(
        defaultValue: List<DATA>? = null,
        @JvmField val cloneSupport: (DATA) -> DATA
) : ReferenceCountingObservable<List<DATA>>(defaultValue),
        DataStore<DATA> {
    /**
     * Returns the first matching element with its position, or null when none matches; for
     * example, with [a, b, c] and a predicate matching b and c, the result is 1 to b.
     */
    private fun <T> Iterable<T>.findWithIndex(predicate: (T) -> Boolean): Pair<Int, T>? {
        for ((index, element) in this.withIndex()) {
            if (predicate(element)) return index to element
        }
        return null
    }

    // 每次访问都返回当前数据的新可变副本
    private val copyData
        get() = value?.toMutableList() ?: mutableListOf()

    override fun addAllData(list: List<DATA>) {
        copyData.apply {
            ListUtils.addAll(this, list, false)
        }.also {
            value = it
        }
    }

    override fun addData(info: DATA) {
        copyData.also {
            ListUtils.add(it, info)
        }.also {
            value = it
        }
    }

    override fun clear() {
        value = emptyList()
    }

    /**
     * This is a copy, so adding to it or removing from it does not change the store, but its
     * elements are the stored ones.
     */
    override val currentData: List<DATA>
        get() = copyData

    override val data: Observable<List<DATA>>
        get() = this

    override fun hasObserver(): Boolean {
        return hasActiveObservers()
    }

    override fun insertData(index: Int, info: DATA) {
        copyData.also {
            ListUtils.add(it, index, info)
        }.also {
            value = it
        }
    }

    /**
     * Each match gets its own clone; with [a, b, c] where b and c match, positions 1 and 2 receive
     * changed clones of b and c, and value is assigned once afterwards.
     */
    override fun modifyAllData(predicate: (DATA) -> Boolean, toNewData: (DATA) -> Unit): Boolean {
        var hasModify = false
        copyData.apply list@{
            forEachIndexed { index, data ->
                if (predicate(data)) {
                    hasModify = true
                    cloneSupport(data).apply {
                        toNewData(this)
                        ListUtils.set(this@list, index, this)
                    }
                }
            }
        }.also {
            if (hasModify) {
                value = it
            }
        }
        return hasModify
    }

    override fun modifyData(predicate: (DATA) -> Boolean, toNewData: (DATA) -> Unit): Boolean {
        return copyData.also {
            // Because also is inline, this return leaves modifyData itself, so no match gives
            // false and value is not reassigned.
            val (index, data) = it.findWithIndex(predicate) ?: return false
            cloneSupport(data).apply {
                toNewData(this)
                ListUtils.set(it, index, this)
            }
        }.also {
            value = it
        }.run { true }
    }

    @SuppressLint("AvoidJavaCollection")
    override fun removeAllData(predicate: (DATA) -> Boolean) =
            copyData.let { list ->
                list.removeAll(predicate).also {
                    if (it) {
                        value = list
                    }
                }
            }

    /**
     * Only the first match found by find is removed, and value is reassigned only when the removal
     * reports true.
     */
    override fun removeData(predicate: (DATA) -> Boolean) =
            copyData.let { list ->
                ListUtils.remove(list, list.find(predicate)).also {
                    if (it) {
                        value = list
                    }
                }
            }

    override fun replaceAllData(predicate: (DATA) -> Boolean, newData: () -> DATA): Boolean {
        var hasModify = false
        copyData.apply {
            forEachIndexed { index, data ->
                if (predicate(data)) {
                    hasModify = true
                    // newData is invoked once per match, so each replaced position gets a
                    // separately created element.
                    ListUtils.set(this, index, newData.invoke())
                }
            }
        }.also {
            if (hasModify) {
                value = it
            }
        }
        return hasModify
    }

    override fun replaceData(predicate: (DATA) -> Boolean, newData: () -> DATA): Boolean {
        return copyData.also {
            val (index, _) = it.findWithIndex(predicate) ?: return false
            ListUtils.set(it, index, newData.invoke())
        }.also {
            value = it
        }.run { true }
    }

    override fun setData(list: List<DATA>) {
        value = list
    }

    /**
     * Clearing before calling the superclass hook means the data is dropped whenever this hook
     * runs.
     */
    override fun onInactive() {
        clear()
        super.onInactive()
    }
}
