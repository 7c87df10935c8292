/*
 * Describes each remote call of the "accompanyui" servant as a typed pair of JCE request and
 * response structs built on KiwiWupFunction. Every nested class fixes both struct types, returns a
 * literal function name from getFuncName and returns a newly constructed response from
 * getRspProxy. None of them overrides getServantName, so all share the servant name below. Most
 * constructors hand the request to the base constructor first and then write the result of
 * WupHelper.getUserId() into the request's tId field, so callers need not fill it themselves.
 */
package com.duowan.biz.wup.accompany;

import com.duowan.HUYA.ACAddEvaluateReq;
import com.duowan.HUYA.ACAddEvaluateRsp;
import com.duowan.HUYA.ACCTAffirmFinishReq;
import com.duowan.HUYA.ACCTAffirmFinishRsp;
import com.duowan.HUYA.ACCTCancelOrderReq;
import com.duowan.HUYA.ACCTCancelOrderRsp;
import com.duowan.HUYA.ACCTRequestComplainReq;
import com.duowan.HUYA.ACCTRequestComplainRsp;
import com.duowan.HUYA.ACCTRequestRefundReq;
import com.duowan.HUYA.ACCTRequestRefundRsp;
import com.duowan.HUYA.ACCTResponseAskServeReq;
import com.duowan.HUYA.ACCTResponseAskServeRsp;
import com.duowan.HUYA.ACCheckPrivilegeReq;
import com.duowan.HUYA.ACCheckPrivilegeRsp;
import com.duowan.HUYA.ACCreateOrderPanelReq;
import com.duowan.HUYA.ACCreateOrderPannelRsp;
import com.duowan.HUYA.ACCreateOrderReq;
import com.duowan.HUYA.ACCreateOrderRsp;
import com.duowan.HUYA.ACFilterOrderListReq;
import com.duowan.HUYA.ACFilterOrderListRsp;
import com.duowan.HUYA.ACGetAllSchemeListReq;
import com.duowan.HUYA.ACGetAllSchemeListRsp;
import com.duowan.HUYA.ACGetEvaluateListReq;
import com.duowan.HUYA.ACGetEvaluateListRsp;
import com.duowan.HUYA.ACGetFirstRelationOrderReq;
import com.duowan.HUYA.ACGetFirstRelationOrderRsp;
import com.duowan.HUYA.ACGetMasterContributeRankReq;
import com.duowan.HUYA.ACGetMasterContributeRankRsp;
import com.duowan.HUYA.ACGetMasterSkillLicenceReq;
import com.duowan.HUYA.ACGetMasterSkillLicenceRsp;
import com.duowan.HUYA.ACGetOrderDetailReq;
import com.duowan.HUYA.ACGetOrderDetailRsp;
import com.duowan.HUYA.ACGetSkillPageEvaluateReq;
import com.duowan.HUYA.ACGetSkillPageEvaluateRsp;
import com.duowan.HUYA.ACGetUserCouponReq;
import com.duowan.HUYA.ACGetUserCouponRsp;
import com.duowan.HUYA.ACGetUserMasterProfileReq;
import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.HUYA.ACMTAffirmAgreeReq;
import com.duowan.HUYA.ACMTAffirmRejectReq;
import com.duowan.HUYA.ACMTAffirmRsp;
import com.duowan.HUYA.ACMTAgreeRefundReq;
import com.duowan.HUYA.ACMTAgreeRefundRsp;
import com.duowan.HUYA.ACMTAskServeReq;
import com.duowan.HUYA.ACMTAskServeRsp;
import com.duowan.HUYA.ACMTRefundReq;
import com.duowan.HUYA.ACMTRefundRsp;
import com.duowan.HUYA.ACMTRejectRefundReq;
import com.duowan.HUYA.ACMTRejectRefundRsp;
import com.duowan.HUYA.ACMTResponseComplainReq;
import com.duowan.HUYA.ACMTResponseComplainRsp;
import com.duowan.HUYA.ACPayOrderReq;
import com.duowan.HUYA.ACPayOrderRsp;
import com.duowan.HUYA.ACReportGameSchemeListReq;
import com.duowan.HUYA.ACReportGameSchemeListRsp;
import com.duowan.HUYA.ACSearchByKeywordReq;
import com.duowan.HUYA.ACSearchByKeywordRsp;
import com.duowan.HUYA.AccompanyDispatchOrderStatReq;
import com.duowan.HUYA.AccompanyDispatchOrderStatRsp;
import com.duowan.HUYA.AccompanyOrderOptionReq;
import com.duowan.HUYA.AccompanyOrderOptionRsp;
import com.duowan.HUYA.GetACMasterUidReq;
import com.duowan.HUYA.GetACMasterUidRsp;
import com.duowan.HUYA.GetACSkillLicenceListReq;
import com.duowan.HUYA.GetACSkillLicenceListRsp;
import com.duowan.HUYA.GetAccompanyVipLevelPrivilegeReq;
import com.duowan.HUYA.GetAccompanyVipLevelPrivilegeRsp;
import com.duowan.HUYA.GetQuickOrderInvitationReactiveInfoReq;
import com.duowan.HUYA.GetQuickOrderInvitationReactiveInfoRsp;
import com.duowan.HUYA.GetReceptionRatingPanelReq;
import com.duowan.HUYA.GetReceptionRatingPanelRsp;
import com.duowan.HUYA.HasMasterSeatInRoomReq;
import com.duowan.HUYA.HasMasterSeatInRoomRsp;
import com.duowan.HUYA.MasterLevelBaseReq;
import com.duowan.HUYA.MasterLevelBaseRsp;
import com.duowan.HUYA.MasterLevelProgressReq;
import com.duowan.HUYA.MasterLevelProgressRsp;
import com.duowan.HUYA.MasterProfileInRoomReq;
import com.duowan.HUYA.MasterProfileInRoomRsp;
import com.duowan.HUYA.PublishOrderInvitationReq;
import com.duowan.HUYA.PublishOrderInvitationRsp;
import com.duowan.HUYA.ReactiveQuickOrderInvitationReq;
import com.duowan.HUYA.ReactiveQuickOrderInvitationRsp;
import com.duowan.HUYA.RecMasterListReq;
import com.duowan.HUYA.RecMasterListRsp;
import com.duowan.HUYA.StopOrderInvitationReq;
import com.duowan.HUYA.StopOrderInvitationRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Common base for every call below. Both type parameters are bounded by JceStruct, so only JCE
 * struct types can be used as request or response. Each subclass supplies its own getRspProxy and
 * getFuncName, while the servant name is fixed once here.
 */
public abstract class AccompanyWupFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.AccompanyUI {

    /**
     * Passes the request straight to KiwiWupFunction and sets no fields itself. Subclasses that
     * stamp tId do so only after this constructor has returned.
     */
    public AccompanyWupFunction(Req req) {
        super(req);
    }

    /**
     * No nested class in this file overrides this, so every call declared here uses the same
     * servant name. A call meant for another servant would need its own override or a different
     * base class.
     */
    @Override
    public String getServantName() {
        return "accompanyui";
    }

    /**
     * This constructor is one of the few here that leaves tId untouched. The request keeps
     * whatever tId the caller put on it, and no other field is filled either.
     */
    public static class GetACSkillLicenceList extends AccompanyWupFunction<GetACSkillLicenceListReq, GetACSkillLicenceListRsp> {
        public GetACSkillLicenceList(GetACSkillLicenceListReq req) {
            super(req);
        }

        /**
         * Builds a new response object on every call rather than caching one, so two invocations
         * never hand back the same instance.
         */
        @Override
        public GetACSkillLicenceListRsp getRspProxy() {
            return new GetACSkillLicenceListRsp();
        }

        /**
         * The returned literal is the remote function name. It is not derived from the class name,
         * so renaming the class leaves the call unchanged, and editing this string changes which
         * function is named.
         */
        @Override
        public String getFuncName() {
            return "getACSkillLicenceList";
        }
    }

    public static class GetQuickOrderInvitationReactiveInfo extends AccompanyWupFunction<GetQuickOrderInvitationReactiveInfoReq, GetQuickOrderInvitationReactiveInfoRsp> {

        /**
         * super(req) must run first, as Java requires, so anything the base constructor does with
         * req sees the caller's tId before it is replaced. The user id is read from
         * WupHelper.getUserId() once, when the object is built, not at any later point.
         */
        public GetQuickOrderInvitationReactiveInfo(GetQuickOrderInvitationReactiveInfoReq req) {
            super(req);
            // A null req gets this far only if the base constructor accepts it, and it then throws
            // NullPointerException on this assignment.
            req.tId = WupHelper.getUserId();
        }

        @Override
        public GetQuickOrderInvitationReactiveInfoRsp getRspProxy() {
            return new GetQuickOrderInvitationReactiveInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getQuickOrderInvitationReactiveInfo";
        }
    }

    public static class ReactiveQuickOrderInvitation extends AccompanyWupFunction<ReactiveQuickOrderInvitationReq, ReactiveQuickOrderInvitationRsp> {

        /**
         * Built the same way as GetQuickOrderInvitationReactiveInfo. Only the struct types and the
         * function name differ.
         */
        public ReactiveQuickOrderInvitation(ReactiveQuickOrderInvitationReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ReactiveQuickOrderInvitationRsp getRspProxy() {
            return new ReactiveQuickOrderInvitationRsp();
        }

        @Override
        public String getFuncName() {
            return "reactiveQuickOrderInvitation";
        }
    }

    public static class GetACMasterUid extends AccompanyWupFunction<GetACMasterUidReq, GetACMasterUidRsp> {

        public GetACMasterUid(GetACMasterUidReq req) {
            super(req);
            // The assignment follows super(req) unconditionally, so a tId the caller set on the
            // request is always overwritten with the current getUserId() result.
            req.tId = WupHelper.getUserId();
        }

        @Override
        public GetACMasterUidRsp getRspProxy() {
            return new GetACMasterUidRsp();
        }

        @Override
        public String getFuncName() {
            return "getACMasterUid";
        }
    }

    public static class ACGetAllSchemeList extends AccompanyWupFunction<ACGetAllSchemeListReq, ACGetAllSchemeListRsp> {
        /**
         * Same pattern as the calls above. tId is replaced after the base constructor has received
         * the request.
         */
        public ACGetAllSchemeList(ACGetAllSchemeListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetAllSchemeListRsp getRspProxy() {
            return new ACGetAllSchemeListRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetAllSchemeList";
        }
    }

    public static class ACReportGameSchemeList extends AccompanyWupFunction<ACReportGameSchemeListReq, ACReportGameSchemeListRsp> {
        /**
         * tId is stamped here, so callers only need to fill the remaining request fields.
         */
        public ACReportGameSchemeList(ACReportGameSchemeListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACReportGameSchemeListRsp getRspProxy() {
            return new ACReportGameSchemeListRsp();
        }

        @Override
        public String getFuncName() {
            return "acReportGameSchemeList";
        }
    }

    public static class ACSearchByKeyword extends AccompanyWupFunction<ACSearchByKeywordReq, ACSearchByKeywordRsp> {
        /**
         * tId comes from WupHelper.getUserId() at construction time.
         */
        public ACSearchByKeyword(ACSearchByKeywordReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACSearchByKeywordRsp getRspProxy() {
            return new ACSearchByKeywordRsp();
        }

        /**
         * The function name is "accompanySearchByKeyword", which does not follow the "ac" prefix
         * of the class name. Keep the literal as it is when renaming the class.
         */
        @Override
        public String getFuncName() {
            return "accompanySearchByKeyword";
        }
    }

    /**
     * 获取陪玩 贡献榜排名
     */
    public static class GetMasterContributeRank extends AccompanyWupFunction<ACGetMasterContributeRankReq, ACGetMasterContributeRankRsp> {
        /**
         * The only request preparation is the tId stamp after super(req); every other field stays
         * as the caller set it.
         */
        public GetMasterContributeRank(ACGetMasterContributeRankReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetMasterContributeRankRsp getRspProxy() {
            return new ACGetMasterContributeRankRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetMasterContributeRank";
        }
    }

    /**
     * 获取VIP等级特权
     */
    public static class GetAccompanyVipLevelPrivilege extends AccompanyWupFunction<GetAccompanyVipLevelPrivilegeReq, GetAccompanyVipLevelPrivilegeRsp> {
        /**
         * Besides tId, this constructor also fills lUid. It is the only request in this file that
         * gets a field other than tId set here.
         */
        public GetAccompanyVipLevelPrivilege(GetAccompanyVipLevelPrivilegeReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
            // lUid is copied out of the lUid field of another WupHelper.getUserId() result, taken
            // right after the one stored in tId.
            req.lUid = WupHelper.getUserId().lUid;
        }

        @Override
        public GetAccompanyVipLevelPrivilegeRsp getRspProxy() {
            return new GetAccompanyVipLevelPrivilegeRsp();
        }

        @Override
        public String getFuncName() {
            return "getAccompanyVipLevelPrivilege";
        }
    }

    /**
     * 获取陪玩等级进度
     */
    public static class GetMasterLevelProgress extends AccompanyWupFunction<MasterLevelProgressReq, MasterLevelProgressRsp> {
        /**
         * Stamps tId after the base constructor, like the other level calls below.
         */
        public GetMasterLevelProgress(MasterLevelProgressReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public MasterLevelProgressRsp getRspProxy() {
            return new MasterLevelProgressRsp();
        }

        @Override
        public String getFuncName() {
            return "getMasterLevelProgress";
        }
    }


    /**
     * 获取陪玩等级基础信息
     */
    public static class GetMasterLevelBase extends AccompanyWupFunction<MasterLevelBaseReq, MasterLevelBaseRsp> {
        /**
         * Same construction as GetMasterLevelProgress; only the struct types and the function name
         * differ.
         */
        public GetMasterLevelBase(MasterLevelBaseReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public MasterLevelBaseRsp getRspProxy() {
            return new MasterLevelBaseRsp();
        }

        @Override
        public String getFuncName() {
            return "getMasterLevelBase";
        }
    }

    /**
     * 获取评价选项面板
     */
    public static class ACGetReceptionEvaluatePanel extends AccompanyWupFunction<GetReceptionRatingPanelReq, GetReceptionRatingPanelRsp> {
        /**
         * The struct types are GetReceptionRatingPanelReq and GetReceptionRatingPanelRsp, while
         * the class name and the function name use "Evaluate". Class, struct and function names do
         * not follow one scheme here.
         */
        public ACGetReceptionEvaluatePanel(GetReceptionRatingPanelReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public GetReceptionRatingPanelRsp getRspProxy() {
            return new GetReceptionRatingPanelRsp();
        }

        /**
         * Look this call up by its literal "getReceptionEvaluatePanel", not by the struct names.
         */
        @Override
        public String getFuncName() {
            return "getReceptionEvaluatePanel";
        }
    }

    public static class ACGetSkillPageEvaluate extends AccompanyWupFunction<ACGetSkillPageEvaluateReq, ACGetSkillPageEvaluateRsp> {
        /**
         * tId is overwritten with the current user id even if the caller already set one.
         */
        public ACGetSkillPageEvaluate(ACGetSkillPageEvaluateReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetSkillPageEvaluateRsp getRspProxy() {
            return new ACGetSkillPageEvaluateRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetSkillPageEvaluate";
        }
    }

    /**
     * 获取用户评论列表
     */
    public static class AcGetEvaluateList extends AccompanyWupFunction<ACGetEvaluateListReq, ACGetEvaluateListRsp> {
        /**
         * The request object is changed in place. A caller that reuses one request instance for
         * several list calls sees the tId from the last construction.
         */
        public AcGetEvaluateList(ACGetEvaluateListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetEvaluateListRsp getRspProxy() {
            return new ACGetEvaluateListRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetEvaluateList";
        }
    }

    /**
     * 添加用户评论
     */
    public static class AcAddEvaluateComment extends AccompanyWupFunction<ACAddEvaluateReq, ACAddEvaluateRsp> {
        /**
         * Stamps tId after super(req), like the other write calls below.
         */
        public AcAddEvaluateComment(ACAddEvaluateReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACAddEvaluateRsp getRspProxy() {
            return new ACAddEvaluateRsp();
        }

        /**
         * The function name "acAddEvaluate" drops the "Comment" part of the class name.
         */
        @Override
        public String getFuncName() {
            return "acAddEvaluate";
        }
    }

    /**
     * 获取陪玩技能认证信息
     */
    public static class ACGetMasterSkillLicence
            extends AccompanyWupFunction<ACGetMasterSkillLicenceReq, ACGetMasterSkillLicenceRsp> {

        /**
         * This class declaration and the next one are split over two lines, but they are built
         * exactly like the single-line ones.
         */
        public ACGetMasterSkillLicence(ACGetMasterSkillLicenceReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetMasterSkillLicenceRsp getRspProxy() {
            return new ACGetMasterSkillLicenceRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetMasterSkillLicence";
        }
    }

    /**
     * 筛选订单列表
     */
    public static class ACFilterOrderList
            extends AccompanyWupFunction<ACFilterOrderListReq, ACFilterOrderListRsp> {

        /**
         * tId is set from WupHelper.getUserId(); the filter fields are left to the caller.
         */
        public ACFilterOrderList(ACFilterOrderListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACFilterOrderListRsp getRspProxy() {
            return new ACFilterOrderListRsp();
        }

        @Override
        public String getFuncName() {
            return "acFilterOrderList";
        }
    }

    /**
     * 拉取推荐陪玩信息
     */
    public static class GetRecMasterList
            extends AccompanyWupFunction<RecMasterListReq, RecMasterListRsp> {

        /**
         * Stamps tId after the base constructor has stored the request.
         */
        public GetRecMasterList(RecMasterListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public RecMasterListRsp getRspProxy() {
            return new RecMasterListRsp();
        }

        @Override
        public String getFuncName() {
            return "getRecMasterList";
        }
    }

    /**
     * 爱陪投诉陪玩
     */
    public static class AcCTRequestComplain extends AccompanyWupFunction<ACCTRequestComplainReq, ACCTRequestComplainRsp> {
        /**
         * The user id is read when this object is built. If the current user changes before the
         * call is made, the request still carries the earlier id.
         */
        public AcCTRequestComplain(ACCTRequestComplainReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACCTRequestComplainRsp getRspProxy() {
            return new ACCTRequestComplainRsp();
        }

        @Override
        public String getFuncName() {
            return "acCTRequestComplain";
        }
    }

    /**
     * 支付订单
     */
    public static class AcPayOrder extends AccompanyWupFunction<ACPayOrderReq, ACPayOrderRsp> {
        /**
         * Any tId the caller placed on the payment request is replaced with the current
         * getUserId() value, because the assignment runs after super(req).
         */
        public AcPayOrder(ACPayOrderReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACPayOrderRsp getRspProxy() {
            return new ACPayOrderRsp();
        }

        @Override
        public String getFuncName() {
            return "acPayOrder";
        }
    }

    /**
     * 创建订单
     */
    public static class ACCreateOrder extends AccompanyWupFunction<ACCreateOrderReq, ACCreateOrderRsp> {
        /**
         * Same tId stamping as AcPayOrder. Order creation and payment are separate calls with
         * separate request types.
         */
        public ACCreateOrder(ACCreateOrderReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACCreateOrderRsp getRspProxy() {
            return new ACCreateOrderRsp();
        }

        @Override
        public String getFuncName() {
            return "acCreateOrder";
        }
    }

    /**
     * 爱陪用户响应服务请求
     */
    public static class AcCTResponseAskServe extends AccompanyWupFunction<ACCTResponseAskServeReq, ACCTResponseAskServeRsp> {
        /**
         * tId is filled here; the caller supplies the remaining request fields.
         */
        public AcCTResponseAskServe(ACCTResponseAskServeReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACCTResponseAskServeRsp getRspProxy() {
            return new ACCTResponseAskServeRsp();
        }

        @Override
        public String getFuncName() {
            return "acCTResponseAskServe";
        }
    }

    /**
     * 爱陪主动取消订单
     */
    public static class AcCTCancelOrder extends AccompanyWupFunction<ACCTCancelOrderReq, ACCTCancelOrderRsp> {
        /**
         * Stamps tId after super(req).
         */
        public AcCTCancelOrder(ACCTCancelOrderReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACCTCancelOrderRsp getRspProxy() {
            return new ACCTCancelOrderRsp();
        }

        @Override
        public String getFuncName() {
            return "acCTCancelOrder";
        }
    }

    /**
     * 陪玩请求服务
     */
    public static class AcMTAskServe extends AccompanyWupFunction<ACMTAskServeReq, ACMTAskServeRsp> {
        /**
         * Same construction as the other order-flow calls. Only the struct types and the function
         * name differ.
         */
        public AcMTAskServe(ACMTAskServeReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACMTAskServeRsp getRspProxy() {
            return new ACMTAskServeRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTAskServe";
        }
    }

    /**
     * 陪玩服务确认拒绝
     */
    public static class AcMTAffirmReject extends AccompanyWupFunction<ACMTAffirmRejectReq, ACMTAffirmRsp> {
        /**
         * The response type ACMTAffirmRsp is shared with AcMTAffirmAgree. Only the request type
         * and the function name tell the two calls apart, so the response type alone does not show
         * which call produced it.
         */
        public AcMTAffirmReject(ACMTAffirmRejectReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACMTAffirmRsp getRspProxy() {
            return new ACMTAffirmRsp();
        }

        /**
         * The function name differs from AcMTAffirmAgree's only in its "Reject" suffix.
         */
        @Override
        public String getFuncName() {
            return "acMTAffirmReject";
        }
    }

    /**
     * 陪玩服务确认同意
     */
    public static class AcMTAffirmAgree extends AccompanyWupFunction<ACMTAffirmAgreeReq, ACMTAffirmRsp> {
        /**
         * Built like AcMTAffirmReject but with its own request type. getRspProxy below returns the
         * same response type.
         */
        public AcMTAffirmAgree(ACMTAffirmAgreeReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACMTAffirmRsp getRspProxy() {
            return new ACMTAffirmRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTAffirmAgree";
        }
    }

    /**
     * 陪玩处理投诉
     */
    public static class AcMTResponseComplain extends AccompanyWupFunction<ACMTResponseComplainReq, ACMTResponseComplainRsp> {
        /**
         * tId is stamped after the base constructor, as in the complaint request call above.
         */
        public AcMTResponseComplain(ACMTResponseComplainReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACMTResponseComplainRsp getRspProxy() {
            return new ACMTResponseComplainRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTResponseComplain";
        }
    }

    /**
     * 爱陪用户请求退款
     */
    public static class AcCTRequestRefund extends AccompanyWupFunction<ACCTRequestRefundReq, ACCTRequestRefundRsp> {
        /**
         * Stamps tId from WupHelper.getUserId() once, at construction.
         */
        public AcCTRequestRefund(ACCTRequestRefundReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACCTRequestRefundRsp getRspProxy() {
            return new ACCTRequestRefundRsp();
        }

        @Override
        public String getFuncName() {
            return "acCTRequestRefund";
        }
    }

    /**
     * 陪玩退款请求
     */
    public static class AcMTRefund extends AccompanyWupFunction<ACMTRefundReq, ACMTRefundRsp> {
        /**
         * Same tId stamping as AcCTRequestRefund; the request and response types are separate.
         */
        public AcMTRefund(ACMTRefundReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACMTRefundRsp getRspProxy() {
            return new ACMTRefundRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTRefund";
        }
    }

    /**
     * 陪玩拒绝退款
     */
    public static class AcMTRejectRefund extends AccompanyWupFunction<ACMTRejectRefundReq, ACMTRejectRefundRsp> {
        /**
         * tId overwritten after super(req); other fields come from the caller.
         */
        public AcMTRejectRefund(ACMTRejectRefundReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACMTRejectRefundRsp getRspProxy() {
            return new ACMTRejectRefundRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTRejectRefund";
        }
    }

    /**
     * 陪玩同意退款
     */
    public static class AcMTAgreeRefund extends AccompanyWupFunction<ACMTAgreeRefundReq, ACMTAgreeRefundRsp> {
        /**
         * Built like AcMTRejectRefund, with its own types and function name.
         */
        public AcMTAgreeRefund(ACMTAgreeRefundReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACMTAgreeRefundRsp getRspProxy() {
            return new ACMTAgreeRefundRsp();
        }

        @Override
        public String getFuncName() {
            return "acMTAgreeRefund";
        }
    }

    /**
     * 陪玩服务完成确认
     */
    public static class AcCTAffirmFinish extends AccompanyWupFunction<ACCTAffirmFinishReq, ACCTAffirmFinishRsp> {
        /**
         * Stamps tId after the base constructor, like every other order-flow call in this file.
         */
        public AcCTAffirmFinish(ACCTAffirmFinishReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACCTAffirmFinishRsp getRspProxy() {
            return new ACCTAffirmFinishRsp();
        }

        @Override
        public String getFuncName() {
            return "acCTAffirmFinish";
        }
    }

    /**
     * 判断主播是不是带陪玩主播
     */
    public static class HasMasterSeatInRoom extends AccompanyWupFunction<HasMasterSeatInRoomReq, HasMasterSeatInRoomRsp> {

        /**
         * Writes tId through the base class's getRequest() instead of the req parameter. This is
         * only possible after super(req), which Java guarantees runs first.
         */
        public HasMasterSeatInRoom(HasMasterSeatInRoomReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public HasMasterSeatInRoomRsp getRspProxy() {
            return new HasMasterSeatInRoomRsp();
        }

        @Override
        public String getFuncName() {
            return "hasMasterSeatInRoom";
        }
    }

    /**
     * 获取用户优惠券列表
     */
    public static class ACGetUserCoupon extends AccompanyWupFunction<ACGetUserCouponReq, ACGetUserCouponRsp> {

        /**
         * Fills no request field, so the request carries only what the caller set on it, including
         * tId.
         */
        public ACGetUserCoupon(ACGetUserCouponReq req) {
            super(req);
        }

        @Override
        public ACGetUserCouponRsp getRspProxy() {
            return new ACGetUserCouponRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetUserCoupon";
        }
    }

    /**
     * 下单面板请求
     */
    public static class AcCreateOrderPannel extends AccompanyWupFunction<ACCreateOrderPanelReq, ACCreateOrderPannelRsp> {

        /**
         * Like ACGetUserCoupon, this constructor leaves tId and every other field as the caller
         * built them.
         */
        public AcCreateOrderPannel(ACCreateOrderPanelReq req) {
            super(req);
        }

        @Override
        public ACCreateOrderPannelRsp getRspProxy() {
            return new ACCreateOrderPannelRsp();
        }

        /**
         * The request type is spelled ACCreateOrderPanelReq, while the response type and this
         * function name use "Pannel". Each spelling must stay as it is, because the literal is
         * what names the call.
         */
        @Override
        public String getFuncName() {
            return "acCreateOrderPannel";
        }
    }

    /**
     * 用户端拉取某个主播资料信息
     */
    public static class AcGetUserMasterProfile extends AccompanyWupFunction<ACGetUserMasterProfileReq, ACGetUserMasterProfileRsp> {
        /**
         * No tId stamping here. The profile request is passed to the base constructor untouched.
         */
        public AcGetUserMasterProfile(ACGetUserMasterProfileReq req) {
            super(req);
        }

        @Override
        public ACGetUserMasterProfileRsp getRspProxy() {
            return new ACGetUserMasterProfileRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetUserMasterProfile";
        }
    }

    /**
     * 获取两个人之间首单时间
     */
    public static class ACGetFirstRelationOrder extends AccompanyWupFunction<ACGetFirstRelationOrderReq, ACGetFirstRelationOrderRsp> {
        /**
         * Stamps tId from WupHelper.getUserId() after super(req).
         */
        public ACGetFirstRelationOrder(ACGetFirstRelationOrderReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetFirstRelationOrderRsp getRspProxy() {
            return new ACGetFirstRelationOrderRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetFirstRelationOrder";
        }
    }

    /**
     * 获取订单详情页面信息
     */
    public static class ACGetOrderDetail extends AccompanyWupFunction<ACGetOrderDetailReq, ACGetOrderDetailRsp> {
        /**
         * tId is set here; the order to look up is left for the caller to fill in.
         */
        public ACGetOrderDetail(ACGetOrderDetailReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetOrderDetailRsp getRspProxy() {
            return new ACGetOrderDetailRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetOrderDetail";
        }
    }

    /**
     * 获取陪玩主播的信息
     */
    public static class GetMasterProfile extends AccompanyWupFunction<MasterProfileInRoomReq, MasterProfileInRoomRsp> {
        /**
         * Sets tId through getRequest() rather than on req, like HasMasterSeatInRoom.
         */
        public GetMasterProfile(MasterProfileInRoomReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public MasterProfileInRoomRsp getRspProxy() {
            return new MasterProfileInRoomRsp();
        }

        /**
         * The function name "getMasterProfileInRoom" follows the struct names, not the class name
         * GetMasterProfile.
         */
        @Override
        public String getFuncName() {
            return "getMasterProfileInRoom";
        }
    }

    /**
     * 快速下单-停止邀约
     */
    public static class StopOrderInvitation extends AccompanyWupFunction<StopOrderInvitationReq, StopOrderInvitationRsp> {
        /**
         * Sets tId through getRequest() after the base constructor has stored the request.
         */
        public StopOrderInvitation(StopOrderInvitationReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public StopOrderInvitationRsp getRspProxy() {
            return new StopOrderInvitationRsp();
        }

        @Override
        public String getFuncName() {
            return "stopOrderInvitation";
        }
    }

    /**
     * 快速下单-发布邀约
     */
    public static class PublishOrderInvitation extends AccompanyWupFunction<PublishOrderInvitationReq, PublishOrderInvitationRsp> {
        /**
         * Same construction as StopOrderInvitation; only the types and the function name differ.
         */
        public PublishOrderInvitation(PublishOrderInvitationReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public PublishOrderInvitationRsp getRspProxy() {
            return new PublishOrderInvitationRsp();
        }

        @Override
        public String getFuncName() {
            return "publishOrderInvitation";
        }
    }

    /**
     * 拉取派单状态统计
     */
    public static class GetDispatchOrderState extends AccompanyWupFunction<AccompanyDispatchOrderStatReq, AccompanyDispatchOrderStatRsp> {
        /**
         * Sets tId through getRequest() from the base class.
         */
        public GetDispatchOrderState(AccompanyDispatchOrderStatReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public AccompanyDispatchOrderStatRsp getRspProxy() {
            return new AccompanyDispatchOrderStatRsp();
        }

        /**
         * The function name ends in "Stat" and carries the "Accompany" prefix of the struct names,
         * while the class name says "State".
         */
        @Override
        public String getFuncName() {
            return "getAccompanyDispatchOrderStat";
        }
    }

    /**
     * 获取订单相关选项
     */
    public static class GetOrderOption extends AccompanyWupFunction<AccompanyOrderOptionReq, AccompanyOrderOptionRsp> {
        /**
         * Sets tId through getRequest(), after super(req).
         */
        public GetOrderOption(AccompanyOrderOptionReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public AccompanyOrderOptionRsp getRspProxy() {
            return new AccompanyOrderOptionRsp();
        }

        /**
         * The function name "getAccompanyOrderOption" follows the struct names rather than the
         * shorter class name.
         */
        @Override
        public String getFuncName() {
            return "getAccompanyOrderOption";
        }
    }

    /**
     * 查询爱陪特权列表
     */
    public static class CheckPrivilege extends AccompanyWupFunction<ACCheckPrivilegeReq, ACCheckPrivilegeRsp> {

        /**
         * Leaves the request exactly as the caller built it, with no tId stamping, like
         * ACGetUserCoupon.
         */
        public CheckPrivilege(ACCheckPrivilegeReq req) {
            super(req);
        }

        @Override
        public ACCheckPrivilegeRsp getRspProxy() {
            return new ACCheckPrivilegeRsp();
        }

        /**
         * Like every call in this file, it inherits the servant name from getServantName in the
         * base and supplies only this function name.
         */
        @Override
        public String getFuncName() {
            return "acCheckPrivilege";
        }
    }
}
