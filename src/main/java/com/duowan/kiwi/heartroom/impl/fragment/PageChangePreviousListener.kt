/*
 * Handles a backward swipe, mirroring the forward handler. It steps cardLoop back, animates the
 * new current card and plays its audio, refills the left-hand view, reports the events and stores
 * the new current card in the view model.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import android.view.View
import com.duowan.kiwi.heartroom.impl.view.HeartRoomInitCardView

internal class PageChangePreviousListener(private val fragment: HeartRoomFragmentInit) :
        Function3<View, View, View, Unit> {
    override fun invoke(previousView: View, currentView: View, nextView: View) {
        with(fragment) {
            cardLoop.movePrevious()
            (previousView as? HeartRoomInitCardView)?.animeButton(false)
            (currentView as? HeartRoomInitCardView)?.apply {
                animeButton(true)
                playAudio(this)
            }

            (nextView as? HeartRoomInitCardView)?.apply {
                animeButton(false)
            }

            (previousView as? HeartRoomInitCardView)?.card = cardLoop.previous

            reportCardEvent(currentView as HeartRoomInitCardView, "show/voice_type_card")
            // The slide event goes to nextView, the card just left behind. The forward handler
            // reports previousView instead.
            reportCardEvent(nextView as HeartRoomInitCardView, "slide/voice_type_card")
            heartRoomViewModel.setSelectCard(cardLoop.current)
        }
    }
}
