/*
 * Defines one request wrapper per remote input-bar call, each binding a JCE request type to its
 * response type on top of the shared KiwiWupFunction base. Each nested subclass takes a filled
 * request in its constructor and passes it up through InputBarWupFunction to KiwiWupFunction. It
 * then supplies two things: a new, empty response object from getRspProxy and the remote function
 * name from getFuncName. The servant name is fixed once in the outer class, so every subclass
 * addresses the same servant and differs only in its function name and its types. All subclasses
 * are open, so a caller can extend one to add its own handling.
 */
package com.duowan.kiwi.inputbar.impl.wup

import com.duowan.ActAiChat.GetAIGCChatMessageReq
import com.duowan.ActAiChat.GetAIGCChatMessageRsp
import com.duowan.HUYA.AuthUserMessageFormatReq
import com.duowan.HUYA.AuthUserMessageFormatRsp
import com.duowan.HUYA.FansSignReq
import com.duowan.HUYA.FansSignRsp
import com.duowan.HUYA.GetActTipsListReq
import com.duowan.HUYA.GetActTipsListRsp
import com.duowan.HUYA.GetEmojiListReq
import com.duowan.HUYA.GetEmojiListRsp
import com.duowan.HUYA.GetExpressionEmoticonUnlockPanelReq
import com.duowan.HUYA.GetExpressionEmoticonUnlockPanelRsp
import com.duowan.HUYA.GetGiftEntranceIconReq
import com.duowan.HUYA.GetGiftEntranceIconRsp
import com.duowan.HUYA.GetInputGuideSettingListReq
import com.duowan.HUYA.GetInputGuideSettingListRsp
import com.duowan.HUYA.GetLiveRoomBottomBarReq
import com.duowan.HUYA.GetLiveRoomBottomBarRsp
import com.duowan.HUYA.GetMessageAssociatedFormatReq
import com.duowan.HUYA.GetMessageAssociatedFormatRsp
import com.duowan.HUYA.GetMsgAssociateConfReq
import com.duowan.HUYA.GetMsgAssociateConfRsp
import com.duowan.HUYA.GetMsgAssociateHotFormatRankReq
import com.duowan.HUYA.GetMsgAssociateHotFormatRankRsp
import com.duowan.HUYA.GetMsgBarDecoReq
import com.duowan.HUYA.GetMsgBarDecoRsp
import com.duowan.HUYA.GetUserMessageFormatListReq
import com.duowan.HUYA.GetUserMessageFormatListRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupConstants
import com.duowan.taf.jce.JceStruct

/**
 * Abstract base that ties the generic request and response pair to KiwiWupFunction and mixes in
 * WupConstants.WupUI; it keeps no fields of its own and only forwards the constructor's request to
 * the parent.
 */
abstract class InputBarWupFunction<Req : JceStruct, Rsp : JceStruct>(req: Req) : KiwiWupFunction<Req, Rsp>(req),
    WupConstants.WupUI {

    open class GetExpressionEmoticonUnlockPanel(req: GetExpressionEmoticonUnlockPanelReq) :
        InputBarWupFunction<GetExpressionEmoticonUnlockPanelReq, GetExpressionEmoticonUnlockPanelRsp>(req) {
        /**
         * Each call builds a new instance, so this method never hands the same response object to
         * two callers.
         */
        override fun getRspProxy(): GetExpressionEmoticonUnlockPanelRsp? {
            return GetExpressionEmoticonUnlockPanelRsp()
        }

        /**
         * The function name is a plain literal and does not depend on the class name, so renaming
         * the class leaves the called function unchanged.
         */
        override fun getFuncName(): String {
            return "getExpressionEmoticonUnlockPanel"
        }
    }

    open class GetUserMessagerFormatList(req: GetUserMessageFormatListReq) :
        InputBarWupFunction<GetUserMessageFormatListReq, GetUserMessageFormatListRsp>(req) {
        override fun getRspProxy(): GetUserMessageFormatListRsp? {
            return GetUserMessageFormatListRsp()
        }

        override fun getFuncName(): String {
            // This string and the class name are spelled with "Messager", while the request and
            // response types use "Message", so searching for one spelling will not find the other.
            return "getUserMessagerFormatList"
        }
    }

    /**
     * This is the only wrapper whose function name starts with "auth"; it shares the
     * UserMessageFormat type family with the wrapper above, but the two have separate request and
     * response types.
     */
    open class AuthUserMessageFormat(req: AuthUserMessageFormatReq) :
        InputBarWupFunction<AuthUserMessageFormatReq, AuthUserMessageFormatRsp>(req) {
        override fun getRspProxy(): AuthUserMessageFormatRsp? {
            return AuthUserMessageFormatRsp()
        }

        override fun getFuncName(): String {
            return "authUserMessageFormat"
        }
    }

    open class GetMessageAssociatedFormat(req: GetMessageAssociatedFormatReq) :
        InputBarWupFunction<GetMessageAssociatedFormatReq, GetMessageAssociatedFormatRsp>(req) {
        override fun getRspProxy(): GetMessageAssociatedFormatRsp? {
            return GetMessageAssociatedFormatRsp()
        }

        override fun getFuncName(): String {
            return "getMessageAssociatedFormat"
        }
    }

    open class GetEmojiList(req: GetEmojiListReq) : InputBarWupFunction<GetEmojiListReq, GetEmojiListRsp>(req) {
        override fun getRspProxy(): GetEmojiListRsp? {
            return GetEmojiListRsp()
        }

        override fun getFuncName(): String {
            return "getEmojiList"
        }
    }

    /**
     * The class name is spelled "Chet", while the types and the function name use "Chat"; refer to
     * the class by the name as written.
     */
    open class GetAIGCChetMessage(req: GetAIGCChatMessageReq) :
        InputBarWupFunction<GetAIGCChatMessageReq, GetAIGCChatMessageRsp>(req) {
        override fun getRspProxy(): GetAIGCChatMessageRsp? {
            return GetAIGCChatMessageRsp()
        }

        override fun getFuncName(): String {
            return "getAIGCChatMessage"
        }
    }

    open class GetMsgAssociateHotFormatRank(req: GetMsgAssociateHotFormatRankReq) :
        InputBarWupFunction<GetMsgAssociateHotFormatRankReq, GetMsgAssociateHotFormatRankRsp>(req) {
        override fun getRspProxy(): GetMsgAssociateHotFormatRankRsp? {
            return GetMsgAssociateHotFormatRankRsp()
        }

        override fun getFuncName(): String {
            return "getMsgAssociateHotFormatRank"
        }
    }

    open class GetInputGuideSettingList(req: GetInputGuideSettingListReq) :
        InputBarWupFunction<GetInputGuideSettingListReq, GetInputGuideSettingListRsp>(req) {
        override fun getRspProxy(): GetInputGuideSettingListRsp? {
            return GetInputGuideSettingListRsp()
        }

        override fun getFuncName(): String {
            return "getInputGuideSettingList"
        }
    }

    open class GetMsgAssociateConf(req: GetMsgAssociateConfReq) :
        InputBarWupFunction<GetMsgAssociateConfReq, GetMsgAssociateConfRsp>(req) {
        override fun getRspProxy(): GetMsgAssociateConfRsp? {
            return GetMsgAssociateConfRsp()
        }

        override fun getFuncName(): String {
            return "getMsgAssociateConf"
        }
    }

    open class GetActTipsList(req: GetActTipsListReq) :
        InputBarWupFunction<GetActTipsListReq, GetActTipsListRsp>(req) {
        /**
         * Unlike its siblings, this override declares a non-null return type, so callers holding
         * this exact type see no nullable response from it.
         */
        override fun getRspProxy(): GetActTipsListRsp {
            return GetActTipsListRsp()
        }

        override fun getFuncName(): String {
            return "getActTipsList"
        }
    }

    /**
     * The class name adds "Entrance", but the function name matches the request type instead:
     * GetMsgBarDecoReq pairs with "getMsgBarDeco".
     */
    open class GetMsgBarDecoEntrance(req: GetMsgBarDecoReq) :
        InputBarWupFunction<GetMsgBarDecoReq, GetMsgBarDecoRsp>(req) {
        override fun getRspProxy(): GetMsgBarDecoRsp? {
            return GetMsgBarDecoRsp()
        }

        override fun getFuncName(): String {
            return "getMsgBarDeco"
        }
    }

    open class SetFansSign(req: FansSignReq) :
        InputBarWupFunction<FansSignReq, FansSignRsp>(req) {
        override fun getRspProxy(): FansSignRsp? {
            return FansSignRsp()
        }

        override fun getFuncName(): String {
            // This is the only function name in the set that starts with "set"; the request and
            // response types drop that prefix and are named FansSignReq and FansSignRsp.
            return "setFansSign"
        }
    }

    open class GetGiftEntranceIcon(req: GetGiftEntranceIconReq) :
        InputBarWupFunction<GetGiftEntranceIconReq, GetGiftEntranceIconRsp>(req) {
        override fun getRspProxy(): GetGiftEntranceIconRsp? {
            return GetGiftEntranceIconRsp()
        }

        override fun getFuncName(): String {
            return "getGiftEntranceIcon"
        }
    }

    open class GetLiveRoomBottomBar(req: GetLiveRoomBottomBarReq) :
        InputBarWupFunction<GetLiveRoomBottomBarReq, GetLiveRoomBottomBarRsp>(req) {
        override fun getRspProxy(): GetLiveRoomBottomBarRsp? {
            return GetLiveRoomBottomBarRsp()
        }

        override fun getFuncName(): String {
            return "getLiveRoomBottomBar"
        }
    }

    /**
     * A single servant is shared by all fourteen nested wrappers, which override only the function
     * name and the response proxy. Changing this string therefore changes the servant for every
     * one of them at once.
     */
    override fun getServantName(): String {
        return "wupui"
    }
}
