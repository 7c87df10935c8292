/*
 * Handles a forward swipe across three card views. It advances cardLoop, moves the button
 * animation and audio to the new current card, and loads the following card into the next view. It
 * then reports the show and slide events and stores the new current card in the view model.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import android.view.View
import com.duowan.kiwi.heartroom.impl.view.HeartRoomInitCardView

internal class PageChangeNextListener(private val fragment: HeartRoomFragmentInit) :
        Function3<View, View, View, Unit> {
    override fun invoke(previousView: View, currentView: View, nextView: View) {
        with(fragment) {
            cardLoop.moveNext()
            (previousView as? HeartRoomInitCardView)?.animeButton(false)
            (currentView as? HeartRoomInitCardView)?.apply {
                animeButton(true)
                playAudio(this)
            }
            (nextView as? HeartRoomInitCardView)?.apply {
                animeButton(false)
                // This is read after moveNext, so the view receives the card after the new current
                // one.
                card = cardLoop.next
            }

            reportCardEvent(currentView as HeartRoomInitCardView, "show/voice_type_card")
            reportCardEvent(previousView as HeartRoomInitCardView, "slide/voice_type_card")

            heartRoomViewModel.setSelectCard(cardLoop.current)
        }
    }
}
