/*
 * Implements IAudioConfig without storing anything: each call writes a KLog info line naming the
 * method and any argument, each Boolean query returns false, and getShowBackgroundPlayStyle
 * returns 0. Setters keep no state, so a value passed in is never read back, and callers see the
 * same answers on every call regardless of earlier calls.
 */
package com.duowan.kiwi.background.impl.mock

import com.duowan.ark.util.KLog
import com.duowan.kiwi.background.api.IAudioConfig

class AudioConfigMock : IAudioConfig {
    override fun isBackgroundPlayAudio(): Boolean {
        KLog.info("isBackgroundPlayAudio mock")
        // Stays false even after setBackgroundPlayAudio(true), since that setter only logs.
        return false
    }

    override fun setBackgroundPlayAudio(isChecked: Boolean) {
        KLog.info("setBackgroundPlayAudio mock , isChecked:" + isChecked)
    }

    override fun isFirstInstall(): Boolean {
        KLog.info("isFirstInstall mock")
        return false
    }


    override fun setIgnoreAudioFocus(isChecked: Boolean) {
        KLog.info("setIgnoreAudioFocus mock , isChecked:" + isChecked)

    }
    override fun isIgnoreAudioFocus(): Boolean {
        // Unaffected by setIgnoreAudioFocus; the flag passed there is not kept.
        KLog.info("isIgnoreAudioFocus mock")
        return false
    }

    override fun isShowIgnoreAudioFocus(): Boolean {
        KLog.info("isShowIgnoreAudioFocus mock")
        return false
    }

    override fun setShowIgnoreAudioFocus(show: Boolean) {
        // setShowIgnoreAudioFocus(true) still leaves isShowIgnoreAudioFocus() returning false.
        KLog.info("setShowIgnoreAudioFocus mock, show:" + show);
    }

    override fun getShowBackgroundPlayStyle(): Int {
        KLog.info("getShowBackgroundPlayStyle mock")
        // Returns 0 on every call; setShowBackgroundABTestStyle below does not change it.
        return 0
    }

    override fun setShowBackgroundABTestStyle(abTestValue: Int) {
        // Only logs abTestValue; getShowBackgroundPlayStyle keeps returning 0 afterwards.
        KLog.info("setShowBackgroundABTestStyle mock , abTestValue:" + abTestValue)

    }

    override fun hasShowBackgroundABTestDialog(): Boolean {
        KLog.info("hasShowBackgroundABTestDialog mock")
        return false
    }

    override fun setShowBackgroundABTestDialog(hasShow: Boolean) {
        KLog.info("setShowBackgroundABTestDialog mock , hasShow:" + hasShow)

    }

    override fun hasShowBackgroundPlayDialog(): Boolean {
        KLog.info("hasShowBackgroundPlayDialog mock")
        return false
    }

    override fun setShowBackgroundPlayDialog(hasShow: Boolean) {
        KLog.info("setShowBackgroundPlayDialog mock , hasShow:" + hasShow)

    }

    /**
     * False regardless of any earlier setBackgroundPlayAudio call, because nothing is recorded.
     */
    override fun hasBackgroundPlayAudioSet(): Boolean {
        KLog.info("hasBackgroundPlayAudioSet mock")
        return false
    }

    override fun needShowBackgroundNotification(): Boolean {
        KLog.info("needShowBackgroundNotification mock")
        return false
    }

    override fun setNeedShowDialogWhenAppIsForeGround(needShowDialogWhenAppIsForeGround: Boolean) {
        KLog.info("setNeedShowDialogWhenAppIsForeGround mock , needShowDialogWhenAppIsForeGround:" + needShowDialogWhenAppIsForeGround)

    }

    override fun setShowBackgroundNotification(showNotification: Int) {
        KLog.info("setShowBackgroundNotification mock , showNotification:" + showNotification)
    }

    /**
     * Logs only; no dialog is created or shown, so nothing is shown to the user.
     */
    override fun showBackgroundPlayDialog() {
        KLog.info("showBackgroundPlayDialog mock")
    }

    override fun showAudioBackgroundPlayDialog() {
        KLog.info("showAudioBackgroundPlayDialog mock")

    }
}
