/*
 * Binds ActionItem rows for a multitype RecyclerView list. Each row shows the item's image and
 * name, and a click is routed by the item's id to one of the listener's callbacks. When the
 * listener is null, clicks do nothing.
 */
package com.duowan.kiwi.ui.interaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.R
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import me.drakeet.multitype.ItemViewBinder

class ActionItemViewBinder(val listener: ActionItemListener?) : ItemViewBinder<ActionItem, ActionItemViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: ActionItem) {
        holder.actionImage.setImageResource(item.imageRes)
        holder.actionText.text = item.name
        // Id 1 goes to share and id 2 to block effect. Any other id, such as 3 or 0, falls through
        // to report.
        holder.itemView.onSingleClick {
            when (item.id) {
                1 -> {
                    listener?.onShareClick()
                }
                2 -> {
                    listener?.onBlockEffect()
                }
                else -> {
                    listener?.onReportClick()
                }
            }
        }
    }


    @Suppress("ComplexMethod")
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(2131494608, parent, false))
    }


    /**
     * Looks up the image and text views once for each inflated row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val actionImage: ImageView = itemView.findViewById<KiwiImageView>(R.id.action_image)
        val actionText: TextView = itemView.findViewById<KiwiText>(R.id.action_text)

    }
}
