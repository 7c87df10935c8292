/*
 * Pools views by layout id or by class in deques of weak references. Storing appends to the tail
 * and finding polls the head, so views come back in first-in, first-out order and each stored
 * entry is handed out at most once. When a store is null, finds return null and stores do nothing.
 */
package com.duowan.kiwi.view

import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Deque

interface IViewStore {

    val layoutStore: SparseArray<Deque<WeakReference<View>>>?



    val customViewStore: MutableMap<Class<*>, Deque<WeakReference<View>>>?



    fun findView(@LayoutRes layoutId: Int): View? {
        // Polling removes the entry even if its view was already collected, so that call returns
        // null and drops the dead reference.
        return layoutStore?.run {
            if (indexOfKey(layoutId) < 0) {
                return null
            }
            get(layoutId)?.pollFirst()?.get()
        }
    }

    fun <T : View> findView(clazz: Class<T>): View? {
        return customViewStore?.run {
            if (!containsKey(clazz)) {
                return null
            }
            get(clazz)?.pollFirst()?.get()
        }
    }

    fun <T: View> storeByClass(view: T) {
        customViewStore?.run {
            // The key is the view's runtime class, so a lookup matches only that exact class and
            // never a supertype.
            val deque = get(view.javaClass) ?: ArrayDeque<WeakReference<View>>().also {
                put(view.javaClass, it)
            }
            deque.add(WeakReference(view))
        }
    }

    fun storeByLayoutId(@LayoutRes layoutId: Int, view: View) {
        layoutStore?.run {
            if (indexOfKey(layoutId) >= 0) {
                get(layoutId)?.add(WeakReference(view)) ?: return
            } else {
                ArrayDeque<WeakReference<View>>().also {
                    it.add(WeakReference(view))
                    put(layoutId, it)
                }
            }
        }
    }

    companion object {
        /**
         * Both caches are enabled unless a flag is passed as false.
         */
        fun create(cacheByLayout: Boolean = true, cacheByClass: Boolean = true): IViewStore {
            return ViewStoreImpl(cacheByLayout, cacheByClass)
        }
    }
}
