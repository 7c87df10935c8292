/*
 * Reads and changes the logged-in user's relations with other users through remote requests: the
 * blacklist, relation and subscription lists, the subscribe popup, and the live-start push switch
 * for a presenter. Each call builds a request, runs it asynchronously, and reports back through a
 * MsgCallBack with code 200 on success or -1 on failure; some calls also post bus events. The
 * shared state is the bindable livePushStatus flag. setLivePushStatus writes it only for the
 * presenter of the current live room, leaving a channel resets it, and logout sets it to false.
 * The flag is refreshed through getRelation when live info is dispatched, on login and when the
 * network comes back, which needs onStart to register the dispatcher and onStop to remove it.
 */
package com.duowan.kiwi.im;

import androidx.annotation.Nullable;

import com.duowan.HUYA.DelBeginLivePushBatchReq;
import com.duowan.HUYA.DelBeginLivePushBatchRsp;
import com.duowan.HUYA.GetRelationReq;
import com.duowan.HUYA.GetRelationRsp;
import com.duowan.HUYA.GetSubscribePopupWindowReq;
import com.duowan.HUYA.GetSubscribePopupWindowRsp;
import com.duowan.HUYA.ModRelationReq;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.RelationListExReq;
import com.duowan.HUYA.RelationListExRsp;
import com.duowan.HUYA.RelationListReq;
import com.duowan.HUYA.RelationListRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.event.CloseLivePushEvent;
import com.duowan.kiwi.basesubscribe.api.event.OpenLivePushEvent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.im.db.table.DBCallback;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import app.core.AppUtils3;
import app.core.BindingHelper;
import app.core.LoginResult;
import app.core.QueryUserRelationEvent;
import app.core.ServiceCenter2;
import app.core.TimestampedFlag;

/**
 * onLivingInfoDispatched is only called after onStart has added this object as a live-info
 * dispatcher.
 */
@Service
public class RelationService extends AbsXService implements IRelation, ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "RelationService";

    public static final int DEFAULT_PAGE_SIZE = 50;

    /**
     * Starts as null, so isOpenLivePush and bound views see no value until the current presenter's
     * relation has been read or changed.
     */
    public DependencyProperty<Boolean> livePushStatus = new DependencyProperty<>(null);

    @Override
    public void modRelation(long uid, final IImModel.MsgCallBack<Integer> callBack) {
    }

    @Override
    public void getRelation(final long uid, final IImModel.MsgCallBack<Integer> callBack) {
        // The debug logs in this class are built only in debuggable builds, so the string
        // concatenation costs nothing in release.
        if (ArkValue.debuggable())
            KLog.debug(TAG, "get relation from:" + uid);
        // Without a login there is no relation to query, so the caller gets success with relation
        // 0 and no request is sent.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (ArkValue.debuggable())
                KLog.debug(TAG, "get relation return 0,because not login");
            if (null != callBack) {
                callBack.callbackInner(200, 0);
            }
            return;
        }

        // The anonymous subclass keeps uid and callBack so the response can be matched to the
        // queried user.
        KiwiWupFunction<GetRelationReq, GetRelationRsp> request = new KiwiUserUiWupFunction.getRelation(uid) {
            @Override
            public void onResponse(GetRelationRsp rsp, boolean isFromNet) {
                super.onResponse(rsp, isFromNet);
                if (ArkValue.debuggable())
                    KLog.debug(TAG, "get" + uid + " relation success:" + rsp);
                // A missing response or item is treated as relation 0, so the push status below
                // still gets a value.
                int iRelation = rsp != null && rsp.tItem != null ? rsp.tItem.iRelation : 0;
                // The push flag comes from the relation bits. setLivePushStatus ignores it unless
                // uid is the current presenter.
                setLivePushStatus(!RelationType.isCloseLivePush(iRelation), uid);
                // Listeners get the result keyed by both the viewer's and the target's uid.
                // Success is true here and false in onError.
                ArkUtils.send(new QueryUserRelationEvent(getLoginUid(), uid, true, iRelation));
                if (null != callBack) {
                    callBack.callbackInner(200, iRelation);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "get" + uid + " relation error:" + error);
                // On error the event still goes out, with success false and relation 0, so waiting
                // listeners are not left hanging.
                ArkUtils.send(new QueryUserRelationEvent(getLoginUid(), uid, false, 0));
                if (null != callBack) {
                    callBack.callbackInner(-1, 0);
                }
            }
        };
        // NetOnly skips any cached reply, so the relation read is current.
        request.execute(CacheType.NetOnly);
        // Only the current room's presenter is registered with the live-info module, which, as the
        // original comment says, is what gets cached.
        if (uid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {//本直播间主播才做缓存
            ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(request);
        }
    }

    @Override
    public void addBlack(final long uid, final IImModel.MsgCallBack<Integer> callBack) {
        ModRelationReq req = new ModRelationReq();
        // Operation code 4 is sent for adding to the blacklist; deleteBlack sends 8, openLivePush
        // 16 and closeLivePush 32 on the same request type.
        req.iOp = 4;
        req.lUid = uid;
        if (ArkValue.debuggable())
            KLog.debug(TAG, "add " + uid + " to black");

        new KiwiUserUiWupFunction.addBlack(req) {
            @Override
            public void onResponse(ModRelationRsp rsp, boolean isFromNet) {
                super.onResponse(rsp, isFromNet);
                if (ArkValue.debuggable())
                    KLog.debug(TAG, "add " + uid + " to black success:" + rsp);
                if (null != callBack) {
                    callBack.callbackInner(200, rsp.iNewRelation);
                }
                // The flag is true for adding; deleteBlack dispatches the same event with false.
                dispatchEvent(new TimestampedFlag(uid, true));
                // Copies the server's new relation value into the stored chat session with this
                // user, so the session list shows the blacklist state.
                updateMsgSessionRelation(rsp.iNewRelation, getLoginUid(), uid);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "add " + uid + " to black error:" + error);
                if (null != callBack) {
                    callBack.callbackInner(-1, 0);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * Works in two asynchronous steps: it finds the session that currentUid holds with sessionId,
     * then writes it back with the new relation. If the lookup does not return 200 or finds no
     * session, nothing is written, so a user with no chat session leaves the database unchanged.
     */
    private void updateMsgSessionRelation(final int relation, final long currentUid, final long sessionId) {
        MsgSessionDao.getsInstance().findSessionBySessionId(currentUid, sessionId, new DBCallback<IImModel.MsgSession>() {

            @Override
            public void callBack(int betCode, IImModel.MsgSession msgSession) {
                if (betCode == 200 && null != msgSession) {
                    msgSession.setUserRelation(relation);
                    MsgSessionDao.getsInstance().insertOrUpdateMsgSession(msgSession, sessionId, currentUid, new DBCallback<Boolean>() {
                        @Override
                        public void callBack(int betCode, Boolean res) {
                            if (ArkValue.debuggable())
                                KLog.debug(TAG, "updateMsgSessionRelation id success " + res);
                        }
                    });
                }
            }
        });
    }

    /**
     * Mirrors addBlack with operation code 8 and a false flag. Unlike addBlack, errors here are
     * logged only in debug builds.
     */
    @Override
    public void deleteBlack(final long uid, final IImModel.MsgCallBack<Integer> callBack) {
        ModRelationReq req = new ModRelationReq();
        req.iOp = 8;
        req.lUid = uid;
        if (ArkValue.debuggable())
            KLog.debug(TAG, "delete " + uid + " from black");
        // The success path also updates the local session, so unblocking shows up in the message
        // list without another query.
        new KiwiUserUiWupFunction.delBlack(req) {
            @Override
            public void onResponse(ModRelationRsp rsp, boolean isFromNet) {
                super.onResponse(rsp, isFromNet);
                if (ArkValue.debuggable())
                    KLog.debug(TAG, "delete " + uid + " from black success:" + rsp);
                if (null != callBack) {
                    callBack.callbackInner(200, rsp.iNewRelation);
                }
                dispatchEvent(new TimestampedFlag(uid, false));
                updateMsgSessionRelation(rsp.iNewRelation, getLoginUid(), uid);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (ArkValue.debuggable())
                    KLog.debug(TAG, "delete " + uid + " from black error:" + error);
                if (null != callBack) {
                    callBack.callbackInner(-1, 0);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * Fetches one page of the blacklist for uid. callBack is invoked without a null check, so
     * callers must pass one.
     */
    @Override
    public void getBlackList(final long uid, final int page, final IImModel.MsgCallBack<RelationListRsp> callBack) {
        RelationListReq req = new RelationListReq();
        req.lUid = uid;
        req.iPage = page;

        new KiwiUserUiWupFunction.getBlackList(req) {
            @Override
            public void onResponse(RelationListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // The raw response goes to the caller, which does its own paging from its fields.
                callBack.callbackInner(200, rsp);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callBack.callbackInner(-1, null);
            }
        }.execute();
    }

    /**
     * type is sent as the relation filter, so one method serves every relation list the server
     * supports. A non-null callBack is required.
     */
    @Override
    public void getRelationListEx(long uid, int type, int page, final IImModel.MsgCallBack<RelationListExRsp> callBack) {
        RelationListExReq req = new RelationListExReq();

        req.lUid = uid;
        req.iRelation = type;
        req.iPage = page;


        new KiwiUserUiWupFunction.getRelationListEx(req) {
            @Override
            public void onResponse(RelationListExRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                callBack.callbackInner(200, rsp);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callBack.callbackInner(-1, null);
            }
        }.execute();
    }

    /**
     * Fetches one page of the users that uid subscribes to, using the same request shape as
     * getBlackList.
     */
    @Override
    public void getSubscribeToList(final long uid, final int page, final IImModel.MsgCallBack<RelationListRsp> callBack) {
        RelationListReq req = new RelationListReq();
        req.lUid = uid;
        req.iPage = page;

        new KiwiUserUiWupFunction.getSubscribeToList(req) {
            @Override
            public void onResponse(final RelationListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                callBack.callbackInner(200, rsp);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callBack.callbackInner(-1, null);
            }
        }.execute();
    }

    /**
     * Fetches one page of the users subscribed to uid. Results and failures go straight to
     * callBack, which must not be null.
     */
    @Override
    public void getSubscribeFromList(final long uid, final int page, final IImModel.MsgCallBack<RelationListRsp> callBack) {
        RelationListReq req = new RelationListReq();
        req.lUid = uid;
        req.iPage = page;

        new KiwiUserUiWupFunction.getSubscribeFromList(req) {
            @Override
            public void onResponse(final RelationListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                callBack.callbackInner(200, rsp);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callBack.callbackInner(-1, null);
            }
        }.execute();
    }

    /**
     * Fetches one page of mutual subscriptions for uid, with the same callback rules as the other
     * list queries.
     */
    @Override
    public void getSubscribeBothList(final long uid, final int page, final IImModel.MsgCallBack<RelationListRsp> callBack) {
        RelationListReq req = new RelationListReq();
        req.lUid = uid;
        req.iPage = page;

        new KiwiUserUiWupFunction.getSubscribeBothList(req) {
            @Override
            public void onResponse(RelationListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                callBack.callbackInner(200, rsp);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                callBack.callbackInner(-1, null);
            }
        }.execute();

    }

    /**
     * Sends an empty request and hands back whatever popup content the server returns. Unlike the
     * list queries, a null callBack is allowed here.
     */
    @Override
    public void getSubScribePopupWindow(final IImModel.MsgCallBack<GetSubscribePopupWindowRsp> callBack) {

        new KiwiUserUiWupFunction.GetSubScribePopupWindow(new GetSubscribePopupWindowReq()) {
            @Override
            public void onResponse(GetSubscribePopupWindowRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, " getSubscribePopupWindow " + response);
                if (callBack != null) {
                    callBack.callbackInner(200, response);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, " getSubscribePopupWindow error " + error.getMessage());
                if (callBack != null) {
                    callBack.callbackInner(-1, null);
                }
            }
        }.execute();
    }

    /**
     * Writes the flag only when pid is the presenter of the current room. For example, if the
     * current presenter is 100 and a push change for 200 comes in, the flag stays as it was and
     * only a log line is written.
     */
    @Override
    public void setLivePushStatus(boolean openLivePush, long pid) {
        long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (pid == currentPid) {
            livePushStatus.set(openLivePush);
        } else {
            KLog.info(TAG, "setLivePushStatus currentPid: " + currentPid + " uid: " + pid);
        }
    }

    /**
     * May return null while no status has been recorded for the current presenter.
     */
    @Override
    public Boolean isOpenLivePush() {
        return livePushStatus.get();
    }

    /**
     * The binder is called with the flag's value, so views must handle null as well as true and
     * false.
     */
    @Override
    public <V> void bindLivePushStatus(V view, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(view, livePushStatus, binder);
    }

    /**
     * Must be called with the same view passed to bindLivePushStatus, or the binding stays
     * attached to the property.
     */
    @Override
    public void unBindLivePushStatus(Object view) {
        BindingHelper.unbinding(view, livePushStatus);
    }

    /**
     * Reads the uid from the login module at call time, so callbacks that run after a login change
     * use the new uid.
     */
    public static long getLoginUid() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered at SuperHigh priority on an async worker; onStop must remove it with the same
        // priority.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "用户关系：RelationService");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping unregisters, so live-info changes no longer trigger relation queries.
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh);
    }

    @Subscribe
    public void onUserSubscribeAnchorSuccess(SubscribeCallback.SubscribeAnchorSuccess event) {
        // A subscribe success carries the new relation, so the push flag is updated from it
        // without another query.
        setLivePushStatus(!RelationType.isCloseLivePush(event.mNewRelation), event.mUid);
    }

    @Subscribe
    public void onUserUnSubscribeAnchorSuccess(SubscribeCallback.UnSubscribeAnchorSuccess event) {
        // Unsubscribing also changes the relation bits, so the push flag is recomputed the same
        // way as on subscribe.
        setLivePushStatus(!RelationType.isCloseLivePush(event.mNewRelation), event.mUid);
    }

    @Override
    public void delBeginLivePushBatch(ArrayList<Long> vPids) {
        DelBeginLivePushBatchReq req = new DelBeginLivePushBatchReq();
        req.vPids = vPids;
        new KiwiUserUiWupFunction.DelBeginLivePushBatch(req) {
            @Override
            public void onResponse(DelBeginLivePushBatchRsp rsp, boolean fromCache) {
                KLog.info(TAG, "delBeginLivePushBatch " + rsp);
                super.onResponse(rsp, fromCache);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                KLog.info(TAG, "delBeginLivePushBatch error " + error.getMessage());
                super.onError(error, fromCache);
            }
        }.execute();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveLive(LiveChannelEvent.OnLeaveChannel event) {
        // Resetting on leaving keeps the previous room's push state from showing in the next room
        // before its own relation arrives.
        livePushStatus.reset();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut loginOut) {
        // Runs on a background thread and sets false rather than clearing, so bound views show
        // push as off after logout.
        livePushStatus.set(false);
    }

    @Override
    public void closeLivePush(long pid) {
        closeLivePush(pid, null);
    }

    @Override
    public void closeLivePush(long pid, IImModel.MsgCallBack<String> callBack) {
        ModRelationReq req = new ModRelationReq();
        req.iOp = 32;
        req.lUid = pid;
        KLog.info(TAG, "closeLivePush");
        new KiwiUserUiWupFunction.CloseLivePush(req) {
            @Override
            public void onResponse(ModRelationRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                setLivePushStatus(false, pid);
                ArkUtils.send(new CloseLivePushEvent(pid, true, rsp.iNewRelation));
                if (callBack != null) {
                    callBack.callbackInner(200, null);
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                ArkUtils.send(new CloseLivePushEvent(pid, false, 0));
                if (callBack != null) {
                    WupError e = AppUtils3.getWupError(error);
                    // The failure body is decoded as ModRelationRsp so its sMessage can be passed
                    // on; the message is null when decoding is not possible.
                    ModRelationRsp modRelationRsp = checkErrorAndGetRsp(e);
                    callBack.callbackInner(-1, modRelationRsp != null ? modRelationRsp.sMessage : null);
                }
            }
        }.execute();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogin(LoginResult event) {
        long pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (pid > 0) {
            getRelation(pid, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        if (event.newValue) {
            ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
            getRelation(liveInfoModule.getLiveInfo().getPresenterUid(), null);
        }
    }

    @Override
    public void openLivePush(long pid) {
        openLivePush(pid, null);
    }

    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent event, ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        ILiveTicket liveInfo = event.liveInfo;
        if (liveInfo == null) {
            KLog.info(TAG, "live info is null no need query");
            return;
        }
        long pId = liveInfo.getPresenterUid();
        KLog.info(TAG, "[onGetLivingInfo] pid: " + pId);
        if (pId > 0) {
            getRelation(pId, null);
        }
    }

    @Override
    public void openLivePush(long pid, IImModel.MsgCallBack<String> callBack) {
        ModRelationReq req = new ModRelationReq();
        req.iOp = 16;
        req.lUid = pid;
        KLog.info(TAG, "openLivePush");
        new KiwiUserUiWupFunction.OpenLivePush(req) {
            @Override
            public void onResponse(ModRelationRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                setLivePushStatus(true, pid);
                ArkUtils.send(new OpenLivePushEvent(pid, true, rsp.iNewRelation));
                if (callBack != null) {
                    callBack.callbackInner(200, null);
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                ArkUtils.send(new OpenLivePushEvent(pid, false, 0));
                if (callBack != null) {
                    WupError e = AppUtils3.getWupError(error);
                    ModRelationRsp modRelationRsp = checkErrorAndGetRsp(e);
                    callBack.callbackInner(-1, modRelationRsp != null ? modRelationRsp.sMessage : null);
                }
            }
        }.execute();
    }

    @Nullable
    private ModRelationRsp checkErrorAndGetRsp(WupError e) {
        ModRelationRsp modRelationRsp = null;
        if (e == null || e.mResponse == null) {
            KLog.warn(TAG, "checkErrorAndGetRsp error invalid: %s", e);
        } else {
            modRelationRsp = WupHelper.parseJce(e.mResponse.toByteArray(), new ModRelationRsp());
        }
        return modRelationRsp;
    }
}
