/*
 * Base class for the punch-line send strategies. register and unregister do nothing by default.
 * Before a button click goes to the subclass's handleSendBtnClick, it is checked against the GoTV
 * state for the view's context. getSendBtnText is still left to each subclass.
 */
package com.duowan.kiwi.gotv.impl.punchlinemode.stragety

import com.duowan.ark.util.KLog
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker
import com.duowan.kiwi.gotv.impl.punchlinemode.view.IGoTVShowPunchLineModeView

abstract class AbsPunchLineModeStrategy(val mView: IGoTVShowPunchLineModeView) : IGoTVPunchLineModeStrategy {

    private val TAG = "AbsPunchLineModeStrategy"

    // region override laughter mode strategy
    override fun register() {}

    override fun unregister() {}
    // endregion

    // region view callback
    override fun onSendBtnClick() {
        // If the state is invalid, the click is dropped silently: nothing is logged and the
        // subclass is never called.
        if (!GoTVStateChecker.instance.isStateValid(mView.getContext())) {
            return
        }
        KLog.info(TAG, "sendGiftClicked")
        handleSendBtnClick()
    }
    // endregion

    // region util
    abstract fun handleSendBtnClick()
    // endregion
}
