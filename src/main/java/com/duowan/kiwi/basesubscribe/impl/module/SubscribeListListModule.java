/*
 * Fetches the logged-in user's subscription list and the recommendation content shown when not
 * subscribed or not logged in, and publishes the list to bound views. getSubscribeList resolves
 * the uid and calls getSubscribeListInner, whose network response is stored as prefetch data and
 * passed to mergeSubscribeList. That merge writes the list into the shared SubscribeState2 map and
 * sets its dependency property, which views join through bindSubscribeList. Login events republish
 * the stored list for the current uid. Logout and login success also reset the exposed-uid set and
 * the recommendation context that getUnSubscribeOrLoginRecContent sends with each request.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import android.annotation.SuppressLint;

import com.duowan.HUYA.AddSubscribeBatchReq;
import com.duowan.HUYA.AddSubscribeBatchRsp;
import com.duowan.HUYA.GetUserSubscriedLivePidsReq;
import com.duowan.HUYA.GetUserSubscriedLivePidsRsp;
import com.duowan.HUYA.SubScribeListUserRecItemRsp;
import com.duowan.HUYA.SubscribeToListReq;
import com.duowan.HUYA.Subscriber;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UnSubscribeOrLoginRecContentReq;
import com.duowan.HUYA.UnSubscribeOrLoginRecContentRsp;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeListModule;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.impl.wupfunction.WupFunction;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.SubscribeState2;
import app.core.LoginResult;
import app.core.BindingHelper;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CollectionUtils;

@Service
public class SubscribeListListModule extends AbsXService implements ISubscribeListModule {
    public static final String TAG = "SubscribeListListModule";
    /**
     * Uids of recommended entries exposed while not logged in. Each
     * getUnSubscribeOrLoginRecContent request sends a snapshot of this set, and it is cleared on
     * login success and logout; being a set, repeated adds of one uid keep a single entry.
     */
    public Set<Long> mUnLoginRecomExposedUid = new HashSet<>();
    /**
     * Context bytes from the last recommendation response, sent back on the next request; reset to
     * null on login success and logout so a new session starts without it.
     */
    public byte[] mRecContext = null;

    /**
     * Runs only for a nonzero uid under a local login; otherwise the callback gets code -2 "not
     * login" with fromCache true, and no request is sent. isCache only changes the cache policy of
     * the request.
     */
    private void getSubscribeListInner(final DataCallback<SubScribeListUserRecItemRsp> callback, long uid, final boolean isCache) {

        if (uid != 0 && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            SubscribeToListReq request = new SubscribeToListReq();
            Subscriber tmpUser = new Subscriber();
            tmpUser.setSKey(String.valueOf(uid));
            // Exposed uids come from the base subscribe module, not from this class's unlogin set.
            request.setVRecExpoUid(ServiceCenter2.getService(ISubscribeBaseModule.class).getRecommendExposedUid());
            request.setTFrom(tmpUser);
            request.setIFreeFlowFlag(ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag());
            // The context saved from the previous response is echoed only when one exists, so the
            // first request goes without it.
            if (getContext() != null) {
                request.setVContext(getContext());
            }
            final CacheType netFirst = CacheType.NetFirst;

            // For example, isCache true yields CacheFirst and false yields NetFirst.
            final CacheType cacheType = isCache ? CacheType.CacheFirst : netFirst;

            new KiwiUserUiWupFunction.GetUserSubscribeLiveList(request) {
                @Override
                public void onResponse(SubScribeListUserRecItemRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    // A null context in the response keeps the previous value instead of clearing
                    // it.
                    if (response.getVContext() != null) {
                        SubscribeListListModule.this.setContext(response.getVContext());
                    }
                    // Only network responses are saved as prefetch data, keyed by the request's
                    // tId uid, and nothing is saved when tId is null; getPrefetchData reads this
                    // map.
                    if (!fromCache) {
                        if (getRequest().getTId() != null) {
                            MapUtils.put(SubscribeState2.getInstance().getPreFetchData(), getRequest().getTId().lUid, response);
                        }
                    }
                    if (callback != null) {
                        if (fromCache) {
                            // A cached response with both live and unlive lists empty is reported
                            // as error -1, so an empty cache entry is not shown as a real empty
                            // list. Network responses go through even when empty.
                            if (FP.empty(response.vUnLiveSubscribers) && FP.empty(response.vLiveSubscribers)) {
                                callback.onErrorInner(-1, "", fromCache);
                            } else {
                                callback.onResponseInner(response, fromCache);
                            }
                        } else {
                            callback.onResponseInner(response, fromCache);
                        }
                    }
                    // The uid was captured when the request was built, so if the login changed
                    // before the reply arrives the response is not merged into the published list.
                    if (uid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                        SubscribeListListModule.this.mergeSubscribeList(uid, response.vLiveSubscribers, response.vUnLiveSubscribers);
                    }
                }

                @Override
                public void onError(DataException dataException, boolean b) {
                    super.onError(dataException, b);
                    if (callback != null) {
                        // Errors use code 0, with an empty message when no exception object is
                        // given.
                        callback.onErrorInner(0, dataException != null ? dataException.getMessage() : "", b);
                    }
                }
            }.execute(cacheType);
        } else {
            if (callback != null) {
                callback.onErrorInner(-2, "not login", true);
            }
        }
    }


    /**
     * Needs isLogin rather than isLocalLogin, unlike the list fetch. The callback is used without
     * a null check, so callers must pass one. On success it receives only the uids that failed to
     * subscribe, after a SubscribeStatusUpdate event is broadcast.
     */
    @Override
    public void addSubscribeBatch(List<Long> uids, final DataCallback<List<Long>> callback) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            callback.onErrorInner(0, "not login", false);
            return;
        }
        AddSubscribeBatchReq request = new AddSubscribeBatchReq();
        // The request holds its own list, so later changes to the caller's list do not reach it.
        request.vUid = new ArrayList<>(uids);
        new KiwiUserUiWupFunction.AddSubscribeBatch(request) {
            @Override
            public void onResponse(AddSubscribeBatchRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ArkUtils.send(new SubscribeCallback.SubscribeStatusUpdate());

                callback.onResponseInner(response.vFailedUid, fromCache);
            }

            @Override
            public int getTimeout() {
                return super.getTimeout();
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callback.onErrorInner(0, error.getMessage(), fromCache);
            }
        }.execute();
    }

    @Override
    public void addUnloginRecommendExposedUid(long sourceUid) {
        CollectionUtils.add(mUnLoginRecomExposedUid, sourceUid);
    }

    @Override
    public <V> void bindSubscribeList(V view, ViewBinder<V, ArrayList<Object>> binder) {
        // The view is bound to the same dependency property that mergeSubscribeList and the login
        // handlers set, so it is updated whenever they publish a list.
        BindingHelper.bindingView(view, SubscribeState2.getInstance().getDependencyProperty(), binder);
    }

    @Override
    public void clearUnloginRecommendExposedUid() {
        CollectionUtils.clear(mUnLoginRecomExposedUid);
    }

    /**
     * Opaque bytes from the last subscribe list response, read and written through getContext and
     * setContext and attached to the next list request.
     */
    public byte[] context;


    @Override
    public byte[] getContext() {
        return context;
    }

    /**
     * 数据预拉取逻辑
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public SubScribeListUserRecItemRsp getPrefetchData(long uid) {
        // Returns the network response saved by getSubscribeListInner for this uid, or null when
        // none has arrived yet.
        return MapUtils.get(SubscribeState2.getInstance().getPreFetchData(), uid, null);
    }

    @Override
    public UnSubscribeOrLoginRecContentRsp getPrefetchUnSubscribeOrLoginRec() {
        // Holds only the last network response of getUnSubscribeOrLoginRecContent; cached
        // responses are never stored here.
        return SubscribeState2.getInstance().getUnSubscribeRsp();
    }

    @Override
    public void getSubscribeList(DataCallback<SubScribeListUserRecItemRsp> callback, boolean fromCache) {
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // Without a local login the uid is forced to 0, which makes getSubscribeListInner report
        // error -2 instead of requesting.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            uid = 0;
        }
        getSubscribeListInner(callback, uid, fromCache);
    }

    @Override
    public void getUnSubscribeOrLoginRecContent(final DataCallback<UnSubscribeOrLoginRecContentRsp> callback) {
        // A dynamic config switch, on by default, decides both the custom cache override below and
        // whether the request runs NetFirst or with the default policy.
        boolean fromDisk = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("get_subscribe_list_from_disk_switcher", true);
        UnSubscribeOrLoginRecContentReq content = new UnSubscribeOrLoginRecContentReq();
        content.iFreeFlag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        content.vRecContext = mRecContext;
        // A snapshot of the exposed uids goes into the request, so later adds do not alter a
        // request already built.
        content.vRecExpoUid = new ArrayList<>(mUnLoginRecomExposedUid);
        WupFunction.MobileUiWupFunction.getUnSubscribeOrLoginRecContent req = new WupFunction.MobileUiWupFunction.getUnSubscribeOrLoginRecContent(content) {
            @Override
            public void onResponse(UnSubscribeOrLoginRecContentRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Only network responses replace the stored prefetch response, while the context
                // below is taken from cached responses too.
                if (!fromCache) {
                    SubscribeState2.getInstance().setUnSubscribeRsp(response);
                }
                SubscribeListListModule.this.mRecContext = response.vRecContext;
                if (callback != null) {
                    callback.onResponseInner(response, fromCache);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (callback != null) {
                    callback.onErrorInner(0, error.getMessage(), fromCache);
                }
            }

            @Override
            public boolean shouldUseCustomCache() {
                return fromDisk;
            }
        };
        // With the switch off, execute() uses the request's own default cache policy.
        if (fromDisk) {
            req.execute(CacheType.NetFirst);
        } else {
            req.execute();
        }
    }

    @Override
    public ArrayList<Long> getUnloginRecommendExposedUid() {
        // Returns a copy, so callers cannot change the set through it.
        return new ArrayList<>(mUnLoginRecomExposedUid);
    }

    @Override
    public void getUserSubscribedLivePids(final DataCallback<GetUserSubscriedLivePidsRsp> callback) {
        GetUserSubscriedLivePidsReq getUserSubscriedLivePidsReq = new GetUserSubscriedLivePidsReq();
        // NetOnly means no cached result is ever delivered; errors use code -1, unlike the 0 used
        // elsewhere.
        new KiwiUserUiWupFunction.GetUserSubscribedLivePids(getUserSubscriedLivePidsReq) {
            @Override
            public void onResponse(GetUserSubscriedLivePidsRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (callback != null) {
                    callback.onResponseInner(response, fromCache);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (callback != null) {
                    callback.onErrorInner(-1, error.getMessage(), fromCache);
                }
            }
        }.execute(CacheType.NetOnly);


    }


    /**
     * 将订阅列表和直播中的列表合并
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void mergeSubscribeList(long uid, ArrayList<UserRecItem> subscribers, ArrayList<SubscriberStat> unLiveSubscribers) {
        // Live entries come first and unlive ones after, in one list of mixed types. The list is
        // stored under uid, and then the current login's entry is published. For example, merging
        // uid 5 while logged in as 7 stores under 5 but republishes 7's list if one exists.
        ArrayList<Object> list = new ArrayList<>();

        // These uid lists feed only the debug log below.
        List<Long> liveUidList = FP.map(item -> item.lUid, subscribers);
        List<Long> unLiveUidList = FP.map(item -> item.getTUserProfile().getTUserBase().getLUid(), unLiveSubscribers);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "liveUidList:%s,unLiveUidList:%s", liveUidList, unLiveUidList);
        }

        if (!FP.empty(subscribers)) {
            ListUtils.addAll(list, subscribers, false);
        }
        if (!FP.empty(unLiveSubscribers)) {
            ListUtils.addAll(list, unLiveSubscribers, false);
        }

        // A merge always replaces the whole stored list for this uid, never appending to it.
        MapUtils.put(SubscribeState2.getInstance().getSubscribeListMap(), uid, list);
        ArrayList<Object> defaultList = MapUtils.get(SubscribeState2.getInstance().getSubscribeListMap(), ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), null);
        if (defaultList != null) {
            SubscribeState2.getInstance().getDependencyProperty().set(defaultList);
        }
    }


    @Subscribe
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onLoginOut(EventLogin.LoginFail event) {
        // After a failed login, views get the list stored for the current uid, or an empty list
        // when there is none. Unlike logout, the recommendation state is left untouched.
        ArrayList<Object> defaultList = MapUtils.get(SubscribeState2.getInstance().getSubscribeListMap(), ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), null);
        if (defaultList != null) {
            SubscribeState2.getInstance().getDependencyProperty().set(MapUtils.get(SubscribeState2.getInstance().getSubscribeListMap(), ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), null));
        } else {
            SubscribeState2.getInstance().getDependencyProperty().set(new ArrayList<>());
        }

    }

    @Subscribe
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onLoginSuccess(LoginResult event) {
        // When no list is stored for the new uid, the property keeps its current value until a
        // fetch merges one.
        ArrayList<Object> defaultList = MapUtils.get(SubscribeState2.getInstance().getSubscribeListMap(), ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), null);
        if (defaultList != null) {
            SubscribeState2.getInstance().getDependencyProperty().set(MapUtils.get(SubscribeState2.getInstance().getSubscribeListMap(), ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), null));
        }
        // The exposed uids and context belong to the logged-out session, so both are reset before
        // recommendations are requested again.
        clearUnloginRecommendExposedUid();
        mRecContext = null;
    }

    @Override
    public void setContext(byte[] context) {
        this.context = context;
    }

    @Override
    public void subscribeWithArray(List<Long> uids, final DataCallback<List<Long>> callback) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            callback.onErrorInner(0, "not login", false);
            return;
        }
        AddSubscribeBatchReq request = new AddSubscribeBatchReq();
        request.vUid = new ArrayList<>(uids);
        new KiwiUserUiWupFunction.AddSubscribeBatch(request) {
            @Override
            public void onResponse(AddSubscribeBatchRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                ArkUtils.send(new SubscribeCallback.SubscribeStatusUpdate());
                // 只返回订阅失败的uid
                callback.onResponseInner(response.vFailedUid, fromCache);
            }

            @Override
            public int getTimeout() {
                return super.getTimeout();
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callback.onErrorInner(0, error.getMessage(), fromCache);
            }
        }.execute();

    }

    @Override
    public <V> void unBindSubscribeList(V view) {
        // Detaches the view from the property bound in bindSubscribeList, so later publishes no
        // longer reach it.
        BindingHelper.unbinding(view, SubscribeState2.getInstance().getDependencyProperty());

    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public List<Object> getSubscribeList() {
        // Returns the list stored for the current login uid, or a new empty list when none is
        // stored, so callers never get null.
        ArrayList<Object> defaultList = MapUtils.get(SubscribeState2.getInstance().getSubscribeListMap(), ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), null);
        if (defaultList != null) {
            return MapUtils.get(SubscribeState2.getInstance().getSubscribeListMap(), ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), null);
        }
        return new ArrayList<>();
    }


    @Subscribe
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onLoginOut(EventLogin.LoginOut event) {
        // After logout the uid usually has no stored list, so views are given an empty list, and
        // then the unlogin recommendation state is reset as on login success.
        ArrayList<Object> defaultList = MapUtils.get(SubscribeState2.getInstance().getSubscribeListMap(), ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), null);
        if (defaultList != null) {
            SubscribeState2.getInstance().getDependencyProperty().set(MapUtils.get(SubscribeState2.getInstance().getSubscribeListMap(), ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), null));
        } else {
            SubscribeState2.getInstance().getDependencyProperty().set(new ArrayList<>());
        }
        clearUnloginRecommendExposedUid();
        mRecContext = null;
    }
}
