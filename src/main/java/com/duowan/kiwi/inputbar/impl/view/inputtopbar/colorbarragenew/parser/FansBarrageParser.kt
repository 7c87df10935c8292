/*
 * Builds the list line for a fans colour barrage item and provides the rounded colour swatch that
 * MatchMessageStyleParser also reuses. The line shows a lock when the item fails
 * authenticateMessageStyle and a selection marker when its format id is the stored selection. It
 * also shows a swatch in the item's text colour and an "Lv" level label, and it carries a
 * FansBarrageClickEvent for the same item.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser

import android.graphics.drawable.GradientDrawable
import android.view.View.GONE
import android.view.View.VISIBLE
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.FansMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent.FansBarrageClickEvent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.FansBarrageComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder

object FansBarrageParser{

    /**
     * Each call returns a new drawable, so swatches share no state. The corner radius is the
     * icon-size dimension converted to pixels.
     */
    fun getBackgroundDrawableByColor(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.live_bar_color_item_icon_size).toFloat()
            shape = GradientDrawable.RECTANGLE
        }
    }

    fun parseFansBarrage(messageStyleItem: FansMessageStyleItem): LineItem<FansBarrageComponent.ViewObject, FansBarrageComponent.FansBarrageParams> {
        val viewObject = FansBarrageComponent.ViewObject()
        viewObject.mIvLockParams.setVisibility(if (messageStyleItem.authenticateMessageStyle()) GONE else VISIBLE)
        viewObject.mIvMessageStyleBigParams.setVisibility(if (MessageStyleBarSelectionUtil.getSelectionFormatId() == messageStyleItem.formatId) VISIBLE else GONE)
         viewObject.mIvColorParams.apply {
             setClickable(true)
             setImageDrawable(getBackgroundDrawableByColor(messageStyleItem.textColor))
         }
        // The level is appended as it is, so level 5 reads "Lv5" with no space.
        viewObject.mTvLevelParams.setText("Lv" + messageStyleItem.level)
        return LineItemBuilder<FansBarrageComponent.ViewObject, FansBarrageComponent.FansBarrageParams>()
                .setLineViewType(FansBarrageComponent::class.java)
                .setLineEvent(FansBarrageClickEvent(messageStyleItem))
                .setViewObject(viewObject)
                .build()
    }
}
