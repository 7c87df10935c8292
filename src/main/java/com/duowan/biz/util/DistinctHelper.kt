package com.duowan.biz.util

/**
 * Drops items whose key was already seen, so pages appended one after another hold each key once.
 */
class DistinctHelper<T, K>(private val keyOf: (T) -> K) {

    private val mKeys = HashSet<K>()

    /**
     * Returns the items of this page whose key no earlier page (nor this one) has had, remembering
     * their keys; a null page gives an empty list.
     */
    fun distinctWhenAppend(items: List<T>?): List<T> {
        val result = ArrayList<T>()
        items?.forEach {
            if (mKeys.add(keyOf(it))) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Forgets every key, as when the list is loaded again from its first page.
     */
    fun clear() {
        mKeys.clear()
    }
}
