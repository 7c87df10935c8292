/*
 * Registration point that the setVisibilityChangedListener extension in HuyaUIListeners.kt builds
 * on.
 */
package com.dallevex.huyaui.listener

interface IVisibleChangeOwner {
    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener)
}
