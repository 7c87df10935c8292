/*
 * Shows a full-screen popup where the user sees how much of the order total the coin balance
 * covers and picks a pay channel for the rest. The constructor runs configPopup, which inflates
 * the layout, fills the amount texts from the user's balance and loads payChannels into
 * payTypeAdapter. A tap on a list row stores the index in position, marks that channel selected,
 * reports it through onPayChannelChange and closes the popup.
 */
package com.dallevex.pitaya.accompany.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.adapter.ListPayTypeAdapter
import com.duowan.kiwi.pay.entity.PayChannel
import com.duowan.kiwi.ui.widget.NoScrollListView
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.pitaya.mvp.common.LocalStore
import com.tencent.mars.comm.PlatformComm
import java.math.BigDecimal

class PayChannelPopupWindow(
    payChannels: List<PayChannel>,
    val totalAmount: Long,
    private val onPayChannelChange: (PayChannel, Int) -> Unit
) :
    PopupWindow() {

    /**
     * The adapter receives this list only inside configPopup, so a later assignment reaches the
     * list view only if configPopup runs again.
     */
    var payChannels: List<PayChannel> = payChannels

    val payTypeAdapter = ListPayTypeAdapter()


    /**
     * Reads and writes go through LocalStore under the key "PayChannelPosition", with 0 as the
     * default, so the stored index pre-checks a row when the popup is built.
     */
    var position : Int by LocalStore(key = "PayChannelPosition", defaultValue = 0)

    init {
        configPopup()
    }

    /**
     * Clears every channel's flag so that only the tapped channel ends up marked.
     */
    private fun clearSelected(payTypes: List<PayChannel>) {
        payTypes.forEach {
            it.isSelected = false
        }
    }

    fun configPopup() {
        val payMethodLayout =
            LayoutInflater.from(PlatformComm.context).inflate(R.layout.pitaya_pay_method, null)

        payMethodLayout.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        contentView = payMethodLayout

        payMethodLayout.findViewById<View>(R.id.tv_complete).setOnClickListener {
            dismiss()
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = 0
        val userInfoModule = ServiceCenter2.getService(IUserInfoModule::class.java)
        val userProperty = userInfoModule.userProperty
        val huyaCoin: BigDecimal = userProperty.huyaCoin
        // totalAmount is divided by 100 to get coins, so 1250 gives a threshold of 12.5. With a
        // balance of 20 the texts show -12.5 and 0 left to pay. With a balance of 5 they show -5
        // and 7.5 left to pay.
        if (huyaCoin >= BigDecimal((totalAmount / 100f).toString())) {
            payMethodLayout.findViewById<TextView>(R.id.tv_discount_money).text =
                "-${totalAmount / 100f}币"
            payMethodLayout.findViewById<TextView>(R.id.tv_actual_money).text =
                "剩余款项支付方式（0币）"
        } else {
            payMethodLayout.findViewById<TextView>(R.id.tv_discount_money).text = "-${huyaCoin}币"
            payMethodLayout.findViewById<TextView>(R.id.tv_actual_money).text =
                "剩余款项支付方式（${BigDecimal((totalAmount / 100f).toString()).subtract(huyaCoin).toDouble()}币）"
        }
        payMethodLayout.findViewById<TextView>(R.id.tv_balance).text = "余额${huyaCoin}币"
        payMethodLayout.findViewById<TextView>(R.id.tv_to_pitaya_pay).setOnClickListener {
            ServiceCenter2.getService(IReportModule::class.java)
                .event("usr/click/charge/paywaypage")
            KRouterCore.builderFromString("pitayapay/pay").navigate(PlatformComm.context)
        }

        val listView = payMethodLayout.findViewById<NoScrollListView>(R.id.lv_pay_types)
        listView.adapter = payTypeAdapter
        payTypeAdapter.updatePayTypes(payChannels)
        // Checks the stored row before any tap, so the earlier choice shows as selected.
        listView.setItemChecked(position, true)
        payTypeAdapter.bindCoinObserver()
        payTypeAdapter.notifyDataSetChanged()
        // Only a non-null adapter item triggers the callback and the report event, but the popup
        // is dismissed in either case.
        listView.setOnItemClickListener { parent, view, _, _ ->
            val checkedItemPosition = listView.checkedItemPosition
            val item = payTypeAdapter.getItem(checkedItemPosition)
            position = listView.checkedItemPosition
            clearSelected(payChannels)
            payChannels[checkedItemPosition].isSelected = true
            if (item != null) {
                onPayChannelChange(item, position)
                ServiceCenter2.getService(IReportModule::class.java)
                    .eventWithProps(
                        "usr/click/changeotherpay/paywaypage",
                        mapOf("payway" to item.payDesc)
                    )
            }
            dismiss()
        }
    }
}
