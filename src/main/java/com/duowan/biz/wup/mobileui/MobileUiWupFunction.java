/*
 * Builds the request objects for remote calls on the "mobileui" servant. Each nested request class
 * fixes a Req/Rsp struct pair, fills the request in its constructor, and names the remote function
 * through getFuncName. Many constructors stamp the user id from WupHelper and a free-flow flag
 * from IFreeFlowModule onto the request before it is sent, so a request passed in is changed in
 * place and must not be null where it is dereferenced. The shared static getDeviceInfo helper
 * attaches model, device ids and last known location to several calls. Some builders override the
 * caching, retry, timeout, priority and merge hooks inherited from KiwiWupFunction.
 */
package com.duowan.biz.wup.mobileui;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.Nullable;

import com.duowan.HUYA.AdvertMonitorInfo;
import com.duowan.HUYA.ClearUserLocationReq;
import com.duowan.HUYA.ClearUserLocationRsp;
import com.duowan.HUYA.DeleteVideoReq;
import com.duowan.HUYA.DeleteVideoRsp;
import com.duowan.HUYA.FansVideoListReq;
import com.duowan.HUYA.FansVideoListRsp;
import com.duowan.HUYA.FansVideoShareInfoReq;
import com.duowan.HUYA.FansVideoShareInfoRsp;
import com.duowan.HUYA.FilterListReq;
import com.duowan.HUYA.FilterListRsp;
import com.duowan.HUYA.GetAccompanyLiveListByGuildReq;
import com.duowan.HUYA.GetAppHomeNaviReq;
import com.duowan.HUYA.GetAppHomeNaviRsp;
import com.duowan.HUYA.GetConfigReq;
import com.duowan.HUYA.GetConfigRsp;
import com.duowan.HUYA.GetDetailVideoListReq;
import com.duowan.HUYA.GetDetailVideoListRsp;
import com.duowan.HUYA.GetDiscoverHeadReq;
import com.duowan.HUYA.GetDiscoverHeadRsp;
import com.duowan.HUYA.GetDiscoverHotPageReq;
import com.duowan.HUYA.GetDiscoverHotPageRsp;
import com.duowan.HUYA.GetDiscoverSeasonListReq;
import com.duowan.HUYA.GetDiscoverSeasonListRsp;
import com.duowan.HUYA.GetDiscoverVideoListReq;
import com.duowan.HUYA.GetDiscoverVideoListRsp;
import com.duowan.HUYA.GetEventTagReq;
import com.duowan.HUYA.GetEventTagRsp;
import com.duowan.HUYA.GetGameTypeListReq;
import com.duowan.HUYA.GetGameTypeListRsp;
import com.duowan.HUYA.GetHistoryMessageReq;
import com.duowan.HUYA.GetHistoryMessageRsp;
import com.duowan.HUYA.GetLeagueMatchClassifyReq;
import com.duowan.HUYA.GetLeagueMatchClassifyRsp;
import com.duowan.HUYA.GetLiveRoomAppAdsReq;
import com.duowan.HUYA.GetLiveRoomAppAdsRsp;
import com.duowan.HUYA.GetLiveShareInfoBatchReq;
import com.duowan.HUYA.GetLiveShareInfoBatchRsp;
import com.duowan.HUYA.GetMatchPlaybackInfoReq;
import com.duowan.HUYA.GetMatchPlaybackInfoRsp;
import com.duowan.HUYA.GetMatchPlaybackPointPosReq;
import com.duowan.HUYA.GetMatchPlaybackPointPosRsp;
import com.duowan.HUYA.GetMobileBannerReq;
import com.duowan.HUYA.GetMobileBannerRsp;
import com.duowan.HUYA.GetMobileUpdateInfoReq;
import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.HUYA.GetMyAllCategoryGameReq;
import com.duowan.HUYA.GetMyAllCategoryGameRsp;
import com.duowan.HUYA.GetPackageRecommendGameInfoReq;
import com.duowan.HUYA.GetPackageRecommendGameInfoRsp;
import com.duowan.HUYA.GetPresenterAdReq;
import com.duowan.HUYA.GetPresenterAdRsp;
import com.duowan.HUYA.GetPresenterRecVideoReq;
import com.duowan.HUYA.GetPresenterRecVideoRsp;
import com.duowan.HUYA.GetPresenterRelatedReq;
import com.duowan.HUYA.GetPresenterRelatedRsp;
import com.duowan.HUYA.GetPresenterReplayAndRelatedListReq;
import com.duowan.HUYA.GetPresenterReplayAndRelatedListRsp;
import com.duowan.HUYA.GetPresenterVideoListReq;
import com.duowan.HUYA.GetPresenterVideoListRsp;
import com.duowan.HUYA.GetRecMatchBannerReq;
import com.duowan.HUYA.GetRecMatchBannerRsp;
import com.duowan.HUYA.GetRoomSeasonListReq;
import com.duowan.HUYA.GetRoomSeasonListRsp;
import com.duowan.HUYA.GetTopVideoListReq;
import com.duowan.HUYA.GetTopVideoListRsp;
import com.duowan.HUYA.GetUnicomFreeFlowAuthReq;
import com.duowan.HUYA.GetUnicomFreeFlowAuthRsp;
import com.duowan.HUYA.GetUserLevelInfoReq;
import com.duowan.HUYA.GetUserLevelInfoRsp;
import com.duowan.HUYA.GetVideoAlbumListReq;
import com.duowan.HUYA.GetVideoAlbumListRsp;
import com.duowan.HUYA.GetVideoAlbumPageDataReq;
import com.duowan.HUYA.GetVideoAlbumPageDataRsp;
import com.duowan.HUYA.GetVideoListByChannelReq;
import com.duowan.HUYA.GetVideoListByChannelRsp;
import com.duowan.HUYA.GetVideoListByUserIdReq;
import com.duowan.HUYA.GetVideoListByUserIdRsp;
import com.duowan.HUYA.GetVideoPlayPageDataReq;
import com.duowan.HUYA.GetVideoPlayPageDataRsp;
import com.duowan.HUYA.GetVideoPreviewImagesReq;
import com.duowan.HUYA.GetVideoPreviewImagesRsp;
import com.duowan.HUYA.GetVideoRelatedAlbumReq;
import com.duowan.HUYA.GetVideoRelatedAlbumRsp;
import com.duowan.HUYA.ImmerseVideoListReq;
import com.duowan.HUYA.ImmerseVideoListRsp;
import com.duowan.HUYA.IsFaceDirectorReq;
import com.duowan.HUYA.IsFaceDirectorRsp;
import com.duowan.HUYA.JumpLiveEventReq;
import com.duowan.HUYA.LiveDownAppEventReq;
import com.duowan.HUYA.LocationPos;
import com.duowan.HUYA.MGetHomePageAdditionListReq;
import com.duowan.HUYA.MGetHomePageAdditionListRsp;
import com.duowan.HUYA.MGetHomePageDataReq;
import com.duowan.HUYA.MGetHomePageDataRsp;
import com.duowan.HUYA.MGetHomePageLikeListReq;
import com.duowan.HUYA.MGetHomePageLikeListRsp;
import com.duowan.HUYA.MSplashReq;
import com.duowan.HUYA.MSplashRsp;
import com.duowan.HUYA.MatchRelatedLateralVideoListReq;
import com.duowan.HUYA.MatchRelatedLateralVideoListRsp;
import com.duowan.HUYA.MatchRelatedVerticalVideoListReq;
import com.duowan.HUYA.MatchRelatedVerticalVideoListRsp;
import com.duowan.HUYA.MobileVideoListByGameReq;
import com.duowan.HUYA.MobileVideoListByGameRsp;
import com.duowan.HUYA.ModifyVideoReq;
import com.duowan.HUYA.ModifyVideoRsp;
import com.duowan.HUYA.NewFansVideoReq;
import com.duowan.HUYA.NewFansVideoRsp;
import com.duowan.HUYA.PresenterDirectorListReq;
import com.duowan.HUYA.PresenterDirectorListRsp;
import com.duowan.HUYA.PresenterShareRankReq;
import com.duowan.HUYA.PresenterShareRankRsp;
import com.duowan.HUYA.ReportFansVideoShareReq;
import com.duowan.HUYA.ReportMLiveSharedReq;
import com.duowan.HUYA.ReportMobileUpdateResultReq;
import com.duowan.HUYA.SetMUserFavorSectionReq;
import com.duowan.HUYA.SetMUserFavorSectionRsp;
import com.duowan.HUYA.SetUserProfileReq;
import com.duowan.HUYA.SetUserProfileRsp;
import com.duowan.HUYA.UserDisLikePresenterReq;
import com.duowan.HUYA.UserDisLikePresenterRsp;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.UserRecListReq;
import com.duowan.HUYA.UserRecListRsp;
import com.duowan.HUYA.UserVideoListReq;
import com.duowan.HUYA.UserVideoListRsp;
import com.duowan.HUYA.VideoShareInfoReq;
import com.duowan.HUYA.VideoShareInfoRsp;
import com.duowan.HUYA.getMobileAudienceShareReq;
import com.duowan.HUYA.getMobileAudienceShareRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.android.volley.Request;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.core.AbiTypeUtil;
import app.core.AppConfig2;
import app.core.DeviceIdManager;
import app.core.Is64BitRuntime;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

/**
 * Generic base for every call on this servant: Req and Rsp must be JceStruct types. A subclass
 * supplies a constructor that fills the request, getRspProxy for the response struct, and
 * getFuncName for the remote name. It can also override transport hooks where needed.
 */
@SuppressLint("DynamicRule")
public abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {
    /**
     * Key that getAppHomeNavi uses to store the structure experiment value in the request's
     * extension map.
     */
    public static final String APP_STRUCTURE_EXP = "app_structure_exp";
    /**
     * Page size that the paged getPresenterRecVideoList constructor writes into iNumberPerPage, so
     * each page asks for 20 videos.
     */
    public static final int PRESENTER_VIDEO_PAGE_COUNT = 20;

    public MobileUiWupFunction(Req req) {
        super(req);
    }

    /**
     * Every nested builder inherits this servant name, and getUserRecList also embeds it in its
     * cache key.
     */
    @Override
    public String getServantName() {
        return "mobileui";
    }

    /**
     * Returns a new AdvertMonitorInfo on each call, built from the Android id, the model string,
     * the device id from DeviceIdManager and the last known location. Callers such as GetMSplash,
     * getHomePageData, getAppLiveAds and getUserRecList attach the result to their requests.
     */
    public static AdvertMonitorInfo getDeviceInfo() {
        AdvertMonitorInfo info = new AdvertMonitorInfo();
        info.sMid = DeviceUtils.getAndroidId(BaseApp.gContext);
        info.sMachine = SystemInfoUtils.getModel();
        // The device-id lookup is wrapped so that any Throwable is only logged; sOAID then keeps
        // the struct's default value, and the rest of the info is still returned.
        try {
            info.sOAID = DeviceIdManager.getInstance().getDeviceId();
        } catch (Throwable throwable) {
            KLog.error("MobileUiWupFunction:AdvertMonitorInfo", throwable);
        }
        AppLocationResult locationResult = ServiceCenter2.getService(ILocationModule.class).getLastLocation();
        // A LocationPos is always attached. When the location module has no last location, it
        // keeps its default coordinates instead of being left null.
        LocationPos locationPos = new LocationPos();
        if (locationResult != null) {
            locationPos.lat = locationResult.mLatitude;
            locationPos.lng = locationResult.mLongitude;
        }
        info.tLatitude = locationPos;
        return info;
    }

    /**
     * Asks for free-flow authorization for the given IP, which is sent as sPIP together with the
     * current user id from WupHelper.
     */
    public static class getUnicomFreeFlowAuth extends MobileUiWupFunction<GetUnicomFreeFlowAuthReq, GetUnicomFreeFlowAuthRsp> {

        public getUnicomFreeFlowAuth(String ip) {
            super(new GetUnicomFreeFlowAuthReq());
            GetUnicomFreeFlowAuthReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.sPIP = ip;
        }

        @Override
        public GetUnicomFreeFlowAuthRsp getRspProxy() {
            return new GetUnicomFreeFlowAuthRsp();
        }

        @Override
        public String getFuncName() {
            return "getUnicomFreeFlowAuth";
        }
    }

    public static class getHistoryMessage extends MobileUiWupFunction<GetHistoryMessageReq, GetHistoryMessageRsp> {

        /**
         * Sends the caller's request without adding a user id, so any identity the call needs must
         * already be in the request.
         */
        public getHistoryMessage(GetHistoryMessageReq request) {
            super(request);
        }

        @Override
        public GetHistoryMessageRsp getRspProxy() {
            return new GetHistoryMessageRsp();
        }

        @Override
        public String getFuncName() {
            return "getHistoryMessage";
        }
    }

    public static class getMatchRelatedVerticalVideoList extends MobileUiWupFunction<MatchRelatedVerticalVideoListReq, MatchRelatedVerticalVideoListRsp> {

        /**
         * Builds a fresh request for one page of videos tied to a match. pageNum is copied to
         * iPage as given, with no range check.
         */
        public getMatchRelatedVerticalVideoList(long matchId, int pageNum) {
            super(new MatchRelatedVerticalVideoListReq());
            MatchRelatedVerticalVideoListReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.iMatchId = matchId;
            request.iPage = pageNum;
        }

        @Override
        public MatchRelatedVerticalVideoListRsp getRspProxy() {
            return new MatchRelatedVerticalVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMatchRelatedVerticalVideoList";
        }
    }

    public static class getVideoRelatedAlbum extends MobileUiWupFunction<GetVideoRelatedAlbumReq, GetVideoRelatedAlbumRsp> {

        /**
         * Overwrites whatever tId the caller set with the current user id. A null request throws
         * when its tId is assigned.
         */
        public getVideoRelatedAlbum(GetVideoRelatedAlbumReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetVideoRelatedAlbumRsp getRspProxy() {
            return new GetVideoRelatedAlbumRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoRelatedAlbum";
        }
    }

    public static class getRecMatchBanner extends MobileUiWupFunction<GetRecMatchBannerReq, GetRecMatchBannerRsp> {

        /**
         * Pass-through builder: the request reaches the base class exactly as the caller built it.
         */
        public getRecMatchBanner(GetRecMatchBannerReq request) {
            super(request);
        }

        @Override
        public GetRecMatchBannerRsp getRspProxy() {
            return new GetRecMatchBannerRsp();
        }

        @Override
        public String getFuncName() {
            return "getRecMatchBanner";
        }
    }

    public static class getMatchRelatedLateralVideoList extends MobileUiWupFunction<MatchRelatedLateralVideoListReq, MatchRelatedLateralVideoListRsp> {

        /**
         * Queries by the single id lvid plus the current user id. No other request fields are set.
         */
        public getMatchRelatedLateralVideoList(long lvid) {
            super(new MatchRelatedLateralVideoListReq());
            MatchRelatedLateralVideoListReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lVid = lvid;
        }

        @Override
        public MatchRelatedLateralVideoListRsp getRspProxy() {
            return new MatchRelatedLateralVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMatchRelatedLateralVideoList";
        }
    }

    public static class GetMatchPlaybackInfo extends MobileUiWupFunction<GetMatchPlaybackInfoReq, GetMatchPlaybackInfoRsp> {
        /**
         * Pass-through builder, like GetMatchPlaybackPointPos below: nothing is added to the
         * caller's request.
         */
        public GetMatchPlaybackInfo(GetMatchPlaybackInfoReq req) {
            super(req);
        }

        @Override
        public GetMatchPlaybackInfoRsp getRspProxy() {
            return new GetMatchPlaybackInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getMatchPlaybackInfo";
        }
    }

    public static class GetMatchPlaybackPointPos extends MobileUiWupFunction<GetMatchPlaybackPointPosReq, GetMatchPlaybackPointPosRsp> {
        public GetMatchPlaybackPointPos(GetMatchPlaybackPointPosReq req) {
            super(req);
        }

        @Override
        public GetMatchPlaybackPointPosRsp getRspProxy() {
            return new GetMatchPlaybackPointPosRsp();
        }

        @Override
        public String getFuncName() {
            return "getMatchPlaybackPointPos";
        }
    }

    public static class isFaceDirector extends MobileUiWupFunction<IsFaceDirectorReq, IsFaceDirectorRsp> {

        /**
         * Stamps the current user id over the caller's tId before the call is sent.
         */
        public isFaceDirector(IsFaceDirectorReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public IsFaceDirectorRsp getRspProxy() {
            return new IsFaceDirectorRsp();
        }

        @Override
        public String getFuncName() {
            return "isFaceDirector";
        }
    }

    /**
     * Decodes into UserRecListRsp, the same response struct that getGameTypeLiveList,
     * getUserRecItem and getUserRecList use.
     */
    public static class GetAccompanyLiveListByGuild extends MobileUiWupFunction<GetAccompanyLiveListByGuildReq, UserRecListRsp> {

        public GetAccompanyLiveListByGuild(GetAccompanyLiveListByGuildReq req) {
            super(req);

            // A null request, or one without tListReq, is handed to the base class unchanged,
            // without device info or user id. Otherwise the nested list request receives both, not
            // the outer request.
            if (req == null || req.tListReq == null) {
                return;
            }
            req.tListReq.tDeviceInfo = getDeviceInfo();
            req.tListReq.tId = WupHelper.getUserId();
        }

        @Override
        public UserRecListRsp getRspProxy() {
            return new UserRecListRsp();
        }

        @Override
        public String getFuncName() {
            return "getAccompanyLiveListByGuild";
        }
    }

    public static class getVideoAlbumList extends MobileUiWupFunction<GetVideoAlbumListReq, GetVideoAlbumListRsp> {
        /**
         * The free-flow flag is read once at construction, so a request built before the free-flow
         * state changes still carries the old value. The same holds for every builder here that
         * calls getFreeFlag.
         */
        public getVideoAlbumList(GetVideoAlbumListReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
            request.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetVideoAlbumListRsp getRspProxy() {
            return new GetVideoAlbumListRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoAlbumList";
        }
    }

    public static class getVideoAlbumPageData extends MobileUiWupFunction<GetVideoAlbumPageDataReq, GetVideoAlbumPageDataRsp> {
        /**
         * Same filling as getVideoAlbumList: the current user id goes into tId and the free-flow
         * flag into iFreeFlowFlag.
         */
        public getVideoAlbumPageData(GetVideoAlbumPageDataReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
            request.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetVideoAlbumPageDataRsp getRspProxy() {
            return new GetVideoAlbumPageDataRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoAlbumPageData";
        }
    }

    public static class getPresenterAd extends MobileUiWupFunction<GetPresenterAdReq, GetPresenterAdRsp> {
        /**
         * Only the user id is added; all other fields come from the caller.
         */
        public getPresenterAd(GetPresenterAdReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public GetPresenterAdRsp getRspProxy() {
            return new GetPresenterAdRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterAd";
        }
    }

    public static class GetMobileAudienceShare extends MobileUiWupFunction<getMobileAudienceShareReq, getMobileAudienceShareRsp> {

        /**
         * Overwrites the caller's tId with the current user id; the request type name starts in
         * lower case.
         */
        public GetMobileAudienceShare(getMobileAudienceShareReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
        }

        @Override
        public getMobileAudienceShareRsp getRspProxy() {
            return new getMobileAudienceShareRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobileAudienceShare";
        }
    }

    public static class GetMSplash extends MobileUiWupFunction<MSplashReq, MSplashRsp> {

        /**
         * When the user id from WupHelper has lUid 0, the last uid from the login module is used
         * instead. The splash request can then still carry an earlier account, and it also
         * receives device info from getDeviceInfo.
         */
        public GetMSplash(MSplashReq request) {
            super(request);
            UserId userId = WupHelper.getUserId();
            if (userId.lUid == 0) {
                userId.lUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLastUid();
            }
            request.tId = userId;
            request.tDeviceInfo = getDeviceInfo();
        }

        /**
         * Returns true for needStat, as getHomePageData, getFilterList, getFilterList2 and
         * getUserRecList also do.
         */
        @Override
        public boolean needStat() {
            return true;
        }

        @Override
        public MSplashRsp getRspProxy() {
            return new MSplashRsp();
        }

        @Override
        public String getFuncName() {
            return "getMSplash";
        }
    }

    public static class getVideoListByChannel extends MobileUiWupFunction<GetVideoListByChannelReq, GetVideoListByChannelRsp> {
        /**
         * Same shape as getDiscoverVideoList and getTopVideoList: the caller's request gets the
         * current user id and the free-flow flag, here under the field name iFreeFlag.
         */
        public getVideoListByChannel(GetVideoListByChannelReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
            req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetVideoListByChannelRsp getRspProxy() {
            return new GetVideoListByChannelRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoListByChannel";
        }
    }

    public static class getDiscoverVideoList extends MobileUiWupFunction<GetDiscoverVideoListReq, GetDiscoverVideoListRsp> {
        public getDiscoverVideoList(GetDiscoverVideoListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
            req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetDiscoverVideoListRsp getRspProxy() {
            return new GetDiscoverVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getDiscoverVideoList";
        }
    }

    public static class getTopVideoList extends MobileUiWupFunction<GetTopVideoListReq, GetTopVideoListRsp> {
        public getTopVideoList(GetTopVideoListReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
            req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetTopVideoListRsp getRspProxy() {
            return new GetTopVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getTopVideoList";
        }
    }

    public static class getMobileVideoListByGame extends MobileUiWupFunction<MobileVideoListByGameReq, MobileVideoListByGameRsp> {
        /**
         * Builds a fresh request. vContext is an opaque byte context copied through unchanged, and
         * the free-flow flag is stored under iFreeFlowFlag.
         */
        public getMobileVideoListByGame(int iGameId, String sTagId, byte[] vContext) {
            super(new MobileVideoListByGameReq());
            // getRequest() is called for each assignment and returns the same struct each time, so
            // all fields land on one request.
            getRequest().tUserId = WupHelper.getUserId();
            getRequest().vContext = vContext;
            getRequest().iGameId = iGameId;
            getRequest().sTagId = sTagId;
            getRequest().iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public MobileVideoListByGameRsp getRspProxy() {
            return new MobileVideoListByGameRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobileVideoListByGame";
        }
    }

    public static class getAppLiveAds extends MobileUiWupFunction<GetLiveRoomAppAdsReq, GetLiveRoomAppAdsRsp> {
        /**
         * Adds only device info; no user id is set here.
         */
        public getAppLiveAds(GetLiveRoomAppAdsReq request) {
            super(request);
            request.tDeviceInfo = getDeviceInfo();
        }

        @Override
        public GetLiveRoomAppAdsRsp getRspProxy() {
            return new GetLiveRoomAppAdsRsp();
        }

        @Override
        public String getFuncName() {
            // The remote name is getLiveRoomAppAds, which differs from the class name.
            return "getLiveRoomAppAds";
        }
    }

    public static class setUserDisLikePresenter extends MobileUiWupFunction<UserDisLikePresenterReq, UserDisLikePresenterRsp> {
        /**
         * Builds the user id from the last uid reported by the login module rather than from
         * WupHelper's default. vPid is stored as the same list object the caller passed.
         */
        public setUserDisLikePresenter(ArrayList<Long> vPid) {
            super(new UserDisLikePresenterReq());
            UserDisLikePresenterReq request = getRequest();
            // iFromType is fixed at 2 for every call made through this builder.
            request.iFromType = 2;
            long oldUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLastUid();
            request.tId = WupHelper.getUserId(oldUid);
            request.vPid = vPid;
        }

        @Override
        public UserDisLikePresenterRsp getRspProxy() {
            return new UserDisLikePresenterRsp();
        }

        @Override
        public String getFuncName() {
            return "setUserDisLikePresenter";
        }
    }

    public static class getMHomePageAdditionList extends MobileUiWupFunction<MGetHomePageAdditionListReq, MGetHomePageAdditionListRsp> {

        /**
         * Pass-through builder; the caller fills the whole request.
         */
        public getMHomePageAdditionList(MGetHomePageAdditionListReq request) {
            super(request);
        }

        @Override
        public MGetHomePageAdditionListRsp getRspProxy() {
            return new MGetHomePageAdditionListRsp();
        }

        @Override
        public String getFuncName() {
            return "getMHomePageAdditionList";
        }
    }

    public static class getHomepageLikeList extends MobileUiWupFunction<MGetHomePageLikeListReq, MGetHomePageLikeListRsp> {

        /**
         * mpExtInfo replaces the struct's value only when it is non-null, so a null argument
         * leaves the default. The user id comes from the login module's last uid.
         */
        public getHomepageLikeList(@Nullable byte[] vContext, Map<String, String> mpExtInfo) {
            super(new MGetHomePageLikeListReq());
            MGetHomePageLikeListReq request = getRequest();
            if (mpExtInfo != null) {
                request.mpExtInfo = mpExtInfo;
            }
            request.tId = WupHelper.getUserId(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLastUid());
            request.vContext = vContext;
            request.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            AppLocationResult result = ServiceCenter2.getService(ILocationModule.class).getLastLocation();
            // The user position is attached only when a last location exists; otherwise tUserPos
            // keeps its default. getDeviceInfo, by contrast, always attaches a LocationPos.
            if (result != null) {
                LocationPos locationPos = new LocationPos();
                locationPos.lat = result.mLatitude;
                locationPos.lng = result.mLongitude;
                request.tUserPos = locationPos;
            }
        }

        @Override
        public MGetHomePageLikeListRsp getRspProxy() {
            return new MGetHomePageLikeListRsp();
        }

        @Override
        public String getFuncName() {
            // The remote name is getMobileHomePageLikeList, which is not the class name.
            return "getMobileHomePageLikeList";
        }
    }

    /**
     * Home page feed request with the most tuned transport settings in this file: merged requests,
     * a custom cache keyed by tab type, two-minute cache expiry, two retries, 5000 ms timeouts and
     * immediate priority.
     */
    public static class getHomePageData extends MobileUiWupFunction<MGetHomePageDataReq, MGetHomePageDataRsp> {
        /**
         * Public flag copied from the constructor argument; it is not written into the request.
         */
        public boolean cache;

        public getHomePageData(int iTabType,
                               boolean cache,
                               int iRefreshType,
                               long uLikeLastExposeUid,
                               @Nullable byte[] vContext,
                               byte[] vThemeContext,
                               HashMap<String, String> mpExtInfo) {

            super(new MGetHomePageDataReq());
            MGetHomePageDataReq req = getRequest();
            // An empty map is treated like null and the struct default is kept, so extension info
            // is sent only when it has at least one entry.
            if (mpExtInfo != null && mpExtInfo.size() > 0) {
                req.mpExtInfo = mpExtInfo;
            }
            // The user id is derived from the login module's last uid, as in getHomepageLikeList.
            req.tId = WupHelper.getUserId(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLastUid());
            req.iType = iTabType;
            req.lLikeLastExposeUid = uLikeLastExposeUid;
            req.vContext = vContext;
            req.iRefreshType = iRefreshType;
            req.vThemeContext = vThemeContext;
            req.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            req.tDeviceInfo = getDeviceInfo();
            AppLocationResult result = ServiceCenter2.getService(ILocationModule.class).getLastLocation();
            if (result != null) {
                LocationPos locationPos = new LocationPos();
                locationPos.lat = result.mLatitude;
                locationPos.lng = result.mLongitude;
                req.tUserPos = locationPos;
            }
            // iPolicy becomes 1 only when AppConfig2 reports privacy as not closed and the dynamic
            // config flag hyadr_show_personal_privacy_setting is true, with false assumed when the
            // flag is absent. Every other combination sends 0, and getUserRecList repeats the same
            // rule.
            if (!AppConfig2.isPrivacyClosed() && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_show_personal_privacy_setting", false)) {
                req.iPolicy = 1;
            } else {
                req.iPolicy = 0;
            }
            // The cache field is set last, after every request field has been filled.
            this.cache = cache;
        }

        /**
         * Appends the tab type to the inherited cache key so that tabs do not share cached data.
         * For example, base key K with iType 3 gives K_3.
         */
        @Override
        public String getCacheKey() {
            return String.format("%s_%d", super.getCacheKey(), getRequest().iType);
        }

        @Override
        public String getFuncName() {
            // The remote function is getMobileHomePageData2; the class name is not used on the
            // wire.
            return "getMobileHomePageData2";
        }

        @Override
        public boolean needStat() {
            return true;
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public boolean mergeRequest() {
            return true;
        }

        /**
         * Allows up to 2 retries. The timeout and its increment below are both 5000 ms.
         */
        @Override
        public int getMaxRetryTimes() {
            return 2;
        }

        @Override
        public int getTimeout() {
            return 5000;
        }

        @Override
        public int getTimeoutIncrement() {
            return 5000;
        }

        /**
         * Request.Priority.IMMEDIATE is the highest Volley priority, so this request is queued
         * ahead of requests at normal priority.
         */
        @Override
        public Request.Priority getPriority() {
            return Request.Priority.IMMEDIATE;
        }

        /**
         * 2 * 60 * 1000 = 120000 ms, so a cached home page counts as expired after two minutes.
         */
        @Override
        public long getCacheExpireTimeMillis() {
            return 2 * 60 * 1000;
        }

        @Override
        public MGetHomePageDataRsp getRspProxy() {
            return new MGetHomePageDataRsp();
        }
    }

    public static class getGameTypeLiveList extends MobileUiWupFunction<UserRecListReq, UserRecListRsp> {
        /**
         * Pass-through builder that shares UserRecListRsp with the other recommendation list
         * calls.
         */
        public getGameTypeLiveList(UserRecListReq request) {
            super(request);
        }

        @Override
        public UserRecListRsp getRspProxy() {
            return new UserRecListRsp();
        }

        @Override
        public String getFuncName() {
            return "getGameTypeLiveList";
        }
    }

    public static class getGameTypeList extends MobileUiWupFunction<GetGameTypeListReq, GetGameTypeListRsp> {
        /**
         * Takes no arguments: a fresh request carrying only the current user id.
         */
        public getGameTypeList() {
            super(new GetGameTypeListReq());
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetGameTypeListRsp getRspProxy() {
            return new GetGameTypeListRsp();
        }

        @Override
        public String getFuncName() {
            return "getGameTypeList";
        }
    }

    public static class getEventTag extends MobileUiWupFunction<GetEventTagReq, GetEventTagRsp> {
        /**
         * Adds the user id and the free-flow flag, stored under iFreeFlag.
         */
        public getEventTag(GetEventTagReq req) {
            super(req);
            req.tId = WupHelper.getUserId();
            req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetEventTagRsp getRspProxy() {
            return new GetEventTagRsp();
        }

        @Override
        public String getFuncName() {
            return "getEventTag";
        }
    }

    public static class getFilterList2 extends MobileUiWupFunction<FilterListReq, FilterListRsp> {
        /**
         * Sets the same request fields as getFilterList and also sends the free-flow flag in
         * iFlowFreeFlag. Both builders share the same retry, timeout, statistics and custom-cache
         * settings and otherwise differ only in the remote function name.
         */
        public getFilterList2(int iGameId, String sFilterTagId, LocationPos position, int iPage) {
            super(new FilterListReq());
            FilterListReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.iGameId = iGameId;
            request.sFilterTagId = sFilterTagId;
            request.tLocation = position;
            request.iPage = iPage;
            request.iFlowFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public FilterListRsp getRspProxy() {
            return new FilterListRsp();
        }

        @Override
        public String getFuncName() {
            return "getFilterList2";
        }

        @Override
        public boolean needStat() {
            return true;
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public int getMaxRetryTimes() {
            return 2;
        }

        @Override
        public int getTimeout() {
            return 5000;
        }

        @Override
        public int getTimeoutIncrement() {
            return 5000;
        }
    }

    public static class getFilterList extends MobileUiWupFunction<FilterListReq, FilterListRsp> {
        /**
         * Sends no free-flow flag; in every other respect it mirrors getFilterList2. position is
         * stored as given and may be whatever LocationPos the caller built.
         */
        public getFilterList(int iGameId, String sFilterTagId, LocationPos position, int iPage) {
            super(new FilterListReq());
            FilterListReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.iGameId = iGameId;
            request.sFilterTagId = sFilterTagId;
            request.tLocation = position;
            request.iPage = iPage;
        }

        @Override
        public FilterListRsp getRspProxy() {
            return new FilterListRsp();
        }

        @Override
        public boolean needStat() {
            return true;
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "getFilterList";
        }

        @Override
        public int getMaxRetryTimes() {
            return 2;
        }

        @Override
        public int getTimeout() {
            return 5000;
        }

        @Override
        public int getTimeoutIncrement() {
            return 5000;
        }
    }

    public static class getImmerseVideoList extends MobileUiWupFunction<ImmerseVideoListReq, ImmerseVideoListRsp> {
        /**
         * Builds a fresh request for one page of the immersive list. The long iPresenterUid goes
         * into lPresenterUid, and the free-flow flag goes into iFreeFlag.
         */
        public getImmerseVideoList(long lVideoId, int nPage, int nSource, String sFilterTagId, long iPresenterUid) {
            super(new ImmerseVideoListReq());
            ImmerseVideoListReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lVideoId = lVideoId;
            request.iPage = nPage;
            request.iSource = nSource;
            request.sFilterTagId = sFilterTagId;
            request.lPresenterUid = iPresenterUid;
            request.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public ImmerseVideoListRsp getRspProxy() {
            return new ImmerseVideoListRsp();
        }

        /**
         * Enables the custom cache without overriding getCacheKey, so the inherited key is used
         * for it.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public String getFuncName() {
            return "getImmerseVideoList";
        }
    }

    public static class getUserRecItem extends MobileUiWupFunction<UserRecListReq, UserRecListRsp> {
        /**
         * Overwrites tId with the current user id and adds the free-flow flag; unlike
         * getUserRecList, it adds no device info or policy.
         */
        public getUserRecItem(UserRecListReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
            request.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public UserRecListRsp getRspProxy() {
            return new UserRecListRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserRecItem";
        }
    }

    public static class getUserRecList extends MobileUiWupFunction<UserRecListReq, UserRecListRsp> {
        /**
         * The user id is built from the uid argument. If its guid is empty, the guid from IHal is
         * filled in, so the request carries a device guid even for an id without one.
         */
        public getUserRecList(UserRecListReq request, long uid) {
            super(request);
            UserId id = WupHelper.getUserId(uid);
            if (FP.empty(id.sGuid)) {
                id.sGuid = ServiceCenter2.getService(IHal.class).getGuid();
            }
            request.tId = id;
            request.iFreeFlowFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            // Same iPolicy rule as getHomePageData: 1 only when privacy is not closed and the
            // dynamic flag is true, otherwise 0.
            if (!AppConfig2.isPrivacyClosed() && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_show_personal_privacy_setting", false)) {
                request.iPolicy = 1;
            } else {
                request.iPolicy = 0;
            }
            // Device info is added only when the caller left tDeviceInfo null, so a
            // caller-supplied AdvertMonitorInfo is kept.
            if (request.tDeviceInfo == null) {
                request.tDeviceInfo = getDeviceInfo();
            }

        }

        /**
         * Merges identical requests and retries up to 2 times, with a 5000 ms timeout and a 5000
         * ms increment, like getHomePageData.
         */
        @Override
        public boolean mergeRequest() {
            return true;
        }

        @Override
        public int getMaxRetryTimes() {
            return 2;
        }

        @Override
        public int getTimeout() {
            return 5000;
        }

        @Override
        public int getTimeoutIncrement() {
            return 5000;
        }

        /**
         * Builds the key from the paging context bytes decoded with the platform default charset,
         * then _debug_ in a test environment, then servant#function, then an underscore and
         * sSource. For example, vContext null, not a test environment and sSource "home" give
         * mobileui#getUserRecList_home; in a test environment the key becomes
         * _debug_mobileui#getUserRecList_home.
         */
        @Override
        public String getCacheKey() {
            String addInfo = getRequest().vContext != null ? new String(getRequest().vContext) : "";
            if (ArkValue.isTestEnv()) {
                addInfo += "_debug_";
            }
            return addInfo + String.format("%s#%s", getServantName(), getFuncName()) + "_" + getRequest().sSource;
        }

        /**
         * The custom cache applies only when vContext is null, meaning a request without a paging
         * context. For requests that use this cache, the key's context prefix is therefore empty.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return getRequest().vContext == null;
        }

        @Override
        public boolean needStat() {
            return true;
        }

        @Override
        public UserRecListRsp getRspProxy() {
            return new UserRecListRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserRecList";
        }
    }

    public static class getMobileBanner extends MobileUiWupFunction<GetMobileBannerReq, GetMobileBannerRsp> {
        /**
         * Uses the login module's getUid, whereas the home page builders use getLastUid. It also
         * enables the custom cache with the inherited key.
         */
        public getMobileBanner(GetMobileBannerReq req) {
            super(req);
            req.tId = WupHelper.getUserId(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        }

        @Override
        public GetMobileBannerRsp getRspProxy() {
            return new GetMobileBannerRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobileBanner";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    public static class getVideoShareInfo extends MobileUiWupFunction<VideoShareInfoReq, VideoShareInfoRsp> {
        /**
         * Builds a fresh request: lVideoId comes from videoId, and vPlatform holds the shareTo
         * list object the caller passed.
         */
        public getVideoShareInfo(Long videoId, ArrayList<Integer> shareTo) {
            super(new VideoShareInfoReq());
            VideoShareInfoReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lVideoId = videoId;
            request.vPlatform = shareTo;
        }

        @Override
        public VideoShareInfoRsp getRspProxy() {
            return new VideoShareInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoShareInfo";
        }
    }

    public static class clearUserLocation extends MobileUiWupFunction<ClearUserLocationReq, ClearUserLocationRsp> {
        /**
         * Takes no arguments and sends only the current user id.
         */
        public clearUserLocation() {
            super(new ClearUserLocationReq());
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public ClearUserLocationRsp getRspProxy() {
            return new ClearUserLocationRsp();
        }

        @Override
        public String getFuncName() {
            return "clearUserLocation";
        }
    }

    public static class getPresenterShareRank extends MobileUiWupFunction<PresenterShareRankReq, PresenterShareRankRsp> {
        /**
         * lUid carries the uid argument, which is kept separate from the requester's tId.
         */
        public getPresenterShareRank(long uid) {
            super(new PresenterShareRankReq());
            PresenterShareRankReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lUid = uid;
        }

        @Override
        public PresenterShareRankRsp getRspProxy() {
            return new PresenterShareRankRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterShareRank";
        }
    }

    public static class getPresenterDirectorList extends MobileUiWupFunction<PresenterDirectorListReq, PresenterDirectorListRsp> {
        /**
         * Same layout as getPresenterShareRank: the uid argument goes into lUid next to the
         * current user id.
         */
        public getPresenterDirectorList(long uid) {
            super(new PresenterDirectorListReq());
            PresenterDirectorListReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lUid = uid;
        }

        @Override
        public PresenterDirectorListRsp getRspProxy() {
            return new PresenterDirectorListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterDirectorList";
        }
    }

    public static class deleteVideo extends MobileUiWupFunction<DeleteVideoReq, DeleteVideoRsp> {

        /**
         * Stamps the current user id; the caller supplies the rest of the request.
         */
        public deleteVideo(DeleteVideoReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public DeleteVideoRsp getRspProxy() {
            return new DeleteVideoRsp();
        }

        @Override
        public String getFuncName() {
            return "deleteVideo";
        }
    }

    public static class modifyVideo extends MobileUiWupFunction<ModifyVideoReq, ModifyVideoRsp> {

        /**
         * Same as deleteVideo: the caller's tId is replaced by the current user id.
         */
        public modifyVideo(ModifyVideoReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public ModifyVideoRsp getRspProxy() {
            return new ModifyVideoRsp();
        }

        @Override
        public String getFuncName() {
            return "modifyVideo";
        }
    }

    public static class getUserVideoList extends MobileUiWupFunction<UserVideoListReq, UserVideoListRsp> {

        /**
         * Only the user id is added to the caller's request.
         */
        public getUserVideoList(UserVideoListReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
        }

        @Override
        public UserVideoListRsp getRspProxy() {
            return new UserVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserVideoList";
        }
    }

    public static class getVideoListByUserId extends MobileUiWupFunction<GetVideoListByUserIdReq, GetVideoListByUserIdRsp> {

        /**
         * This struct names its user id field tid in lower case, and its free-flow field
         * iFreeFlag.
         */
        public getVideoListByUserId(GetVideoListByUserIdReq request) {
            super(request);
            request.tid = WupHelper.getUserId();
            request.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetVideoListByUserIdRsp getRspProxy() {
            return new GetVideoListByUserIdRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoListByUserId";
        }
    }

    /**
     * Report call with no response struct. Retries are set to 0, so this function does not resend
     * a failed report.
     */
    public static class reportFansVideoShared extends MobileUiWupFunction<ReportFansVideoShareReq, JceStruct> {

        public reportFansVideoShared(ReportFansVideoShareReq request) {
            super(request);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportFansVideoShared";
        }

        @Override
        public int getMaxRetryTimes() {
            return 0;
        }
    }

    public static class getFansVideoShareInfo extends MobileUiWupFunction<FansVideoShareInfoReq, FansVideoShareInfoRsp> {

        /**
         * Adds the current user id to the caller's request, as saveFansVideoInfo below also does.
         */
        public getFansVideoShareInfo(FansVideoShareInfoReq request) {
            super(request);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public FansVideoShareInfoRsp getRspProxy() {
            return new FansVideoShareInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getFansVideoShareInfo";
        }
    }

    public static class saveFansVideoInfo extends MobileUiWupFunction<NewFansVideoReq, NewFansVideoRsp> {
        public saveFansVideoInfo(NewFansVideoReq request) {
            super(request);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public NewFansVideoRsp getRspProxy() {
            return new NewFansVideoRsp();
        }

        @Override
        public String getFuncName() {
            return "saveFansVideoInfo";
        }
    }

    public static class GetPresenterAllVideoList extends MobileUiWupFunction<GetPresenterVideoListReq, GetPresenterVideoListRsp> {
        /**
         * Like GetRelativeVideoList, GetReplayVideoList and getPresenterFreshFansVideoList, this
         * sends the caller's request as is, so the caller must fill the user id.
         */
        public GetPresenterAllVideoList(GetPresenterVideoListReq request) {
            super(request);
        }

        @Override
        public GetPresenterVideoListRsp getRspProxy() {
            return new GetPresenterVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterAllVideoList";
        }
    }

    public static class GetRelativeVideoList extends MobileUiWupFunction<GetPresenterRelatedReq, GetPresenterRelatedRsp> {
        public GetRelativeVideoList(GetPresenterRelatedReq request) {
            super(request);
        }

        @Override
        public GetPresenterRelatedRsp getRspProxy() {
            return new GetPresenterRelatedRsp();
        }

        @Override
        public String getFuncName() {
            // The remote name getPresenterRelated differs from the class name.
            return "getPresenterRelated";
        }
    }

    public static class GetReplayVideoList extends MobileUiWupFunction<GetPresenterReplayAndRelatedListReq, GetPresenterReplayAndRelatedListRsp> {
        public GetReplayVideoList(GetPresenterReplayAndRelatedListReq request) {
            super(request);
        }

        @Override
        public GetPresenterReplayAndRelatedListRsp getRspProxy() {
            return new GetPresenterReplayAndRelatedListRsp();
        }

        @Override
        public String getFuncName() {
            // The remote name is getPresenterReplayAndRelatedList.
            return "getPresenterReplayAndRelatedList";
        }
    }

    public static class getPresenterFreshFansVideoList extends MobileUiWupFunction<FansVideoListReq, FansVideoListRsp> {
        public getPresenterFreshFansVideoList(FansVideoListReq request) {
            super(request);
        }

        @Override
        public FansVideoListRsp getRspProxy() {
            return new FansVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterFreshFansVideoList";
        }
    }

    public static class getPresenterHotFansVideoList extends MobileUiWupFunction<FansVideoListReq, FansVideoListRsp> {
        public getPresenterHotFansVideoList(FansVideoListReq req) {
            super(req);
        }

        /**
         * Convenience constructor that builds a fresh request for one presenter page. The other
         * constructor sends a caller-built request untouched.
         */
        public getPresenterHotFansVideoList(long lPresenterUid, int iPage) {
            super(new FansVideoListReq());
            FansVideoListReq req = getRequest();
            req.tId = WupHelper.getUserId();
            req.lUid = lPresenterUid;
            req.iPage = iPage;
        }

        @Override
        public FansVideoListRsp getRspProxy() {
            return new FansVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterHotFansVideoList";
        }
    }

    public static class getPresenterRecVideoList extends MobileUiWupFunction<GetPresenterRecVideoReq, GetPresenterRecVideoRsp> {
        public getPresenterRecVideoList(GetPresenterRecVideoReq req) {
            super(req);
        }

        /**
         * Builds one page of PRESENTER_VIDEO_PAGE_COUNT videos. For example, iPage 3 asks for page
         * 3 at 20 per page, with lPid sent as lUid and lVid as lVid.
         */
        public getPresenterRecVideoList(int iPage, String sCategory, long lPid, long lVid) {
            super(new GetPresenterRecVideoReq());
            GetPresenterRecVideoReq req = getRequest();
            req.tId = WupHelper.getUserId();
            req.iNumberPerPage = PRESENTER_VIDEO_PAGE_COUNT;
            req.iPageNumber = iPage;
            req.sCategory = sCategory;
            req.lUid = lPid;
            req.lVid = lVid;
            req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetPresenterRecVideoRsp getRspProxy() {
            return new GetPresenterRecVideoRsp();
        }

        @Override
        public String getFuncName() {
            return "getPresenterRecVideoList";
        }
    }

    public static class getVideoPlayPageData extends MobileUiWupFunction<GetVideoPlayPageDataReq, GetVideoPlayPageDataRsp> {
        /**
         * Each call gets a new mExeParam map. fromapp is added only when the home page deeplink
         * from the springboard helper is non-empty, so the map may be sent with no entries.
         */
        public getVideoPlayPageData(long lVid, long lMomId, long lPid, String dataSource, String sBusiness, ArrayList<Integer> shareTypes) {
            super(new GetVideoPlayPageDataReq());
            GetVideoPlayPageDataReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lPid = lPid;
            request.lMomId = lMomId;
            // The shareTypes list is sent as vCheckPos, sBusiness as sVideoChannel and dataSource
            // as sSdkInfo.
            request.vCheckPos = shareTypes;
            request.sVideoChannel = sBusiness;
            request.lVid = lVid;
            request.sSdkInfo = dataSource;
            request.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            request.mExeParam = new HashMap<>();
            String fromApp = ServiceCenter2.getService(ISPringBoardHelper.class).getHomepageOriginDeeplink();
            if (!StringUtils.isNullOrEmpty(fromApp)) {
                MapUtils.put(request.mExeParam, "fromapp", fromApp);
            }
        }

        @Override
        public GetVideoPlayPageDataRsp getRspProxy() {
            return new GetVideoPlayPageDataRsp();
        }

        /**
         * Unlike the six-argument constructor, this one uses the caller's map directly, and
         * "fromapp" is written into it. The caller's map is mutated, and a null map is passed to
         * MapUtils.put as is.
         */
        public getVideoPlayPageData(long lVid, long lMomId, long lPid, String dataSource, String sBusiness, ArrayList<Integer> shareTypes, Map<String, String> mapExeParam) {
            // Fills the same fields in the same order as the six-argument constructor; only the
            // source of mExeParam differs.
            super(new GetVideoPlayPageDataReq());
            GetVideoPlayPageDataReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lPid = lPid;
            request.lMomId = lMomId;
            request.vCheckPos = shareTypes;
            request.sVideoChannel = sBusiness;
            request.lVid = lVid;
            request.sSdkInfo = dataSource;
            request.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
            request.mExeParam = mapExeParam;
            String fromApp = ServiceCenter2.getService(ISPringBoardHelper.class).getHomepageOriginDeeplink();
            if (!StringUtils.isNullOrEmpty(fromApp)) {
                MapUtils.put(request.mExeParam, "fromapp", fromApp);
            }
        }

        @Override
        public String getFuncName() {
            return "getVideoPlayPageData";
        }
    }

    public static class getVideoPreviewImages extends MobileUiWupFunction<GetVideoPreviewImagesReq, GetVideoPreviewImagesRsp> {
        /**
         * Requests preview images for one video id plus the current user id.
         */
        public getVideoPreviewImages(long lVid) {
            super(new GetVideoPreviewImagesReq());
            GetVideoPreviewImagesReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.lVid = lVid;
        }

        @Override
        public GetVideoPreviewImagesRsp getRspProxy() {
            return new GetVideoPreviewImagesRsp();
        }

        @Override
        public String getFuncName() {
            return "getVideoPreviewImages";
        }
    }

    public static class getDetailVideoList extends MobileUiWupFunction<GetDetailVideoListReq, GetDetailVideoListRsp> {
        /**
         * The remote name is getDetailVideoListFeeds. sPlayType goes into sSdkInfo, lRelatedVid
         * into lRelatedVidUid, and vContext into vPageContext.
         */
        public getDetailVideoList(long lVid, int mPage, String sPlayType, long lRelatedVid, byte[] vContext) {

            super(new GetDetailVideoListReq());
            GetDetailVideoListReq req = getRequest();
            req.vPageContext = vContext;
            req.tUserId = WupHelper.getUserId();
            req.iPage = mPage;
            req.lVid = lVid;
            req.sSdkInfo = sPlayType;
            req.lRelatedVidUid = lRelatedVid;
            req.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        }

        @Override
        public GetDetailVideoListRsp getRspProxy() {
            return new GetDetailVideoListRsp();
        }

        @Override
        public String getFuncName() {
            return "getDetailVideoListFeeds";
        }
    }

    /**
     * Declares the request struct as its response type and returns null from getRspProxy, so no
     * response struct is created. The remote name is reportLiveDownAppEvent.
     */
    public static class liveDownAppEvent extends MobileUiWupFunction<LiveDownAppEventReq, LiveDownAppEventReq> {
        public liveDownAppEvent(LiveDownAppEventReq request) {
            super(request);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public LiveDownAppEventReq getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportLiveDownAppEvent";
        }
    }

    /**
     * Same pattern as liveDownAppEvent: the current user id is stamped, and no response struct is
     * created.
     */
    public static class reportJumpLiveEvent extends MobileUiWupFunction<JumpLiveEventReq, JumpLiveEventReq> {
        public reportJumpLiveEvent(JumpLiveEventReq request) {
            super(request);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public JumpLiveEventReq getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportJumpLiveEvent";
        }
    }

    public static class SetUserProfile extends MobileUiWupFunction<SetUserProfileReq, SetUserProfileRsp> {

        /**
         * iVerifyVer is forced to 1 over any caller value, and no user id is added.
         */
        public SetUserProfile(SetUserProfileReq request) {
            super(request);
            request.iVerifyVer = 1;
        }

        @Override
        public SetUserProfileRsp getRspProxy() {
            return new SetUserProfileRsp();
        }

        @Override
        public String getFuncName() {
            return "setUserProfile";
        }
    }

    public static class GetPackageRecommendGameInfo extends MobileUiWupFunction<GetPackageRecommendGameInfoReq, GetPackageRecommendGameInfoRsp> {

        /**
         * Adds the user id and enables the custom cache with the inherited key.
         */
        public GetPackageRecommendGameInfo(GetPackageRecommendGameInfoReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetPackageRecommendGameInfoRsp getRspProxy() {
            return new GetPackageRecommendGameInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getPackageRecommendGameInfo";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }
    }

    public static class reportMLiveShared extends MobileUiWupFunction<ReportMLiveSharedReq, JceStruct> {

        /**
         * Report call that returns null from getRspProxy; it keeps the inherited retry count.
         */
        public reportMLiveShared(ReportMLiveSharedReq request) {
            super(request);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportMLiveShared";
        }
    }

    public static class getLiveShareInfoBatch extends MobileUiWupFunction<GetLiveShareInfoBatchReq, GetLiveShareInfoBatchRsp> {

        /**
         * Stamps the current user id on the caller's batch request.
         */
        public getLiveShareInfoBatch(GetLiveShareInfoBatchReq req) {
            super(req);
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetLiveShareInfoBatchRsp getRspProxy() {
            return new GetLiveShareInfoBatchRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveShareInfoBatch";
        }
    }

    public static class getUserLevelInfo extends MobileUiWupFunction<GetUserLevelInfoReq, GetUserLevelInfoRsp> {

        /**
         * This no-argument constructor uses WupHelper's default user id; the constructor taking a
         * uid builds the id from that uid instead.
         */
        public getUserLevelInfo() {
            super(new GetUserLevelInfoReq());
            getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetUserLevelInfoRsp getRspProxy() {
            return new GetUserLevelInfoRsp();
        }

        public getUserLevelInfo(long uid) {
            super(new GetUserLevelInfoReq());
            getRequest().tId = WupHelper.getUserId(uid);
        }

        @Override
        public String getFuncName() {
            return "getUserLevelInfo";
        }
    }

    /**
     * Fetches remote config through getConfig, sending device and app attributes as variables. The
     * result is cached in sCacheDir with no expiry, and the cached config itself sets the refresh
     * interval.
     */
    public static class queryDynamicConfig extends MobileUiWupFunction<GetConfigReq, GetConfigRsp> {
        /**
         * Evaluated once, when the class is initialized, from BaseApp.gContext, so that context
         * must already be set the first time this class is touched. The field is public and not
         * final.
         */
        public static String sCacheDir = BaseApp.gContext.getFilesDir() + "/apm_config/cache/";

        /**
         * 当缓存的数据没有刷新的时间 (毫秒)
         */
        public static final String REFRESH_KEY = "DynamicConfigRefreshKey";
        /**
         * 3,600,000 ms, which is one hour. It is used when there is no cached config or no usable
         * refresh value.
         */
        public static final long DEFAULT_REFRESH_TIME = TimeUnit.HOURS.toMillis(1);

        /**
         * Static and shared: its value at construction time is copied into sBizId, so a change
         * affects only requests built afterwards.
         */
        public static String bizId = "";

        /**
         * Hook that receives the variable map after the default attributes have been put, so it
         * can add entries or change existing ones.
         */
        public interface CustomParam {
            void setCustomParams(HashMap<String, String> map);
        }

        public queryDynamicConfig(CustomParam param) {
            super(new GetConfigReq());

            // A new map is built on every construction; each value is a string, including the SDK
            // level, the app version code and the hotfix version.
            HashMap<String, String> m = new HashMap<>();
            MapUtils.put(m, "platform", "adr");
            MapUtils.put(m, "android_version", Integer.toString(Build.VERSION.SDK_INT));
            MapUtils.put(m, "android_product", Build.PRODUCT);
            MapUtils.put(m, "android_brand", SystemInfoUtils.getBrand());
            MapUtils.put(m, "android_manu", Build.MANUFACTURER);
            MapUtils.put(m, "android_model", SystemInfoUtils.getModel());
            MapUtils.put(m, "android_release", Build.VERSION.RELEASE);
            MapUtils.put(m, "deviceId", DeviceUtils.getImei(BaseApp.gContext));
            MapUtils.put(m, "android_app_version", String.valueOf(ArkValue.versionCode()));
            MapUtils.put(m, "android_hotfix_ver", Integer.toString(ArkValue.hotfixVersion()));
            MapUtils.put(m, "client_mid", DeviceUtils.getAndroidId(ArkValue.gContext));
            // A null param sends only the default attributes.
            if (param != null) {
                param.setCustomParams(m);
            }

            GetConfigReq req = getRequest();

            UserId userId = WupHelper.getUserId();
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLastUid();
            // The last uid replaces lUid only when the current lUid is 0 and the last uid is
            // non-zero; a non-zero lUid from WupHelper is kept.
            if (userId.lUid == 0 && uid != 0) {
                userId.lUid = uid;
            }

            req.tId = userId;
            req.mpVariable = m;
            req.sBizId = bizId;
        }

        @Override
        public String getFuncName() {
            return "getConfig";
        }

        @Override
        public GetConfigRsp getRspProxy() {
            return new GetConfigRsp();
        }

        @Override
        public boolean isReplaceNSApi() {
            return false;
        }

        @Override
        public boolean needPrintEntity() {
            return true;
        }

        /**
         * Long.MAX_VALUE means the cached config is never treated as expired by age.
         */
        @Override
        public long getCacheExpireTimeMillis() {
            return Long.MAX_VALUE;
        }

        /**
         * Returns the shared static directory, so every instance uses the same location unless
         * sCacheDir is reassigned.
         */
        @Override
        public String getCacheDir() {
            return sCacheDir;
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        /**
         * Reads the refresh interval from the cached response's config map under REFRESH_KEY. With
         * no cache or no config map, the one-hour default is returned directly. Otherwise
         * ParseUtil2 parses the stored string with the default as its fallback, and any exception
         * also keeps the default. For example, a cached value "600000" gives 600000 ms, so a
         * refresh is due after ten minutes.
         */
        @Override
        public long getCacheRefreshTimeMillis() {
            GetConfigRsp rsp = getCache().data;
            if (rsp != null && rsp.mpConfig != null) {
                long ret = DEFAULT_REFRESH_TIME;
                try {
                    ret = ParseUtil2.parseLong(MapUtils.get(rsp.mpConfig, REFRESH_KEY, ""), DEFAULT_REFRESH_TIME);
                } catch (Exception ignored) {
                }
                return ret;
            }
            return DEFAULT_REFRESH_TIME;
        }
    }

    public static class reportMobileUpdateResult extends MobileUiWupFunction<ReportMobileUpdateResultReq, JceStruct> {
        /**
         * 升级文件下载失败
         */
        public static final int TYPE_DOWNLOAD_FAIL = 1;
        /**
         * 升级文件下载成功
         */
        public static final int TYPE_DOWNLOAD_SUCCEED = 0;
        /**
         * 升级文件安装失败
         */
        public static final int TYPE_INSTALL_FAIL = 3;
        /**
         * 升级文件安装成功
         */
        public static final int TYPE_INSTALL_SUCCEED = 2;

        /**
         * sSystemMobileInfo joins the model, the Android release and the IMEI value from
         * DeviceUtils with &. For example, model M1 on release 12 gives "M1&12&" followed by that
         * value. iType is meant to be one of the TYPE_ constants above.
         */
        public reportMobileUpdateResult(int iRuleId, int iType) {
            super(new ReportMobileUpdateResultReq());
            ReportMobileUpdateResultReq request = getRequest();
            request.tId = WupHelper.getUserId();
            request.iRuleId = iRuleId;
            request.iType = iType;
            request.sSystemMobileInfo = String.format("%s&%s&%s", SystemInfoUtils.getModel(), Build.VERSION.RELEASE, DeviceUtils.getImei(BaseApp.gContext));
        }

        @Override
        public JceStruct getRspProxy() {
            // No response struct is created for this report.
            return null;
        }

        @Override
        public String getFuncName() {
            return "reportMobileUpdateResult";
        }
    }

    public static class getMobileUpdateInfo extends MobileUiWupFunction<GetMobileUpdateInfoReq, GetMobileUpdateInfoRsp> {
        //有升级
        public static final int HAS_UPDATE = 1;
        //强制升级
        public static final int UPDATE_TYPE_FORCE = 2;
        //是否允许静默下载:0不允许, 1允许
        public static final int ALLOW_SILENCE_DOWN = 1;
        public static final int TIP_TYPE_URGENT = 0;
        public static final int TIP_TYPE_NORMAL = 1;
        public static final int TIP_TYPE_WEAK = 2;

        /**
         * Unlike queryDynamicConfig, any non-zero last uid overwrites lUid, even when WupHelper
         * already supplied one.
         */
        public getMobileUpdateInfo() {
            super(new GetMobileUpdateInfoReq());
            GetMobileUpdateInfoReq req = getRequest();
            UserId userId = WupHelper.getUserId();
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getLastUid();
            if (uid != 0) {
                userId.lUid = uid;
            }
            req.tId = userId;
            // Uses the same model&release&IMEI format as reportMobileUpdateResult.
            req.sSystemMobileInfo = String.format("%s&%s&%s", SystemInfoUtils.getModel(), Build.VERSION.RELEASE, DeviceUtils.getImei(BaseApp.gContext));
            req.mpDynamicScript = getDynamicInfoMap();
            req.mpVariableType = getValueMap();
            // The dynamic script map is logged only in debuggable builds.
            if (ArkValue.debuggable()) {
                KLog.info("getMobileUpdateInfo", "mpDynamicScript:" + req.mpDynamicScript.toString());
            }

            // send the md5 of the cached update info
            GetMobileUpdateInfoRsp cache = getCache().data;
            // With no cached response, sMd5 keeps the struct's default value.
            if (cache != null) {
                req.sMd5 = cache.sMd5;
            }
        }


        @Override
        public GetMobileUpdateInfoRsp getRspProxy() {
            return new GetMobileUpdateInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getMobileUpdateInfo";
        }

        @Override
        public boolean needPrintEntity() {
            return true;
        }

        /**
         * Enables the custom cache, and the expiry below is Long.MAX_VALUE, so the cached update
         * info never ages out. The cached sMd5 is sent back with the next request.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public long getCacheExpireTimeMillis() {
            return Long.MAX_VALUE;
        }

        /**
         * Collects fourteen device and app attributes keyed by name; the constructor sends them as
         * mpDynamicScript. processbit is "64Bit" or "32Bit" from the runtime check. The version
         * name and ABI type are concatenated with an empty string, so a null value is sent as the
         * text null.
         */
        public static Map<String, String> getDynamicInfoMap() {
            HashMap<String, String> m = new HashMap<>();
            MapUtils.put(m, "platform", "adr");
            MapUtils.put(m, "android_version", Integer.toString(Build.VERSION.SDK_INT));
            MapUtils.put(m, "android_product", Build.PRODUCT);
            MapUtils.put(m, "android_brand", SystemInfoUtils.getBrand());
            MapUtils.put(m, "android_manu", Build.MANUFACTURER);
            MapUtils.put(m, "android_model", SystemInfoUtils.getModel());
            MapUtils.put(m, "android_release", Build.VERSION.RELEASE);
            MapUtils.put(m, "adr_dsp", Build.DISPLAY);
            MapUtils.put(m, "processbit", Is64BitRuntime.isRuntime64Bit(BaseApp.gContext) ? "64Bit" : "32Bit");
            MapUtils.put(m, "deviceId", DeviceUtils.getImei(BaseApp.gContext));
            MapUtils.put(m, "android_app_version_code", String.valueOf(ArkValue.versionCode()));
            MapUtils.put(m, "android_app_version_name", ArkValue.versionName() + "");
            MapUtils.put(m, "android_app_abi_type", AbiTypeUtil.getCurApkAbiType(BaseApp.gContext) + "");
            MapUtils.put(m, "android_hotfix_ver", Integer.toString(ArkValue.hotfixVersion()));
            return m;
        }

        /**
         * Assigns an integer to each key of getDynamicInfoMap, sent as mpVariableType. Both maps
         * currently hold the same fourteen keys, so a key added to one needs a matching entry in
         * the other.
         */
        public static Map<String, Integer> getValueMap() {
            HashMap<String, Integer> m = new HashMap<>();
            MapUtils.put(m, "platform", 2);
            MapUtils.put(m, "android_version", 0);
            MapUtils.put(m, "android_product", 2);
            MapUtils.put(m, "android_brand", 2);
            MapUtils.put(m, "android_manu", 2);
            MapUtils.put(m, "android_model", 2);
            MapUtils.put(m, "android_release", 0);
            MapUtils.put(m, "adr_dsp", 2);
            MapUtils.put(m, "deviceId", 2);
            MapUtils.put(m, "android_app_version_code", 0);
            MapUtils.put(m, "android_app_version_name", 4);
            MapUtils.put(m, "android_app_abi_type", 0);
            MapUtils.put(m, "android_hotfix_ver", 0);
            MapUtils.put(m, "processbit", 2);
            return m;
        }

        /**
         * Joins the version name and the current APK ABI type with a dot; for example, "1.2.3" and
         * ABI type X give "1.2.3.X".
         */
        @NotNull
        private String getVersionNameAndAppendAbiType() {
            return ArkValue.versionName() + "." + AbiTypeUtil.getCurApkAbiType(BaseApp.gContext);
        }
    }

    public static class SetMUserFavorSectionList extends MobileUiWupFunction<SetMUserFavorSectionReq, SetMUserFavorSectionRsp> {

        /**
         * Pass-through builder; the remote name is setMUserFavorSection.
         */
        public SetMUserFavorSectionList(SetMUserFavorSectionReq req) {
            super(req);
        }

        @Override
        public SetMUserFavorSectionRsp getRspProxy() {
            return new SetMUserFavorSectionRsp();
        }

        @Override
        public String getFuncName() {
            return "setMUserFavorSection";
        }
    }

    public static class GetDiscoverHead extends MobileUiWupFunction<GetDiscoverHeadReq, GetDiscoverHeadRsp> {

        /**
         * Takes no arguments and sends only the current user id, like GetLeagueMatchClassify and
         * GetDiscoverHotPage.
         */
        public GetDiscoverHead() {
            super(new GetDiscoverHeadReq());
            this.getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetDiscoverHeadRsp getRspProxy() {
            return new GetDiscoverHeadRsp();
        }

        @Override
        public String getFuncName() {
            return "getDiscoverHead";
        }
    }

    public static class GetLeagueMatchClassify extends MobileUiWupFunction<GetLeagueMatchClassifyReq, GetLeagueMatchClassifyRsp> {

        public GetLeagueMatchClassify() {
            super(new GetLeagueMatchClassifyReq());
            this.getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetLeagueMatchClassifyRsp getRspProxy() {
            return new GetLeagueMatchClassifyRsp();
        }

        @Override
        public String getFuncName() {
            return "getLeagueMatchClassify";
        }
    }

    public static class GetRoomSeasonList extends MobileUiWupFunction<GetRoomSeasonListReq, GetRoomSeasonListRsp> {

        /**
         * Every field comes from the arguments. iFreeFlowFlag is set to 0 directly rather than
         * read from IFreeFlowModule.
         */
        public GetRoomSeasonList(long lTime, int iType, int nMid, boolean bGetHotMatch, long uPid) {
            super(new GetRoomSeasonListReq());
            this.getRequest().tId = WupHelper.getUserId();
            this.getRequest().lTime = lTime;
            this.getRequest().iType = iType;
            this.getRequest().mid = nMid;
            this.getRequest().bGetHotMatch = bGetHotMatch;
            this.getRequest().lPid = uPid;
            this.getRequest().iFreeFlowFlag = 0;
        }

        @Override
        public GetRoomSeasonListRsp getRspProxy() {
            return new GetRoomSeasonListRsp();
        }

        @Override
        public String getFuncName() {
            return "getRoomSeasonList";
        }
    }

    public static class GetDiscoverSeasonList extends MobileUiWupFunction<GetDiscoverSeasonListReq, GetDiscoverSeasonListRsp> {

        /**
         * Same as GetRoomSeasonList without the lPid argument; iFreeFlowFlag is again fixed at 0.
         */
        public GetDiscoverSeasonList(long lTime, int iType, int nMid, boolean bGetHotMatch) {
            super(new GetDiscoverSeasonListReq());
            this.getRequest().tId = WupHelper.getUserId();
            this.getRequest().lTime = lTime;
            this.getRequest().iType = iType;
            this.getRequest().mid = nMid;
            this.getRequest().bGetHotMatch = bGetHotMatch;
            this.getRequest().iFreeFlowFlag = 0;
        }

        @Override
        public GetDiscoverSeasonListRsp getRspProxy() {
            return new GetDiscoverSeasonListRsp();
        }

        @Override
        public String getFuncName() {
            return "getDiscoverSeasonList";
        }
    }

    public static class GetDiscoverHotPage extends MobileUiWupFunction<GetDiscoverHotPageReq, GetDiscoverHotPageRsp> {

        public GetDiscoverHotPage() {
            super(new GetDiscoverHotPageReq());
            this.getRequest().tId = WupHelper.getUserId();
        }

        @Override
        public GetDiscoverHotPageRsp getRspProxy() {
            return new GetDiscoverHotPageRsp();
        }

        @Override
        public String getFuncName() {
            return "getDiscoverHotPage";
        }
    }

    public static class GetMyAllCategoryGame extends MobileUiWupFunction<GetMyAllCategoryGameReq, GetMyAllCategoryGameRsp> {

        /**
         * Pass-through builder that enables the custom cache with the inherited key.
         */
        public GetMyAllCategoryGame(GetMyAllCategoryGameReq req) {
            super(req);
        }

        @Override
        public GetMyAllCategoryGameRsp getRspProxy() {
            return new GetMyAllCategoryGameRsp();
        }

        @Override
        public String getFuncName() {
            return "getMyAllCategoryGame";
        }

        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        /**
         * Returns 0 ms as the refresh interval, compared with the one-hour default in
         * queryDynamicConfig.
         */
        @Override
        public long getCacheRefreshTimeMillis() {
            return 0L;
        }
    }

    /**
     * 获取首页分级tab
     */
    public static class getAppHomeNavi extends MobileUiWupFunction<GetAppHomeNaviReq, GetAppHomeNaviRsp> {

        /**
         * Builds the user id from the uid argument. tLoc is always set and keeps default
         * coordinates when there is no last location. mpExtInfo gets a new map holding only the
         * app_structure_exp entry; for example, structureExp 2 is stored as "2".
         */
        public getAppHomeNavi(long uid, int iType, int structureExp) {
            super(new GetAppHomeNaviReq());
            getRequest().iType = iType;
            AppLocationResult result = ServiceCenter2.getService(ILocationModule.class).getLastLocation();
            LocationPos locationPos = new LocationPos();
            if (result != null) {
                locationPos.lat = result.mLatitude;
                locationPos.lng = result.mLongitude;
            }
            getRequest().tLoc = locationPos;
            UserId user = WupHelper.getUserId(uid);
            getRequest().tId = user;

            getRequest().mpExtInfo = new HashMap<>();
            MapUtils.put(getRequest().mpExtInfo, APP_STRUCTURE_EXP, String.valueOf(structureExp));
        }

        @Override
        public GetAppHomeNaviRsp getRspProxy() {
            return new GetAppHomeNaviRsp();
        }

        @Override
        public String getFuncName() {
            return "getAppHomeNavi";
        }
    }
}
