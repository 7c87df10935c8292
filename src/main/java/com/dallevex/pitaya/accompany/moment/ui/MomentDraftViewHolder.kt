/*
 * Plain RecyclerView holder; the binder finds its child views by ID on every bind.
 */
package com.dallevex.pitaya.accompany.moment.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MomentDraftViewHolder constructor(v: View) : RecyclerView.ViewHolder(v) {

}
