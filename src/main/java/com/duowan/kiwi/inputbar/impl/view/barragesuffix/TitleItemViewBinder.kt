/*
 * Binds plain String titles into a multitype RecyclerView list. Each row inflates a title layout
 * and sends clicks to one shared listener. It also shows or hides a selection marker depending on
 * the string.
 */
package com.duowan.kiwi.inputbar.impl.view.barragesuffix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.kotlinext.so
import com.dallevex.mtp.utils.FP
import me.drakeet.multitype.ItemViewBinder

internal class TitleItemViewBinder constructor(val listener: View.OnClickListener?) :
        ItemViewBinder<String, TitleItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.hyinputbar_recycle_item_barrage_title, parent, false))
    }

    /**
     * The marker's visibility depends on FP.empty(item) through the so extension; when so yields
     * null, the elvis branch sets the marker to GONE.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.itemView.setOnClickListener(listener)
        holder.selectedView.run {
            FP.empty(item).so {
                visibility = View.VISIBLE
                this
            } ?: run { holder.selectedView.visibility = View.GONE }
        }
    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val selectedView: View = itemView.findViewById(R.id.selected_tv) as View
    }
}
