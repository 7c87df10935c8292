/*
 * Customises the shared pay panel for a continuous super-fan subscription paid through Alipay.
 * When the static content is set up it logs a show event once per instance, resets the agreement
 * checkbox to unchecked and lets the content text wrap. Each time pay parameters are set up it
 * logs a click. Completing payment posts a PayCompletedEvent, which HYRNCommonPayEvent forwards to
 * React Native.
 */
package com.duowan.kiwi.base.paycustombiz.superfan

import android.view.ViewGroup
import androidx.core.util.Pair
import com.duowan.HUYAWEB.GetPayComponentInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.event.PayCompletedEvent
import com.duowan.kiwi.base.paycustombiz.base.ICommonPayPresenter
import com.duowan.kiwi.base.paycustombiz.base.IPayCustomBiz
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.entity.CommonPayParam
import app.core.ServiceCenter2

class SuperFanSubscribeCustomBiz(val presenter: ICommonPayPresenter) : IPayCustomBiz {

    override var payTotal: Long? = null
        private set

    /**
     * Set by the first reportShow call and never reset, so the show event is sent at most once per
     * instance, however often the static content is rebuilt.
     */
    private var reportShowFlag = false

    private fun reportClick() {
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithRef(
                "click/superfans_continuous_open",
                RefManager.getInstance().currentReportRefInfo,
                mapOf("pay_type" to "alipay")
            )
    }

    private fun reportShow() {
        if (reportShowFlag) return
        reportShowFlag = true
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithRef(
                "show/superfans_continuous_open",
                RefManager.getInstance().currentReportRefInfo,
                mapOf("pay_type" to "alipay")
            )
    }

    override fun getPayAgreementText(): CharSequence? {
        // The agreement URL comes from dynamic config, and the built-in URL is used when that key
        // is missing.
        val autoRenewAgreementUrl = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(
            "hyadr_subscribe_auto_renew_agreement_url", "https://app-agreements.example/19953/mobile/index.html"
        )
        // Builds the confirmation text from the presenter's activity and exactly one link pair:
        // the label string and the configured URL.
        return ServiceCenter2.getService(IChargeToolModule::class.java)
            .getRechargeConfirmSequence(presenter.activity, arrayOf(Pair("自动续费服务规则", autoRenewAgreementUrl)))
    }

    override fun onPayStatusCompleted() {
        // Posted on the Ark event bus, where HYRNCommonPayEvent.onPayCompleted relays it to JS
        // listeners.
        ArkUtils.send(PayCompletedEvent())
    }

    override fun setupPayParamExtra(param: CommonPayParam) {
        // The param is left unchanged; this hook only logs a click on every call.
        reportClick()
    }

    override fun setupStaticPayContent(infoRsp: GetPayComponentInfoRsp) {
        reportShow()
        val agreeView = presenter.viewBinding.agreeCheck
        agreeView.setSubAgreeContent()
        // The agreement starts unchecked each time the static content is set up.
        agreeView.setCheckedViewStatus(false)

        val contentView = presenter.viewBinding.contentLayout.contentText
        // Multi-line text and a WRAP_CONTENT height let longer content grow instead of being cut
        // to one line.
        contentView.isSingleLine = false
        contentView.layoutParams = contentView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Intentionally empty: this flow has no dynamic content to update.
     */
    override fun setupDynamicPayContent(infoRsp: GetPayComponentInfoRsp) {

    }
}
