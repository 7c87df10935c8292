/*
 * The binder inflates prop_select_num_item per holder. On bind, the holder writes num and des into
 * the two TextViews and copies sel into the selected state of both the first text and the item
 * root. It also forwards taps to the constructor listener together with the holder's adapter
 * position.
 */
package com.duowan.kiwi.props.impl.view.propselect.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.props.impl.view.PropNumSelect
import com.dallevex.mtp.utils.FP
import me.drakeet.multitype.ItemViewBinder

class NormalItemViewBinder(val listener : (Int, PropNumSelect)-> Unit) : ItemViewBinder<PropNumSelect, NormalItemViewBinder.NormalItemViewHolder>() {

    override fun onBindViewHolder(holder: NormalItemViewHolder, numSelect: PropNumSelect) {
        holder.onBindViewHolder(numSelect)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NormalItemViewHolder {
        val view = inflater.inflate(R.layout.prop_select_num_item, parent, false)
        return NormalItemViewHolder(view)
    }

    /**
     * It is declared inner so that click handlers can reach the binder's listener.
     */
    inner class NormalItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView1: TextView = view.findViewById(R.id.text1)
        val textView2: TextView = view.findViewById(R.id.text2)

        fun onBindViewHolder(numSelect: PropNumSelect){
            textView1.text = numSelect.num
            textView1.isSelected = numSelect.sel

            textView2.text = numSelect.des
            // hide the description when it is empty, show it otherwise
            FP.empty(textView2.text).so { textView2.visibility = View.GONE; textView2 } ?: run { textView2.visibility = View.VISIBLE }

            itemView.isSelected = numSelect.sel
            // The listener is replaced on every bind, so it captures the current numSelect.
            // adapterPosition is read at tap time rather than at bind time.
            itemView.setOnClickListener {
                listener(adapterPosition, numSelect)
            }
        }
    }
}
