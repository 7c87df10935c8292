/*
 * Maps a match style item onto the ordinary fans barrage line. It uses the same view object, lock
 * and selection rules, "Lv" label and click event type as FansBarrageParser, so a tap on it
 * follows the fans-barrage click path.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser

import android.view.View.GONE
import android.view.View.VISIBLE
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.MatchMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent.FansBarrageClickEvent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.FansBarrageComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder

/**
 *@功能描述: 赛事卡片的解析实现
 */
object MatchMessageStyleParser {

    fun parse(messageStyleItem: MatchMessageStyleItem): LineItem<FansBarrageComponent.ViewObject, FansBarrageComponent.FansBarrageParams> {
        val viewObject = FansBarrageComponent.ViewObject()
        // A failed authenticateMessageStyle shows the lock, but the swatch below is still made
        // clickable whether or not the lock is shown.
        viewObject.mIvLockParams.setVisibility(if (messageStyleItem.authenticateMessageStyle()) GONE else VISIBLE)
        viewObject.mIvMessageStyleBigParams.setVisibility(if (MessageStyleBarSelectionUtil.getSelectionFormatId() == messageStyleItem.formatId) VISIBLE else GONE)
        viewObject.mIvColorParams.apply {
            setClickable(true)
            // The swatch comes from FansBarrageParser, so changing that helper changes both kinds
            // of item.
            setImageDrawable(FansBarrageParser.getBackgroundDrawableByColor(messageStyleItem.textColor))
        }
        // The label is "Lv" followed by the level, so level 3 gives "Lv3".
        viewObject.mTvLevelParams.setText("Lv" + messageStyleItem.level)
        return LineItemBuilder<FansBarrageComponent.ViewObject, FansBarrageComponent.FansBarrageParams>()
                .setLineViewType(FansBarrageComponent::class.java)
                .setLineEvent(FansBarrageClickEvent(messageStyleItem))
                .setViewObject(viewObject)
                .build()
    }
}
