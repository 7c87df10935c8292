/*
 * Shows a bottom-docked payment dialog for an accompany order whose value arrives in the arguments
 * in hundredths. When the user's huyaCoin balance covers the order, it pays from the balance.
 * Otherwise it loads the pay channels and tops up the shortfall through the selected channel.
 * `payingOrder` decides the mode: normal mode loads channels in onCreate and fills the list in
 * onViewCreated, while paying mode goes straight to the looping progress animation.
 * `payOrderHasResult` and `isPayAnimating` together decide whether a dismiss closes the dialog,
 * asks for confirmation or is ignored. The companion helper shows or reuses the dialog and turns
 * its lambdas into the caller's success and dismiss listeners.
 */
package com.duowan.kiwi.accompany.ui.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.accompany.ui.holder.RechargeHuyaCoinItem
import com.duowan.kiwi.accompany.ui.holder.RechargeHuyaCoinItemViewBinder
import com.duowan.kiwi.accompany.ui.holder.RechargeToggleChannelViewBinder
import com.duowan.kiwi.accompany.ui.presenter.RechargePayOrderPresenter
import com.duowan.kiwi.base.share.api2.api.ISocialModule
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.pay.entity.PayChannel
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView
import com.duowan.kiwi.ui.widget.webp.IWebpView
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.duowan.system.AppConstant
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.JsonObject
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.NetworkUtils
import java.math.BigDecimal
import me.drakeet.multitype.MultiTypeAdapter
import app.core.KRouterCore
import app.core.QqPayUtil
import app.core.ListUtils
import app.core.ServiceCenter2

/**
 * 充值支付订单
 */
class RechargePayOrderFragment : DialogFragment() {

    /**
     * True from the start of showPayingView until the result animation ends; while it is true the
     * custom dialog dismiss will not close the dialog, even once a result exists.
     */
    var isPayAnimating: Boolean = false
    /**
     * Read from ORDER_SOURCE in onCreate and sent only as "src_type" in the pay-button report
     * event.
     */
    var orderType: Int = 0
    interface RechargePayOrderSuccess { fun onSuccess() }
    interface RechargePayDismiss { fun onDismiss() }
    /**
     * Polled on the last frame of each paying-animation loop; once true, the loop gives way to the
     * result animation. It also lets dismiss() through when no animation is running.
     */
    var payOrderHasResult = false

    /**
     * Set from SHOW_PAYING_STATUS. When true, channel loading and the option list are skipped, the
     * view opens in the paying animation, and a dismiss without a result is silently ignored.
     */
    var payingOrder = false
    val rechargePayOrderPresenter = RechargePayOrderPresenter(this)

    /**
     * Holds every supported channel, with `isSelected` marking the current choice; the adapter
     * shows only the selected entries, and the picker popup gets the full list.
     */
    var payChannelList = listOf<PayChannel>()
    private val masterId by lazy {
        arguments?.getLong(MASTER_ID) ?: 0
    }

    private val orderValue: Long by argument(ORDER_VALUE, 0)

    val accompanyOrderId: String by argument(ORDER_ID, "")

    /**
     * Runs after the result animation ends; the default only switches the view to the success
     * layout, and the companion helper replaces it to dismiss and notify the caller.
     */
    var onPaySuccessAfterAnimation: ()-> Unit = {
        showSuccessView()
    }
    
    /**
     * Invoked from onDestroy, so it fires on any teardown of the fragment, not only on a user
     * dismiss.
     */
    var onDialogDismiss: ()-> Unit = {}
    var onOrderPayed: (success: Boolean)-> Unit = {}
    
    /**
     * Entering landscape closes the dialog without the abandon prompt, because marking a result
     * first lets the custom dismiss pass through.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            payOrderHasResult = true
            this.dismissAllowingStateLoss()
        }
    }

    val multiTypeAdapter = MultiTypeAdapter()

    /**
     * Recomputed on every read from the current balance. For example, orderValue 12345 gives
     * "123.45", and with a balance of 100 the shortfall is 23.45; it turns negative when the
     * balance exceeds the order.
     */
    private val rechargeCount: Double get() {
        val userBalance = ServiceCenter2.getService(IUserInfoModule::class.java).userProperty.huyaCoin
        return (orderValue / 100f).toString().toBigDecimal().subtract(userBalance).toDouble()
    }

    /**
     * Keeps exactly one channel selected by comparing `payChannel` codes, then rebuilds the list
     * as the coin header plus the selected channel. Unlike onCreate, it adds the channel row
     * without checking the balance.
     */
    val onItemClickListener: (PayChannel) -> Unit = {
        clickPayChannel->
        payChannelList.forEach {
            it.isSelected = (clickPayChannel.payChannel == it.payChannel)
        }
        ListUtils.clear(multiTypeAdapter.items)
        multiTypeAdapter.items += RechargeHuyaCoinItem("")
        multiTypeAdapter.items += payChannelList.filter {  it.isSelected }
        multiTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Anchors the channel picker under the pay-order group and reuses onItemClickListener, so
     * choosing there rebuilds the list the same way.
     */
    val onShowMoreListener: () -> Unit = {
        activity?.let {
            ChannelPickerPopupWindow(it,  payChannelList, onItemClickListener).let {
                it.showAsDropDown(view?.findViewById<Group>(R.id.group_fact_pay_order), 0, 0)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before onViewCreated, which branches on it; the arguments are expected to
        // be set by the time onCreate runs.
        payingOrder = arguments?.getBoolean(SHOW_PAYING_STATUS) ?: false
        orderType = arguments?.getInt(ORDER_SOURCE) ?: 0
        if (!payingOrder) {
            // The callback runs off the main thread, so list changes are posted to the main
            // thread. An error leaves the list empty apart from nothing at all, because the header
            // is only added on success.
            ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinChannelsAndProductList(object : DataCallback<QueryChannelAndProdListRsp>() {
                override fun onResponse(data: QueryChannelAndProdListRsp?, extra: Any?) {
                    ThreadUtils.runOnMainThread(Runnable {
                        // Maps each returned channel to a PayChannel with its name as the
                        // description and preselects channels that isWxChannel accepts.
                        // sortedBy(!isSelected) puts the selected entries first, since false sorts
                        // before true.
                        val payTypes = data?.queryChannelAndProdListRspData?.channelList?.let {
                            it.map {
                                PayChannel(it.code ?: "")
                                    .apply {
                                        this.payDesc = it.name
                                        this.isSelected = ServiceCenter2.getService(IChargeToolModule::class.java).isWxChannel(this.payChannel)
                                    }
                            }.sortedBy {
                                !it.isSelected
                            }
                        }
                        payChannelList = ServiceCenter2.getService(IChargeToolModule::class.java).getSupportPayType(payTypes)
                        // The header row is always added; channel rows follow only when the
                        // balance is below the order value, matching the branch in the pay button.
                        multiTypeAdapter.items += RechargeHuyaCoinItem("")
                        val userBalance = ServiceCenter2.getService(IUserInfoModule::class.java).userProperty.huyaCoin
                        if (userBalance < (orderValue / 100f).toString().toBigDecimal()) {
                            multiTypeAdapter.items += payChannelList.filter {
                                it.isSelected
                            }
                        }
                        multiTypeAdapter.notifyDataSetChanged()
                    })
                }

                override fun onError(callbackError: CallbackError) {
                }
            })
        }
        // Forces portrait when the app is currently landscape, which pairs with
        // onConfigurationChanged closing the dialog if landscape returns.
        if (BaseApp.gContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overrides dismiss so that the close button, back and outside touches all go through the
        // same gate.
        return object : Dialog(activity!!, theme) {
            override fun dismiss() {
                // Closes directly when a result exists and no animation is running, or when the
                // fragment or its activity is already going away. In every other case the dialog
                // stays open.
                if ((payOrderHasResult && !isPayAnimating) || isRemoving || this@RechargePayOrderFragment.activity?.isFinishing == true) {
                    super.dismiss()
                } else {
                    // Only in normal mode does a pending dismiss ask to abandon payment; in paying
                    // mode it does nothing until a result arrives.
                    if(!payingOrder){
                        KiwiAlert.Builder(this@RechargePayOrderFragment.activity).apply {
                            setTitle("是否放弃本次付款？")
                            setCancelable(true)
                            setDefaultFlag(true)
                            setPositiveButton("继续付款")
                            setNegativeButton("放弃")
                            setOnClickListener { _, which ->
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    // Marking a result makes later dismiss calls pass straight
                                    // through, for example from the companion success callback.
                                    payOrderHasResult =  true
                                    super.dismiss()
                                }
                            }
                        }.show()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Done before the layout is returned, so the dialog has no title bar and sits full-width
        // at the bottom with wrap-content height.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
            // ADJUST_NOTHING keeps the bottom sheet from being resized or moved when a soft
            // keyboard appears.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        return inflater.inflate(R.layout.fragment_recharge_pay_order, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        onDialogDismiss()
    }

    override fun onStart() {
        super.onStart()

        // Set again in onStart because the window layout can be reset after the view is attached;
        // a null background drops the default dialog frame.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(null)
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (payingOrder) {
            // Paying mode skips setting up the list and the pay button entirely; only the close
            // and agreement listeners below are still attached.
            showPayingView(onPaySuccessAfterAnimation)
        } else {

            //setting the Option RecyclerView
            requireView().findViewById<RecyclerView>(R.id.rv_recharge_options).apply {
                layoutManager = LinearLayoutManager(context)
                with(multiTypeAdapter) {
                    register(RechargeHuyaCoinItem::class.java, RechargeHuyaCoinItemViewBinder(orderValue))
                    // rechargeCount is read once here, so the binder keeps the shortfall from view
                    // creation rather than following later balance changes.
                    register(PayChannel::class.java, RechargeToggleChannelViewBinder(
                            onShowMoreListener,
                            rechargeCount))
                }
                adapter = multiTypeAdapter
            }

            // Shows the order value in whole units, for example 12345 becomes "123.45".
            requireView().findViewById<KiwiText>(R.id.tv_order_value).text = (orderValue / 100f).toString()

            if (AppConstant.pitaya) {
                requireView().findViewById<KiwiText>(R.id.btn_fact_pay_order).apply {
                    background = BaseApp.gContext.resources.getDrawable(R.drawable.pitaya_bg_solid_ffa600_round_24dp)
                    setTextColor(BaseApp.gContext.resources.getColor(R.color.a_white))
                }
            }

            requireView().findViewById<KiwiText>(R.id.btn_fact_pay_order).setOnClickListener { view ->
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToast("网络不可用，请检查网络")
                    return@setOnClickListener
                }

                // The same balance comparison as onCreate chooses between topping up through a
                // channel and paying directly from the balance.
                val userBalance = ServiceCenter2.getService(IUserInfoModule::class.java).userProperty.huyaCoin
                if (userBalance < (orderValue / 100f).toString().toBigDecimal()) {
                    var payChannel = payChannelList.firstOrNull {
                        it.isSelected
                    }

                    // The checks run in order and the first failure shows a toast and stops. A
                    // channel that isWxChannel accepts needs its app installed and a shortfall
                    // below 50000. A QQ channel needs QQ installed and pay support. Any channel
                    // needs a shortfall below 200000.
                    if (ServiceCenter2.getService(IChargeToolModule::class.java).isWxChannel(payChannel?.payChannel) &&
                            ServiceCenter2.getService(ISocialModule::class.java).isWXAppInstalled(view.context).not()
                    ) {
                        ToastUtil.showToastResId(R.string.puyi_toast_error_wx)
                        return@setOnClickListener
                    } else if (ServiceCenter2.getService(IChargeToolModule::class.java).isWxChannel(payChannel?.payChannel) &&
                            rechargeCount >= 50000.0) { //微信数量检查
                        ToastUtil.showToast("微信支付不可超过单笔5w上限，请选择其他支付方式")
                        return@setOnClickListener
                    }else if (ServiceCenter2.getService(IChargeToolModule::class.java).isQQChannel(payChannel?.payChannel)){
                        if (!QqPayUtil.isQqInstalled(BaseApp.gContext)) {
                            ToastUtil.showToastResId(R.string.toast_qq_not_install)
                            return@setOnClickListener
                        }
                        if (!QqPayUtil.isQqPaySupported(BaseApp.gContext)) {
                            ToastUtil.showToastResId(R.string.toast_qq_not_install_v2)
                            return@setOnClickListener
                        }
                    }
                    if (rechargeCount >= 200000.0) {
                        ToastUtil.showToastResId(R.string.puyi_recharge_height_max_limit)
                        return@setOnClickListener
                    }

                    // With no selected channel, for example because loading failed, the click does
                    // nothing after the limit checks.
                    payChannel?:return@setOnClickListener
                    var jsonObject = JsonObject()
                    jsonObject.addProperty("price", rechargeCount)
                    jsonObject.addProperty("src_type", orderType)
                    ServiceCenter2.getService(IReportModule::class.java).event("usr/click/paybtn/payway_fastrecharge", jsonObject)
                    // Only the shortfall is charged through the channel, not the full order value.
                    rechargePayOrderPresenter.createAndPayRechargeOrder(rechargeCount, payChannel.payChannel)
                } else {
                    rechargePayOrderPresenter.payOrderByHyCoin()
                }
            }
        }

        requireView().findViewById<KiwiImageView>(R.id.iv_close).setOnClickListener {
            // Goes through the custom dismiss, so it may show the abandon prompt instead of
            // closing.
            dialog?.dismiss()
        }

        requireView().findViewById<KiwiText>(R.id.tv_hint_agreement).setOnClickListener {
            KRouterCore.builderFromString(
                    ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("key_recharge_protocol", getActivity()?.getString(R.string.puyi_recharge_agreement_url))
            ).navigate(this.activity)
        }
    }

    //支付失败
    fun showFailView() {
        // Does nothing once the view is gone, so a late result after teardown is ignored.
        val view = this.view ?: return
        view.findViewById<Group>(R.id.group_recharge_pending)?.setVisibility(View.VISIBLE)
        view.findViewById<Group>(R.id.group_recharge_success)?.setVisibility(View.INVISIBLE)
        view.findViewById<KiwiImageView>(R.id.iv_close)?.setVisibility(View.VISIBLE)
        view.findViewById<KiwiText>(R.id.btn_fact_pay_order)?.setVisibility(View.VISIBLE)
        view.findViewById<KiwiText>(R.id.tv_tips)?.setVisibility(View.INVISIBLE)
    }

    //正在支付
    fun showPayingView(onAnimateEnd: () -> Unit) {
        // Blocks dismiss until the result animation completes; the close button is hidden for the
        // same reason.
        isPayAnimating = true
        requireView().findViewById<Group>(R.id.group_recharge_pending).visibility = View.INVISIBLE
        requireView().findViewById<Group>(R.id.group_recharge_success).visibility = View.VISIBLE
        requireView().findViewById<KiwiText>(R.id.btn_fact_pay_order).visibility = View.INVISIBLE
        requireView().findViewById<KiwiText>(R.id.tv_tips).visibility = View.INVISIBLE
        requireView().findViewById<KiwiImageView>(R.id.iv_close).visibility = View.INVISIBLE

        requireView().findViewById<FrescoFileWebpView>(R.id.fw_datalirng_status).start("res://${BaseApp.gContext.packageName}/${R.drawable.puyi_paying_icon}")
        // Loops without a practical limit; the loop ends only through the frame check below once a
        // result exists.
        requireView().findViewById<FrescoFileWebpView>(R.id.fw_datalirng_status).setMaxLoopTimes(Int.MAX_VALUE)
        requireView().findViewById<FrescoFileWebpView>(R.id.fw_datalirng_status).setWebpAnimListener(object : IWebpView.WebpAnimListener<String> {
            override fun onAnimationFrame(frameNumber: Int, totalFrame: Int) {
                // Checks only on the last frame, so the result animation starts at a loop boundary
                // rather than mid-loop.
                if ((totalFrame - 1) <= frameNumber) {
                    if (payOrderHasResult) {
                        // view may already be null if the fragment was torn down mid-loop; the
                        // result animation is then skipped and onAnimateEnd never runs.
                        view?.findViewById<FrescoFileWebpView>(R.id.fw_datalirng_status)?.let { webp ->
                            webp.setMaxLoopTimes(1)
                            webp.start("res://${BaseApp.gContext.packageName}/${R.drawable.puyi_paying_response}")
                            webp.setWebpAnimListener(object : IWebpView.WebpAnimListener<String> {
                                override fun onAnimationFrame(frameNumber: Int, totalFrame: Int) {
                                }

                                override fun onAnimationEnd(element: String?) {
                                    // Leaves the finishing image in place of the animation so the
                                    // final state stays on screen.
                                    webp.controller = Fresco.newDraweeControllerBuilder()
                                        .setUri("res://${BaseApp.gContext.packageName}/${R.drawable.puyi_paying_response_finish}")
                                        .build()

                                    // Cleared before the callback so a dismiss from onAnimateEnd
                                    // is allowed through, since payOrderHasResult is already true
                                    // at this point.
                                    isPayAnimating = false
                                    onAnimateEnd()
                                }

                                override fun onAnimationCancel(element: String?) {
                                }

                                override fun onAnimationError(element: String?, reason: String?) {
                                }

                                override fun onAnimationReady(element: String?) {
                                }

                                override fun onAnimationStart(element: String?) {
                                }
                            })
                        }
                    }
                }
            }

            override fun onAnimationEnd(element: String?) {
            }

            override fun onAnimationCancel(element: String?) {
            }

            override fun onAnimationError(element: String?, reason: String?) {
            }

            override fun onAnimationReady(element: String?) {
            }

            override fun onAnimationStart(element: String?) {
            }
        })
    }

    //支付成功
    fun showSuccessView() {
        val view = this.view ?: return
        view.findViewById<Group>(R.id.group_recharge_pending)?.setVisibility(View.INVISIBLE)
        view.findViewById<Group>(R.id.group_recharge_success)?.setVisibility(View.VISIBLE)
        view.findViewById<KiwiText>(R.id.tv_tips)?.setVisibility(View.VISIBLE)
        view.findViewById<KiwiImageView>(R.id.iv_close)?.setVisibility(View.VISIBLE)

        view.findViewById<KiwiText>(R.id.btn_fact_pay_order)?.setVisibility(View.VISIBLE)
        // Turns the pay button into a private-message action toward the order's master.
        view.findViewById<KiwiText>(R.id.btn_fact_pay_order)?.setText("私聊大神")
        view.findViewById<KiwiText>(R.id.btn_fact_pay_order)?.setOnClickListener {
            // Dismisses before navigating; the gate allows this only once payOrderHasResult is
            // true and the animation has finished.
            dialog?.dismiss()
            activity?.let {
                // masterId defaults to 0 when MASTER_ID is missing from the arguments.
                RouterHelper.startIMMessageList(it,this.masterId)
            }
        }

    }

    companion object {
        const val ORDER_VALUE = "order_value"
        const val ORDER_ID = "order_id"
        const val MASTER_ID = "master_id"
        const val SHOW_PAYING_STATUS = "show_paying_status"
        const val ORDER_SOURCE = "order_source"

        const val TAG = "RechargePayOrderFragment"

        fun showRechargePayOrderDialogFragment(
            fragmentManager: FragmentManager?,
            bundle: Bundle?,
            orderSuccess: RechargePayOrderSuccess?,
            orderDismiss: RechargePayDismiss? = null
        ) {
            // A null manager shows nothing. Any exception is logged and swallowed, so the caller
            // gets no signal of failure.
            fragmentManager?.let {
                try {
                    // An existing instance with this TAG is shown again and reused rather than
                    // adding a second dialog.
                    val fragment = it.findFragmentByTag(TAG)?.run {
                        it.beginTransaction().let { beginTransaction ->
                            beginTransaction.show(this)
                            beginTransaction.commitAllowingStateLoss()
                        }
                        this
                    } ?: RechargePayOrderFragment().apply {
                        show(it, TAG)
                    }
                    // Arguments are assigned after show(), so they are in place once onCreate
                    // reads them.
                    fragment.arguments = bundle
                    // Captured by both lambdas, so the dismiss listener stays silent after a
                    // success.
                    var payOrderSuccess = false
                    (fragment as? RechargePayOrderFragment)?.apply {
                        // Replaces the default success-view step: a finished payment closes the
                        // dialog and reports success instead.
                        onPaySuccessAfterAnimation = {
                            dismissAllowingStateLoss()
                            payOrderSuccess = true
                            orderSuccess?.onSuccess()
                        }

                        // onDestroy fires on every teardown, so without this flag a successful
                        // payment would also trigger orderDismiss.
                        onDialogDismiss = {
                            if (!payOrderSuccess)
                                orderDismiss?.onDismiss()
                        }
                    }
                } catch (e: Exception) {
                    KLog.error(TAG, "showRechargePayOrderDialogFragment:%s", e.message)
                }

            }
        }
    }
}
