/*
 * Combines the readable and writable list store contracts and adds an observer check.
 */
package com.duowan.kiwi.base.moment.model.core

interface DataStore<DATA : Any> : WritableDataStore<DATA>, ReadableDataSore<DATA> {
    /**
     * 是否当前有监听者
     */
    fun hasObserver(): Boolean
}
