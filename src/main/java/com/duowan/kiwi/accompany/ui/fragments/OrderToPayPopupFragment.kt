/*
 * Shows the order-to-pay form as a popup over the current screen. An order-to-pay click event
 * replaces the presenter's order and prefills the count field. A payment with a non-blank id sends
 * list-refresh and order-detail events, calls the optional callback, then dismisses. The back
 * button and a touch-up on the outer container both report a back click and dismiss. ImmersionBar
 * keyboard handling toggles the price-number row; it is set up in onCreateView and re-armed or
 * switched off in onHiddenChanged. Each resume refreshes the recharge-package banner through one
 * disposable, which onDestroyView drops.
 */
package com.duowan.kiwi.accompany.ui.fragments

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.AccompanyEvent
import com.duowan.kiwi.accompany.ui.presenter.OrderToPayPresenter
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.wup.model.api.convertTraceToProps
import com.facebook.drawee.view.SimpleDraweeView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.kiwiui.widget.KiwiImageView
import io.reactivex.disposables.Disposable
import app.core.KRouterCore
import app.core.ServiceCenter2
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers

class OrderToPayPopupFragment : BaseOrderToPayFragment() {

    override fun isPopupWindow() = true

    /**
     * Receives the paid order id and the presenter's selected skill id just before the popup
     * dismisses; when null, payment only sends the events and dismisses.
     */
    var onOrderPayCallback: ((String, Int) -> Unit)? = null

    /**
     * A null or blank id does nothing at all, so the popup stays open and no events are sent.
     */
    override val onOrderPayed = fun(orderId: String?) {
        if (!orderId.isNullOrBlank()) {
            ArkUtils.send(AccompanyEvent.AccompanyOrderListRefresh())
            ArkUtils.send(AccompanyEvent.OrderDetailByIdFragmentClicked(orderId, mPresenter.selectedSkillId))
            onOrderPayCallback?.invoke(orderId,mPresenter.selectedSkillId)
            dismiss()
        }
    }

    /**
     * Holds the recharge-package banner query. It is replaced on every resume and disposed in
     * onDestroyView, so a late result cannot reach a destroyed view.
     */
    private var rechargePackageEntrance: Disposable? = null

    override fun initView() {
        super.initView()

        requireView().findViewById<KiwiImageView>(R.id.btn_back).setOnClickListener {
            // Reports the back click with the current order source as src_type, then closes.
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                "usr/click/backbtn/confirmorder", mapOf("src_type" to mPresenter.order.orderSource.toString())
            )
            dismiss()
        }

        // 拦截内部前景层的点击，避免触发外部的关闭
        requireView().findViewById<RelativeLayout>(R.id.rl_title_bar).setOnClickListener {}
        // Returning true for every event, including ACTION_DOWN, keeps the gesture coming to this
        // listener. Only ACTION_UP reports and dismisses, so a tap outside the form closes it once
        // per gesture.
        requireView().findViewById<ConstraintLayout>(R.id.popupWindowContainer).setOnTouchListener { _, event ->
            if (event?.actionMasked == MotionEvent.ACTION_UP) {
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                    "usr/click/backbtn/confirmorder", mapOf("src_type" to mPresenter.order.orderSource.toString())
                )
                dismiss()
            }
            true
        }
    }

    /**
     * Delivered on the main thread, which the count field update needs. It builds a fresh
     * OrderInfo from the event's master, skill, source type and extra, so earlier order data is
     * replaced.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onClickOrderToPay(accompanyListFragmentClicked: AccompanyEvent.AccompanyOrderToPayClicked) {
        val masterId = accompanyListFragmentClicked.masterId
        val skillId = accompanyListFragmentClicked.skillId
        val orderType = accompanyListFragmentClicked.srcType
        val srcExt = accompanyListFragmentClicked.srcExt
        mPresenter.order = OrderToPayPresenter.OrderInfo(masterId, skillId, orderType, srcExt)
        // Writes the count as decimal text, so an orderCount of 3 becomes "3"; if the field is not
        // bound, nothing is written.
        mCountEditText?.setText("${(accompanyListFragmentClicked.orderCount)}")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onOrientationChange(newConfig.orientation)
    }

    /**
     * Sizes the title-bar layout for the given orientation. For example, in landscape at a system
     * density of 3.0, the width is 375 * 3.0 = 1125 px with a top margin of 0. In portrait, it
     * matches the parent and takes the px52 dimension as its top margin.
     */
    private fun onOrientationChange(orientation: Int) {
        val popupWindow: RelativeLayout = requireView().findViewById(R.id.rl_title_bar)

        val layoutParams = popupWindow.layoutParams as ViewGroup.MarginLayoutParams
        // 横屏的时候popupWindow的宽度固定，且与手机宽度并无关系
        layoutParams.width = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            FrameLayout.LayoutParams.MATCH_PARENT
        } else {
            (375 * Resources.getSystem().displayMetrics.density).toInt()
        }
        // 竖屏有个顶部margin, 横屏为0
        layoutParams.topMargin = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            resources.getDimension(R.dimen.px52).toInt()
        } else {
            0
        }
        // Reassigning the edited params makes the view lay itself out again with the new width and
        // margin.
        popupWindow.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the starting orientation once the view exists, because onConfigurationChanged
        // only covers later changes.
        onOrientationChange(resources.configuration.orientation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Hides the navigation bar and lets ImmersionBar adjust for the keyboard. The listener
        // shows the price-number row while the keyboard is up and hides it when the keyboard
        // closes.
        ImmersionBar.with(this).let {
            it.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .keyboardEnable(true, 0)
                .setOnKeyboardListener { isPopup: Boolean, keyboardHeight: Int ->
                    if (isPopup) {
                        mPriceNumberContainer!!.visibility = View.VISIBLE
                    } else {
                        mPriceNumberContainer!!.visibility = View.GONE
                    }
                    KLog.info("FrankChan", "keyboardHeight = $keyboardHeight")
                }.init()
        }

        return inflater.inflate(layoutId, container, false)
    }

    override fun onDestroyView() {
        // Disposed before the parent tears down the view, so the banner callback cannot call
        // requireView() afterwards.
        rechargePackageEntrance?.dispose()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isAdded) return
        // Hiding resets the form for the next order: it clears the created order id, hides the top
        // container, restores the title, shows the bottom bar and turns keyboard adjustment off.
        // Showing again installs the same keyboard listener as onCreateView.
        if (hidden) {
            mCreatedOrderId = null
            mTopContainer?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_pay_tittle)?.text = "提交组队"
            view?.findViewById<LinearLayout>(R.id.bottom_container)?.visibility = View.VISIBLE
            ImmersionBar.with(this).keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING).init()
        } else {
            ImmersionBar.with(this).let {
                it.keyboardEnable(true, 0)
                    .setOnKeyboardListener { isPopup: Boolean, keyboardHeight: Int ->
                        if (isPopup) {
                            mPriceNumberContainer!!.visibility = View.VISIBLE
                        } else {
                            mPriceNumberContainer!!.visibility = View.GONE
                        }
                        KLog.info("FrankChan", "keyboardHeight = $keyboardHeight")
                    }.init()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Disposes any earlier query first, so repeated resumes keep at most one live
        // subscription.
        rechargePackageEntrance?.dispose()
        rechargePackageEntrance = ServiceCenter2.getService(IExchangeModule::class.java).queryRechargePackageEntrance(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { entrance, _ ->
                if (entrance != null && entrance.status == 1) {
                    requireView().findViewById<View>(R.id.recharge_package_entrance).visibility = View.VISIBLE
                    ImageLoader.getInstance().displayImage(
                        entrance.image, view?.findViewById<SimpleDraweeView>(R.id.recharge_package_entrance)
                    )
                    requireView().findViewById<View>(R.id.recharge_package_entrance).onSingleClick {
                        KRouterCore.builderFromString(entrance.action).navigate(it.context)
                        ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                            "usr/click/chongzhihuodong/confirmorder", convertTraceToProps(entrance.trace)
                        )
                    }
                } else {
                    requireView().findViewById<View>(R.id.recharge_package_entrance).visibility = View.GONE
                }
            }
    }

    override val layoutId: Int
        get() = R.layout.accompany_fragment_order_to_pay_popup

    override fun isDynamicallyRecyclable() = false
}
