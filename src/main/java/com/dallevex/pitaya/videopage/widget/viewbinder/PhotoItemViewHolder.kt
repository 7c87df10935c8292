package com.dallevex.pitaya.videopage.widget.viewbinder

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.pitaya.videopage.widget.PhotoRecyclerViewPager

import common.BaseItemHolder

/**
 * Exposes the pager that onBindViewHolder fills with the item's pictures.
 */
class PhotoItemViewHolder(
    holder: BaseItemHolder,
    val photoView: PhotoRecyclerViewPager
) : RecyclerView.ViewHolder(holder.itemView)
