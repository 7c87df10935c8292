/*
 * Waits 500 ms, then hides secondGroup, removes the card's mask and starts its button animation.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import androidx.core.view.isVisible
import com.duowan.kiwi.heartroom.impl.view.HeartRoomInitCardView
import kotlinx.coroutines.delay

internal suspend fun showGestureGuideDelayed(fragment: HeartRoomFragmentInit, card: HeartRoomInitCardView) {
    // delay can be cancelled, so cancelling the calling coroutine during this wait skips the view
    // changes below.
    delay(500)
    with(fragment.binding) {
        secondGroup.isVisible = false
        card.showMask(false)
        card.animeButton(true)
    }
}
