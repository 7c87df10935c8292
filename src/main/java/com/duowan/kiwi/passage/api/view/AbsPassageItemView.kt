/*
 * Base FrameLayout for carousel items that passes its own visibility changes back to the owning
 * container.
 */
package com.duowan.kiwi.passage.api.view

import android.view.View
import android.widget.FrameLayout

abstract class AbsPassageItemView(val passageContainer: IPassageContainer) : FrameLayout(passageContainer.getContext()), IPassageItemView {
    override val view: View
        get() = this

    override val isVisible: Boolean
        get() = visibility == View.VISIBLE

    override fun onResume() {

    }

    override fun onPause() {

    }

    /**
     * The container is told before super runs, so at that moment isVisible still reports the old
     * state.
     */
    override fun setVisibility(visibility: Int) {
        passageContainer.onItemViewVisibilityChanged(this, visibility == View.VISIBLE)
        super.setVisibility(visibility)
    }
}
