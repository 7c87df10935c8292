/*
 * Declares the moment feature's contract: requests for moments, comments, favors, reports, lottery
 * details and video lists, each handing its typed response to a DataCallback instead of returning
 * it, beside a few synchronous queries for flags, counts and stored context bytes. Some state
 * travels through paired members: context bytes via get, save and reset; an interaction item via
 * set and getAndClear; observable Boolean or Integer values via generic bind and unbind methods
 * that take a view and a ViewBinder. Many operations come as overloads differing only by an extra
 * ReportInfoData or source argument. Feed pages register with their line item list and listener,
 * then unregister by the same page object.
 */
package com.duowan.kiwi.base.moment.api;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AdvertMonitorInfo;
import com.duowan.HUYA.CheckUserSafeStrategyRsp;
import com.duowan.HUYA.CommentContentRsp;
import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.CommentListRsp;
import com.duowan.HUYA.FavorCommentRsp;
import com.duowan.HUYA.FavorListRsp;
import com.duowan.HUYA.FavorMomentRsp;
import com.duowan.HUYA.GetLuckyDrawDetailRsp;
import com.duowan.HUYA.GetMomentBatchByCondRsp;
import com.duowan.HUYA.GetMomentListByFilterRsp;
import com.duowan.HUYA.GetMomentListByKeywordIdRsp;
import com.duowan.HUYA.GetMomentListByUidRsp;
import com.duowan.HUYA.GetPublishedKeywordRsp;
import com.duowan.HUYA.GetTopVideoListRsp;
import com.duowan.HUYA.GetUserLastNHoursMomentRsp;
import com.duowan.HUYA.GetVideoListByTopicRsp;
import com.duowan.HUYA.GetVideoTabByGameRsp;
import com.duowan.HUYA.HotCommentListRsp;
import com.duowan.HUYA.MomentAttachment;
import com.duowan.HUYA.MomentContentRsp;
import com.duowan.HUYA.MomentIntertactionItem;
import com.duowan.HUYA.OperateCollectionRsp;
import com.duowan.HUYA.PostCommentRsp;
import com.duowan.HUYA.PostMomentRsp;
import com.duowan.HUYA.RemoveCommentRsp;
import com.duowan.HUYA.RemoveMomentRsp;
import com.duowan.HUYA.ReportCommentRsp;
import com.duowan.HUYA.ReportMomentRsp;
import com.duowan.HUYA.StepOmMomentRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.moment.OnFeedEventReceiveListener;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;

public interface IMomentModule {
    /** 动态从个人页进入 */
    int FROM_PERSONAL_PAGE = 1;
    /** 动态从主播页Tab进入 */
    int FROM_PRESENTER_TAB = 2;

    /**
     * Value zero; nothing in this interface relates it to any parameter.
     */
    int MOT_TIME_DESC = 0;

    int MOMENT_TYPE_VIDEO = 1;

    /**
     * The publisher and lucky draw groups each pair a small single value with a separate ALL
     * value.
     */
    int TYPE_MOMENT_PUBLISER = 1;
    int TYPE_MOMENT_PUBLISER_ALL = 100;

    /**
     * 2 and 3 sit between the publisher value 1 and the ALL values 100 and 1000, so every type
     * constant here is distinct.
     */
    int TYPE_MOMENT_LUCKYDRAW = 2;
    int TYPE_MOMENT_LUCKYDRAW_ALL = 1000;
    int TYPE_MOMENT_LUCKYDRAW_POLICY = 3;

    boolean isUserAccessToPostMomentLottery();
    /**
     * 是否可以发抽奖动态
     */
    boolean isTestingPostMomentLottery();

    /**
     * 是否可以发动态
     */
    boolean isTestingPostMoment();

    /**
     * Read as a plain boolean here, while bindAccessToPostMoment pushes a Boolean to a bound view.
     */
    boolean isUserAccessToPostMoments();

    <V> void bindAccessToPostMoment(V v, ViewBinder<V, Boolean> binder);
    <V> void unBindAccessToPostMoment(V v);

    /**
     * The final modifier on an interface parameter does not bind implementations, which may
     * declare it either way.
     */
    void checkMomentConfigRight(final CacheType cacheType);

    /**
     * Overload that also carries a ReportInfoData; the callback is marked Nullable, so
     * implementations must accept a null cb.
     */
    void favorComment(long nPresenterUid, long lCommentId, int iOp, ReportInfoData info, @Nullable DataCallback<FavorCommentRsp> cb);

    void favorComment(long nPresenterUid, long lCommentId, int iOp, @Nullable DataCallback<FavorCommentRsp> cb);

    /**
     * Both favorMoment overloads put ReportInfoData, when present, between iSrc and the callback,
     * unlike the favorComment pair.
     */
    void favorMoment(long nPresenterUid, int iOp, int iSrc, DataCallback<FavorMomentRsp> cb);

    void favorMoment(long nPresenterUid, int iOp, int iSrc, ReportInfoData info, DataCallback<FavorMomentRsp> cb);

    /**
     * Takes a list of integer ids and a content string in one call, next to op and type.
     */
    void favorite(int op, int type, ArrayList<Integer> ids, String content, DataCallback<OperateCollectionRsp> dataCallback);

    /**
     * Besides count and presenter uid it takes an opaque byte array context passed through as
     * given.
     */
    void getAggTopVideoList(int gameId, int count, long presenterUid, byte[] context, DataCallback<GetTopVideoListRsp> dataCallback);

    /**
     * Paired with saveContext, resetContext and isContextEmpty; getNewContext and saveNewContext
     * form a second byte array pair.
     */
    byte[] getContext();

    void getCachedMomentComments(long momentId, DataCallback<CommentListRsp> callback);

    void getCommentContent(long commentId, long uid, DataCallback<CommentContentRsp> callback);

    void getCommentList(long nPresenterUid, long uid, long lCommentId, int num, DataCallback<CommentListRsp> callback);

    void getFavorList(long uid, long commentId, DataCallback<FavorListRsp> cb);

    void getHotCommentList(long nPresenterUid, long uid, DataCallback<HotCommentListRsp> callback);

    long getLastGetSubscribeMomentTime();

    String getLotteryClausesUrl();

    void getLuckyDetailInfo(long momentId, long drawId, DataCallback<GetLuckyDrawDetailRsp> callback);

    void getMomentBatchByCond(long lPresenterUid, long lBeginMomId, DataCallback<GetMomentBatchByCondRsp> dataCallback);

    void getMomentContent(long momentId, long uid, DataCallback<MomentContentRsp> callback);

    void getMomentListByFilter(long presenterUid, long beginMomId, String filter, DataCallback<GetMomentListByFilterRsp> dataCallback);

    void getMomentListByKeywordId(String keywordId, int page, int pageSize, DataCallback<GetMomentListByKeywordIdRsp> dataCallback);

    /**
     * The second overload differs only by the extra source string placed before the callback.
     */
    void getMomentListByUid(long lPresenterUid, long lBeginMomId, int num, int type, DataCallback<GetMomentListByUidRsp> callback);

    void getMomentListByUid(long lPresenterUid, long lBeginMomId, int num, int type, String source, DataCallback<GetMomentListByUidRsp> callback);

    byte[] getNewContext();

    void getPresenterMomentFeed(long presenterUid);

    void getPublishedKeyword(int type, DataCallback<GetPublishedKeywordRsp> dataCallback);

    int getUnreadMomentCount();

    void getUserLastNHoursMoment(int hours, ArrayList<Long> presenterUids, DataCallback<GetUserLastNHoursMomentRsp> dataCallback);

    /**
     * 拉取用户的订阅主播的动态
     *
     * @param bResetContext 是否是需要重置上下文
     */
    void getUserSubscribersMomentList(boolean bResetContext, long uid, int num, DataCallback<GetMomentListByUidRsp> cb);

    /**
     * The shorter overload below omits pageSize, leaving the page size to the implementation.
     */
    void getVideoListByTopic(int topicId, int page, int pageSize, DataCallback<GetVideoListByTopicRsp> dataCallback);

    void getVideoListByTopic(int topicId, int page, DataCallback<GetVideoListByTopicRsp> dataCallback);

    /**
     * Unlike most requests here it also takes an AdvertMonitorInfo and an int source alongside the
     * byte array context.
     */
    void getVideoTabByGame(int gameId, byte[] context, AdvertMonitorInfo advertMonitorInfo, int source, DataCallback<GetVideoTabByGameRsp> dataCallback);

    boolean hasNewMoment();

    boolean isContextEmpty();

    boolean isSubscribeMomentEmpty();

    /**
     * 标记为已读
     */
    void markMomentRead();

    /**
     * bArk is a long; the overload below has the same arguments without ReportInfoData.
     */
    void postComment(long nPresenterUId, long bArk, String sContent, long nReplyUid, long nBeRepliedId, long nParentId, String strSource, ReportInfoData info, DataCallback<PostCommentRsp> dataCallback);

    void postComment(long nPresenterUId, long bArk, String sContent, long nReplyUid, long nBeRepliedId, long nParentId, String strSource, DataCallback<PostCommentRsp> callback);

    /**
     * Sends a MomentDraft with a separate list of attachments and a channel id in one request.
     */
    void postMoment(MomentDraft momentDraft, long nCid, ArrayList<MomentAttachment> attachments, DataCallback<PostMomentRsp> dataCallback);

    void reportComment(long pid, long commentId, ReportInfoData info, DataCallback<ReportCommentRsp> callback);

    void reportComment(long pid, long commentId, DataCallback<ReportCommentRsp> callback);

    void reportMoment(long pid, DataCallback<ReportMomentRsp> callback);

    void removeComment(long pid, long commentId, long presUid, DataCallback<RemoveCommentRsp> callback);

    void removeMoment(long pid, long presUid, DataCallback<RemoveMomentRsp> callback);


    /**
     * Takes no arguments besides the callback.
     */
    void requestCheckUserSafeStrategy(DataCallback<CheckUserSafeStrategyRsp> dataCallback);

    void resetContext();

    void saveContext();

    /**
     * This overload takes the context as a String, whereas saveNewContext takes bytes.
     */
    void saveContext(String context);

    void saveNewContext(byte[] context);

    void setCommentTop(int topType, CommentInfo tComment);

    /**
     * presenterName may be null; the overload at the end of this interface takes only the moment
     * id.
     */
    void shareMoment(long momentId, @Nullable String presenterName);

    boolean shouldRefreshSubscribeMoment();

    /**
     * The boolean isStep selects the operation; the overload below drops ReportInfoData.
     */
    void stepOnMoment(long pid, boolean isStep, ReportInfoData info, DataCallback<StepOmMomentRsp> callback);

    void stepOnMoment(long pid, boolean isStep, DataCallback<StepOmMomentRsp> callback);

    <V> void bindNewMoment(V v, ViewBinder<V, Integer> viewBinder);

    <V> void bindUnreadMomentCount(V v, ViewBinder<V, Integer> viewBinder);

    /**
     * Paired with getAndClearMomentInteractionItem, which returns the stored item and clears it in
     * the same call.
     */
    void setMomentInteractionItem(MomentIntertactionItem item);

    MomentIntertactionItem getAndClearMomentInteractionItem();

    /**
     * Written directly here, while bindUnreadMomentCount delivers the count to a view as an
     * Integer.
     */
    void setUnreadMomentCount(int count);

    <V> void unBindNewMoment(V v);

    <V> void unbindUnreadMomentCount(V v);

    /**
     * All three arguments are NonNull; the page is typed Object, so any object can key the
     * registration and the same instance must be passed to unRegisterFeedPage.
     */
    void registerFeedPage(@NonNull Object page, @NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> feedData, @NonNull OnFeedEventReceiveListener feedEventReceiveListener);

    void unRegisterFeedPage(@NonNull Object page);

    void shareMoment(long nMomId);

}
