package com.duowan.kiwi.livecommonbiz.impl.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.H5ActivityInfoReq;
import com.duowan.HUYA.H5ActivityInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.GetUserAllGuardianReq;
import com.duowan.HUYA.GetUserAllGuardianRsp;
import com.duowan.HUYA.LiveAnnouncementFetchReq;
import com.duowan.HUYA.LiveAnnouncementFetchRsp;
import com.duowan.biz.wup.WupHelper;
import com.duowan.HUYA.GetLiveBottomTagReq;
import com.duowan.HUYA.GetLiveBottomTagRsp;
import com.duowan.HUYA.ActCommPanel;
import com.duowan.HUYA.GetLiveReplayInfoReq;
import com.duowan.HUYA.GetLiveReplayInfoRsp;
import com.duowan.HUYA.GetUserEquipAvatarDecoIdReq;
import com.duowan.HUYA.GetUserEquipAvatarDecoIdRsp;
import com.duowan.HUYA.BannerResourceListReq;
import com.duowan.HUYA.BannerResourceListRsp;
import com.duowan.HUYA.PushBannerNotice;
import com.duowan.HUYA.GetPresenterLiveScheduleInfoReq;
import com.duowan.HUYA.GetPresenterLiveScheduleInfoRsp;
import com.duowan.HUYA.GetLiveWatermarkReq;
import com.duowan.HUYA.GetLiveWatermarkRsp;

public class WupFunction {

    /**
     * Calls through this base go to "ActivityUIServer". Subclasses give the function name and the
     * response type.
     */
    public static abstract class ActivityUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
                extends KiwiWupFunction<Req, Rsp> implements WupConstants.ActivityUI {
            public ActivityUiWupFunction(Req req) {
                super(req);
            }

            @Override
            public String getServantName() {
                return "ActivityUIServer";
            }

            /**
             * Uses the same request type as getLiveH5ActCommPanel, but it goes to a different servant
             * and function.
             */
            @SuppressLint("DynamicRule")
            public static class getLiveH5Activity extends ActivityUiWupFunction<H5ActivityInfoReq, H5ActivityInfoRsp> {

                public getLiveH5Activity(H5ActivityInfoReq req) {
                    super(req);
                }

                @Override
                public H5ActivityInfoRsp getRspProxy() {
                    return new H5ActivityInfoRsp();
                }

                @Override
                public String getFuncName() {
                    return "getH5ActivityInfo";
                }
            }
    }

    /**
     * 直播服务
     *
     */
    public static abstract class GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameLive {

        public GameLiveWupFunction(Req req) {
            super(req);
        }

        /**
         * The request carries only the current user id. That id is read once, at construction, so each
         * call needs a fresh instance.
         */
        @SuppressLint("DynamicRule")
        public static class getUserAllGuardian extends GameLiveWupFunction<GetUserAllGuardianReq, GetUserAllGuardianRsp> {
            public getUserAllGuardian() {
                super(new GetUserAllGuardianReq());
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetUserAllGuardianRsp getRspProxy() {
                return new GetUserAllGuardianRsp();
            }

            @Override
            public String getFuncName() {
                return "GetUserAllGuardian";
            }
        }

        @SuppressLint("DynamicRule")
        public static class getPresenterLiveAnnouncement extends GameLiveWupFunction<LiveAnnouncementFetchReq, LiveAnnouncementFetchRsp> {

            /**
             * pid is sent as lUId. The user id is fixed when the object is built.
             */
            public getPresenterLiveAnnouncement(long pid) {
                super(new LiveAnnouncementFetchReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().lUId = pid;
            }

            @Override
            public LiveAnnouncementFetchRsp getRspProxy() {
                return new LiveAnnouncementFetchRsp();
            }

            @Override
            public String getFuncName() {
                return "getPresenterLiveAnnouncement";
            }
        }

        /**
         * Every function under this base is sent to the "liveui" servant.
         */
        @Override
        public String getServantName() {
            return "liveui";
        }
    }

    /**
     * Calls through this base go to the "leafui" servant.
     */
    public static abstract class LeafUiFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.LeafUI {

        @Override
        public String getServantName() {
            return "leafui";
        }

        public LeafUiFunction(Req req) {
            super(req);
        }

        public static class GetLiveBottomTag extends LeafUiFunction<GetLiveBottomTagReq, GetLiveBottomTagRsp>{

            /**
             * pid is sent as lPid, together with the user id read at construction.
             */
            public GetLiveBottomTag(long pid) {
                super(new GetLiveBottomTagReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().lPid = pid;
            }

            @Override
            public GetLiveBottomTagRsp getRspProxy() {
                return new GetLiveBottomTagRsp();
            }

            @Override
            public String getFuncName() {
                return "getLiveBottomTag";
            }
        }
    }

    /**
     * Calls through this base go to the "wupui" servant. Each subclass names the function and supplies
     * the empty response to decode into.
     */
    public static abstract class ActivityLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct>
                extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
            public ActivityLiveWupFunction(Req req) {
                super(req);
            }

            @Override
            public String getServantName() {
                return "wupui";
            }


            /**
             * Sends the caller's H5ActivityInfoReq unchanged, so the caller fills every field.
             */
            @SuppressLint("DynamicRule")
            public static class getLiveH5ActCommPanel extends ActivityLiveWupFunction<H5ActivityInfoReq, ActCommPanel> {

                public getLiveH5ActCommPanel(H5ActivityInfoReq req) {
                    super(req);
                }

                @Override
                public ActCommPanel getRspProxy() {
                    return new ActCommPanel();
                }

                @Override
                public String getFuncName() {
                    return "getActCommPanel";
                }
            }
    }

    public static abstract class WupUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        public WupUIWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        public static class GetLiveReplayInfo extends WupUIWupFunction<GetLiveReplayInfoReq, GetLiveReplayInfoRsp>{

            /**
             * Writes tId on the caller's own request object, after super has received it.
             */
            public GetLiveReplayInfo(GetLiveReplayInfoReq req) {
                super(req);
                req.tId = WupHelper.getUserId();
            }

            @Override
            public GetLiveReplayInfoRsp getRspProxy() {
                return new GetLiveReplayInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getLiveReplayInfo";
            }
        }

        // 获取用户头像装饰ID
        public static class GetUserEquipAvatarDecoId extends WupUIWupFunction<GetUserEquipAvatarDecoIdReq, GetUserEquipAvatarDecoIdRsp>{

            /**
             * The same pid fills both lPid and lTarUid.
             */
            public GetUserEquipAvatarDecoId(long pid) {
                super(new GetUserEquipAvatarDecoIdReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().lPid = pid;
                getRequest().lTarUid = pid;
            }

            /**
             * This call alone returns false here; the other functions in this file keep the base
             * setting.
             */
            @Override
            public boolean shouldDeliverInBackground() {
                return false;
            }

            @Override
            public GetUserEquipAvatarDecoIdRsp getRspProxy() {
                return new GetUserEquipAvatarDecoIdRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserEquipAvatarDecoId";
            }
        }
    }

    /**
     * 收益相关
     *
     */
    public static abstract class RevenueWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.RevenueUi {

        public RevenueWupFunction(Req req) {
            super(req);
        }

        @SuppressLint("DynamicRule")
        public static class getBannerResourceList extends RevenueWupFunction<BannerResourceListReq, BannerResourceListRsp> {

            /**
             * Sends the user id read at construction, with terminal type 2 on every request.
             */
            public getBannerResourceList() {
                super(new BannerResourceListReq());
                getRequest().tUserId= WupHelper.getUserId();
                getRequest().iTerminalType = 2;
            }

            @Override
            public BannerResourceListRsp getRspProxy() {
                return new BannerResourceListRsp();
            }

            @Override
            public String getFuncName() {
                return "getBannerResourceList";
            }
        }

        @SuppressLint("DynamicRule")
        public static class pushBannerNotice extends RevenueWupFunction<PushBannerNotice, PushBannerNotice> {

            /**
             * The caller's object itself becomes the request, and its tUserId is overwritten. The
             * response is decoded into a new PushBannerNotice.
             */
            public pushBannerNotice(PushBannerNotice obj) {
                super(obj);
                getRequest().tUserId= WupHelper.getUserId();
            }

            @Override
            public PushBannerNotice getRspProxy() {
                return new PushBannerNotice();
            }

            @Override
            public String getFuncName() {
                return "pushBannerNotice";
            }
        }

        /**
         * Every function under this base is sent to the "revenueui" servant.
         */
        @Override
        public String getServantName() {
            return "revenueui";
        }
    }

    /**
     * 直播服务
     *
     */
    public static abstract class PresenterUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PresenterUi {

        public PresenterUiWupFunction(Req req) {
            super(req);
        }

        @SuppressLint("DynamicRule")
        public static class getPresenterLiveScheduleInfo extends PresenterUiWupFunction<GetPresenterLiveScheduleInfoReq, GetPresenterLiveScheduleInfoRsp> {

            /**
             * pid is sent as lPresenterId. The user id is fixed when the object is built.
             */
            public getPresenterLiveScheduleInfo(long pid) {
                super(new GetPresenterLiveScheduleInfoReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().lPresenterId = pid;
            }

            @Override
            public GetPresenterLiveScheduleInfoRsp getRspProxy() {
                return new GetPresenterLiveScheduleInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getPresenterLiveScheduleInfo";
            }
        }

        /**
         * Every function under this base is sent to the "presenterui" servant.
         */
        @Override
        public String getServantName() {
            return "presenterui";
        }
    }

    /**
     * 直播服务
     *
     */
    public static abstract class HuyaLiveUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HuyaLiveUI {

        public HuyaLiveUIWupFunction(Req req) {
            super(req);
        }

        @SuppressLint("DynamicRule")
        public static class getLiveWatermark extends HuyaLiveUIWupFunction<GetLiveWatermarkReq, GetLiveWatermarkRsp> {

            /**
             * liveUid is sent as lPresenterUid. The user id is read at construction.
             */
            public getLiveWatermark(long liveUid) {
                super(new GetLiveWatermarkReq());
                getRequest().tId = WupHelper.getUserId();
                getRequest().lPresenterUid = liveUid;
            }

            @Override
            public GetLiveWatermarkRsp getRspProxy() {
                return new GetLiveWatermarkRsp();
            }

            @Override
            public String getFuncName() {
                return "getLiveWatermark";
            }
        }

        /**
         * Every function under this base is sent to the "huyaliveui" servant.
         */
        @Override
        public String getServantName() {
            return "huyaliveui";
        }
    }
}
