/*
 * Typed lookups that cast the pooled view to T and return null when the cast fails, though the
 * view is still removed.
 */
package com.duowan.kiwi.view

import android.view.View
import androidx.annotation.LayoutRes

inline fun <reified T : View> IViewStore.findTypeView(@LayoutRes layoutId: Int): T? {
    return findView(layoutId) as? T
}

inline fun <reified T : View> IViewStore.findTypeView(): T? {
    return findView(T::class.java) as? T
}
