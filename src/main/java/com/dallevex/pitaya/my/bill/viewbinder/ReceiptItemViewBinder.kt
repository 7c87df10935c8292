/*
 * Binds ReceiptItem rows into the item_receipt_bill layout for a multitype list.
 * onCreateViewHolder inflates a row, and VH looks up its child views once. onBindViewHolder then
 * fills those views from the item and attaches click handlers for the complaint link and for the
 * whole row.
 */
package com.dallevex.pitaya.my.bill.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.core.DateUtil
import app.core.ServiceCenter2

import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.facebook.drawee.view.SimpleDraweeView

import java.text.SimpleDateFormat

import me.drakeet.multitype.ItemViewBinder

class ReceiptItemViewBinder : ItemViewBinder<ReceiptItem, ReceiptItemViewBinder.VH>() {

    /**
     * Formats only hour and minute in 24-hour form, because the day is shown separately in the
     * date label.
     */
    private fun getTimeWithoutDay(time: Long): String {
        val sdf = SimpleDateFormat("HH:mm")
        // finishTime is in seconds, so it is multiplied by 1000 to give the milliseconds format
        // expects; for example, 3600 becomes 3600000.
        return sdf.format(time * 1000)
    }

    override fun onBindViewHolder(holder: VH, item: ReceiptItem) {
        ImageLoader.getInstance().displayImage(item.avatarUrl, holder.avatar)
        // Uses the same seconds-to-milliseconds conversion as getTimeWithoutDay, so the date and
        // time labels describe one instant.
        holder.date.text = DateUtil.getRelativeDayLabel(item.finishTime * 1000)
        holder.time.text = getTimeWithoutDay(item.finishTime)
        holder.money.text = item.skillDesc
        holder.desc.text = item.orderDesc

        // Show the complaint entry only when showComplaint is 0, otherwise hide it
        val complaint = holder.complaint
        (item.showComplaint != null && item.showComplaint == 0).so {
            complaint.visibility = View.VISIBLE
            complaint
        } ?: run { complaint.visibility = View.GONE }

        // The handler captures this item's uid and orderId and is attached on every bind, because
        // holders are reused across rows.
        holder.complaint.onSingleClick {
            RouterHelper.accompanyComplaint(it.context, item.uid, item.orderId, 0)
        }
        holder.itemView.onSingleClick {
            // The logged-in uid is read when the row is clicked, not when it is bound.
            val uid = ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().uid
            ServiceCenter2.getService(ISPringBoardHelper::class.java)
                    .toChatForce(it.context, uid, item.uid, "unknown", 399, -1)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val v = inflater.inflate(R.layout.item_receipt_bill, parent, false)
        return VH(v)
    }

    /**
     * The default parameters run findViewById once per holder, so each bind reuses the same views.
     * The avatar is looked up as a RoundCornerImageView and stored as a SimpleDraweeView.
     */
    class VH(
        itemView: View,
        val date: TextView = itemView.findViewById(R.id.date),
        val time: TextView = itemView.findViewById(R.id.time),
        val avatar: SimpleDraweeView = itemView.findViewById<RoundCornerImageView>(R.id.avatar),
        val money: TextView = itemView.findViewById(R.id.money),
        val desc: TextView = itemView.findViewById(R.id.desc),
        val complaint: TextView = itemView.findViewById(R.id.tv_complaint)
    ) : RecyclerView.ViewHolder(itemView)
}
