package com.dallevex.huyaui.viewpager2.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 承载 Fragment 的 ViewHolder，itemView 即 Fragment 所在的容器.
 */
open class FragmentViewHolder(container: FrameLayout) : RecyclerView.ViewHolder(container)
