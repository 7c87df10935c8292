/*
 * Shows a configurable guide entry in the chat list. It reuses the apply-mic guide message's user
 * data and FmGuideOrderHolder, but takes its text, button title and target action from an
 * FMLiveCustomGuideInfo. Binding sets up the avatar and name, fills in the title and button, and
 * ends with the show report. Tapping the button routes to the configured action and then sends the
 * click report. Both reports choose their event by the meeting room mode.
 */
package com.duowan.kiwi.fm.chatlist.message

import android.view.View
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.fm.chatlist.IFmMessage
import com.duowan.kiwi.fm.chatlist.holder.FmGuideOrderHolder
import com.duowan.kiwi.meeting.api.FMLiveCustomGuideInfo
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import app.core.ChatMessageBase
import app.core.FmNameFilter
import app.core.KRouterCore
import app.core.ServiceCenter2

class FmGuideCustomConfigMessage(
    val config: FMLiveCustomGuideInfo,
    uid: Long,
    avatarUrl: String?,
    nickname: String?,
    nobleLevel: Int,
    nobleLevelAttrType: Int
) : FmGuideApplyMicMessage(uid, nickname, avatarUrl, nobleLevel, nobleLevelAttrType), IFmMessage<FmGuideOrderHolder> {

    companion object {
        const val TAG = "FmGuideCustomConfigMessage"
    }

    /**
     * Whether this message counts as the user's own is decided by FmNameFilter.shouldHideName for
     * this message.
     */
    override fun isOwn(): Boolean = FmNameFilter.shouldHideName(this)

    /**
     * Room modes other than 1 or 2 send this class's own view event, while modes 1 and 2 fall back
     * to the parent's report.
     */
    override fun checkReport() {
        val mode = ServiceCenter2.getService(IMeetingComponent::class.java).getMeetingModule().getRoomMode()
        if (mode != 1 && mode != 2) {
            ServiceCenter2.getService(IReportModule::class.java).event("sys/view/orderguidebtn/jiaoyouroom")
        } else{
            super.checkReport()
        }
    }

    /**
     * Uses the same mode split as checkReport, here for the click event.
     */
    override fun clickReport() {
        val mode = ServiceCenter2.getService(IMeetingComponent::class.java).getMeetingModule().getRoomMode()
        if (mode != 1 && mode != 2) {
            ServiceCenter2.getService(IReportModule::class.java).event("usr/click/orderguidebtn/jiaoyouroom")
        } else{
            super.clickReport()
        }
    }

    override fun bindView(parent: IChatListView<out IChatMessage<*>>?, holder: FmGuideOrderHolder, position: Int) {
        holder.setAvatar(mAvatarUrl, mNobleLevel, mNobleLevelAttrType)
        // Tapping the avatar starts the name-click flow for this user. The name view below
        // forwards to it by simulating an avatar click.
        holder.avatarView.setOnClickListener { holder.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0) }
        holder.nameView.setInfo(this)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "%s >> guideOrder tips", mNickname)
        }
        holder.nameView.setOnClickListener { holder.avatarView.performClick() }

        holder.titleText.text = config.content
        // Multi-line is enabled so that longer configured content is not limited to one line.
        holder.titleText.setSingleLine(false)
        holder.subtitleText.setText(config.buttonTitle)
        holder.subtitleText.setOnClickListener(object : ChatMessageBase.ClickListener() {
            override fun doClick(view: View) {
                // A null action is passed to the router as an empty string. The click report is
                // sent after the route has started.
                KRouterCore.builderFromString(config.action ?: "").start(view.context)
                clickReport()
            }
        })
        // The show report is sent on every bind, so a row that is rebound reports again.
        checkReport()
    }
}
