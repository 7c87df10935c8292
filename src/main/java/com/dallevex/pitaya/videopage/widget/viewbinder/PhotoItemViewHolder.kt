/*
 * ViewHolder that takes its root view from a ViewInflateHelper and keeps the gallery pager that
 * PhotoItemViewBinder fills.
 */
package com.dallevex.pitaya.videopage.widget.viewbinder

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.pitaya.videopage.widget.PhotoRecyclerViewPager

import app.core.ViewInflateHelper

class PhotoItemViewHolder(
    holder: ViewInflateHelper,
    val photoView: PhotoRecyclerViewPager
) : RecyclerView.ViewHolder(holder.view)
