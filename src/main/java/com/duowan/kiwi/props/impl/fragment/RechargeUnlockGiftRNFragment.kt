/*
 * Dialog that hosts the React Native module named in `getRnUri`, passes it the gift id through
 * `routerParams`, and closes itself when the module posts the unlock-success event back to native
 * code.
 */
package com.duowan.kiwi.props.impl.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.kiwi.api.rn.BaseRNDialogFragment
import com.duowan.kiwi.hybrid.base.react.HYRNPostEventToNativeEvent
import com.duowan.kiwi.props.impl.R
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class RechargeUnlockGiftRNFragment : BaseRNDialogFragment() {

    companion object {
        private const val TAG = "RechargeUnlockGiftRNFragment"
    }

    override fun getRnUri(): Uri =
        Uri.parse("?hyaction=newrn&rnmodule=kiwi-GiftInterIntermediate&rnentry=GiftInterIntermediate")

    override fun getRnTag(): String = TAG

    /**
     * The gift id has to be set before the router parameters are read, otherwise the module
     * receives "0".
     */
    public var giftId: String = "0"

    /**
     * A fresh bundle is built on each read, so it always carries the current `giftId`.
     */
    override val routerParams: Bundle?
        get() {
        val bundle = Bundle()
        bundle.putString("giftId", giftId)
        return bundle
    }

    /**
     * Handled on the main thread; every event name other than the unlock-success one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public fun onAutoClose(event: HYRNPostEventToNativeEvent.EventPayload) {
        if (event.eventName == "kNotificationGiftRechargeUnlockSuccess") {
            safeDismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The enter and exit animation style is applied to the window attributes before the base
        // class builds the view; if there is no dialog or window yet, nothing is set.
        val attributes = dialog?.window?.attributes
        attributes?.windowAnimations = R.style.DialogWindowAnim
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
