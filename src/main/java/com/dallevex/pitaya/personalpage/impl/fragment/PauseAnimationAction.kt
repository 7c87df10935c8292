/*
 * Shows the paused signal icon on the expand button and stops the Lottie view. Each lookup uses
 * safe calls, so a missing fragment view or a view of the wrong type is skipped.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

/**
 * Function for stopping animation
 */
class PauseAnimationAction(private val fragment: PitayaPersonalFragment): ()->Unit{
    /**
     * Progress is set to 0 after pausing, so the animation rests on its first frame.
     */
    override fun invoke() {
        (fragment.view?.findViewById<View>(R.id.expand_button) as? ImageView)?.setImageResource(
                R.drawable.ic_personal_page_live_signal_pause
        )
        (fragment.view?.findViewById<View>(R.id.animation_view) as? LottieAnimationView)?.pauseAnimation()
        (fragment.view?.findViewById<View>(R.id.animation_view) as? LottieAnimationView)?.progress = 0f
    }
}
