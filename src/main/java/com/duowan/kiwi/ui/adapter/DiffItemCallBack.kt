/*
 * Treats two items as the same only when they are one instance, and as unchanged when equals
 * holds.
 */
package com.duowan.kiwi.ui.adapter

import androidx.recyclerview.widget.DiffUtil

class DiffItemCallBack<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(
        oldItem: T,
        newItem: T
    ) = oldItem === newItem

    override fun areContentsTheSame(
        oldItem: T,
        newItem: T
    ) = oldItem == newItem

}
