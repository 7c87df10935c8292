/*
 * Property delegate that returns a cached MainScope, creating a new one when none is cached or
 * when the cached one is no longer active. On the first creation it registers a detach listener on
 * the view. That listener cancels whichever scope the viewScope field holds at detach time, not
 * only the first one created.
 */
package com.duowan.kiwi.common.base

import android.view.View
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class ViewScopeDelegate {
    var viewScope: CoroutineScope? = null
    operator fun getValue(thisRef: View, property: KProperty<*>): CoroutineScope {
        val cachedViewScope = viewScope
        if (cachedViewScope == null) {
            val anAttachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) = Unit
                override fun onViewDetachedFromWindow(v: View?) {
                    viewScope?.cancel()
                }
            }
            thisRef.addOnAttachStateChangeListener(anAttachListener)
            return MainScope().also { newViewScope ->
                viewScope = newViewScope
            }
        } else {
            if (cachedViewScope.isActive) {
                return cachedViewScope
            } else {
                return MainScope().also { newViewScope ->
                    viewScope = newViewScope
                }
            }
        }
    }
}
