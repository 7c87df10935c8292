/*
 * Drives bean recharges for a fragment. pay builds a PayInfoParam from the selected package, marks
 * the matching recharge page as current, starts payment through the exchange module and sets
 * mIsRecharging. Results come back as bus events on the main thread to the anonymous subscriber,
 * which listens only between tryRegister and tryUnregister. Status codes go through showStatus,
 * which hides the progress dialog, shows a message or dialog and usually clears the flag. A
 * comma-separated uid list kept in Config records which users get the first-recharge package tip.
 */
package com.duowan.kiwi.base.fragment

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.GetACUserChargeOptionReq
import com.duowan.HUYA.GetACUserChargeOptionRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.presenter.RechargeHuyaPresenter
import com.duowan.kiwi.common.event.Event_Web
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.pay.api.IGlobalRechargePageHolder
import com.duowan.kiwi.pay.api.IPayStrategyToolModule
import com.duowan.kiwi.pay.entity.PayInfoParam
import com.duowan.kiwi.pay.event.RechargeSuccessEvent
import com.duowan.kiwi.pay.event.SwitchRechargeTab
import com.duowan.kiwi.pay.ui.IPayDialogHelper
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.mtp.utils.Config

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport

import java.util.Arrays

import app.core.ErrorInfo
import app.core.GetOrderInfoFailEvent
import app.core.OrderQueryResult
import app.core.PayResultHolder
import app.core.PayStrategy
import app.core.ProdChannelList
import app.core.RechargeAmountEvent
import app.core.RechargeSucceededEvent
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.TimeSignEvent

/**
 * Handles pay types 1 and 2 itself and hands every other pay type to the parent presenter.
 */
class RechargePitayaPresenter(activity: Activity, mView: RechargePitayaFragment) : RechargeHuyaPresenter(activity, mView) {

    private val MSG_QUERY_TIMEOUT = 1000
    private val MAX_RECHARGE_GOLD_BEAN = 200000000
    private val MIM_FIRST_RECHARGE_GOLD_BEAN = 10000
    private val FIRST_RECHARGE_PKG_TIPS_UIDS = "first_recharge_pkg_tips_uids"
    var mFirstRechargePackage: String? = null
    /**
     * rechargeSuccess touches the first-recharge tip only when this is 0, so the initial 2 keeps
     * that branch off until something assigns 0.
     */
    var mFirstRechargeStatus = 2
    /**
     * Set by pay once the request is sent and cleared by rechargeFinish. onGetOrderInfoSuccess and
     * onGetTimeSignSuccess check it, so events that arrive after an attempt has ended are ignored.
     */
    var mIsRecharging: Boolean = false
    private var mRechargeSourceFrom = ""

    /**
     * Replaced on each pay. rechargeSuccess reads its total for RechargeAmountEvent and falls back
     * to 0.0 when it is null.
     */
    var mPayInfoParam: PayInfoParam? = null

    /**
     * Only these handlers are registered with ArkUtils. Every handler runs on the main thread, so
     * the presenter fields they touch are not shared across threads.
     */
    private val mOnRechargeRspAction = object : Any() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onGetOrderInfoFail(rsp: GetOrderInfoFailEvent) {
            // Events are broadcast, so each handler first drops events unless this presenter's
            // page is the one pay stored as current.
            if (!ServiceCenter2.getService(IGlobalRechargePageHolder::class.java).isCurrentRechargePage(rechargePage)) {
                return
            }
            showStatus(-1)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onGetOrderInfoSuccess(payHolder: PayResultHolder?) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onGetOrderInfoSuccess")
            }
            if (!ServiceCenter2.getService(IGlobalRechargePageHolder::class.java).isCurrentRechargePage(rechargePage)) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onGetOrderInfoSuccess, not current page")
                }
                return
            }
            val activity = this@RechargePitayaPresenter.activity
            if (activity.isFinishing) {
                KLog.warn(TAG, "onGetOrderInfoSuccess, activity is invalid")
                return
            }
            // If a failure status has already ended the attempt, only the dialog is hidden and no
            // payment is launched.
            if (!mIsRecharging) {
                KLog.info(TAG, "mIsRecharging=false")
                mView.dismissProgressDialog()
                return
            }

            // Status 1 only dismisses the progress dialog and logs; mIsRecharging stays set while
            // the payment runs.
            showStatus(1)
            val response = payHolder?.getPayInfo()
            // Without response data there is nothing to launch; the progress dialog is already
            // gone and the recharging flag is cleared.
            val rsp = payHolder?.getRspData() ?: run {
                KLog.warn(TAG, "rsp is invalid")
                rechargeFinish()
                return
            }
            // Without pay info, launchPay is still called, with an empty URL.
            val payUrl = if (response == null) "" else response.getPayUrl()

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onGetOrderInfoSuccess, call strategy method")
            }
            rsp.launchPay(activity, payUrl, true)
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onGetTimeSignSuccess(event: TimeSignEvent) {
            if (!ServiceCenter2.getService(IGlobalRechargePageHolder::class.java).isCurrentRechargePage(rechargePage)) {
                return
            }
            if (mIsRecharging) {
                // Stores the order id that onQueryOrderStatusRsp later matches against each query
                // result's message.
                mOrderId = event.text
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onQueryOrderStatusRsp(rsp: OrderQueryResult) {
            // pay clears mOrderId before each attempt, so query results for an earlier order never
            // match and are dropped.
            if (!TextUtils.equals(rsp.message, mOrderId)) {
                return
            }
            if (!ServiceCenter2.getService(IGlobalRechargePageHolder::class.java).isCurrentRechargePage(rechargePage)) {
                return
            }
            if (rsp.success) {
                val orderQueryRsp = rsp.orderQueryRsp
                // The head status reports whether the query itself succeeded, compared without
                // case. The payment outcome is read from orderData.status.
                if (orderQueryRsp != null && orderQueryRsp.rspHead != null && orderQueryRsp.orderData != null
                        && !TextUtils.isEmpty(orderQueryRsp.rspHead?.status)) {
                    val status = orderQueryRsp.rspHead?.status
                    if (TextUtils.equals(status?.toLowerCase(), "success")) {
                        // An order status other than these three matches no branch but still
                        // returns: no message, and the dialog and delegate stay as they are.
                        when (orderQueryRsp.orderData?.status) {
                            "CODE_SUCCESS" -> {   //支付成功
                                rechargeSuccess()
                                mWXWapQueryStatusDelegate.onPaySuccess()
                                mWXWapQueryStatusDelegate.reset()
                                mView.dismissProgressDialog()
                            }

                            "CODE_FAIL" -> {      //支付失败
                                showStatus(-1)
                                mWXWapQueryStatusDelegate.onPayFail()
                                mWXWapQueryStatusDelegate.reset()
                                mView.dismissProgressDialog()
                            }

                            "CODE_PENDING" -> {   //支付中
                                // Pending leaves the progress dialog and the delegate's state in
                                // place.
                                mWXWapQueryStatusDelegate.onQueryDoing()
                            }
                        }
                        return
                    }
                }
            }
            //其他情况均认为查询失败
            showStatus(-17)
            // Reached when the query failed, a response part is missing, or the head status is not
            // success.
            mWXWapQueryStatusDelegate.reset()
            mView.dismissProgressDialog()
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onQuit(event: Event_Web.WebQuitEvent2?) {
            if (!ServiceCenter2.getService(IGlobalRechargePageHolder::class.java).isCurrentRechargePage(rechargePage)) {
                return
            }
            // Only a quit from the "paycacode" source with data shows a progress dialog. Any other
            // quit goes to status 4, which shows a message but keeps mIsRecharging set.
            if (event != null && "paycacode" == event.getSource() && event.getData() != null) {
                mView.showProgressDialog(2131825550)
            } else {
                KLog.error(TAG, "[onQuit] rsp=%s", event)
                showStatus(4)
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onRechargeFail(rsp: ErrorInfo) {
            if (!ServiceCenter2.getService(IGlobalRechargePageHolder::class.java).isCurrentRechargePage(rechargePage)) {
                return
            }
            // Passes the server's code and message. Codes that showStatus does not list show this
            // message, or a default text when it is empty.
            showStatus(rsp.getCode(), rsp.getMessage())
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onRechargeSuccess(rsp: RechargeSucceededEvent) {
            if (!ServiceCenter2.getService(IGlobalRechargePageHolder::class.java).isCurrentRechargePage(rechargePage)) {
                return
            }
            rechargeSuccess()
        }
    }

    /**
     * Resolves through the application context, so it still works after the activity is finishing.
     */
    fun getString(id: Int): String {
        return BaseApp.gContext.getString(id)
    }

    /**
     * Adds the current uid to the stored list unless it is already there. Example: "" becomes
     * "123"; "5,7" with uid 9 becomes "5,7,9"; with uid 7 it is written back unchanged.
     */
    private fun addShowFirRechargePkgFlag() {
        val firstRechargePackageUids = Config.getInstance(BaseApp.gContext)
                .getString(FIRST_RECHARGE_PKG_TIPS_UIDS, "")
        val uids = StringBuilder(firstRechargePackageUids)
        val uid = ServiceCenter2.getService(IUserInfoModule::class.java).getUserBaseInfo().getUid()

        if (!TextUtils.isEmpty(firstRechargePackageUids)) {
            // dropLastWhile removes trailing empty entries, so "5,7," splits into 5 and 7.
            val uidArray = firstRechargePackageUids.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (!ListUtils.contains(Arrays.asList(*uidArray), uid.toString())) {
                uids.append(",")
                uids.append(uid)
            }
        } else {
            uids.append(uid)
        }

        Config.getInstance(BaseApp.gContext).setString(FIRST_RECHARGE_PKG_TIPS_UIDS, uids.toString())
    }

    /**
     * Bean amount of the selected package, or 0 when none is selected.
     */
    private fun getBeanCount(): Int {
        return mView.getCurrentPayPackageInfo()?.exchangeBean ?: 0
    }

    /**
     * Returns 1 for pay type 1 and 2 for every other type, including the 0 or unknown case.
     */
    private fun getCoinType(): Int {
        return if (payType != 1) {
            2
        } else {
            1
        }
    }

    private fun getPayTargetForReport(): String {
        return if (payType == 1) {
            "jd"
        } else {
            "yd"
        }
    }

    /**
     * Returns null and logs the caller's name when the activity is finishing; callers then skip
     * any UI work.
     */
    private fun getValidActivity(caller: String): Activity? {
        val activity = this.activity
        if (!activity.isFinishing) {
            return activity
        }
        KLog.warn(TAG, "%s: activity is invalid", caller)
        return null
    }

    /**
     * Builds a request carrying the current user's id and sends it through the wup helper. Under
     * the RxJava convention, SchedulerSupport NONE means this method picks no scheduler, so the
     * caller chooses where the Single runs.
     */
    @SchedulerSupport(SchedulerSupport.NONE)
    fun getACUserChargeOption(): Single<GetACUserChargeOptionRsp> {
        val reqData = GetACUserChargeOptionReq().apply {
            tId = WupHelper.getUserId()
        }
        return sendRequest("pitaya_ui", "getACUserChargeOption", reqData, GetACUserChargeOptionRsp())
    }

    val activity: Activity
        get() = mActivity

    /**
     * These names match the ones pay stores as the current page. Other pay types map to a page
     * name that no handler here will match.
     */
    val rechargePage: String
        get() = when (payType) {
            1 -> "gold_bean"
            2 -> "silver_bean"
            else -> ""
        }

    /**
     * Casts the parent's mView back to the fragment type the constructor received.
     */
    val payType: Int get() = (mView as RechargePitayaFragment).payType

    /**
     * Only refreshes the coin balance.
     */
    override fun loadPayInfo() {
        ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinBalance()
    }

    override fun onGetChannelAndProdSuccess(event: ProdChannelList) {
    }

    override fun pay(strategy: PayStrategy, payChannel: String, from: String, show: Boolean) {
        val payType = payType
        // Types other than 1 and 2 go to the parent flow untouched, so none of the state below is
        // set for them.
        if (payType != 1 && payType != 2) {
            super.pay(strategy, payChannel, from, show)

            return
        }
        // With no package selected nothing happens: no request, no dialog, and the flag does not
        // change.
        mView.getCurrentPayPackageInfo()?.let {
            // The bean amount of the package serves as the product id.
            val productId = it.exchangeBean
            val prodCurrency = it.buyWay
            val payTotal = ServiceCenter2.getService(IChargeToolModule::class.java).format(mView.getCost())
            val huyaCoinType: Int = if (payType == 1) {
                1
            } else {
                2
            }

            mPayInfoParam = PayInfoParam(productId, payTotal, huyaCoinType, prodCurrency, payChannel)
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "payChannel=%s", payChannel)
            }
            // Clearing the order id and resetting the delegate before sending makes late results
            // from the previous attempt fail the order id check.
            mOrderId = ""
            mWXWapQueryStatusDelegate.reset()
            mWXWapQueryStatusDelegate.setIsPayByWXWeb(ServiceCenter2.getService(IPayStrategyToolModule::class.java).isWXWapPayStrategy(strategy))
            val rechargePage = if (payType == 1) "gold_bean" else "silver_bean"
            // The page is set as current before the request, so the handlers accept the events
            // this payment produces.
            ServiceCenter2.getService(IGlobalRechargePageHolder::class.java).setCurrentRechargePage(rechargePage)
            ServiceCenter2.getService(IExchangeModule::class.java).pay(strategy, mPayInfoParam) { msg -> KLog.info(TAG, "pay:$msg") }
            mView.showProgressDialog(2131822230)
            mIsRecharging = true
        }
    }

    private fun rechargeFinish() {
        mIsRecharging = false
    }

    /**
     * Waits 2000 ms, then refreshes the balance and gift package, plus the card package for type
     * 2. Then reports the amount, shows the success dialog if the activity is alive and ends the
     * attempt. Example: a 20000-bean gold package with status 0 passes the 10000 threshold and
     * sets the tip flag; 5000 beans does not.
     */
    private fun rechargeSuccess() {
        BaseApp.runOnMainThreadDelayed({
                                           ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinBalance()
                                           ServiceCenter2.getService(IUserInfoModule::class.java).queryGiftPackageAndProperty(true)
                                           if (payType == 2) {
                                               ServiceCenter2.getService(IUserInfoModule::class.java).queryCardPackage(2)
                                           }
                                       }, 2000)
        ArkUtils.send(RechargeAmountEvent(mRechargeSourceFrom, mPayInfoParam?.getPayTotal()?.toDouble() ?: 0.0))
        val activity = getValidActivity("rechargeSuccess") as? FragmentActivity
        if (activity != null) {
            ServiceCenter2.getService(IPayDialogHelper::class.java)
                    .showRechargeSuccessDialog(activity, null, RechargeSuccessEvent(false, ""))
        }
        rechargeFinish()
        if (payType == 1 && getBeanCount() >= MIM_FIRST_RECHARGE_GOLD_BEAN
                && mFirstRechargeStatus == 0) {
            addShowFirRechargePkgFlag()
            updateFirstRechargeTopTips()
        }
    }

    /**
     * Rewrites the stored list only when it contains the current uid.
     */
    private fun removeShowFirRechargePkgFlag() {
        val firstRechargePackageUids = Config.getInstance(BaseApp.gContext)
                .getString(FIRST_RECHARGE_PKG_TIPS_UIDS, "")
        if (!TextUtils.isEmpty(firstRechargePackageUids)) {
            val uidArray = firstRechargePackageUids.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val uidList = ArrayList(Arrays.asList(*uidArray))
            val uid = ServiceCenter2.getService(IUserInfoModule::class.java).getUserBaseInfo().getUid()
            if (ListUtils.contains(uidList, uid.toString())) {
                ListUtils.remove(uidList, uid.toString())
                val stringBuilder = StringBuilder()
                for (idx in 0..uidList.size - 1) {
                    stringBuilder.append(ListUtils.get(uidList, idx, ""))
                    if (idx != uidList.size) {
                        stringBuilder.append(",")
                    }
                }
                Config.getInstance(BaseApp.gContext)
                        .setString(FIRST_RECHARGE_PKG_TIPS_UIDS, stringBuilder.toString())
            }
        }
    }

    /**
     * True only when the stored list contains the current uid as text; an empty list gives false.
     */
    private fun shouldShowFirRechargePkgNotice(): Boolean {
        val firstRechargePackageUids = Config.getInstance(BaseApp.gContext)
                .getString(FIRST_RECHARGE_PKG_TIPS_UIDS, "")
        if (!TextUtils.isEmpty(firstRechargePackageUids)) {
            val uidArray = firstRechargePackageUids.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            return ListUtils.contains(ArrayList(Arrays.asList(*uidArray)),
                    ServiceCenter2.getService(IUserInfoModule::class.java).getUserBaseInfo().getUid().toString())
        }
        return false
    }

    /**
     * The positive button switches to tab 1 if the activity is still valid; any other button sends
     * a click report instead.
     */
    private fun showGoldBeanNotEnoughDialog() {
        showRechargeDialog(2131825494, 2131825498,
                DialogInterface.OnClickListener { _, which ->
                    when {
                        which == DialogInterface.BUTTON_POSITIVE -> if (getValidActivity("showGoldBeanNotEnoughDialog") != null) {
                            ArkUtils.send(SwitchRechargeTab(1))
                        }
                        else -> ServiceCenter2.getService(IReportModule::class.java)
                                .event("Click/Pay/Popup/OtherPay")
                    }
                })
    }

    /**
     * Only the positive button acts, switching to tab 4.
     */
    private fun showHuyaCoinNotEnoughDialog() {
        showRechargeDialog(2131825505, 2131825502,
                DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> ArkUtils.send(SwitchRechargeTab(4))
                    }
                })
    }

    private fun showRechargeDialog(balanceTipResId: Int, rechargeTipResId: Int, listener: DialogInterface.OnClickListener) {
        // Shows no dialog at all when the activity is finishing.
        val activity = getValidActivity("showRechargeDialog") ?: return
        val builder = KiwiAlert.Builder(activity)
        builder.setMessage(balanceTipResId)
        builder.setPositiveButton(rechargeTipResId)
        builder.setNegativeButton(2131822081)
        builder.setOnClickListener(listener)
        builder.show()
    }

    fun showMsg(msg: String) {
        ToastUtil.showLongToast(msg)
    }

    private fun showStatus(retStatus: Int) {
        showStatus(retStatus, "")
    }

    /**
     * Always hides the progress dialog first. Codes 1, 4, -11, -12, -13 and -14 leave
     * mIsRecharging set. Every other code, including unknown ones, ends the attempt.
     */
    private fun showStatus(retStatus: Int, msg: String) {
        mView.dismissProgressDialog()

        when (retStatus) {
            -4 -> {
                showMsg(msg)
                rechargeFinish()
            }

            1 -> {
            }

            4 -> showMsg(getString(2131825545))

            -2 -> {
                showMsg(getString(2131824796))
                rechargeFinish()
            }

            -1 -> {
                showMsg(getString(2131825490))
                rechargeFinish()
            }

            -17 -> {
                showMsg(getString(2131825526))
                rechargeFinish()
            }

            -16 -> {
                rechargeFinish()
                showHuyaCoinNotEnoughDialog()
            }

            -15 -> {
                showMsg(getString(2131825536))
                rechargeFinish()
            }

            -14 -> showMsg(getString(2131825525))

            -13 -> showMsg(getString(2131825524))

            -12 -> {
                // The format argument is always the fixed 3000.
                val esStr = String.format(getString(2131826757), 3000)
                showMsg(esStr)
            }

            -11 -> {
                showMsg(getString(2131825511))
                ServiceCenter2.getService(IReportModule::class.java).event("10111")
            }

            -10 -> {
                showMsg(getString(2131825484))
                rechargeFinish()
            }

            -9 -> {
                showMsg(getString(2131825522))
                rechargeFinish()
            }

            -8 -> {
                showMsg(getString(2131825521))
                rechargeFinish()
            }

            -7 -> {
                rechargeFinish()
                showGoldBeanNotEnoughDialog()
            }

            -6 -> {
                showMsg(getString(2131825546))
                rechargeFinish()
            }

            else -> {
                // Unknown codes show the server message when it is non-empty, else a default text.
                showMsg(if (!TextUtils.isEmpty(msg))
                    msg
                else
                    getString(2131825510))
                rechargeFinish()
            }
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[showStatus]---statusCode=%d, msg=%s", retStatus, msg)
        }
    }

    private fun updateFirstExchangeTip() {
    }

    private fun updateFirstRechargeTopTips() {
    }

    /**
     * Registers after the parent does. The handlers above receive events only until tryUnregister
     * removes them.
     */
    override fun tryRegister() {
        super.tryRegister()
        ArkUtils.register(mOnRechargeRspAction)
    }

    override fun tryUnregister() {
        super.tryUnregister()
        ArkUtils.unregister(mOnRechargeRspAction)
    }

    override fun updateViewUsePreFetchedInfo() {
    }
}
