/*
 * Central contract for subscribing to anchors and the data around it: profile, fan, subscribe and
 * contribution queries, the current subscribe status and several counts, and subscribe and
 * unsubscribe calls with or without callbacks. The query methods return void, so their results
 * come back through callbacks or through ViewBinder bindings. Each bind method is paired with an
 * unbind method that takes the view object. The module also hands out popups, a guide fragment, a
 * state presenter, the living-tip module and the new-guide manager, and it keeps a list of exposed
 * recommended uids.
 */
package com.duowan.kiwi.basesubscribe.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.SubscriberListRsp;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.extension.Reg;
import com.duowan.kiwi.basesubscribe.api.callback.ISubscribeStatusCallback;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.model.LastSubscribeUser;
import com.duowan.kiwi.basesubscribe.api.model.SubscribeCountInfo;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStatePresenter;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.ui.channelpage.unity.NodeFragment;

import java.util.ArrayList;
import java.util.List;

public interface ISubscribeBaseModule {

    /**
     * Returns void, so the avatar result reaches callers by some path other than the return value.
     */
    void queryUserHDAvatar(long uid);

    /**
     * 查询其他用户的资料
     */
    void queryAnotherUserInfo(long uid, DataCallback<GetUserProfileRsp> callback);

    /**
     * Paged fan-list query for one presenter, where pageIndex picks the page.
     */
    void getFansList(long presenterUid,int pageIndex);

    /**
     * 獲取新粉絲
     */
    void queryNewFansList();

    /**
     * Overload taking a presenter uid and two flags, one for first load and one for refresh.
     */
    void queryNewFansList(long presenterUid,boolean isFirst,boolean refresh);

    /**
     * This method and getSubscribeList both take a uid and a flag for whether the call came from
     * the living tab.
     */
    void getMySubscribeInfoList(long uid, boolean isFromLivingTab);

    void getSubscribeList(long uid, boolean isFromLivingTab);

    void queryRecentWeekContributionList(long uid);

    void getSubscribeInfoList(long uid, int position);

    /**
     * 搜索订阅的接口
     * @param keyword
     * @param callback
     */
    void searchSubscribe(String keyword, SubscribeCallback.CallBack<List<Reg>> callback);


    /**
     * 获取用户订阅专区的gamelive状态
     * @return
     */
    int getGameLiveSubscribeStatus();

    /**
     * 设置用户订阅专区的gamelive状态
     * @param curStatus
     */
    void setGameLiveSubscribeStatus(int curStatus);

    /**
     * This popup factory and the no-living one below both take a context and a source type.
     */
    ISubscribePopup getSubscribePopup(Context context,ISubscribePopup.SubscribePopupSourceType sourceType);


    ISubscribePopup getNoLivingSubscribePopup(Context context, ISubscribePopup.SubscribePopupSourceType sourceType);

    /**
     * 获取订阅状态
     * @return
     */
    int getSubscribeStatus();

    /**
     * One of three separate counts, alongside getUserSubscribeCount and getAnchorSubscribeCount.
     */
    int getSubscribedCount();

    void setHasChange(boolean hasChange);

    void setSubscribeFromManual(boolean isSubscribeFromManual);

    boolean isSubscribeFromManual();

    /**
     * Return data fetched ahead of time, as opposed to the void queries above.
     */
    SubscriberListRsp getPreFetchFansList();

    List<SubscriberStat> getPreFetchSubscribeList();

    /**
     * 重置订阅的状态，退出房间的时候调用的
     */
    void resetSubscribeStatus();

    ISubscribeLivingTipModule getSubscribeLivingTipModule();

    /**
     * Stores the last subscribed user; getLastSubscribeUser and the bind below expose it.
     */
    void setLastSubscribeUser(long uid, boolean isFormLive);

    LastSubscribeUser getLastSubscribeUser();

    <V> void bindLastSubscribeUser(V v, ViewBinder<V, LastSubscribeUser> viewBinder);

    <V> void unBindLastSubscribeUser(Object v);

    int getNewFansNumber();

    <V> void bindNewFansNumber(V v, ViewBinder<V, Integer> viewBinder);

    void unBindNewFansNumber(Object v);

    /**
     * Unlike the no-argument getSubscribeStatus, which returns an int, this overload starts a
     * status query for a uid.
     */
    void getSubscribeStatus(long uid);

    /**
     * Same query as above, with its result delivered to statusCallback.
     */
    void getSubscribeStatus(long uid,ISubscribeStatusCallback statusCallback);

    int getUserSubscribeCount();

    <V> void bindSubscribeStatus(V v, ViewBinder<V, Integer> viewBinder);

    void unBindSubscribeStatus(Object v);

    void setUserSubscribeCount(int userSubscribeCount);

    /**
     * Sets the subscribe count of the anchor with this uid, fed to SubscribeCountInfo binders when
     * that anchor is the one shown.
     */
    void setSubscribeCount(int count, long uid);

    <V> void bindSubscribeCountInfo(V v, ViewBinder<V, SubscribeCountInfo> viewBinder);

    <V> void bindSubscribeCount(V v, ViewBinder<V, Integer> viewBinder);

    /**
     * The unbind methods take Object rather than the bind's type parameter.
     */
    void unBindSubscribeCountInfo(Object v);

    void unBindSubscribeCount(Object v);

    /**
     * Tells whether the status still holds its default value; the next method does the same for
     * the count.
     */
    boolean isSubscribeStatusDefault();

    boolean isSubscribeCountDefault();

    /**
     * Anchor count has its own setter, getter and reset, separate from setSubscribeCount(count,
     * uid).
     */
    void setAnchorSubscribeCount(int anchorSubscribeCount);

    int getAnchorSubscribeCount();

    void resetAnchorSubscribeCount();


    /**
     * 订阅主播
     * @param uid
     * @param source
     * @param callBack
     */
    void subscribeWithUid(final long uid, final String source, final SubscribeCallback.ISubscribeCallBack callBack);

    /**
     * 视频中订阅主播
     * @param uid
     * @param liveId
     * @param reportInfoData
     */
    void subscribeFromVideo(long uid,long liveId, ReportInfoData reportInfoData);

    /**
     * 推荐列表关注功能
     */
    void subscribeWithUid(final long uid, final boolean isLiving, final ReportInfoData reportInfo, final String source, final SubscribeCallback.ISubscribeCallBack callBack);

    /**
     * Overload of the recommend-list subscribe without report info.
     */
    void subscribeWithUid(final long uid, final boolean isLiving, final String source, final SubscribeCallback.ISubscribeCallBack callBack);

    /**
     * 取消订阅操作，无任何UI上的展示弹窗
     * @param uid
     */
    void unSubscribe(long uid);

    /**
     * Unsubscribe that reports its outcome to a callback.
     */
    void unSubscribe(long uid , SubscribeCallback.ISubscribeCallBack callBack);

    /**
     * 取消订阅，无任何弹窗的操作
     *
     * @param uid
     * @param callback
     */
    void unSubscribeWithUid(final long uid, final ReportInfoData reportInfo, final SubscribeCallback.ISubscribeCallBack callback);

    /**
     * 取消订阅，无任何弹窗的操作
     *
     * @param uid
     * @param callback
     */
    void unSubscribeWithUid(final long uid, final SubscribeCallback.ISubscribeCallBack callback);


    /**
     * Subscribe tagged with a source string; the overload below adds a callback.
     */
    void subscribe(long uid,String source);

    void subscribe(long uid,String source, SubscribeCallback.ISubscribeCallBack callBack);

    /**
     * 取消订阅的弹窗，和取消订阅的接口调用
     *
     * @param activity
     * @param uid
     * @param isLivingSubscribe
     * @return
     */
    boolean unSubscribeOrShowAlert(final Activity activity, final long uid, boolean isLivingSubscribe);

    boolean isSubscribeStateChanged();


    /**
     * Fragment for the subscribe guide.
     */
    NodeFragment getSubscribeGuideFragment();

    /**
     * Marked NonNull, so callers need not null-check the returned manager.
     */
    @NonNull
    ISubscribeNewGuideMgr getSubscribeNewGuideMgr();

    /**
     * Shows the new-guide popup anchored to the given view and returns the PopupWindow it shows.
     */
    PopupWindow showSubscribeNewGuidePopup(View anchor);

    /**
     * Builds a presenter for the given subscribe state view.
     */
    ISubscribeStatePresenter getSubscribeStatePresenter(ISubscribeStateView view);

    //获取视频订阅推荐开播的uid列表
    ArrayList<Long> getRecommendExposedUid();

    /**
     * Clears the exposed recommended uid list returned above, and addRecommendExposedUid appends
     * to it.
     */
    void clearRecommendExposedUid();

    void addRecommendExposedUid(long uid);

}
