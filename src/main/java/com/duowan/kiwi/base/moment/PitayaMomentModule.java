/*
 * Provides the moment feed service. Each request method either runs a remote call object from
 * MomentUiWupFunction or WupFunction, overriding its onResponse and onError, or subscribes to a
 * MomentRepository stream. The result goes to a DataCallback or, for several methods when no
 * callback is given, out as an event through ArkUtils. Alongside the requests it keeps per-user
 * state: posting permissions filled by checkMomentConfigRight, an opaque subscription-feed context
 * staged in mTempContext and persisted as Base64 text by saveContext, two stored moment ids that
 * drive hasNewMoment, an unread counter, and the last moment fetched by getMomentContent for
 * comment reuse. Preference keys embed the uid read when each preference is built, so the login
 * handlers rebuild them through resetContext and resetValue when the account changes, and views
 * observe the three DependencyProperty fields through the bind and unbind pairs.
 */
package com.duowan.kiwi.base.moment;

import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AdvertMonitorInfo;
import com.duowan.HUYA.CheckMomentConfigRightRsp;
import com.duowan.HUYA.CheckUserSafeStrategyRsp;
import com.duowan.HUYA.CommentContentRsp;
import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.CommentListRsp;
import com.duowan.HUYA.FavorCommentRsp;
import com.duowan.HUYA.FavorListRsp;
import com.duowan.HUYA.FavorMomentRsp;
import com.duowan.HUYA.GetLuckyDrawDetailRsp;
import com.duowan.HUYA.GetMomentBatchByCondRsp;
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
import com.duowan.HUYA.GetVideoTabByGameRsp;
import com.duowan.HUYA.HotCommentListRsp;
import com.duowan.HUYA.MomentAttachment;
import com.duowan.HUYA.MomentContentRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.MomentIntertactionItem;
import com.duowan.HUYA.MomentIntertactionScene;
import com.duowan.HUYA.MomentLuckyDrawInfo;
import com.duowan.HUYA.MomentVoteInfo;
import com.duowan.HUYA.OperateCollectionRsp;
import com.duowan.HUYA.PostCommentRsp;
import com.duowan.HUYA.PostMomentReq;
import com.duowan.HUYA.PostMomentRsp;
import com.duowan.HUYA.RemoveCommentRsp;
import com.duowan.HUYA.RemoveMomentRsp;
import com.duowan.HUYA.ReportCommentRsp;
import com.duowan.HUYA.ReportMomentReq;
import com.duowan.HUYA.ReportMomentRsp;
import com.duowan.HUYA.SetCommentTopOperaionRsp;
import com.duowan.HUYA.ShareMomentRsp;
import com.duowan.HUYA.SlotAd;
import com.duowan.HUYA.StepOmMomentRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.preference.LongPreference;
import com.duowan.ark.preference.StringPreference;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.momentui.MomentUiWupFunction;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.base.homepage.api.events.FavorCommentRspEvent;
import com.duowan.kiwi.base.homepage.api.events.GetPresenterMomentFeedEvent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.base.moment.wupfunction.WupFunction;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.MomentConfigRightEvent;
import app.core.LoginResult;
import app.core.FavorMomentEvent;
import app.core.CollectionChangedEvent;
import app.core.RemoveCommentFailEvent;
import app.core.BindingHelper;
import app.core.RemoveCommentData;
import app.core.RemoveMomentFailEvent;
import app.core.RemoveMomentSuccessEvent;
import app.core.CommentPostFailEvent;
import app.core.CommentTopFailEvent;
import app.core.CommentTopResultEvent;
import app.core.ServiceCenter2;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * Registered as a service. The constructor and the field initializer for mContextStr both call
 * buildKey, so the uid baked into every preference key is whatever the login module reports when
 * the instance is created, until resetContext or resetValue rebuilds them.
 */
@Service
public class PitayaMomentModule extends AbsXService implements IMomentModule {

    public static final String TAG = "MomentModule";

    /**
     * Key prefixes passed to buildKey. Each stored key is the prefix followed by the uid, so two
     * accounts on one device read and write separate values.
     */
    public static final String LASTED_MOMENT = "lastedMoment";
    public static final String NESTED_MOMENT = "nestedMoment";
    public static final String KEY_MOMENT_CONTEXT = "momentContext";

    /**
     * Read by shouldRefreshSubscribeMoment, which turns 30 minutes into 30 * 60 * 1000 = 1,800,000
     * milliseconds before comparing.
     */
    public static final long GET_SUBSCRIBE_MOMENT_INTERVAL_MINUTES = 30;

    /**
     * Sentinel comment ids. ID_FOR_FIRST_PAGE is sent as lastCommId for the first-page fetch in
     * getCachedMomentComments. ID_FOR_NO_MORE is the lNextId that buildCommentListRsp returns once
     * the cached list already covers the full comment count.
     */
    public static final int ID_FOR_FIRST_PAGE = -1;
    public static final int ID_FOR_NO_MORE = -2;

    /**
     * Holds the Base64 text of the subscription-feed context. It is not final because resetContext
     * swaps in a new preference bound to the current uid's key.
     */
    public StringPreference mContextStr = new StringPreference(null, buildKey(KEY_MOMENT_CONTEXT));
    /**
     * Wall-clock milliseconds of the last feed response. It stays 0 until one arrives, so for a
     * logged-in user the first shouldRefreshSubscribeMoment check returns true.
     */
    public long mLastGetSubscribeMomentTime;
    /**
     * Context most recently received from the server, or reloaded from the preference, in
     * getUserSubscribersMomentList. It reaches storage only when saveContext runs, which
     * markMomentRead triggers; logout sets it back to null.
     */
    public byte[] mTempContext;
    /**
     * mLastedMoment is the newest moment id the user has acknowledged through markMomentRead, and
     * mNestedMoment is the first moment id of the latest network feed response. hasNewMoment is
     * driven by these two stored values.
     */
    public @NonNull
    LongPreference mLastedMoment;
    public @NonNull
    LongPreference mNestedMoment;
    /**
     * mUnreadMomentCount is the unread count from the last feed response and is zeroed by
     * markMomentRead. mNestedMomentDP is a change counter rather than an id: it is bumped each
     * time a feed response rewrites mNestedMoment and reset to 0 by resetValue.
     */
    public DependencyProperty<Integer> mUnreadMomentCount;
    public DependencyProperty<Integer> mNestedMomentDP;
    /**
     * Posting permissions from checkMomentConfigRight. mUserAccessToPostMoments is observable by
     * views; the lottery flag and the clauses url are plain fields read through getters, and
     * onStart clears both flags when the login state becomes NoLogin.
     */
    public DependencyProperty<Boolean> mUserAccessToPostMoments;
    public boolean mUserAccessToPostMomentLottery;
    public String mLotteryClausesUrl;
    /**
     * Filled from keys 100 and 1000 of the config response. Before any response arrives,
     * mTestingPostMoment is false and mTestingPostMomentLottery is true, as set in the
     * constructor.
     */
    public boolean mTestingPostMoment;
    public boolean mTestingPostMomentLottery;
    /**
     * Set true by a feed response with no moments and by any feed error; set false by a response
     * that carries moments.
     */
    public boolean mSubscribeMomentEmpty;

    /**
     * Last moment delivered by getMomentContent. getCachedMomentComments reuses its comment list
     * instead of going to the network when the requested id matches.
     */
    public MomentInfo mCurMoment;

    public PitayaMomentModule() {
        mLastedMoment = new LongPreference(0L, buildKey(LASTED_MOMENT));
        mNestedMoment = new LongPreference(0L, buildKey(NESTED_MOMENT));
        mUnreadMomentCount = new DependencyProperty<>(0);
        mNestedMomentDP = new DependencyProperty<>(0);
        mUserAccessToPostMoments = new DependencyProperty<>(false);
        mUserAccessToPostMomentLottery = false;
        mLotteryClausesUrl = null;
        mTestingPostMoment = false;
        mTestingPostMomentLottery = true;
        mSubscribeMomentEmpty = false;
    }

    /**
     * Each bind method hands the target and binder to BindingHelper with one DependencyProperty.
     * The matching unbind methods further down release the same target from the same property.
     */
    @Override
    public <V> void bindAccessToPostMoment(V target, ViewBinder<V, Boolean> biner) {
        BindingHelper.bindingView(target, mUserAccessToPostMoments, biner);
    }

    @Override
    public <V> void bindNewMoment(V target, ViewBinder<V, Integer> biner) {
        BindingHelper.bindingView(target, mNestedMomentDP, biner);
    }

    @Override
    public <V> void bindUnreadMomentCount(V target, ViewBinder<V, Integer> binder) {
        BindingHelper.bindingView(target, mUnreadMomentCount, binder);
    }

    /**
     * Requests five config keys and copies the value returned for each key into its own field. A
     * MomentConfigRightEvent then tells listeners to re-read the getters; the cacheType argument
     * decides whether a cached answer may be used.
     */
    @Override
    public void checkMomentConfigRight(final CacheType cacheType) {
        if (ArkValue.debuggable()) {
            KLog.debug("MomentModule", "checkMomentConfigRight called");
        }
        // The requested keys are 1, 2, 3, 100 and 1000. Each one is read by one of the
        // MapUtils.get lookups in onResponse, so adding a key needs both a request entry here and
        // a handler there.
        ArrayList<Integer> items = new ArrayList<>();
        ListUtils.add(items, 1);
        ListUtils.add(items, 2);
        ListUtils.add(items, 3);
        ListUtils.add(items, 100);
        ListUtils.add(items, 1000);
        new MomentUiWupFunction.CheckMomentConfigRight(items) {
            @Override
            public void onResponse(CheckMomentConfigRightRsp rsp, boolean fromCache) {
                // The superclass handler runs first in every override of this class, so its own
                // processing happens before any module state is touched.
                super.onResponse(rsp, fromCache);
                if (rsp != null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("MomentModule", "checkMomentConfigRight onResponse: %s", rsp.mHasRight.toString());
                    }

                    // Key 1 drives the observable posting permission: the exact string "1" sets it
                    // true and any other value that passes the check sets it false.
                    String result = MapUtils.get(rsp.mHasRight, 1, "");
                    if (!FP.empty(result)) {
                        mUserAccessToPostMoments.set(result.equals("1"));
                    }

                    // Key 2 sets the lottery permission by the same "1" rule. Unlike key 1, it is
                    // a plain field, so bound views get no notification.
                    result = MapUtils.get(rsp.mHasRight, 2, "");
                    if (!FP.empty(result)) {
                        mUserAccessToPostMomentLottery = result.equals("1");
                    }

                    // Key 3 is stored verbatim and returned later by getLotteryClausesUrl.
                    result = MapUtils.get(rsp.mHasRight, 3, "");
                    if (!FP.empty(result)) {
                        mLotteryClausesUrl = result;
                    }

                    // Keys 100 and 1000 use the inverted sense: each testing flag becomes true
                    // only when its value is "0", so a value of "1" turns it off.
                    result = MapUtils.get(rsp.mHasRight, 100, "");
                    if (!FP.empty(result)) {
                        mTestingPostMoment = result.equals("0");
                    }

                    result = MapUtils.get(rsp.mHasRight, 1000, "");
                    if (!FP.empty(result)) {
                        mTestingPostMomentLottery = result.equals("0");
                    }
                    // Sent after every non-null response, even one that carried none of the
                    // requested keys. Listeners should read the getters rather than assume a value
                    // changed.
                    ArkUtils.send(new MomentConfigRightEvent());
                } else {
                    // A null response sends no MomentConfigRightEvent and leaves every flag as it
                    // was. Errors in onError are likewise only logged in debuggable builds.
                    if (ArkValue.debuggable()) {
                        KLog.debug("MomentModule", "checkMomentConfigRight onResponse: rsp == null, from cache: %b", fromCache);
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug("MomentModule", "checkMomentConfigRight onError: %s, from cache: %b", error.getMessage(), fromCache);
                }
            }
        }.execute(cacheType);
    }

    /**
     * Delivers the outcome through the callback when one is given, otherwise through a
     * FavorCommentRspEvent whose last argument marks success or failure. Exactly one of the two
     * paths runs for each outcome.
     */
    @Override
    public void favorComment(final long momId, final long commId, final int favorType, @Nullable final DataCallback<FavorCommentRsp> callback) {
        MomentRepository.INSTANCE.favorComment(momId, commId, favorType, null).subscribe(rsp -> {
            if (callback != null) {
                callback.onResponseInner(rsp, Boolean.FALSE);
            } else {
                // rsp may be null here; the event then carries an empty message but still reports
                // success.
                ArkUtils.send(new FavorCommentRspEvent(momId, commId, favorType, rsp != null ? rsp.sMsg : "", true));
            }
        }, e -> {
            // Without a WupError there is no server payload to read, so both the callback and the
            // event report an empty message.
            WupError err = AppUtils3.getWupError(e);
            if (err == null) {
                if (callback != null) {
                    callback.onErrorInner(0, "", false);
                } else {
                    ArkUtils.send(new FavorCommentRspEvent(momId, commId, favorType, "", false));
                }
                return;
            }
            // The server's error body is decoded from err.mResponse into a fresh FavorCommentRsp
            // to recover its sMsg. The error code handed to the callback stays 0 in every failure
            // case.
            FavorCommentRsp rsp = new FavorCommentRsp();
            WupHelper.parseJce(err.mResponse.toByteArray(), rsp);
            if (callback != null) {
                callback.onErrorInner(0, rsp.sMsg, false);
            } else {
                ArkUtils.send(new FavorCommentRspEvent(momId, commId, favorType, rsp.sMsg, false));
            }
        });
    }

    /**
     * Unlike the overload that takes ReportInfoData, this version sends no FavorMomentEvent and
     * does not use favorState. On failure, the callback gets code 0 with either an empty message
     * or the sMsg decoded from the server body.
     */
    @Override
    public void favorMoment(long momId, int favorType, int favorState, final DataCallback<FavorMomentRsp> callback) {
        MomentRepository.INSTANCE.favorMoment(momId, favorType).subscribe(rsp -> callback.onResponseInner(rsp, Boolean.FALSE), e -> {
            WupError err = AppUtils3.getWupError(e);
            if (err == null) {
                callback.onErrorInner(0, "", false);
                return;
            }
            FavorMomentRsp rsp = new FavorMomentRsp();
            WupHelper.parseJce(err.mResponse.toByteArray(), rsp);
            callback.onErrorInner(0, rsp.sMsg, false);
        });
    }

    /**
     * Adds or removes a collection entry. getFuncName picks the remote function from opType: 1
     * gives "addCollection", 2 gives "delCollection", and any other value yields an empty name.
     * The call always bypasses the cache.
     */
    @Override
    public void favorite(final int opType, int type, ArrayList<Integer> ids, final String id, final DataCallback<OperateCollectionRsp> callback) {
        new WupFunction.WupUIFunction.operateCollection(opType, type, ids, id) {
            @Override
            public void onResponse(OperateCollectionRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // The change event goes out before the callback. opType 1 reports state 1, and
                // every other opType, including 2, reports state 0.
                if (opType == 1) {
                    ArkUtils.send(new CollectionChangedEvent(id, 1, 1));
                } else {
                    ArkUtils.send(new CollectionChangedEvent(id, 1, 0));
                }
                if (callback != null) {
                    callback.onResponseInner(rsp, Boolean.FALSE);
                }
            }

            @Override
            public String getFuncName() {
                if (opType == 1) {
                    return "addCollection";
                }
                if (opType == 2) {
                    return "delCollection";
                }
                return "";
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (callback != null) {
                    // The error code falls back to 0 when there is no WupError. The message falls
                    // back to "" when there is no WupError, when its response is not an
                    // OperateCollectionRsp, or when that response's sMsg is null.
                    WupError err = AppUtils3.getWupError(error);
                    int errCode = err == null ? 0 : err.mCode;
                    String errMsg = "";
                    if (err != null && err.mResponse instanceof OperateCollectionRsp) {
                        errMsg = ((OperateCollectionRsp) err.mResponse).sMsg;
                    }
                    if (errMsg == null) {
                        errMsg = "";
                    }
                    callback.onErrorInner(errCode, errMsg, fromCache);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * Copies the paging arguments into the request; vContext is passed through as given. On
     * failure the callback gets code 0 and error.getMessage().
     */
    @Override
    public void getAggTopVideoList(int iPageNumber, int iFromType, long lPid, byte[] vContext, final DataCallback<GetTopVideoListRsp> callback) {
        GetTopVideoListReq req = new GetTopVideoListReq();
        req.iPageNumber = iPageNumber;
        req.iFromType = iFromType;
        req.lPid = lPid;
        req.vContext = vContext;

        new WupFunction.MobileUiWupFunction.getAggTopVideoList(req) {
            @Override
            public void onResponse(GetTopVideoListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                callback.onResponseInner(response, fromCache);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callback.onErrorInner(0, error.getMessage(), fromCache);
            }
        }.execute();
    }

    /**
     * Serves comments from mCurMoment when it is the requested moment and the vComment check
     * passes. Otherwise it fetches page 1 from the network, with ID_FOR_FIRST_PAGE as the last
     * comment id. Either way the callback sees fromCache false.
     */
    @Override
    public void getCachedMomentComments(long momId, DataCallback<CommentListRsp> callback) {
        if (null == mCurMoment || mCurMoment.lMomId != momId || FP.empty(mCurMoment.vComment)) {
            getCommentList(momId, momId, ID_FOR_FIRST_PAGE, 1, callback);
            return;
        }
        // Example: a cached moment with 5 comments and iCommentCount 20 yields the fifth comment's
        // lComId as lNextId, so the next page request continues after it.
        callback.onResponseInner(buildCommentListRsp(mCurMoment.vComment, mCurMoment.iCommentCount), false);
    }

    /**
     * On failure the error code comes from the WupError when present, else 0. The message handed
     * to the callback is always empty.
     */
    @Override
    public void getCommentContent(long momId, long commentId, final DataCallback<CommentContentRsp> callback) {
        new MomentUiWupFunction.getCommentContent(momId, commentId){
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                WupError err = AppUtils3.getWupError(error);
                if (err == null) {
                    callback.onErrorInner(0, "", fromCache);
                    return;
                }
                callback.onErrorInner(err.mCode, "", fromCache);
            }

            @Override
            public void onResponse(CommentContentRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                callback.onResponseInner(response, fromCache);
            }
        }.execute();
    }

    /**
     * Thin adapter over the repository stream. Success always reports fromCache false, and failure
     * passes the throwable's message with code 0.
     */
    @Override
    public void getCommentList(long momId, long uid, long lastCommId, int pageNum, DataCallback<CommentListRsp> callback) {
        MomentRepository.INSTANCE.fetchMomentCommentList(momId, uid, lastCommId, pageNum).subscribe(rsp -> {
            callback.onResponseInner(rsp, Boolean.FALSE);
        }, e -> {
            callback.onErrorInner(0, e.getMessage(), false);
        });
    }

    /**
     * Decodes the stored Base64 text back into bytes, or returns null when nothing is stored;
     * getUserSubscribersMomentList then leaves vContext at its request default. Malformed stored
     * text makes Base64.decode throw IllegalArgumentException.
     */
    @Override
    public byte[] getContext() {
        if (null != mContextStr.get()) {
            if (ArkValue.debuggable()) {
                KLog.debug("sppp", "getContext:" + mContextStr.get());
            }
            return Base64.decode(mContextStr.get(), Base64.DEFAULT);
        } else {
            return null;
        }
    }

    /**
     * Passes the response and its fromCache flag straight through. Failure reports code 0 and an
     * empty message, without the exception detail.
     */
    @Override
    public void getFavorList(long lMomId, long seed, final DataCallback<FavorListRsp> callback) {
        new MomentUiWupFunction.getFavorList(lMomId, seed) {
            @Override
            public void onResponse(FavorListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                callback.onResponseInner(rsp, fromCache);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callback.onErrorInner(0, "", fromCache);
            }
        }.execute();
    }

    /**
     * Same pattern as getFavorList: the response is forwarded unchanged, and errors become code 0
     * with an empty message.
     */
    @Override
    public void getHotCommentList(long lBusId, long seed, final DataCallback<HotCommentListRsp> callback) {
        new MomentUiWupFunction.getHotCommentList(lBusId, seed) {
            @Override
            public void onResponse(HotCommentListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                callback.onResponseInner(response, fromCache);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callback.onErrorInner(0, "", fromCache);
            }
        }.execute();
    }

    @Override
    public long getLastGetSubscribeMomentTime() {
        return mLastGetSubscribeMomentTime;
    }

    @Override
    public String getLotteryClausesUrl() {
        return mLotteryClausesUrl;
    }

    /**
     * On failure the message is error.toString(), which includes the exception class name, unlike
     * the getMessage() used by most other methods here.
     */
    @Override
    public void getLuckyDetailInfo(long momentId, long tId, final DataCallback<GetLuckyDrawDetailRsp> callback) {
        new MomentUiWupFunction.getLuckyDrawDetail(momentId, tId) {
            @Override
            public void onResponse(GetLuckyDrawDetailRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                callback.onResponseInner(response, fromCache);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callback.onErrorInner(0, error.toString(), fromCache);
            }
        }.execute();
    }

    /**
     * Mind the argument order: seed comes first in this method's signature but second in the
     * request constructor, which takes uid then seed. The callback is optional on both paths.
     */
    @Override
    public void getMomentBatchByCond(long seed, long uid, final DataCallback<GetMomentBatchByCondRsp> callback) {
        new MomentUiWupFunction.getMomentBatchByCond(uid, seed) {
            @Override
            public void onResponse(GetMomentBatchByCondRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (callback != null) {
                    callback.onResponseInner(response, fromCache);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (callback != null) {
                    callback.onErrorInner(0,"", fromCache);
                }
            }
        }.execute();
    }

    /**
     * Stores rsp.tMoment into mCurMoment before calling back, so a later getCachedMomentComments
     * for the same id can skip the network. The error code comes from the WupError when there is
     * one, else 0.
     */
    @Override
    public void getMomentContent(final long momentId, final long uid, final DataCallback<MomentContentRsp> callback) {
        MomentRepository.INSTANCE.fetchMomentInfo(momentId, uid).subscribe(rsp -> {
            mCurMoment = rsp.tMoment;
            callback.onResponseInner(rsp, Boolean.FALSE);
        }, e -> {
            WupError err = AppUtils3.getWupError(e);
            callback.onErrorInner(err != null ? err.mCode : 0, "", false);
        });
    }

    @Override
    public void getMomentListByFilter(long lUid, long lSeed, String sFilter, final DataCallback<GetMomentListByFilterRsp> callback) {
        GetMomentListByFilterReq req = new GetMomentListByFilterReq();
        req.lSeed = lSeed;
        req.lUid = lUid;
        req.sFilter = sFilter;
        // tId is filled from WupHelper.getUserId() rather than from any argument.
        req.tId = WupHelper.getUserId();

        new MomentUiWupFunction.GetMomentListByFilter(req) {
            @Override
            public void onResponse(GetMomentListByFilterRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                callback.onResponseInner(rsp, fromCache);
            }

            // The cache key joins only the servant and function names with "#". Every call through
            // this method therefore shares one cache entry, whatever lUid, lSeed or sFilter it
            // sends.
            @Override
            public String getCacheKey() {
                return String.format("%s#%s", getServantName(), getFuncName());
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // The error code comes from the WupError when the exception carries one, else 0;
                // the message is the exception message in both cases.
                WupError err = AppUtils3.getWupError(error);
                if (err != null) {
                    callback.onErrorInner(err.mCode, error.getMessage(), fromCache);
                } else {
                    callback.onErrorInner(0, error.getMessage(), fromCache);
                }
            }
        }.execute();
    }

    /**
     * Maps sKeyword onto the request's sKeywordId field. Failure reports code 0 with the exception
     * message.
     */
    @Override
    public void getMomentListByKeywordId(String sKeyword, int iPageNum, int iSortType, final DataCallback<GetMomentListByKeywordIdRsp> callback) {
        GetMomentListByKeywordIdReq req = new GetMomentListByKeywordIdReq();
        req.sKeywordId = sKeyword;
        req.iPageNum = iPageNum;
        req.iSortType = iSortType;
        new MomentUiWupFunction.getMomentListByKeywordId(req) {
            @Override
            public void onResponse(GetMomentListByKeywordIdRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                callback.onResponseInner(rsp, fromCache);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callback.onErrorInner(0, error.getMessage(), fromCache);
            }
        }.execute();
    }

    /**
     * After handing the response to the callback, reports the response's slot ad to the ad module.
     * The list holds one entry when rsp.tSlotAd is set and is empty otherwise, and reportQueryAd
     * is called in both cases.
     */
    @Override
    public void getMomentListByUid(final long uid, long seed, int direction, int type, String filter, final DataCallback<GetMomentListByUidRsp> callback) {
        MomentRepository.INSTANCE.fetchMomentList(uid, seed, direction, type, filter).subscribe(rsp -> {
            callback.onResponseInner(rsp, Boolean.FALSE);
            ArrayList<SlotAd> slotAdList = new ArrayList<>(1);
            if (rsp.tSlotAd != null) {
                ListUtils.add(slotAdList, rsp.tSlotAd);
            }
            ServiceCenter2.getService(IHyAdModule.class).reportQueryAd(slotAdList);
        }, e -> {
            // The code comes from the WupError when the throwable carries one, else 0; the
            // throwable's message is passed either way.
            WupError err = AppUtils3.getWupError(e);
            if (err != null) {
                callback.onErrorInner(err.mCode, e.getMessage(), false);
            } else {
                callback.onErrorInner(0, e.getMessage(), false);
            }
        });
    }

    /**
     * Results leave only through GetPresenterMomentFeedEvent: true with the response on success,
     * false with null on error.
     */
    @Override
    public void getPresenterMomentFeed(final long pUid) {
        GetPresenterMomentFeedReq req = new GetPresenterMomentFeedReq();
        req.lPid = pUid;
        new MomentUiWupFunction.getPresenterMomentFeed(req) {
            @Override
            public void onResponse(GetPresenterMomentFeedRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ArkUtils.send(new GetPresenterMomentFeedEvent(true, response));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                ArkUtils.send(new GetPresenterMomentFeedEvent(false, null));
            }
        }.execute();
    }

    /**
     * The request carries the page number and a freshly built GetPublishedKeywordReq, and the
     * callback is optional. On error, a message is read only when the error payload is a
     * PostMomentRsp; otherwise an empty string is sent.
     */
    @Override
    public void getPublishedKeyword(int iPageNum, final DataCallback<GetPublishedKeywordRsp> callback) {
        new MomentUiWupFunction.getPublishedKeyword(iPageNum, new GetPublishedKeywordReq()) {
            @Override
            public void onResponse(GetPublishedKeywordRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                if (callback != null) {
                    callback.onResponseInner(rsp, fromCache);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (callback != null) {
                    WupError err = AppUtils3.getWupError(error);
                    int errCode = err == null ? 0 : err.mCode;
                    String errMsg = "";
                    if (err != null && err.mResponse instanceof PostMomentRsp) {
                        errMsg = ((PostMomentRsp) err.mResponse).sMsg;
                    }
                    if (errMsg == null) {
                        errMsg = "";
                    }
                    callback.onErrorInner(errCode, errMsg, fromCache);
                }
            }
        }.execute();
    }

    @Override
    public int getUnreadMomentCount() {
        return mUnreadMomentCount.get();
    }

    /**
     * Always bypasses the cache with NetOnly. The callback is optional, and its error code and
     * message are derived as in getPublishedKeyword.
     */
    @Override
    public void getUserLastNHoursMoment(int hours, ArrayList<Long> uids, final DataCallback<GetUserLastNHoursMomentRsp> callback) {
        new MomentUiWupFunction.getUserLastNHoursMoment(hours, uids) {
            @Override
            public void onResponse(GetUserLastNHoursMomentRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                if (callback != null) {
                    callback.onResponseInner(rsp, fromCache);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (callback != null) {
                    WupError err = AppUtils3.getWupError(error);
                    int errCode = err == null ? 0 : err.mCode;
                    String errMsg = "";
                    if (err != null && err.mResponse instanceof PostMomentRsp) {
                        errMsg = ((PostMomentRsp) err.mResponse).sMsg;
                    }
                    if (errMsg == null) {
                        errMsg = "";
                    }
                    callback.onErrorInner(errCode, errMsg, fromCache);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * Fetches the subscribed-accounts feed and updates module state from it: fetch time, empty
     * flag, staged context, unread count and the newest-moment id. When the user is not logged in
     * it returns at once, and the callback is never called.
     */
    @Override
    public void getUserSubscribersMomentList(boolean isManual, long seed, int iOrderType, final DataCallback<GetMomentListByUidRsp> callback) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }


        // Cache choice: a manual refresh always goes to the network. An automatic first page (seed
        // 0) uses NetFirst, and later automatic pages use NetOnly. Example: isManual false with
        // seed 0 gives NetFirst; isManual false with seed 42 gives NetOnly.
        CacheType cacheType;
        if (isManual) {
            cacheType = CacheType.NetOnly;
        } else {
            if (seed == 0) {
                cacheType = CacheType.NetFirst;
            } else {
                cacheType = CacheType.NetOnly;
            }
        }

        GetMomentListByUidReq req = new GetMomentListByUidReq();
        long userId = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // lUid is the real uid only for a local login; any other login state sends 0.
        req.lUid = (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin() ? userId : 0);
        req.lSeed = seed;
        req.iOrderType = iOrderType;

        // The context persisted by the last saveContext is sent back with the request; when none
        // is stored, vContext keeps its request default.
        byte[] context = getContext();
        if (context != null) {
            req.vContext = context;
        }

        new MomentUiWupFunction.getUserSubscribersMomentList(req) {
            @Override
            public void onResponse(GetMomentListByUidRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // Recorded on every response, fromCache included, so a cached answer also pushes
                // back the next refresh reported by shouldRefreshSubscribeMoment.
                mLastGetSubscribeMomentTime = System.currentTimeMillis();

                mSubscribeMomentEmpty = rsp.vMoments.size() == 0;

                if (ArkValue.debuggable()) {
                    KLog.debug("sppp", "onRsp:" + Arrays.toString(rsp.vContext));
                }

                // A non-empty server context replaces mTempContext; otherwise the stored context
                // is reloaded into it. If neither exists, mTempContext keeps its previous value.
                // This only stages the value; saveContext writes it out.
                if (rsp.vContext != null && rsp.vContext.length > 0) {
                    mTempContext = rsp.vContext;
                    if (ArkValue.debuggable()) {
                        KLog.debug("sppp", "received from server, mTempContext:" + Arrays.toString(mTempContext));
                    }
                } else {
                    if (!isContextEmpty()) {
                        mTempContext = getContext();
                        if (ArkValue.debuggable()) {
                            KLog.debug("sppp", "loaded from local sp, mTempContext:" + Arrays.toString(mTempContext));
                        }
                    }
                }

                // The unread count is overwritten with the server's number, not added to the
                // current one.
                mUnreadMomentCount.set(rsp.iSubMomentUpdateNum);
                // Only a network response under a local login whose vMoments check passes records
                // the first moment's id as the newest. A cached response, a failed check, or
                // another login state zeros both ids. Example: first id 900 with mLastedMoment 850
                // makes the two ids differ until markMomentRead copies 900 across.
                if (!FP.empty(rsp.vMoments) && !fromCache && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
                    mNestedMoment.set(ListUtils.get(rsp.vMoments, 0, new MomentInfo()).lMomId);
                    // Both branches bump mNestedMomentDP, so views bound through bindNewMoment see
                    // a new value after every feed response, even when the stored id did not
                    // change.
                    updateNestedMomentDp();
                } else {
                    mNestedMoment.set(0L);
                    mLastedMoment.set(0L);
                    updateNestedMomentDp();
                }

                if (callback != null) {
                    callback.onResponseInner(rsp, fromCache);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // An error counts as an empty feed for isSubscribeMomentEmpty. It leaves the ids,
                // unread count, context and fetch time as they were, and the callback gets code 0.
                mSubscribeMomentEmpty = true;
                if (callback != null) {
                    callback.onErrorInner(0, error.getMessage(), fromCache);
                }
            }
        }.execute(cacheType);
    }

    @Override
    public void getVideoListByTopic(int iTopicId, int iPageNumber, final DataCallback<GetVideoListByTopicRsp> callback) {
        GetVideoListByTopicReq req = new GetVideoListByTopicReq();
        req.iTopicId = iTopicId;
        req.iPageNumber = iPageNumber;

        // Plain forwarder: the response goes to the callback unchanged, and errors become code 0
        // with the exception message.
        new WupFunction.MobileUiWupFunction.getVideoListByTopic(req) {
            @Override
            public void onResponse(GetVideoListByTopicRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                callback.onResponseInner(response, fromCache);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callback.onErrorInner(0, error.getMessage(), fromCache);
            }
        }.execute();
    }

    @Override
    public boolean hasNewMoment() {
        // Works only on the two stored ids. markMomentRead makes them equal by copying, and the
        // zeroing branch of the feed response sets both to 0.
        return !FP.eq(mLastedMoment.get(), mNestedMoment.get());
    }

    @Override
    public boolean isContextEmpty() {
        // True when no string is stored or the stored string has zero length;
        // getUserSubscribersMomentList uses it to decide whether to reload the stored context into
        // mTempContext.
        String contextStr = mContextStr.get();
        return contextStr == null || contextStr.isEmpty();
    }

    @Override
    public boolean isSubscribeMomentEmpty() {
        return mSubscribeMomentEmpty;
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
    public boolean isUserAccessToPostMomentLottery() {
        return mUserAccessToPostMomentLottery;
    }

    @Override
    public boolean isUserAccessToPostMoments() {
        return mUserAccessToPostMoments.get();
    }

    /**
     * Acknowledges the feed: zeroes the unread count, copies the newest id into the acknowledged
     * one, and persists mTempContext through saveContext. Example: nested 900 and lasted 850
     * become 900 and 900.
     */
    @Override
    public void markMomentRead() {
        mUnreadMomentCount.set(0);
        mLastedMoment.set(mNestedMoment.get());
        saveContext();
    }

    /**
     * A failed login only rebinds and zeroes the moment ids; the staged and stored context are
     * left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginFail(EventLogin.LoginFail e) {
        resetValue();
    }

    /**
     * Logout clears the ids and drops the staged context, then rebinds the context preference to
     * the key for the uid now reported. The value stored under the previous account's key is not
     * written.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOut(EventLogin.LoginOut e) {
        resetValue();
        mTempContext = null;
        resetContext();
    }

    /**
     * The order matters. resetContext runs first, so the feed request reads the context stored for
     * the new uid. The manual fetch (network only, first page, order type 0, no callback) is then
     * issued, and resetValue rebinds the id preferences right after, so a response arriving later
     * writes into the new account's keys.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(LoginResult result) {
        resetContext();
        getUserSubscribersMomentList(true, 0, 0, null);
        resetValue();
    }

    /**
     * After a 1000 ms delay on the main thread, binds this module to the login state. NoLogin
     * clears both posting permissions, LoggedIn reloads config rights from the network, and other
     * states leave them alone.
     */
    @Override
    public void onStart() {
        super.onStart();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                DependencyProperty.Entity<EventLogin.LoginState> stateDP = ServiceCenter2.getService(ILoginModule.class).getLoginStateEntity();
                BindingHelper.bindingView(PitayaMomentModule.this, stateDP, new ViewBinder<PitayaMomentModule, EventLogin.LoginState>() {
                    @Override
                    public boolean bindView(PitayaMomentModule pitayaMomentModule, EventLogin.LoginState loginState) {
                        if (ArkValue.debuggable()) {
                            KLog.debug("MomentModule", "MomentModule onStart() binding login state");
                        }
                        if (loginState == EventLogin.LoginState.NoLogin) {
                            mUserAccessToPostMomentLottery = false;
                            mUserAccessToPostMoments.set(false);
                        } else if (loginState == EventLogin.LoginState.LoggedIn) {
                            pitayaMomentModule.checkMomentConfigRight(CacheType.NetOnly);
                        }
                        return true;
                    }
                });
            }
        }, 1000L);
    }

    /**
     * Drops the ReportInfoData argument and delegates to the eight-argument overload.
     */
    @Override
    public void postComment(long momId, long uid, String content, long parentId, long commId, long presenterUid, String replyToNickName, ReportInfoData info, DataCallback<PostCommentRsp> callback) {
        postComment(momId, uid, content, parentId, commId, presenterUid, replyToNickName, callback);
    }

    /**
     * On success, rewrites the returned comment with local identity data before passing it on; a
     * null response ends silently, with no callback. Any failure broadcasts CommentPostFailEvent,
     * even when a callback is present.
     */
    @Override
    public void postComment(long momId, final long uid, String content, long parentId, long commId, final long presenterUid, final String replyToNickName, @Nullable final DataCallback<PostCommentRsp> callback) {
        MomentRepository.INSTANCE.postComment(momId, uid, content, parentId, commId).subscribe(new Consumer<PostCommentRsp>() {
            private void fillCommentInfo(PostCommentRsp rsp, String sReplyToNickName) {
                if (rsp != null && rsp.tComment != null) {
                    CommentInfo comment = rsp.tComment;
                    /** 使用初始化过的头像和昵称*/
                    IUserInfoModule service = ServiceCenter2.getService(IUserInfoModule.class);
                    // The presenter nickname is kept only when it passes the check and
                    // getCertified() is non-zero; otherwise nick is cleared. The nickname and
                    // portrait are applied only when the current account is the comment's author.
                    // Example: certified 0 clears nick, so the account nickname from
                    // getUserBaseInfo is used instead.
                    String nick = service.getMyPresenterInfo().getPresenterNickName();
                    if (FP.empty(nick) || service.getMyPresenterInfo().getCertified() == 0) {
                        nick = "";
                    }
                    IUserInfoModel.UserBaseInfo userInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
                    if(userInfo != null) {
                        if (userInfo.getUid() == comment.lUid) {///核对身份，进行初始化
                            comment.sNickName = FP.empty(nick) ? userInfo.getNickName() : nick;
                            comment.sIconUrl = userInfo.getPortraitUrl();
                        }
                    }
                    //填充回复人昵称
                    comment.sReplyToNickName = sReplyToNickName;
                }
            }

            @Override
            public void accept(PostCommentRsp rsp) throws Exception {
                if (rsp == null) {
                    return;
                }
                fillCommentInfo(rsp, replyToNickName);
                if (callback != null) {
                    callback.onResponseInner(rsp, Boolean.FALSE);
                }
            }
        }, e -> {
            ArkUtils.send(new CommentPostFailEvent(uid, presenterUid, content));
            WupError wupError = AppUtils3.getWupError(e);
            // The callback hears about the failure only when the throwable carries a WupError. Its
            // message is the PostCommentRsp sMsg when the payload has that type, else the
            // WupError's own message.
            if (callback == null || wupError == null) {
                return;
            }
            if (wupError.mResponse instanceof PostCommentRsp) {
                callback.onErrorInner(wupError.mCode, ((PostCommentRsp) wupError.mResponse).sMsg, false);
            } else {
                callback.onErrorInner(wupError.mCode, wupError.getMessage(), false);
            }
        });
    }

    /**
     * Builds a PostMomentReq with a fixed iType of 3, the caller's attachments, lottery, vote and
     * scene, and the video id from pid. tId comes from WupHelper.getUserId(). The callback is
     * optional, and an error message is read only from a PostMomentRsp payload.
     */
    public void postMoment(String sUniqueFlag, long pid, ArrayList<MomentAttachment> vAttachment,
                           ArrayList<String> vBelongPlate, MomentLuckyDrawInfo tDrawInfo, AccompanyMasterSkillDetail stSkillInfo,
                           MomentVoteInfo tVoteInfo, String tId, String tgId, String id, MomentIntertactionScene tScene,
                           final DataCallback<PostMomentRsp> callback) {
        PostMomentReq req = new PostMomentReq();
        req.tId = WupHelper.getUserId();
        req.iType = 3;
        req.sUniqueFlag = sUniqueFlag;
        req.vMomentAttachment = vAttachment;
        req.tDrawInfo = tDrawInfo;
        req.lVideoId = pid;
        req.tVote = tVoteInfo;
        req.tScene = tScene;

        // A skill with stats becomes one tag of the form "skill-" followed by its id, so iSkillId
        // 12 gives "skill-12". Without stSkillInfo or its tStat, no tags are set.
        if(stSkillInfo != null && stSkillInfo.tStat != null){
            ArrayList<String> vTags = new ArrayList<String>();
            ListUtils.add(vTags, "skill-" + stSkillInfo.tStat.iSkillId);
            req.vTags = vTags;
        }

        // vBelongPlate is attached only when the check on it passes; otherwise the request keeps
        // its default.
        if(!FP.empty(vBelongPlate)) {
            req.vBelongPlate = vBelongPlate;
        }

        new MomentUiWupFunction.postMoment(req) {
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (callback != null) {
                    WupError err = AppUtils3.getWupError(error);
                    int errCode = err == null ? 0 : err.mCode;
                    String errMsg = "";
                    if (err != null && err.mResponse instanceof PostMomentRsp) {
                        errMsg = ((PostMomentRsp) err.mResponse).sMsg;
                    }
                    if (errMsg == null) {
                        errMsg = "";
                    }
                    callback.onErrorInner(errCode, errMsg, fromCache);
                }
            }

            @Override
            public void onResponse(PostMomentRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                if (callback != null) {
                    callback.onResponseInner(rsp, fromCache);
                }
            }
        }.execute();
    }

    @Override
    public void removeComment(long momId, long uid, long commentId, final DataCallback<RemoveCommentRsp> callback) {
        MomentRepository.INSTANCE.removeComment(momId, uid, commentId).subscribe(rsp -> {
            if (callback != null) {
                // The callback receives the response. Without a callback, the event carries rsp.
                callback.onResponseInner(rsp, Boolean.FALSE);
            } else {
                ArkUtils.send(new RemoveCommentData(momId, commentId, uid, rsp));
            }
        }, e -> {
            // The error message is decoded from the server body into a RemoveCommentRsp when a
            // WupError exists, and is empty otherwise. The code handed to the callback is always
            // 0, and without a callback RemoveCommentFailEvent carries only the message.
            String errMsg = "";
            WupError err = AppUtils3.getWupError(e);
            if (err != null) {
                RemoveCommentRsp rsp = new RemoveCommentRsp();
                WupHelper.parseJce(err.mResponse.toByteArray(), rsp);
                errMsg = rsp.sMsg;
            }
            if (callback != null) {
                callback.onErrorInner(0, errMsg, false);
            } else {
                ArkUtils.send(new RemoveCommentFailEvent(errMsg));
            }
        });
    }

    /**
     * Success without a callback sends RemoveMomentSuccessEvent carrying the ids rather than the
     * response.
     */
    @Override
    public void removeMoment(long momId, long uid, final DataCallback<RemoveMomentRsp> callback) {
        MomentRepository.INSTANCE.removeMoment(momId, uid).subscribe(rsp -> {
            if (callback != null) {
                callback.onResponseInner(rsp, Boolean.FALSE);
            } else {
                ArkUtils.send(new RemoveMomentSuccessEvent(momId, uid));
            }
        }, e -> {
            // On failure the return value of parseJce is used. A missing WupError or a null decode
            // result gives code 0 and an empty message; otherwise the WupError code is paired with
            // the decoded sMsg, for either the callback or RemoveMomentFailEvent.
            WupError wupError = AppUtils3.getWupError(e);
            RemoveMomentRsp rsp = null;
            if (wupError != null) {
                rsp = WupHelper.parseJce(wupError.mResponse.toByteArray(), new RemoveMomentRsp());
            }
            if (wupError == null || rsp == null) {
                if (callback != null) {
                    callback.onErrorInner(0, "", false);
                } else {
                    ArkUtils.send(new RemoveMomentFailEvent(momId, uid, ""));
                }
            } else {
                if (callback != null) {
                    callback.onErrorInner(wupError.mCode, rsp.sMsg, false);
                } else {
                    ArkUtils.send(new RemoveMomentFailEvent(momId, uid, rsp.sMsg));
                }
            }
        });
    }

    @Override
    public void reportComment(long momId, long commId, final DataCallback<ReportCommentRsp> callback) {
        // Plain forwarder: the response goes to the callback unchanged, and failure reports code 0
        // with an empty message.
        new MomentUiWupFunction.reportComment(momId, commId){
            @Override
            public void onResponse(ReportCommentRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                callback.onResponseInner(rsp, fromCache);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callback.onErrorInner(0, "", fromCache);
            }
        }.execute();
    }

    @Override
    public void reportMoment(long momId, final DataCallback<ReportMomentRsp> callback) {
        // Only lMomId is filled in the request; failure reports code 0 with the exception message.
        ReportMomentReq req = new ReportMomentReq();
        req.lMomId = momId;

        new MomentUiWupFunction.reportMoment(req) {
            @Override
            public void onResponse(ReportMomentRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                callback.onResponseInner(rsp, fromCache);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callback.onErrorInner(0, error.getMessage(), fromCache);
            }
        }.execute();
    }

    @Override
    public void resetContext() {
        // Rebinds mContextStr to buildKey under the current uid, with a null default. It writes
        // nothing, so a value already stored under that key becomes visible through getContext.
        mContextStr = new StringPreference(null, buildKey(KEY_MOMENT_CONTEXT));
    }

    @Override
    public void saveContext() {
        // Persists mTempContext as Base64 text, or stores null when nothing is staged.
        // Base64.DEFAULT output may contain line breaks, which the Base64.DEFAULT decoding in
        // getContext accepts.
        if (mTempContext != null) {
            mContextStr.set(Base64.encodeToString(mTempContext, Base64.DEFAULT));
            if (ArkValue.debuggable()) {
                KLog.debug("sppp", "saveContext:" + mContextStr.get());
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug("sppp", "saveContext: mTempContext == null");
            }
            mContextStr.set(null);
        }
    }

    @Override
    public void setCommentTop(int iOpt, CommentInfo tComment) {
        // Reports only through events. Success sends CommentTopResultEvent with the server
        // message, or "" when rsp or its sMsg is null.
        MomentRepository.INSTANCE.setCommentTop(iOpt, tComment).subscribe(rsp -> {
            String msg = "";
            if (rsp != null && rsp.sMsg != null) {
                msg = rsp.sMsg;
             }
             ArkUtils.send(new CommentTopResultEvent(iOpt, tComment, msg));
         }, e -> {
             WupError err = AppUtils3.getWupError(e);
             // Without a WupError the failure event carries the fixed text "operation fail";
             // otherwise it carries the sMsg decoded from the server body into a
             // SetCommentTopOperaionRsp.
             if (err == null) {
                 ArkUtils.send(new CommentTopFailEvent("operation fail", iOpt));
                 return;
             }
             SetCommentTopOperaionRsp rsp = new SetCommentTopOperaionRsp();
             WupHelper.parseJce(err.mResponse.toByteArray(), rsp);
             ArkUtils.send(new CommentTopFailEvent(rsp.sMsg, iOpt));
         });
    }

    @Override
    public void setUnreadMomentCount(int count) {
        mUnreadMomentCount.set(count);
    }

    @Override
    public void shareMoment(long momId) {
        // onErrorReturnItem turns any failure into an empty ShareMomentRsp, so the bare
        // subscribe() never routes an error to RxJava's global error handler. The result itself is
        // discarded.
        MomentRepository.INSTANCE.shareMoment(momId).onErrorReturnItem(new ShareMomentRsp()).subscribe();
    }

    @Override
    public boolean shouldRefreshSubscribeMoment() {
        // True only when logged in and more than 1,800,000 ms have passed since the last feed
        // response; the timestamp is read through the IMomentModule service lookup. Example: last
        // fetch at time t and now t + 1,800,001 gives true, while t + 1,800,000 gives false.
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() && System.currentTimeMillis() - ServiceCenter2.getService(IMomentModule.class).getLastGetSubscribeMomentTime() > GET_SUBSCRIBE_MOMENT_INTERVAL_MINUTES * 60 * 1000;
    }

    @Override
    public <V> void unBindAccessToPostMoment(V target) {
        BindingHelper.unbinding(target, mUserAccessToPostMoments);
    }

    @Override
    public <V> void unBindNewMoment(V target) {
        BindingHelper.unbinding(target, mNestedMomentDP);
    }

    @Override
    public <V> void unbindUnreadMomentCount(V target) {
        BindingHelper.unbinding(target, mUnreadMomentCount);
    }

    /**
     * Wraps cached comments as one CommentListRsp page; the third constructor argument is null.
     * Example: 20 cached of 20 total gives ID_FOR_NO_MORE (-2), and 5 of 20 gives the fifth
     * comment's lComId.
     */
    private CommentListRsp buildCommentListRsp(@NonNull ArrayList<CommentInfo> comments, int count) {
        long lNextId = comments.size() >= count ? ID_FOR_NO_MORE : ListUtils.get(comments, comments.size() - 1, new CommentInfo()).lComId;
        return new CommentListRsp(comments, lNextId, null);
    }

    private String buildKey(String prefix) {
        // The uid is read at call time. Example: prefix "nestedMoment" with uid 1001 gives
        // "nestedMoment1001", or "nestedMoment1001debug" in the test environment.
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        return prefix + uid + (ArkValue.isTestEnv() ? "debug" : "");
    }

    /**
     * Rebinds both id preferences to keys for the current uid and zeroes the change counter; no
     * stored values are written.
     */
    private void resetValue() {
        mNestedMoment = new LongPreference(0L, buildKey(PitayaMomentModule.NESTED_MOMENT));
        mLastedMoment = new LongPreference(0L, buildKey(PitayaMomentModule.LASTED_MOMENT));
        mNestedMomentDP.set(0);
    }

    private void updateNestedMomentDp() {
        // Increments rather than sets, for example 3 becomes 4, so each call produces a value
        // different from the last one.
        mNestedMomentDP.set(mNestedMomentDP.get() + 1);
    }

    /**
     * Same flow as the other favorComment overload, with reportInfoData forwarded to the
     * repository.
     */
    @Override
    public void favorComment(final long momentId, final long commentId, final int favorType, ReportInfoData reportInfoData,
                             @Nullable final DataCallback<FavorCommentRsp> callback) {
        MomentRepository.INSTANCE.favorComment(momentId, commentId, favorType, reportInfoData).subscribe(rsp -> {
            if (callback != null) {
                callback.onResponseInner(rsp, Boolean.FALSE);
            } else {
                ArkUtils.send(new FavorCommentRspEvent(momentId, commentId, favorType, rsp != null ? rsp.sMsg : "", true));
            }
        }, e -> {
            WupError err = AppUtils3.getWupError(e);
            if (err == null) {
                if (callback != null) {
                    callback.onErrorInner(0, "", false);
                } else {
                    ArkUtils.send(new FavorCommentRspEvent(momentId, commentId, favorType, "", false));
                }
                return;
            }
            FavorCommentRsp rsp = new FavorCommentRsp();
            WupHelper.parseJce(err.mResponse.toByteArray(), rsp);
            if (callback != null) {
                callback.onErrorInner(0, rsp.sMsg, false);
            } else {
                ArkUtils.send(new FavorCommentRspEvent(momentId, commentId, favorType, rsp.sMsg, false));
            }
        });
    }

    @Override
    public void favorMoment(long momId, int favorType, int favorState, ReportInfoData reportInfoData,
                            final DataCallback<FavorMomentRsp> callback) {
        // Success calls the optional callback and then always broadcasts FavorMomentEvent with
        // favorState. Failures send no event and reach only the callback, with code 0.
        MomentRepository.INSTANCE.favorMoment(momId, favorType, reportInfoData).subscribe(rsp -> {
            if (callback != null) {
                callback.onResponseInner(rsp, Boolean.FALSE);
            }
            ArkUtils.send(new FavorMomentEvent(momId, favorType, favorState));
        }, e -> {
            WupError err = AppUtils3.getWupError(e);
            if (err == null) {
                if (callback != null) {
                    callback.onErrorInner(0, "", false);
                }
                return;
            }
            FavorMomentRsp rsp = new FavorMomentRsp();
            WupHelper.parseJce(err.mResponse.toByteArray(), rsp);
            if (callback != null) {
                callback.onErrorInner(0, rsp.sMsg, false);
            }
        });
    }

    @Override
    public void getMomentListByUid(long uid, long seed, int direction, int type, DataCallback<GetMomentListByUidRsp> callback) {
        // Delegates with a null filter.
        getMomentListByUid(uid, seed, direction, type, null, callback);
    }

    @Override
    public byte[] getNewContext() {
        return new byte[0];
    }

    @Override
    public void saveContext(String context) {

    }

    @Override
    public void saveNewContext(byte[] context) {

    }

    @Override
    public void getVideoListByTopic(int topicId, int pageNumber, int topCount, final DataCallback<GetVideoListByTopicRsp> callback) {

    }

    @Override
    public void postMoment(MomentDraft draft, long pid, ArrayList<MomentAttachment> vAttachment,
                           final DataCallback<PostMomentRsp> callback) {

    }

    @Override
    public void stepOnMoment(long momId, boolean isStepOn, final DataCallback<StepOmMomentRsp> callback) {

    }

    @Override
    public void stepOnMoment(long momId, boolean isStepOn, ReportInfoData reportInfoData,
                             final DataCallback<StepOmMomentRsp> callback) {

    }

    @Override
    public void registerFeedPage(@NonNull Object key,
                                 @NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items,
                                 @NonNull OnFeedEventReceiveListener listener) {

    }

    @Override
    public void unRegisterFeedPage(@NonNull Object key) {

    }

    @Override
    public void setMomentInteractionItem(MomentIntertactionItem item) {

    }

    @Override
    public MomentIntertactionItem getAndClearMomentInteractionItem() {
        return null;
    }

    @Override
    public void reportComment(long lMomId, long commentId, ReportInfoData reportInfoData, DataCallback<ReportCommentRsp> callback) {

    }

    @Override
    public void requestCheckUserSafeStrategy(DataCallback<CheckUserSafeStrategyRsp> callback) {

    }

    @Override
    public void getVideoTabByGame(int gameId, byte[] context, AdvertMonitorInfo monitorInfo, int topicId, DataCallback<GetVideoTabByGameRsp> callback) {

    }

    @Override
    public void shareMoment(long momId, @Nullable String reason) {
    }

}
