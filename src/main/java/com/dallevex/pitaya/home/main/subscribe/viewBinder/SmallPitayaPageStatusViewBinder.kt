/*
 * Keeps the page-status binder's behaviour but inflates a smaller status layout. Text and
 * animation file pass straight to the parent constructor, and the view is inflated without
 * attaching it to the parent, so the list can add it.
 */
package com.dallevex.pitaya.home.main.subscribe.viewBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dallevex.pitaya.mvp.status.PitayaPageStatusViewBinder

class SmallPitayaPageStatusViewBinder<T : Any>(
    text: CharSequence? = null,
    animFile: String
) : PitayaPageStatusViewBinder<T>(text, animFile) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StatusViewHolder {
        return StatusViewHolder(
            inflater.inflate(
                R.layout.bd_pitaya_page_status_view_small,
                parent, false
            )
        )
    }
}
