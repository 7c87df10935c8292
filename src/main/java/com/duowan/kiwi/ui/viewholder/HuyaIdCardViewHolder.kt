/*
 * Holds an item view for a RecyclerView list, with no binding logic.
 */
package com.duowan.kiwi.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HuyaIdCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
