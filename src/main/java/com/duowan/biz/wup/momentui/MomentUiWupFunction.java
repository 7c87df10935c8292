/*
 * Builds the client-side requests for the remote "moment" servant. Each nested class pairs one
 * request struct with its response type and a remote function name, and fills the request in its
 * constructor. A caller creates a nested class from plain ids or from a prepared request. Most
 * constructors stamp the user identity from WupHelper onto tId, and some also copy a free-flow
 * flag read from IFreeFlowModule at that moment. The shared base supplies the servant name, while
 * each subclass supplies its function name and an empty response instance. A few subclasses also
 * override caching or request-merging hooks inherited from KiwiWupFunction.
 */
package com.duowan.biz.wup.momentui;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.HUYA.CheckMomentConfigRightReq;
import com.duowan.HUYA.CheckMomentConfigRightRsp;
import com.duowan.HUYA.CheckUserSafeStrategyReq;
import com.duowan.HUYA.CheckUserSafeStrategyRsp;
import com.duowan.HUYA.CommentContentReq;
import com.duowan.HUYA.CommentContentRsp;
import com.duowan.HUYA.CommentListReq;
import com.duowan.HUYA.CommentListRsp;
import com.duowan.HUYA.DoneCommonShareInfoReq;
import com.duowan.HUYA.DoneCommonShareInfoRsp;
import com.duowan.HUYA.FavorCommentReq;
import com.duowan.HUYA.FavorCommentRsp;
import com.duowan.HUYA.FavorListReq;
import com.duowan.HUYA.FavorListRsp;
import com.duowan.HUYA.GetCommonShareInfoReq;
import com.duowan.HUYA.GetCommonShareInfoRsp;
import com.duowan.HUYA.GetLuckyDrawDetailReq;
import com.duowan.HUYA.GetLuckyDrawDetailRsp;
import com.duowan.HUYA.GetMomentBatchByCondReq;
import com.duowan.HUYA.GetMomentBatchByCondRsp;
import com.duowan.HUYA.GetMomentBatchByVidReq;
import com.duowan.HUYA.GetMomentBatchByVidRsp;
import com.duowan.HUYA.GetMomentListByFilterReq;
import com.duowan.HUYA.GetMomentListByFilterRsp;
import com.duowan.HUYA.GetMomentListByKeywordIdReq;
import com.duowan.HUYA.GetMomentListByKeywordIdRsp;
import com.duowan.HUYA.GetMomentListByUidReq;
import com.duowan.HUYA.GetMomentListByUidRsp;
import com.duowan.HUYA.GetPresenterMomentFeedReq;
import com.duowan.HUYA.GetPresenterMomentFeedRsp;
import com.duowan.HUYA.GetPublishedKeywordReq;
import com.duowan.HUYA.GetPublishedKeywordRsp;
import com.duowan.HUYA.GetReportReasonReq;
import com.duowan.HUYA.GetReportReasonRsp;
import com.duowan.HUYA.GetUserLastNHoursMomentReq;
import com.duowan.HUYA.GetUserLastNHoursMomentRsp;
import com.duowan.HUYA.HotCommentListReq;
import com.duowan.HUYA.HotCommentListRsp;
import com.duowan.HUYA.MomentActivityListReq;
import com.duowan.HUYA.MomentActivityListRsp;
import com.duowan.HUYA.MomentContentReq;
import com.duowan.HUYA.MomentContentRsp;
import com.duowan.HUYA.PostCommentReq;
import com.duowan.HUYA.PostCommentRsp;
import com.duowan.HUYA.PostMomentReq;
import com.duowan.HUYA.PostMomentRsp;
import com.duowan.HUYA.RemoveCommentReq;
import com.duowan.HUYA.RemoveCommentRsp;
import com.duowan.HUYA.ReportCommentReq;
import com.duowan.HUYA.ReportCommentRsp;
import com.duowan.HUYA.ReportMomentReq;
import com.duowan.HUYA.ReportMomentRsp;
import com.duowan.HUYA.StepOmMomentReq;
import com.duowan.HUYA.StepOmMomentRsp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

@SuppressLint("DynamicRule")
public abstract class MomentUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp>
        implements WupConstants.MomentUi {

    public MomentUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "moment";
    }

    public static class getCommentList extends MomentUiWupFunction<CommentListReq, CommentListRsp> {

        /**
         * Copies all four arguments into the request unchanged; no range or consistency checks are
         * made between the parent, moment and last-comment ids.
         */
        public getCommentList(long lParentID, long lMomId, long lLastComId, int iIsGetHotCom) {
            super(new CommentListReq());
            // tId carries the current user identity as built by WupHelper; nearly every
            // constructor below sets it this same way.
            getRequest().tId = WupHelper.getUserId();
            getRequest().lParentId = lParentID;
            getRequest().lMomId = lMomId;
            getRequest().lLastComId = lLastComId;
            // The hot-comment switch is an int copied as given, so any value the caller passes
            // reaches the server without being narrowed to 0 or 1.
            getRequest().iIsGetHotComment = iIsGetHotCom;
        }

        @Override
        public CommentListRsp getRspProxy() {
            return new CommentListRsp();
        }

        @Override
        public String getFuncName() {
            return "getCommentList";
        }
    }


    public static class getHotCommentList extends MomentUiWupFunction<HotCommentListReq, HotCommentListRsp> {

        /**
         * The seed is forwarded untouched, and no cache hooks are overridden, unlike the seed
         * handling in getUserSubscribersMomentList.
         */
        public getHotCommentList(long lMomId, long lSeed) {
            super(new HotCommentListReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lMomId = lMomId;
            getRequest().lSeed = lSeed;
        }

        @Override
        public HotCommentListRsp getRspProxy() {
            return new HotCommentListRsp();
        }

        @Override
        public String getFuncName() {
            // The remote function name differs from the class name, so renaming the class does not
            // change what the server is asked for.
            return "getMomentHotCommentList";
        }
    }


    public static class postComment extends MomentUiWupFunction<PostCommentReq, PostCommentRsp> {

        /**
         * Shortest form: it delegates with an empty belong-plate string. That constructor in turn
         * delegates with null report metrics, so every postComment ends in the full constructor
         * below.
         */
        public postComment(long lParentId, long lMomId, String sContent, long lReplyToUid, long lReplyToComId) {
            this(lParentId, lMomId, sContent, lReplyToUid, lReplyToComId, "");
        }

        public postComment(long lParentId, long lMomId, String sContent, long lReplyToUid, long lReplyToComId, String sBelongPlate) {
            this(lParentId, lMomId, sContent, lReplyToUid, lReplyToComId, sBelongPlate, null);
        }

        /**
         * Full form: every field is copied as given, and sContent is not checked for null or empty
         * text.
         */
        public postComment(long lParentId, long lMomId, String sContent, long lReplyToUid, long lReplyToComId, String sBelongPlate, Map<String, String> reportMetrics) {
            super(new PostCommentReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lParentId = lParentId;
            getRequest().lMomId = lMomId;
            getRequest().sContent = sContent;
            getRequest().lReplyToUid = lReplyToUid;
            getRequest().lReplyToComId = lReplyToComId;
            getRequest().sBelongPlate = sBelongPlate;
            // Stores the caller's map reference itself, not a copy, so later changes the caller
            // makes to that map are visible in this request; the shorter constructors leave it
            // null.
            getRequest().mpReportMetrics = reportMetrics;
        }

        @Override
        public PostCommentRsp getRspProxy() {
            return new PostCommentRsp();
        }

        @Override
        public String getFuncName() {
            return "postComment";
        }
    }

    public static class favorComment extends MomentUiWupFunction<FavorCommentReq, FavorCommentRsp> {

        /**
         * iOp is passed through as an int with no mapping, unlike StepOnMoment, which derives its
         * iOp from a boolean.
         */
        public favorComment(long lComId, long lMomId, int iOp) {
            super(new FavorCommentReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lComId = lComId;
            getRequest().lMomId = lMomId;
            getRequest().iOp = iOp;
        }

        @Override
        public FavorCommentRsp getRspProxy() {
            return new FavorCommentRsp();
        }

        @Override
        public String getFuncName() {
            return "favorComment";
        }
    }

    public static class getFavorList extends MomentUiWupFunction<FavorListReq, FavorListRsp> {

        /**
         * lLastId is copied as given; this call overrides no cache hooks, so its results are not
         * cached here.
         */
        public getFavorList(long lMomId, long lLastId) {
            super(new FavorListReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lMomId = lMomId;
            getRequest().lLastId = lLastId;
        }

        @Override
        public FavorListRsp getRspProxy() {
            return new FavorListRsp();
        }

        @Override
        public String getFuncName() {
            return "getFavorList";
        }
    }

    public static class getMomentContent extends MomentUiWupFunction<MomentContentReq, MomentContentRsp> {

        /**
         * Besides the two ids, this request also carries the free-flow flag, which the cache key
         * below does not include.
         */
        public getMomentContent(long lMomId, long lVideoId) {
            super(new MomentContentReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lMomId = lMomId;
            getRequest().lVideoId = lVideoId;
            // The flag is read once, when the request is built, so a later change in free-flow
            // state does not alter a request that already exists.
            getRequest().iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public long getCacheExpireTimeMillis() {
            return 10 * 60 * 1000;
        }

        @Override
        public String getCacheKey() {
            // Appends the video id, a dash and the moment id to the inherited key; for example,
            // video 5 and moment 7 give the base key followed by "5-7". The dash keeps pairs such
            // as (12, 3) and (1, 23) on distinct keys.
            return super.getCacheKey() + getRequest().lVideoId + "-" + getRequest().lMomId;
        }

        @Override
        public MomentContentRsp getRspProxy() {
            return new MomentContentRsp();
        }

        @Override
        public String getFuncName() {
            return "getMomentContent";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return false;
        }
    }

    public static class getMomentBatchByVid extends MomentUiWupFunction<GetMomentBatchByVidReq, GetMomentBatchByVidRsp> {

        /**
         * The caller's list is stored by reference, so changing it after construction changes what
         * this request sends.
         */
        public getMomentBatchByVid(ArrayList<Long> vVids) {
            super(new GetMomentBatchByVidReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().vVideoId = vVids;
            getRequest().iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetMomentBatchByVidRsp getRspProxy() {
            return new GetMomentBatchByVidRsp();
        }

        @Override
        public String getFuncName() {
            return "getMomentBatchByVid";
        }
    }


    public static class getMomentBatchByCond extends MomentUiWupFunction<GetMomentBatchByCondReq, GetMomentBatchByCondRsp> {
        /**
         * Full form: the three int switches are copied unchanged, and the free-flow flag is read
         * at construction, as in getMomentContent.
         */
        public getMomentBatchByCond(int iExtraCond, int iCheckStatus, int iCdnDispatch, ArrayList<Long> vVids, ArrayList<Long> vMomIds) {
            super(new GetMomentBatchByCondReq());

            getRequest().tId = WupHelper.getUserId();
            getRequest().iExtraCond = iExtraCond;
            getRequest().iCheckStatus = iCheckStatus;
            getRequest().iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            getRequest().iCdnDispatch = iCdnDispatch;
            getRequest().vVids = vVids;
            getRequest().vMomIds = vMomIds;
        }

        /**
         * Convenience form for a single video and a single moment, which sets all three int
         * switches to 1.
         */
        public getMomentBatchByCond(long lVid, long lMomId) {
            // Each id is boxed into a one-element ArrayList; wrapping the immutable singletonList
            // gives the mutable ArrayList type the request field uses.
            this(1, 1, 1, new ArrayList<>(Collections.singletonList(lVid)),
                    new ArrayList<>(Collections.singletonList(lMomId)));
        }

        @Override
        public GetMomentBatchByCondRsp getRspProxy() {
            return new GetMomentBatchByCondRsp();
        }

        @Override
        public String getFuncName() {
            return "getMomentBatchByCond";
        }
    }

    public static class getMomentListByUid extends MomentUiWupFunction<GetMomentListByUidReq, GetMomentListByUidRsp> {

        /**
         * Writes tId onto the caller's own request object, so the caller's struct is changed as a
         * side effect.
         */
        public getMomentListByUid(GetMomentListByUidReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public GetMomentListByUidRsp getRspProxy() {
            return new GetMomentListByUidRsp();
        }

        @Override
        public String getFuncName() {
            return "getMomentListByUid";
        }
    }

    public static class getUserSubscribersMomentList extends MomentUiWupFunction<GetMomentListByUidReq, GetMomentListByUidRsp> {

        /**
         * Derives identity from the login state at construction time rather than from WupHelper's
         * default user id, and writes both tId and lUid onto the caller's request.
         */
        public getUserSubscribersMomentList(GetMomentListByUidReq req) {
            super(req);
            ILoginComponent component = ServiceCenter2.getService(ILoginComponent.class);
            ILoginModule module = component.getLoginModule();
            // The uid is fetched only inside this branch; when logged in, tId and lUid are both
            // built from that same uid.
            if (module.isLogin()) {
                KLog.info("getUserSubscribersMomentListLog", "Logged in");
                long uid = module.getUid();
                req.tId = WupHelper.getUserId(uid);
                req.lUid = uid;
            } else {
                KLog.info("getUserSubscribersMomentListLog", "Not login");
                // Logged-out requests use uid 0 for both fields, so every logged-out caller sends
                // the same identity.
                req.tId = WupHelper.getUserId(0L);
                req.lUid = 0L;
            }
        }

        @Override
        public boolean mergeRequest() {
            return true;
        }

        @Override
        public GetMomentListByUidRsp getRspProxy() {
            return new GetMomentListByUidRsp();
        }


        @Override
        public String getCacheKey() {
            return super.getCacheKey() + getRequest().lUid;
        }

        @Override
        public String getFuncName() {
            return "getUserSubscribersMomentList";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return getRequest().lSeed == 0L;
        }
    }

    public static class GetMomentListByFilter extends MomentUiWupFunction<GetMomentListByFilterReq, GetMomentListByFilterRsp> {

        /**
         * Unlike most constructors here, this one sets no tId, so the caller's request is sent
         * exactly as prepared.
         */
        public GetMomentListByFilter(GetMomentListByFilterReq req) {
            super(req);
        }

        @Override
        public GetMomentListByFilterRsp getRspProxy() {
            return new GetMomentListByFilterRsp();
        }

        @Override
        public String getFuncName() {
            return "getMomentListByFilter";
        }

    }

    public static class getPresenterMomentFeed extends MomentUiWupFunction<GetPresenterMomentFeedReq, GetPresenterMomentFeedRsp> {
        /**
         * Only tId is added to the caller's request; the caller supplies every other field.
         */
        public getPresenterMomentFeed(GetPresenterMomentFeedReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public GetPresenterMomentFeedRsp getRspProxy() {
            return new GetPresenterMomentFeedRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterMomentFeed";
        }

    }

    public static class removeComment extends MomentUiWupFunction<RemoveCommentReq, RemoveCommentRsp> {
        /**
         * Copies the three ids and the user identity into a fresh request.
         */
        public removeComment(long lParentId, long lComId, long lMomId) {
            super(new RemoveCommentReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lParentId = lParentId;
            getRequest().lComId = lComId;
            getRequest().lMomId = lMomId;
            // The belong-plate string is always empty here, while postComment lets the caller
            // choose it.
            getRequest().sBelongPlate = "";
        }


        @Override
        public RemoveCommentRsp getRspProxy() {
            return new RemoveCommentRsp();
        }

        @Override
        public String getFuncName() {
            return "removeComment";
        }
    }

    public static class getCommentContent extends MomentUiWupFunction<CommentContentReq, CommentContentRsp> {
        /**
         * Fetches a single comment by its comment id and moment id; no cache hooks are overridden.
         */
        public getCommentContent(long lComId, long lMomId) {
            super(new CommentContentReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lComId = lComId;
            getRequest().lMomId = lMomId;
        }


        @Override
        public CommentContentRsp getRspProxy() {
            return new CommentContentRsp();
        }

        @Override
        public String getFuncName() {
            return "getCommentContent";
        }
    }

    public static class reportComment extends MomentUiWupFunction<ReportCommentReq, ReportCommentRsp> {
        /**
         * Plain form: no report metrics are set, so that field keeps whatever default a new
         * ReportCommentReq has.
         */
        public reportComment(long lComId, long lMomId) {
            super(new ReportCommentReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lComId = lComId;
            getRequest().lMomId = lMomId;
        }

        /**
         * Extended form: when info is given, it is serialised with toJson and stored under the
         * "reportInfo" key in a new map.
         */
        public reportComment(long lComId, long lMomId, ReportInfoData info) {
            super(new ReportCommentReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lComId = lComId;
            getRequest().lMomId = lMomId;
            // A null info leaves the metrics field at its default rather than sending an empty
            // map.
            if (info != null) {
                getRequest().mpReportMetrics = new HashMap<>();
                // The new map holds exactly one entry, keyed "reportInfo", whose value is the JSON
                // text of info.
                MapUtils.put(getRequest().mpReportMetrics, "reportInfo", info.toJson());
            }
        }

        @Override
        public ReportCommentRsp getRspProxy() {
            return new ReportCommentRsp();
        }

        @Override
        public String getFuncName() {
            return "reportComment";
        }
    }

    public static class getReportReason extends MomentUiWupFunction<GetReportReasonReq, GetReportReasonRsp> {
        /**
         * Only tId is set; the caller supplies every other field of the request.
         */
        public getReportReason(GetReportReasonReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }


        @Override
        public GetReportReasonRsp getRspProxy() {
            return new GetReportReasonRsp();
        }

        @Override
        public String getFuncName() {
            return "getReportReason";
        }
    }

    public static class reportMoment extends MomentUiWupFunction<ReportMomentReq, ReportMomentRsp> {
        /**
         * As with getReportReason, tId is written onto the caller's request and nothing else is
         * changed.
         */
        public reportMoment(ReportMomentReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }


        @Override
        public ReportMomentRsp getRspProxy() {
            return new ReportMomentRsp();
        }

        @Override
        public String getFuncName() {
            return "reportMoment";
        }
    }

    public static class getMomentListByKeywordId extends MomentUiWupFunction<GetMomentListByKeywordIdReq, GetMomentListByKeywordIdRsp> {
        /**
         * Sets both tId and the free-flow flag on the caller's request, overwriting any values the
         * caller put there.
         */
        public getMomentListByKeywordId(GetMomentListByKeywordIdReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
            req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }


        @Override
        public GetMomentListByKeywordIdRsp getRspProxy() {
            return new GetMomentListByKeywordIdRsp();
        }

        @Override
        public String getFuncName() {
            return "getMomentListByKeywordId";
        }
    }

    public static class getLuckyDrawDetail extends MomentUiWupFunction<GetLuckyDrawDetailReq, GetLuckyDrawDetailRsp> {
        /**
         * The fields are independent of one another, so setting tId last here instead of first
         * changes nothing.
         */
        public getLuckyDrawDetail(long lVId, long lMomId) {
            super(new GetLuckyDrawDetailReq());
            getRequest().lVId = lVId;
            getRequest().lMomId = lMomId;
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetLuckyDrawDetailRsp getRspProxy() {
            return new GetLuckyDrawDetailRsp();
        }

        @Override
        public String getFuncName() {
            return "getLuckyDrawDetail";
        }
    }

    public static class getMomentActivityList extends MomentUiWupFunction<MomentActivityListReq, MomentActivityListRsp> {
        /**
         * Copies the ids and the video channel string as given.
         */
        public getMomentActivityList(long lVid, long lMomId, String sVideoChannel) {
            super(new MomentActivityListReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lVid = lVid;
            getRequest().lMomId = lMomId;
            getRequest().sVideoChannel = sVideoChannel;
            // iHasDraw is always 0 for requests built here; the caller has no way to set it.
            getRequest().iHasDraw = 0;
        }

        @Override
        public MomentActivityListRsp getRspProxy() {
            return new MomentActivityListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMomentActivityList";
        }
    }

    public static class postMoment extends MomentUiWupFunction<PostMomentReq, PostMomentRsp> {
        /**
         * Sends the caller's request untouched; no tId is added, so the caller must fill identity
         * itself.
         */
        public postMoment(PostMomentReq req) {
            super(req);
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

    public static class getPublishedKeyword extends MomentUiWupFunction<GetPublishedKeywordReq, GetPublishedKeywordRsp> {
        /**
         * The page argument overwrites any iPageNum already present in the caller's request before
         * tId is stamped.
         */
        public getPublishedKeyword(int iPagNum, GetPublishedKeywordReq req) {
            super(req);
            req.iPageNum = iPagNum;
            req.tId = WupHelper.getUserId();
        }

        @Override
        public GetPublishedKeywordRsp getRspProxy() {
            return new GetPublishedKeywordRsp();
        }

        @Override
        public String getFuncName() {
            return "getPublishedKeyword";
        }
    }


    public static class CheckMomentConfigRight extends MomentUiWupFunction<CheckMomentConfigRightReq, CheckMomentConfigRightRsp> {
        /**
         * The list of right types is stored by reference, not copied.
         */
        public CheckMomentConfigRight(ArrayList<Integer> vRightType) {
            super(new CheckMomentConfigRightReq());
            getRequest().vRightType = vRightType;
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public CheckMomentConfigRightRsp getRspProxy() {
            return new CheckMomentConfigRightRsp();
        }

        @Override
        public String getFuncName() {
            return "checkMomentConfigRight";
        }
    }


    public static class getUserLastNHoursMoment extends MomentUiWupFunction<GetUserLastNHoursMomentReq, GetUserLastNHoursMomentRsp> {
        /**
         * Copies the hour window and the uid list as given; the list is stored by reference, and
         * neither a zero or negative window nor an empty list is rejected.
         */
        public getUserLastNHoursMoment(int iLastNhours, ArrayList<Long> vUids) {
            super(new GetUserLastNHoursMomentReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().iLastNhours = iLastNhours;
            getRequest().vUserId = vUids;
        }

        @Override
        public GetUserLastNHoursMomentRsp getRspProxy() {
            return new GetUserLastNHoursMomentRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserLastNHoursMoment";
        }
    }

    public static class checkUserSafeStrategy extends MomentUiWupFunction<CheckUserSafeStrategyReq, CheckUserSafeStrategyRsp> {

        /**
         * Takes no arguments: the request carries only the current user identity.
         */
        public checkUserSafeStrategy() {
            super(new CheckUserSafeStrategyReq());
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public CheckUserSafeStrategyRsp getRspProxy() {
            return new CheckUserSafeStrategyRsp();
        }

        @Override
        public String getFuncName() {
            return "checkUserSafeStrategy";
        }
    }

    public static class GetCommonShareInfo extends MomentUiWupFunction<GetCommonShareInfoReq, GetCommonShareInfoRsp> {

        /**
         * Passes the caller's request through as prepared, adding no identity fields.
         */
        public GetCommonShareInfo(GetCommonShareInfoReq req) {
            super(req);
        }

        @Override
        public GetCommonShareInfoRsp getRspProxy() {
            return new GetCommonShareInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getCommonShareInfo";
        }

    }

    public static class DoneCommonShareInfo extends MomentUiWupFunction<DoneCommonShareInfoReq, DoneCommonShareInfoRsp> {

        /**
         * Like GetCommonShareInfo, it sends the caller's request unchanged, differing only in the
         * function name it returns.
         */
        public DoneCommonShareInfo(DoneCommonShareInfoReq req) {
            super(req);
        }

        @Override
        public DoneCommonShareInfoRsp getRspProxy() {
            return new DoneCommonShareInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "doneCommonShareInfo";
        }
    }

    public static class StepOnMoment extends MomentUiWupFunction<StepOmMomentReq, StepOmMomentRsp> {

        /**
         * Maps the boolean onto iOp: true gives 1 and false gives 0.
         */
        public StepOnMoment(long lMomId, boolean bStepOn) {
            super(new StepOmMomentReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lMomId = lMomId;
            getRequest().iOp = bStepOn ? 1 : 0;
        }

        /**
         * Same as the two-argument form, plus optional report text stored under the "reportInfo"
         * key.
         */
        public StepOnMoment(long lMomId, boolean bStepOn, String reportInfo) {
            super(new StepOmMomentReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().lMomId = lMomId;
            getRequest().iOp = bStepOn ? 1 : 0;
            // TextUtils.isEmpty is true for both null and "", so either input leaves the metrics
            // field unset instead of sending an empty value.
            if (!TextUtils.isEmpty(reportInfo)) {
                HashMap<String, String> metrics = new HashMap<>();
                MapUtils.put(metrics, "reportInfo", reportInfo);
                getRequest().mpReportMetrics = metrics;
            }
        }

        @Override
        public StepOmMomentRsp getRspProxy() {
            return new StepOmMomentRsp();
        }

        @Override
        public String getFuncName() {
            return "stepOnMoment";
        }

    }

}
