/*
 * Gives the chat list header a plain RecyclerView holder with no bound fields.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
