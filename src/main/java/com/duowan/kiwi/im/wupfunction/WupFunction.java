package com.duowan.kiwi.im.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.GetSettingFlagsReq;
import com.duowan.HUYA.GetSettingFlagsRsp;
import com.duowan.HUYA.SetSettingFlagsReq;
import com.duowan.HUYA.SetSettingFlagsRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.GetMomentIntertactionListReq;
import com.duowan.HUYA.GetMomentIntertactionListRsp;
import com.duowan.HUYA.QueryBanInfoReq;
import com.duowan.HUYA.QueryBanInfoRsp;
import com.duowan.HUYA.CheckMFUserInGuildRoomBatchReq;
import com.duowan.HUYA.CheckMFUserInGuildRoomBatchRsp;
import com.duowan.HUYA.GetAntiViolenceReq;
import com.duowan.HUYA.GetAntiViolenceRsp;
import com.duowan.HUYA.GetMFOnSeatInfoBatchReq;
import com.duowan.HUYA.GetMFOnSeatInfoBatchRsp;
import com.duowan.HUYA.GetMsgBubbleResourceListReq;
import com.duowan.HUYA.GetMsgBubbleResourceListRsp;
import com.duowan.HUYA.GetSendMessagePrivilegeReq;
import com.duowan.HUYA.GetSendMsgHintRsp;
import com.duowan.HUYA.GetUserMotorcadeSettingReq;
import com.duowan.HUYA.GetUserMotorcadeSettingRsp;
import com.duowan.HUYA.GetUserMsgBubbleReq;
import com.duowan.HUYA.GetUserMsgBubbleRsp;
import com.duowan.HUYA.MarkReadReq;
import com.duowan.HUYA.MsgHistoryReq;
import com.duowan.HUYA.MsgHistoryRsp;
import com.duowan.HUYA.MsgSendReq;
import com.duowan.HUYA.MsgSendRsp;
import com.duowan.HUYA.QuickAskReq;
import com.duowan.HUYA.QuickAskRsp;
import com.duowan.HUYA.SetAntiViolenceReq;
import com.duowan.HUYA.SetAntiViolenceRsp;
import com.duowan.HUYA.SetUserMotorcadeSettingReq;
import com.duowan.HUYAMLSZ.GetPushSwitchReq;
import com.duowan.HUYAMLSZ.GetPushSwitchRsp;
import com.duowan.HUYAMLSZ.UpdatePushSwitchReq;
import java.util.ArrayList;

public class WupFunction {

    /**
     * Base for requests sent to the "mobileui" servant; each subclass supplies only the function name
     * and an empty response to decode into.
     */
    public abstract static class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {
        /**
         * Page size of 20 for presenter video lists; nothing in this class reads it.
         */
        public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

        @Override
        public String getServantName() {
            return "mobileui";
        }

        public MobileUiWupFunction(Req t) {
            super(t);
        }

        @SuppressLint("DynamicRule")
        public static class getSettingFlags extends MobileUiWupFunction<GetSettingFlagsReq, GetSettingFlagsRsp> {
            public getSettingFlags() {
                super(new GetSettingFlagsReq());
                getRequest().tUserId = WupHelper.getUserId();
            }

            @Override
            public GetSettingFlagsRsp getRspProxy() {
                return new GetSettingFlagsRsp();
            }

            @Override
            public String getFuncName() {
                return "getSettingFlags";
            }
        }

        @SuppressLint("DynamicRule")
        public static class setSettingFlags extends MobileUiWupFunction<SetSettingFlagsReq, SetSettingFlagsRsp> {

            public setSettingFlags(SetSettingFlagsReq setSettingFlagsReq) {
                super(setSettingFlagsReq);
            }

            @Override
            public SetSettingFlagsRsp getRspProxy() {
                return new SetSettingFlagsRsp();
            }

            @Override
            public String getFuncName() {
                return "setSettingFlags";
            }
        }
    }

    /**
     * Base for requests sent to the "moment" servant.
     */
    public abstract static class MomentUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {

        @Override
        public String getServantName() {
            return "moment";
        }

        public MomentUiWupFunction(Req req) {
            super(req);
        }

        /**
         * The misspelled "Intertaction" in the class and function names must match the server
         * method name exactly, so do not correct it.
         */
        public static class GetMomentIntertactionList extends MomentUiWupFunction<GetMomentIntertactionListReq, GetMomentIntertactionListRsp> {

            /**
             * The caller must fill the request fully, since nothing is added here, not even the
             * user id.
             */
            public GetMomentIntertactionList(GetMomentIntertactionListReq req) {
                super(req);
            }

            @Override
            public GetMomentIntertactionListRsp getRspProxy() {
                return new GetMomentIntertactionListRsp();
            }

            @Override
            public String getFuncName() {
                return "getMomentIntertactionList";
            }
        }

    }

    /**
     * Base for requests sent to the "banproxyui" servant.
     */
    public abstract static class UdbBanProxyFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.UdbBanProxy {

        @Override
        public String getServantName() {
            return "banproxyui";
        }


        public UdbBanProxyFunction(Req t) {
            super(t);
        }

        @SuppressLint("DynamicRule")
        public static class getBanInfoByUid extends UdbBanProxyFunction<QueryBanInfoReq, QueryBanInfoRsp> {
            public getBanInfoByUid(QueryBanInfoReq queryBanInfoReq) {
                super(queryBanInfoReq);
            }

            @Override
            public QueryBanInfoRsp getRspProxy() {
                return new QueryBanInfoRsp();
            }

            @Override
            public String getFuncName() {
                // The function name differs from the request type name and must match the server
                // method.
                return "getBanInfoByUid";
            }
        }
    }

    /**
     * Base for requests sent to the "wupui" servant; most subclasses fill the caller's user id in
     * their constructor.
     */
    public abstract static class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        @Override
        public String getServantName() {
            return "wupui";
        }


        public WupUIFunction(Req t) {
            super(t);
        }

        public static class CheckMFInRoomMicUser extends WupUIFunction<CheckMFUserInGuildRoomBatchReq, CheckMFUserInGuildRoomBatchRsp> {
            /**
             * The list is stored by reference, not copied, so changing it before the request is
             * sent changes what gets sent.
             */
            public CheckMFInRoomMicUser(long lPid, ArrayList<Long> vUid, int iGuildType) {
                super(new CheckMFUserInGuildRoomBatchReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().lPid = lPid;
                getRequest().vUid = vUid;
                getRequest().iGuildType = iGuildType;
            }

            @Override
            public CheckMFUserInGuildRoomBatchRsp getRspProxy() {
                return new CheckMFUserInGuildRoomBatchRsp();
            }

            @Override
            public String getFuncName() {
                return "checkMFUserInGuildRoomBatch";
            }
        }

        /**
         * Sends the function name "getMFOnSeatInfoBatch", which differs from the class name.
         */
        public static class GetUserOnSeatInfo extends WupUIFunction<GetMFOnSeatInfoBatchReq, GetMFOnSeatInfoBatchRsp> {
            public GetUserOnSeatInfo(ArrayList<Long> vUid) {
                super(new GetMFOnSeatInfoBatchReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().vUid = vUid;
            }

            @Override
            public GetMFOnSeatInfoBatchRsp getRspProxy() {
                return new GetMFOnSeatInfoBatchRsp();
            }

            @Override
            public String getFuncName() {
                return "getMFOnSeatInfoBatch";
            }
        }

        //AI IM sendAIMsg。use this wup to send an AI message
        public static class SendAIMsg extends WupUIFunction<MsgSendReq, MsgSendRsp> {
            /**
             * The caller's request object gets its user id overwritten, so a reused request always
             * carries the current user.
             */
            public SendAIMsg(MsgSendReq Req) {
                super(Req);
                Req.tUserId = WupHelper.getUserId();
            }

            @Override
            public MsgSendRsp getRspProxy() {
                return new MsgSendRsp();
            }

            @Override
            public String getFuncName() {
                return "sendAIMsg";
            }
        }

        //AI IM getAIMsgHistory，use this wup to get the historical messages
        public static class GetAIIMMsgHistory extends WupUIFunction<MsgHistoryReq, MsgHistoryRsp> {
            /**
             * Overwrites the user id on the caller's request object.
             */
            public GetAIIMMsgHistory(MsgHistoryReq Req) {
                super(Req);
                getRequest().tUserId= WupHelper.getUserId();
            }

            @Override
            public MsgHistoryRsp getRspProxy() {
                return new MsgHistoryRsp();
            }

            @Override
            public String getFuncName() {
                return "getAIMsgHistory";
            }
        }
        /**
         * The response type is JceStruct and getRspProxy returns null, so no response body is
         * decoded.
         */
        public static class MarkAIRead extends WupUIFunction<MarkReadReq, JceStruct>{
            /**
             * Overwrites the user id on the caller's request object.
             */
            public MarkAIRead(MarkReadReq req) {
                super(req);
                getRequest().tUserId= WupHelper.getUserId();
            }

            @Override
            public String getFuncName() {
                return "markAIRead";
            }

            @Override
            public JceStruct getRspProxy() {
                return null;
            }
        }

        // 极速询问
        public static class QuickAsk extends WupUIFunction<QuickAskReq, QuickAskRsp>{
            /**
             * The spelling "lAIParnerUid" follows the request field name as it stands.
             */
            public QuickAsk(long lAIParnerUid, long lMomId) {
                super(new QuickAskReq());
                getRequest().tId= WupHelper.getUserId();
                getRequest().lAIParnerUid = lAIParnerUid;
                getRequest().lMomId = lMomId;
            }

            @Override
            public QuickAskRsp getRspProxy() {
                return new QuickAskRsp();
            }

            @Override
            public String getFuncName() {
                return "quickAsk";
            }
        }

        public static class GetAntiViolence extends WupUIFunction<GetAntiViolenceReq, GetAntiViolenceRsp> {

            public GetAntiViolence() {
                super(new GetAntiViolenceReq());
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetAntiViolenceRsp getRspProxy() {
                return new GetAntiViolenceRsp();
            }

            @Override
            public String getFuncName() {
                return "getAntiViolence";
            }
        }

        public static class SetAntiViolence extends WupUIFunction<SetAntiViolenceReq, SetAntiViolenceRsp> {

            /**
             * The flag is encoded as an int because the request field is numeric, so true becomes
             * 1 and false becomes 0.
             */
            public SetAntiViolence(boolean openAntiViolence) {
                super(new SetAntiViolenceReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().iSwitch = openAntiViolence ? 1:0;
            }

            @Override
            public SetAntiViolenceRsp getRspProxy() {
                return new SetAntiViolenceRsp();
            }

            @Override
            public String getFuncName() {
                return "setAntiViolence";
            }
        }

        /**
         * 获取私聊提示
         */
        public static class GetSendMsgHint extends WupUIFunction<GetSendMessagePrivilegeReq, GetSendMsgHintRsp> {

            /**
             * The request goes out unchanged; the caller must set the user id and any other
             * fields.
             */
            public GetSendMsgHint(GetSendMessagePrivilegeReq req) {
                super(req);
            }

            @Override
            public GetSendMsgHintRsp getRspProxy() {
                return new GetSendMsgHintRsp();
            }

            @Override
            public String getFuncName() {
                return "getSendMsgHint";
            }
        }

        public static class GetUserMotorcadeSetting extends WupUIFunction<GetUserMotorcadeSettingReq, GetUserMotorcadeSettingRsp> {

            public GetUserMotorcadeSetting() {
                super(new GetUserMotorcadeSettingReq());
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetUserMotorcadeSettingRsp getRspProxy() {
                return new GetUserMotorcadeSettingRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserMotorcadeSetting";
            }
        }

        /**
         * Setting-only call; getRspProxy returns null, so there is no typed response.
         */
        public static class SetUserMotorcadeSetting extends WupUIFunction<SetUserMotorcadeSettingReq, JceStruct> {

            /**
             * The value is passed through without checking, so the caller must use values the
             * server accepts.
             */
            public SetUserMotorcadeSetting(int notifySetting) {
                super(new SetUserMotorcadeSettingReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().iGatherNotify = notifySetting;
            }

            @Override
            public String getFuncName() {
                return "setUserMotorcadeSetting";
            }

            @Override
            public JceStruct getRspProxy() {
                return null;
            }
        }

        // 气泡
        public static class GetUserMsgBubble extends WupUIFunction<GetUserMsgBubbleReq, GetUserMsgBubbleRsp>{
            public GetUserMsgBubble() {
                super(new GetUserMsgBubbleReq());
                getRequest().tId= WupHelper.getUserId();
            }

            @Override
            public GetUserMsgBubbleRsp getRspProxy() {
                return new GetUserMsgBubbleRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserMsgBubble";
            }
        }

        // 气泡
        public static class GetMsgBubbleResource extends WupUIFunction<GetMsgBubbleResourceListReq, GetMsgBubbleResourceListRsp>{
            /**
             * The server function name "getMsgBubbleResourceList" differs from the class name.
             */
            public GetMsgBubbleResource() {
                super(new GetMsgBubbleResourceListReq());
                getRequest().tId= WupHelper.getUserId();
            }

            @Override
            public GetMsgBubbleResourceListRsp getRspProxy() {
                return new GetMsgBubbleResourceListRsp();
            }

            @Override
            public String getFuncName() {
                return "getMsgBubbleResourceList";
            }
        }

        /**
         * The request type comes from a different package, and its user field is named "userId"
         * rather than "tId".
         */
        public static class GetPushSwitch extends WupUIFunction<GetPushSwitchReq, GetPushSwitchRsp> {
            public GetPushSwitch() {
                super(new GetPushSwitchReq());
                getRequest().userId = WupHelper.getUserId();
            }

            @Override
            public GetPushSwitchRsp getRspProxy() {
                return new GetPushSwitchRsp();
            }
            @Override
            public String getFuncName() {
                return "getPushSwitch";
            }
        }

        public static class UpdatePushSwitch extends WupUIFunction<UpdatePushSwitchReq, JceStruct> {
            /**
             * The boolean is encoded as 1 for on and 0 for off; getRspProxy returns null, so no
             * response is decoded.
             */
            public UpdatePushSwitch(boolean pushSwitch) {
                super(new UpdatePushSwitchReq());
                getRequest().userId = WupHelper.getUserId();
                getRequest().pushSwitch= pushSwitch?1:0;
            }

            @Override
            public String getFuncName() {
                return "updatePushSwitch";
            }

            @Override
            public JceStruct getRspProxy() {
                return null;
            }
        }
    }
}
