/*
 * Prize entry; plus adds counts, keeping the left operand's type and imageUrl.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter

data class RevenueBox(val type: Int = 0, var num: Int = 0, var imageUrl: String = "") {
    operator fun plus(rb: RevenueBox): RevenueBox {
        return RevenueBox(type, num + rb.num, imageUrl)
    }
}
