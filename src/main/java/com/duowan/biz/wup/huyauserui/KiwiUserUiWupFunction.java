/*
 * Wraps remote calls to one user-interface service as small request objects, one nested class per
 * call. Each class fixes a request type, a response type and the function name returned by
 * getFuncName. Most classes extend the abstract base declared here, which fixes the servant name
 * to "huyauserui"; GetSubScribePopupWindow and DelBeginLivePushBatch extend
 * WupFunction.WupUIFunction instead. Many constructors write the current user's identity into the
 * request's tId or tUserId field, which changes the caller's request object in place. Others send
 * the request exactly as passed. getRspProxy returns a fresh empty response of the declared type,
 * or null where the call declares plain JceStruct as its response.
 */
package com.duowan.biz.wup.huyauserui;

import android.annotation.SuppressLint;

import com.duowan.HUYA.AddSubscribeBatchReq;
import com.duowan.HUYA.AddSubscribeBatchRsp;
import com.duowan.HUYA.AuditUserNickReq;
import com.duowan.HUYA.AuditUserNickRsp;
import com.duowan.HUYA.AwardTaskPrizeReq;
import com.duowan.HUYA.AwardTaskPrizeResp;
import com.duowan.HUYA.DelBeginLivePushBatchReq;
import com.duowan.HUYA.DelBeginLivePushBatchRsp;
import com.duowan.HUYA.GetHomePagePrivacyReq;
import com.duowan.HUYA.GetHomePagePrivacyRsp;
import com.duowan.HUYA.GetNewFansListReq;
import com.duowan.HUYA.GetNewFansListRsp;
import com.duowan.HUYA.GetRelationReq;
import com.duowan.HUYA.GetRelationRsp;
import com.duowan.HUYA.GetSubscribePopupWindowReq;
import com.duowan.HUYA.GetSubscribePopupWindowRsp;
import com.duowan.HUYA.GetUserCardReq;
import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GetUserHDAvatarReq;
import com.duowan.HUYA.GetUserHDAvatarRsp;
import com.duowan.HUYA.GetUserProfileReq;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.GetUserSubscriedLivePidsReq;
import com.duowan.HUYA.GetUserSubscriedLivePidsRsp;
import com.duowan.HUYA.IsFinishDailyWatchTaskReq;
import com.duowan.HUYA.IsFinishDailyWatchTaskResp;
import com.duowan.HUYA.MarkDelBatchReq;
import com.duowan.HUYA.MarkDelReq;
import com.duowan.HUYA.MarkReadAllReq;
import com.duowan.HUYA.MarkReadAllRsp;
import com.duowan.HUYA.MarkReadBatchReq;
import com.duowan.HUYA.MarkReadReq;
import com.duowan.HUYA.ModRelationReq;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.ModifyUserNickReq;
import com.duowan.HUYA.ModifyUserNickRsp;
import com.duowan.HUYA.MsgCenterReportReq;
import com.duowan.HUYA.MsgCenterReportRsp;
import com.duowan.HUYA.MsgCenterSettingReq;
import com.duowan.HUYA.MsgCenterSettingRsp;
import com.duowan.HUYA.MsgHistoryReq;
import com.duowan.HUYA.MsgHistoryRsp;
import com.duowan.HUYA.MsgNotifySettingReq;
import com.duowan.HUYA.MsgNotifySettingRsp;
import com.duowan.HUYA.MsgSendReq;
import com.duowan.HUYA.MsgSendRsp;
import com.duowan.HUYA.PersonPrivacy;
import com.duowan.HUYA.PersonalPageDataReq;
import com.duowan.HUYA.PersonalPageDataRsp;
import com.duowan.HUYA.PresenterActivityReq;
import com.duowan.HUYA.PresenterActivityRsp;
import com.duowan.HUYA.RelationListExReq;
import com.duowan.HUYA.RelationListExRsp;
import com.duowan.HUYA.RelationListReq;
import com.duowan.HUYA.RelationListRsp;
import com.duowan.HUYA.SetHomePagePrivacyReq;
import com.duowan.HUYA.SubScribeListUserRecItemRsp;
import com.duowan.HUYA.SubscribeToListReq;
import com.duowan.HUYA.SubscribeToUserListRsp;
import com.duowan.HUYA.SubscriberListReq;
import com.duowan.HUYA.SubscriberListRsp;
import com.duowan.HUYA.SwitchMsgNotifyReq;
import com.duowan.HUYA.UserNickStatusReq;
import com.duowan.HUYA.UserNickStatusRsp;
import com.duowan.HUYA.UserWeekRankListReq;
import com.duowan.HUYA.UserWeekRankListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.wupui.WupFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.taf.jce.JceStruct;

import app.core.ServiceCenter2;

/**
 * Common base for the calls that share the "huyauserui" servant. Req and Rsp are bounded by
 * JceStruct, so each subclass names concrete structs. Every subclass in this file overrides
 * getRspProxy and getFuncName.
 */
@SuppressLint("DynamicRule")
public abstract class KiwiUserUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.HuyaUserUI {
    /**
     * Passes the request straight up. No identity field is filled at this level, so every subclass
     * constructor that needs one sets it itself.
     */
    public KiwiUserUiWupFunction(final Req req) {
        super(req);
    }

    /**
     * Inherited by every subclass of this base, since none of them overrides it. The two classes
     * that extend WupUIFunction directly do not get this value.
     */
    @Override
    public String getServantName() {
        return "huyauserui";
    }

    /**
     * Builds its own request instead of taking one. The empty GetUserCardReq is handed to the
     * superclass first, and its fields are then set through getRequest(), so both long arguments
     * land in that same object.
     */
    public static class getUserCard
            extends KiwiUserUiWupFunction<GetUserCardReq, GetUserCardRsp> {
        public getUserCard(final long lPid, final long lReqUid) {
            super(new GetUserCardReq());
            // The identity is read once here in the constructor, not later when the call is used.
            getRequest().tId = WupHelper.getUserId();
            getRequest().lPid = lPid;
            getRequest().lReqUid = lReqUid;
        }

        @Override
        public GetUserCardRsp getRspProxy() {
            return new GetUserCardRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserCard";
        }
    }

    /**
     * Takes a batch request built by the caller and overwrites its tId, so any identity the caller
     * set is replaced.
     */
    public static class AddSubscribeBatch
            extends KiwiUserUiWupFunction<AddSubscribeBatchReq, AddSubscribeBatchRsp> {
        public AddSubscribeBatch(final AddSubscribeBatchReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public AddSubscribeBatchRsp getRspProxy() {
            return new AddSubscribeBatchRsp();
        }

        @Override
        public String getFuncName() {
            return "addSubscribeBatch";
        }
    }

    /**
     * Takes the same request type as getSubscribeToUserList but returns a different function name
     * and response type. It also adds the cache overrides below.
     */
    public static class GetUserSubscribeLiveList extends KiwiUserUiWupFunction<SubscribeToListReq, SubScribeListUserRecItemRsp> {
        public GetUserSubscribeLiveList(final SubscribeToListReq req) {
            super(req);
            // If the login module reports a local login, the identity is built from that module's
            // uid through the one-argument getUserId overload. Otherwise it falls back to the
            // no-argument overload used everywhere else in this file.
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                req.tId = WupHelper.getUserId(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
            } else {
                req.tId = WupHelper.getUserId();
            }
        }

        /**
         * This is the only class in the file that returns true here, and it pairs with the expiry
         * override below.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public SubScribeListUserRecItemRsp getRspProxy() {
            return new SubScribeListUserRecItemRsp();
        }

        /**
         * 3 * 60 * 1000L = 180000 ms, which is three minutes. The L suffix makes the arithmetic
         * long.
         */
        @Override
        public long getCacheExpireTimeMillis() {
            return 3 * 60 * 1000L;
        }

        @Override
        public String getFuncName() {
            return "getUserSubscribeLiveList";
        }
    }

    /**
     * Chooses the identity the same way as GetUserSubscribeLiveList, with the same local-login
     * branch, but does not override the cache methods.
     */
    public static class GetUserSubscribedLivePids
            extends KiwiUserUiWupFunction<GetUserSubscriedLivePidsReq, GetUserSubscriedLivePidsRsp> {
        public GetUserSubscribedLivePids(final GetUserSubscriedLivePidsReq req) {
            super(req);
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                req.tId = WupHelper.getUserId(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
            } else {
                req.tId = WupHelper.getUserId();
            }
        }

        @Override
        public GetUserSubscriedLivePidsRsp getRspProxy() {
            return new GetUserSubscriedLivePidsRsp();
        }

        /**
         * The returned string is not the class name. Search by this string when matching the call
         * to the remote function.
         */
        @Override
        public String getFuncName() {
            return "getUserSubscriedLivePids";
        }
    }

    /**
     * Stamps tId into the caller's request and otherwise sends it as given.
     */
    public static class AuditUserNick extends KiwiUserUiWupFunction<AuditUserNickReq, AuditUserNickRsp> {
        public AuditUserNick(final AuditUserNickReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public AuditUserNickRsp getRspProxy() {
            return new AuditUserNickRsp();
        }

        @Override
        public String getFuncName() {
            return "auditUserNick";
        }
    }

    /**
     * Stamps tId into the caller's request. The nickname status fields are whatever the caller put
     * in UserNickStatusReq.
     */
    public static class GetUserNickStatus extends KiwiUserUiWupFunction<UserNickStatusReq, UserNickStatusRsp> {
        public GetUserNickStatus(final UserNickStatusReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public UserNickStatusRsp getRspProxy() {
            return new UserNickStatusRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserNickStatus";
        }
    }

    /**
     * Besides tId, this constructor forces iVerifyVer to 1 and replaces any value the caller set.
     * For example, a request built with iVerifyVer = 0 goes out with 1.
     */
    public static class ModifyUserNick extends KiwiUserUiWupFunction<ModifyUserNickReq, ModifyUserNickRsp> {
        public ModifyUserNick(final ModifyUserNickReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
            req.iVerifyVer = 1;
        }

        @Override
        public ModifyUserNickRsp getRspProxy() {
            return new ModifyUserNickRsp();
        }

        @Override
        public String getFuncName() {
            return "modifyUserNick";
        }
    }

    /**
     * getBlackList, getSubscribeBothList, getSubscribeFromList and getSubscribeToList all use
     * RelationListReq and RelationListRsp. Only the function name separates them, so a change to
     * either struct affects all four.
     */
    public static class getBlackList extends KiwiUserUiWupFunction<RelationListReq, RelationListRsp> {
        public getBlackList(final RelationListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public RelationListRsp getRspProxy() {
            return new RelationListRsp();
        }

        @Override
        public String getFuncName() {
            return "getBlackList";
        }
    }

    /**
     * Uses the extended relation-list request and response types rather than the
     * RelationListReq/RelationListRsp pair shared by its neighbours.
     */
    public static class getRelationListEx extends KiwiUserUiWupFunction<RelationListExReq, RelationListExRsp> {
        public getRelationListEx(final RelationListExReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public RelationListExRsp getRspProxy() {
            return new RelationListExRsp();
        }

        @Override
        public String getFuncName() {
            return "getRelationListEx";
        }
    }

    /**
     * Same request and response pair as getBlackList. Only the returned function name differs.
     */
    public static class getSubscribeBothList extends KiwiUserUiWupFunction<RelationListReq, RelationListRsp> {
        public getSubscribeBothList(final RelationListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public RelationListRsp getRspProxy() {
            return new RelationListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeBothList";
        }
    }

    /**
     * Same shape as getSubscribeBothList. The caller's RelationListReq gets tId overwritten, and
     * the rest is sent as given.
     */
    public static class getSubscribeFromList extends KiwiUserUiWupFunction<RelationListReq, RelationListRsp> {
        public getSubscribeFromList(final RelationListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public RelationListRsp getRspProxy() {
            return new RelationListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeFromList";
        }
    }

    /**
     * Same shape as the other RelationListReq calls, selected by the name getSubscribeToList.
     */
    public static class getSubscribeToList extends KiwiUserUiWupFunction<RelationListReq, RelationListRsp> {
        public getSubscribeToList(final RelationListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public RelationListRsp getRspProxy() {
            return new RelationListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeToList";
        }
    }

    /**
     * Extends WupFunction.WupUIFunction instead of the base above, so its servant name does not
     * come from the "huyauserui" override.
     */
    public static class GetSubScribePopupWindow
            extends WupFunction.WupUIFunction<GetSubscribePopupWindowReq, GetSubscribePopupWindowRsp> {
        public GetSubScribePopupWindow(final GetSubscribePopupWindowReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        /**
         * Returns the WupUIFunction value unchanged, not the servant string of
         * KiwiUserUiWupFunction.
         */
        @Override
        public String getServantName() {
            return super.getServantName();
        }

        @Override
        public GetSubscribePopupWindowRsp getRspProxy() {
            return new GetSubscribePopupWindowRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubScribePopupWindow";
        }
    }

    /**
     * Also extends WupUIFunction directly and does not override getServantName. Its servant
     * therefore comes entirely from that base, unlike CloseLivePush, which uses this file's
     * servant.
     */
    public static class DelBeginLivePushBatch
            extends WupFunction.WupUIFunction<DelBeginLivePushBatchReq, DelBeginLivePushBatchRsp> {
        public DelBeginLivePushBatch(final DelBeginLivePushBatchReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public DelBeginLivePushBatchRsp getRspProxy() {
            return new DelBeginLivePushBatchRsp();
        }

        @Override
        public String getFuncName() {
            return "delBeginLivePushBatch";
        }
    }

    /**
     * The class name and function name differ: this returns delBeginLivePush, and the caller's
     * ModRelationReq carries the target. OpenLivePush below returns addBeginLivePush.
     */
    public static class CloseLivePush extends KiwiUserUiWupFunction<ModRelationReq, ModRelationRsp> {
        public CloseLivePush(final ModRelationReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ModRelationRsp getRspProxy() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            return "delBeginLivePush";
        }
    }

    /**
     * Counterpart of CloseLivePush. It takes the same ModRelationReq and ModRelationRsp pair and
     * overwrites tId the same way.
     */
    public static class OpenLivePush extends KiwiUserUiWupFunction<ModRelationReq, ModRelationRsp> {
        public OpenLivePush(final ModRelationReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ModRelationRsp getRspProxy() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            return "addBeginLivePush";
        }
    }

    /**
     * The getRspProxy override comes before the constructor here. Member order has no effect in
     * Java.
     */
    public static class getRelation extends KiwiUserUiWupFunction<GetRelationReq, GetRelationRsp> {
        @Override
        public GetRelationRsp getRspProxy() {
            return new GetRelationRsp();
        }

        /**
         * Creates a fresh GetRelationReq, hands it to the superclass, then fills tId and the lUid
         * argument through getRequest().
         */
        public getRelation(final long lUid) {
            super(new GetRelationReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lUid = lUid;
        }

        @Override
        public String getFuncName() {
            return "getRelation";
        }
    }

    /**
     * Has two constructors. The one taking a ModRelationReq sends it untouched, leaving tId as the
     * caller set it. The long form creates its own request and fills lUid and tId.
     */
    public static class delSubscribe extends KiwiUserUiWupFunction<ModRelationReq, ModRelationRsp> {
        public delSubscribe(final ModRelationReq req) {
            super(req);
        }

        @Override
        public ModRelationRsp getRspProxy() {
            return new ModRelationRsp();
        }

        /**
         * The request is read once into a local variable, so both assignments below go to the same
         * object that getRequest() returns.
         */
        public delSubscribe(final long lUid) {
            super(new ModRelationReq());
            final ModRelationReq request = getRequest();
            request.lUid = lUid;
            request.tId = WupHelper.getUserId();
        }

        @Override
        public String getFuncName() {
            return "delSubscribe";
        }
    }

    /**
     * Unlike the request form of delSubscribe, this constructor overwrites tId on the passed
     * request.
     */
    public static class addSubscribe extends KiwiUserUiWupFunction<ModRelationReq, ModRelationRsp> {
        public addSubscribe(final ModRelationReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ModRelationRsp getRspProxy() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            return "addSubscribe";
        }
    }

    /**
     * ModRelationReq is shared with the subscribe and live-push calls. Here it is sent under the
     * function name delBlack.
     */
    public static class delBlack extends KiwiUserUiWupFunction<ModRelationReq, ModRelationRsp> {
        public delBlack(final ModRelationReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ModRelationRsp getRspProxy() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            return "delBlack";
        }
    }

    /**
     * Same request handling as delBlack. Only the returned name addBlack differs.
     */
    public static class addBlack extends KiwiUserUiWupFunction<ModRelationReq, ModRelationRsp> {
        public addBlack(final ModRelationReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ModRelationRsp getRspProxy() {
            return new ModRelationRsp();
        }

        @Override
        public String getFuncName() {
            return "addBlack";
        }
    }

    /**
     * Stamps tId into the report request. The report contents come from the caller.
     */
    public static class reportIMMsg extends KiwiUserUiWupFunction<MsgCenterReportReq, MsgCenterReportRsp> {
        public reportIMMsg(final MsgCenterReportReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public MsgCenterReportRsp getRspProxy() {
            return new MsgCenterReportRsp();
        }

        @Override
        public String getFuncName() {
            return "reportIMMsg";
        }
    }

    /**
     * Uses tId, whereas the message-notify and message calls below write the identity into tUserId
     * instead.
     */
    public static class getMsgCenterSetting extends KiwiUserUiWupFunction<MsgCenterSettingReq, MsgCenterSettingRsp> {
        public getMsgCenterSetting(final MsgCenterSettingReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public MsgCenterSettingRsp getRspProxy() {
            return new MsgCenterSettingRsp();
        }

        @Override
        public String getFuncName() {
            return "getMsgCenterSetting";
        }
    }

    /**
     * From here the message requests carry the identity in tUserId, not tId. The returned name
     * getIMMsgNotifySetting differs from the class name.
     */
    public static class getMsgNotifySetting extends KiwiUserUiWupFunction<MsgNotifySettingReq, MsgNotifySettingRsp> {
        public getMsgNotifySetting(final MsgNotifySettingReq req) {
            super(req);
            req.tUserId = WupHelper.getUserId();
        }

        @Override
        public MsgNotifySettingRsp getRspProxy() {
            return new MsgNotifySettingRsp();
        }

        @Override
        public String getFuncName() {
            return "getIMMsgNotifySetting";
        }
    }

    /**
     * Declares plain JceStruct as its response type and returns null from getRspProxy, so no typed
     * response object is supplied. The function name is switchIMMsgNotify.
     */
    public static class switchNotifySetting extends KiwiUserUiWupFunction<SwitchMsgNotifyReq, JceStruct> {
        public switchNotifySetting(final SwitchMsgNotifyReq req) {
            super(req);
            req.tUserId = WupHelper.getUserId();
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "switchIMMsgNotify";
        }
    }

    /**
     * Follows the same null-response pattern as switchNotifySetting. tUserId is stamped into the
     * batch request.
     */
    public static class markReadIMMsgBatch extends KiwiUserUiWupFunction<MarkReadBatchReq, JceStruct> {
        public markReadIMMsgBatch(final MarkReadBatchReq req) {
            super(req);
            req.tUserId = WupHelper.getUserId();
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "markReadIMMsgBatch";
        }
    }

    /**
     * Batch delete mark. It has no typed response, and tUserId is overwritten on the caller's
     * request.
     */
    public static class markDelIMMsgBatch extends KiwiUserUiWupFunction<MarkDelBatchReq, JceStruct> {
        public markDelIMMsgBatch(final MarkDelBatchReq req) {
            super(req);
            req.tUserId = WupHelper.getUserId();
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "markDelIMMsgBatch";
        }
    }

    /**
     * Single-message form of markDelIMMsgBatch, with the same null response and tUserId stamping.
     */
    public static class markDelIMMsg extends KiwiUserUiWupFunction<MarkDelReq, JceStruct> {
        public markDelIMMsg(final MarkDelReq req) {
            super(req);
            req.tUserId = WupHelper.getUserId();
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "markDelIMMsg";
        }
    }

    /**
     * Unlike the other mark calls, this one has a typed MarkReadAllRsp. Its function name puts the
     * words in a different order: markReadIMMsgAll.
     */
    public static class MarkReadAllIMMsg extends KiwiUserUiWupFunction<MarkReadAllReq, MarkReadAllRsp> {
        public MarkReadAllIMMsg(final MarkReadAllReq req) {
            super(req);
            req.tUserId = WupHelper.getUserId();
        }

        @Override
        public MarkReadAllRsp getRspProxy() {
            return new MarkReadAllRsp();
        }

        @Override
        public String getFuncName() {
            return "markReadIMMsgAll";
        }
    }

    /**
     * Single-message read mark. It has a null response like the batch form.
     */
    public static class markReadIMMsg extends KiwiUserUiWupFunction<MarkReadReq, JceStruct> {
        public markReadIMMsg(final MarkReadReq req) {
            super(req);
            req.tUserId = WupHelper.getUserId();
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "markReadIMMsg";
        }
    }

    /**
     * Stamps tUserId. Paging or range fields in MsgHistoryReq are left as the caller set them.
     */
    public static class getIMMsgHistory extends KiwiUserUiWupFunction<MsgHistoryReq, MsgHistoryRsp> {
        public getIMMsgHistory(final MsgHistoryReq req) {
            super(req);
            req.tUserId = WupHelper.getUserId();
        }

        @Override
        public MsgHistoryRsp getRspProxy() {
            return new MsgHistoryRsp();
        }

        @Override
        public String getFuncName() {
            return "getIMMsgHistory";
        }
    }

    /**
     * Stamps tUserId into the send request. MsgSendRsp is returned as the typed response.
     */
    public static class sendIMMsg extends KiwiUserUiWupFunction<MsgSendReq, MsgSendRsp> {
        public sendIMMsg(final MsgSendReq req) {
            super(req);
            req.tUserId = WupHelper.getUserId();
        }

        @Override
        public MsgSendRsp getRspProxy() {
            return new MsgSendRsp();
        }

        @Override
        public String getFuncName() {
            return "sendIMMsg";
        }
    }

    /**
     * Takes only a PersonPrivacy and wraps it in a new SetHomePagePrivacyReq. The request holds
     * the caller's object itself, not a copy. The response is declared as plain JceStruct and
     * getRspProxy returns null.
     */
    public static class setPersonFavorPrivacy extends KiwiUserUiWupFunction<SetHomePagePrivacyReq, JceStruct> {
        public setPersonFavorPrivacy(final PersonPrivacy tPrivacy) {
            super(new SetHomePagePrivacyReq());
            final SetHomePagePrivacyReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.tPrivacy = tPrivacy;
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "setPersonFavorPrivacy";
        }
    }

    /**
     * Reads the privacy setting for the given lUid. The function name mirrors
     * setPersonFavorPrivacy, but the request types differ: GetHomePagePrivacyReq here versus
     * SetHomePagePrivacyReq there.
     */
    public static class getPersonFavorPrivacy extends KiwiUserUiWupFunction<GetHomePagePrivacyReq, GetHomePagePrivacyRsp> {
        public getPersonFavorPrivacy(final long lUid) {
            super(new GetHomePagePrivacyReq());
            final GetHomePagePrivacyReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lUid = lUid;
        }

        @Override
        public GetHomePagePrivacyRsp getRspProxy() {
            return new GetHomePagePrivacyRsp();
        }

        @Override
        public String getFuncName() {
            return "getPersonFavorPrivacy";
        }
    }

    /**
     * Builds a PersonalPageDataReq with the caller's identity in tId and the lUid argument as
     * given.
     */
    public static class getPersonalPageData extends KiwiUserUiWupFunction<PersonalPageDataReq, PersonalPageDataRsp> {
        public getPersonalPageData(final long lUid) {
            super(new PersonalPageDataReq());
            final PersonalPageDataReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lUid = lUid;
        }

        @Override
        public PersonalPageDataRsp getRspProxy() {
            return new PersonalPageDataRsp();
        }

        @Override
        public String getFuncName() {
            return "getPersonalPageData";
        }
    }

    /**
     * Sends the SubscribeToListReq exactly as passed, with no identity stamping.
     * GetUserSubscribeLiveList, which takes the same request type, does stamp tId.
     */
    public static class getSubscribeToUserList extends KiwiUserUiWupFunction<SubscribeToListReq, SubscribeToUserListRsp> {

        public getSubscribeToUserList(final SubscribeToListReq req) {
            super(req);
        }

        @Override
        public SubscribeToUserListRsp getRspProxy() {
            return new SubscribeToUserListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeToUserList";
        }
    }

    /**
     * Passes the caller's SubscriberListReq through unchanged. Any identity it needs must already
     * be set.
     */
    public static class getSubscribeFromUserList extends KiwiUserUiWupFunction<SubscriberListReq, SubscriberListRsp> {

        public getSubscribeFromUserList(final SubscriberListReq req) {
            super(req);
        }

        @Override
        public SubscriberListRsp getRspProxy() {
            return new SubscriberListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSubscribeFromUserList";
        }
    }

    /**
     * Passes the request through unchanged and returns getNewFansList as the function name.
     */
    public static class GetNewFansList extends KiwiUserUiWupFunction<GetNewFansListReq, GetNewFansListRsp> {

        public GetNewFansList(final GetNewFansListReq req) {
            super(req);
        }

        @Override
        public GetNewFansListRsp getRspProxy() {
            return new GetNewFansListRsp();
        }

        @Override
        public String getFuncName() {
            return "getNewFansList";
        }
    }

    /**
     * Passes the week-rank request through unchanged.
     */
    public static class GetUserWeekRankList extends KiwiUserUiWupFunction<UserWeekRankListReq, UserWeekRankListRsp> {

        public GetUserWeekRankList(final UserWeekRankListReq req) {
            super(req);
        }

        @Override
        public UserWeekRankListRsp getRspProxy() {
            return new UserWeekRankListRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserWeekRankList";
        }
    }

    /**
     * Passes the avatar request through unchanged.
     */
    public static class GetUserHDAvatar extends KiwiUserUiWupFunction<GetUserHDAvatarReq, GetUserHDAvatarRsp> {

        public GetUserHDAvatar(GetUserHDAvatarReq req) {
            super(req);
        }

        @Override
        public GetUserHDAvatarRsp getRspProxy() {
            return new GetUserHDAvatarRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserHDAvatar";
        }
    }

    /**
     * Passes the request through unchanged.
     */
    public static class getPresenterActivity extends KiwiUserUiWupFunction<PresenterActivityReq, PresenterActivityRsp> {
        public getPresenterActivity(final PresenterActivityReq req) {
            super(req);
        }

        @Override
        public PresenterActivityRsp getRspProxy() {
            return new PresenterActivityRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterActivity";
        }
    }

    /**
     * Marked deprecated. It returns awardTaskPrize as the function name and passes the request
     * through unchanged.
     */
    @Deprecated
    public static class getAwardDailyPresent extends KiwiUserUiWupFunction<AwardTaskPrizeReq, AwardTaskPrizeResp> {
        public getAwardDailyPresent(final AwardTaskPrizeReq req) {
            super(req);
        }

        @Override
        public AwardTaskPrizeResp getRspProxy() {
            return new AwardTaskPrizeResp();
        }

        @Override
        public String getFuncName() {
            return "awardTaskPrize";
        }
    }

    /**
     * Marked deprecated. It returns isFinishDailyWatchTask as the function name and does no
     * identity stamping.
     */
    @Deprecated
    public static class isFinishDailyPresent extends KiwiUserUiWupFunction<IsFinishDailyWatchTaskReq, IsFinishDailyWatchTaskResp> {
        public isFinishDailyPresent(final IsFinishDailyWatchTaskReq req) {
            super(req);
        }

        @Override
        public IsFinishDailyWatchTaskResp getRspProxy() {
            return new IsFinishDailyWatchTaskResp();
        }

        @Override
        public String getFuncName() {
            return "isFinishDailyWatchTask";
        }
    }

    /**
     * The class name's capitalisation differs from the returned function name, getUserProfile. The
     * request is sent as given.
     */
    public static class getUserProFile extends KiwiUserUiWupFunction<GetUserProfileReq, GetUserProfileRsp> {
        public getUserProFile(final GetUserProfileReq req) {
            super(req);
        }

        @Override
        public GetUserProfileRsp getRspProxy() {
            return new GetUserProfileRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserProfile";
        }
    }
}
