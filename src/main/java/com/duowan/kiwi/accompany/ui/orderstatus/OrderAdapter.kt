package com.duowan.kiwi.accompany.ui.orderstatus

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ACOrderInfo
import com.duowan.kiwi.base.login.api.ILoginComponent

/**
 * One card per order between the logged-in user and the chat partner: the skill, the order state,
 * and a bottom bar with the actions the user's side can take in that state. Tapping the card opens
 * the order detail.
 */
class OrderAdapter(private val activity: Activity, private val mPresenter: OrderStatusPresenter) :
    RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    private val mOrderList: MutableList<ACOrderInfo> = ArrayList()

    fun refreshOrderInfo(orderList: List<ACOrderInfo>) {
        mOrderList.clear()
        mOrderList.addAll(orderList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mOrderList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(activity.layoutInflater.inflate(R.layout.accompany_item_order_status, parent, false))
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = ListUtils.get(mOrderList, position, null) ?: return
        val status = order.tOrderBase?.iStatus ?: -1
        // Master side when the order's master is the logged-in user, as in OrderStatusFragment.
        val isMaster = order.tMTInfo?.lUid == ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid()
        holder.mSkillName.text = "${order.tSkillInfo?.tBase?.sName ?: ""} x${order.tOrderBase?.iNum ?: 0}"
        holder.mStatus.setText(statusText(status))
        holder.mDetailIndicator.setOnClickListener { mPresenter.onDetailIndicatorClicked(order) }

        holder.mNegative.visibility = View.GONE
        holder.mPositive.visibility = View.GONE
        when {
            status == 2 && isMaster -> {
                holder.showNegative(R.string.accompany_order_action_reject) { mPresenter.mtRejectOrder(order) }
                holder.showPositive(R.string.accompany_order_action_accept) { mPresenter.mtAcceptOrder(order) }
            }
            status == 5 && isMaster -> holder.showPositive(R.string.accompany_order_action_serve) { mPresenter.mtAskServe(order) }
            status == 6 && !isMaster -> {
                holder.showNegative(R.string.accompany_order_action_reject) { mPresenter.responseAskServe(false, order) }
                holder.showPositive(R.string.accompany_order_action_agree_serve) { mPresenter.responseAskServe(true, order) }
            }
            status == 7 && !isMaster -> holder.showPositive(R.string.accompany_order_action_finish) { mPresenter.ctAffirmFinish(order) }
            status == 8 && isMaster -> {
                holder.showNegative(R.string.accompany_order_action_reject) { mPresenter.mtRejectRefund(order) }
                holder.showPositive(R.string.accompany_order_action_agree_refund) { mPresenter.mtAcceptRefund(order) }
            }
        }
        // The bar shows only when this side has an action to take.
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
        val mDetailIndicator: View = itemView.findViewById(R.id.order_detail_indicator)
        val mSkillName: TextView = itemView.findViewById(R.id.tv_order_skill_name)
        val mStatus: TextView = itemView.findViewById(R.id.tv_accompany_order_status)
        val mBottom: View = itemView.findViewById(R.id.order_bottom_group)
        val mNegative: TextView = itemView.findViewById(R.id.tv_order_action_negative)
        val mPositive: TextView = itemView.findViewById(R.id.tv_order_action_positive)

        fun showNegative(text: Int, action: () -> Unit) = show(mNegative, text, action)

        fun showPositive(text: Int, action: () -> Unit) = show(mPositive, text, action)

        private fun show(view: TextView, text: Int, action: () -> Unit) {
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
    }
}
