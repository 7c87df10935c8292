/*
 * Base float-window item that is itself a FrameLayout built on the container's context. Pause and
 * resume do nothing, and it counts as visible only when VISIBLE.
 */
package com.duowan.kiwi.passage.api.view.floatwindow

import android.view.View
import android.widget.FrameLayout

abstract class AbsFloatWindowItemView(val container: IFloatWindowContainer) : FrameLayout(container.getContext()), IFloatWindowItemView {
    override val view: View
        get() = this

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

}
