/*
 * Builds a WrapVisibleChangeListener by running the configuration lambda on it, then registers its
 * converted listener on the receiver owner.
 */
package com.dallevex.huyaui.listener

fun IVisibleChangeOwner.setVisibilityChangedListener(listener: WrapVisibleChangeListener.() -> Unit) {
    val wrapVisibleChangeListener = WrapVisibleChangeListener()
    listener.invoke(wrapVisibleChangeListener)
    setOnVisibilityChangedListener(wrapVisibleChangeListener.toListener())
}
