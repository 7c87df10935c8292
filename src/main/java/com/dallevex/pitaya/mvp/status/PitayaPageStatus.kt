/*
 * Shows a full-page status: an optional message above a Lottie animation. inflateView applies the
 * text and the scrolling flag, onViewShow loads and starts animFile each time the view is shown,
 * and onViewHide clears the child when the view is hidden.
 */
package com.dallevex.pitaya.mvp.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.dallevex.pitaya.ui.status.ReplacementViewStatus

open class PitayaPageStatus @JvmOverloads constructor(val text: CharSequence? = null,
                       val animFile: String,
                       val enableNestedScrolling: Boolean = false
) : ReplacementViewStatus() {
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.ui_page_status_for_page, parent, false)
        // Nested scrolling is off by default, so this status page does not pass its scrolling on
        // to a scrolling parent.
        view?.findViewById<NestedScrollView>(R.id.status_view)?.setNestedScrollingEnabled(enableNestedScrolling)
        view?.findViewById<TextView>(R.id.text)?.text = text
        return view
    }

    override fun onViewHide(view: View) {
        super.onViewHide(view)
        setChild(null)
    }

    override fun onViewShow(view: View) {
        super.onViewShow(view)
        view.findViewById<LottieAnimationView>(R.id.anim_view)?.let {
            it.setAnimation(animFile)
            it.playAnimation()
        }
    }
}
