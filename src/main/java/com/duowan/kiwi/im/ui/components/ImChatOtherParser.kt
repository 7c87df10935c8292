/*
 * Turns chat messages sent by another user into list lines for ChatOtherMsgComponent. Every public
 * entry point goes through parseCommonViewObject, which decodes the message body and fills the
 * avatar, text and bundle data. The result is then wrapped with the caller's event in a LineItem.
 * parseForReport also shows the selection box and records the identifiers and nickname a report
 * needs, while parse leaves those out. The object keeps no state, so its methods can be called in
 * any order.
 */
package com.duowan.kiwi.im.ui.components

import android.view.View
import app.core.ImageConfigConstants
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.MsgCommType
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder

object ImChatOtherParser {

    /**
     * If msgItem.datas does not decode into MsgCommType, the view object comes back untouched,
     * with no avatar, text or bundle entries, instead of the call failing.
     */
    private fun parseCommonViewObject(msgItem: IImModel.MsgItem, msgSession: IImModel.MsgSession): ChatOtherMsgComponent.ViewObject {
        val vo = ChatOtherMsgComponent.ViewObject()

        val commType = WupHelper.parseJce(msgItem.datas, MsgCommType())
        if (commType != null) {
            // 头像
            vo.mCivHeadIconParams.mImageUrl = msgSession.msgIcon ?: ""
            vo.mCivHeadIconParams.config = ImageConfigConstants.DisplayConfigs.argbCardConfig
            // 聊天内容
            val spanText = ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(BaseApp.gContext, commType.sBody)
            vo.mTvContentParams.setText(spanText)

            vo.mExtraBundle.putString(ImParserConst.BUNDLE_REPORT_ITEM_CONTENT, commType.sBody)
            vo.mExtraBundle.putLong(ImParserConst.BUNDLE_ITEM_BUBBLE_ID, msgItem.bubbleId)
        }
        return vo
    }

    /**
     * Produces one line per input item, in the same order; an empty list gives an empty result.
     */
    fun parse(msgItemList: List<IImModel.MsgItem>,
              msgSession: IImModel.MsgSession,
              event: ChatOtherMsgComponent.ChatOtherMsgExtra): MutableList<LineItem<ChatOtherMsgComponent.ViewObject, ChatOtherMsgComponent.ChatOtherMsgExtra>> {
        val lineList = mutableListOf<LineItem<ChatOtherMsgComponent.ViewObject, ChatOtherMsgComponent.ChatOtherMsgExtra>>()

        msgItemList.forEach { item ->
            ListUtils.add(lineList, parse(item, msgSession, event))
        }

        return lineList
    }

    fun parseForReport(msgItem: IImModel.MsgItem,
              msgSession: IImModel.MsgSession,
              event: ChatOtherMsgComponent.ChatOtherMsgExtra, isSelected: Boolean): LineItem<ChatOtherMsgComponent.ViewObject, ChatOtherMsgComponent.ChatOtherMsgExtra> {

        val vo = parseCommonViewObject(msgItem, msgSession)

        // [Start] im chat other item  ------------------------------
        // 选中框
        vo.mPickContainerParams.setVisibility(View.VISIBLE)
        // Only this path shows the pick container and makes it clickable; isSelected is decided by
        // the caller, and parse leaves the container at the view object's default.
        vo.mPickView.setSelected(isSelected)
        vo.mPickContainerParams.setClickable(true)

        vo.mExtraBundle.putLong(ImParserConst.BUNDLE_REPORT_ITEM_ID, msgItem.msgId)
        vo.mExtraBundle.putLong(ImParserConst.BUNDLE_REPORT_ITEM_SEND_UID, msgItem.sndrUid)
        vo.mExtraBundle.putLong(ImParserConst.BUNDLE_REPORT_ITEM_LOCAL_ID, msgItem.localMsgId)
        vo.mExtraBundle.putLong(ImParserConst.BUNDLE_REPORT_ITEM_TIME, msgItem.time)
        // The nickname recorded is the session title, because on this path the sender is the other
        // party of the session rather than the logged-in user.
        vo.mExtraBundle.putString(ImParserConst.BUNDLE_REPORT_ITEM_NICK, msgSession.msgTitle)

        // [End] im chat other item  ------------------------------
        return LineItemBuilder<ChatOtherMsgComponent.ViewObject, ChatOtherMsgComponent.ChatOtherMsgExtra>()
                .setLineViewType(ChatOtherMsgComponent::class.java)
                .setViewObject(vo)
                .setLineEvent(event)
                .build()
    }

    /**
     * Builds the same line as parseForReport but without the selection box and report identifiers,
     * so only the content and bubble id end up in the bundle.
     */
    fun parse(msgItem: IImModel.MsgItem,
              msgSession: IImModel.MsgSession,
              event: ChatOtherMsgComponent.ChatOtherMsgExtra): LineItem<ChatOtherMsgComponent.ViewObject, ChatOtherMsgComponent.ChatOtherMsgExtra> {

        val vo = parseCommonViewObject(msgItem, msgSession)

        return LineItemBuilder<ChatOtherMsgComponent.ViewObject, ChatOtherMsgComponent.ChatOtherMsgExtra>()
                .setLineViewType(ChatOtherMsgComponent::class.java)
                .setViewObject(vo)
                .setLineEvent(event)
                .build()
    }

}
