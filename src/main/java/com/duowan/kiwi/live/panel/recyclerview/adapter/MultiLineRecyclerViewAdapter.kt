/*
 * Shows stream lines as tabs titled through BitrateUtil.getLineTitle and marks the row whose
 * lineIndex equals selectedId. Each bind first re-checks the row width, so a later setItemWidth
 * also reaches rows that already exist.
 */
package com.duowan.kiwi.live.panel.recyclerview.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.BitrateUtil
import app.core.MultiLineInfo
import com.dallevex.kiwiui.widget.KiwiText

class MultiLineRecyclerViewAdapter(context: Context?) : MultiBaseRecyclerViewAdapter<MultiLineInfo, MultiLineRecyclerViewAdapter.ViewHolder>(context!!) {
    class ViewHolder(itemView: View, itemWidth:Int) : RecyclerView.ViewHolder(itemView){
        var text: KiwiText = itemView.findViewById(R.id.video_text)

        init {
            setTabWidth(text, itemWidth)
        }
    }

    private fun getLineId(index: Int): Int {
        return getItem(index)!!.lineIndex
    }

    override fun getItemText(position: Int): String? {
        return BitrateUtil.getLineTitle(getItem(position))
    }

    override fun createViewHolder(view:View?): ViewHolder {
        return ViewHolder(view!!, mItemWidth)
    }

    /**
     * Same test as the bind step, used by getSelectedItem. The item must be non-null.
     */
    override fun isTheSameItem(b: MultiLineInfo?): Boolean {
        return b!!.lineIndex.toLong() == selectedId
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        checkViewWidth(holder.itemView, holder.text)
        holder.text.text = getItemText(position)
        holder.text.isSelected = (getLineId(position).toLong() == this.selectedId)
        holder.text.typeface = Typeface.defaultFromStyle(if (holder.text.isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

}
