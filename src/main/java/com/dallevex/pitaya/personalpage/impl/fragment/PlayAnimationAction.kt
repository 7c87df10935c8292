package com.dallevex.pitaya.personalpage.impl.fragment

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

class PlayAnimationAction(private val fragment: PitayaPersonalFragment): ()->Unit {
    /**
     * Swaps in the playing icon, then starts the animation; a missing view is skipped.
     */
    override fun invoke() {
        (fragment.view?.findViewById<View>(R.id.expand_button) as? ImageView)?.setImageResource(
                R.drawable.ic_personal_page_live_signal
        )
        (fragment.view?.findViewById<View>(R.id.animation_view) as? LottieAnimationView)?.playAnimation()
    }
}
