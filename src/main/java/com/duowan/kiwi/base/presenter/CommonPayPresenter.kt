/*
 * Drives a payment panel through a small state machine whose current value decides which of the
 * loading, failed and content layouts is shown. Setting an action bean starts a network request
 * for the panel's info, and a non-null response moves the panel to normal, which fills in prices
 * and payment channels. Tapping pay creates an order through a strategy for the chosen channel and
 * moves to paying. While paying, outside order, recharge and query events are accepted only if
 * this panel is the current recharge page; they either finish the payment, which closes the panel
 * through the listener, or fall back to normal. A per-app custom biz object, chosen by appId, can
 * change the total, the agreement text and the order extras.
 */
package com.duowan.kiwi.base.presenter

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.widget.ListView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.core.ErrorInfo
import app.core.RechargeSucceededEvent
import app.core.ImageOptions2
import app.core.KRouterCore
import app.core.OrderQueryResult
import app.core.PayResultHolder
import app.core.GetOrderInfoFailEvent
import app.core.QqPayUtil
import app.core.ListUtils
import app.core.ServiceCenter2.getService
import app.core.TimeSignEvent
import com.duowan.HUYAWEB.GetPayComponentInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.hybrid.webview.event.WebNativeEventEntity
import com.duowan.kiwi.base.adapter.ListPayTypeAdapter
import com.duowan.kiwi.base.config.PayConfig
import com.duowan.kiwi.base.listener.CommonPayListener
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.base.paycustombiz.base.ICommonPayPresenter
import com.duowan.kiwi.base.paycustombiz.base.IPayCustomBiz
import com.duowan.kiwi.base.paycustombiz.guard.GuardPayCustomBiz
import com.duowan.kiwi.base.paycustombiz.guard.GuardSubscribeCustomBiz
import com.duowan.kiwi.base.paycustombiz.noble.NoblePayCustomBiz
import com.duowan.kiwi.base.paycustombiz.superfan.SuperFanSubscribeCustomBiz
import com.duowan.kiwi.base.share.api2.api.ISocialModule
import com.duowan.kiwi.base.wupfunction.WupFunction.PayFunction
import com.duowan.kiwi.basebiz.pay.impl.R
import com.duowan.kiwi.basebiz.pay.impl.databinding.FragmentCommonPayBinding
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.pay.api.IGlobalRechargePageHolder
import com.duowan.kiwi.pay.api.IPayStrategyToolModule
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate
import com.duowan.kiwi.pay.entity.CommonPayActionBean
import com.duowan.kiwi.pay.entity.CommonPayParam
import com.duowan.kiwi.pay.entity.PayChannel
import com.duowan.kiwi.pay.util.RechargeAB
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.kiwiui.dialog.KiwiDialog
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils
import java.math.BigDecimal
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Presents one payment panel bound to a view binding; the host must forward order, recharge, sign
 * and query events to the matching on* methods, and call onViewCreated, onVisibleToUser and
 * onDestroy at the right lifecycle points.
 */
class CommonPayPresenter(override var viewBinding: FragmentCommonPayBinding,
                         override val activity: Activity,
                         listenerFun: CommonPayListener.() -> Unit)
    : IChargeToolModule.QueryStatusDelegateCallback, ICommonPayPresenter {

    companion object {
        const val TAG = "CommonPayPresenter"

        /**
         * Panel states; negative values are error states, and only STATUS_PAY_COMPLETED ends the
         * panel instead of changing which layout is visible.
         */
        const val STATUS_NONE = -1
        const val STATUS_NORMAL = 0
        const val STATUS_NOT_LOGIN = 1
        const val STATUS_LOADING = 2
        const val STATUS_PAYING = 3
        const val STATUS_PAY_COMPLETED = 4
        const val STATUS_RECHARGING = 5
        const val STATUS_NO_NETWORK = -2
        const val STATUS_FAILED = -3
    }

    /**
     * Built once from the caller's lambda, so handlers such as actionClose must be assigned inside
     * that lambda.
     */
    val listener = CommonPayListener().also(listenerFun)
    /**
     * Every assignment, even of the same value, runs updateStatus and rebuilds the visible layout,
     * which is how the code re-renders content such as after a failed payment.
     */
    internal var status: Int by Delegates.observable(STATUS_NONE, { _, old, new ->
        KLog.info(TAG, "status change old=$old, new=$new")
        updateStatus(new)
    })
    /**
     * Assigning a non-null bean at once starts requestPayInfo; assigning null keeps the current
     * panel.
     */
    override var actionBean: CommonPayActionBean? by Delegates.observable(null, { _, _, newValue ->
        newValue?.let { requestPayInfo(it) }
    })

    /**
     * Last panel info from the server; it stays null until the first successful response, and
     * setupDynamicPayContent() does nothing while it is null.
     */
    internal var rsp: GetPayComponentInfoRsp? = null
    /**
     * Order id taken from the time-sign event; it is cleared before each new payment so that query
     * results for an older order no longer match.
     */
    internal var orderId: String? = null

    /**
     * When its query callback fires, the delegate triggers an order query only if an order id has
     * already arrived; this presenter is passed as the callback that receives the query timeout.
     */
    private val mWXWapQueryStatusDelegate: IWXWapQueryStatusDelegate =
            getService(IChargeToolModule::class.java).getWXWapQueryStatusDelegate({
                if (!TextUtils.isEmpty(orderId)) {
                    getService(IExchangeModule::class.java).queryOrder(orderId)
                }
            }, this)

    /**
     * Key registered with the global page holder so that shared pay events are handled only by the
     * panel that started the latest payment.
     */
    private val currentPage = "common_pay"


    /**
     * Checks that the client app for the chosen channel is installed and that a strategy exists
     * for the channel, dropping back to normal with a toast on any failure; otherwise it submits
     * the order and enters paying.
     */
    private fun agreePay(payTotal: Double, payChannel: String?) {
        if (payChannel == null) {
            return
        }

        val actionBean = actionBean ?: return

        if (getService(IChargeToolModule::class.java).isWxChannel(payChannel)
                && !getService(ISocialModule::class.java).isWXAppInstalled(activity)) {
            toast(R.string.pay_tips_wx_uninstalled)
            status = STATUS_NORMAL
            return
        }
        if ("QqApp" == payChannel && !QqPayUtil.isQqInstalled(activity)) {
            toast(R.string.qq_client_no_installed)
            status = STATUS_NORMAL
            return
        }
        if ("QqApp" == payChannel && !QqPayUtil.isQqPaySupported(activity)) {
            toast(R.string.qq_tips_wx_uninstalled)
            status = STATUS_NORMAL
            return
        }

        val strategy = getService(IPayStrategyToolModule::class.java).obtainPayStrategy(payChannel)

        if (strategy == null) {
            toast(R.string.pay_strategy_is_null)
            status = STATUS_NORMAL
            return
        }

        // Resets order tracking before the new order, so a result left over from an earlier
        // payment cannot be matched to this one.
        orderId = ""
        mWXWapQueryStatusDelegate.reset()
        mWXWapQueryStatusDelegate.setIsPayByWXWeb(getService(IPayStrategyToolModule::class.java).isWXWapPayStrategy(strategy))
        // Claims the current recharge page, which the event handlers below check before acting on
        // any shared pay result.
        getService(IGlobalRechargePageHolder::class.java).setCurrentRechargePage(currentPage)

        KLog.info(TAG, "pay info, currentPayType = $payChannel, payTotal = $payTotal, payChannel = $payChannel")
        // The custom biz and PayConfig may add to the parameters after they are built but before
        // they are submitted.
        getService(IExchangeModule::class.java).payCommon(strategy, CommonPayParam(
                actionBean.appId,
                "",
                "",
                actionBean.pid,
                getService(IUserInfoModule::class.java).userBaseInfo.uid,
                actionBean.extraString,
                actionBean.extra,
                payChannel,
                payTotal,
                actionBean.goods
        ).apply {
            mPayCustomBiz?.setupPayParamExtra(this)
            PayConfig.setupConfigOnPay(this)
        })

        // Set after the request is sent, so handlers that require paying ignore any result before
        // this point.
        status = STATUS_PAYING
    }

    /**
     * Keeps only non-null, valid channels from those the charge tool module reports as supported,
     * preserving its order.
     */
    private fun getFilteredPayType(types: List<PayChannel>?): List<PayChannel> {
        val list = ArrayList<PayChannel>()
        getService(IChargeToolModule::class.java).getSupportPayType(types).forEach {
            if (it != null && it.isValid()) {
                ListUtils.add(list, it)
            }
        }
        return list
    }

    /**
     * Formats a price in cents as a yuan string: 5 becomes "005", then "0.05", then "¥0.05"; 12345
     * becomes "¥123.45".
     */
    private fun getPriceStr(price: Long): String {
        val strPrice = StringBuilder(price.toString())
        // Pads with leading zeros to at least three digits, so that there is always a digit before
        // the decimal point.
        while (strPrice.length < 3) {
            strPrice.insert(0, 0)
        }
        val index = strPrice.length - 2
        // After padding the length is at least 3, so the index is at least 1 and the point is
        // always inserted.
        if (index in 0..(strPrice.length - 1)) {
            strPrice.insert(index, '.')
        }
        strPrice.insert(0, "¥")
        return "$strPrice"
    }

    private fun isCurrentPage(): Boolean = getService(IGlobalRechargePageHolder::class.java).isCurrentRechargePage(currentPage)

    /**
     * Reads the channel at the list's checked position; it is null when no adapter is set or the
     * adapter returns nothing for that position.
     */
    override val payChannel: PayChannel? get() {
        val position = viewBinding.contentLayout.listView.checkedItemPosition
        val adapter = viewBinding.contentLayout.listView.adapter as? ListPayTypeAdapter
        return adapter?.getItem(position)
    }

    /**
     * Ignores taps while a payment is pending or the network is down; if the service agreement
     * isn't ticked, it only shows a confirm dialog, whose positive button ticks the box without
     * paying, so the user must tap pay again.
     */
    private fun pay(payTotal: Double, payChannel: String?) {
        payChannel ?: return
        if (status == STATUS_PAYING) return
        if (!ArkUtils.networkAvailable()) {
            toast(R.string.no_network)
            return
        }

        if (!viewBinding.agreeCheck.isAgreeServiceSelected()) {
            KiwiDialog().apply {
                // The custom biz's agreement text takes precedence over the default recharge
                // confirm text.
                withContent(mPayCustomBiz?.getPayAgreementText()
                        ?: getService(IChargeToolModule::class.java).getRechargeConfirmSequence(activity))
                withPositive(activity.resources.getString(R.string.confirm), emptyArray()) {
                    viewBinding.agreeCheck.setCheckedViewStatus(true)
                    true
                }
                withNegative(BaseApp.gContext.getString(R.string.cancel), emptyArray()) { true }
                withAnime(false)
            }.show(activity)
        } else {
            agreePay(payTotal, payChannel)
        }
    }

    /**
     * Balances are refreshed two seconds later on the main thread, while the completed state
     * closes the panel at once.
     */
    private fun paySuccess() {
        // 延时刷新
        ThreadUtils.runOnMainThread({
            getService(IExchangeModule::class.java).getHuyaCoinBalance()
            getService(IUserInfoModule::class.java).queryGoldBeanTicket()
        }, 2000L)

        toast(R.string.pay_success)
        status = STATUS_PAY_COMPLETED
    }

    /**
     * Stops at the not-login or no-network state before any request is made, so the failed layout
     * shows the matching message and a retry option.
     */
    private fun requestPayInfo(actionBean: CommonPayActionBean?) {
        actionBean ?: return
        if (!getService(ILoginComponent::class.java).loginModule.isLogin) {
            status = STATUS_NOT_LOGIN
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) { // 网络断开
            toast(R.string.no_network)
            status = STATUS_NO_NETWORK
            return
        }
        status = STATUS_LOADING
        // The request runs asynchronously; both callbacks move state changes onto the main thread,
        // because updateStatus touches views.
        object : PayFunction.GetPayComponentInfo(actionBean.toReq()) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.info(TAG, "CommonPayPresenter#request:$error")
                ThreadUtils.runOnMainThread { status = STATUS_FAILED }
            }

            override fun onResponse(respond: GetPayComponentInfoRsp?, fromCache: Boolean) {
                super.onResponse(respond, fromCache)
                KLog.info(TAG, "CommonPayPresenter#request:$respond")
                ThreadUtils.runOnMainThread {
                    rsp = respond
                    // A null response counts as a failure, which the failed layout shows with the
                    // default failure text, since rsp is null.
                    status = if (rsp != null) {
                        STATUS_NORMAL
                    } else {
                        STATUS_FAILED
                    }
                }

            }
        }.execute()
    }

    /**
     * Resolved once, on first access, from the appId of the action bean at that moment; if it is
     * first read before a bean is set, the id is 0, the result is null, and that null stays
     * cached. Two of the branches can be turned off by dynamic config flags that default to true.
     */
    private val mPayCustomBiz: IPayCustomBiz? by lazy {
        val id = actionBean?.appId ?: 0
        when {
            id == 1085 && getService<IDynamicConfigModule>(IDynamicConfigModule::class.java)
                    .getBoolean("use_common_pay_custom_noble", true) -> NoblePayCustomBiz(this)
            (id == 2036 || id == 2037 || id == 2038) && getService<IDynamicConfigModule>(IDynamicConfigModule::class.java)
                    .getBoolean("use_common_pay_custom_guard", true) -> {
                GuardPayCustomBiz(this)
            }
            id == 2051 -> GuardSubscribeCustomBiz(this)
            id == 2054 -> SuperFanSubscribeCustomBiz(this)
            else -> null
        }
    }

    /**
     * Recomputes the total-dependent part of the panel for the currently checked channel; it runs
     * again on every item click and on every coin balance change, so each run replaces the pay
     * button's click handler.
     */
    private fun setupDynamicPayContent(infoRsp: GetPayComponentInfoRsp) {
        // Totals are in cents; the custom biz total wins over the response total, and 0 is used if
        // neither is present. For example, 1999 is shown as ¥19.99 and paid as 19.99.
        val payTotal = mPayCustomBiz?.payTotal ?: rsp?.payTotal ?: 0L
        val currentChannel = payChannel?.payChannel
        viewBinding.payButton.text = infoRsp.buttonContent
        // The channel is captured now, so a new channel selection takes effect only because item
        // clicks call this method again.
        viewBinding.payButton.onSingleClick {
            pay(payTotal / 100.0, currentChannel)
        }
        viewBinding.contentLayout.footerText.text = getPriceStr(payTotal)
        (viewBinding.contentLayout.listView.adapter as? ListPayTypeAdapter)?.setPayTotal(payTotal)
        mPayCustomBiz?.setupDynamicPayContent(infoRsp)
        // For the two coin channels, if the balance can't cover the total, the button is
        // relabelled and instead opens a recharge route, and the panel enters recharging rather
        // than paying.
        if ("HuyaB" == currentChannel || "HuyaBSub" == currentChannel) {
            // 虎粮不足要充值
            if (!getService(IChargeToolModule::class.java).isHuyaCoinEnough(payTotal / 100.0)) {
                val diff = getService(IChargeToolModule::class.java).getDiffOfHuyaB(payTotal / 100.0)
                val amount = RechargeAB.totalOrDiff(payTotal / 100.0, diff)
                viewBinding.payButton.setText(R.string.common_pay_with_no_enough)
                // Replaces the pay handler set above, so with too few coins a tap never creates an
                // order.
                viewBinding.payButton.onSingleClick { view ->
                    if (status == STATUS_PAYING) {
                        return@onSingleClick
                    }
                    if (!ArkUtils.networkAvailable()) {
                        toast(R.string.no_network)
                        return@onSingleClick
                    }
                    // Recharging keeps the content visible under the loading text; nothing in this
                    // class moves the state back from recharging except a later assignment from
                    // another path.
                    status = STATUS_RECHARGING
                    KRouterCore.builderFromString(if (actionBean?.appId == 1085) {
                        "http://m.pay.example?hyaction=commonrecharge&template_id=2&products_id=7&amount=$amount"
                    } else {
                        "http://m.pay.example?hyaction=commonrecharge&template_id=2&products_id=0&amount=$amount"
                    }).start(view.context)
                }
            }
        }
    }

    /**
     * Shared by the not-login, no-network and failed states; it reads the current status, which
     * has already been assigned before updateStatus calls this.
     */
    private fun setupFailedUI(msg: String?) {
        val failedBinding = viewBinding.failedLayout
        failedBinding.payFailImg.setImageResource(if (status == STATUS_NO_NETWORK) R.drawable.ic_no_network else R.drawable.ic_common_pay_failed)
        failedBinding.payPromptTxt.text = msg
        if (status == STATUS_FAILED || status == STATUS_NO_NETWORK) {
            // Retry is offered only for the no-network and failed states; for not-login the prompt
            // is made non-clickable and the login button is shown instead.
            failedBinding.payPromptTxt.onSingleClick { requestPayInfo(actionBean) }
        } else {
            failedBinding.payPromptTxt.isClickable = false
        }
        // The click handler is attached in every state, but the button can only be tapped when it
        // is visible, which is only in the not-login state.
        failedBinding.button.isVisible = status == STATUS_NOT_LOGIN
        failedBinding.button.onSingleClick {
            if (activity is FragmentActivity) {
                // After a successful login the same action bean is requested again, which restarts
                // the loading flow.
                getService(ILoginUI::class.java).loginAlert(activity, "登录后才能支付") {
                    requestPayInfo(actionBean)
                }
            }
        }
    }

    private fun setupLoading(msg: String?) {
        val b = viewBinding.loadingLayout
        b.payPromptTxt.text = msg
    }

    /**
     * A null response turns into the failed state, which runs updateStatus again rather than
     * filling in the content.
     */
    private fun setupPayContent(infoRsp: GetPayComponentInfoRsp?) {
        if (infoRsp == null) {
            status = STATUS_FAILED
            return
        }
        KLog.info(TAG, "setupPayContent, respond=$infoRsp")
        setupStaticPayContent(infoRsp)
        setupDynamicPayContent(infoRsp)
    }

    /**
     * Fills in the parts that depend only on the response: the banner, the business text, the
     * prices and the channel list. It also restores the channel the user picked last time, unless
     * that channel is a coin channel that can't cover a positive total.
     */
    private fun setupStaticPayContent(infoRsp: GetPayComponentInfoRsp) {
        val contentBinding = viewBinding.contentLayout
        contentBinding.ivPayAd.isVisible = !FP.empty(infoRsp.advertPicUrl)
        ImageLoader.getInstance().displayImage(infoRsp.advertPicUrl, contentBinding.ivPayAd, ImageOptions2.circleConfig)
        contentBinding.ivPayAd.setOnClickListener {
            KRouterCore.builderFromString(infoRsp.advertSkipUrl).start(activity)
        }
        contentBinding.priceText.text = infoRsp.busiName
        ImageLoader.getInstance().displayImage(infoRsp.busiLogoUrl, contentBinding.firstImage)
        contentBinding.footerText.text = getPriceStr(infoRsp.payTotal)
        // The struck-through original price appears only when it is set and higher than the actual
        // total.
        contentBinding.tvOriginalPrice.isVisible = infoRsp.originalPrice != 0L && infoRsp.originalPrice > infoRsp.payTotal
        contentBinding.tvOriginalPrice.text = getPriceStr(infoRsp.originalPrice)
        contentBinding.tvOriginalPrice.paintFlags = contentBinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        contentBinding.tvBizContent.isVisible = !FP.empty(infoRsp.busiContent)
        contentBinding.tvBizContent.text = infoRsp.busiContent
        contentBinding.tvBizSubtitle.isVisible = !FP.empty(infoRsp.assisTitle)
        contentBinding.tvBizSubtitle.text = infoRsp.assisTitle
        contentBinding.tvBizSubtitle.isClickable = false
        // The ellipsis check is posted so that it runs after the subtitle has been laid out; the
        // earlier pending check is removed so that only one stays queued.
        contentBinding.tvBizSubtitle.removeCallbacks(calSubtitleLayout)
        contentBinding.tvBizSubtitle.post(calSubtitleLayout)
        viewBinding.llDetailContainer.isGone = true
        viewBinding.titleText.text = infoRsp.assisTitle
        // An empty listener makes the detail container consume taps, so they don't fall through to
        // views behind it.
        viewBinding.llDetailContainer.setOnClickListener { }
        viewBinding.logoView.setOnClickListener {
            viewBinding.llDetailContainer.isGone = true
        }
        contentBinding.ivSubtitleMore.onSingleClick {
            viewBinding.llDetailContainer.isVisible = true
        }
        // The existing adapter is reused across refreshes, so the checked position and coin
        // binding persist.
        val adapter: ListPayTypeAdapter = (contentBinding.listView.adapter as? ListPayTypeAdapter
                ?: ListPayTypeAdapter(true, true))
        adapter.setDarkTheme(false)
        infoRsp.payType?.map {
            PayChannel(it.payChannel ?: "").apply {
                payDesc = it.payDesc
                payPic = it.channelPic
                payTips = it.channelTips
                payMonthConfs = it.vPayMonthConf
            }
        }?.also {
            adapter.updatePayTypes(getFilteredPayType(it))
        }
        // Unbinding before binding keeps a single coin observer on the adapter, however often this
        // method runs.
        adapter.unbindCoin()
        adapter.bindCoinObserver()
        if (contentBinding.listView.adapter != adapter) {
            contentBinding.listView.adapter = adapter
        }
        // When nothing is checked yet, the first channel is selected by default.
        if (contentBinding.listView.checkedItemPosition == ListView.INVALID_POSITION) {
            contentBinding.listView.setItemChecked(0, true)
        }
        contentBinding.listView.setOnItemClickListener { _, _, _, _ ->
            setupDynamicPayContent()
        }
        mPayCustomBiz?.setupStaticPayContent(infoRsp)
        // 需要选择上一次选择的支付方式
        val lastPayChannel = if (getService(IChargeToolModule::class.java)
                        .let { it.isHuyaCoinChannel(PayConfig.lastPayChannel) }
                && getService(IChargeToolModule::class.java)
                        .let {
                            // The total used here is the same one that setupDynamicPayContent
                            // computes, in cents.
                            val payTotal = mPayCustomBiz?.payTotal ?: rsp?.payTotal ?: 0L
                            return@let payTotal > 0 && !it.isHuyaCoinEnough(payTotal / 100.0)
                        }) {
            null
        } else {
            PayConfig.lastPayChannel
        }
        // Nothing is restored when there is no last channel or it was skipped above.
        if (FP.empty(lastPayChannel)) {
            return
        }
        // If the last channel is not in the current list, the default selection is kept.
        adapter.payTypeList?.firstOrNull {
            it.payChannel == lastPayChannel
        }?.also { lastSelected ->
            adapter.payTypeList?.apply {
                // The last-used channel is moved to the front and made the only selected entry
                // before the list is pushed back to the adapter.
                ListUtils.remove(this, lastSelected)
                ListUtils.add(this, 0, lastSelected)
                this.forEach { it.isSelected = false }
                lastSelected.isSelected = true
                adapter.updatePayTypes(this)
                // After the move the index is 0; coerceAtLeast guards against indexOf returning
                // -1.
                contentBinding.listView.setItemChecked(ListUtils.indexOf(adapter.payTypeList, lastSelected).coerceAtLeast(0), true)
                KLog.info(TAG, "payChannel select last = $lastSelected")
            }
        }
    }

    private fun toast(resId: Int) = ToastUtil.showLongToastResId(resId)

    /**
     * Maps a state to layout visibility, then fills the visible layout; the pay button, agreement
     * check and content show only in the normal, paying and recharging states.
     */
    internal fun updateStatus(status: Int) {
        // Completion notifies the web layer and the custom biz, then asks the host to close,
        // leaving all views as they are.
        if (status == STATUS_PAY_COMPLETED) {
            ArkUtils.send(WebNativeEventEntity("kNotificationPayResult", null))
            mPayCustomBiz?.onPayStatusCompleted()
            listener.actionClose?.invoke()
            return
        }
        viewBinding.payButton.isVisible = status == STATUS_NORMAL || status == STATUS_RECHARGING || status == STATUS_PAYING
        viewBinding.agreeCheck.isVisible = viewBinding.payButton.isVisible
        viewBinding.loadingLayout.root.isVisible = status == STATUS_LOADING
        viewBinding.failedLayout.root.isVisible = status == STATUS_NOT_LOGIN
                || status == STATUS_NO_NETWORK
                || status == STATUS_FAILED
        viewBinding.contentLayout.root.isVisible = status == STATUS_NORMAL
                || status == STATUS_RECHARGING
                || status == STATUS_PAYING
        when (status) {
            STATUS_NORMAL -> {
                // Each entry into normal rebuilds both the static and the dynamic content from the
                // stored response.
                setupPayContent(rsp)
            }
            STATUS_NOT_LOGIN -> {
                setupFailedUI(activity.getString(R.string.common_pay_not_login))
            }
            STATUS_NO_NETWORK -> {
                setupFailedUI(activity.getString(R.string.no_network))
            }
            STATUS_FAILED -> {
                setupFailedUI(rsp?.msg ?: activity.getString(R.string.common_pay_get_info_failed))
            }
            STATUS_LOADING -> {
                setupLoading(activity.getString(R.string.common_pay_loading))
            }
            STATUS_PAYING -> {
                setupLoading(activity.getString(R.string.pay_ing))
            }
            STATUS_RECHARGING -> {
                setupLoading(activity.getString(R.string.recharging))
            }
        }
    }

    /**
     * Removes the coin observers registered by the adapter and by onViewCreated; it has to be
     * called by the host before the presenter is dropped.
     */
    fun onDestroy() {
        val adapter = (viewBinding.contentLayout.listView.adapter as? ListPayTypeAdapter)
        adapter?.unbindCoin()
        getService(IUserInfoModule::class.java).unBindHuyaCoin(this)
    }

    /**
     * Acts only while this panel's payment is pending; it returns the panel to normal so the user
     * can try again.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onGetOrderInfoFail(event: GetOrderInfoFailEvent?) {
        if (!isCurrentPage()) return
        if (status != STATUS_PAYING) return
        toast(R.string.regcode_into_qqbrower_error)
        status = STATUS_NORMAL
    }

    /**
     * Launches the channel's pay flow once the order info arrives, provided this is the current
     * page, the activity is not finishing and a payment is pending.
     */
    fun onGetOrderInfoSuccess(event: PayResultHolder?) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onGetOrderInfoSuccess")
        }

        if (!isCurrentPage()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onGetOrderInfoSuccess, not current page")
            }
            return
        }

        if (activity.isFinishing) {
            KLog.warn(TAG, "onGetOrderInfoSuccess, activity is invalid")
            return
        }

        if (status != STATUS_PAYING) {
            KLog.info("Exchange", "mIsRecharging=false")
            return
        }

        val strategy = event?.rspData

        if (event == null || strategy == null) {
            KLog.warn("Exchange", "rsp is invalid")
            return
        }

        val payInfo = event.payInfo
        // When pay info is absent, an empty URL is passed to the strategy.
        val newWindowUrl = if (payInfo == null) "" else payInfo.payUrl

        if (ArkValue.debuggable()) {
            KLog.debug("Exchange", "onGetOrderInfoSuccess, call strategy method")
        }
        strategy.launchPay(activity, newWindowUrl, true)
    }

    /**
     * Records the order id used to match later query results; ids that arrive outside the paying
     * state are ignored.
     */
    fun onGetTimeSignSuccess(event: TimeSignEvent) {
        if (!isCurrentPage()) return
        if (status == STATUS_PAYING) {
            orderId = event.text
        }

    }

    /**
     * Handles query results only for the current order on this page. A success code completes the
     * payment; a fail code shows an error; a pending code keeps the payment waiting; any other
     * outcome shows a pending-result toast and returns to normal.
     */
    fun onQueryOrderStatusRsp(event: OrderQueryResult?) {
        if (event == null) return
        if (!(TextUtils.equals(event.message, orderId) && isCurrentPage())) return
        val queryRsp = event.orderQueryRsp
        // Every one of these fields must be present; a missing head, missing order data or empty
        // status falls through to the generic pending handling at the end.
        if (event.success && queryRsp != null && queryRsp.rspHead != null && queryRsp.orderData != null && !TextUtils.isEmpty(queryRsp.rspHead.status)) {
            if (TextUtils.equals(queryRsp.rspHead.status.lowercase(Locale.ROOT), "success")) {
                when (queryRsp.orderData.status) {
                    "CODE_SUCCESS" -> {
                        paySuccess()
                        mWXWapQueryStatusDelegate.onPaySuccess()
                        mWXWapQueryStatusDelegate.reset()
                        return
                    }
                    "CODE_FAIL" -> {
                        toast(R.string.regcode_into_qqbrower_error)
                        mWXWapQueryStatusDelegate.onPayFail()
                        mWXWapQueryStatusDelegate.reset()
                        status = STATUS_NORMAL
                        return
                    }
                    "CODE_PENDING" -> {
                        // Only the delegate is told about a pending result; the panel remains in
                        // paying.
                        mWXWapQueryStatusDelegate.onQueryDoing()
                        return
                    }
                }
            }
        }
        // Any unmatched code and any malformed or failed response ends up here.
        toast(R.string.pay_result_pending)
        mWXWapQueryStatusDelegate.reset()
        status = STATUS_NORMAL
    }

    /**
     * Timeouts arriving outside the paying state are ignored, so a finished or cancelled payment
     * isn't reset.
     */
    override fun onQueryOrderStatusTimeOut() {
        if (status != STATUS_PAYING) return
        toast(R.string.pay_status_timeout)
        status = STATUS_NORMAL
    }

    /**
     * The server's error message is shown as is; the panel returns to normal only if it was paying
     * on this page.
     */
    fun onRechargeFail(event: ErrorInfo?) {
        if (!isCurrentPage()) return
        if (status != STATUS_PAYING) return
        ToastUtil.showLongToast(event?.message)
        status = STATUS_NORMAL
    }

    /**
     * A recharge success counts as payment success only for the page that started the payment.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onRechargeSuccess(event: RechargeSucceededEvent?) {
        if (!isCurrentPage()) return
        if (status != STATUS_PAYING) return
        paySuccess()
    }

    /**
     * Fits the banner to the screen's short side, and stops banner and footer taps from reaching
     * the root, where a tap closes the panel.
     */
    fun onViewCreated() {
        viewBinding.bannerLayout?.let { bannerBinding ->
            val layoutParams = bannerBinding.layoutParams
            layoutParams.width = ArkValue.gShortSide
            bannerBinding.layoutParams = layoutParams
        }
        viewBinding.bannerLayout?.let { bannerBinding ->
            bannerBinding.setOnClickListener { }
        }
        viewBinding.footerLayout?.let { footerBinding ->
            footerBinding.setOnClickListener { }
        }
        viewBinding.root.setOnClickListener { listener.actionClose?.invoke() }
        // Unbinding first means repeated calls leave a single binding; each balance update then
        // re-renders the total-dependent content on the main thread.
        getService(IUserInfoModule::class.java).unBindHuyaCoin(this)
        getService(IUserInfoModule::class.java).bindHuyaCoin(this, object : ViewBinder<CommonPayPresenter, BigDecimal>() {
            override fun bindView(view: CommonPayPresenter?, vo: BigDecimal?): Boolean {
                ThreadUtils.runOnMainThread { setupDynamicPayContent() }
                return true
            }
        })
    }

    /**
     * Re-renders from the cached response without a new request; it does nothing before the first
     * response arrives.
     */
    fun onVisibleToUser() {
        rsp?.let { setupPayContent(it) }
    }

    /**
     * Public entry point used by item clicks, balance updates and the custom biz; it does nothing
     * until a response is cached.
     */
    override fun setupDynamicPayContent() {
        rsp?.let { setupDynamicPayContent(it) }
    }

    /**
     * Posted after the subtitle text changes; it shows the "more" icon and makes the subtitle open
     * the detail view only when the last line is ellipsized.
     */
    private val calSubtitleLayout = object : Runnable {
        override fun run() {
            val contentBinding = viewBinding.contentLayout
            contentBinding.tvBizSubtitle.removeCallbacks(this)
            // If the text hasn't been laid out yet, the check is skipped and the icon keeps its
            // previous visibility.
            val layout = contentBinding.tvBizSubtitle.layout ?: return
            // The ellipsis count of the last visible line tells whether any text was cut off; 0
            // means the whole subtitle fits.
            val ellipsisCount = layout.getEllipsisCount(contentBinding.tvBizSubtitle.lineCount - 1)
            contentBinding.ivSubtitleMore.isVisible = contentBinding.tvBizSubtitle.isVisible
                    && ellipsisCount != 0
            if (ellipsisCount == 0) {
                contentBinding.tvBizSubtitle.isClickable = false
            } else {
                contentBinding.tvBizSubtitle.onSingleClick {
                    viewBinding.llDetailContainer.isVisible = true
                }
            }
        }

    }

}
