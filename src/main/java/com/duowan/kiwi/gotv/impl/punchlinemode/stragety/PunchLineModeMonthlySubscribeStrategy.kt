/*
 * Strategy for the monthly emoji package named by packageId. It looks the package up in the input
 * bar module twice: once to label the button and once to open the charge tool's exchange dialog
 * when the button is clicked.
 */
package com.duowan.kiwi.gotv.impl.punchlinemode.stragety

import android.text.SpannableStringBuilder

import androidx.fragment.app.FragmentActivity

import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.gotv.impl.punchlinemode.view.IGoTVShowPunchLineModeView
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.dallevex.mtp.utils.FP

class PunchLineModeMonthlySubscribeStrategy(val view: IGoTVShowPunchLineModeView, val packageId: Long) : AbsPunchLineModeStrategy(view) {
    override fun getSendBtnText(): SpannableStringBuilder {
        var text = BaseApp.gContext.resources.getString(R.string.gotv_show_punch_line_btn_default)
        ServiceCenter2.getService(IInputBarComponent::class.java).getModule().getEmojiPackage(packageId)?.let {
            val emojiPackageText = it.sRechargeBtonText
            // If the package is missing, or its recharge text is null or empty, the button keeps
            // the default label.
            if (emojiPackageText != null && !FP.empty(emojiPackageText)) {
                text = emojiPackageText
            }
        }
        return SpannableStringBuilder(text)
    }

    override fun handleSendBtnClick() {
        ServiceCenter2.getService(IInputBarComponent::class.java).getModule().getEmojiPackage(packageId)?.let {
            val context = view.getContext()
            // The dialog is shown only when the context is a FragmentActivity; otherwise the click
            // has no effect. The price and id passed come from the package that was looked up.
            if (context is FragmentActivity) {
                ServiceCenter2.getService(IChargeToolModule::class.java).showPunchLineExchangeDialog(context, it.iPrice, it.lPackageId)
            }
        }
    }
}
