/*
 * Shows a page with two alternative recharge buttons. Each click first reports an event carrying a
 * ref taken from UnbindViewRefs. The first then opens the PACKAGE_TMALL shop through a deep link,
 * and the second opens URL_TO_WECHAT through ISpringBoard. A page-view event is reported when the
 * page becomes visible.
 */
package com.duowan.kiwi.base.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.core.AppUtils3
import app.core.ServiceCenter2
import app.core.UnbindViewRefs
import com.duowan.ark.ui.BaseFragment
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.basebiz.pay.impl.R
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout

class RechargeMoreFragment : BaseFragment(), View.OnClickListener {

    private fun jumpToTmall() {
        // The deep link is attempted only if PACKAGE_TMALL is installed; otherwise the user sees a
        // toast and nothing opens.
        if (!AppUtils3.isPackageInstalled(PACKAGE_TMALL)) {
            ToastUtil.showToastResId(R.string.recharge_more_tmall_error)
            return
        }
        // Any exception from starting the activity, such as no app handling the link, is logged
        // rather than thrown. A null activity means nothing starts.
        try {
            val intent = Intent();
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(URL_TMALL_SHOP)
            activity?.startActivity(intent)
        } catch (e: Exception) {
            KLog.error("RechargeMoreFragment", e)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_take_tmall -> {
                // The ref is looked up by a fixed label and sent with the click event, so the
                // reported event names where the click came from.
                val ref = UnbindViewRefs.takeUnbindViewRef("更多/天猫")
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                    "Click/Pay/Tmall",
                    ref
                )
                jumpToTmall()
            }
            R.id.btn_take_weixin -> {
                val ref = UnbindViewRefs.takeUnbindViewRef("更多/微信")
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                    "Click/Pay/Weixin",
                    ref
                );
                // Navigation goes through ISpringBoard with an empty extra argument, not a direct
                // intent.
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, URL_TO_WECHAT, "")
            }
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_recharge_more

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside apply the receiver is the view, so the fragment has to be named explicitly as the
        // click listener.
        requireView().findViewById<AutoAdjustFrameLayout>(R.id.btn_take_tmall).apply { setOnClickListener(this@RechargeMoreFragment) }
        requireView().findViewById<AutoAdjustFrameLayout>(R.id.btn_take_weixin).apply { setOnClickListener(this@RechargeMoreFragment) }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // This event is sent every time the page becomes visible, not only on first display.
        ServiceCenter2.getService(IReportModule::class.java).event("pageview/Other")
    }

    companion object {
        const val PACKAGE_TMALL = "com.tmall.wireless"
        const val URL_TMALL_SHOP = "tmall://page.tm/shop?shopId=000000000"
        const val URL_TO_WECHAT = "https://mp.weixin.qq.com/s/EXAMPLE_ARTICLE_ID"
    }
}
