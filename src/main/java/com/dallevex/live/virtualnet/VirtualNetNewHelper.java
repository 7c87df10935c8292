/*
 * Wraps four callback-based network requests for virtual idol resources: the old model list, the
 * common model list, the material part config and the random switchable actor. Callers can use
 * each request on its own with a VirtualDataCommonCallBack, or as an RxJava Observable.
 * loadAllModelListData builds all four requests for one user and chains the Observables with
 * concat, so the requests run strictly in order. It hands each response to a VirtualDataCombiner,
 * which is finished once all four succeed or told to fail at the first error.
 */
package com.dallevex.live.virtualnet;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.duowan.HUYA.UserId;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtualbase.constant.VirtualBusTypeUtil;
import com.dallevex.live.virtualbase.delegate.VirtualKVConfig;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualnet.wup.callback.IVirtualDataCombineCallBack;
import com.dallevex.live.virtualnet.wup.callback.VirtualDataCommonCallBack;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolCommResourceFunction;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolRandomSwitchableActorFunction;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolResourceConfigReqFunction;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolResourceFunction;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.core.VirtualDataCombiner;

public class VirtualNetNewHelper {

    /**
     * Hard-coded to report false.
     */
    public static boolean isSupported(){
        return false;
    }


    /**
     * Sends the resource config request and passes the outcome to callback: onFail on any Volley
     * error, onResponse with the response otherwise. When callback is null the result is only
     * logged. stAuthReq and its tId must be non-null, because the uid is read for the log line
     * before the request is sent.
     */
    public static void LoadMaterialPartTypeConfig(GetVirtualIdolResourceConfigReq stAuthReq, final VirtualDataCommonCallBack<GetVirtualIdolResourceConfigRsp> callback){
        // The start time is used as a tag that ties together the request, error and response log
        // lines of one call.
        final long loadTime = System.currentTimeMillis();
        VirtualLog.info("VirtualNetNewHelper","LoadMaterialPartTypeConfig request timeMillis=" + loadTime + "-uid=" + stAuthReq.tId.lUid);
        new GetVirtualIdolResourceConfigReqFunction(stAuthReq){
            @Override
            public void onError(VolleyError error) {
                // The superclass handler runs first, so its behaviour completes before the
                // callback is told.
                super.onError(error);
                VirtualLog.info("VirtualNetNewHelper","LoadMaterialPartTypeConfig onError timeMillis=" + loadTime);
                if(callback != null){
                    callback.onFail();
                }
            }

            @Override
            public void onResponse(GetVirtualIdolResourceConfigRsp response, boolean fromDisk) {
                super.onResponse(response, fromDisk);
                VirtualLog.info("VirtualNetNewHelper","LoadMaterialPartTypeConfig onResponse timeMillis=" + loadTime + "-fromCache=" + fromDisk);
                if(callback != null){
                    callback.onResponse(response);
                }
            }
        }.execute();
    }

    /**
     * Same pattern as LoadMaterialPartTypeConfig, applied to the common model list request.
     */
    public static void LoadModelListNew(GetVirtualIdolCommResourceReq stAuthReq, final VirtualDataCommonCallBack<GetVirtualIdolCommResourceRsp> callback){
        final long loadTime = System.currentTimeMillis();
        VirtualLog.info("VirtualNetNewHelper","LoadModelListNew request timeMillis=" + loadTime + "-uid=" + stAuthReq.tId.lUid);
        new GetVirtualIdolCommResourceFunction(stAuthReq) {

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.info("VirtualNetNewHelper","LoadModelListNew onError timeMillis=" + loadTime);
                if(callback != null){
                    callback.onFail();
                }
            }

            @Override
            public void onResponse(GetVirtualIdolCommResourceRsp response, boolean fromDisk) {
                // fromDisk is only logged, so callers cannot tell a disk-cached response from a
                // fresh one.
                super.onResponse(response, fromDisk);
                VirtualLog.info("VirtualNetNewHelper","LoadModelListNew onResponse timeMillis=" + loadTime + "-fromCache=" + fromDisk);
                if(callback != null){
                    callback.onResponse(response);
                }
            }
        }.execute();
    }


    /**
     * Same pattern again, for the random switchable actor request.
     */
    public static void LoadRandomImage(GetVirtualIdolRandomSwitchableActorReq stAuthReq, final VirtualDataCommonCallBack<GetVirtualIdolRandomSwitchableActorRsp> callback){
        final long loadTime = System.currentTimeMillis();
        VirtualLog.info("VirtualNetNewHelper","LoadRandomImage request timeMillis=" + loadTime + "-uid=" + stAuthReq.tId.lUid);
        new GetVirtualIdolRandomSwitchableActorFunction(stAuthReq) {

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.info("VirtualNetNewHelper","LoadRandomImage onError timeMillis=" + loadTime);
                if(callback != null){
                    callback.onFail();
                }
            }

            @Override
            public void onResponse(GetVirtualIdolRandomSwitchableActorRsp response, boolean fromDisk) {
                super.onResponse(response, fromDisk);
                VirtualLog.info("VirtualNetNewHelper","LoadRandomImage onResponse timeMillis=" + loadTime + "-fromCache=" + fromDisk);
                if(callback != null){
                    callback.onResponse(response);
                }
            }
        }.execute();
    }


    /**
     * These three forwarders take a raw VirtualDataCommonCallBack, so the compiler accepts any
     * callback. The caller must pass one whose type argument matches the response, or a
     * ClassCastException surfaces when onResponse is invoked.
     */
    public static void loadCommModelList(GetVirtualIdolCommResourceReq stAuthReq, VirtualDataCommonCallBack callback){
        LoadModelListNew(stAuthReq,callback);
    }

    public static void loadOldModelList(GetVirtualIdolResourceReq stAuthReq, VirtualDataCommonCallBack callback){
        loadModelListOld(stAuthReq,callback);
    }

    public static void loadMaterialConfig(GetVirtualIdolResourceConfigReq stAuthReq, VirtualDataCommonCallBack callback){
        LoadMaterialPartTypeConfig(stAuthReq,callback);
    }

    /**
     * This is a cold Observable, so each subscription sends a new config request. It then emits
     * the single response and completes, or it errors with a generic Exception whose message is
     * onFail, and the Volley error is not passed on. subscribeOn makes the request start on an IO
     * thread.
     */
    public static Observable<GetVirtualIdolResourceConfigRsp> createLoadMaterial(GetVirtualIdolResourceConfigReq req){
        return Observable.create(new ObservableOnSubscribe<GetVirtualIdolResourceConfigRsp>() {
            @Override
            public void subscribe(ObservableEmitter<GetVirtualIdolResourceConfigRsp> emitter) throws Exception {
                loadMaterialConfig(req, new VirtualDataCommonCallBack<GetVirtualIdolResourceConfigRsp>() {
                    @Override
                    public void onFail() {
                        emitter.onError(new Exception("onFail"));
                    }
                    @Override
                    public void onResponse(GetVirtualIdolResourceConfigRsp response) {
                        // onNext must come before onComplete. Once completed, the emitter drops
                        // any later onNext, so a second delivery from the same request would not
                        // reach subscribers.
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }
    /**
     * Same single-shot wrapper as createLoadMaterial, here around LoadRandomImage.
     */
    public static Observable<GetVirtualIdolRandomSwitchableActorRsp> createLoadRandomImage(GetVirtualIdolRandomSwitchableActorReq req){
        return Observable.create(new ObservableOnSubscribe<GetVirtualIdolRandomSwitchableActorRsp>() {
            @Override
            public void subscribe(ObservableEmitter<GetVirtualIdolRandomSwitchableActorRsp> emitter) throws Exception {
                LoadRandomImage(req, new VirtualDataCommonCallBack<GetVirtualIdolRandomSwitchableActorRsp>() {
                    @Override
                    public void onFail() {
                        emitter.onError(new Exception("onFail"));
                    }
                    @Override
                    public void onResponse(GetVirtualIdolRandomSwitchableActorRsp response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same single-shot wrapper, here around the common model list.
     */
    public static Observable<GetVirtualIdolCommResourceRsp> createModelListNew(GetVirtualIdolCommResourceReq req){
        return Observable.create(new ObservableOnSubscribe<GetVirtualIdolCommResourceRsp>() {
            @Override
            public void subscribe(ObservableEmitter<GetVirtualIdolCommResourceRsp> emitter) throws Exception {
                loadCommModelList(req, new VirtualDataCommonCallBack<GetVirtualIdolCommResourceRsp>() {
                    @Override
                    public void onFail() {
                        emitter.onError(new Exception("onFail"));
                    }
                    @Override
                    public void onResponse(GetVirtualIdolCommResourceRsp response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Same single-shot wrapper, here around the old model list.
     */
    public static Observable<GetVirtualIdolResourceRsp> createModelListOld(GetVirtualIdolResourceReq req){
        return Observable.create(new ObservableOnSubscribe<GetVirtualIdolResourceRsp>() {
            @Override
            public void subscribe(ObservableEmitter<GetVirtualIdolResourceRsp> emitter) throws Exception {
                loadOldModelList(req, new VirtualDataCommonCallBack<GetVirtualIdolResourceRsp>() {
                    @Override
                    public void onFail() {
                        emitter.onError(new Exception("onFail"));
                    }
                    @Override
                    public void onResponse(GetVirtualIdolResourceRsp response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 加载模型列表
     */
    public static void loadAllModelListData(UserId uid, int cartoonId, List<String> filterIds, final IVirtualDataCombineCallBack callBack) {
        // Collects the four responses and reports to callBack once finish or notifyFail is called
        // below.
        final VirtualDataCombiner combiner = new VirtualDataCombiner(callBack);

        GetVirtualIdolCommResourceReq newReq = new GetVirtualIdolCommResourceReq();
        newReq.tId = uid;
        newReq.lVersion = 5l;

        newReq.iPlatformType = 1;

        newReq.iLiveGameId = cartoonId;

        boolean isToBLive = VirtualBusTypeUtil.isToBLive();
        // The business type is 1 for toB live and 0 otherwise.
        newReq.iBizType = (isToBLive ? 1 : 0);
        VirtualLog.info("VirtualNetNewHelper","loadAllModelListData toBLive=" + isToBLive);

        // cached values are read but not used
        String oldCacheKey = VirtualDataCombiner.cacheKey(false);
        String newCacheKey = VirtualDataCombiner.cacheKey(true);
        String oldCacheStr = VirtualKVConfig.getString(oldCacheKey, "");
        String newCacheStr = VirtualKVConfig.getString(newCacheKey, "");
        if(!TextUtils.isEmpty(oldCacheStr)){
            TextUtils.isEmpty(newCacheStr);
        }


        // The old list request carries cartoonId as iGameId, while the common list request uses
        // iLiveGameId.
        GetVirtualIdolResourceReq oldReq = new GetVirtualIdolResourceReq();
        oldReq.tId = uid;
        oldReq.iGameId = cartoonId;

        GetVirtualIdolResourceConfigReq configReq = new GetVirtualIdolResourceConfigReq();
        configReq.tId = uid;
        configReq.iPlatformType = 1;

        GetVirtualIdolRandomSwitchableActorReq randomImageReq = new GetVirtualIdolRandomSwitchableActorReq();
        randomImageReq.tId = uid;
        randomImageReq.iPlatformType = 1;
        // filterIds is copied, so later changes to the caller's list do not alter the request.
        // When it is null, vFilterId keeps whatever the request class starts with.
        if(filterIds != null){
            randomImageReq.vFilterId = new ArrayList<>(filterIds);
        }

        // concat subscribes to each source only after the previous one completes, so requests go
        // out one at a time: old list, common list, material config, then random actor. The first
        // failure ends the chain: later requests are never sent, notifyFail is called and finish
        // is not. finish runs only after all four sources have emitted and completed.
        io.reactivex.Observable.concat(createModelListOld(oldReq),createModelListNew(newReq),createLoadMaterial(configReq),createLoadRandomImage(randomImageReq)).subscribeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                VirtualLog.info("VirtualNetNewHelper","loadAllModelListData simpleName=" + o.getClass().getSimpleName());
                // Responses are routed by their runtime type, not by their position in the chain,
                // so reordering the concat arguments does not change which setter receives which
                // response.
                if(o instanceof GetVirtualIdolResourceRsp && combiner != null){
                    combiner.setResourceRsp((GetVirtualIdolResourceRsp)o);
                }else if(o instanceof GetVirtualIdolCommResourceRsp && combiner != null){
                    combiner.setCommResourceRsp((GetVirtualIdolCommResourceRsp)o);
                }else if(o instanceof GetVirtualIdolResourceConfigRsp){
                    combiner.setConfigRsp((GetVirtualIdolResourceConfigRsp)o);
                }else if(o instanceof GetVirtualIdolRandomSwitchableActorRsp){
                    combiner.setRandomActorRsp((GetVirtualIdolRandomSwitchableActorRsp)o);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The throwable is neither logged nor passed on, so the combiner only learns that
                // some step failed.
                VirtualLog.info("VirtualNetNewHelper","loadAllModelListData onError");
                if(combiner != null){
                    combiner.notifyFail();
                }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                VirtualLog.info("VirtualNetNewHelper","loadAllModelListData Finish");
                if(combiner != null){
                    combiner.finish();
                }
            }
        });
    }

    /**
     * 加载模型列表
     */
    public static void loadModelListOld(GetVirtualIdolResourceReq stAuthReq, final VirtualDataCommonCallBack<GetVirtualIdolResourceRsp> callback) {
        // Sends the old model list request and reports to callback the same way as the other
        // loaders. Unlike them, it does not log the uid or the fromDisk flag.
        final long loadTime = System.currentTimeMillis();
        VirtualLog.info("VirtualNetNewHelper","loadModelListOld request timeMillis=" + loadTime);
        new GetVirtualIdolResourceFunction(stAuthReq) {

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.info("VirtualNetNewHelper","loadModelListOld onError timeMillis=" + loadTime);
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onResponse(GetVirtualIdolResourceRsp response, boolean fromDisk) {
                super.onResponse(response, fromDisk);
                VirtualLog.info("VirtualNetNewHelper","loadModelListOld onResponse timeMillis=" + loadTime);
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }.execute();
    }
}
