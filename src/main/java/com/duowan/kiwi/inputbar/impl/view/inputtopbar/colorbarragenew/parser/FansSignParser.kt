/*
 * Builds the list line for the fan sign-in item, using the same fans barrage component and view
 * object as ordinary fans items. It differs from FansBarrageParser in three ways: it uses its own
 * private copy of the swatch drawable, it shows fixed label text in place of a level, and it uses
 * a FansSignBarrageClickEvent as the line's click event.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser

import android.graphics.drawable.GradientDrawable
import android.view.View.GONE
import android.view.View.VISIBLE
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.FansSignMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent.FansSignBarrageClickEvent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.FansBarrageComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder

object FansSignParser {

    private fun getBackgroundDrawableByColor(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.live_bar_color_item_icon_size).toFloat()
            shape = GradientDrawable.RECTANGLE
        }
    }

    fun parseFansSign(messageStyleItem: FansSignMessageStyleItem): LineItem<FansBarrageComponent.ViewObject, FansBarrageComponent.FansBarrageParams> {
        val viewObject = FansBarrageComponent.ViewObject()
        // authenticateMessageStyle decides the lock: false shows it, and true removes it from
        // layout through GONE. The swatch is made clickable either way.
        viewObject.mIvLockParams.setVisibility(if (messageStyleItem.authenticateMessageStyle()) GONE else VISIBLE)
        viewObject.mIvMessageStyleBigParams.setVisibility(if (MessageStyleBarSelectionUtil.getSelectionFormatId() == messageStyleItem.formatId) VISIBLE else GONE)
        viewObject.mIvColorParams.apply {
            setClickable(true)
            setImageDrawable(getBackgroundDrawableByColor(messageStyleItem.textColor))
        }
        // This is fixed text, not a level, so the label is the same for every sign-in item
        // whatever its other fields hold.
        viewObject.mTvLevelParams.setText("粉丝打卡")

        return LineItemBuilder<FansBarrageComponent.ViewObject, FansBarrageComponent.FansBarrageParams>()
            .setLineViewType(FansBarrageComponent::class.java)
            .setLineEvent(FansSignBarrageClickEvent(messageStyleItem))
            .setViewObject(viewObject)
            .build()
    }
}
