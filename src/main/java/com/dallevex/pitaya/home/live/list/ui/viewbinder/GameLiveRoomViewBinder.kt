/*
 * Reuses LiveRoomItemViewBinder's holder and binding, changing only the look of each new holder: a
 * fixed player height, a 12 bold fans text and a one-line title.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.content.res.Resources
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.live.list.vm.LivePreviewViewModel
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper

class GameLiveRoomViewBinder(
        statistic: ItemStatisticHelper<LiveRoomListItem>? = null,
        previewVM: LivePreviewViewModel? = null
) : LiveRoomItemViewBinder(statistic, previewVM) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val vh = super.onCreateViewHolder(inflater, parent)

        vh.playerContainer.apply {
            val lp = layoutParams
            val displayMetrics = Resources.getSystem().displayMetrics
            // Uses the system display density. For example, a density of 3 gives 285 px.
            lp.height = (95f * displayMetrics.density).toInt()
            layoutParams = lp
        }
        vh.fans.setTextSize(12f)
        vh.fans.setTypeface(Typeface.DEFAULT_BOLD)

        vh.title.setLines(1)
        return vh
    }
}
