/*
 * Hosts one recharge screen whose content fragment is picked from the "recharge_target" intent
 * extra: 2 shows an Exchange fragment set up for silver beans, and 4 or any other value shows
 * RechargeHuyaFragment. onCreate builds the view through initView, which swaps the fragment into
 * pay_container, binds the account header view and requests fresh balances. onDestroy unbinds that
 * header and drops the event-bus registration made in onCreate. While registered, a
 * SwitchRechargeTab event with coin type 2 opens a new instance of this activity aimed at the
 * exchange page.
 */
package com.duowan.kiwi.base.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.fragment.Exchange
import com.duowan.kiwi.base.fragment.RechargeHuyaFragment
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.view.NewPayAccountView
import com.duowan.kiwi.base.view.NewPayMorePopup
import com.duowan.kiwi.basebiz.pay.impl.R
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.pay.event.SwitchRechargeTab
import com.duowan.kiwi.pay.ui.IPayActivity
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.draviria.krouter.annotation.RouterPath
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

@RefTag(name = "充值中心页", type = 0)
@RouterPath(path = "pay/newPay")
class NewPayActivity : KiwiBaseActivity(), IPayActivity {

    /**
     * Created on the first right-button click and reused afterwards, so repeated taps do not build
     * new popups.
     */
    private var mMorePopup: NewPayMorePopup? = null

    init {
        // Runs in the constructor, so the login check is requested before onCreate.
        ServiceCenter2.getService(ILoginComponent::class.java).loginEnsureHelper.ensureLogin(this)
    }

    private fun getRechargeTarget(): Int {
        // A missing intent and a missing extra both yield 4, which selects the recharge branch
        // below.
        return intent?.getIntExtra("recharge_target", 4) ?: 4
    }

    private fun initView() {
        setActionbarRightButtonText(getString(R.string.pay_help_title))
        setActionbarRightButtonTextColor(resources.getColor(R.color.pay_activity_help_text_color))
        setTitleTextSize(16f)
        setRightBtnTextSize(14f)
        setDividerVisible(false)
        switchRechargeFragment()
    }

    private fun queryBalance() {
        ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinBalance()
        ServiceCenter2.getService(IUserInfoModule::class.java).queryGiftPackageAndProperty(false)
    }

    private fun switchRechargeFragment() {
        val targetRecharge = getRechargeTarget()
        val targetFragment: Fragment
        when (targetRecharge) {
            // Recharge case: the header shows content flag 4, the help button is visible, and the
            // fragment receives the intent extras unchanged, or an empty bundle when there are
            // none.
            4 -> {
                findViewById<NewPayAccountView>(R.id.pay_account_view).setShowContentFlag(4)
                setRightButtonVisibility(View.VISIBLE)
                targetFragment = RechargeHuyaFragment().apply {
                    val bundle = intent?.extras ?: Bundle()
                    arguments = bundle
                }
            }
            // Exchange case: the help button is hidden and the extras get is_gold=false and
            // has_gift_info=false, replacing any values the caller put under these keys.
            2 -> {
                findViewById<NewPayAccountView>(R.id.pay_account_view).setShowContentFlag(2)
                setRightButtonVisibility(View.GONE)
                targetFragment = Exchange().apply {
                    val bundle = intent?.extras ?: Bundle()
                    bundle.putBoolean("is_gold", false)
                    bundle.putBoolean("has_gift_info", false)
                    arguments = bundle
                }
            }
            else -> {
                findViewById<NewPayAccountView>(R.id.pay_account_view).setShowContentFlag(4)
                setRightButtonVisibility(View.VISIBLE)
                targetFragment = RechargeHuyaFragment().apply {
                    val bundle = intent?.extras ?: Bundle()
                    arguments = bundle
                }
            }
        }
        // commitAllowingStateLoss lets the replace go through even after state has been saved, so
        // the change can be lost if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(R.id.pay_container, targetFragment).commitAllowingStateLoss()
        findViewById<NewPayAccountView>(R.id.pay_account_view).bindProperty()
        queryBalance()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_new_pay
    }

    override fun enableActionbarRightButtonVisiable(): Boolean {
        return false
    }

    /**
     * Shows the more-options popup anchored under the button, unless it is already showing.
     */
    override fun onActionbarRightButtonClick(v: View) {
        if (mMorePopup == null) {
            mMorePopup = NewPayMorePopup(v.context)
        }
        mMorePopup?.run {
            if (!isShowing) {
                showDropDown(v)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        supportActionBar?.setElevation(0f)
        ArkUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindProperty call in switchRechargeFragment.
        findViewById<NewPayAccountView>(R.id.pay_account_view).unbindProperty()
        ArkUtils.unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // The warning toast appears only when BaseApp.isForeGround() reports false after this
        // stop.
        if (!BaseApp.isForeGround()) {
            ToastUtil.showToast("${getString(R.string.str_enter_background_run)}进入到后台运行, 请注意账号安全")
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSwitchRechargeType(switchType: SwitchRechargeTab) {
        // Other coin types are ignored here. The new intent copies this activity's extras and
        // overrides recharge_target with 2, so the new instance takes the exchange branch; this
        // instance is not finished here.
        if (switchType.coinType == 2) {
            val intent = Intent(this, NewPayActivity::class.java)
            getIntent()?.extras?.let {
                intent.putExtras(it)
            }
            intent.putExtra("recharge_target", 2)
            startActivity(intent)
        }
    }
}
