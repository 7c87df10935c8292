/*
 * Binds a numeric entry to a list row. The row passes its view and value to the supplied callback
 * on click, and shows its selection marker only when the value is zero or less.
 */
package com.duowan.kiwi.inputbar.impl.view.barragebubble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.kotlinext.so

import me.drakeet.multitype.ItemViewBinder

class TitleItemViewBinder(
    val listener: (
        view: View,
        unit: Long
    ) -> Unit
) : ItemViewBinder<Long, TitleItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val selectedView: View = itemView.findViewById(R.id.name_selected)
    }

    override fun onBindViewHolder(holder: ViewHolder, value: Long) {
        // Each bind replaces the click handler, so a recycled row always reports the value it
        // shows now.
        holder.itemView.setOnClickListener { listener.invoke(it, value) }
        // shown only for the "none" entry
        (value <= 0) so {
            holder.selectedView.visibility = View.VISIBLE
            holder.selectedView
        } ?: {
            holder.selectedView.visibility = View.GONE
        }.invoke()
    }

    /**
     * attachToRoot is false so that the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_suffix_title, parent, false))

}
