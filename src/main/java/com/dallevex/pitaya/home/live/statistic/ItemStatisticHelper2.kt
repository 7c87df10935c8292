/*
 * Extends ItemStatisticHelper with an onClickMore hook whose empty default lets implementers
 * ignore it.
 */
package com.dallevex.pitaya.home.live.statistic

import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper

interface ItemStatisticHelper2<Item> : ItemStatisticHelper<Item>{

    fun onClickMore(holder: RecyclerView.ViewHolder, item: Item) {

    }
}
