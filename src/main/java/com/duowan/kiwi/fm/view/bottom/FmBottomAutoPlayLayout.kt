package com.duowan.kiwi.fm.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

/**
 * Shows the bottom bar items that did not fit one at a time, flipping between them while there
 * is more than one. Items are told apart by view id.
 */
class FmBottomAutoPlayLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    fun addAutoPlayView(view: View) {
        if (findAutoPlayView(view.id) == null) {
            addView(view)
            updateFlipping()
        }
    }

    fun removeAutoPlayView(view: View) {
        findAutoPlayView(view.id)?.let {
            removeView(it)
            updateFlipping()
        }
    }

    fun updateFmBottomAutoPlayView(views: List<View>) {
        removeAllViews()
        views.forEach { addView(it) }
        updateFlipping()
    }

    private fun findAutoPlayView(id: Int): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.id == id }

    private fun updateFlipping() {
        if (childCount > 1) startFlipping() else stopFlipping()
    }
}
