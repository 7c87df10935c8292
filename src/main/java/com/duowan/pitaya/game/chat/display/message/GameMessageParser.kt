/*
 * Turns incoming room events and notices into chat-list messages, returning null when an event
 * should not be shown. Several parsers compare an id from the event with the current presenter uid
 * from ILiveInfoModule and drop events that do not match. The chat parsers ask
 * BubbleBackgroundFetcher for a bubble background and build GameChatBubbleMessage when one is
 * found, otherwise GameChatMessage, with the same shared fields. Every service is fetched from
 * ServiceCenter2 at call time, and the object keeps no fields of its own.
 */
package com.duowan.pitaya.game.chat.display.message

import com.duowan.HUYA.CertifiedUserEnterNotice
import com.duowan.HUYA.MultiAudioRoomEnterMsg
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelComponent
import com.duowan.kiwi.anchorlabel.api.entities.AnchorCertifyLabelResData
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.livecommonbiz.api.GameCallback
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.noble.api.INobleComponent
import com.duowan.kiwi.userpet.api.IUserPetComponent
import com.duowan.pitaya.game.chat.display.message.bubble.BubbleBackgroundFetcher
import com.duowan.pubscreen.api.output.IChatMessage
import app.core.DecoratedRoomInfo
import app.core.DecorationState
import app.core.FlexiEmoticonNotice
import app.core.GiftMessageItem
import app.core.GuardNotice
import app.core.NoblePromotionInfo
import app.core.SendItemInfo
import app.core.ServiceCenter2
import app.core.VipEnterEvent

object GameMessageParser {

    /**
     * Wraps the raw notice text, which may be null, as a SYSTEM-type line. parseAnnouncement below
     * differs only in the type.
     */
    fun parseSystem(notice: String?): IChatMessage<*> {
        return GameSystemMessage(notice, GameSystemMessage.Type.SYSTEM)
    }

    fun parseAnnouncement(notice: String?): IChatMessage<*> {
        return GameSystemMessage(notice, GameSystemMessage.Type.ANNOUNCEMENT)
    }

    /**
     * Guard changes are shown only when the notice's pid equals the current presenter uid. All
     * listed notice fields are passed through unchanged.
     */
    fun parseGuardChange(notice: GuardNotice): IChatMessage<*>? {
        val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        return if (presenterUid != notice.pid) {
            null
        } else {
            GameGuardMessage(
                    notice.uid,
                    notice.userName,
                    notice.guardLevel,
                    notice.anchorName,
                    notice.month,
                    notice.lastLevel,
                    notice.nobleLevel,
                    notice.nobleAttrType
            )
        }
    }

    /**
     * A resource id of 0 is rejected before any lookup. Other ids are turned into a string key for
     * the anchor label module, and a missing label also yields null.
     */
    fun parseCertifiedUserEnterNotice(notice: CertifiedUserEnterNotice): IChatMessage<*>? {
        if (notice.lResourceId == 0L) {
            return null
        }

        val anchorLabelModule = ServiceCenter2.getService(IAnchorLabelComponent::class.java).anchorLabelModule
        val resData: AnchorCertifyLabelResData? = anchorLabelModule.getAnchorCertifyLabelResData(notice.lResourceId.toString())
        return if (resData == null) {
            null
        } else {
            GameCertifyAnchorLabelEnterMessage(notice, resData)
        }
    }

    /**
     * A bubble background found among the prefix decorations (medals) picks the bubble chat line.
     * Otherwise the plain chat line is used; either draws the emoticon through the emoticon module.
     * Both are built with isOwn and subscribe false.
     */
    fun parseFlexiEmoticonNotice(notice: FlexiEmoticonNotice): IChatMessage<*> {
        // The background is chosen from the medals list, which is then also passed on as the
        // prefix decorations.
        val background = BubbleBackgroundFetcher.fetch(notice.medals)
        return if (background == null) {
            GameChatMessage(
                    notice.userId,
                    notice.avatarUrl,
                    notice.nickname,
                    notice.nicknameColor,
                    notice.content,
                    false,
                    false,
                    notice.medals,
                    notice.decorations
            )
        } else {
            GameChatBubbleMessage(
                    notice.userId,
                    notice.avatarUrl,
                    notice.nickname,
                    notice.nicknameColor,
                    notice.content,
                    false,
                    false,
                    notice.medals,
                    notice.decorations,
                    0,
                    background,
                    null
            )
        }
    }

    /**
     * Returns null when either the decoration response or its user info is missing. Prefix and
     * suffix decorations come from the response, not from the user info.
     */
    fun parseNormalEnter(enter: GameCallback.FmUserEnter): IChatMessage<*>? {
        val msg: MultiAudioRoomEnterMsg = enter.msg
        val decorationInfoRsp = msg.tDecorationInfo
        if (decorationInfoRsp == null) {
            return null
        }
        val userInfo = decorationInfoRsp.tUserInfo
        return if (userInfo == null) {
            null
        } else {
            GameEnterMessage(
                    userInfo.lUid,
                    userInfo.sAvatarUrl,
                    userInfo.sNickName,
                    decorationInfoRsp.vDecorationPrefix,
                    decorationInfoRsp.vDecorationSuffix
            )
        }
    }

    fun parseVipEnter(item: VipEnterEvent): IChatMessage<*>? {
        val enterNotice = item.enterNotice
        return if (enterNotice == null) {
            null
        } else {
            // Looks up the pet only when the notice carries petInfo, so a missing petInfo and an
            // unknown pet both leave the next block with null.
            enterNotice.petInfo
                    ?.let { ServiceCenter2.getService(IUserPetComponent::class.java).userPetModule.getUserPetInfo(it.lPetId) }
                    .let {
                        // A plain enter line is used only when the user is neither a noble nor has
                        // pet info; either one alone gives the VIP line. Note that desc fills the
                        // avatar slot in both.
                        if (!ServiceCenter2.getService(INobleComponent::class.java).module.isNoble(enterNotice.nobleLevel) && it == null) {
                            GameEnterMessage(
                                    enterNotice.uid,
                                    enterNotice.desc,
                                    enterNotice.nickName,
                                    enterNotice.decorationList,
                                    enterNotice.badgeList
                            )
                        } else {
                            // isOwn is true when the entering uid equals the logged-in uid.
                            GameVipEnterMessage(
                                    enterNotice.uid,
                                    enterNotice.desc,
                                    enterNotice.nickName,
                                    enterNotice.uid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid,
                                    enterNotice.decorationList,
                                    enterNotice.badgeList,
                                    enterNotice.nobleLevel,
                                    enterNotice.nobleAttrType,
                                    enterNotice.petInfo
                            )
                        }
                    }
        }
    }

    fun parseGift(item: GiftMessageItem): IChatMessage<*> {
        // displayCount is 0 unless DISPLAYCD is positive and itemGroup is above 1. For example,
        // DISPLAYCD 1 with itemGroup 5 gives 5, while itemGroup 1 gives 0 whatever DISPLAYCD is.
        val displayCount =
                if (item.DISPLAYCD <= 0 || item.itemGroup <= 1) 0
                else item.itemGroup
        return GameGiftMessage(
                item.senderUid,
                item.sendIcon,
                item.senderNick,
                item.prefix,
                item.suffix,
                item.presenterNick,
                item.itemType,
                item.itemCount,
                displayCount,
                item.nobleLevel,
                item.nobleAttrType
        )
    }

    fun parseNoblePromote(item: NoblePromotionInfo): IChatMessage<*>? {
        val activePresenterUid: Long = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        // Both conditions must hold: the promotion is in the channel and its uid is the current
        // presenter uid; otherwise nothing is shown.
        if (!(item.inChannel && activePresenterUid == item.uid)) {
            return null
        }
        return GameNoblePromoteMessage(item)
    }

    fun parseSendItemNotice(sendItemInfo: SendItemInfo): IChatMessage<*>? {
        // Only items sent to the current presenter produce a line.
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid != sendItemInfo.presenterUid) {
            return null
        }

        return GameSendItemNoticeMessage(sendItemInfo)
    }

    fun parseAccompanyOrderNotice(notice: GameCallback.AccompanyMarqueeNotice): IChatMessage<*>? {
        // The marquee's lPid must match the current presenter uid, and only the inner marqueeNotic
        // is kept for the message.
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid != notice.marqueeNotic.lPid) {
            return null
        }

        return GameAccompanyOrderMessage(notice.marqueeNotic)
    }

    /**
     * isOwn is taken from the login state, so text sent while logged out is not marked as own. The
     * nickname colour (extraLevel) fills the nicknameColor slot.
     */
    fun parseSelfText(ownText: DecoratedRoomInfo): IChatMessage<*> {
        val isLogin = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin
        // The bubble background is derived from the whole DecoratedRoomInfo rather than from one
        // decoration list.
        val background = BubbleBackgroundFetcher.fetch(ownText)
        return if (background == null) {
            GameChatMessage(
                    ownText.userId,
                    ownText.avatar,
                    ownText.nickname,
                    ownText.extraLevel,
                    ownText.text,
                    isLogin,
                    false,
                    ownText.prefixDecorations,
                    ownText.suffixDecorations
            )
        } else {
            GameChatBubbleMessage(
                    ownText.userId,
                    ownText.avatar,
                    ownText.nickname,
                    ownText.extraLevel,
                    ownText.text,
                    isLogin,
                    false,
                    ownText.prefixDecorations,
                    ownText.suffixDecorations,
                    ownText.fontColor,
                    background,
                    null
            )
        }
    }

    /**
     * Returns null without a VIP decoration. With one, a fans decoration turns the text into a
     * system line and otherwise it becomes a chat line.
     */
    fun parsePub(pubText: DecorationState): IChatMessage<*>? {
        return if (!pubText.hasVipDecoration) {
            null
        } else {
            // The declared function type picks the private DecorationState overload of
            // parseSystem, not the public String one.
            val parseFunc: (DecorationState) -> IChatMessage<*> =
                    if (pubText.hasFansDecoration) GameMessageParser::parseSystem
                    else GameMessageParser::parsePubText
            parseFunc(pubText)
        }
    }

    private fun parsePubText(cpt: DecorationState): IChatMessage<*> {
        // subscribe is true only when decorationLevel is exactly 3.
        val subscribe = cpt.decorationLevel == 3
        val background = BubbleBackgroundFetcher.fetch(cpt)
        return if (background == null) {
            // selectedSkillIndex fills the nicknameColor slot, decorations2 and pendingDecorations
            // fill the prefix and suffix slots, and skillLicence goes in as the item. The bubble
            // branch adds barrageColor as the fallback font colour.
            GameChatMessage(
                    cpt.userId,
                    cpt.avatar,
                    cpt.nickname,
                    cpt.selectedSkillIndex,
                    cpt.text,
                    false,
                    subscribe,
                    cpt.decorations2,
                    cpt.pendingDecorations,
                    cpt.skillLicence
            )
        } else {
            GameChatBubbleMessage(
                    cpt.userId,
                    cpt.avatar,
                    cpt.nickname,
                    cpt.selectedSkillIndex,
                    cpt.text,
                    false,
                    subscribe,
                    cpt.decorations2,
                    cpt.pendingDecorations,
                    cpt.barrageColor,
                    background,
                    cpt.skillLicence
            )
        }
    }

    private fun parseSystem(cpt: DecorationState): IChatMessage<*> {
        // decorationLevel 4 selects ACCOMPANY and every other level selects SYSTEM. Unlike the
        // public overload, the nickname is kept next to the text.
        val type: GameSystemMessage.Type =
                if (cpt.decorationLevel == 4) GameSystemMessage.Type.ACCOMPANY
                else GameSystemMessage.Type.SYSTEM
        return GameSystemMessage(cpt.nickname, cpt.text, type)
    }


}
