package com.duowan.kiwi.accompany.ui.order

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One preset count of the order panel; selected while it is the count last picked.
 */
class PriceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView as TextView
}
