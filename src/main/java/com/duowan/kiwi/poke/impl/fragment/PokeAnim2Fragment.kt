/*
 * Shows a full-screen poke dialog that fades in a head image loaded from the stroll object's
 * avatar, shakes it left twice, and starts two downloaded animations, one of them picked by poke
 * type. All animation setup is passed to playAnimation inside onViewCreated. A runnable posted on
 * the main handler dismisses the dialog after three seconds unless onDestroy removes it first.
 */
package com.duowan.kiwi.poke.impl.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnStart
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.poke.impl.R
import com.duowan.kiwi.poke.impl.data.StrollObject
import com.duowan.kiwi.poke.impl.download.PokeAnimResDownloadItem
import com.duowan.kiwi.poke.impl.fragment.base.BasePokeDialogFragment
import com.duowan.kiwi.poke.impl.ktx.displayImage
import com.duowan.kiwi.poke.impl.ktx.easeInOut
import com.duowan.kiwi.poke.impl.ktx.play
import com.duowan.kiwi.poke.impl.ktx.playAnimation
import com.duowan.kiwi.poke.impl.ktx.playSequentiallyDelay
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.facebook.drawee.view.SimpleDraweeView

internal class PokeAnim2Fragment : BasePokeDialogFragment() {

    private val pokeType by argument("ENUM_AMUSE_POKE_TYPE", 1)

    private val strollObject by argument("StrollObject", StrollObject())

    /**
     * Kept as a single instance so removeCallbacks can find and cancel exactly the runnable that
     * was posted.
     */
    private val delayDismissRunnable = Runnable {
        safeDismiss()
    }

    private fun delayDismiss() {
        // Clearing first keeps at most one dismissal pending, so a repeated call restarts the 3000
        // ms countdown instead of queuing a second one.
        BaseApp.gMainHandler.removeCallbacks(delayDismissRunnable)
        BaseApp.gMainHandler.postDelayed(delayDismissRunnable, 3000)
    }

    private fun removeDelayDismiss() {
        BaseApp.gMainHandler.removeCallbacks(delayDismissRunnable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.poke_anim_2, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback here stops the timer from calling safeDismiss on a fragment that
        // is already destroyed.
        removeDelayDismiss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playAnimation({
            val thumbView = view.findViewById<SimpleDraweeView>(R.id.iv_head).apply {
                displayImage(strollObject.avatar)
            }
            val thumbAnimView = view.findViewById<KiwiAnimationView>(R.id.anim_thumb_blink)
            val effectAnimView = view.findViewById<KiwiAnimationView>(R.id.anim_effect)

            // Fades the head from fully transparent to opaque over 300 ms.
            play(ObjectAnimator.ofPropertyValuesHolder(thumbView, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)), 300)
            // Two identical shakes, each moving the head 18 dp to the left and back; at density
            // 3.0, for example, the offset is -54 px. Resources.getSystem() supplies the system
            // display metrics, not the fragment's own resources.
            playSequentiallyDelay(
                    arrayOf(
                    ObjectAnimator.ofPropertyValuesHolder(
                            thumbView,
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -18 * Resources.getSystem().displayMetrics.density, 0f)
                    ),
                    ObjectAnimator.ofPropertyValuesHolder(
                            thumbView,
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -18 * Resources.getSystem().displayMetrics.density, 0f)
                    )
                    ),
                    delay = 480, duration = 600)

            doOnStart {
                // anim2pay is tied to pokeType 3; whenever the left side is null, the Elvis
                // operator falls back to anim2free.
                effectAnimView.playAnimation((pokeType == 3).so(PokeAnimResDownloadItem.anim2pay) ?: PokeAnimResDownloadItem.anim2free)
                thumbAnimView.playAnimation(PokeAnimResDownloadItem.anim2bg)
            }
            easeInOut()
        })

        // Called right after the animation setup, so the three-second countdown runs alongside the
        // animation rather than after it.
        delayDismiss()
    }



}
