/*
 * Holds the loading row's animation view and the timer subscription that the binder replaces and
 * disposes.
 */
package com.dallevex.pitaya.videopage.widget.viewbinder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import io.reactivex.disposables.Disposable

class VideoPageLoadingViewHolder(
    itemView: View,
    val animView: View = itemView.findViewById<KiwiAnimationView>(R.id.layout_anim),
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null until the first bind.
     */
    var disposable: Disposable? = null
}
