/*
 * Wraps a card click as a one-argument function that passes the clicked card view to the
 * fragment's onCardClick.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.duowan.kiwi.heartroom.impl.view.HeartRoomInitCardView

internal class CardClickListener(private val fragment: HeartRoomFragmentInit) :
        Function1<HeartRoomInitCardView, Unit> {
    override fun invoke(p1: HeartRoomInitCardView) {
        fragment.onCardClick(p1)
    }
}
