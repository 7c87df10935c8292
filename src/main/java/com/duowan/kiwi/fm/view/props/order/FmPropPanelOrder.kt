/*
 * Places a paid skill order against a host in two server round trips: it first fetches an order
 * panel that supplies the cost, discount and coupon list, then submits the order with the computed
 * cost. The public order and reward calls share one pipeline and differ only in a balance
 * pre-check and coupon use. Every failure reaches the caller as a CreateOrderFail or its
 * NotEnoughMoney subtype, whose fields feed showRechargeDialog.
 */
package com.duowan.kiwi.fm.view.props.order

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.core.ServiceCenter2
import com.duowan.HUYA.ACCouponInfo
import com.duowan.HUYA.ACCreateOrderPanelReq
import com.duowan.HUYA.ACCreateOrderPannelRsp
import com.duowan.HUYA.ACCreateOrderReq
import com.duowan.HUYA.ACCreateOrderRsp
import com.duowan.HUYA.ACDiscountsPriceInfo
import com.duowan.HUYA.OrderSource
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.accompany.ui.fragments.RechargePayOrderFragment
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import io.reactivex.Single

class FmPropPanelOrder {

    /**
     * Base error for the whole pipeline; when no message is given the fixed default text is used,
     * so the message is never null.
     */
    open class CreateOrderFail(
        message: String? = null,
        cause: Throwable? = null
    ) : RuntimeException(message ?: "下单失败，请重试", cause)

    /**
     * Signals that the balance cannot cover the order and carries what showRechargeDialog needs;
     * orderId stays empty when the shortage is found before any order exists.
     */
    open class NotEnoughMoney(
        val orderId: String = "",
        val cost: Long,
        val masterUid: Long,
        @OrderSource val srcType: Int,
        message: String? = null
    ) : CreateOrderFail(message)

    private fun createOrder(
        masterUid: Long,
        skillId: Int,
        num: Int,
        @OrderSource srcType: Int,
        srcExt: String,
        price: Int,
        cost: Long,
        discount: ACDiscountsPriceInfo?,
        discountType: Int,
        coupon: ACCouponInfo?,
    ): Single<ACCreateOrderRsp> {
        /**
         * Builds the order request from the caller's values plus the panel-derived cost, discount
         * and coupon; pay type and auto-pay flag are the same fixed values for every order.
         */
        return sendRequest("accompanyui", "acCreateOrder", ACCreateOrderReq().apply {
            tId = WupHelper.getUserId()
            lMTUid = masterUid
            iNum = num
            iSkillId = skillId
            iPayType = 0
            this.iSrcType = srcType
            sSrcExt = srcExt
            iPrice = price
            lCost = cost
            tDisc = discount
            iDisType = discountType
            tCP = coupon
            iAutoPay = 1
        }, ACCreateOrderRsp())
    }

    private fun createOrderPanel(
        masterUid: Long,
        skillId: Int,
        num: Int,
    ): Single<ACCreateOrderPannelRsp> {
        // Asks the server for the order panel for this host, skill and quantity; orderInner takes
        // the cost, discount and coupon list from its response.
        return sendRequest("accompanyui", "acCreateOrderPannel", ACCreateOrderPanelReq().apply {
            tId = WupHelper.getUserId()
            lMTUid = masterUid
            iNum = num
            iSkillId = skillId
        }, ACCreateOrderPannelRsp())
    }

    private fun orderInner(
        masterUid: Long,
        skillId: Int,
        num: Int,
        price: Int,
        @OrderSource srcType: Int,
        srcExt: String,
        createOrderOnlyWhenMoneyEnough: Boolean,
        enableCoupon: Boolean
    ) : Single<String> {
        return createOrderPanel(masterUid, skillId, num).flatMap { panel ->
            val balance = ServiceCenter2.getService(IUserInfoModule::class.java).getUserProperty()
                .getHuyaCoin().toLong()
            val coupon = if (!enableCoupon) {
                null
            } else {
                // Takes the first coupon in list order whose threshold (missing counts as 0) does
                // not exceed the panel cost; for cost 1000 and thresholds [2000, 500] the second
                // is chosen. No list or no match gives null.
                panel.vCpInfo?.let {
                    it.find { cp ->
                        val threshold = cp.tCP?.iThreshold ?: 0
                        threshold <= panel.lCost
                    }
                }
            }
            // Subtracts the chosen coupon's face value; with no coupon the panel cost is used
            // unchanged, e.g. 1000 - 300 = 700.
            val finalCost = panel.lCost - (coupon?.tCP?.iPrice ?: 0)
            // The balance is multiplied by 100 before comparing, and equality counts as not
            // enough: balance 7 against cost 700 gives 700 <= 700, so no order request is sent.
            // This NotEnoughMoney carries the panel cost before the coupon.
            if (createOrderOnlyWhenMoneyEnough && balance * 100 <= finalCost) {
                Single.error(
                    NotEnoughMoney(
                        cost = panel.lCost,
                        masterUid = masterUid,
                        srcType = srcType
                    )
                )
            } else {
                createOrder(
                    masterUid,
                    skillId,
                    num,
                    srcType,
                    srcExt,
                    price,
                    finalCost,
                    panel.tDisc,
                    panel.iDisType,
                    coupon
                ).flatMap {
                    // A missing result code falls into the else branch as a generic failure.
                    when (it.tRet?.iRet) {
                        0 -> {
                            // A null order id becomes an empty string rather than an error.
                            Single.just(it.sOrderId ?: "")
                        }
                        // The server returned an order id with this code, so the id and its
                        // description are passed on for the recharge flow.
                        10 -> { // balance not enough
                            Single.error(
                                NotEnoughMoney(
                                    orderId = it.sOrderId ?: "",
                                    cost = panel.lCost,
                                    masterUid = masterUid,
                                    srcType = srcType,
                                    message = it.tRet?.sDes
                                )
                            )
                        }
                        else -> {
                            Single.error(
                                CreateOrderFail(
                                    message = it.tRet?.sDes
                                )
                            )
                        }
                    }
                }
            }
        }.onErrorResumeNext {
            // Network or parsing errors are wrapped with the original as cause, while
            // CreateOrderFail and NotEnoughMoney pass through unchanged, so subscribers only ever
            // see CreateOrderFail types.
            Single.error(it as? CreateOrderFail ?: CreateOrderFail(cause = it))
        }
    }

    fun order(
        masterUid: Long,
        skillId: Int,
        num: Int,
        price: Int,
        @OrderSource srcType: Int,
        srcExt: String,
    ) : Single<String> {
        // Checks the balance up front and applies a coupon when one fits.
        return orderInner(masterUid, skillId, num, price, srcType, srcExt,
            createOrderOnlyWhenMoneyEnough = true,
            enableCoupon = true,
        )
    }

    fun reward(
        masterUid: Long,
        skillId: Int,
        num: Int,
        price: Int,
        @OrderSource srcType: Int,
        srcExt: String,
    ) : Single<String> {
        // Skips both the balance check and coupons, so the request always goes out with the full
        // panel cost and the server's result code alone decides success.
        return orderInner(masterUid, skillId, num, price, srcType, srcExt,
            createOrderOnlyWhenMoneyEnough = false,
            enableCoupon = false
        )
    }

    fun showRechargeDialog(
        fragmentManager: FragmentManager?,
        orderId: String,
        cost: Long,
        masterUid: Long,
        @OrderSource srcType: Int,
        onPaySuccess: () -> Unit,
        onPayFail: () -> Unit
    ) {
        // Packs the values from NotEnoughMoney under the keys the recharge dialog reads.
        val arg = Bundle()
        arg.putLong("order_value", cost)
        arg.putLong("master_id", masterUid)
        arg.putInt("order_source", srcType)
        arg.putString("order_id", orderId)
        RechargePayOrderFragment.showRechargePayOrderDialogFragment(
            fragmentManager,
            arg,
            object : RechargePayOrderFragment.RechargePayOrderSuccess {
                override fun onSuccess() {
                    onPaySuccess.invoke()
                }
            },
            object : RechargePayOrderFragment.RechargePayDismiss {
                // Closing the dialog is reported to the caller as a payment failure.
                override fun onDismiss() {
                    onPayFail.invoke()
                }
            })
    }
}
