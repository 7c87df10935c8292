/*
 * Factory object that turns BarrageCountData into barrage-count views or shows the plus view. Each
 * create call returns a new instance built from the given data and immersive flag.
 */
package com.duowan.kiwi.barragecount.impl

import android.content.Context
import android.view.View
import com.duowan.kiwi.barragecount.api.IBarrageCountUI
import com.duowan.kiwi.barragecount.api.data.BarrageCountData
import com.duowan.kiwi.barragecount.impl.view.BarrageCountItem
import com.duowan.kiwi.barragecount.impl.view.BarrageCountLandItem
import com.duowan.kiwi.barragecount.impl.view.BarrageCountMessage
import com.duowan.kiwi.barragecount.impl.view.BarrageCountPlusView

object BarrageCountUI: IBarrageCountUI {

    override fun showPlusView(context: Context, view: View?, showAnim: Boolean) {
        BarrageCountPlusView.showOnView(context, view, showAnim)
    }

    override fun createBarrageCountItem(data: BarrageCountData, isImmerse: Boolean): BarrageCountItem {
        return BarrageCountItem(data, isImmerse)
    }

    override fun createBarrageCountMessage(data: BarrageCountData, isImmerse: Boolean): BarrageCountMessage {
        // A message wraps a freshly built item, so it gets the same styling as a standalone item.
        return BarrageCountMessage(BarrageCountItem(data, isImmerse))
    }

    override fun createBarrageCountNotice(data: BarrageCountData): BarrageCountLandItem {
        return BarrageCountLandItem(data)
    }
}
