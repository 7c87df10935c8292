/*
 * Defines the remote calls the app makes to the "liveui" servant, with one nested request class
 * per server function, all built on a shared abstract base that fixes the servant name. Each
 * nested class builds its request struct in its constructor. Most of them stamp the current user's
 * identity from WupHelper, return a fresh empty response struct from getRspProxy, and name the
 * server function in getFuncName. Several also override caching, cache keys, priority, timeouts or
 * retries inherited from KiwiWupFunction. The search call post-processes its decoded response
 * through the static filterSearchResult helper. Request fields are set at construction, so the
 * identity and flags sent are the ones read when the object was built.
 */
package com.duowan.biz.wup.gamelive;

import android.annotation.SuppressLint;

import com.duowan.HUYA.ActiveEventInfo;
import com.duowan.HUYA.Activity;
import com.duowan.HUYA.AuditorEnterLiveNotice;
import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeInfoListReq;
import com.duowan.HUYA.BadgeInfoListRsp;
import com.duowan.HUYA.BadgeInfoReq;
import com.duowan.HUYA.BadgeItemReq;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.BadgeNameReq;
import com.duowan.HUYA.BadgeNameRsp;
import com.duowan.HUYA.ComplainVideoMessageReq;
import com.duowan.HUYA.ComplainVideoMessageRsp;
import com.duowan.HUYA.ContributionPresenterReq;
import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.HUYA.DeleteVideoMessageReq;
import com.duowan.HUYA.DeleteVideoMessageRsp;
import com.duowan.HUYA.FansScoreRankPanelReq;
import com.duowan.HUYA.FansScoreRankPanelRsp;
import com.duowan.HUYA.GetActiveEventInfoByIDReq;
import com.duowan.HUYA.GetActiveEventInfoReq;
import com.duowan.HUYA.GetActiveEventInfoRsp;
import com.duowan.HUYA.GetAssociateWordsReq;
import com.duowan.HUYA.GetAssociateWordsRsp;
import com.duowan.HUYA.GetAuditorRoleReq;
import com.duowan.HUYA.GetMediaAuthInfoReq;
import com.duowan.HUYA.GetMediaAuthInfoRsp;
import com.duowan.HUYA.GetMobilePageInfoReq;
import com.duowan.HUYA.GetMobilePageInfoRsp;
import com.duowan.HUYA.GetPresenterVeriInfoReq;
import com.duowan.HUYA.GetPresenterVeriInfoRsp;
import com.duowan.HUYA.GetPushConfReq;
import com.duowan.HUYA.GetPushConfRsp;
import com.duowan.HUYA.GetRecommendedVideoListReq;
import com.duowan.HUYA.GetRecommendedVideoListRsp;
import com.duowan.HUYA.GetSubscribeStateReq;
import com.duowan.HUYA.GetSubscribeStateRsp;
import com.duowan.HUYA.GetUserCardPackageAvailableCardListReq;
import com.duowan.HUYA.GetUserCardPackageAvailableCardListResp;
import com.duowan.HUYA.GetUserCardPackageReq;
import com.duowan.HUYA.GetUserCardPackageResp;
import com.duowan.HUYA.GetUserTypeReq;
import com.duowan.HUYA.GetUserTypeRsp;
import com.duowan.HUYA.GetVideoInfoReq;
import com.duowan.HUYA.GetVideoInfoRsp;
import com.duowan.HUYA.GetVideoMessageListRsp;
import com.duowan.HUYA.GetVideoMessageReq;
import com.duowan.HUYA.GetWeekRankPanelReq;
import com.duowan.HUYA.GetWeekRankPanelRsp;
import com.duowan.HUYA.IllegalLiveReportReq;
import com.duowan.HUYA.LiveInfoByUidReq;
import com.duowan.HUYA.LiveInfoByUidRsp;
import com.duowan.HUYA.LiveInfoReq;
import com.duowan.HUYA.LiveInfoRsp;
import com.duowan.HUYA.MConsumeActiveBarrageReq;
import com.duowan.HUYA.MConsumeActiveBarrageRsp;
import com.duowan.HUYA.MDiscoveryDataReq;
import com.duowan.HUYA.MDiscoveryDataRsp;
import com.duowan.HUYA.MGetActivityInfoReq;
import com.duowan.HUYA.MGetActivityInfoRsp;
import com.duowan.HUYA.MGetLiveListReq;
import com.duowan.HUYA.MGetLiveListRsp;
import com.duowan.HUYA.MLuanchConfigReq;
import com.duowan.HUYA.MLuanchConfigRsp;
import com.duowan.HUYA.MPresenterInfo;
import com.duowan.HUYA.MSectionListReq;
import com.duowan.HUYA.MSectionListRsp;
import com.duowan.HUYA.MobilSearchDeviceInfo;
import com.duowan.HUYA.MuteRoomUserReq;
import com.duowan.HUYA.MuteRoomUserRsp;
import com.duowan.HUYA.PhonePushConf;
import com.duowan.HUYA.QueryCardPackageReq;
import com.duowan.HUYA.QueryCardPackageRsp;
import com.duowan.HUYA.SSPresenterInfo;
import com.duowan.HUYA.SendMessageReq;
import com.duowan.HUYA.SendMessageRsp;
import com.duowan.HUYA.SendVideoMessageReq;
import com.duowan.HUYA.SendVideoMessageRsp;
import com.duowan.HUYA.SetBadgeVReq;
import com.duowan.HUYA.SetBadgeVRsp;
import com.duowan.HUYA.SettingFetchReq;
import com.duowan.HUYA.SettingFetchRsp;
import com.duowan.HUYA.SettingSetupReq;
import com.duowan.HUYA.SettingSetupRsp;
import com.duowan.HUYA.SubscribeReq;
import com.duowan.HUYA.SubscribeResp;
import com.duowan.HUYA.SubscribeStatusReq;
import com.duowan.HUYA.SubscribeStatusResp;
import com.duowan.HUYA.SubscribeUpcommingEventReq;
import com.duowan.HUYA.SubscribeUpcommingEventRsp;
import com.duowan.HUYA.Subscriber;
import com.duowan.HUYA.UnsubscribeReq;
import com.duowan.HUYA.UnsubscribeResp;
import com.duowan.HUYA.UpdatePushConfReq;
import com.duowan.HUYA.UpdatePushConfRsp;
import com.duowan.HUYA.UseBadgeReq;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.HUYA.VipListReq;
import com.duowan.HUYA.WeekRankListReq;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.android.volley.Request;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.DebugModeChecker2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * Base for every call in this file. Subclasses supply the request struct, the response factory and
 * the function name, while this class pins the servant. The Req and Rsp type parameters bind each
 * subclass to one request and one response struct, so getRequest in a subclass returns its own
 * request type without casts.
 */
@SuppressLint("DynamicRule")
public abstract class GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.GameLive {

    /**
     * Subclass constructors pass their request struct here first and only then fill its fields
     * through getRequest().
     */
    public GameLiveWupFunction(Req req) {
        super(req);
    }

    /**
     * Every nested call inherits this servant name, so all functions in this file go to the same
     * servant; a subclass would have to override this method to target another.
     */
    @Override
    public String getServantName() {
        return "liveui";
    }

    /**
     * Rewrites search results in place so that presenters of type 0 or 3 who are not currently
     * live are marked with type -1; other types and live presenters are left as they are. Returns
     * at once when FP.empty reports the list empty, and null entries are skipped rather than
     * failing. Example: a type 3 entry whose tPresenterInfo.bLive is false becomes -1, while an
     * offline type 1 entry keeps type 1.
     */
    public static void filterSearchResult(List<MPresenterInfo> listInfos) {
        if (FP.empty(listInfos)) {
            return;
        }
        for (MPresenterInfo info : listInfos) {
            if (info == null) { // null 跳过
                continue;
            }
            // presenter
            SSPresenterInfo presenterInfo = info.tPresenterInfo;
            // type
            int type = info.iMPresenterType;

            // A missing tPresenterInfo is treated the same as not live, so a type 0 entry with no
            // presenter struct is also set to -1.
            if (type == 0 || type == 3) {
                if (presenterInfo == null || !presenterInfo.bLive) {
                    info.iMPresenterType = -1;
                }
            }
        }
    }

    /**
     * CMD: getPresenterVeriInfo
     */
    public static class GetPresenterVeriInfo extends GameLiveWupFunction<GetPresenterVeriInfoReq, GetPresenterVeriInfoRsp> {

        /**
         * Queries the caller's own verification: lPresenterUid is copied from tId after tId is
         * assigned, so these two lines must keep this order or the copy would not see the current
         * user's uid.
         */
        public GetPresenterVeriInfo() {
            super(new GetPresenterVeriInfoReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lPresenterUid = getRequest().tId.lUid;
        }

        @Override
        public GetPresenterVeriInfoRsp getRspProxy() {
            return new GetPresenterVeriInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterVeriInfo";
        }
    }

    /**
     * CMD: getMediaAuthInfo
     */
    public static class GetMediaAuthInfo extends GameLiveWupFunction<GetMediaAuthInfoReq, GetMediaAuthInfoRsp> {

        public GetMediaAuthInfo() {
            super(new GetMediaAuthInfoReq());
            GetMediaAuthInfoReq req = getRequest();
            UserId id = WupHelper.getUserId();
            // uid 为 0 时依次回退到非空 uid 和本地匿名 uid
            if (id.lUid == 0) {
                id.lUid = ServiceCenter2.getService(ILoginModule.class).getNoEmptyUid();
            }
            // This second check only runs when the first fallback also produced 0, so the local
            // anonymous uid is the last resort. Example: a logged-out user whose non-empty uid
            // comes back as 0 is sent with the anonymous uid.
            if (id.lUid == 0) {
                id.lUid = ServiceCenter2.getService(ILoginModule.class).getLocalAnonayUid();
            }
            // The patched UserId, not a fresh one, is what the request carries, so the server sees
            // the fallback uid.
            req.tId = id;
        }

        @Override
        public GetMediaAuthInfoRsp getRspProxy() {
            return new GetMediaAuthInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getMediaAuthInfo";
        }
    }

    /**
     * CMD: getBadgeItem
     */
    public static class GetBadgeItem extends GameLiveWupFunction<BadgeItemReq, BadgeItemRsp> {

        /**
         * Sends the caller's request as built; no identity is stamped here, so any user fields
         * must already be on req.
         */
        public GetBadgeItem(BadgeItemReq req) {
            super(req);
        }

        @Override
        public BadgeItemRsp getRspProxy() {
            return new BadgeItemRsp();
        }

        @Override
        public String getFuncName() {
            return "getBadgeItem";
        }
    }

    /**
     * CMD: getAuditorRole
     */
    public static class getAuditorRole extends GameLiveWupFunction<GetAuditorRoleReq, AuditorEnterLiveNotice> {

        /**
         * Any tId the caller set on req is replaced with the current user's id before the request
         * is sent.
         */
        public getAuditorRole(GetAuditorRoleReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public AuditorEnterLiveNotice getRspProxy() {
            return new AuditorEnterLiveNotice();
        }

        @Override
        public String getFuncName() {
            return "getAuditorRole";
        }
    }

    /**
     * 设置用户设置
     * CMD: setUserSetting
     */
    public static class setUserSetting extends GameLiveWupFunction<SettingSetupReq, SettingSetupRsp> {

        /**
         * Replaces the request's tId with the current user's, so the setting is written for
         * whatever identity WupHelper reports at construction time.
         */
        public setUserSetting(SettingSetupReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public SettingSetupRsp getRspProxy() {
            return new SettingSetupRsp();
        }

        @Override
        public String getFuncName() {
            return "setUserSetting";
        }
    }

    /**
     * CMD: getUserSetting
     * 获取用户设置
     */
    public static class getUserSetting extends GameLiveWupFunction<SettingFetchReq, SettingFetchRsp> {

        /**
         * The identity is captured when this object is built; if the user logs in or out before
         * the request is sent, the identity from construction time is still used.
         */
        public getUserSetting(SettingFetchReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public SettingFetchRsp getRspProxy() {
            return new SettingFetchRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserSetting";
        }
    }

    /**
     * The class name differs from the server function it calls; getFuncName, not the class name,
     * decides which function the server runs, here getActiveEventInfoByID.
     */
    public static class getActiveEventDetail extends GameLiveWupFunction<GetActiveEventInfoByIDReq, ActiveEventInfo> {

        public getActiveEventDetail(GetActiveEventInfoByIDReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public ActiveEventInfo getRspProxy() {
            return new ActiveEventInfo();
        }

        @Override
        public String getFuncName() {
            return "getActiveEventInfoByID";
        }
    }


    /**
     * The video message calls use the tUserId field, not tId, for the caller's identity, and each
     * constructor replaces it with the current user's.
     */
    public static class DeleteVideoMessage extends GameLiveWupFunction<DeleteVideoMessageReq, DeleteVideoMessageRsp> {

        public DeleteVideoMessage(DeleteVideoMessageReq req) {
            super(req);
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public DeleteVideoMessageRsp getRspProxy() {
            return new DeleteVideoMessageRsp();
        }

        @Override
        public String getFuncName() {
            return "deleteVideoMessage";
        }
    }


    /**
     * Same identity stamping as the delete call above; the message being complained about must
     * already be identified on req.
     */
    public static class complainVideoMessage extends GameLiveWupFunction<ComplainVideoMessageReq, ComplainVideoMessageRsp> {

        public complainVideoMessage(ComplainVideoMessageReq req) {
            super(req);
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public ComplainVideoMessageRsp getRspProxy() {
            return new ComplainVideoMessageRsp();
        }

        @Override
        public String getFuncName() {
            return "complainVideoMessage";
        }
    }


    /**
     * Only tUserId is filled here; paging or video selection fields come from the caller's req.
     */
    public static class getVideoMessage extends GameLiveWupFunction<GetVideoMessageReq, GetVideoMessageListRsp> {

        public getVideoMessage(GetVideoMessageReq req) {
            super(req);
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public GetVideoMessageListRsp getRspProxy() {
            return new GetVideoMessageListRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoMessage";
        }
    }


    /**
     * Same identity stamping as the delete, complain and fetch calls above; the message content
     * must already be on the passed request.
     */
    public static class sendVideoMessage extends GameLiveWupFunction<SendVideoMessageReq, SendVideoMessageRsp> {

        public sendVideoMessage(SendVideoMessageReq req) {
            super(req);
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public SendVideoMessageRsp getRspProxy() {
            return new SendVideoMessageRsp();
        }

        @Override
        public String getFuncName() {
            return "sendVideoMessage";
        }
    }


    /**
     * CMD: getSubscribeStatus
     */
    public static class getSubscribeStatus extends GameLiveWupFunction<SubscribeStatusReq, SubscribeStatusResp> {

        /**
         * tFrom and tTo are stored by reference, so changing those objects after construction
         * changes what is sent.
         */
        public getSubscribeStatus(Subscriber tFrom, Activity tTo) {
            super(new SubscribeStatusReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().tFrom = tFrom;
            getRequest().tTo = tTo;
        }

        @Override
        public SubscribeStatusResp getRspProxy() {
            return new SubscribeStatusResp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeStatus";
        }
    }

    /**
     * CMD: unsubscribe
     */
    @Deprecated
    public static class unsubscribe extends GameLiveWupFunction<UnsubscribeReq, UnsubscribeResp> {

        /**
         * Builds the same identity, subscriber and target fields as getSubscribeStatus; only the
         * request type and function name differ.
         */
        public unsubscribe(Subscriber tFrom, Activity tTo) {
            super(new UnsubscribeReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().tFrom = tFrom;
            getRequest().tTo = tTo;
        }

        @Override
        public UnsubscribeResp getRspProxy() {
            return new UnsubscribeResp();
        }

        @Override
        public String getFuncName() {
            return "unsubscribe";
        }
    }

    /**
     * CMD: subscribe
     */
    @Deprecated
    public static class subscribe extends GameLiveWupFunction<SubscribeReq, SubscribeResp> {

        /**
         * iAction is passed through without any check; what each value means is left to the
         * server.
         */
        public subscribe(Subscriber tFrom, Activity tTo, int iAction) {
            super(new SubscribeReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().tFrom = tFrom;
            getRequest().tTo = tTo;
            getRequest().iAction = iAction;
        }

        @Override
        public SubscribeResp getRspProxy() {
            return new SubscribeResp();
        }

        @Override
        public String getFuncName() {
            return "subscribe";
        }
    }

    /**
     * CMD: consumeActiveBarrage
     */
    public static class consumeActiveBarrage extends GameLiveWupFunction<MConsumeActiveBarrageReq, MConsumeActiveBarrageRsp> {

        /**
         * Carries only the current user's identity; no other request field is set here.
         */
        public consumeActiveBarrage() {
            super(new MConsumeActiveBarrageReq());
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public MConsumeActiveBarrageRsp getRspProxy() {
            return new MConsumeActiveBarrageRsp();
        }

        @Override
        public String getFuncName() {
            return "consumeActiveBarrage";
        }
    }

    /**
     * CMD: getSubscribeState
     */
    public static class GetSubscribeState extends GameLiveWupFunction<GetSubscribeStateReq, GetSubscribeStateRsp> {

        /**
         * The event id list is assigned directly, not copied, so changes the caller makes to it
         * before sending alter the request.
         */
        public GetSubscribeState(ArrayList<Long> vEventID) {
            super(new GetSubscribeStateReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().vEventID = vEventID;
        }

        @Override
        public GetSubscribeStateRsp getRspProxy() {
            return new GetSubscribeStateRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeState";
        }
    }

    /**
     * CMD: subscribeUpcommingEvent
     */
    public static class SubscribeUpcommingEvent extends GameLiveWupFunction<SubscribeUpcommingEventReq, SubscribeUpcommingEventRsp> {

        /**
         * iAppType is fixed at 0 for every request built here, while the event id and subscribe
         * flag come from the caller.
         */
        public SubscribeUpcommingEvent(int iEventID, int iSubscribe) {
            super(new SubscribeUpcommingEventReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().iEventID = iEventID;
            getRequest().iSubscribe = iSubscribe;
            getRequest().iAppType = 0;
        }

        @Override
        public SubscribeUpcommingEventRsp getRspProxy() {
            return new SubscribeUpcommingEventRsp();
        }

        @Override
        public String getFuncName() {
            return "subscribeUpcommingEvent";
        }
    }

    /**
     * CMD: getActiveEventInfo
     */
    public static class GetActiveEventInfoList extends GameLiveWupFunction<GetActiveEventInfoReq, GetActiveEventInfoRsp> {

        /**
         * Sends the caller's request unchanged; unlike most calls here it adds no identity.
         */
        public GetActiveEventInfoList(GetActiveEventInfoReq req) {
            super(req);
        }

        @Override
        public GetActiveEventInfoRsp getRspProxy() {
            return new GetActiveEventInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getActiveEventInfo";
        }
    }

    /**
     * CMD: getAssociateWords
     */
    public static class getAssociateWords extends GameLiveWupFunction<GetAssociateWordsReq, GetAssociateWordsRsp> {

        /**
         * Only the identity is set; any other field must be written through getRequest() before
         * the request is sent.
         */
        public getAssociateWords() {
            super(new GetAssociateWordsReq());
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetAssociateWordsRsp getRspProxy() {
            return new GetAssociateWordsRsp();
        }

        @Override
        public String getFuncName() {
            return "getAssociateWords";
        }
    }

    public static class GetUserType extends GameLiveWupFunction<GetUserTypeReq, GetUserTypeRsp> {

        /**
         * Replaces tId on the caller's req with the current user's identity.
         */
        public GetUserType(GetUserTypeReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public GetUserTypeRsp getRspProxy() {
            return new GetUserTypeRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserType";
        }
    }

    public static class muteRoomUser extends GameLiveWupFunction<MuteRoomUserReq, MuteRoomUserRsp> {

        /**
         * The acting user's identity comes from WupHelper; the rest of the request must be filled
         * by the caller.
         */
        public muteRoomUser(MuteRoomUserReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public MuteRoomUserRsp getRspProxy() {
            return new MuteRoomUserRsp();
        }

        @Override
        public String getFuncName() {
            return "muteRoomUser";
        }
    }

    /**
     * CMD: setBadgeV
     */
    public static class setBadgeV extends GameLiveWupFunction<SetBadgeVReq, SetBadgeVRsp> {

        /**
         * No identity is stamped; the request is sent exactly as the caller built it.
         */
        public setBadgeV(SetBadgeVReq req) {
            super(req);
        }

        @Override
        public SetBadgeVRsp getRspProxy() {
            return new SetBadgeVRsp();
        }

        @Override
        public String getFuncName() {
            return "setBadgeV";
        }
    }


    public static class GetBadgeName extends GameLiveWupFunction<BadgeNameReq, BadgeNameRsp> {

        /**
         * Calls the V2 server function named below; like the other badge calls it uses tUserId for
         * identity and overwrites any value the caller set.
         */
        public GetBadgeName(BadgeNameReq req) {
            super(req);
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public BadgeNameRsp getRspProxy() {
            return new BadgeNameRsp();
        }

        @Override
        public String getFuncName() {
            return "getBadgeNameV2";
        }
    }

    /**
     * getRspProxy sits between this class's two constructors; both constructors end with tUserId
     * set from WupHelper.
     */
    public static class queryBadgeInfo extends GameLiveWupFunction<BadgeInfoReq, BadgeInfo> {

        public queryBadgeInfo(BadgeInfoReq req) {
            super(req);
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public BadgeInfo getRspProxy() {
            return new BadgeInfo();
        }

        /**
         * Builds the request from a pid alone: lToUid comes from WupHelper.getUid() and tUserId
         * from WupHelper.getUserId(), so both are taken from the current session.
         */
        public queryBadgeInfo(long pid) {
            super(new BadgeInfoReq());
            getRequest().lPid = pid;
            getRequest().lToUid = WupHelper.getUid();
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public String getFuncName() {
            return "queryBadgeInfoV2";
        }
    }

    /**
     * The response type is BadgeInfo, the same struct queryBadgeInfo decodes, and the server
     * function is the V2 variant.
     */
    public static class useBadge extends GameLiveWupFunction<UseBadgeReq, BadgeInfo> {

        public useBadge(UseBadgeReq req) {
            super(req);
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public BadgeInfo getRspProxy() {
            return new BadgeInfo();
        }

        @Override
        public String getFuncName() {
            return "useBadgeV2";
        }
    }

    public static class queryBadgeInfoList extends GameLiveWupFunction<BadgeInfoListReq, BadgeInfoListRsp> {

        public queryBadgeInfoList(BadgeInfoListReq req) {
            super(req);
            // Fills tUserId only when the caller left it null, so a caller-supplied identity is
            // kept; the other badge calls overwrite it unconditionally.
            if (getRequest().tUserId == null) {
                getRequest().tUserId = WupHelper.getUserId();
            }
        }

        @Override
        public BadgeInfoListRsp getRspProxy() {
            return new BadgeInfoListRsp();
        }

        @Override
        public String getFuncName() {
            return "queryBadgeInfoList";
        }
    }
    /**
     * CMD: getFansScoreRankPanel
     */
    public static class getFansScoreUpList extends GameLiveWupFunction<FansScoreRankPanelReq, FansScoreRankPanelRsp> {

        public getFansScoreUpList(FansScoreRankPanelReq req) {
            super(req);
        }

        @Override
        public FansScoreRankPanelRsp getRspProxy() {
            return new FansScoreRankPanelRsp();
        }

        @Override
        public String getFuncName() {
            return "getFansScoreRankPanel";
        }

        /**
         * Opts this ranking panel out of the custom cache; the two week-rank calls below do the
         * same.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return false;
        }
    }

    /**
     * CMD: getWeekRankPanel
     */
    public static class getWeekRankPanel extends GameLiveWupFunction<GetWeekRankPanelReq, GetWeekRankPanelRsp> {

        public getWeekRankPanel(GetWeekRankPanelReq req) {
            super(req);
        }

        @Override
        public GetWeekRankPanelRsp getRspProxy() {
            return new GetWeekRankPanelRsp();
        }

        @Override
        public String getFuncName() {
            return "getWeekRankPanel";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return false;
        }
    }

    /**
     * CMD: getWeekRankList
     */
    public static class getWeekRankList extends GameLiveWupFunction<WeekRankListReq, WeekRankListRsp> {

        public getWeekRankList(WeekRankListReq req) {
            super(req);
        }

        @Override
        public WeekRankListRsp getRspProxy() {
            return new WeekRankListRsp();
        }

        @Override
        public String getFuncName() {
            return "getWeekRankList";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return false;
        }
    }

    public static class getUserCardPackageAvailableCardList extends GameLiveWupFunction<GetUserCardPackageAvailableCardListReq, GetUserCardPackageAvailableCardListResp> {

        /**
         * eTempleteType 4 and eSource 2 are fixed for every instance, so the only value that
         * varies between requests is the identity.
         */
        public getUserCardPackageAvailableCardList() {
            super(new GetUserCardPackageAvailableCardListReq());
            GetUserCardPackageAvailableCardListReq req = getRequest();
            req.tId = WupHelper.getUserId();
            req.eTempleteType = 4;
            req.eSource = 2;
        }

        @Override
        public GetUserCardPackageAvailableCardListResp getRspProxy() {
            return new GetUserCardPackageAvailableCardListResp();
        }

        @Override
        public String getFuncName() {
            return "getUserCardPackageAvailableCardList";
        }
    }

    /**
     * Sends the caller's request unchanged, without stamping any identity.
     */
    public static class getContributionPresenterInfo extends GameLiveWupFunction<ContributionPresenterReq, ContributionPresenterRsp> {
        public getContributionPresenterInfo(ContributionPresenterReq req) {
            super(req);
        }

        @Override
        public ContributionPresenterRsp getRspProxy() {
            return new ContributionPresenterRsp();
        }

        @Override
        public String getFuncName() {
            return "getContributionPresenterInfo";
        }


    }

    /**
     * Opts into the custom cache, unlike the rank panels, and calls the server function
     * getMDiscoveryData, not the class name.
     */
    public static class getDiscoveryData extends GameLiveWupFunction<MDiscoveryDataReq, MDiscoveryDataRsp> {
        public getDiscoveryData() {
            super(new MDiscoveryDataReq());
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public MDiscoveryDataRsp getRspProxy() {
            return new MDiscoveryDataRsp();
        }

        @Override
        public String getFuncName() {
            return "getMDiscoveryData";
        }
    }

    /**
     * Passes the request through untouched; no sender identity is added here.
     */
    public static class sendMessage extends GameLiveWupFunction<SendMessageReq, SendMessageRsp> {
        public sendMessage(SendMessageReq req) {
            super(req);
        }

        @Override
        public SendMessageRsp getRspProxy() {
            return new SendMessageRsp();
        }

        @Override
        public String getFuncName() {
            return "sendMessage";
        }
    }

    /**
     * Stamps tUserId with the current user, replacing any value already on req.
     */
    public static class QueryCardPackage extends GameLiveWupFunction<QueryCardPackageReq, QueryCardPackageRsp> {
        public QueryCardPackage(QueryCardPackageReq req) {
            super(req);
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public QueryCardPackageRsp getRspProxy() {
            return new QueryCardPackageRsp();
        }

        @Override
        public String getFuncName() {
            return "queryCardPackage";
        }
    }

    /**
     * Unlike QueryCardPackage above, this adds no identity to the request.
     */
    public static class getUserCardPackage extends GameLiveWupFunction<GetUserCardPackageReq, GetUserCardPackageResp> {
        public getUserCardPackage(GetUserCardPackageReq req) {
            super(req);
        }

        @Override
        public GetUserCardPackageResp getRspProxy() {
            return new GetUserCardPackageResp();
        }

        @Override
        public String getFuncName() {
            return "getUserCardPackage";
        }
    }

    /**
     * CMD: getLiveInfoListsByUids
     */
    public static class getLiveInfoListsByUids extends GameLiveWupFunction<LiveInfoByUidReq, LiveInfoByUidRsp> {

        public getLiveInfoListsByUids(LiveInfoByUidReq req) {
            super(req);
        }

        @Override
        public LiveInfoByUidRsp getRspProxy() {
            return new LiveInfoByUidRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveInfoListsByUids";
        }
    }

    /**
     * CMD: getLiveInfo 获取直播信息
     */
    public static class getLiveInfo extends GameLiveWupFunction<LiveInfoReq, LiveInfoRsp> {

        /**
         * Looks up live info for the given lUid, which may differ from the caller's own uid held
         * in tId.
         */
        public getLiveInfo(long lUid) {
            super(new LiveInfoReq());
            getRequest().lUid = lUid;
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public LiveInfoRsp getRspProxy() {
            return new LiveInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveInfo";
        }
    }


    /**
     * CMD: getMobilePageInfo 获取搜索页信息
     */
    public static class getMobilePageInfo extends GameLiveWupFunction<GetMobilePageInfoReq, GetMobilePageInfoRsp> {

        /**
         * The paging counts and keyword are copied straight onto the request; iUserType and
         * iKeywordType are set after the identity is resolved.
         */
        public getMobilePageInfo(String keyword, int keywordType, int iGameLiveListPageNum, int iGameListNum, int iPresenterPageNum, int iArticleInfoNum, int iUserType) {
            super(new GetMobilePageInfoReq());
            GetMobilePageInfoReq req = getRequest();
            req.iGameLiveListPageNum = iGameLiveListPageNum;
            req.iGameListNum = iGameListNum;
            req.iPresenterPageNum = iPresenterPageNum;
            req.iArticleInfoNum = iArticleInfoNum;
            req.sKeyword = keyword;

            UserId id = WupHelper.getUserId();

            // A null or empty token is replaced with the login module's anonymous token, so a
            // logged-out search still carries a token; a present token is kept and only logged.
            if (StringUtils.isNullOrEmpty(id.sToken)) {
                id.sToken = ServiceCenter2.getService(ILoginModule.class).getAnonymousToken();
                KLog.info("loginToken", "token null getting Anonymous Token");
            } else {
                KLog.info("loginToken", "token not null");
            }

            // Assigned only after the token fallback, so the request carries the patched UserId.
            req.tId = id;

            req.iUserType = iUserType;
            req.iKeywordType = keywordType;


            // 搜索请求附带设备 id
            MobilSearchDeviceInfo tDeviceInfo = new MobilSearchDeviceInfo();
            tDeviceInfo.sDeviceId = DebugModeChecker2.getInstance().getDeviceId();
            req.tDeviceInfo = tDeviceInfo;
        }

        @Override
        public GetMobilePageInfoRsp getRspProxy() {
            return new GetMobilePageInfoRsp();
        }

        /**
         * Decodes through the base first, then runs filterSearchResult on vPresenters, so offline
         * presenters of type 0 or 3 reach callers as type -1. Example: a decoded list with one
         * live and one offline type 0 presenter comes back with types 0 and -1.
         */
        @Override
        public GetMobilePageInfoRsp onReadResponse(NetworkResult nativeResponse) throws DataException {
            GetMobilePageInfoRsp rsp = super.onReadResponse(nativeResponse);
            filterSearchResult(rsp.vPresenters);
            return rsp;
        }

        @Override
        public String getFuncName() {
            return "getMobilePageInfo";
        }
    }

    /**
     * CMD: getVipBarList 获取VIP主播列表
     */
    public static class getVipBarList extends GameLiveWupFunction<VipListReq, VipBarListRsp> {

        /**
         * Sends the caller's request unchanged and, as overridden below, bypasses the custom
         * cache.
         */
        public getVipBarList(VipListReq req) {
            super(req);
        }

        @Override
        public VipBarListRsp getRspProxy() {
            return new VipBarListRsp();
        }

        @Override
        public String getFuncName() {
            return "getVipBarList";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return false;
        }
    }

    public static class getMLaunchConfig extends GameLiveWupFunction<MLuanchConfigReq, MLuanchConfigRsp> {
        public getMLaunchConfig() {
            super(new MLuanchConfigReq());
            MLuanchConfigReq req = getRequest();
            req.tId = WupHelper.getUserId();
            // iType is fixed at 2 for launch config requests; the function name string below is
            // what the server matches, so its spelling must stay as written.
            req.iType = 2;
        }

        @Override
        public MLuanchConfigRsp getRspProxy() {
            return new MLuanchConfigRsp();
        }

        @Override
        public String getFuncName() {
            return "getMLuanchConfig";
        }

        /**
         * Launch config responses go through the custom cache, so a stored copy can be served.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    public static class getMLiveList extends GameLiveWupFunction<MGetLiveListReq, MGetLiveListRsp> {

        /**
         * Each argument is copied into the field of the same name; the parameter order (iTag,
         * iPage, iPageSize, ...) differs from the assignment order, so callers must follow the
         * signature.
         */
        public getMLiveList(int iTag, int iPage, int iPageSize, int iSectionId, int iUseLocation, double dLatitude, double dLongitude) {
            super(new MGetLiveListReq());
            MGetLiveListReq req = getRequest();
            req.tId = WupHelper.getUserId();
            req.iTag = iTag;
            req.iPageSize = iPageSize;
            req.iPage = iPage;
            req.iSectionId = iSectionId;
            req.iUseLocation = iUseLocation;
            req.dLatitude = dLatitude;
            req.dLongitude = dLongitude;
        }

        /**
         * Extends the base key with iTag and iSectionId but not iPage; this works together with
         * shouldUseCustomCache, because only page 0 is cached, so leaving iPage out does not mix
         * pages. Example: iTag 3 and iSectionId 12 give "<base>_3_12". No locale is passed, so the
         * default locale formats the numbers.
         */
        @Override
        public String getCacheKey() {
            MGetLiveListReq req = getRequest();
            return String.format("%s_%d_%d", super.getCacheKey(), req.iTag, req.iSectionId);
        }

        @Override
        public Request.Priority getPriority() {
            // Asks for the highest Volley priority, as getMSectionList also does.
            return Request.Priority.IMMEDIATE;
        }

        @Override
        public boolean shouldUseCustomCache() {
            // Caches only the first page: iPage 0 uses the custom cache, while iPage 1 or later
            // skips it, keeping one cached entry per tag and section.
            return getRequest().iPage == 0 ? true : false;
        }

        @Override
        public MGetLiveListRsp getRspProxy() {
            return new MGetLiveListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMLiveList";
        }

        @Override
        public int getTimeout() {
            // Together with the increment and retry count below, this overrides the base defaults
            // for this call only, returning 5000, 5000 and 2; how they combine is handled by the
            // base class.
            return 5000;
        }

        @Override
        public int getTimeoutIncrement() {
            return 5000;
        }

        @Override
        public int getMaxRetryTimes() {
            return 2;
        }

        @Override
        public boolean needStat() {
            // Turns on the base class's statistics flag for this call only.
            return true;
        }
    }

    public static class getMSectionList extends GameLiveWupFunction<MSectionListReq, MSectionListRsp> {
        public getMSectionList(int iType) {
            super(new MSectionListReq());
            // Takes the identity from getUserId below rather than straight from WupHelper, so
            // logged-out users are sent with uid 0.
            getRequest().tId = getUserId();
            getRequest().iType = iType;
            // tLoc is cleared explicitly, so no location is sent by either constructor.
            getRequest().tLoc = null;
        }

        /**
         * 未登录时 uid 置 0
         */
        public static UserId getUserId() {
            // Zeroing the uid makes all logged-out users share one cache key per iType, since
            // getCacheKey includes lUid.
            UserId id = WupHelper.getUserId();
            if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                id.lUid = 0;
            }
            return id;
        }

        /**
         * Uses the caller's UserId as is, without the logged-out zeroing; it must be non-null
         * because getCacheKey reads tId.lUid.
         */
        public getMSectionList(int iType, UserId id) {
            super(new MSectionListReq());
            getRequest().tId = id;
            getRequest().iType = iType;
            getRequest().tLoc = null;
        }

        @Override
        public long getCacheExpireTimeMillis() {
            // 10 * 60 * 1000 = 600000 milliseconds, so cached section lists expire after ten
            // minutes.
            return 10 * 60 * 1000;
        }

        @Override
        public String getCacheKey() {
            // The key combines the base key, iType and uid. Example: iType 1 with uid 0 gives
            // "<base>_1_0", shared by every logged-out user, while a logged-in user with uid 42
            // gets "<base>_1_42".
            return String.format(Locale.getDefault(), "%s_%d_%d", super.getCacheKey(), getRequest().iType,
                    getRequest().tId.lUid);
        }

        @Override
        public Request.Priority getPriority() {
            return Request.Priority.IMMEDIATE;
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public MSectionListRsp getRspProxy() {
            return new MSectionListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMSectionList";
        }
    }

    /**
     * The response type parameter is the bare JceStruct, and getRspProxy returns null instead of a
     * new struct.
     */
    public static class illegalLiveReport extends GameLiveWupFunction<IllegalLiveReportReq, JceStruct> {

        public illegalLiveReport(IllegalLiveReportReq req) {
            super(req);
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "illegalLiveReport";
        }
    }

    /**
     * 获取视频信息
     */
    public static class getVideoInfo extends GameLiveWupFunction<GetVideoInfoReq, GetVideoInfoRsp> {

        /**
         * Sends the caller's request unchanged, without stamping any identity.
         */
        public getVideoInfo(GetVideoInfoReq req) {
            super(req);
        }

        @Override
        public GetVideoInfoRsp getRspProxy() {
            return new GetVideoInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoInfo";
        }
    }


    @Deprecated
    public static class getRecommendedVideoList extends GameLiveWupFunction<GetRecommendedVideoListReq, GetRecommendedVideoListRsp> {
        public getRecommendedVideoList(GetRecommendedVideoListReq req) {
            super(req);
        }

        /**
         * Chains to the request constructor and then fills the fields; iNumberPerPage is fixed at
         * 24, and iFreeFlag is read from the free-flow module when the object is built, not when
         * it is sent.
         */
        public getRecommendedVideoList(String sCategory, int iPageNumber, int iVideoListType, long lUid, String keyword) {
            this(new GetRecommendedVideoListReq());
            getRequest().sCategory = sCategory;
            getRequest().iPageNumber = iPageNumber;
            getRequest().tId = WupHelper.getUserId();
            getRequest().iNumberPerPage = 24;
            getRequest().iVideoListType = iVideoListType;
            getRequest().lUid = lUid;
            getRequest().sKeyWord = keyword;
            getRequest().iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetRecommendedVideoListRsp getRspProxy() {
            return new GetRecommendedVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getRecommendedVideoList";
        }
    }

    /**
     * 获取推荐的视频列表
     */
    public static class GetAllRecommendedVideoList extends getRecommendedVideoList {
        /**
         * Fixes the category to "all", the video list type to 5 and the uid to 0, leaving only the
         * page number and keyword to the caller.
         */
        public GetAllRecommendedVideoList(int iPageNumber, String keyword) {
            super("all", iPageNumber, 5, 0L, keyword);
        }
    }

    /**
     * 更新手机端拉消息开关配置
     */
    public static class updatePhonePushConf extends GameLiveWupFunction<UpdatePushConfReq, UpdatePushConfRsp> {

        /**
         * @param list 列表中包含的类型 iSwitch 置 0，其余置 1
         */
        public updatePhonePushConf(List<Integer> list) {
            super(new UpdatePushConfReq());
            UpdatePushConfReq req = getRequest();
            req.tId = WupHelper.getUserId();
            req.vConfs = generatePushConfigs(list);
        }

        /**
         * Builds exactly three entries, for types 1, 2 and 3 in that order, each tagged with the
         * current uid. Example: list [2] yields switches 1, 0, 1; an empty list yields 1, 1, 1;
         * values outside 1 to 3 have no effect.
         */
        private ArrayList<PhonePushConf> generatePushConfigs(List<Integer> list) {
            ArrayList<PhonePushConf> vConfs = new ArrayList<>();
            PhonePushConf t2Conf = new PhonePushConf();
            // WupHelper.getUserId() is called once per entry, and each of the three entries takes
            // its lUid from that call.
            t2Conf.lUid = WupHelper.getUserId().lUid;
            t2Conf.iType = 1;
            if (ListUtils.contains(list, 1)) {
                t2Conf.iSwitch = 0;
            } else {
                t2Conf.iSwitch = 1;
            }

            ListUtils.add(vConfs, t2Conf);

            PhonePushConf tConf = new PhonePushConf();
            tConf.lUid = WupHelper.getUserId().lUid;
            tConf.iType = 2;
            if (ListUtils.contains(list, 2)) {
                tConf.iSwitch = 0;
            } else {
                tConf.iSwitch = 1;
            }

            ListUtils.add(vConfs, tConf);

            PhonePushConf tConf3Conf = new PhonePushConf();
            tConf3Conf.lUid = WupHelper.getUserId().lUid;
            tConf3Conf.iType = 3;
            if (ListUtils.contains(list, 3)) {
                tConf3Conf.iSwitch = 0;
            } else {
                tConf3Conf.iSwitch = 1;
            }

            ListUtils.add(vConfs, tConf3Conf);

            return vConfs;
        }

        @Override
        public UpdatePushConfRsp getRspProxy() {
            return new UpdatePushConfRsp();
        }

        @Override
        public String getFuncName() {
            return "updatePhonePushConf";
        }
    }


    /**
     * 获取手机端拉消息配置
     */
    public static class getPhonePushConf extends GameLiveWupFunction<GetPushConfReq, GetPushConfRsp> {

        public getPhonePushConf() {
            super(new GetPushConfReq());
            GetPushConfReq req = getRequest();

            ArrayList<Integer> vTypes = new ArrayList<>();
            // The raw List alias passes the Integer list to ListUtils.add. vTypes and list are
            // the same object.
            List list = vTypes;
            // Requests types 2, 1 and 3, the same three types updatePhonePushConf writes, though
            // in a different order.
            ListUtils.add(list, 2);
            ListUtils.add(list, 1);
            ListUtils.add(list, 3);

            req.vTypes = vTypes;
            req.tId = WupHelper.getUserId();
        }

        @Override
        public GetPushConfRsp getRspProxy() {
            return new GetPushConfRsp();
        }

        @Override
        public String getFuncName() {
            return "getPhonePushConf";
        }
    }


    /**
     * 获取活动入口信息
     */
    public static class getActivityInfo extends GameLiveWupFunction<MGetActivityInfoReq, MGetActivityInfoRsp> {

        public getActivityInfo() {
            super(new MGetActivityInfoReq());
            // Only the identity is set; all other activity request fields keep the values the
            // struct's constructor gives them.
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public MGetActivityInfoRsp getRspProxy() {
            return new MGetActivityInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getActivityInfo";
        }
    }

}
