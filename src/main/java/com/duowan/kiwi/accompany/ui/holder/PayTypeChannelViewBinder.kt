/*
 * Renders one payment channel row in a multitype recycler list from a PayChannel. The item's
 * selection state sets the row tint and check mark, payDesc fills the label, and a chain of
 * IChargeToolModule checks picks the channel icon. A tap hands the bound PayChannel back to the
 * constructor callback, which decides selection. The row shows a new state only after the list
 * rebinds it.
 */
package com.duowan.kiwi.accompany.ui.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ServiceCenter2
import app.core.ViewInflater
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.entity.PayChannel
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class PayTypeChannelViewBinder(var mChannelClickListener: ((PayChannel) -> Unit)) :
    ItemViewBinder<PayChannel, CommonRecyclerViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.common_item_payment_channel))
    }

    override fun onBindViewHolder(
        holder: CommonRecyclerViewHolder,
        payType: PayChannel
    ) {
        // Both branches set the background and the check visibility, because recycled holders keep
        // whatever the previous item left. #192B65FF is parsed as AARRGGBB, so the selected tint
        // is mostly transparent (alpha 0x19).
        if (payType.isSelected) {
            holder.itemView.setBackgroundColor(Color.parseColor("#192B65FF"))
            holder.itemView.findViewById<KiwiImageView>(R.id.icon_select).visibility = View.VISIBLE
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            holder.itemView.findViewById<KiwiImageView>(R.id.icon_select).visibility = View.GONE
        }

        // the balance is read but not shown in this item
        ServiceCenter2.getService(IUserInfoModule::class.java).getUserProperty().getHuyaCoin()
        holder.itemView.findViewById<KiwiText>(R.id.cbNeedPayAmount).text = payType.payDesc

        val payChannel = payType.payChannel
        // Checks run in order and only the first match sets an icon. A channel that matches none
        // leaves icon_channel with whatever image the layout or an earlier bind gave it. The coin
        // channel is tested first here, while the toggle binder has no such branch.
        when {
            ServiceCenter2.getService(IChargeToolModule::class.java).isHuyaCoinChannel(payChannel) -> {
                holder.itemView.findViewById<KiwiImageView>(R.id.icon_channel)
                    .setImageResource(R.drawable.icon_hy_bean_middle)
            }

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

        // The listener captures this bind's payType and is replaced on every bind, so a recycled
        // row reports the item it currently shows.
        holder.itemView.setOnClickListener {
            mChannelClickListener.invoke(payType)
        }
    }
}
