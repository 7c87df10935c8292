package com.duowan.kiwi.base.moment;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.CheckMomentConfigRightRsp;
import com.duowan.HUYA.CommentContentRsp;
import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.CommentListRsp;
import com.duowan.HUYA.FavorCommentRsp;
import com.duowan.HUYA.FavorListRsp;
import com.duowan.HUYA.FavorMomentRsp;
import com.duowan.HUYA.GetLuckyDrawDetailRsp;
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
import com.duowan.HUYA.GetTopVideoListReq;
import com.duowan.HUYA.GetTopVideoListRsp;
import com.duowan.HUYA.GetUserLastNHoursMomentRsp;
import com.duowan.HUYA.GetVideoListByTopicReq;
import com.duowan.HUYA.GetVideoListByTopicRsp;
import com.duowan.HUYA.HotCommentListRsp;
import com.duowan.HUYA.MomentAttachment;
import com.duowan.HUYA.MomentContentRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.MomentLuckyDrawInfo;
import com.duowan.HUYA.PostCommentRsp;
import com.duowan.HUYA.PostMomentReq;
import com.duowan.HUYA.PostMomentRsp;
import com.duowan.HUYA.RemoveCommentRsp;
import com.duowan.HUYA.RemoveMomentReq;
import com.duowan.HUYA.RemoveMomentRsp;
import com.duowan.HUYA.ReportCommentRsp;
import com.duowan.HUYA.ReportMomentReq;
import com.duowan.HUYA.ReportMomentRsp;
import com.duowan.HUYA.SetCommentTopOperaionRsp;
import com.duowan.ark.bind.DependencyProperty;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.http.v2.CacheType;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.AppInstallChecker;
import common.BindUtil;
import common.CommentRestrictEvent;
import common.EnvConfig;
import com.duowan.ark.ArkUtils;
import app.core.EventHandler;
import common.FavorCommentResultEvent;
import common.FeedPageRegistry;
import common.ItemPresenter;
import common.LifeCycleCallback;
import app.core.ListUtils;
import common.LongPreference;
import common.MomentConfigRightChangedEvent;
import common.MomentFunction;
import common.PitayaMomentFunction;
import common.PostCommentFailEvent;
import common.PostCommentRollbackEvent;
import common.PostCommentSuccessEvent;
import common.PresenterMomentFeedEvent;
import common.RemoveCommentFailEvent;
import common.RemoveCommentSuccessEvent;
import common.RemoveMomentFailEvent;
import common.RemoveMomentSuccessEvent;
import app.core.ServiceCenter2;
import common.SetCommentTopFailEvent;
import common.SetCommentTopSuccessEvent;
import common.StringPreference;
import common.VideoFunction;

/**
 * Facade for moment (feed post) and comment requests. Every request answers either through the
 * caller's DataCallback or, where the callback may be null, through an ArkUtils event.
 * Per-user state is kept in preferences whose keys carry the login uid.
 */
public class MomentModule extends AbsXService implements IMomentModule {

    private static final String TAG = "MomentModule";

    private static final String KEY_MOMENT_CONTEXT = "momentContext";
    private static final String NESTED_MOMENT = "nestedMoment";
    private static final String LASTED_MOMENT = "lastedMoment";

    // 获取订阅动态的间隔阈值
    private static final long GET_SUBSCRIBE_MOMENT_INTERVAL_MINUTES = 30;

    // -1是查询第一页的内容
    // -2表示查询到底了，commentInfo.lComId == -2
    private static final int ID_FOR_FIRST_PAGE = -1;
    private static final int ID_FOR_NO_MORE = -2;

    /**
     * The key is fixed at construction time with the uid current then. resetContext rebuilds this
     * preference so that later reads and writes follow the logged-in user.
     */
    private StringPreference mContextStr = new StringPreference(null, buildUserScopedKey(KEY_MOMENT_CONTEXT));
    /**
     * This is the latest context from the server, held only in memory. It is written to
     * mContextStr only by saveContext, which markMomentRead calls. Until then, a restart falls
     * back to the last persisted context.
     */
    private byte[] mTempContext;//用于暂存context信息
    @NonNull
    private LongPreference mLastedMoment = new LongPreference(0L, buildUserScopedKey(LASTED_MOMENT));
    @NonNull
    private LongPreference mNestedMoment = new LongPreference(0L, buildUserScopedKey(NESTED_MOMENT));

    /**
     * Unread badge count for subscribed moments. It is set from each subscription response, set to
     * 0 by markMomentRead, and can also be set directly through setUnreadMomentCount.
     */
    private DependencyProperty<Integer> mUnreadMomentCount = new DependencyProperty<>(0);
    /**
     * Only a change counter. incrementNestedMomentCount bumps it after every subscription
     * response, so bound views re-check hasNewMoment. Its value itself carries no meaning.
     */
    private DependencyProperty<Integer> mNestedMomentDP = new DependencyProperty<>(0);

    private DependencyProperty<Boolean> mUserAccessToPostMoments = new DependencyProperty<>(false);
    private boolean mUserAccessToPostMomentLottery = false;
    private String mLotteryClausesUrl = null;
    private boolean mTestingPostMoment = false;
    /**
     * Starts as true, unlike the other flags. It stays true until a config response carries key
     * 1000 with a non-empty value other than "0".
     */
    private boolean mTestingPostMomentLottery = true;

    private MomentInfo mCurMoment;
    private boolean mSubscribeMomentEmpty = false;

    private long mLastGetSubscribeMomentTime;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on the main thread after a 1000 ms delay. It binds to the login state: on logout it
        // clears the posting rights, and on login it refetches them from the network only.
        // Returning true keeps the binding active for later state changes.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                DependencyProperty.Entity entity = ServiceCenter2.getService(ILoginModule.class).getLoginStateEntity();
                BindUtil.bind(MomentModule.this, entity, new LifeCycleCallback<MomentModule, EventLogin.LoginState>() {
                    @Override
                    public boolean onChanged(MomentModule target, EventLogin.LoginState state) {
                        KLog.debug(TAG, "MomentModule onStart() binding login state");
                        if (state == EventLogin.LoginState.NoLogin) {
                            mUserAccessToPostMomentLottery = false;
                            mUserAccessToPostMoments.set(false);
                        } else if (state == EventLogin.LoginState.LoggedIn) {
                            target.checkMomentConfigRight(CacheType.NetOnly);
                        }
                        return true;
                    }
                });
            }
        }, 1000L);
    }


    @Override
    public void getCachedMomentComments(long lMomId, final DataCallback<CommentListRsp> c) {
        // Comments already embedded in the moment last loaded by getMomentContent are answered
        // synchronously as non-cache data, without a request. This only happens when the ids match
        // and the list is non-empty. Otherwise the first page is fetched with size 1, and lMomId
        // is passed for both the moment id and the uid.
        if (mCurMoment != null) {
            if (mCurMoment.lMomId == lMomId && !FP.empty(mCurMoment.vComment)) {
                c.onResponseInner(buildCommentListRsp(mCurMoment.vComment, mCurMoment.iCommentCount), false);
                return;
            }
        }
        getCommentList(lMomId, lMomId, ID_FOR_FIRST_PAGE, 1, c);
    }

    /**
     * Derives the paging cursor for a locally built comment page. With 3 comments and commentCount
     * 10, the cursor is the lComId of the third comment, so the next request continues after it.
     * With 10 or more comments and commentCount 10, the cursor is ID_FOR_NO_MORE (-2), which marks
     * the end of the list. If the list is empty but commentCount is greater than 0, ListUtils.get
     * falls back to a new CommentInfo, and its default lComId becomes the cursor.
     */
    private CommentListRsp buildCommentListRsp(@NonNull ArrayList<CommentInfo> comments, int commentCount) {
        long lComId;

        if (comments.size() >= commentCount) {
            lComId = ID_FOR_NO_MORE;
        } else {
            CommentInfo comment = (CommentInfo) ListUtils.get(comments, comments.size() - 1, new CommentInfo());
            lComId = comment.lComId;
        }

        return new CommentListRsp(comments, lComId, null);
    }

    /**
     * 获取评论列表
     *
     * @param lMomId   动态Id
     * @param lUid     用户id
     * @param iSize    客户端已拉取的评论数量
     * @param lLastId  上一次拉取的列表中最后一条评论的comId
     * @param c    回调
     */
    @Override
    public void getCommentList(long lMomId, long lUid, long lLastId, int iSize, final DataCallback<CommentListRsp> c) {

        new MomentFunction.GetCommentList(lMomId, lUid, lLastId, iSize) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((CommentListRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(CommentListRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                c.onResponseInner(rsp, isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                c.onErrorInner(0, "", isFromCache);
            }
        }.execute();
    }

    /**
     * 获取热评列表
     *
     * @param lMomId 动态Id
     * @param lUid   用户id
     * @param c   回调
     */
    @Override
    public void getHotCommentList(long lMomId, long lUid, final DataCallback<HotCommentListRsp> c) {
        new MomentFunction.GetHotCommentList(lMomId, lUid) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((HotCommentListRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(HotCommentListRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                c.onResponseInner(rsp, isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                c.onErrorInner(0, "", isFromCache);
            }
        }.execute();
    }

    /**
     * 发表评论
     * @param lMomId 动态ID
     * @param lUid 动态用户ID
     * @param content 评论内容
     * @param replyUid 回复的评论用户Id
     * @param replyComId 回复的评论ID
     * @param tmpComId 本地临时评论ID
     * @param replyToNickName 回复的评论用户昵称
     */
    @Override
    public void postComment(final long lMomId, final long lUid, final String content, final long replyUid, final long replyComId, final long tmpComId, final String replyToNickName) {
        new MomentFunction.PostComment(lMomId, lUid, content, replyUid, replyComId) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((PostCommentRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(PostCommentRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                // A null response is still reported as success, with no comment and an empty
                // message. Listeners must therefore accept a null comment.
                if (rsp == null) {
                    ArkUtils.send(new PostCommentSuccessEvent(null, ""));
                    return;
                }
                // A result type of 1 lifts the commenting restriction by sending
                // CommentRestrictEvent(false), before the success event is sent.
                if (rsp.getResultType() == 1) {
                    ArkUtils.send(new CommentRestrictEvent(false));
                }
                // This must run before the success event, because listeners insert rsp.tComment
                // into the list as it is at send time.
                fillCommentUserInfo(rsp, replyToNickName);
                //插入评论列表
                ArkUtils.send(new PostCommentSuccessEvent(rsp.tComment, rsp.sMsg));
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                // The rollback is always sent first, so the optimistic local comment identified by
                // tmpComId is removed before the failure reason is reported.
                ArkUtils.send(new PostCommentRollbackEvent(lUid, tmpComId, content));

                WupError wupError = AppInstallChecker.getWupError(e);
                if (wupError == null) {
                    ArkUtils.send(new PostCommentFailEvent(""));
                    return;
                }
                // Server code 927 is treated as a comment restriction. It raises
                // CommentRestrictEvent(true) instead of a failure message. Any other server error
                // body is parsed as a PostCommentRsp to get its sMsg.
                if (wupError.code == 927) {
                    ArkUtils.send(new CommentRestrictEvent(true));
                } else {
                    PostCommentRsp rsp = new PostCommentRsp();
                    WupHelper.parseJce(wupError.response.toByteArray(), rsp);
                    ArkUtils.send(new PostCommentFailEvent(rsp.sMsg));
                }
            }

            // Posting is not idempotent, so retries are disabled to avoid duplicate comments.
            @Override
            public int getMaxRetryTimes() {
                return 0;
            }

            /**
             * 补全新评论的用户信息
             * @param rsp
             * @param replyToNickName
             */
            private void fillCommentUserInfo(PostCommentRsp rsp, String replyToNickName) {
                if (rsp == null || rsp.tComment == null) return;
                CommentInfo commentInfo = rsp.tComment;
                IUserInfoModule userInfoModule = ServiceCenter2.getService(IUserInfoModule.class);
                String nickName = "";
                String uname = userInfoModule.getMyPresenterInfo().getPresenterName();
                if (!FP.empty(uname) && userInfoModule.getMyPresenterInfo().getPresenterUid() != 0) {
                    nickName = uname;
                }
                IUserInfoModel.UserBaseInfo userInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
                if (userInfo != null) {
                    if (userInfo.getUid() == commentInfo.lUid) {
                        if (FP.empty(nickName)) {
                            nickName = userInfo.getNickName();
                        }
                        commentInfo.sNickName = nickName;

                        commentInfo.sIconUrl = userInfo.getAvatarUrl();
                    }
                }
                commentInfo.sReplyToNickName = replyToNickName;
            }
        }.execute();
    }

    /**
     * 点赞动态
     * @param momId 动态Id
     * @param iOperate 点赞操作
     * @param c
     */
    @Override
    public void favorMoment(long momId, int iOperate, final DataCallback<FavorMomentRsp> c) {
        new MomentFunction.FavorMoment(momId, iOperate) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleResponse((FavorMomentRsp) o, b);
            }

            @Override
            public void handleResponse(FavorMomentRsp rsp, boolean b) {
                super.handleResponse(rsp, b);
                c.onResponseInner(rsp, b);
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                WupError wupError = AppInstallChecker.getWupError(e);
                if (wupError == null) {
                    c.onErrorInner(0, "", b);
                    return;
                }
                FavorMomentRsp rsp = new FavorMomentRsp();
                WupHelper.parseJce(wupError.response.toByteArray(), rsp);
                c.onErrorInner(0, rsp.sMsg, b);
            }
        }.execute();
    }

    /**
     * 点赞评论
     * @param lComId 评论id
     * @param momId 动态id
     * @param iOperate 点赞操作
     * @param cb 回调
     */
    @Override
    public void favorComment(final long lComId, final long momId, final int iOperate, final DataCallback<FavorCommentRsp> cb) {
        new MomentFunction.FavorComment(lComId, momId, iOperate) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleResponse((FavorCommentRsp) o, b);
            }

            @Override
            public void handleResponse(FavorCommentRsp rsp, boolean b) {
                super.handleResponse(rsp, b);
                // With a callback, the result goes only to that callback. With a null callback, it
                // is broadcast as FavorCommentResultEvent, where the last argument marks success.
                if (cb != null) {
                    cb.onResponseInner(rsp, b);
                } else {
                    String msg = rsp != null ? rsp.sMsg : "";
                    ArkUtils.send(new FavorCommentResultEvent(lComId, momId, iOperate, msg, true));
                }
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                WupError wupError = AppInstallChecker.getWupError(e);
                if (wupError == null) {
                    if (cb != null) {
                        cb.onErrorInner(0, "", b);
                    } else {
                        ArkUtils.send(new FavorCommentResultEvent(lComId, momId, iOperate, "", false));
                    }
                    return;
                }
                FavorCommentRsp rsp = new FavorCommentRsp();
                WupHelper.parseJce(wupError.response.toByteArray(), rsp);
                if (cb != null) {
                    cb.onErrorInner(0, rsp.sMsg, b);
                } else {
                    ArkUtils.send(new FavorCommentResultEvent(lComId, momId, iOperate, rsp.sMsg, false));
                }
            }
        }.execute();
    }

    /**
     * 获取点赞列表
     * @param lMomId 动态ID
     * @param lUid   用户id
     * @param c 回调
     */
    @Override
    public void getFavorList(long lMomId, long lUid, final DataCallback<FavorListRsp> c) {
        new MomentFunction.GetFavorList(lMomId, lUid) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleResponse((FavorListRsp) o, b);
            }

            @Override
            public void handleResponse(FavorListRsp rsp, boolean b) {
                super.handleResponse(rsp, b);
                c.onResponseInner(rsp, b);
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                c.onErrorInner(0, "", b);
            }
        }.execute();
    }

    /**
     * 获取动态详情
     * @param lMomId 动态ID
     * @param lUid   动态用户id
     * @param callback 回调
     */
    @Override
    public void getMomentContent(long lMomId, long lUid, final DataCallback<MomentContentRsp> callback) {
        new MomentFunction.GetMomentContent(lMomId, lUid) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((MomentContentRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(MomentContentRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                //当前动态信息
                mCurMoment = rsp.tMoment;
                callback.onResponseInner(rsp, isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                WupError wupError = AppInstallChecker.getWupError(e);
                callback.onErrorInner(wupError != null ? wupError.code : 0, "", isFromCache);
            }
        }.execute();
    }

    @Override
    public void getMomentListByUid(long lPresenterUid, long lLastMomId, int iSize, int type, String queryToken, DataCallback<GetMomentListByUidRsp> callback) {
        GetMomentListByUidReq req = new GetMomentListByUidReq();
        req.setUid(lPresenterUid);
        req.setLastMomId(lLastMomId);
        req.setSize(iSize);
        req.setType(type);
        req.setQueryToken(queryToken);
        req.setFreeFlag(ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag());
        new MomentFunction.GetMomentListByUid(req) {
            @Override
            public String getCacheKey() {
                // The cache key has no request parameters, so every call with different uid, page
                // or type shares one cache slot.
                return String.format("%s#%s", getServantName(), getFuncName());
            }

            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((GetMomentListByUidRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(GetMomentListByUidRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                callback.onResponseInner(rsp, isFromCache);
                // The ad report runs after the callback, and it runs even when no ad came back, in
                // which case an empty list is reported.
                ArrayList list = new ArrayList<>(1);
                if (rsp.getAdInfo() != null) {
                    ListUtils.add(list, rsp.getAdInfo());
                }
                ServiceCenter2.getService(IHyAdModule.class).reportQueryAd(list);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                WupError wupError = AppInstallChecker.getWupError(e);
                if (wupError != null) {
                    callback.onErrorInner(wupError.code, e.getMessage(), isFromCache);
                } else {
                    callback.onErrorInner(0, e.getMessage(), isFromCache);
                }
            }
        }.execute();
    }

    @Override
    public void getMomentListByUid(long lPresenterUid, long lLastMomId, int iSize, int type, DataCallback<GetMomentListByUidRsp> callback) {
        getMomentListByUid(lPresenterUid, lLastMomId, iSize, type, null, callback);
    }

    @Override
    public void getMomentListByFilter(long lPresenterUid, long lMomId, String filter, DataCallback<GetMomentListByFilterRsp> c) {
        GetMomentListByFilterReq req = new GetMomentListByFilterReq();
        req.setMomId(lMomId);
        req.setPresenterUid(lPresenterUid);
        req.setFilter(filter);
        req.setUserId(WupHelper.getUserId());
        new MomentFunction.GetMomentListByFilter(req) {
            @Override
            public String getCacheKey() {
                return String.format("%s#%s", getServantName(), getFuncName());
            }

            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((GetMomentListByFilterRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(GetMomentListByFilterRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                c.onResponseInner(rsp, isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                WupError wupError = AppInstallChecker.getWupError(e);
                if (wupError != null) {
                    c.onErrorInner(wupError.code, e.getMessage(), isFromCache);
                } else {
                    c.onErrorInner(0, e.getMessage(), isFromCache);
                }
            }
        }.execute();
    }

    @Override
    public void getUserSubscribersMomentList(boolean force, long nHotLevel , int iSize, DataCallback<GetMomentListByUidRsp> c) {
        // Does nothing when not logged in. The callback is then never invoked, not even with an
        // error.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        CacheType cacheType;
        // A forced call, or any page after the first (nHotLevel != 0), goes to the network only.
        // Only the first, non-forced page may fall back to cache.
        if (force) {
            cacheType = CacheType.NetOnly;
        } else {
            cacheType = nHotLevel == 0 ? CacheType.NetFirst : CacheType.NetOnly ;
        }
        GetMomentListByUidReq req = new GetMomentListByUidReq();
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // Only a local login sends its own uid; other login kinds send 0. nHotLevel is sent as the
        // last moment id, and it acts as the paging cursor.
        req.setUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin() ? uid : 0L);
        req.setLastMomId(nHotLevel);
        req.setSize(iSize);
        // Sends the persisted context so the server can count updates since that context was last
        // saved.
        byte[] tempContext = getContext();
        if (tempContext != null) {
            req.vContext = tempContext;
        }
        new MomentFunction.GetSubscribedMomentList(req) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((GetMomentListByUidRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(GetMomentListByUidRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                // This timestamp drives shouldRefreshSubscribeMoment. It is also updated by cached
                // responses.
                mLastGetSubscribeMomentTime = System.currentTimeMillis();//用于判断是否再次拉取

                // This assumes vMoments is non-null in every response. An error also marks the
                // list as empty.
                mSubscribeMomentEmpty = rsp.vMoments.size() == 0;

                KLog.debug("sppp", "onRsp:" + Arrays.toString(rsp.vContext));

                // A non-empty server context always replaces the in-memory one. Otherwise, the
                // persisted context is reused. The in-memory context stays unchanged, possibly
                // null, only when both the server context and the persisted context are empty.
                // Nothing is written to disk here. markMomentRead persists the context.
                if (rsp.vContext != null && rsp.vContext.length > 0) {
                    mTempContext = rsp.vContext;
                    KLog.debug("sppp", "received from server, mTempContext:" + Arrays.toString(mTempContext));
                } else if (!MomentModule.this.isContextEmpty()) {
                    mTempContext = MomentModule.this.getContext();//只有当服务器和本地均为空时，context才为空，否则默认使用本地保存的context
                    KLog.debug("sppp", "loaded from local sp, mTempContext:" + Arrays.toString(mTempContext));
                }

                mUnreadMomentCount.set(rsp.iSubMomentUpdateNum);
                // Only fresh network data with moments, under a local login, records the first
                // moment id as the newest one. In every other case both ids are reset to 0, so
                // hasNewMoment returns false. The change counter is bumped in both branches so
                // that bound views re-evaluate.
                if (!FP.empty(rsp.getMoments()) && !isFromCache && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                    mNestedMoment.set(((MomentInfo) ListUtils.get(rsp.getMoments(), 0, new MomentInfo())).getMomId());
                    incrementNestedMomentCount();
                } else {
                    mNestedMoment.set(0L);//置为0，不会出现新动态提示
                    mLastedMoment.set(0L);
                    incrementNestedMomentCount();
                }
                if (c != null) {
                    c.onResponseInner(rsp, isFromCache);
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                mSubscribeMomentEmpty = true;
                if (c != null) {
                    c.onErrorInner(0, e.getMessage(), isFromCache);
                }
            }
        }.execute(cacheType);
    }

    @Override
    public void getPresenterMomentFeed(long presenterUid) {
        GetPresenterMomentFeedReq req = new GetPresenterMomentFeedReq();
        req.setPresenterUid(presenterUid);
        new MomentFunction.GetPresenterMomentFeed(req) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((GetPresenterMomentFeedRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(GetPresenterMomentFeedRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                ArkUtils.send(new PresenterMomentFeedEvent(true, rsp));
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                ArkUtils.send(new PresenterMomentFeedEvent(false, null));
            }
        }.execute();
    }

    /**
     * 删除评论
     * @param lMomId 动态ID
     * @param lUid   动态用户ID
     * @param lComId 要删除的评论ID
     * @param c 回调
     */
    @Override
    public void removeComment(final long lMomId, final long lUid, final long lComId, final DataCallback<RemoveCommentRsp> c) {
        new MomentFunction.RemoveComment(lMomId, lUid, lComId) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((RemoveCommentRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(RemoveCommentRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                // A caller's callback receives the response. Without a callback, the response
                // reaches listeners through the success event.
                if (c != null) {
                    c.onResponseInner(rsp, isFromCache);
                } else {
                    ArkUtils.send(new RemoveCommentSuccessEvent(lMomId, lComId, lUid, rsp));
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                String msg = "";
                WupError wupError = AppInstallChecker.getWupError(e);
                if (wupError != null) {
                    RemoveCommentRsp rsp = new RemoveCommentRsp();
                    WupHelper.parseJce(wupError.response.toByteArray(), rsp);
                    msg = rsp.sMsg;
                }
                if (c != null) {
                    c.onErrorInner(0, msg, isFromCache);
                } else {
                    ArkUtils.send(new RemoveCommentFailEvent(msg));
                }
            }
        }.execute();
    }

    /**
     * 获取评论详情
     * @param lComId 评论ID
     * @param lUid   用户ID
     * @param c 回调
     */
    @Override
    public void getCommentContent(final long lComId, long lUid, final DataCallback<CommentContentRsp> c) {
        new MomentFunction.GetCommentContent(lComId, lUid) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((CommentContentRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(CommentContentRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                c.onResponseInner(rsp, isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                WupError wupError = AppInstallChecker.getWupError(e);
                if (wupError == null) {
                    c.onErrorInner(0, "", isFromCache);
                } else {
                    c.onErrorInner(wupError.code, "", isFromCache);
                }
            }
        }.execute();
    }

    /**
     * 分享
     * @param momId
     */
    @Override
    public void shareMoment(long momId) {
        new MomentFunction.ShareMoment(momId).execute();
    }

    /**
     * 删除动态
     * @param lUid   用户ID
     * @param lMomId 动态ID
     */
    @Override
    public void removeMoment(final long lUid, final long lMomId, final DataCallback<RemoveMomentRsp> c) {
        RemoveMomentReq reqParam = new RemoveMomentReq();
        reqParam.setUid(lUid);
        reqParam.setMomId(lMomId);
        new MomentFunction.RemoveMoment(reqParam) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleResponse((RemoveMomentRsp) o, b);
            }

            @Override
            public void handleResponse(RemoveMomentRsp rsp, boolean b) {
                super.handleResponse(rsp, b);
                if (c != null) {
                    c.onResponseInner(rsp, b);
                } else {
                    ArkUtils.send(new RemoveMomentSuccessEvent(lUid, lMomId));
                }
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);

                WupError wupError = AppInstallChecker.getWupError(e);
                RemoveMomentRsp rsp = null;
                if (wupError != null) {
                    // Only a parsed error body contributes its code and message. Otherwise the
                    // code is 0 and the message is empty.
                    rsp = WupHelper.parseJce(wupError.response.toByteArray(), new RemoveMomentRsp());
                }
                if (wupError != null && rsp != null) {
                    if (c != null) {
                        c.onErrorInner(wupError.code, rsp.sMsg, b);
                    } else {
                        ArkUtils.send(new RemoveMomentFailEvent(lUid, lMomId, rsp.sMsg));
                    }
                } else {
                    if (c != null) {
                        c.onErrorInner(0, "", b);
                    } else {
                        ArkUtils.send(new RemoveMomentFailEvent(lUid, lMomId, ""));
                    }
                }
            }
        }.execute();
    }

    /**
     * 举报评论
     * @param lComId 评论ID
     * @param lUid   评论用户ID
     * @param c
     */
    @Override
    public void reportComment(final long lComId, final long lUid, final DataCallback<ReportCommentRsp> c) {
        new MomentFunction.ReportComment(lComId, lUid) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleResponse((ReportCommentRsp) o, b);
            }

            @Override
            public void handleResponse(ReportCommentRsp rsp, boolean b) {
                super.handleResponse(rsp, b);
                c.onResponseInner(rsp, b);
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                c.onErrorInner(0, "", b);
            }
        }.execute();
    }

    /**
     * 举报动态
     * @param lMomId 动态ID
     * @param c
     */
    @Override
    public void reportMoment(final long lMomId, final DataCallback<ReportMomentRsp> c) {
        ReportMomentReq req = new ReportMomentReq();
        req.setMomId(lMomId);
        new MomentFunction.ReportMoment(req) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleResponse((ReportMomentRsp) o, b);
            }

            @Override
            public void handleResponse(ReportMomentRsp rsp, boolean b) {
                super.handleResponse(rsp, b);
                c.onResponseInner(rsp, b);
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                c.onErrorInner(0, e.getMessage(), b);
            }
        }.execute();
    }

    @Override
    public void getLuckyDetailInfo(long lId, long lUid, final DataCallback<GetLuckyDrawDetailRsp> c) {
        new MomentFunction.GetLuckyDrawDetail(lId, lUid) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleResponse((GetLuckyDrawDetailRsp) o, b);
            }

            @Override
            public void handleResponse(GetLuckyDrawDetailRsp rsp, boolean b) {
                super.handleResponse(rsp, b);
                c.onResponseInner(rsp, b);
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                c.onErrorInner(0, e.toString(), b);
            }
        }.execute();
    }

    @Override
    public void getAggTopVideoList(int count, int type, long lastTopId, byte[] context, DataCallback<GetTopVideoListRsp> callback) {
        final GetTopVideoListReq reqParam = new GetTopVideoListReq();
        reqParam.setCount(count);
        reqParam.setType(type);
        reqParam.setLastTopId(lastTopId);
        reqParam.setContext(context);
        new VideoFunction.GetTopVideoList(reqParam) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((GetTopVideoListRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(GetTopVideoListRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                callback.onResponseInner(rsp, isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                callback.onErrorInner(0, e.getMessage(), isFromCache);
            }
        }.execute();
    }

    @Override
    public void getVideoListByTopic(int topicId, int size, final DataCallback<GetVideoListByTopicRsp> callback) {
        final GetVideoListByTopicReq reqParam = new GetVideoListByTopicReq();
        reqParam.setTopicId(topicId);
        reqParam.setSize(size);
        new VideoFunction.GetVideoListByTopic(reqParam) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((GetVideoListByTopicRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(GetVideoListByTopicRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                callback.onResponseInner(rsp, isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                callback.onErrorInner(0, e.getMessage(), isFromCache);
            }
        }.execute();
    }

    @Override
    public void getMomentListByKeywordId(String keywordId, int size, int action, final DataCallback<GetMomentListByKeywordIdRsp> c) {
        GetMomentListByKeywordIdReq req = new GetMomentListByKeywordIdReq();
        req.setKeywordId(keywordId);
        req.setSize(size);
        req.setAction(action);
        new MomentFunction.GetMomentListByKeywordId(req) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleResponse((GetMomentListByKeywordIdRsp) o, b);
            }

            @Override
            public void handleResponse(GetMomentListByKeywordIdRsp rsp, boolean b) {
                super.handleResponse(rsp, b);
                c.onResponseInner(rsp, b);
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                c.onErrorInner(0, e.getMessage(), b);
            }
        }.execute();
    }

    @Override
    public void postMoment(String content, ArrayList<MomentAttachment> attachments, ArrayList<String> tags, MomentLuckyDrawInfo luckyDrawInfo, AccompanyMasterSkillDetail masterSkill, DataCallback<PostMomentRsp> callback) {
        PostMomentReq req = new PostMomentReq();
        req.setUserId(WupHelper.getUserId());
        // The client type is sent as the constant 3. A skill tag is built from the skill id, for
        // example "skill-42" for id 42. Tags are only set when the list is non-empty.
        req.setClientType(3);
        req.setContent(content);
        req.setAttachments(attachments);
        req.setLuckyDrawInfo(luckyDrawInfo);

        if (masterSkill != null && masterSkill.tStat != null) {
            ArrayList<String> skillTagList = new ArrayList<>();
            ListUtils.add(skillTagList, "skill-" + masterSkill.tStat.getSkillId());
            req.setSkillTags(skillTagList);
        }

        if (!FP.empty(tags)) {
            req.setTags(tags);
        }

        // Chooses the request channel by login kind. Both branches handle responses and errors
        // identically.
        if (ServiceCenter2.getService(ILoginComponent.class).pitaya()) {
            new PitayaMomentFunction.PostMoment(req) {
                @Override
                public void onResponse(Object response, boolean isFromCache) {
                    handleResponse((PostMomentRsp) response, isFromCache);
                }

                @Override
                public void handleResponse(PostMomentRsp rsp, boolean b) {
                    super.handleResponse(rsp, b);
                    if (callback != null) {
                        callback.onResponseInner(rsp, b);
                    }
                }

                @Override
                public void onError(DataException e, boolean b) {
                    super.onError(e, b);
                    if (callback != null) {
                        WupError error = AppInstallChecker.getWupError(e);
                        int code = error == null ? 0 : error.code;
                        String data = "";
                        if (error != null) {
                            // The message is read only when the error response is already a
                            // PostMomentRsp instance. Unlike elsewhere, raw bytes are not parsed
                            // here. A null sMsg becomes "".
                            if (error.response instanceof PostMomentRsp) {
                                data = ((PostMomentRsp) error.response).sMsg;
                            }
                        }

                        data = (data == null) ? "" : data;
                        callback.onErrorInner(code, data, b);
                    }
                }
            }.execute();
        } else {
            new MomentFunction.PostMoment(req) {
                @Override
                public void onResponse(Object response, boolean isFromCache) {
                    handleResponse((PostMomentRsp) response, isFromCache);
                }

                @Override
                public void handleResponse(PostMomentRsp rsp, boolean b) {
                    super.handleResponse(rsp, b);
                    if (callback != null) {
                        callback.onResponseInner(rsp, b);
                    }
                }

                @Override
                public void onError(DataException e, boolean b) {
                    super.onError(e, b);
                    if (callback != null) {
                        WupError error = AppInstallChecker.getWupError(e);
                        int code = error == null ? 0 : error.code;
                        String data = "";
                        if (error != null) {
                            if (error.response instanceof PostMomentRsp) {
                                data = ((PostMomentRsp) error.response).sMsg;
                            }
                        }

                        data = (data == null) ? "" : data;
                        callback.onErrorInner(code, data, b);
                    }
                }
            }.execute();
        }
    }

    @Override
    public void getPublishedKeyword(int type, DataCallback<GetPublishedKeywordRsp> c) {
        GetPublishedKeywordReq req = new GetPublishedKeywordReq();
        new MomentFunction.GetPublishedKeyword(type, req) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((GetPublishedKeywordRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(GetPublishedKeywordRsp rsp, boolean isFromCache) {
                super.handleResponse(rsp, isFromCache);
                if (c != null) {
                    c.onResponseInner(rsp, isFromCache);
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                if (c != null) {
                    WupError error = AppInstallChecker.getWupError(e);
                    int code = error == null ? 0 : error.code;
                    String data = "";
                    if (error != null) {
                        // This reads sMsg only if the error response is a PostMomentRsp. For other
                        // response types the message stays "".
                        if (error.response instanceof PostMomentRsp) {
                            data = ((PostMomentRsp) error.response).sMsg;
                        }
                    }

                    data = (data == null) ? "" : data;
                    c.onErrorInner(code, data, isFromCache);
                }
            }
        }.execute();
    }

    @Override
    public void markMomentRead() {
        mUnreadMomentCount.set(0);
        mLastedMoment.set(mNestedMoment.get());

        // Persists the latest context when the badge is cleared. Later badge counts then start
        // from what the user has already seen. If no context was ever received, the stored context
        // is cleared.
        saveContext();// mTempContext中保存着最后一次更新时的context，此时清零角标后，
        // 应该将context持久化，以支持角标刷新之前曾查询过的内容
    }

    @Override
    public boolean hasNewMoment() {
        // Returns true when the newest and last-seen moment ids differ. After a reset both are 0,
        // so it returns false.
        return !FP.eq(mLastedMoment.get(), mNestedMoment.get());
    }

    @Override
    public <V> void unBindNewMoment(V view) {
        BindUtil.unbind(view, mNestedMomentDP);
    }

    @Override
    public <V> void bindNewMoment(V view, LifeCycleCallback<V, Integer> callback) {
        BindUtil.bind(view, mNestedMomentDP, callback);
    }

    @Override
    public <V> void bindUnreadMomentCount(V view, LifeCycleCallback<V, Integer> callback) {
        BindUtil.bind(view, mUnreadMomentCount, callback);
    }

    @Override
    public <V> void unbindUnreadMomentCount(V view) {
        BindUtil.unbind(view, mUnreadMomentCount);
    }

    @Override
    public void checkMomentConfigRight(CacheType cache) {
        KLog.debug(TAG, "checkMomentConfigRight called");
        // These are the config keys queried from the server. 1 is the right to post and 2 is the
        // right to post a lottery, both granted by "1". 3 is the lottery clauses url. For 100 and
        // 1000, the value "0" turns the matching testing flag on. A missing or empty value leaves
        // the current field unchanged.
        ArrayList<Integer> types = new ArrayList<>();
        ListUtils.add(types, 1);
        ListUtils.add(types, 2);
        ListUtils.add(types, 3);
        ListUtils.add(types, 100);
        ListUtils.add(types, 1000);
        new MomentFunction.CheckMomentConfigRight(types) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((CheckMomentConfigRightRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(CheckMomentConfigRightRsp response, boolean b) {
                super.handleResponse(response, b);
                if (response != null) {
                    KLog.debug(TAG, "checkMomentConfigRight onResponse: %s", response.mHasRight.toString());
                    String canPostMoments = response.mHasRight.get(1);
                    if (!FP.empty(canPostMoments)) {
                        mUserAccessToPostMoments.set(canPostMoments.equals("1"));
                    }
                    String canPostLottery = response.mHasRight.get(2);
                    if (!FP.empty(canPostLottery)) {
                        mUserAccessToPostMomentLottery = canPostLottery.equals("1");
                    }
                    String lotteryClausesUrl = response.mHasRight.get(3);
                    if (!FP.empty(lotteryClausesUrl)) {
                        mLotteryClausesUrl = lotteryClausesUrl;
                    }

                    String momentWardselfXReview = response.mHasRight.get(100);
                    if (!FP.empty(momentWardselfXReview)) {
                        mTestingPostMoment = momentWardselfXReview.equals("0");
                    }
                    String nt = response.mHasRight.get(1000);
                    if (!FP.empty(nt)) {
                        mTestingPostMomentLottery = nt.equals("0");
                    }

                    // Sent for every non-null response, whether or not any value changed.
                    ArkUtils.send(new MomentConfigRightChangedEvent());
                } else {
                    KLog.debug(TAG, "checkMomentConfigRight onResponse: rsp == null, from cache: %b", b);
                }
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                KLog.debug(TAG, "checkMomentConfigRight onError: %s, from cache: %b", e.getMessage(), b);
            }
        }.execute(cache);
    }

    @Override
    public boolean isUserAccessToPostMoments() {
        return mUserAccessToPostMoments.get();
    }

    @Override
    public boolean isUserAccessToPostMomentLottery() {
        return mUserAccessToPostMomentLottery;
    }

    @Override
    public String getLotteryClausesUrl() {
        return mLotteryClausesUrl;
    }

    @Override
    public boolean isTestingPostMoment() {
        return mTestingPostMoment;
    }

    @Override
    public boolean isTestingPostMomentLottery() {
        return mTestingPostMomentLottery;
    }

    @Override
    public <V> void bindAccessToPostMoment(V view, LifeCycleCallback<V, Boolean> callback) {
        BindUtil.bind(view, mUserAccessToPostMoments, callback);
    }

    @Override
    public <V> void unBindAccessToPostMoment(V view) {
        BindUtil.unbind(view, mUserAccessToPostMoments);
    }

    @Override
    public void registerFeedPage(@NonNull Object lifecycle,
                                 @NonNull List<LineItem<? extends Parcelable, ? extends ItemPresenter>> dataSource,
                                 @NonNull OnFeedEventReceiveListener listener) {
        FeedPageRegistry.register(lifecycle, dataSource, listener);
    }

    @Override
    public void unRegisterFeedPage(@NonNull Object lifecycle) {
        FeedPageRegistry.unregister(lifecycle);
    }


    /**
     * 设置评论置顶, 取消置顶
     * @param lMomentId
     * @param commentInfo
     */
    @Override
    public void setCommentTop(final int lMomentId, final CommentInfo commentInfo) {
        // Success and failure are reported only through events, and always with a network-only
        // request. A null message in the response is sent as "".
        new MomentFunction.SetCommentTop(lMomentId, commentInfo) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((SetCommentTopOperaionRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(SetCommentTopOperaionRsp resp, boolean isFromCache) {
                super.handleResponse(resp, isFromCache);
                String msg = "";
                if (resp != null && resp.sMsg != null) {
                    msg = resp.sMsg;
                }
                ArkUtils.send(new SetCommentTopSuccessEvent(lMomentId, commentInfo, msg));
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                WupError error = AppInstallChecker.getWupError(e);
                if (error == null) {
                    ArkUtils.send(new SetCommentTopFailEvent("operation fail", lMomentId));
                } else {
                    SetCommentTopOperaionRsp rsp = new SetCommentTopOperaionRsp();
                    WupHelper.parseJce(error.response.toByteArray(), rsp);
                    ArkUtils.send(new SetCommentTopFailEvent(rsp.sMsg, lMomentId));
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void setUnreadMomentCount(int count) {
        mUnreadMomentCount.set(count);
    }

    @Override
    public int getUnreadMomentCount() {
        return mUnreadMomentCount.get();
    }

    @Override
    public void getUserLastNHoursMoment(int hours, ArrayList<Long> pids, final DataCallback<GetUserLastNHoursMomentRsp> c) {
        new MomentFunction.GetUserLastNHoursMoment(hours, pids) {
            @Override
            public void onResponse(Object response, boolean isFromCache) {
                handleResponse((GetUserLastNHoursMomentRsp) response, isFromCache);
            }

            @Override
            public void handleResponse(GetUserLastNHoursMomentRsp resp, boolean isFromCache) {
                super.handleResponse(resp, isFromCache);
                if (c != null) {
                    c.onResponseInner(resp, isFromCache);
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                if (c != null) {
                    WupError error = AppInstallChecker.getWupError(e);
                    int code = error == null ? 0 : error.code;
                    String data = "";
                    if (error != null) {
                        if (error.response instanceof PostMomentRsp) {
                            data = ((PostMomentRsp) error.response).sMsg;
                        }
                    }

                    data = (data == null) ? "" : data;
                    c.onErrorInner(code, data, isFromCache);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public byte[] getContext() {
        // The context is stored as a Base64 string with DEFAULT flags, and saveContext uses the
        // same flags. Returns null when nothing is stored.
        if (mContextStr.get() != null) {
            KLog.debug("sppp", "getContext:" + mContextStr.get());
            return Base64.decode((String) mContextStr.get(), Base64.DEFAULT);
        }
        return null;
    }

    @Override
    public boolean isContextEmpty() {
        String str = (String) mContextStr.get();
        return str == null || str.isEmpty();
    }

    @Override
    public void saveContext() {
        // A null in-memory context clears the stored value rather than leaving the old one in
        // place.
        if (mTempContext == null) {
            KLog.debug("sppp", "saveContext: mTempContext == null");
            mContextStr.set(null);
        } else {
            mContextStr.set(Base64.encodeToString(mTempContext, Base64.DEFAULT));
            KLog.debug("sppp", "saveContext:" + mContextStr.get());

        }
    }

    @Override
    public void resetContext() {
        // Rebinds to the key of the current uid. The value stored under the previous key is left
        // untouched.
        mContextStr = new StringPreference(null, buildUserScopedKey(KEY_MOMENT_CONTEXT));
    }

    @Override
    public boolean isSubscribeMomentEmpty() {
        return mSubscribeMomentEmpty;
    }

    @Override
    public long getLastGetSubscribeMomentTime() {
        return mLastGetSubscribeMomentTime;
    }

    @Override
    public boolean shouldRefreshSubscribeMoment() {
        // 30分鐘之內不請求新的訂閱主播動態
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() && (System.currentTimeMillis() -
                ServiceCenter2.getService(IMomentModule.class).getLastGetSubscribeMomentTime())
                > (GET_SUBSCRIBE_MOMENT_INTERVAL_MINUTES * 60 * 1000);
    }

    // 账号相关逻辑
    @EventHandler(threadMode = ThreadMode.MainThread)
    public void onLoginOut(EventLogin.LoginOut event) {
        // The in-memory context is dropped before the preference is rebound, so a later
        // saveContext cannot write the previous user's context.
        resetMomentState();
        mTempContext = null;
        resetContext();
    }

    @EventHandler(threadMode = ThreadMode.MainThread )
    public void onLoginFail(EventLogin.LoginFail event) {
        resetMomentState();
    }

    @EventHandler(threadMode = ThreadMode.MainThread )
    public void onLoginSuccess(EventLogin.LoginResult event) {
        // The context key is rebound to the new uid before the fetch reads it. The state reset
        // after the call runs before the asynchronous response arrives, so that response writes
        // into the new user's preferences.
        resetContext();
        getUserSubscribersMomentList(true, 0, 0, null);
        resetMomentState();
    }

    private void resetMomentState() {
        // The preferences are rebuilt so the keys follow the current uid. The stored values under
        // the new keys are not cleared.
        mNestedMoment = new LongPreference(0L, buildUserScopedKey(NESTED_MOMENT));
        mLastedMoment = new LongPreference(0L, buildUserScopedKey(LASTED_MOMENT));
        mNestedMomentDP.set(0);
    }

    private void incrementNestedMomentCount() {
        // This has no bound. It only needs to change so that bound views are notified.
        mNestedMomentDP.set(mNestedMomentDP.get() + 1);
    }

    /**
     * Builds a preference key scoped to the current login uid, plus a "debug" suffix in debuggable
     * builds. For example, KEY_MOMENT_CONTEXT with uid 12345 gives "momentContext12345debug" in a
     * debuggable build and "momentContext12345" otherwise. The uid is read when this runs, so a
     * preference built before login keeps the key of whatever uid was current at that moment. That
     * is why resetContext and resetMomentState rebuild their preferences instead of only clearing
     * them.
     */
    private String buildUserScopedKey(String key) {
        long lUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        return key + lUid + ((EnvConfig.isDebuggable()) ? "debug" : "");
    }
}
