/*
 * Handles follow and unfollow requests, follow-status queries and follower-count pushes for the
 * live service. Each @IASlot method receives an event object and builds a Jce request. It sends
 * the request through the ISubscribeWup service on the io scheduler, with its lifetime tied to
 * this module by RxLife, and posts the result back as a new event through ArkUtils.send. Between
 * onStart and onStop the module is also a push watcher for type 3104, whose payload becomes a
 * SubscribeCountEvent when it targets the logged-in user.
 */
package com.live.subscribe;

import android.text.TextUtils;

import com.duowan.HUYA.Activity;
import com.duowan.HUYA.ModRelationReq;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.SubscribeInfoNotify;
import com.duowan.HUYA.SubscribeStatusReq;
import com.duowan.HUYA.SubscribeStatusResp;
import com.duowan.HUYA.Subscriber;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.networkmars.wup.WupEasyHandler;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupError;
import com.live.subscribe.wup.ISubscribeWup;
import com.rxjava.rxlife.RxLife;

import io.reactivex.schedulers.Schedulers;

import app.core.UnsubscribeRequest;
import app.core.ErrorConverter;
import app.core.ModRelationHolder;
import app.core.ModRelationRspHolder;
import app.core.StringCountPair;
import app.core.SubscribeInfoRequest;
import app.core.SubscribeStatusFailEvent;
import core.SubscribeCountEvent;
import app.core.UserIdAndTime;

/**
 * 关注模块
 */
public class SubscribeModule extends ArkModule implements IPushWatcher {
    public static final String TAG = "SubscribeModule";
    /**
     * liveui server name
     */
    public static final String GAME_LIVE_SERVER_NAME = "liveui";

    public static final String SUBSCRIBE_COUNT = "getSubscribedCount";
    public static final String SUBSCRIBE_STATUS = "getSubscribeStatus";
    public static final String SUBSCRIBE = "subscribe";
    public static final String UNSUBSCRIBE = "unsubscribe";

    /**
     * Type codes written into the Subscriber (1) and Activity (2) parts of a status request; the
     * push handler also compares against 2.
     */
    public static final int ITYPE = 1;
    public static final int ANCHOR_TYPE = 2;

    public static final String SUBSCRIBE_LIST = "getSubscribeToPresenterAllList";
    public static final String QUERY_PERSONAL_CARD = "queryPersonalCard";

    // 关注状态
    public static final int STATE_SUBSCRIBE = 1;
    // 主播关注
    public static final int STATE_TARGET_SUBSCRIBE = 2;
    // 两个互相关注
    public static final int STATE_BOTH_SUBSCRIBE = 3;


    /**
     * Static helper that sends any Jce request to the liveui server under the given function name,
     * with the handler receiving the typed response.
     */
    public static <T extends JceStruct> void sendRequest(final com.duowan.taf.jce.JceStruct request, final java.lang.String funcName, final WupEasyHandler<T> cache) {
        WupHelper.sendRequest(GAME_LIVE_SERVER_NAME, funcName, request, cache);
    }

    @IASlot
    public void onAddSubscribe(final UserIdAndTime addSubscribe) {
        L.info(TAG, "onAddSubscribe");
        // The add handler sets iOp to 1 and the delete handler sets it to 2, both on the same
        // ModRelationReq type.
        ModRelationReq req = new ModRelationReq();
        req.tId = addSubscribe.userId;
        req.lUid = addSubscribe.time;
        req.iOp = 1;
        NS.get(ISubscribeWup.class)
                .addSubscribe(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<ModRelationRsp>() {
                    // Each outcome posts a ModRelationRspHolder tagged with the event's time: the
                    // server's ModRelationRsp when a WupError carries one, otherwise null, so
                    // listeners get a reply even on failure.
                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, "onAddSubscribe error " + e);
                        if ((e instanceof WupError)) {
                            JceStruct error = ((WupError) e).mResponse;
                            if (error != null && error instanceof ModRelationRsp) {
                                ArkUtils.send(new ModRelationRspHolder(addSubscribe.time, (ModRelationRsp) error));
                                return;
                            }
                        }
                        ArkUtils.send(new ModRelationRspHolder(addSubscribe.time, null));
                    }

                    @Override
                    public void onNext(ModRelationRsp modRelationRsp) {
                        L.info(TAG, "onAddSubscribe success " + modRelationRsp);
                        ArkUtils.send(new ModRelationRspHolder(addSubscribe.time, modRelationRsp));
                    }
                });

    }

    @IASlot
    public void onDelSubscribe(final UnsubscribeRequest delSubscribe) {
        // Mirrors onAddSubscribe but posts ModRelationHolder, a different event type from the add
        // path's ModRelationRspHolder.
        ModRelationReq req = new ModRelationReq();
        req.tId = delSubscribe.userId;
        req.lUid = delSubscribe.time;
        req.iOp = 2;
        NS.get(ISubscribeWup.class)
                .delSubscribe(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<ModRelationRsp>() {
                    @Override
                    public void onError(Throwable pParamT1) {
                        L.error(TAG, "onDelSubscribe error " + pParamT1);
                        // Only a DataException is unwrapped; other errors are checked as they are.
                        Throwable t = pParamT1 instanceof DataException ? ErrorConverter.unwrap((DataException) pParamT1) : pParamT1;
                        // Any error that, after unwrapping, is not a WupError carrying a
                        // ModRelationRsp yields a holder with a null response.
                        if (t instanceof WupError) {
                            JceStruct error = ((WupError) t).mResponse;
                            if (error != null && error instanceof ModRelationRsp) {
                                ArkUtils.send(new ModRelationHolder(delSubscribe.time, (ModRelationRsp) error));
                                return;
                            }
                        }
                        ArkUtils.send(new ModRelationHolder(delSubscribe.time, null));
                    }

                    @Override
                    public void onNext(ModRelationRsp pParamT) {
                        L.info(TAG, "onDelSubscribe success " + pParamT);
                        ArkUtils.send(new ModRelationHolder(delSubscribe.time, pParamT));
                    }
                });
    }

    /**
     * Registration for push type 3104 follows the module's start and stop; if TransmitService has
     * no instance here, no pushes arrive until a later onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            service.registerWatcher(this, 3104);
        }
    }

    /**
     * Unregisters the same type so onCastPush stops after stop; this is skipped if no
     * TransmitService instance exists.
     */
    @Override
    public void onStop() {
        super.onStop();
        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            service.unregisterWatcher(this, 3104);
        }
    }

    @Override
    public void onCastPush(int pType, byte[] pData) {
        // Only push type 3104 is handled; all other types are ignored.
        switch (pType) {
            case 3104:
                onSubscribeInfoNoticeTaf(pData);
                break;

            default:
                break;
        }
    }


    private void onSubscribeInfoNoticeTaf(byte[] pData) {
        SubscribeInfoNotify notify = WupHelper.parseJce(pData, new SubscribeInfoNotify());
        // A parse failure, a missing target or an empty key ends here with only an error log, and
        // no event is posted.
        if (notify == null || notify.tTo == null || TextUtils.isEmpty(notify.tTo.sKey)) {
            L.error(TAG, "notify == null || notify.getTTo() == null || TextUtils.isEmpty(notify.getTTo().getSKey())");
            return;
        }
        // Posts the new count only when the target type is 2 and its key equals the logged-in uid
        // as a decimal string; for uid 12345 the key must be exactly "12345".
        if (notify.tTo.iType == 2 && notify.tTo.sKey.equals(String.valueOf(LoginApi.getUid()))) {
            ArkUtils.send(new SubscribeCountEvent(notify.iToCount));
        }
    }

    @IASlot
    public void subscribeStatus(final SubscribeInfoRequest subscribeAnchor) {
        // Builds the request with the target id, with toKey as an ANCHOR_TYPE Activity and fromKey
        // as an ITYPE Subscriber.
        SubscribeStatusReq req = new SubscribeStatusReq();
        req.tId = subscribeAnchor.targetId;
        Activity tTo = new Activity();
        tTo.iType = ANCHOR_TYPE;
        tTo.sKey = subscribeAnchor.toKey;
        req.tTo = tTo;
        Subscriber tFrom = new Subscriber();
        tFrom.iType = ITYPE;
        tFrom.sKey = subscribeAnchor.fromKey;
        req.tFrom = tFrom;
        NS.get(ISubscribeWup.class)
                .getSubscribeStatus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<SubscribeStatusResp>() {
                    @Override
                    public void onError(Throwable pParamT1) {
                        // Any error posts a SubscribeStatusFailEvent with no details, so listeners
                        // cannot tell which request failed.
                        L.error(TAG, "onDelSubscribe error " + pParamT1);
                        ArkUtils.send(new SubscribeStatusFailEvent());
                    }

                    @Override
                    public void onNext(SubscribeStatusResp pParamT) {
                        // A null response is dropped without posting any event, neither success
                        // nor failure.
                        if (pParamT == null) {
                            return;
                        }
                        // The result pairs the request's toKey with the returned status and
                        // subscribed count.
                        ArkUtils.send(new StringCountPair(subscribeAnchor.toKey, pParamT.iStatus, pParamT.iSubscribedCount));
                    }
                });
    }
}
