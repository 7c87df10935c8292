/*
 * Renders the wallet row of a recharge list. On every bind it reads the user's coin balance from
 * IUserInfoModule. It labels the row with one of two prefixes chosen by AppConstant.pitaya,
 * followed by the balance, and shows how many coins the order will take.
 */
package com.duowan.kiwi.accompany.ui.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ServiceCenter2
import app.core.ViewInflater
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.duowan.system.AppConstant
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class RechargeHuyaCoinItemViewBinder(val orderValue: Long) :
    ItemViewBinder<RechargeHuyaCoinItem, CommonRecyclerViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.view_item_recharge_channel_huya_coin))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CommonRecyclerViewHolder,
        item: RechargeHuyaCoinItem
    ) {
        var coinBalance = ServiceCenter2.getService(IUserInfoModule::class.java).getUserProperty().huyaCoin
        var huyaContent = StringBuilder()
        if (AppConstant.pitaya) {
            huyaContent.append("小鹿")

        } else {
            huyaContent.append("虎牙")
        }
        huyaContent.append("钱包（" + coinBalance.toString()+"币）")
        holder.itemView.findViewById<KiwiText>(R.id.cbNeedPayAmount).text = huyaContent.toString()

        // orderValue is treated as hundredths, so the order amount is orderValue/100, and the row
        // shows the smaller of that amount and the balance. With orderValue 2500 and balance 30 it
        // shows "-25.0币"; with balance 10 it shows "-" plus the balance.
        if (coinBalance >= orderValue.toFloat().div(100).toBigDecimal()) {
           holder.itemView.findViewById<KiwiText>(R.id.cbOrignalAmount).text = "-"+ orderValue.toFloat().div(100) +"币"
        }
        else {
            holder.itemView.findViewById<KiwiText>(R.id.cbOrignalAmount).text = "-"+ coinBalance.toString() +"币"
        }
    }
}
