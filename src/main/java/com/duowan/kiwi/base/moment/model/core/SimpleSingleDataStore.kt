/*
 * Holds zero or one value as an Optional inside a reference-counting observable. currentData hands
 * out clones, and modifyData stores a changed clone, so readers through currentData and modifiers
 * do not edit the held instance.
 */
package com.duowan.kiwi.base.moment.model.core

import com.dallevex.pitaya.mvp.rx.Optional
import io.reactivex.Observable

open class SimpleSingleDataStore<DATA : Any>(
        @JvmField val cloneSupport: (DATA) -> DATA
) : ReferenceCountingObservable<Optional<DATA>>(), SingleDataStore<DATA> {
    private val innerValue: DATA?
        get() = value?.orElse(null)

    private fun setInnerValue(data: DATA) {
        value = Optional.of(data)
    }

    override fun clear() {
        value = Optional.empty()
    }

    override val currentData: DATA?
        get() = innerValue?.let { cloneSupport(it) }

    /**
     * Skips empty Optionals, so a clear is not seen on this stream, while optionalData passes
     * empty values through.
     */
    override val data: Observable<DATA>
        get() = filter { it.isPresent }
                .map { it.get() }

    override val optionalData: Observable<Optional<DATA>>
        get() = this

    override fun modifyData(predicate: (DATA) -> Boolean, toNewData: (DATA) -> Unit): Boolean {
        // Fails when nothing is held or when the held value does not match.
        val innerData = innerValue.takeIf { it != null && predicate(it) } ?: let { return false }
        setInnerValue(cloneSupport(innerData).apply(toNewData))
        return true
    }

    override fun onInactive() {
        clear()
        super.onInactive()
    }

    override fun replaceData(predicate: (DATA) -> Boolean, toNewData: () -> DATA): Boolean {
        // toNewData runs only after the held value matches.
        innerValue.takeIf { it != null && predicate(it) } ?: let { return false }
        setInnerValue(toNewData())
        return true
    }

    override fun setData(data: DATA) {
        setInnerValue(data)
    }
}
