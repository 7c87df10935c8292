/*
 * Full-page order-to-pay screen. It inflates its own layout with the window set to resize for the
 * soft keyboard, and it ignores the paid callback. Once the pay animation ends, it finishes the
 * host activity and opens the order activity with the current order state's data.
 */
package com.duowan.kiwi.accompany.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.duowan.kiwi.accompany.api.AccompanyRouter

class OrderToPayFragment : BaseOrderToPayFragment() {

    override val onOrderPayed = fun(orderId: String?) {}

    override val onPayAnimationEnd = fun(fragment: RechargePayOrderFragment) {
        activity?.finish()
        AccompanyRouter.startOrderActivity(activity, mOrderState?.data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return inflater.inflate(layoutId, container, false)
    }


    override val layoutId: Int
        get() = R.layout.accompany_fragment_order_to_pay


}
