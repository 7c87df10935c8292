/*
 * Wraps each call of the "pitaya_ui" servant as a typed request/response pair on top of
 * KiwiWupFunction. Every nested class binds one JCE request type and one response type, and
 * supplies only a function name string and an empty response object. Most constructors first hand
 * the request to the base constructor and then write the current user's id from WupHelper into it,
 * so callers need not fill that field themselves. A few constructors leave the request exactly as
 * the caller built it, and one also copies a free-flow flag into it. The servant name comes from
 * the abstract outer class, so all these functions share one servant.
 */
package com.duowan.biz.wup.pitayaui;

import android.annotation.SuppressLint;

import com.duowan.HUYA.ACGetUserOnlineStateBatchReq;
import com.duowan.HUYA.ACGetUserOnlineStateBatchRsp;
import com.duowan.HUYA.ACReportFlippedCardReq;
import com.duowan.HUYA.ACReportFlippedCardRsp;
import com.duowan.HUYA.GetACMomentWithExtInfoReq;
import com.duowan.HUYA.GetACMomentWithExtInfoRsp;
import com.duowan.HUYA.GetACPersonalPageInfoReq;
import com.duowan.HUYA.GetACPersonalPageInfoRsp;
import com.duowan.HUYA.GetACQuickMessageListReq;
import com.duowan.HUYA.GetACQuickMessageListRsp;
import com.duowan.HUYA.GetACRcmdMomentListByContextReq;
import com.duowan.HUYA.GetACRcmdMomentListByContextRsp;
import com.duowan.HUYA.GetACRcmdMomentListViewCardReq;
import com.duowan.HUYA.GetACRcmdMomentListViewCardRsp;
import com.duowan.HUYA.GetACRecMasterListViewCardReq;
import com.duowan.HUYA.GetACRecMasterListViewCardRsp;
import com.duowan.HUYA.GetACRecSkillListViewDataReq;
import com.duowan.HUYA.GetACRecSkillListViewDataRsp;
import com.duowan.HUYA.GetACSearchCatalogReq;
import com.duowan.HUYA.GetACSearchCatalogRsp;
import com.duowan.HUYA.GetACSearchResultViewCardReq;
import com.duowan.HUYA.GetACSearchResultViewCardRsp;
import com.duowan.HUYA.GetACSubscribeFromViewCardReq;
import com.duowan.HUYA.GetACSubscribeFromViewCardRsp;
import com.duowan.HUYA.GetACSubscribeToViewCardReq;
import com.duowan.HUYA.GetACSubscribeToViewCardRsp;
import com.duowan.HUYA.GetACUserDetailWithExtInfoReq;
import com.duowan.HUYA.GetACUserDetailWithExtInfoRsp;
import com.duowan.HUYA.GetACUserInterestCandidateListReq;
import com.duowan.HUYA.GetACUserInterestCandidateListRsp;
import com.duowan.HUYA.GetACUserInterestReq;
import com.duowan.HUYA.GetACUserInterestRsp;
import com.duowan.HUYA.GetAcMsgCenterPushSwitchStateReq;
import com.duowan.HUYA.GetAcMsgCenterPushSwitchStateRsp;
import com.duowan.HUYA.GetAcUnsubscribeMsgNoticeStateReq;
import com.duowan.HUYA.GetAcUnsubscribeMsgNoticeStateRsp;
import com.duowan.HUYA.GetAccompanySkillProfileByIdReq;
import com.duowan.HUYA.GetAccompanySkillProfileByIdRsp;
import com.duowan.HUYA.GetTestViewCardReq;
import com.duowan.HUYA.GetTestViewCardRsp;
import com.duowan.HUYA.GetUserBackgroundWallReq;
import com.duowan.HUYA.GetUserBackgroundWallRsp;
import com.duowan.HUYA.MsgHistoryReq;
import com.duowan.HUYA.MsgHistoryRsp;
import com.duowan.HUYA.PostMomentReq;
import com.duowan.HUYA.PostMomentRsp;
import com.duowan.HUYA.ReportACRcmdMomentListReadReq;
import com.duowan.HUYA.SetACUserInterestReq;
import com.duowan.HUYA.SetACUserInterestRsp;
import com.duowan.HUYA.SetAcMsgCenterPushSwitchReq;
import com.duowan.HUYA.SetAcMsgCenterPushSwitchRsp;
import com.duowan.HUYA.SetAcUnsubscribeMsgNoticeMethodReq;
import com.duowan.HUYA.SetAcUnsubscribeMsgNoticeMethodRsp;
import com.duowan.HUYA.SetAcUnsubscribeMsgNoticeSwitchReq;
import com.duowan.HUYA.SetAcUnsubscribeMsgNoticeSwitchRsp;
import com.duowan.HUYA.SetUserBackgroundWallReq;
import com.duowan.HUYA.SetUserBackgroundWallRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.taf.jce.JceStruct;

import app.core.ServiceCenter2;

/**
 * Abstract base for the whole group: subclasses fix Req and Rsp, inherit the servant name from
 * here, and add only getRspProxy and getFuncName.
 */
@SuppressLint("DynamicRule")
public abstract class PitayaUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements PitayaUI {

    /**
     * Hands the request straight to KiwiWupFunction. Java makes a subclass call this before
     * anything else, so every id assignment below comes after super and writes onto the request
     * object the caller passed in.
     */
    public PitayaUIFunction(Req req) {
        super(req);
    }

    /**
     * Not overridden by any nested class here, so every function in this file is addressed to the
     * same servant name.
     */
    @Override
    public String getServantName() {
        return "pitaya_ui";
    }

    /**
     * Binds GetTestViewCardReq to GetTestViewCardRsp under the function name "getTestViewCard".
     */
    public static class GetTestViewCard extends PitayaUIFunction<GetTestViewCardReq, GetTestViewCardRsp> {


        public GetTestViewCard(GetTestViewCardReq request) {
            super(request);

            // The id is fetched once, when the constructor runs, not at the time the call is made.
            // A request built before the user id changes therefore keeps the older value unless
            // the caller overwrites tId.
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetTestViewCardRsp getRspProxy() {
            return new GetTestViewCardRsp();
        }

        @Override
        public String getFuncName() {
            return "getTestViewCard";
        }
    }

    /**
     * Recommended-moment list call, "getACRcmdMomentListViewCard". It stamps tId the same way as
     * the class above.
     */
    public static class GetACRcmdMomentListViewCard extends PitayaUIFunction<GetACRcmdMomentListViewCardReq, GetACRcmdMomentListViewCardRsp> {


        public GetACRcmdMomentListViewCard(GetACRcmdMomentListViewCardReq request) {
            super(request);

            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACRcmdMomentListViewCardRsp getRspProxy() {
            return new GetACRcmdMomentListViewCardRsp();
        }

        @Override
        public String getFuncName() {
            return "getACRcmdMomentListViewCard";
        }
    }

    /**
     * The only constructor in this file that fills a second field besides the user id.
     */
    public static class GetACMomentWithExtInfo extends PitayaUIFunction<GetACMomentWithExtInfoReq, GetACMomentWithExtInfoRsp> {


        public GetACMomentWithExtInfo(GetACMomentWithExtInfoReq request) {
            super(request);

            request.tId = WupHelper.getUserId();

            // Looks up IFreeFlowModule in ServiceCenter2 and copies its current free flag into
            // iFreeFlag. Both the lookup and the read happen inside the constructor, so the flag
            // reflects the module's state at construction time, not at send time.
            request.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetACMomentWithExtInfoRsp getRspProxy() {
            return new GetACMomentWithExtInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getACMomentWithExtInfo";
        }
    }


    /**
     * Uses a context-based request type and the function name "getACRcmdMomentListByContext". The
     * user id is filled in exactly as for the view-card list above.
     */
    public static class GetACRcmdMomentListByContext extends PitayaUIFunction<GetACRcmdMomentListByContextReq, GetACRcmdMomentListByContextRsp> {

        public GetACRcmdMomentListByContext(GetACRcmdMomentListByContextReq request) {
            super(request);

            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACRcmdMomentListByContextRsp getRspProxy() {
            return new GetACRcmdMomentListByContextRsp();
        }

        @Override
        public String getFuncName() {
            return "getACRcmdMomentListByContext";
        }
    }


    /**
     * Binds GetACRecMasterListViewCardReq to its response under "getACRecMasterListViewCard", with
     * tId filled from WupHelper.
     */
    public static class GetACRecMasterListViewCard extends PitayaUIFunction<GetACRecMasterListViewCardReq, GetACRecMasterListViewCardRsp> {


        public GetACRecMasterListViewCard(GetACRecMasterListViewCardReq request) {
            super(request);

            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACRecMasterListViewCardRsp getRspProxy() {
            return new GetACRecMasterListViewCardRsp();
        }

        @Override
        public String getFuncName() {
            return "getACRecMasterListViewCard";
        }
    }

    /**
     * The class name starts with a lower-case letter, unlike its request type. Callers must use
     * the name exactly as written.
     */
    public static class getACRecSkillListViewData extends PitayaUIFunction<GetACRecSkillListViewDataReq, GetACRecSkillListViewDataRsp> {

        public getACRecSkillListViewData(GetACRecSkillListViewDataReq request) {
            super(request);

            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACRecSkillListViewDataRsp getRspProxy() {
            return new GetACRecSkillListViewDataRsp();
        }

        @Override
        public String getFuncName() {
            return "getACRecSkillListViewData";
        }
    }


    /**
     * Lower-case class name. Sends "getACSubscribeFromViewCard" with tId filled in the
     * constructor.
     */
    public static class getACSubscribeFromViewCard extends PitayaUIFunction<GetACSubscribeFromViewCardReq, GetACSubscribeFromViewCardRsp> {

        public getACSubscribeFromViewCard(GetACSubscribeFromViewCardReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACSubscribeFromViewCardRsp getRspProxy() {
            return new GetACSubscribeFromViewCardRsp();
        }

        @Override
        public String getFuncName() {
            return "getACSubscribeFromViewCard";
        }
    }

    /**
     * Same shape as getACSubscribeFromViewCard, with the matching "To" request and response types
     * and the function name "getACSubscribeToViewCard".
     */
    public static class getACSubscribeToViewCard extends PitayaUIFunction<GetACSubscribeToViewCardReq, GetACSubscribeToViewCardRsp> {

        public getACSubscribeToViewCard(GetACSubscribeToViewCardReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACSubscribeToViewCardRsp getRspProxy() {
            return new GetACSubscribeToViewCardRsp();
        }

        @Override
        public String getFuncName() {
            return "getACSubscribeToViewCard";
        }
    }

    /**
     * Personal-page call, "getACPersonalPageInfo". tId is filled from WupHelper, like most classes
     * here.
     */
    public static class GetACPersonalPageInfo extends PitayaUIFunction<GetACPersonalPageInfoReq, GetACPersonalPageInfoRsp> {

        public GetACPersonalPageInfo(GetACPersonalPageInfoReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACPersonalPageInfoRsp getRspProxy() {
            return new GetACPersonalPageInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getACPersonalPageInfo";
        }
    }


    /**
     * Shares MsgHistoryReq and MsgHistoryRsp with getIMMsgHistory below. Only the function string
     * separates the two calls, and here that string is "getAIMsgHistory", which is not the class
     * name spelled in camel case.
     */
    public static class GetAIIMMsgHistory extends PitayaUIFunction<MsgHistoryReq, MsgHistoryRsp> {

        public GetAIIMMsgHistory(MsgHistoryReq request) {
            super(request);
            // MsgHistoryReq carries the id in tUserId rather than tId. This constructor writes it
            // through getRequest() instead of through the parameter it just passed to super.
            getRequest().tUserId = WupHelper.getUserId();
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
     * Same request and response types as GetAIIMMsgHistory. Choosing this class only changes the
     * function name to "getIMMsgHistory".
     */
    public static class getIMMsgHistory extends PitayaUIFunction<MsgHistoryReq, MsgHistoryRsp> {

        public getIMMsgHistory(MsgHistoryReq request) {
            super(request);
            // Fills tUserId through the constructor parameter directly.
            request.tUserId = WupHelper.getUserId();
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
     * No id is stamped here, nor in the next two constructors. Any id fields in these requests are
     * left exactly as the caller set them.
     */
    public static class GetAcUnsubscribeMsgNoticeState extends PitayaUIFunction<GetAcUnsubscribeMsgNoticeStateReq, GetAcUnsubscribeMsgNoticeStateRsp> {

        public GetAcUnsubscribeMsgNoticeState(GetAcUnsubscribeMsgNoticeStateReq request) {
            super(request);
        }

        @Override
        public GetAcUnsubscribeMsgNoticeStateRsp getRspProxy() {
            return new GetAcUnsubscribeMsgNoticeStateRsp();
        }

        @Override
        public String getFuncName() {
            return "getAcUnsubscribeMsgNoticeState";
        }
    }

    /**
     * Setter counterpart of the state query above, sent as "setAcUnsubscribeMsgNoticeMethod" with
     * the request untouched.
     */
    public static class SetAcUnsubscribeMsgNoticeMethod extends PitayaUIFunction<SetAcUnsubscribeMsgNoticeMethodReq, SetAcUnsubscribeMsgNoticeMethodRsp> {

        public SetAcUnsubscribeMsgNoticeMethod(SetAcUnsubscribeMsgNoticeMethodReq request) {
            super(request);
        }

        @Override
        public SetAcUnsubscribeMsgNoticeMethodRsp getRspProxy() {
            return new SetAcUnsubscribeMsgNoticeMethodRsp();
        }

        @Override
        public String getFuncName() {
            return "setAcUnsubscribeMsgNoticeMethod";
        }
    }

    /**
     * Sends "setAcUnsubscribeMsgNoticeSwitch". As with its two neighbours, the constructor does
     * nothing beyond super.
     */
    public static class SetAcUnsubscribeMsgNoticeSwitch extends PitayaUIFunction<SetAcUnsubscribeMsgNoticeSwitchReq, SetAcUnsubscribeMsgNoticeSwitchRsp> {

        public SetAcUnsubscribeMsgNoticeSwitch(SetAcUnsubscribeMsgNoticeSwitchReq request) {
            super(request);
        }

        @Override
        public SetAcUnsubscribeMsgNoticeSwitchRsp getRspProxy() {
            return new SetAcUnsubscribeMsgNoticeSwitchRsp();
        }

        @Override
        public String getFuncName() {
            return "setAcUnsubscribeMsgNoticeSwitch";
        }
    }


    /**
     * The class name starts with "AC", but the function sent is "getAccompanySkillProfileById".
     * Search by that string, not by the class name, when matching this class to its server-side
     * function.
     */
    public static class ACGetSkillProfileById extends PitayaUIFunction<GetAccompanySkillProfileByIdReq, GetAccompanySkillProfileByIdRsp> {

        public ACGetSkillProfileById(GetAccompanySkillProfileByIdReq request) {
            super(request);
            // Fills tId from WupHelper after super, the same way as in most classes here.
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetAccompanySkillProfileByIdRsp getRspProxy() {
            return new GetAccompanySkillProfileByIdRsp();
        }

        @Override
        public String getFuncName() {
            return "getAccompanySkillProfileById";
        }
    }

    /**
     * Lower-case class name. The constructor only calls super, so whatever the caller put in
     * PostMomentReq is what this class holds.
     */
    public static class postMoment extends PitayaUIFunction<PostMomentReq, PostMomentRsp> {


        public postMoment(PostMomentReq request) {
            super(request);
        }

        @Override
        public PostMomentRsp getRspProxy() {
            return new PostMomentRsp();
        }

        @Override
        public String getFuncName() {
            return "postMoment";
        }
    }

    /**
     * Its function name is "reportACRcmdMomentListRead". Like postMoment, the constructor adds no
     * user id to the request.
     */
    public static class ReportACRcmdMomentListRead extends PitayaUIFunction<ReportACRcmdMomentListReadReq, ReportACRcmdMomentListReadReq> {


        public ReportACRcmdMomentListRead(ReportACRcmdMomentListReadReq request) {
            super(request);
        }

        @Override
        public ReportACRcmdMomentListReadReq getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportACRcmdMomentListRead";
        }
    }


    /**
     * Unlike most "get" calls in this file, this constructor does not fill any id. The caller must
     * set the request's fields.
     */
    public static class GetACUserDetailWithExtInfo extends PitayaUIFunction<GetACUserDetailWithExtInfoReq, GetACUserDetailWithExtInfoRsp> {


        public GetACUserDetailWithExtInfo(GetACUserDetailWithExtInfoReq request) {
            super(request);
        }

        @Override
        public GetACUserDetailWithExtInfoRsp getRspProxy() {
            return new GetACUserDetailWithExtInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getACUserDetailWithExtInfo";
        }
    }

    /**
     * Lower-case class name. It queries "getAcMsgCenterPushSwitchState" and fills tId in the
     * constructor.
     */
    public static class getAcMsgCenterPushSwitchState extends PitayaUIFunction<GetAcMsgCenterPushSwitchStateReq, GetAcMsgCenterPushSwitchStateRsp> {


        public getAcMsgCenterPushSwitchState(GetAcMsgCenterPushSwitchStateReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetAcMsgCenterPushSwitchStateRsp getRspProxy() {
            return new GetAcMsgCenterPushSwitchStateRsp();
        }

        @Override
        public String getFuncName() {
            return "getAcMsgCenterPushSwitchState";
        }
    }

    /**
     * Setter paired with the state query above. It also stamps tId, unlike the
     * AcUnsubscribeMsgNotice setters, which leave the request untouched.
     */
    public static class setAcMsgCenterPushSwitch extends PitayaUIFunction<SetAcMsgCenterPushSwitchReq, SetAcMsgCenterPushSwitchRsp> {

        public setAcMsgCenterPushSwitch(SetAcMsgCenterPushSwitchReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public SetAcMsgCenterPushSwitchRsp getRspProxy() {
            return new SetAcMsgCenterPushSwitchRsp();
        }

        @Override
        public String getFuncName() {
            return "setAcMsgCenterPushSwitch";
        }
    }


    /**
     * The class name drops the "AC" prefix that the request type and the function name
     * "getACSearchCatalog" both carry.
     */
    public static class GetSearchCatalog extends PitayaUIFunction<GetACSearchCatalogReq, GetACSearchCatalogRsp> {

        public GetSearchCatalog(GetACSearchCatalogReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACSearchCatalogRsp getRspProxy() {
            return new GetACSearchCatalogRsp();
        }

        @Override
        public String getFuncName() {
            return "getACSearchCatalog";
        }
    }

    /**
     * Same naming gap as GetSearchCatalog. The function sent is "getACSearchResultViewCard", and
     * tId is filled in the constructor.
     */
    public static class GetSearchResultViewCard extends PitayaUIFunction<GetACSearchResultViewCardReq, GetACSearchResultViewCardRsp> {

        public GetSearchResultViewCard(GetACSearchResultViewCardReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACSearchResultViewCardRsp getRspProxy() {
            return new GetACSearchResultViewCardRsp();
        }

        @Override
        public String getFuncName() {
            return "getACSearchResultViewCard";
        }
    }

    /**
     * The function string "acGetUserOnlineStateBatch" puts the prefix first, matching the request
     * type's name rather than the class name.
     */
    public static class GetUserOnlineStateBatch extends PitayaUIFunction<ACGetUserOnlineStateBatchReq, ACGetUserOnlineStateBatchRsp> {
        public GetUserOnlineStateBatch(ACGetUserOnlineStateBatchReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetUserOnlineStateBatchRsp getRspProxy() {
            return new ACGetUserOnlineStateBatchRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetUserOnlineStateBatch";
        }
    }

    /**
     * The class name shortens the message-list function. The actual name is
     * "getACQuickMessageList".
     */
    public static class GetQuickMsgList extends PitayaUIFunction<GetACQuickMessageListReq, GetACQuickMessageListRsp> {

        public GetQuickMsgList(GetACQuickMessageListReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACQuickMessageListRsp getRspProxy() {
            return new GetACQuickMessageListRsp();
        }

        @Override
        public String getFuncName() {
            return "getACQuickMessageList";
        }
    }


    /**
     * Reads the background wall under "getUserBackgroundWall", one of the few function names here
     * without an "AC" marker.
     */
    public static class GetUserBackgroundWall extends PitayaUIFunction<GetUserBackgroundWallReq, GetUserBackgroundWallRsp> {

        public GetUserBackgroundWall(GetUserBackgroundWallReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetUserBackgroundWallRsp getRspProxy() {
            return new GetUserBackgroundWallRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserBackgroundWall";
        }
    }

    /**
     * Write counterpart of GetUserBackgroundWall. It still stamps tId, so the caller's request is
     * changed by construction.
     */
    public static class SetUserBackgroundWall extends PitayaUIFunction<SetUserBackgroundWallReq, SetUserBackgroundWallRsp> {

        public SetUserBackgroundWall(SetUserBackgroundWallReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public SetUserBackgroundWallRsp getRspProxy() {
            return new SetUserBackgroundWallRsp();
        }

        @Override
        public String getFuncName() {
            return "setUserBackgroundWall";
        }
    }

    /**
     * Candidate-list query, "getACUserInterestCandidateList", with the user id filled in.
     */
    public static class GetACUserInterestCandidateList extends PitayaUIFunction<GetACUserInterestCandidateListReq, GetACUserInterestCandidateListRsp> {

        public GetACUserInterestCandidateList(GetACUserInterestCandidateListReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACUserInterestCandidateListRsp getRspProxy() {
            return new GetACUserInterestCandidateListRsp();
        }

        @Override
        public String getFuncName() {
            return "getACUserInterestCandidateList";
        }
    }

    /**
     * Reads the saved interests with "getACUserInterest". Construction fills tId, as for its
     * setter below.
     */
    public static class GetACUserInterest extends PitayaUIFunction<GetACUserInterestReq, GetACUserInterestRsp> {

        public GetACUserInterest(GetACUserInterestReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetACUserInterestRsp getRspProxy() {
            return new GetACUserInterestRsp();
        }

        @Override
        public String getFuncName() {
            return "getACUserInterest";
        }
    }

    /**
     * Setter for the same interest data. Construction overwrites any tId the caller already set
     * with the id from WupHelper.
     */
    public static class SetACUserInterest extends PitayaUIFunction<SetACUserInterestReq, SetACUserInterestRsp> {

        public SetACUserInterest(SetACUserInterestReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public SetACUserInterestRsp getRspProxy() {
            return new SetACUserInterestRsp();
        }

        @Override
        public String getFuncName() {
            return "setACUserInterest";
        }
    }

    /**
     * The class name drops the prefix. The function string is "acReportFlippedCard", the last call
     * bound to this servant.
     */
    public static class ReportFlippedCard extends PitayaUIFunction<ACReportFlippedCardReq, ACReportFlippedCardRsp> {

        public ReportFlippedCard(ACReportFlippedCardReq request) {
            super(request);
            // Stamps tId like most constructors here. The value comes from WupHelper at
            // construction, not from the caller.
            request.tId = WupHelper.getUserId();
        }

        @Override
        public ACReportFlippedCardRsp getRspProxy() {
            return new ACReportFlippedCardRsp();
        }

        @Override
        public String getFuncName() {
            return "acReportFlippedCard";
        }
    }
}
