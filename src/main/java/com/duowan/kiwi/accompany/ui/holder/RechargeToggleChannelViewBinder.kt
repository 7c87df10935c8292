/*
 * Renders a payment channel row that shows the amount still owed. payDesc fills the label, the
 * current rechargeCount fills the amount line, and IChargeToolModule checks pick the icon. A tap
 * calls the constructor callback with no argument, so the caller must already know which channel
 * this row stands for.
 */
package com.duowan.kiwi.accompany.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ServiceCenter2
import app.core.ViewInflater
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.entity.PayChannel
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class RechargeToggleChannelViewBinder(var OnClickListener: () -> Unit, rechargeCount:Double):
ItemViewBinder<PayChannel, CommonRecyclerViewHolder>() {
    /**
     * Kept as a mutable property so a caller can change the amount; the new value appears only on
     * the next bind of the row.
     */
    var rechargeCount = rechargeCount
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.view_item_recharge_toggle_channel))
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, payType: PayChannel) {
        holder.itemView.findViewById<KiwiText>(R.id.cbNeedPayAmount).text =
            payType.payDesc
        // Concatenating a Double prints Kotlin's default form, so 12.5 gives "待支付12.5元" and 12.0
        // gives "待支付12.0元".
        holder.itemView.findViewById<KiwiText>(R.id.cbOrignalAmount).text =
            "待支付" + rechargeCount + "元"
        val payChannel = payType.payChannel
        // Five channel checks run in order, none of them for the coin channel. The first match
        // wins, and an unmatched channel leaves icon_channel as the layout or an earlier bind set
        // it.
        when {
            ServiceCenter2.getService(IChargeToolModule::class.java).isWxChannel(payChannel) -> {
                holder.itemView.findViewById<KiwiImageView>(R.id.icon_channel)
                    .setImageResource(R.drawable.icon_wx)
            }
            ServiceCenter2.getService(IChargeToolModule::class.java).isQQChannel(payChannel) -> {
                holder.itemView.findViewById<KiwiImageView>(R.id.icon_channel)
                    .setImageResource(R.drawable.icon_qq)
            }
            ServiceCenter2.getService(IChargeToolModule::class.java).isZfbChannel(payChannel) -> {
                holder.itemView.findViewById<KiwiImageView>(R.id.icon_channel)
                    .setImageResource(R.drawable.icon_alipay)
            }
            ServiceCenter2.getService(IChargeToolModule::class.java).isHuabeiChannel(payChannel) -> {
                holder.itemView.findViewById<KiwiImageView>(R.id.icon_channel)
                    .setImageResource(R.drawable.icon_huabei)
            }
            ServiceCenter2.getService(IChargeToolModule::class.java).isUnionChannel(payChannel) -> {
                holder.itemView.findViewById<KiwiImageView>(R.id.icon_channel)
                    .setImageResource(R.drawable.icon_yinlian)
            }
        }

        holder.itemView.setOnClickListener {
            OnClickListener()
        }
    }
}
