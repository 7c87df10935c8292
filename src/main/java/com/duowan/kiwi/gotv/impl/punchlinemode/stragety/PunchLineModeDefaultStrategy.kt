/*
 * Default strategy. It shows a fixed button label and, on a click, tries to send the current TV
 * item as a dynamic emoticon.
 */
package com.duowan.kiwi.gotv.impl.punchlinemode.stragety

import android.text.SpannableStringBuilder

import app.core.AppUtils3
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.gotv.impl.punchlinemode.view.IGoTVShowPunchLineModeView
import com.duowan.kiwi.inputbar.api.IInputBarComponent

class PunchLineModeDefaultStrategy(val view: IGoTVShowPunchLineModeView) : AbsPunchLineModeStrategy(view) {
    override fun getSendBtnText(): SpannableStringBuilder {
        return SpannableStringBuilder(BaseApp.gContext.resources.getString(R.string.gotv_show_punch_line_btn_default))
    }

    override fun handleSendBtnClick() {
        view.getCurrentTvItem()?.let {
            // When there is no current item, nothing happens. The module gets the activity
            // resolved from the view's context and the item's sId. The lambda passed in shows the
            // send-error toast when the module invokes it.
            ServiceCenter2.getService(IInputBarComponent::class.java).getModule().sendDynamicEmoticonIfCan(AppUtils3.getActivity(view.getContext()), it.sId, null, {
                ToastUtil.showToast(BaseApp.gContext.resources.getString(R.string.gotv_show_send_barrage_error))
            }, null)
        }
    }
}
