/*
 * Shows a full-page status with a message, an action button and a Lottie animation. inflateView
 * fills in the text and button label and wires the click. onViewShow loads and plays animFile each
 * time the view is shown.
 */
package com.dallevex.pitaya.mvp.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.dallevex.pitaya.ui.status.ReplacementViewStatus

open class PitayaPageStatusWithButton @JvmOverloads constructor(val text: CharSequence? = null,
                                      val buttonText: CharSequence? = null,
                                      val animFile: String,
                                      val enableNestedScrolling: Boolean = false,
                                      val onClickButton: ((View) -> Unit)? = null
) : ReplacementViewStatus() {
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.ui_page_status_with_button, parent, false)
        // Nested scrolling stays off unless the caller asks for it, which keeps this page out of a
        // parent's nested scrolling.
        view?.findViewById<NestedScrollView>(R.id.scroll_view)?.setNestedScrollingEnabled(enableNestedScrolling)
        view?.findViewById<TextView>(R.id.tv_input)?.text = text
        view?.findViewById<TextView>(R.id.tv_btn)?.let {
            it.text = buttonText
            // onClickButton is read when the button is clicked; if it is null, the button still
            // shows but a click does nothing.
            it.setOnClickListener { onClickButton?.invoke(it) }
        }
        return view
    }
    override fun onViewShow(view: View) {
        super.onViewShow(view)
        view.findViewById<LottieAnimationView>(R.id.lottie_view)?.let {
            it.setAnimation(animFile)
            it.playAnimation()
        }
    }
}
