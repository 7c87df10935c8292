/*
 * Turns a SuperFansMessageStyleItem into a row for the colour barrage bar. parseSuperFansBarrage
 * fills a FansBarrageComponent.ViewObject with lock, selection, colour and level state. It then
 * passes that object, together with a SuperFansBarrageClickEvent for the same item, to
 * LineItemBuilder. The selection marker reads the formatId shared in MessageStyleBarSelectionUtil,
 * so a row shows the selection as it stood when the row was built and must be rebuilt to show a
 * later change.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.SuperFansMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent.SuperFansBarrageClickEvent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.FansBarrageComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder

object SuperFansParser {

    /**
     * Builds a filled rectangle whose corners are rounded by the cr_2 dimension, for use as the
     * colour swatch. A new drawable is created on every call.
     */
    private fun getBackgroundDrawableByColor(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.cr_2).toFloat()
        drawable.shape = GradientDrawable.RECTANGLE
        return drawable
    }

    /**
     * 解析[SuperFansMessageStyleItem]并填充至View
     */
    fun parseSuperFansBarrage(messageStyleItem: SuperFansMessageStyleItem): LineItem<FansBarrageComponent.ViewObject, FansBarrageComponent.FansBarrageParams> {

        val viewObject = FansBarrageComponent.ViewObject()
        // 标识用户没有解锁大图弹幕的权限
        viewObject.mIvLockParams.setVisibility(if (messageStyleItem.authenticateMessageStyle()) View.GONE else View.VISIBLE)
        // 标识用户当前使用的是大图弹幕
        viewObject.mIvMessageStyleBigParams.setVisibility(if (MessageStyleBarSelectionUtil.getSelectionFormatId() == messageStyleItem.formatId) {
            View.VISIBLE
        } else {
            View.GONE
        })
        // 颜色条
        viewObject.mIvColorParams.apply {
            setClickable(true)
            setImageDrawable(getBackgroundDrawableByColor(messageStyleItem.textColor))
        }
        // 等级文案显示
        viewObject.mTvLevelParams.setText(when(messageStyleItem.messageStyle) {
            MessageStyleItem.MessageStyle.MESSAGE_STYLE_SUPER_FANS -> "超粉"
            MessageStyleItem.MessageStyle.MESSAGE_STYLE_SUPER_FANS_PLUS -> "超粉Plus"
            else -> "钻粉"
        })

        return LineItemBuilder<FansBarrageComponent.ViewObject, FansBarrageComponent.FansBarrageParams>()
            .setLineViewType(
                FansBarrageComponent::class.java
            )
            .setLineEvent(
                SuperFansBarrageClickEvent(
                    messageStyleItem
                )
            )
            .setViewObject(viewObject)
            .build()
    }

}
