package com.dallevex.pitaya.accompany.orderstatus

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ACOrderInfo
import com.duowan.kiwi.accompany.ui.widget.StatusProgressHelper
import com.duowan.kiwi.accompany.ui.widget.StatusProgressView
import com.duowan.kiwi.base.login.api.ILoginComponent

/**
 * The order cards of PitayaOrderStatusFragment's pager, one per order between the
 * logged-in user and the chat partner: skill and state, the order's progress steps where the state
 * has them, and a bottom bar with the actions this side can take. Tapping the card opens the order.
 */
class PitayaOrderAdapter(private val activity: Activity, private val mPresenter: PitayaOrderStatusPresenter) :
    RecyclerView.Adapter<PitayaOrderAdapter.OrderViewHolder>() {

    private val mOrderList: MutableList<ACOrderInfo> = ArrayList()

    fun refreshOrderInfo(orderList: List<ACOrderInfo>) {
        mOrderList.clear()
        mOrderList.addAll(orderList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mOrderList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(activity.layoutInflater.inflate(R.layout.pitaya_item_order_status, parent, false))
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = ListUtils.get(mOrderList, position, null) ?: return
        val status = order.tOrderBase?.iStatus ?: -1
        val isMaster = order.tMTInfo?.lUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        holder.mSkillName.text = "${order.tSkillInfo?.tBase?.sName ?: ""} x${order.tOrderBase?.iNum ?: 0}"
        holder.mStatus.setText(statusText(status))
        holder.itemView.setOnClickListener { mPresenter.onDetailIndicatorClicked(order) }

        if (StatusProgressHelper.isStatusProgressViewSupport(status)) {
            holder.mProgress.visibility = View.VISIBLE
            holder.mProgress.setCurrentStep(StatusProgressHelper.getStatusProgressViewStep(order))
        } else {
            holder.mProgress.visibility = View.GONE
        }

        holder.mNegative.visibility = View.GONE
        holder.mPositive.visibility = View.GONE
        when {
            status == 2 && isMaster -> {
                holder.show(holder.mNegative, R.string.accompany_order_action_reject) { mPresenter.mtRejectOrder(order) }
                holder.show(holder.mPositive, R.string.accompany_order_action_accept) { mPresenter.mtAcceptOrder(order) }
            }
            status == 5 && isMaster -> holder.show(holder.mPositive, R.string.accompany_order_action_serve) { mPresenter.mtAskServe(order) }
            status == 6 && !isMaster -> {
                holder.show(holder.mNegative, R.string.accompany_order_action_reject) { mPresenter.responseAskServe(false, order) }
                holder.show(holder.mPositive, R.string.accompany_order_action_agree_serve) { mPresenter.responseAskServe(true, order) }
            }
            status == 7 && !isMaster -> holder.show(holder.mPositive, R.string.accompany_order_action_finish) { mPresenter.ctAffirmFinish(order) }
            status == 8 && isMaster -> {
                holder.show(holder.mNegative, R.string.accompany_order_action_reject) { mPresenter.mtRejectRefund(order) }
                holder.show(holder.mPositive, R.string.accompany_order_action_agree_refund) { mPresenter.mtAcceptRefund(order) }
            }
        }
        holder.mBottom.visibility = if (holder.mPositive.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    private fun statusText(status: Int): Int = when (status) {
        1 -> R.string.accompany_order_status_wait_pay
        2 -> R.string.accompany_order_status_to_confirm
        5 -> R.string.accompany_order_status_to_serve
        6 -> R.string.accompany_order_status_ask_serve
        7 -> R.string.accompany_order_status_in_service
        8 -> R.string.accompany_order_status_in_refund
        else -> R.string.accompany_order_status_other
    }

    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mSkillName: TextView = itemView.findViewById(R.id.tv_order_skill_name)
        val mStatus: TextView = itemView.findViewById(R.id.tv_accompany_order_status)
        val mProgress: StatusProgressView = itemView.findViewById(R.id.spv)
        val mBottom: View = itemView.findViewById(R.id.order_bottom_group)
        val mNegative: TextView = itemView.findViewById(R.id.tv_order_action_negative)
        val mPositive: TextView = itemView.findViewById(R.id.tv_order_action_positive)

        fun show(view: TextView, text: Int, action: () -> Unit) {
            view.setText(text)
            view.visibility = View.VISIBLE
            view.setOnClickListener { action() }
        }
    }

    companion object {
        /** Whether the card in holder shows its action bar; a missing holder shows none. */
        fun isBottomViewVisible(holder: RecyclerView.ViewHolder?): Boolean {
            return (holder as? OrderViewHolder)?.mBottom?.visibility == View.VISIBLE
        }

        /** Whether the card in holder shows the order's progress steps; a missing holder shows none. */
        fun isStatusProgressViewVisible(holder: RecyclerView.ViewHolder?): Boolean {
            return (holder as? OrderViewHolder)?.mProgress?.visibility == View.VISIBLE
        }
    }
}
