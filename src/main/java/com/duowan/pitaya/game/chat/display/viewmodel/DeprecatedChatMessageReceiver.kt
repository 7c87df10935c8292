/*
 * Turns room events posted on the event bus into chat messages for room.chatList. Each handler
 * takes one event type, runs the matching GameMessageParser method and inserts the result; where
 * the parser may yield null, the handler skips the insert. Handlers marked MainThread run on the
 * main thread, and the rest run on whatever thread posted the event, so insertMessage can be
 * reached from any thread. Nothing here registers itself: the owner must register and unregister
 * the instance on the bus.
 */
package com.duowan.pitaya.game.chat.display.viewmodel

import com.duowan.kiwi.anchorlabel.api.event.AnchorLabelEvent
import com.duowan.kiwi.livecommonbiz.api.GameCallback
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.pitaya.game.chat.display.message.GameMessageParser
import com.duowan.pitaya.game.room.GameRoom

import app.core.DecorationState
import app.core.DecoratedRoomInfo
import app.core.FlexiEmoticonNotice
import app.core.GiftMessageItem
import app.core.NewNoblePromotionEvent
import app.core.RoleChangeNotice
import app.core.VipEnterEvent

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class DeprecatedChatMessageReceiver(val room: GameRoom) {

    @Subscribe
    fun onAccompanyOrderNotice(notice: GameCallback.AccompanyMarqueeNotice) {
        val message = GameMessageParser.parseAccompanyOrderNotice(notice)
        // The bound reference resolves to the single-message insertMessage overload.
        message?.let(room.chatList::insertMessage)
    }

    /**
     * Runs on the main thread, unlike the handlers that omit threadMode.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onCertifiedUserEnterNotice(info: AnchorLabelEvent.OnCertifiedUserEnterNotice) {
        val message = GameMessageParser.parseCertifiedUserEnterNotice(info.notice)
        message?.let(room.chatList::insertMessage)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onFlexiEmoticonNotice(notice: FlexiEmoticonNotice) {
        room.chatList.insertMessage(GameMessageParser.parseFlexiEmoticonNotice(notice))
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetSendItemNoticeGameBroadcast(broadcast: PropsEvents.SendItemNoticeGameBroadcast) {
        val message = GameMessageParser.parseSendItemNotice(broadcast.sendItemInfo)
        message?.let(room.chatList::insertMessage)
    }

    @Subscribe
    fun onGuardNotice(guardChange: GameCallback.GuardChange) {
        // Parses the mGuardNotice field of the callback rather than the callback itself.
        val message = GameMessageParser.parseGuardChange(guardChange.mGuardNotice)
        message?.let(room.chatList::insertMessage)
    }

    @Subscribe
    fun onNearbyNormalUserEnter(userEnter: GameCallback.FmUserEnter) {
        val message = GameMessageParser.parseNormalEnter(userEnter)
        message?.let(room.chatList::insertMessage)
    }

    @Subscribe
    fun onPubText(pubText: DecorationState) {
        // Returns early when the parser yields null, which has the same effect as the ?.let form
        // used by the other handlers.
        val message = GameMessageParser.parsePub(pubText) ?: return
        room.chatList.insertMessage(message)
    }

    @Subscribe
    fun onSendGameItemSuccess(item: GiftMessageItem) {
        room.chatList.insertMessage(GameMessageParser.parseGift(item))
    }

    @Subscribe
    fun onTextAboutToSend(ownText: DecoratedRoomInfo) {
        room.chatList.insertMessage(GameMessageParser.parseSelfText(ownText))
    }

    @Subscribe
    fun onUserSpeechForbidden(item: RoleChangeNotice) {
        // Only the notice's content text is parsed, as a system message.
        room.chatList.insertMessage(GameMessageParser.parseSystem(item.content))
    }

    @Subscribe
    fun onVipEnter(vipEnterBanner: VipEnterEvent) {
        val message = GameMessageParser.parseVipEnter(vipEnterBanner)
        message?.let(room.chatList::insertMessage)
    }

    @Subscribe
    fun onVipPromotion(promotion: NewNoblePromotionEvent) {
        val message = GameMessageParser.parseNoblePromote(promotion.promotionInfo)
        message?.let(room.chatList::insertMessage)
    }
}
