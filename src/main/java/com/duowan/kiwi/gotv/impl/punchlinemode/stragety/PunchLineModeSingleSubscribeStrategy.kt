/*
 * Strategy that charges per item. The button shows the current item's price followed by a logo
 * image and a per-item suffix. Clicks send the item the same way the default strategy does.
 */
package com.duowan.kiwi.gotv.impl.punchlinemode.stragety

import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.core.content.ContextCompat

import app.core.AppUtils3
import app.core.CenteredImageSpan2
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.gotv.impl.punchlinemode.view.IGoTVShowPunchLineModeView
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.dallevex.mtp.utils.FP

class PunchLineModeSingleSubscribeStrategy(val view: IGoTVShowPunchLineModeView) : AbsPunchLineModeStrategy(view) {
    override fun getSendBtnText(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        view.getCurrentTvItem()?.let {
            spannableStringBuilder.append(it.iPrice.toString())
        }
        // The builder is empty only when there is no current item, because a price converted to a
        // string is never empty. For example, a price of 30 yields "30", and a price of 0 yields
        // "0".
        if (!FP.empty(spannableStringBuilder)) {
            // Continuing the example, length is 2, so the space that follows sits at index 2.
            val length = spannableStringBuilder.length
            spannableStringBuilder.append(" ")
            val d = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.gotv_yb_logo)
            d?.let {
                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                val span = CenteredImageSpan2(d)
                // The span covers the range [2, 3), which is exactly the space, so the logo is
                // drawn in its place. If the drawable is null, a plain space stays there.
                spannableStringBuilder.setSpan(span, length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The result for a price of 30 is "30 /条", with the logo drawn over the space.
            spannableStringBuilder.append("/条")
        } else {
            spannableStringBuilder.append(BaseApp.gContext.resources.getString(R.string.gotv_show_punch_line_btn_default))
        }
        return spannableStringBuilder
    }

    override fun handleSendBtnClick() {
        view.getCurrentTvItem()?.let {
            ServiceCenter2.getService(IInputBarComponent::class.java).getModule().sendDynamicEmoticonIfCan(AppUtils3.getActivity(view.getContext()), it.sId, null, {
                ToastUtil.showToast(BaseApp.gContext.resources.getString(R.string.gotv_show_send_barrage_error))
            }, null)
        }
    }
}
