package com.duowan.biz.wup.wupui;

import android.annotation.SuppressLint;
import com.duowan.HUYA.GetAllContentCategoryReq;
import com.duowan.HUYA.GetAllContentCategoryRsp;
import com.duowan.HUYA.GetBrowseOnlyModeVideoListReq;
import com.duowan.HUYA.GetBrowseOnlyModeVideoListRsp;
import com.duowan.HUYA.GetFavorSelectionWindowReq;
import com.duowan.HUYA.GetFavorSelectionWindowRsp;
import com.duowan.HUYA.GetLiveRoomStylePackageReq;
import com.duowan.HUYA.GetLiveRoomStylePackageRsp;
import com.duowan.HUYA.GetLiveRoomSwipeRecListReq;
import com.duowan.HUYA.GetLiveRoomSwipeRecListRsp;
import com.duowan.HUYA.GetMobileAppScoreWindowReq;
import com.duowan.HUYA.GetMobileAppScoreWindowRsp;
import com.duowan.HUYA.GetUserFavorListReq;
import com.duowan.HUYA.GetUserFavorListRsp;
import com.duowan.HUYA.GetVideoViewLimitInfoReq;
import com.duowan.HUYA.GetVideoViewLimitInfoRsp;
import com.duowan.HUYA.OnClickDiscoverBubbleReq;
import com.duowan.HUYA.OnClickDiscoverBubbleRsp;
import com.duowan.HUYA.ReportSwipeLiveEventReq;
import com.duowan.HUYA.ReportSwipeLiveEventRsp;
import com.duowan.HUYA.SetUserFavorListReq;
import com.duowan.HUYA.SetUserFavorListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.taf.jce.JceStruct;
import app.core.ServiceCenter2;

public class WupFunction {

    /**
     * Base for calls to the "wupui" servant; each nested class sets the caller id and any fields, then
     * names the remote function.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        public WupUIFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        /**
         * 获取个性化配置
         */
        public static class GetLiveRoomStylePackage extends WupUIFunction<GetLiveRoomStylePackageReq, GetLiveRoomStylePackageRsp> {

            /**
             * The request carries only the caller identity.
             */
            public GetLiveRoomStylePackage() {
                super(new GetLiveRoomStylePackageReq());
                getRequest().tId = WupHelper.getUserId();

            }

            @Override
            public GetLiveRoomStylePackageRsp getRspProxy() {
                return new GetLiveRoomStylePackageRsp();
            }

            @Override
            public String getFuncName() {
                return "getLiveRoomStylePackage";
            }
        }

        /**
         * 获取视频观看限制信息
         */
        public static class GetVideoLimitInfo extends WupUIFunction<GetVideoViewLimitInfoReq, GetVideoViewLimitInfoRsp> {

            /**
             * lVid selects the video; the free-flow flag is read when the call is built, not when it
             * is sent.
             */
            public GetVideoLimitInfo(long lVid) {
                super(new GetVideoViewLimitInfoReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().lVid = lVid;
                // Fails if IFreeFlowModule has no registered service.
                getRequest().iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();

            }

            @Override
            public GetVideoViewLimitInfoRsp getRspProxy() {
                return new GetVideoViewLimitInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getVideoViewLimitInfo";
            }
        }

        /**
         * 查询建议关注窗口
         */
        public static class GetFavorSelectionWindow extends WupUIFunction<GetFavorSelectionWindowReq, GetFavorSelectionWindowRsp> {

            /**
             * Takes a prepared request and overwrites its tId, so any tId the caller set is replaced.
             */
            public GetFavorSelectionWindow(GetFavorSelectionWindowReq req) {
                super(req);
                req.tId = WupHelper.getUserId();

            }

            @Override
            public GetFavorSelectionWindowRsp getRspProxy() {
                return new GetFavorSelectionWindowRsp();
            }

            @Override
            public String getFuncName() {
                return "getFavorSelectionWindow";
            }
        }

        /**
         * 设置用户的关注内容偏好
         */
        public static class SetUserFavorList extends WupUIFunction<SetUserFavorListReq, SetUserFavorListRsp> {

            /**
             * The caller fills the favor list; tId is always overwritten with the current user.
             */
            public SetUserFavorList(SetUserFavorListReq req) {
                super(req);
                req.tId = WupHelper.getUserId();

            }

            @Override
            public SetUserFavorListRsp getRspProxy() {
                return new SetUserFavorListRsp();
            }

            @Override
            public String getFuncName() {
                return "setUserFavorList";
            }
        }

        /**
         * 获取用户的关注内容偏好
         */
        public static class GetUserFavorList extends WupUIFunction<GetUserFavorListReq, GetUserFavorListRsp> {

            /**
             * The passed request is changed in place because tId is assigned on it.
             */
            public GetUserFavorList(GetUserFavorListReq req) {
                super(req);
                req.tId = WupHelper.getUserId();

            }

            @Override
            public GetUserFavorListRsp getRspProxy() {
                return new GetUserFavorListRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserFavorList";
            }
        }

        /**
         * 获取频道栏目列表信息
         */
        public static class GetAllContentCategory extends WupUIFunction<GetAllContentCategoryReq, GetAllContentCategoryRsp> {

            /**
             * The caller builds the request; only tId is filled in here.
             */
            public GetAllContentCategory(GetAllContentCategoryReq req) {
                super(req);
                req.tId = WupHelper.getUserId();

            }

            @Override
            public GetAllContentCategoryRsp getRspProxy() {
                return new GetAllContentCategoryRsp();
            }

            @Override
            public String getFuncName() {
                return "getAllContentCategory";
            }
        }

        /**
         * 查询是否弹窗引导5星好评引导窗口
         */
        public static class GetMobileAppScoreWindow extends WupUIFunction<GetMobileAppScoreWindowReq, GetMobileAppScoreWindowRsp> {

            /**
             * The request carries only the caller identity.
             */
            public GetMobileAppScoreWindow() {
                super(new GetMobileAppScoreWindowReq());
                getRequest().tId = WupHelper.getUserId();

            }

            @Override
            public GetMobileAppScoreWindowRsp getRspProxy() {
                return new GetMobileAppScoreWindowRsp();
            }

            @Override
            public String getFuncName() {
                return "getMobileAppScoreWindow";
            }
        }

        /**
         * 直播间滑动
         */
        public static class ReportSwipeLiveEvent extends WupUIFunction<ReportSwipeLiveEventReq, ReportSwipeLiveEventRsp> {

            /**
             * lCurPid is the room swiped to and lPrePid the room swiped from.
             */
            public ReportSwipeLiveEvent(long lCurPid, long lPrePid) {
                super(new ReportSwipeLiveEventReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().lCurPid = lCurPid;
                getRequest().lPrePid = lPrePid;

            }

            @Override
            public ReportSwipeLiveEventRsp getRspProxy() {
                return new ReportSwipeLiveEventRsp();
            }

            @Override
            public String getFuncName() {
                return "reportSwipeLiveEvent";
            }
        }

        /**
         * 报告点击发现气泡事件
         */
        public static class ReportClickDiscoverBubbleEvent extends WupUIFunction<OnClickDiscoverBubbleReq, OnClickDiscoverBubbleRsp> {

            /**
             * iBubbleType is passed through unchanged.
             */
            public ReportClickDiscoverBubbleEvent(int iBubbleType) {
                super(new OnClickDiscoverBubbleReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().iBubbleType = iBubbleType;

            }

            @Override
            public OnClickDiscoverBubbleRsp getRspProxy() {
                return new OnClickDiscoverBubbleRsp();
            }

            @Override
            public String getFuncName() {
                return "onClickDiscoverBubble";
            }
        }

        /**
         * 获取直播间滑动推荐列表
         */
        public static class GetLiveRoomSwipeRecList extends WupUIFunction<GetLiveRoomSwipeRecListReq, GetLiveRoomSwipeRecListRsp> {

            /**
             * tId on the given request is overwritten with the current user.
             */
            public GetLiveRoomSwipeRecList(GetLiveRoomSwipeRecListReq req) {
                super(req);
                req.tId = WupHelper.getUserId();

            }

            @Override
            public GetLiveRoomSwipeRecListRsp getRspProxy() {
                return new GetLiveRoomSwipeRecListRsp();
            }

            @Override
            public String getFuncName() {
                return "getLiveRoomSwipeRecList";
            }
        }

        /**
         * Only this call sends no tId; iPage is the only field set.
         */
        @SuppressLint("DynamicRule")
        public static class GetBrowseOnlyModeVideoList extends WupUIFunction<GetBrowseOnlyModeVideoListReq, GetBrowseOnlyModeVideoListRsp> {

            public GetBrowseOnlyModeVideoList(int iPage) {
                super(new GetBrowseOnlyModeVideoListReq());
                getRequest().iPage = iPage;

            }

            @Override
            public GetBrowseOnlyModeVideoListRsp getRspProxy() {
                return new GetBrowseOnlyModeVideoListRsp();
            }

            @Override
            public String getFuncName() {
                return "getBrowseOnlyModeVideoList";
            }
        }


    }
}
