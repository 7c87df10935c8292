/*
 * Backs IViewStore with a SparseArray for layout ids and a LinkedHashMap for classes. Each is
 * created only when its flag is true; otherwise that store stays null and its operations do
 * nothing.
 */
package com.duowan.kiwi.view

import android.util.SparseArray
import android.view.View
import java.lang.ref.WeakReference
import java.util.Deque
import java.util.LinkedHashMap

internal class ViewStoreImpl(cacheByLayout: Boolean, cacheByClass: Boolean) : IViewStore {

    override val layoutStore: SparseArray<Deque<WeakReference<View>>>? =
        if (cacheByLayout) SparseArray() else null

    override val customViewStore: MutableMap<Class<*>, Deque<WeakReference<View>>>? =
        if (cacheByClass) LinkedHashMap() else null

}
