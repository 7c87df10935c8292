/*
 * Turns chat messages sent by the logged-in user into list lines for ChatSelfMsgComponent.
 * buildCommonViewObject decodes the body and fills in the text and the user's own portrait.
 * parseForReport then adds the selection box and report identifiers before wrapping everything
 * with the event in a LineItem. Unlike the other-party parser, the avatar and nickname come from
 * the user info service rather than from the session.
 */
package com.duowan.kiwi.im.ui.components

import android.view.View
import app.core.ImageConfigConstants
import app.core.ServiceCenter2
import com.duowan.HUYA.MsgCommType
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule

object ImChatSelfParser {
    /**
     * The portrait URL is looked up on every call; when the body fails to decode as MsgCommType,
     * no container is switched to visible and the bundle stays empty.
     */
    private fun buildCommonViewObject(msgItem: IImModel.MsgItem, msgSession: IImModel.MsgSession): ChatSelfMsgComponent.ViewObject {
        val commType = WupHelper.parseJce(msgItem.datas, MsgCommType())
        val vo = ChatSelfMsgComponent.ViewObject()
        val myHeadUrl = ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo.getPortraitUrl()
        if (commType != null) {
            // The container, text and avatar are made visible explicitly, and only once the body
            // has decoded.
            vo.mImMsgContainerParams.setVisibility(View.VISIBLE)
            vo.mImContentTextParams.setVisibility(View.VISIBLE)
            vo.mAvatarImgParams.setVisibility(View.VISIBLE)
            vo.mAvatarImgParams.mImageUrl = myHeadUrl ?: ""
            vo.mAvatarImgParams.config = ImageConfigConstants.DisplayConfigs.argbCardConfig
            vo.mExtraBundle.putLong(ImParserConst.BUNDLE_ITEM_BUBBLE_ID, msgItem.bubbleId)
            val spanText = ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(BaseApp.gContext, commType.sBody)
            vo.mImContentTextParams.setText(spanText)
            vo.mExtraBundle.putString(ImParserConst.BUNDLE_REPORT_ITEM_CONTENT, commType.sBody)
        }
        return vo
    }

    fun parseForReport(msgItem: IImModel.MsgItem, msgSession: IImModel.MsgSession, event: ChatSelfMsgComponent.ChatSelfMsgExtra, isSelected: Boolean): LineItem<ChatSelfMsgComponent.ViewObject, ChatSelfMsgComponent.ChatSelfMsgExtra> {
        val vo = buildCommonViewObject(msgItem, msgSession)

        vo.mFlImChatItemPickParams.setVisibility(View.VISIBLE)
        // isSelected is worked out by the caller from its list of selected ids; the pick container
        // becomes visible and clickable only on this path.
        vo.mImChatItemPickIndicatorParams.setSelected(isSelected)
        vo.mFlImChatItemPickParams.setClickable(true)

        vo.mExtraBundle.putLong(ImParserConst.BUNDLE_REPORT_ITEM_ID, msgItem.msgId)
        vo.mExtraBundle.putLong(ImParserConst.BUNDLE_REPORT_ITEM_SEND_UID, msgItem.sndrUid)
        vo.mExtraBundle.putLong(ImParserConst.BUNDLE_REPORT_ITEM_LOCAL_ID, msgItem.localMsgId)
        vo.mExtraBundle.putLong(ImParserConst.BUNDLE_REPORT_ITEM_TIME, msgItem.time)

        // The nickname stored for the report is the current user's own, because the messages
        // parsed here were sent by that user.
        val myNick = ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo.getNickName()
        vo.mExtraBundle.putString(ImParserConst.BUNDLE_REPORT_ITEM_NICK, myNick)

        return LineItemBuilder<ChatSelfMsgComponent.ViewObject, ChatSelfMsgComponent.ChatSelfMsgExtra>()
                .setLineViewType(ChatSelfMsgComponent::class.java)
                .setViewObject(vo)
                .setLineEvent(event)
                .build()
    }
}
