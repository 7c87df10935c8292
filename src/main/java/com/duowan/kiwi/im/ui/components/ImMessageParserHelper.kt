/*
 * Converts a page of IM messages for one session into chat screen lines, picking a line kind per
 * message type and inserting time stamp lines. parse walks the input once: it builds each
 * message's line through buildImLineItem, then possibly adds a stamp, and finally returns the list
 * reversed. The login uid is read once at construction. mLastTimeStamp carries over between parse
 * calls, so a stamp appears only when a message is more than five minutes away from the last stamp
 * this instance produced.
 */
package com.duowan.kiwi.im.ui.components

import android.os.Parcelable
import app.core.ItemClickCallback
import app.core.MessageTimeUtil
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ACOrderInfo
import com.duowan.HUYA.MsgAccompanyNotify
import com.duowan.HUYA.SessionNotifyType
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ImMessageParserHelper(
        val mMsgSession: IImModel.MsgSession,
        val mOtherChatEvent: ChatOtherMsgComponent.ChatOtherMsgExtra,
        val mSelfChatEvent: ChatSelfMsgComponent.ChatSelfMsgExtra,
        val mNeedOtherSelected: Boolean = false,
        val mNeedSelfSelected: Boolean = false,
        var mSelectedMsgIdList: List<Long> = listOf()) {

    private var mLoginUid: Long = 0L
    private var mLoginUserAvatar: String? = null
    /**
     * Holds the time of the last stamp produced; because it starts at 0, the first message that
     * asks for a stamp gets one whenever its time is more than five minutes past 0.
     */
    private var mLastTimeStamp = 0L

    init {
        // The uid is read only here, so a login change after construction does not change which
        // messages count as the user's own.
        mLoginUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getUid()
        mLoginUserAvatar = ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo.getPortraitUrl()
    }

    /**
     * Only a MsgAccompanyNotify with iType 2 whose vData decodes as ACOrderInfo becomes a tip
     * showing its toast; any decode failure or other type gives the not-supported line.
     */
    private fun buildAccompanyNotifyLineItem(msgItem: IImModel.MsgItem): LineItem<out Parcelable, out ItemClickCallback> {
        val acNotify = WupHelper.parseJce(msgItem.datas, MsgAccompanyNotify())
        if (acNotify == null) {
            return buildNotSupportLineItem()
        }
        if (acNotify.iType != 2) {
            return buildNotSupportLineItem()
        }
        val acInfo = WupHelper.parseJce(acNotify.vData, ACOrderInfo())
        if (acInfo == null) {
            return buildNotSupportLineItem()
        }
        return ImTextParser.parseForImTip(acInfo.sToast ?: "")
    }

    private fun buildImLineItem(msgItem: IImModel.MsgItem): LineItem<out Parcelable, out ItemClickCallback> {
        // For type 0, a message whose sndrUid equals the login uid goes to the self parser and any
        // other goes to the other-party parser; unknown types fall back to the not-supported line.
        when (msgItem.msgType) {
            4 -> {
                return buildAccompanyNotifyLineItem(msgItem)
            }
            2 -> {
                return buildSessionNotifyLineItem(msgItem)
            }
            -9999 -> {
                return buildTipLineItem(msgItem)
            }
            0 -> {
                return if (msgItem.sndrUid == mLoginUid) {
                    buildSelfChatLineItem(msgItem)
                } else {
                    buildOtherChatLineItem(msgItem)
                }
            }
            else -> {
                return buildNotSupportLineItem()
            }
        }
    }

    private fun buildNotSupportLineItem(): LineItem<*, *> {
        return ImTextParser.parseForImNotSupport()
    }

    private fun buildOtherChatLineItem(msgItem: IImModel.MsgItem): LineItem<ChatOtherMsgComponent.ViewObject, ChatOtherMsgComponent.ChatOtherMsgExtra> {
        // Selection is matched on localMsgId, not on msgId.
        val isSelected = ListUtils.contains(mSelectedMsgIdList, msgItem.localMsgId)
        return ImChatOtherParser.parseForReport(msgItem, mMsgSession, mOtherChatEvent, isSelected)
    }

    private fun buildSelfChatLineItem(msgItem: IImModel.MsgItem): LineItem<ChatSelfMsgComponent.ViewObject, ChatSelfMsgComponent.ChatSelfMsgExtra> {
        val isSelected = ListUtils.contains(mSelectedMsgIdList, msgItem.localMsgId)
        return ImChatSelfParser.parseForReport(msgItem, mMsgSession, mSelfChatEvent, isSelected)
    }

    private fun buildSessionNotifyLineItem(msgItem: IImModel.MsgItem): LineItem<out Parcelable, out ItemClickCallback> {
        val notifyType = WupHelper.parseJce(msgItem.datas, SessionNotifyType())
        return ImTextParser.parseForImTip(notifyType?.sBody ?: "")
    }

    private fun buildTimeStamp(item: IImModel.MsgItem): LineItem<out Parcelable, out ItemClickCallback> {
        mLastTimeStamp = item.time
        return ImTextParser.parseForImTimeStamp(MessageTimeUtil.formatTimeAlt(item.time))
    }

    private fun buildTimeStampOrNull(item: IImModel.MsgItem): LineItem<out Parcelable, out ItemClickCallback>? {
        if (!item.isNeedTimeStamp) return null
        // Example: with the last stamp at 1,000,000 and a gap of 300,000, a message at 1,200,000
        // gets no stamp, while one at 1,400,000 gets one and moves the last stamp there. abs makes
        // this work whichever way the times run.
        return if (abs(item.time - mLastTimeStamp) > SHOW_TIMESTAMP_GAP) {
            buildTimeStamp(item)
        } else {
            null
        }
    }

    private fun buildTipLineItem(msgItem: IImModel.MsgItem): LineItem<out Parcelable, out ItemClickCallback> {
        val datas = msgItem.datas
        // Tip messages carry their text as raw bytes, which are decoded as UTF-8; missing data
        // gives an empty tip.
        val content = if (datas == null) {
            ""
        } else {
            String(datas)
        }
        return ImTextParser.parseForImTip(content)
    }

    companion object {
        const val TAG = "ImMessageParserHelper"

        /**
         * 时间超过5分钟之后显示时间戳
         */
        val SHOW_TIMESTAMP_GAP = TimeUnit.MINUTES.toMillis(5)
    }

    fun parse(msgItemList: List<IImModel.MsgItem>, hasMore: Boolean): MutableList<LineItem<out Parcelable, out ItemClickCallback>> {
        val lineList = mutableListOf<LineItem<out Parcelable, out ItemClickCallback>>()
        msgItemList.forEachIndexed { index, item ->

            ListUtils.add(lineList, buildImLineItem(item))

            // The final item of a list with no further pages always gets a stamp, even when
            // isNeedTimeStamp is false or it falls close to the previous stamp.
            val isLastItemEqual = (index == msgItemList.size - 1 && !hasMore)
            val timeStampLineItem = (if (isLastItemEqual) {
                buildTimeStamp(item)
            } else {
                buildTimeStampOrNull(item)
            }) ?: return@forEachIndexed

            ListUtils.add(lineList, timeStampLineItem)
        }
        // Each stamp is added after its message, so after reversal it sits just before that
        // message and the last input item comes first; asReversed returns a reversed view backed
        // by lineList, not a copy.
        return lineList.asReversed()
    }

}
