/*
 * Pays an accompany order, either by first topping up coins through an external pay channel or
 * straight from the current balance. createAndPayRechargeOrder chains four Singles.
 * createChargeOrderId gets a charge order and pay URL, and payChargeOrder launches the pay
 * strategy and waits for a success or failure event on the ArkUtils bus. queryOrderStatus then
 * confirms the charge, and payOrder settles the order by fragment.accompanyOrderId.
 * payOrderByHyCoin runs only the last step. Both paths report through flags on the fragment, and
 * payingOrder decides whether a failure dismisses the dialog or shows the failure view.
 */
package com.duowan.kiwi.accompany.ui.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager

import com.duowan.HUYA.ACPayOrderReq
import com.duowan.HUYA.ACPayOrderRsp
import com.duowan.HUYARECHARGE.ChargeReqData
import com.duowan.HUYARECHARGE.ChargeRsp
import com.duowan.HUYARECHARGE.ChargeRspData
import com.duowan.HUYARECHARGE.DeviceInfo
import com.duowan.HUYARECHARGE.QueryOrderStatusRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.duowan.kiwi.accompany.ui.fragments.RechargePayOrderFragment
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.pay.api.IPayStrategyToolModule
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.pitaya.mvp.rx.SingleRetryWithTime

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

import app.core.AppBuildInfo
import app.core.AppUtils3
import app.core.DebugModeChecker2
import app.core.RechargeSucceededEvent
import app.core.ErrorInfo
import app.core.PayStrategy
import app.core.ServiceCenter2

/**
 * Holds no state of its own; every progress flag it reads or writes lives on the fragment passed
 * in.
 */
class RechargePayOrderPresenter(
    var fragment: RechargePayOrderFragment
) {

    // 构建充值参数信息
    private fun buildChargeParam(payTotal: Double, currentPayChannel: String): ChargeReqData {
        val source = "3"
        // If the package lookup throws NameNotFoundException, the error is logged and an empty
        // version string is sent instead.
        val appVersion: String? = try {
            BaseApp.gContext.packageManager.getPackageInfo(
                BaseApp.gContext.packageName,
                0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            KLog.error("ChargeReq", e)
            ""
        }
        val mac = ""
        val imei = DebugModeChecker2.instance().safeDeviceid
        val channelSource = "Android"
        val userAgent = AppBuildInfo.platformName
        val remark = ""

        val deviceInfo = DeviceInfo()
        with(deviceInfo) {
            this.source = source
            this.appVersion = appVersion
            this.mac = mac
            this.imei = imei
            this.channelSource = channelSource
            this.userAgent = userAgent
            this.remark = remark
        }

        // Double.toString keeps the decimal part, so a payTotal of 6 is sent as "6.0".
        val amount = payTotal.toString()

        val prodId = "coin-custom"

        val prodName = "星河币充值-订单支付"

        val bizCode: String = AppBuildInfo.channelId

        val reqData = ChargeReqData()
        reqData.chcode = currentPayChannel
        reqData.amount = amount
        reqData.prodId = prodId
        reqData.prodName = prodName
        reqData.bizCode = bizCode
        reqData.deviceInfo = deviceInfo
        reqData.depositUid = null
        val extendJson = JSONObject()
        // If the presenter uid lookup throws, the error is logged and extendJson is sent as an
        // empty object, "{}".
        try {
            extendJson.put(
                "profileUid",
                ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
            )
        } catch (e: Exception) {
            KLog.error("RechargePayOrderPresenter", "parseJson error", e)
        }
        reqData.extendJson = extendJson.toString()
        return reqData
    }

    @SuppressLint("CheckResult")
    fun createAndPayRechargeOrder(payTotal: Double, payChannel: String) {
        val activity = fragment.activity
        val paySv = ServiceCenter2.getService(IPayStrategyToolModule::class.java)
        val payStrategy = paySv.obtainPayStrategy(payChannel)
        val reqData = buildChargeParam(payTotal, payChannel)
        // The steps run strictly in order, and an error at any step skips the remaining flatMaps
        // and goes straight to the error handlers.
        createChargeOrderId(payStrategy, reqData)
            .flatMap { rspData ->
                activity?.let {
                    // A null payUrl or orderId from the charge response is passed on as an empty
                    // string.
                    payChargeOrder(
                        payStrategy,
                        it,
                        rspData.payUrl.orEmpty(),
                        rspData.orderId.orEmpty()
                    )
                }
            }
            .flatMap {
                // The flag is set only once the external payment has reported success, so the
                // error handler can tell a failure after payment from one before it.
                fragment.payingOrder = true
                onPayingSkillOrder()
                // A PAYING, PAY_FAIL or TIMEOUT_CLOSE status arrives as an error, so retryWhen
                // resubscribes and Single.create sends a fresh status query each time.
                queryOrderStatus(it).retryWhen(SingleRetryWithTime(2, 2000))
            }
            .flatMap {
                // The status string from the previous step is ignored; the order is settled by the
                // fragment's accompanyOrderId.
                payOrder(fragment.accompanyOrderId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                fragment.payOrderHasResult = true
            }
            .doOnError {
                // On failure the paying animation flag is cleared, and payOrderHasResult is still
                // marked, as it is on success.
                fragment.isPayAnimating = false
                fragment.payOrderHasResult = true
            }
            .subscribe(
                {
                    onAllOrderSuccess(true)
                },
                {
                    // A true payingOrder means the charge already went through, so only the dialog
                    // is closed. Otherwise charge creation or launch failed, and a toast plus the
                    // failure view are shown.
                    if (fragment.payingOrder) {
                        fragment.dialog?.dismiss()
                    } else {
                        showChargeHuyaCoinFail(it)
                    }
                }
            )
    }

    /**
     * Adapts the AcPayOrder callback request to a Single. The super calls run before the emitter,
     * and execute only fires when the Single is subscribed.
     */
    private fun payOrder(sOrderId: String): Single<ACPayOrderRsp> {
        return Single.create<ACPayOrderRsp> { emitter ->
            val req = ACPayOrderReq()
            req.sId = sOrderId
            object : AccompanyWupFunction.AcPayOrder(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    emitter.onError(error)
                }

                override fun onResponse(response: ACPayOrderRsp, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    emitter.onSuccess(response)
                }
            }.execute()
        }
    }

    private fun onPayingSkillOrder() {
        fragment.showPayingView(fragment.onPaySuccessAfterAnimation)
    }

    /**
     * The flag is true on the recharge path and false on the coin path; the coin balance is
     * refreshed afterwards either way.
     */
    private fun onAllOrderSuccess(withRechargeHuyaCoin: Boolean) {
        fragment.onOrderPayed.invoke(withRechargeHuyaCoin)
        ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinBalance()
    }

    @SuppressLint("CheckResult")
    fun payOrderByHyCoin() {
        // The paying view is shown at once, but payingOrder is not set here, so the error branch
        // depends on whatever value the fragment already holds.
        onPayingSkillOrder()
        payOrder(fragment.accompanyOrderId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                fragment.payOrderHasResult = true
            }
            .doOnError {
                fragment.isPayAnimating = false
                fragment.payOrderHasResult = true
            }
            .subscribe(
                {
                    onAllOrderSuccess(false)
                },
                {
                    if (fragment.payingOrder) {
                        fragment.dialog?.dismiss()
                    } else {
                        showChargeHuyaCoinFail(it)
                    }
                }
            )
    }

    private fun showChargeHuyaCoinFail(error: Throwable) {
        val wError = AppUtils3.getWupError(error)
        // The tip comes from the server's ACPayOrderRsp description when it is non-blank. Errors
        // that carry no such response, such as the RuntimeExceptions thrown in this class, fall
        // back to the default text.
        val tip = (wError?.mResponse as? ACPayOrderRsp)?.tRet?.sDes?.takeIf { !it.isNullOrBlank() }
            ?: "支付失败"
        ToastUtil.showToast(tip)
        fragment.showFailView()
    }

    /**
     * Both callbacks switch to the main thread before emitting. Success requires a non-null
     * commonResponse with code 0, and a null chargeRspData is replaced by an empty one, so
     * downstream fields may be null.
     */
    fun createChargeOrderId(payStrategy: PayStrategy, reqData: ChargeReqData): Single<ChargeRspData> {
        return Single.create { emitter ->
            ServiceCenter2.getService(IExchangeModule::class.java).chargeHuyaCoin(
                payStrategy,
                reqData,
                object : DataCallback<ChargeRsp>() {
                    override fun onError(callbackError: CallbackError) {
                        ThreadUtils.runOnMainThread {
                            emitter.onError(callbackError)
                        }
                    }

                    override fun onResponse(rsp: ChargeRsp, extra: Any?) {
                        ThreadUtils.runOnMainThread {
                            val commonResponse = rsp.commonResponse
                            val data = rsp.chargeRspData
                            if (commonResponse != null && commonResponse.code == 0) {
                                emitter.onSuccess(data ?: ChargeRspData())
                            } else {
                                emitter.onError(RuntimeException("create charge order id fail."))
                            }
                        }
                    }
                }
            )
        }
    }

    fun payChargeOrder(
        payStrategy: PayStrategy,
        activity: Activity,
        payUrl: String,
        orderId: String
    ): Single<String> {
        return Single.create { emitter ->
            ArkUtils.register(object {
                @Subscribe(threadMode = ThreadMode.MainThread)
                fun onRechargeFail(rsp: ErrorInfo) {
                    ArkUtils.unregister(this)
                    // A failure event shows its message as a long toast and also becomes the error
                    // that ends the chain.
                    ToastUtil.showLongToast(rsp.message)
                    emitter.onError(RuntimeException(rsp.message))
                }

                @Subscribe(threadMode = ThreadMode.MainThread)
                fun onRechargeSuccess(ei: RechargeSucceededEvent?) {
                    ArkUtils.unregister(this)
                    // for success
                    emitter.onSuccess(orderId)
                }
            })
            payStrategy.launchPay(activity, payUrl, false)
        }
    }

    /**
     * Maps the server's order status onto success or error. With code 0, for example, a "PAYING"
     * status errors, while "SUCCESS" or a null status succeeds.
     */
    fun queryOrderStatus(orderId: String): Single<String> {
        return Single.create { emitter ->
            val payVo = ServiceCenter2.getService(IExchangeModule::class.java)
            payVo.getHuyaCoinOrderStatus(orderId, object : DataCallback<QueryOrderStatusRsp>() {
                override fun onError(callbackError: CallbackError) {
                    ThreadUtils.runOnMainThread {
                        emitter.onError(callbackError)
                    }
                }

                override fun onResponse(rsp: QueryOrderStatusRsp, extra: Any?) {
                    ThreadUtils.runOnMainThread {
                        val response = rsp.commonResponse
                        if (response != null && response.code == 0) {
                            // Only the three listed statuses count as failures; any other value,
                            // including null emitted as an empty string, is treated as paid.
                            when (rsp.status) {
                                "TIMEOUT_CLOSE" -> emitter.onError(RuntimeException("order pay time out"))
                                "PAYING" -> emitter.onError(RuntimeException("order paying"))

                                "PAY_FAIL" -> emitter.onError(RuntimeException("order pay fail"))
                                else -> emitter.onSuccess(rsp.status ?: "")
                            }
                        } else {
                            // A missing commonResponse or any non-zero code fails the query,
                            // whatever status was returned.
                            emitter.onError(RuntimeException("query order fail"))
                        }
                    }
                }
            })
        }
    }

}
