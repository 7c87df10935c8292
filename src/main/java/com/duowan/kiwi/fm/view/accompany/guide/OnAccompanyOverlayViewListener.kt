/*
 * Callbacks for the start and end of an overlay animation, each with a reverse flag.
 */
package com.duowan.kiwi.fm.view.accompany.guide

interface OnAccompanyOverlayViewListener {

    fun onEnded(reverse: Boolean)

    fun onStarted(reverse: Boolean)
}
