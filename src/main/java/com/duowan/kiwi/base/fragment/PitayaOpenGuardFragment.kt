/*
 * Provides the routed guard-opening screen on top of CopyOpenGuardFragment, supplying its layout,
 * a description header and an account header that shows the anchor name.
 */
package com.duowan.kiwi.base.fragment

import android.view.ViewGroup
import app.core.ConversationTipHolder
import app.core.NobleBadgeHolder
import com.duowan.kiwi.basebiz.pay.impl.R
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "pitayapay/openGuard", type = 1)
class PitayaOpenGuardFragment : CopyOpenGuardFragment() {
    override fun getContentViewId(): Int = R.layout.fragment_pitaya_open_guard

    override fun setupRechargeContentView(container: ViewGroup) {
        val view: ConversationTipHolder = ConversationTipHolder(container)
        view.setTitleText(getString(R.string.pitaya_guard_des))
        view.setCountText(getContent())

        // The first-time tip is used when the last level is null or the literal string "null". Any
        // other value selects the regular tip.
        val guardTips = if (mGuardParam.getmLastLevel() == null || "null" == mGuardParam.getmLastLevel()) {
            getString(R.string.pitaya_guard_tips_first)
        } else {
            getString(R.string.pitaya_guard_tips)
        }
        view.setSubtitleText(guardTips)
    }

    override fun setupAccountView(container: ViewGroup) {
        val accountView = NobleBadgeHolder(container, 0)
        mAccountView = accountView
        accountView.setTitle(getString(2131822226))
        mAccountView?.setSubtitle(getArchorName())
    }
}
