/*
 * Carries one finished-order receipt row for a list, built field by field from an OrderReceiptItem
 * plus a complaint flag. Rows are matched by orderId when the list compares contents.
 */
package com.dallevex.pitaya.my.bill.viewbinder

import com.duowan.HUYA.OrderReceiptItem
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem

data class ReceiptItem(
    val finishTime: Long,
    val avatarUrl: String?,
    val uid: Long,
    val nick: String?,
    val orderId: String?,
    val orderDesc: String?,
    val skillDesc: String?,
    val showComplaint: Int? = 0
) : DiffUtilItem {
    /**
     * Copies the item's fields in declaration order, and show becomes showComplaint.
     */
    constructor(item: OrderReceiptItem, show: Int) : this(
        item.lFinishTime,
        item.sAvatar,
        item.lUid,
        item.sNick,
        item.sOrderId,
        item.sOrderDesc,
        item.sSkillDesc,
        show
    )

    /**
     * Only orderId is compared, so two rows with the same orderId count as the same content even
     * if nick, times or descriptions differ.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return other is ReceiptItem && other.orderId == orderId
    }
}
