/*
 * Forwards gift-receiver selection changes to HYRNFmGiftEvent, which passes only the new anchor on
 * to JavaScript and drops the old one.
 */
package com.duowan.kiwi.fm.view.props.crossplatform

import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo
import com.duowan.kiwi.props.api.fragment.api.OnSelectionCallback

class PropReceiverChangedCallback : OnSelectionCallback {

    override fun onAnchorChanged(oldAnchor: IAnchorInfo?, newAnchor: IAnchorInfo?) {
        HYRNFmGiftEvent.notifyPropReceiverChanged(newAnchor)
    }
}
