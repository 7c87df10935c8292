/*
 * Shows stream groups as titled tabs and bolds the one whose id equals the shared selectedId.
 * Widths are set only when a holder is created, because this adapter never calls checkViewWidth
 * when rebinding.
 */
package com.duowan.kiwi.live.panel.recyclerview.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.MultiStreamInfo3
import com.dallevex.kiwiui.widget.KiwiText

class MultiGroupRecyclerViewAdapter(context: Context?) : MultiBaseRecyclerViewAdapter<MultiStreamInfo3, MultiGroupRecyclerViewAdapter.ViewHolder>(context!!) {

    class ViewHolder(itemView: View, itemWidth:Int) : RecyclerView.ViewHolder(itemView){
        var text: KiwiText = itemView.findViewById(R.id.video_text)
        init {
            setTabWidth(text, itemWidth)
        }
    }

    /**
     * Widens the group id to Long so it can be compared with selectedId. The index must be in
     * range, since getItem returns null otherwise.
     */
    private fun getGroupId(index: Int): Long {
        return getItem(index)!!.id.toLong()
    }

    override fun getItemText(position: Int): String? {
        val multiStreamInfo3 = getItem(position)
        return multiStreamInfo3!!.title
    }

    override fun createViewHolder(view:View?): ViewHolder {
        return ViewHolder(view!!, mItemWidth)
    }

    override fun isTheSameItem(d: MultiStreamInfo3?): Boolean {
        return (d!!.id == selectedId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = getItemText(position)
        // Selection and bold style are reset on every bind, because recycled holders keep the
        // previous row's state.
        holder.text.isSelected = (getGroupId(position) == this.selectedId)
        holder.text.typeface = Typeface.defaultFromStyle(if (holder.text.isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

}
