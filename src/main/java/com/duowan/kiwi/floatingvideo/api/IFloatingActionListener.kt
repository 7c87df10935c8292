/*
 * Callbacks for a floating window's show, hide, mute and fixed-state changes.
 */
package com.duowan.kiwi.floatingvideo.api

interface IFloatingActionListener{
    fun onShow()
    fun onHide()
    fun onSwitchVoice(mute : Boolean)
    fun onSwitchFix(fixed : Boolean)
}
