/*
 * Provides the routed noble renewal screen on top of BaseNobleFragment. The combo view supplies
 * the chosen months and cost, the account view is bound on resume and unbound on pause, and the
 * recharge tip area is hidden. If the current noble level differs from the one being renewed, the
 * host activity is finished.
 */
package com.duowan.kiwi.base.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.core.NobleBadgeHolder
import app.core.RechargeMonthsDialog
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.basebiz.pay.impl.R
import com.duowan.kiwi.noble.api.INobleComponent
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "pitayapay/RenewNoble", type = 1)
class PitayaRenewNobleFragment : BaseNobleFragment() {

    private val TAG = "RenewNobleFragment"
    private var mComboView: RechargeMonthsDialog? = null
    private var mAccountView: NobleBadgeHolder? = null


    override fun getContentViewId(): Int {
        return R.layout.fragment_pitaya_renew_noble
    }

    /**
     * 隐藏续费时的提示视图
     */
    override fun setupRechargeContentView(container: ViewGroup?) {
        if (container != null) {
            container.visibility = View.GONE
        }
    }

    override fun setupAccountView(container: ViewGroup) {
        // Later code dereferences mAccountView with !!, so onResume and onPause throw if this
        // setup has not run first.
        mAccountView = NobleBadgeHolder(container, 8)
        mAccountView!!.setTitle(getString(R.string.pay_renew_noble_account_title))
        mAccountView!!.setSubtitle(getOpSource())
        mAccountView!!.bindNoble(mOpParam)
    }

    override fun setupComboView(container: ViewGroup) {
        // getRenewMonth and getCost both read from this view and throw if it was never created.
        mComboView = RechargeMonthsDialog(container, this, activity, costFromParam, rechargeNobleLevel)
    }

    override fun showRechargingDialog() {
        showProgressDialog(R.string.renewing_noble_hint)
    }

    override fun getRenewMonth(): Int {
        return mComboView!!.getSelectedMonths()
    }

    override fun getCost(): Double {
        return mComboView!!.cost
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val services = ServiceCenter2.getService(INobleComponent::class.java)
        val currentNobleInfo = services.module.currentNobleInfo
        // Example: a current level of 3 while rechargeNobleLevel is 4 finishes the activity, as
        // does missing noble info. Execution still continues to hideAccountDivider afterwards.
        if (currentNobleInfo == null || currentNobleInfo.iNobleLevel != rechargeNobleLevel) {
            KLog.error(TAG, "[onCreate] current noble info is invalid, currentNobleInfo=%s, rechargeNobleLevel=%d", currentNobleInfo, rechargeNobleLevel)
            val activity = activity
            activity?.finish()
        }
        hideAccountDivider()
    }

    override fun onResume() {
        super.onResume()
        mAccountView!!.bindAccount()
    }

    override fun onPause() {
        super.onPause()
        mAccountView!!.unbindAccount()
    }
}
