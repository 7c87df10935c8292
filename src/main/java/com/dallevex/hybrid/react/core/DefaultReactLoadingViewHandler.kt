/*
 * A loading-view handler that declines to show a loading view and supplies no view for any parent.
 */
package com.dallevex.hybrid.react.core

import android.view.View
import android.view.ViewGroup

class DefaultReactLoadingViewHandler : IReactLoadingViewHandler {
    override fun showLoadingView(): Boolean {
        return false
    }

    override fun createLoadingView(parent: ViewGroup?): View? {
        return null
    }
}
