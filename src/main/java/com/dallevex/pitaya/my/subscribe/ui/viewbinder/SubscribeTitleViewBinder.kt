/*
 * Binds a SubscribeTitle item to a bold 16sp TextView that is built in code rather than inflated.
 * onCreateViewHolder builds and styles the view once per holder, and onBindViewHolder only swaps
 * its text.
 */
package com.dallevex.pitaya.my.subscribe.ui.viewbinder

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.my.subscribe.domain.SubscribeTitle
import me.drakeet.multitype.ItemViewBinder

class SubscribeTitleViewBinder : ItemViewBinder<SubscribeTitle, SubscribeTitleViewBinder.VH>() {

    class VH(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onBindViewHolder(
        holder: VH,
        data: SubscribeTitle
    ) {
        holder.textView.run {
            text = data.title
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): VH {
        val textView = TextView(inflater.context).apply {
            setTextColor(Color.parseColor("#222426"))
            textSize = 16F
            typeface = Typeface.DEFAULT_BOLD

            // dp 转 px
            val p = (Resources.getSystem().displayMetrics.density * 16).toInt()
            // Padding scales with the system density. At density 3.0, p is 48, so the left and top
            // padding are 48px, the right padding is 0 and the bottom padding is 12px.
            setPadding(p, p, 0, (4 * Resources.getSystem().displayMetrics.density).toInt())
        }
        return VH(textView)
    }

}
