package com.duowan.kiwi.gotv.impl.punchlinemode.stragety

import android.text.SpannableStringBuilder

/**
 * One strategy per punch line mode; each supplies its button label and click behaviour.
 */
interface IGoTVPunchLineModeStrategy {

    // region get data
    fun getSendBtnText(): SpannableStringBuilder
    // endregion

    // region register or unregister listener
    fun register()

    /**
     * Default implementations in AbsPunchLineModeStrategy do nothing.
     */
    fun unregister()
    // endregion

    // region view callback
    fun onSendBtnClick()
    // endregion
}
