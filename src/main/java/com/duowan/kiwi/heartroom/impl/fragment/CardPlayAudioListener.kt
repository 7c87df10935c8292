/*
 * Wraps the fragment's playAudio as a one-argument function, so a card view can start its audio
 * through it.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.duowan.kiwi.heartroom.impl.view.HeartRoomInitCardView

internal class CardPlayAudioListener(private val fragment: HeartRoomFragmentInit) :
        Function1<HeartRoomInitCardView, Unit> {
    override fun invoke(p1: HeartRoomInitCardView) {
        fragment.playAudio(p1)
    }
}
