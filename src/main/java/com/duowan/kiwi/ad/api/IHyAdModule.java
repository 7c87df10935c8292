/*
 * Defines the ad module's entry point. Callers obtain per-area helpers (query, view, download,
 * report, business, and two SDK helpers) and call shared operations for clicks, closes, slot
 * queries, impression and video-playback reporting, landing-page data and splash-skip flags. Many
 * reporting methods are marked deprecated in favor of same-named calls on IHyAdReportHelper,
 * reached through getHyAdReportHelper. Download info, ad config and landing context come as
 * put/get pairs keyed by a URL or key string. Several methods are overloaded, each longer form
 * adding trailing parameters so callers pass only what they have.
 */
package com.duowan.kiwi.ad.api;

import android.app.Application;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.mma.mobile.tracking.viewability.origin.CallBack;

import com.duowan.AdTimeServer.QuerySlotByPresenterReq;
import com.duowan.AdTimeServer.SlotData;
import com.duowan.HUYA.ADImp;
import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.Content;
import com.duowan.HUYA.GetAdMomentInfoRsp;
import com.duowan.HUYA.Presenter;
import com.duowan.HUYA.SlotAd;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.ad.api.download.IHyAdDownloadHelper;
import com.duowan.kiwi.ad.api.query.IHyAdQueryHelper;
import com.duowan.kiwi.ad.api.report.IHyAdReportHelper;
import com.duowan.kiwi.ad.api.report.IHyAdVideoReportHelper;
import com.duowan.kiwi.ad.data.LocalAdInfo;
import com.duowan.kiwi.node.IMediaNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.VodDefinitionInfo;
import app.core.AdVideoParam;
import app.core.IntSextet;

/**
 * Top-level constants are implicitly public static final and shared by every implementation;
 * nested interfaces group further constants and callbacks.
 */
public interface IHyAdModule {
    String TAG = "HyAdModule";
    /**
     * Two video playback positions, 3000 then 10000, listed in ascending order.
     */
    int[] REPORT_VIDEO_POSITIONS = {3000, 10000};
    /**
     * Screen orientation codes: -1 marks an unknown orientation and stays apart from the real
     * values 1 and 2, so zero or any other number matches none of them.
     */
    int SCREEN_UNDEFINE = -1;
    int SCREEN_LANDSCAPE = 1;
    int SCREEN_PORTRAIT = 2;

    /**
     * Sets the module up with the Application and a business name string.
     */
    void init(Application app, String buName);

    boolean isHyLandingUrl(String url);

    /**
     * The AdCallback is supplied when the helper is obtained, not passed with each query.
     */
    IHyAdQueryHelper getHyAdQueryHelper(IHyAdQueryHelper.AdCallback callback);

    IHyAdViewHelper getHyAdViewHelper();

    IHyAdDownloadHelper getHyAdDownloadHelper();

    /**
     * Unlike the other helper getters, this one takes a business name string, the same kind of
     * value passed to init.
     */
    IHyAdHelper getHyAdHelper(String buName);

    IHyAdReportHelper getHyAdReportHelper();

    /**
     * Helpers for the two third-party ad SDKs; their setup calls, initCsjSdk and initAmsSdk, are
     * declared just below.
     */
    ICsjAdHelper getCsjAdHelper();

    IAmsAdHelper getAmsAdHelper();

    /**
     * 初始化穿山甲SDK
     */
    void initCsjSdk(Application app);

    /**
     * 初始化AMS SDK
     */
    void initAmsSdk(Application app);

    /**
     * 穿山甲sdk 是否初始化完成
     */
    boolean isCsjInitSuccess();

    /**
     * Registers the delegate that turns a package name into AppDownloadInfo; the delegate type
     * follows.
     */
    void setAppDownloadInfoDelegate(IAppDownloadInfoDelegate delegate);

    /**
     * Has a single abstract method, so callers can pass a lambda or method reference.
     */
    interface IAppDownloadInfoDelegate {
        AppDownloadInfo getByPackageName(String packageName);
    }
    
    /**
     * 添加本地广告信息
     *
     * @param slotCode 广告位
     */
    void addLocalAdInfo(String slotCode, String jsonElement, LocalAdInfo info);

    /**
     * 清除本地广告信息
     *
     * @param slotCode 广告位
     */
    void clearLocalAdInfo(String slotCode);

    /**
     * 查询本地广告信息
     */
    LocalAdInfo getLocalAdInfoByAdInfo(String slotCode, String adId);

    /**
     * The override varargs accepts zero or more ints; called with none, override is an empty
     * array, not null.
     */
    VodDefinitionInfo transformAdInfoToKUrl(AdInfo adInfo, String avType, int... override);

    /**
     * 是否需要在房间内屏蔽广告
     */
    boolean isNeedShieldAdInLivingRoom();

    /**
     * 是否需要在房外屏蔽广告
     */
    boolean isNeedShieldAdOutLivingRoom();

    /**
     * First of a ladder of overloads: each next form adds one trailing parameter (adType, then
     * isSdk, then availableArea, then openUserData), so a caller picks the shortest form that
     * holds what it knows.
     */
    void onAdClick(View view, Point downPoint, Point upPoint, String biz, Object adData, AdInfo adInfo, String aduid, Map<String, String> extensions);

    void onAdClick(View view, Point downPoint, Point upPoint, String biz, Object adData, AdInfo adInfo, String aduid, Map<String, String> extensions, AdType adType);

    void onAdClick(View view, Point downPoint, Point upPoint, String biz, Object adData, AdInfo adInfo, String aduid, Map<String, String> extensions, AdType adType, boolean isSdk);

    void onAdClick(View view, Point downPoint, Point upPoint, String biz, Object adData, AdInfo adInfo, String aduid, Map<String, String> extensions, AdType adType, boolean isSdk, int availableArea);

    void onAdClick(View view, Point downPoint, Point upPoint, String biz, Object adData, AdInfo adInfo, String aduid, Map<String, String> extensions, AdType adType, boolean isSdk, int availableArea, Map<Object, Object> openUserData);

    /**
     * These two forms drop aduid; the second adds availableArea.
     */
    void onAdClick(View view, Point downPoint, Point upPoint, String biz, Object adData, AdInfo adInfo, Map<String, String> extensions);

    void onAdClick(View view, Point downPoint, Point upPoint, String biz, Object adData, AdInfo adInfo, Map<String, String> extensions, int availableArea);


    /**
     * Shortest form, with no view or touch points, just the AdInfo and extensions.
     */
    void onAdClick(AdInfo adInfo, Map<String, String> extensions);

    /**
     * Uses Kotlin's Deprecated annotation rather than java.lang.Deprecated, so Kotlin callers see
     * the warning while javac does not flag Java callers. The three closeAd forms grow by
     * extensions and AdType, then isSdk.
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的closeAd接口")
    void closeAd(String adId);

    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的closeAd接口")
    void closeAd(String adId, Map<String, String> extensions, AdType adType);

    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的closeAd接口")
    void closeAd(String adId, Map<String, String> extensions, AdType adType, boolean isSdk);

    /**
     * 上报广告查询记录
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportQueryAd接口")
    void reportQueryAd(List<SlotAd> list);

    /**
     * 上报广告配置查询
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportRewardAdConfig接口")
    void reportRewardAdConfig(String decData);

    /**
     * Returns a Map derived from the one passed in; this signature does not fix whether the
     * argument itself is changed.
     */
    Map<String, String> setAmsEnvMap(Map<String, String> map);

    /**
     * May return null, so callers check before using the node; refInfo may also be null.
     */
    @Nullable
    IMediaNode createAdVideoMonitorNode(AdInfo adInfo, @Nullable RefInfo refInfo, AdType adType, boolean isCampaign, Map<String, String> extensions, Map<Object, Object> object);

    /**
     * Nullable like the node factory above, and takes the same inputs in a different order:
     * extensions moves ahead of AdType and refInfo.
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的上报接口")
    @Nullable
    IHyAdVideoReportHelper createHyAdVideoReportHelper(AdInfo adInfo, Map<String, String> extensions, AdType adType, @Nullable RefInfo refInfo, boolean isCampaign, Map<Object, Object> object);

    /**
     * Has the same parameter list as queryAdOnly but returns nothing, while queryAdOnly returns
     * the HttpFunction for its request. Results arrive through dataCallback, and extensions may be
     * null.
     */
    void queryAdAndAddFeedBack(ArrayList<ADImp> imps, String requestId, Content content, Presenter presenter, int type, @Nullable Map<String, String> extensions, DataCallback<List<SlotAd>> dataCallback);
    /**
     * Returns nothing; the GetAdMomentInfoRsp comes back through the callback.
     */
    void createAdMomentVid(AdInfo adInfo, DataCallback<GetAdMomentInfoRsp> dataCallback);
    /**
     * Show, click and close share four leading parameters, show adding a String orderId; arrive
     * and overtime share one nine-parameter list.
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的anchorOrderShow接口")
    void anchorOrderShow(String subId, boolean result, int type, boolean isActive, String orderId);
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的anchorOrderClick接口")
    void anchorOrderClick(String subId, boolean result, int type, boolean isActive);
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的anchorOrderClose接口")
    void anchorOrderClose(String subId, boolean result, int type, boolean isActive);
    /**
     * Conversion swaps isActive for a numeric appId and orderId, where show takes orderId as a
     * String.
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的anchorOrderConversion接口")
    void anchorOrderConversion(String subId, boolean result, int type, long appId, long orderId);
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的anchorOrderArrive接口")
    void anchorOrderArrive(String subSid, int type, String orderId, long startTime, long backTime, int playTime, String backUrl, int materialType, long duration);
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的anchorOrderOverTime接口")
    void anchorOrderOverTime(String subSid, int type, String orderId, long startTime, long backTime, int playTime, String backUrl, int materialType, long duration);
    /**
     * Takes a list of URLs to report to.
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的anchorOrderThirdReport接口")
    void anchorOrderThirdReport(ArrayList<String> thirdReportUrlList);

    /**
     * MMA曝光上报
     * @param adId
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportMmaExpose接口")
    void reportMmaExpose(String adId, View view, CallBack callBack, AdConfig adConfig);
    
    /**
     * Click counterpart of reportMmaExpose, without the View that the exposure form needs.
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportMmaClick接口")
    void reportMmaClick(String adId, CallBack callBack, AdConfig adConfig);

    /**
     * Selects by an int type code, not the AdType enum used elsewhere in this interface.
     */
    String getAdQueryParams(int adType);

    /**
     * Returns the HttpFunction for the request; the slot list arrives in the callback.
     */
    HttpFunction querySlotByPresenter(QuerySlotByPresenterReq request, DataCallback<List<SlotData>> callback);

    HttpFunction queryAdOnly(ArrayList<ADImp> imps, String requestId, Content content, Presenter presenter, int type, @Nullable Map<String, String> extensions, DataCallback<List<SlotAd>> dataCallback);

    /**
     * Maps a web id string to a player cache scene.
     */
    IPlayerConfig.CacheScene getAdVideoCacheScene(String webId);

    /**
     * 曝光上报
     *
     * @param slotCode 资源位
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的exposureLanding接口")
    void exposureTreasureAd(String slotCode);

    /**
     * Four overloads returning a boolean: two take raw position, duration and produce type, two
     * take an AdVideoParam with an isSdk flag, and each pair names the ad by AdInfo or by adId.
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportAdPlayNSeconds接口")
    boolean reportAdPlayNSeconds(int adType, long currentPosition, long duration, int produceType, AdInfo adInfo, Map<String, String> extensions);

    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportAdPlayNSeconds接口")
    boolean reportAdPlayNSeconds(int adType, long currentPosition, long duration, int produceType, String adId, Map<String, String> extensions);
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportAdPlayNSeconds接口")
    boolean reportAdPlayNSeconds(AdVideoParam adVideoParam, AdInfo adInfo, Map<String, String> extensions, boolean isSdk);
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportAdPlayNSeconds接口")
    boolean reportAdPlayNSeconds(AdVideoParam adVideoParam, String adId, Map<String, String> extensions, boolean isSdk);

    /**
     * 播放器打点上报
     *
     * @param adId         广告id
     * @param videoParam   视频参数
     * @param extensions   扩展字段
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportVideoPlayEffect接口")
    void reportVideoPlayEffect(String adId, AdVideoParam videoParam, Map<String, String> extensions);

    /**
     * Same report with an extra isSdk flag.
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportVideoPlayEffect接口")
    void reportVideoPlayEffect(String adId, AdVideoParam videoParam, Map<String, String> extensions, boolean isSdk);


    /**
     * 视频播放进度上报
     *
     * @param adId  adId
     * @param videoParam 视频参数
     * @param extensions    拓展参数
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportVideoPlayProgress接口")
    void reportVideoPlayProgress(String adId, AdVideoParam videoParam, Map<String, String> extensions);

    /**
     * Adds a hasReport flag to the progress report.
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportVideoPlayProgress接口")
    void reportVideoPlayProgress(String adId, AdVideoParam videoParam, Map<String, String> extensions, boolean hasReport);

    /**
     * Two reports of one AdVideoStateEnum: this one takes no extensions, while the next adds
     * extensions and isSdk.
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportVideoPlayStateToOriginal接口")
    void reportVideoPlayStateToOriginal(String adId, AdVideoParam videoParam, AdVideoStateEnum playState);

    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的reportVideoPlayStateToHuya接口")
    void reportVideoPlayStateToHuya(String adId, AdVideoParam videoParam, AdVideoStateEnum playState, Map<String, String> extensions, boolean isSdk);

    /**
     * 获取大卡广告的类名
     */
    String getBigCardAdClassString();

    /**
     * 存入下载信息
     *
     * @param url          url
     * @param downloadInfo downloadInfo
     */
    void putApkDownloadInfo(String url, String source, Object downloadInfo);

    /**
     * 获取下载信息
     *
     * @param url url
     * @return downloadInfo
     */
    Map<String, Object> getApkDownloadInfoByWebId(String url);

    /**
     * 存入广告配置
     *
     * @param key      key
     * @param adConfig 广告配置
     */
    void putAdConfig(String key, String adConfig);

    /**
     * 根据key获取广告配置
     *
     * @param key key
     * @return 广告配置
     */
    String getAdConfigByWebId(String key);

    /**
     * 存入落地页上下文数据
     */
    void putWebContext(String url, Map<String, Object> context);

    /**
     * 获取广告落地页的上下文数据
     */
    Map<String, Object> getContextByWebId(String url);

    /**
     * 上报下载事件，[下载/安装/启动]成功
     */
    void reportAdDownloadEvent(AppDownloadInfo downloadInfo, String type);

    /**
     * 落地页点击上报
     *
     * @param adId         adId
     * @param extensions   扩展字段
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的landingClick接口")
    void landingClick(String adId, Map<String, String> extensions);


    /**
     * 落地页曝光上报
     * @param adId         adId
     */
    @kotlin.Deprecated(message = "请使用IHyAdReportHelper中的exposureLanding接口")
    void exposureLanding(String adId, Map<String, String> extensions);


    /**
     * 设置是否跳过开屏广告
     *
     * @param isSkip 是否跳过
     */
    void setIsSkipSplashAd(boolean isSkip);

    /**
     * 获取是否跳过开屏广告
     *
     * @return 是否跳过
     */
    boolean getIsSkipSplashAd();

    /**
     * 获取视频清晰度
     */
    VideoDefinition getVideoDefinition(AdInfo adInfo, int... override);

    /**
     * Setter and getter for one flag; the getter is named needSkipAdIfShowGuidance rather than
     * with a get prefix.
     */
    void setSkipAdIfShowGuidance(boolean isSkip);

    boolean needSkipAdIfShowGuidance();

    /**
     * The longer overload adds bVideo and an AdType; fromMask is required in both.
     */
    void handleAdClick(View view, Point downPoint, Point upPoint, AdInfo adInfo, Map<String, String> extensions, boolean fromMask);
    void handleAdClick(View view, Point downPoint, Point upPoint, AdInfo adInfo, Map<String, String> extensions, boolean fromMask, boolean bVideo, AdType adType);

    /**
     * Both points are annotated NonNull; the result is an IntSextet built from the view and the
     * two points.
     */
    IntSextet genGdtClickInfo(View view, @NonNull Point downPoint, @NonNull Point upPoint);

    /**
     * Takes nothing and returns nothing, so a caller cannot learn from this signature whether
     * registration took place.
     */
    void tryRegisterReceiver();

    /**
     * COMMERCIAL_AD_SLOT_CODE holds the same string as
     * IAdSlotCodes.COMMERCIAL_ELEMENT_AD_SLOT_CODE; changing one without the other makes them
     * differ.
     */
    interface SlotId {
        String COMMERCIAL_AD_SLOT_CODE = "2022zbsdgg";
        String PUB_AD_VIDEO = "2022hygpsp";
    }

    /**
     * Action codes run from 1 to 5 and are passed as actionType to onClick; 0 or any other value
     * matches none of them.
     */
    interface OnActionBtnClickListener {
        int ACTION_TYPE_DOWNLOAD = 1;
        int ACTION_TYPE_INSTALL = 2;
        int ACTION_TYPE_LAUNCH = 3;
        int ACTION_TYPE_DOWNLOADING = 4;
        int ACTION_TYPE_CONTINUE_DOWNLOAD = 5;

        void onClick(View view, Point downPoint, Point upPoint, int actionType);
    }

    /**
     * Single-method callback with no arguments, usable as a lambda.
     */
    interface AmsInitSuccessListener {
        void onSuccess();
    }

    interface AmsId {
        String APP_ID = "1112179871";
    }

    /**
     * Key strings for two business cases, the home page card and the living room reward.
     */
    interface BizKey {
        String HOMEPAGE_CARD_LIZARD_AD = "homePageLizardAd";
        String LIVING_ROOM_REWARD_LIZARD_AD = "livingRoomRewardLizardAd";
    }

    /**
     * The two slot ids each come with a TEST_ variant, and a test app id sits alongside them.
     */
    interface CsjId {
        //穿山甲测试appId
        String TEST_APP_ID = "5354127";
        //非直播间广告位id
        String NOT_LIVING_ID = "950573103";
        //非直播间广告位id测试
        String TEST_NOT_LIVING_ID = "950573579";
        //沉浸式广告位id
        String IMMERSE_ID = "950573158";
        //沉浸式广告位id测试
        String TEST_IMMERSE_ID = "950573594";
    }

}
