/*
 * Shows a page status as one full row in a multitype list. The holder caches the row's animation
 * and text views. Each bind stretches the row across the columns and applies the fixed text and
 * animation, whatever the bound item is.
 */
package com.dallevex.pitaya.mvp.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.dallevex.kiwiui.widget.KiwiText
import me.drakeet.multitype.ItemViewBinder

/**
 * 在列表中以整行展示页面状态(异常)的 Binder
 * 借助 MultiTypeAdapter 的多类型分发机制使用
 */
open class PitayaPageStatusViewBinder<T:Any>(
        val text: CharSequence? = null,
        val animFile: String): ItemViewBinder<T, PitayaPageStatusViewBinder.StatusViewHolder>() {

    /**
     * The default arguments look up both child views once, when the holder is created, so each
     * bind reuses them.
     */
    class StatusViewHolder(v: View,
                           val animView: LottieAnimationView = v.findViewById<KiwiAnimationView>(R.id.anim_view),
                           val textView: TextView = v.findViewById<KiwiText>(R.id.text)): RecyclerView.ViewHolder(v)

    override fun onBindViewHolder(holder: StatusViewHolder, data: T) {
        /**
         * Only a staggered grid row gets isFullSpan, which makes it span every column; other
         * layout managers keep their params unchanged.
         */
        holder.itemView.layoutParams?.let {
            (it as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
        holder.animView.setAnimation(animFile)
        holder.textView.text = text
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StatusViewHolder {
        val view = inflater.inflate(R.layout.ui_page_status_for_list, parent, false)
        return StatusViewHolder(view)
    }

}
