/*
 * Combines the readable and writable single-value store contracts into one type.
 */
package com.duowan.kiwi.base.moment.model.core

interface SingleDataStore<DATA : Any> : ReadableSingleDataStore<DATA>, WritableSingleDataStore<DATA>
