package com.duowan.kiwi.fm.view.accompany.guide.core

interface OnSpotlightListener {
    /** The dimmed layer has faded in. */
    fun onStarted()

    /** The dimmed layer has faded out and left its container. */
    fun onEnded()
}
