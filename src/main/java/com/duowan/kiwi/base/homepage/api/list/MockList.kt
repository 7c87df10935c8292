// The list that MockHomePage hands out: the watch history's members do their work; the home page's list requests, which no built page sends, do nothing.
package com.duowan.kiwi.base.homepage.api.list

import android.util.Pair
import com.duowan.HUYA.ActiveEventInfo
import com.duowan.HUYA.FilterListRsp
import com.duowan.HUYA.GetDiscoverVideoListRsp
import com.duowan.HUYA.GetEventTagRsp
import com.duowan.HUYA.GetGameTypeListRsp
import com.duowan.HUYA.GetMobileBannerRsp
import com.duowan.HUYA.GetTopVideoListRsp
import com.duowan.HUYA.GetVideoListByChannelRsp
import com.duowan.HUYA.ImmerseVideoListRsp
import com.duowan.HUYA.LocationPos
import com.duowan.HUYA.MAnnouncement
import com.duowan.HUYA.MGetHomePageDataRsp
import com.duowan.HUYA.MHotRecTheme
import com.duowan.HUYA.MSectionInfoLocal
import com.duowan.HUYA.MobileVideoListByGameRsp
import com.duowan.HUYA.SubscribeState
import com.duowan.HUYA.UserRecListRsp
import com.duowan.HUYAML.UserDisLikeReq
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import app.core.ServiceCenter2

class MockList : IList {
    private var mManuallyRefreshed = false
    private var mFavouriteCategories = HashMap<String, String>()
    private val mThemeContexts = HashMap<Int, ByteArray?>()
    private var mAdditionalThemeContext: ByteArray? = null
    private var mShowRecommendDialog = false
    private var mInstalledApps: Map<String, String> = HashMap()

    /**
     * 观看历史：请求历史主播的直播信息，结果以DataHistoryEvent发出
     */
    override fun getLiveInfoListsByUids() {
        ServiceCenter2.getService(IUserInfoModule::class.java).getLiveInfo()
    }

    /**
     * Nothing prefetches the history's live info here, so the list is empty.
     */
    override fun getPrefetchLiveInfoListByUids(): List<Any> = ArrayList()

    override fun onStop() {}
    override fun onStart() {}
    override fun getUserNextRecItem(callback: DataCallback<UserRecListRsp>?, sreq: String?, iSameStreamerNum: Int, recContext: ByteArray?) {}
    override fun getRecommendList(recommendTabType: Int, pullType: Int, homepageaidstreamnum: Long, callback: DataCallback<IListModel.OnGetRecommendResponse>?) {}
    override fun getRecommendList(recommendTabType: Int, pullType: Int, refreshType: Int, iChannelId: Long, callback: DataCallback<IListModel.OnGetRecommendResponse>?) {}
    override fun getRecommendList(recommendTabType: Int, pullType: Int, callback: DataCallback<IListModel.OnGetRecommendResponse>?) {}
    override fun getPreLoadData(recommendTabType: Int): Pair<MGetHomePageDataRsp, Boolean>? = null
    override fun <V : Any?> bindPreLoadData(v: V, binder: ViewBinder<V, Pair<MGetHomePageDataRsp, Int>>?) {}
    override fun <V : Any?> unBIndPreLoadData(v: V) {}
    override fun preLoad() {}
    override fun getMobileBanner(dataCallback: DataCallback<GetMobileBannerRsp>?, iPosition: Long, iAddressType: Int) {}
    override fun getPackageRecommendGameInfo(isStartup: Boolean, params: Map<String, String>?, isHttp: Boolean) {}
    override fun getMobileVideoListByGame(iGameId: Int, sContext: String?, vContext: ByteArray?, callback: DataCallback<MobileVideoListByGameRsp>?) {}
    override fun getDiscoverVideoList(tabId: Int, vContext: ByteArray?, callback: DataCallback<GetDiscoverVideoListRsp>?) {}
    override fun getImmerseVideoList(uuid: Long, iVid: Int, iFrom: Int, sVid: String?, channelId: Long, callback: DataCallback<ImmerseVideoListRsp>?) {}
    override fun getTopVideoList(iFrom: Int, iCount: Int, lUid: Long, sContext: String?, lChannelId: Long, callback: DataCallback<GetTopVideoListRsp>?) {}
    override fun dislike(req: UserDisLikeReq?) {}
    override fun getActiveEventById(id: Int, callback: DataCallback<ActiveEventInfo>?) {}
    @Deprecated("Kept for old callers")
    override fun setUserDisLikePresenter(presenters: ArrayList<Long>?) {}
    override fun getEventTag(iReason: Int, videoList: String?, vContext: ByteArray?, callback: DataCallback<GetEventTagRsp>?, isHotVideo: Boolean) {}
    override fun getUserRecList(callback: DataCallback<UserRecListRsp>?, recType: String?, context: ByteArray?, isLoadMore: Boolean, needCache: Boolean) {}
    override fun getGameTypeLiveList(callback: DataCallback<UserRecListRsp>?, param: IListModel.RecReqParam?) {}
    override fun getUserRecListByGame(callback: DataCallback<UserRecListRsp>?, param: IListModel.RecReqParam?) {}
    override fun getGameTypeList(callback: DataCallback<GetGameTypeListRsp>?) {}
    override fun getHomePageLikeList(pullType: Int, callback: DataCallback<IListModel.OnGetLikeListResponse>?) {}
    override fun hasManuallyRefreshed(): Boolean = mManuallyRefreshed
    override fun setManuallyRefreshed() {
        mManuallyRefreshed = true
    }
    override fun getVideoListByChannel(api: String?, channelid: Int, callback: DataCallback<GetVideoListByChannelRsp>?) {}
    override fun getFilterLister(iCategoryId: Int, iSubcategoryId: String?, defPos: LocationPos?, iType: Int, callback: DataCallback<FilterListRsp>?) {}
    override fun getActiveSubscribeStatusById(id: Long, callback: DataCallback<SubscribeState>?) {}
    override fun processShowedRecommendGames(showedRecommendGames: List<MSectionInfoLocal>?) {}
    override fun getFavouriteCategories(): HashMap<String, String> = mFavouriteCategories
    override fun setFavouriteCategories(data: HashMap<String, String>?) {
        mFavouriteCategories = data ?: HashMap()
    }
    override fun getFavouriteCategoriesSize(): Int = mFavouriteCategories.size
    override fun filterMatchedRecommendGame(bIsStartUp: Boolean, bIsRefresh: Boolean) {}
    override fun setThemeContext(mType: Int, context: ByteArray?) {
        mThemeContexts[mType] = context
    }
    override fun getThemeContext(mTag: Int): ByteArray? = mThemeContexts[mTag]
    override fun setAdditionalThemeContext(insertContext: ByteArray?) {
        mAdditionalThemeContext = insertContext
    }
    override fun getAdditionalThemeContext(): ByteArray? = mAdditionalThemeContext
    override fun isInitial(): Boolean = true
    override fun closedNotify(noticeId: String?) {}
    override fun iFShowPwdSafeNotify(): Boolean = false
    override fun currentLaunchHasShowRecommendDialog(): Boolean = mShowRecommendDialog
    override fun setShowRecommendDialog() {
        mShowRecommendDialog = true
    }
    override fun currentLaunchHasShowRecommend(): Boolean = false
    override fun saveShowPwdSafeNotifyTimes() {}
    override fun setsInstalledApps(localInstallApp: Map<String, String>?) {
        mInstalledApps = localInstallApp ?: HashMap()
    }
    override fun getsInstalledApps(): Map<String, String> = mInstalledApps
    override fun filterClosedNotify(data: List<MAnnouncement>?): List<MAnnouncement>? = data
    override fun isRequestErrorBefore(): Boolean = false
    override fun clearFavouriteCategories() {
        mFavouriteCategories.clear()
    }
    override fun getEntertainmentRecommendById(iThemeId: Int): MHotRecTheme? = null
}
