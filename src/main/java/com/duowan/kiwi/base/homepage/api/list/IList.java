/*
 * Declares the homepage list service contract, and extends IHomepageLifeCycle so implementations
 * also follow the homepage lifecycle. Fetch methods for recommendation feeds, video lists,
 * banners, filters, event tags and subscribe states return void and deliver the typed response
 * through a DataCallback. Other methods keep state that callers read back: preloaded data, theme
 * contexts, favourite categories, installed apps and notice or dialog flags. Preloaded data can be
 * read directly through getPreLoadData or pushed to a view through a ViewBinder.
 */
package com.duowan.kiwi.base.homepage.api.list;

import android.util.Pair;

import com.duowan.HUYA.ActiveEventInfo;
import com.duowan.HUYA.FilterListRsp;
import com.duowan.HUYA.GetDiscoverVideoListRsp;
import com.duowan.HUYA.GetEventTagRsp;
import com.duowan.HUYA.GetGameTypeListRsp;
import com.duowan.HUYA.GetMobileBannerRsp;
import com.duowan.HUYA.GetTopVideoListRsp;
import com.duowan.HUYA.GetVideoListByChannelRsp;
import com.duowan.HUYA.ImmerseVideoListRsp;
import com.duowan.HUYA.LocationPos;
import com.duowan.HUYA.MAnnouncement;
import com.duowan.HUYA.MGetHomePageDataRsp;
import com.duowan.HUYA.MHotRecTheme;
import com.duowan.HUYA.MSectionInfoLocal;
import com.duowan.HUYA.MobileVideoListByGameRsp;
import com.duowan.HUYA.SubscribeState;
import com.duowan.HUYA.UserRecListRsp;
import com.duowan.HUYAML.UserDisLikeReq;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.homepage.api.IHomepageLifeCycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IList extends IHomepageLifeCycle {

    /**
     * used for tracking the request source
     */
    String SOURCE_RECOMMEND = "recommend";//for IListModel.mRecommendContext
    String SOURCE_DISCOVERY = "discovery";//for IListModel.mDiscoveryContext




    /**
     * The result arrives through callback, and recContext is passed as raw bytes.
     */
    void getUserNextRecItem(DataCallback<UserRecListRsp> callback, String sreq, int iSameStreamerNum, byte[] recContext);

    /*********List*********/
    void getRecommendList(@RecommendType int recommendTabType, @LoaderDataType int pullType, long homepageaidstreamnum, DataCallback<IListModel.OnGetRecommendResponse> callback);
    /**
     * The getRecommendList overloads differ only in the extra refresh type, channel id or stream
     * count they take, and each reports through the same OnGetRecommendResponse callback type.
     */
    void getRecommendList(@RecommendType int recommendTabType, @LoaderDataType int pullType, @RefreshType int refreshType, long iChannelId, DataCallback<IListModel.OnGetRecommendResponse> callback);
    void getRecommendList(@RecommendType int recommendTabType, @LoaderDataType int pullType, DataCallback<IListModel.OnGetRecommendResponse> callback);
    void getLiveInfoListsByUids();

    /**
     * preload
     */
    Pair<MGetHomePageDataRsp, Boolean> getPreLoadData(int recommendTabType);
    <V> void bindPreLoadData(V v, ViewBinder<V, Pair<MGetHomePageDataRsp, Integer>> binder);
    <V> void unBIndPreLoadData(V v);
    /**
     * Works with the preload methods above: getPreLoadData returns the response paired with a
     * Boolean, while a view bound with bindPreLoadData receives a Pair of the response and an
     * Integer until unBIndPreLoadData is called for it.
     */
    void preLoad();
    /**
     * The banner request is keyed by a long position and an int address type.
     */
    void getMobileBanner(DataCallback<GetMobileBannerRsp> dataCallback, long iPosition, int iAddressType);
    /**
     * 根据推荐主播获取推荐游戏
     * @param isStartup
     * @param params
     * @param isHttp
     */
    void getPackageRecommendGameInfo(boolean isStartup, Map<String, String> params, boolean isHttp);

    /**
     * The video list methods take context values as String or byte[] next to their ids and hand
     * the typed response to the callback.
     */
    void getMobileVideoListByGame(int iGameId, String sContext, byte[] vContext, final DataCallback<MobileVideoListByGameRsp> callback);
    void getDiscoverVideoList(int tabId, byte[] vContext, DataCallback<GetDiscoverVideoListRsp> callback);
    void getImmerseVideoList(long uuid, int iVid, int iFrom, String sVid, long channelId, DataCallback<ImmerseVideoListRsp> callback );
    void getTopVideoList(int iFrom, int iCount, long lUid, String sContext, long lChannelId, DataCallback<GetTopVideoListRsp> callback);
    /**
     * Takes a ready-built request object instead of separate arguments.
     */
    void dislike(UserDisLikeReq req);
    void getActiveEventById(int id, DataCallback<ActiveEventInfo> callback);
    @Deprecated
    void setUserDisLikePresenter(final ArrayList<Long> presenters);

    //获取当前分配到的视频推荐流tag信息返回为 视频推荐tag
    void getEventTag(int iReason,String videoList,byte[] vContext,DataCallback<GetEventTagRsp> callback,boolean isHotVideo);

    /**
     * 获取推荐流
     * @param recType
     * @param callback
     */
    void getUserRecList(DataCallback<UserRecListRsp> callback, String recType, byte[] context, boolean isLoadMore, boolean needCache);
    /**
     * Both take one RecReqParam bundle instead of separate arguments and answer with the same
     * UserRecListRsp type as getUserRecList.
     */
    void getGameTypeLiveList(DataCallback<UserRecListRsp> callback, IListModel.RecReqParam param);
    void getUserRecListByGame(DataCallback<UserRecListRsp> callback, IListModel.RecReqParam param);
    void getGameTypeList(DataCallback<GetGameTypeListRsp> callback);

    void getHomePageLikeList(int pullType, DataCallback<IListModel.OnGetLikeListResponse> callback);

    /**
     * Read side of a flag that setManuallyRefreshed sets.
     */
    boolean hasManuallyRefreshed();
    void setManuallyRefreshed();

    /**
     * The API name is passed as a string together with an int channel id.
     */
    void getVideoListByChannel(String api, int channelid, DataCallback<GetVideoListByChannelRsp> callback);

    /**
     * 获取直播筛选
     * @param iCategoryId
     * @param iSubcategoryId
     * @param defPos
     */
    void getFilterLister(int iCategoryId, String iSubcategoryId, LocationPos defPos, int iType, DataCallback<FilterListRsp> callback);



    void getActiveSubscribeStatusById(long id, DataCallback<SubscribeState> callback);

    /**
     * Uses a raw List return type, so the element type is not checked.
     */
    List getPrefetchLiveInfoListByUids();
    void processShowedRecommendGames(List<MSectionInfoLocal> showedRecommendGames);
    /**
     * Favourite categories are kept as a string-to-string map, with size and
     * clearFavouriteCategories working on the same data.
     */
    HashMap<String,String> getFavouriteCategories();
    void setFavouriteCategories(HashMap<String,String> data);
    int getFavouriteCategoriesSize();

    /**
     * 过滤一句话搜索到的游戏，获取游戏详细信息
     * @param bIsStartUp
     * @param bIsRefresh
     */
    void filterMatchedRecommendGame(boolean bIsStartUp, boolean bIsRefresh);


    /**
     * 缓存到内存中的Context
     */
    void setThemeContext(int mType, byte[] context);
    /**
     * Theme contexts are stored and read by an int key, while the additional context is one
     * unkeyed slot.
     */
    byte[] getThemeContext(int mTag);
    void setAdditionalThemeContext(byte[] insertContext);
    byte[] getAdditionalThemeContext();

    //是否完成初始化
    boolean isInitial();

    /***********************************免密支付*******************************************/
    /*
     * 关闭免密支付功能开启通知
     **/
    void closedNotify(final String noticeId);

    /**
     * A boolean query paired with saveShowPwdSafeNotifyTimes below.
     */
    boolean iFShowPwdSafeNotify();

    /**
     * These three methods form a set and query pair for recommend flags.
     */
    boolean currentLaunchHasShowRecommendDialog();

    void setShowRecommendDialog();

    boolean currentLaunchHasShowRecommend();

    void saveShowPwdSafeNotifyTimes();

    /**
     * The installed-app map set here is what getsInstalledApps returns.
     */
    void setsInstalledApps(Map<String, String> localInstallApp);

    Map<String, String> getsInstalledApps();

    /**
     * Returns the announcements left after filtering, with closedNotify taking a notice id.
     */
    List<MAnnouncement> filterClosedNotify(List<MAnnouncement> data);

    boolean isRequestErrorBefore();

    void clearFavouriteCategories();

    /**
     * Looks up one MHotRecTheme by its int theme id.
     */
    MHotRecTheme getEntertainmentRecommendById(int iThemeId);
}
