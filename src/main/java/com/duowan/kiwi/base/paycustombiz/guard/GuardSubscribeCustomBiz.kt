/*
 * Subscription variant of the guard pay section. It keeps the parent's list, toggle and pay
 * parameters, adds an auto-renew agreement link, shows only the price on the pay button, and
 * leaves the agreement checkbox unchecked after setup.
 */
package com.duowan.kiwi.base.paycustombiz.guard

import androidx.core.util.Pair
import com.duowan.HUYAWEB.GetPayComponentInfoRsp
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.toPrice
import com.duowan.kiwi.base.paycustombiz.base.ICommonPayPresenter
import com.duowan.kiwi.pay.api.IChargeToolModule
import app.core.ServiceCenter2

class GuardSubscribeCustomBiz(presenter: ICommonPayPresenter) : GuardPayCustomBiz(presenter) {

    override fun getPayAgreementText(): CharSequence? {
        // The link target is read from dynamic config under
        // hyadr_subscribe_auto_renew_agreement_url, with the given address passed as the default
        // value.
        return ServiceCenter2.getService(IChargeToolModule::class.java).getRechargeConfirmSequence(commonPayPresenter.activity, arrayOf(
                Pair("自动续费服务规则", ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("hyadr_subscribe_auto_renew_agreement_url", "https://app-agreements.example/19953/mobile/index.html"))
        ))
    }

    /**
     * Unlike the parent, this does not rewrite the title and subtitle; only the pay button shows
     * the price, divided by 100.
     */
    override fun setupDynamicPayContent(infoRsp: GetPayComponentInfoRsp) {
        val currentItem = info.currentItem() ?: return
        val contentLayout = commonPayPresenter.viewBinding
        contentLayout.payButton.text = "立即开通\u00a5${(currentItem.payTotal / 100).toPrice()}"
    }

    override fun setupStaticPayContent(infoRsp: GetPayComponentInfoRsp) {
        // The parent setup runs first so that info and the list exist before the agreement row is
        // configured.
        super.setupStaticPayContent(infoRsp)
        val contentLayout = commonPayPresenter.viewBinding
        contentLayout.agreeCheck.setSubAgreeContent()
        contentLayout.agreeCheck.setCheckedViewStatus(false)
    }

}
