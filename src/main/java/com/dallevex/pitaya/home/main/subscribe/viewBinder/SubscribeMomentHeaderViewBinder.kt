/*
 * Shows a fixed header row for SubscribeMomentHeader items in a multitype list. It inflates one
 * layout into a plain ViewHolder that keeps no view references, and binding is empty, so the row
 * never changes with its data.
 */
package com.dallevex.pitaya.home.main.subscribe.viewBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.home.main.subscribe.domain.SubscribeMomentHeader
import me.drakeet.multitype.ItemViewBinder

class SubscribeMomentHeaderViewBinder :
    ItemViewBinder<SubscribeMomentHeader, SubscribeMomentHeaderViewBinder.VH>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        return VH(inflater.inflate(R.layout.home_pitaya_subscribe_moment_header, parent, false))
    }

    override fun onBindViewHolder(holder: VH, data: SubscribeMomentHeader) {

    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
