/*
 * Holds optional show and hide actions and converts them into one OnVisibilityChangedListener that
 * dispatches on the visibility value.
 */
package com.dallevex.huyaui.listener

import android.view.View

class WrapVisibleChangeListener {

    private var onShowAction: ((View) -> Unit)? = null

    private var onHideAction: ((View) -> Unit)? = null

    fun onHide(action: (View) -> Unit) {
        onHideAction = action
    }

    fun onShow(action: (View) -> Unit) {
        onShowAction = action
    }

    /**
     * The returned lambda reads the fields when it is invoked, so actions set after conversion
     * still take effect.
     */
    fun toListener(): OnVisibilityChangedListener {
        return OnVisibilityChangedListener { changedView, visibility ->
            when (visibility) {
                View.VISIBLE -> {
                    onShowAction?.invoke(changedView)
                }

                else -> {
                    // Any value other than VISIBLE, such as INVISIBLE or GONE, counts as hidden.
                    onHideAction?.invoke(changedView)
                }
            }
        }
    }
}
