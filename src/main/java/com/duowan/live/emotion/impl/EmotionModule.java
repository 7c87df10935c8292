/*
 * Turns the emoticon events from the api package into remote calls. Each handler copies the
 * event's user into the request's tId and that user's lUid into lPid, asks the IEmotionWupApi
 * obtained from NS for an Observable, and subscribes a WupObserver to it. The package handler
 * forwards a non-null response as an ExpEmRspEvent through ArkUtils.send, while the send handler
 * only logs what comes back. No state is kept between calls, so the two handlers do not depend on
 * each other or on call order.
 */
package com.duowan.live.emotion.impl;

import com.duowan.HUYA.GetExpressionEmoticonPackageReq;
import com.duowan.HUYA.GetExpressionEmoticonPackageRsp;
import com.duowan.HUYA.SendExpressionEmoticonReq;
import com.duowan.HUYA.SendExpressionEmoticonRsp;
import com.duowan.HUYA.UserId;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.emotion.api.ExpEmReqEvent;
import com.duowan.live.emotion.api.ExpEmRspEvent;
import com.duowan.live.emotion.api.SendExpEmEvent;
import com.duowan.live.emotion.impl.model.IEmotionWupApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;

import com.duowan.ark.ArkUtils;

public class EmotionModule extends ArkModule {

    public static final String TAG = "EmotionModule";

    @IASlot
    public void getExpressionEmoticonPackage(ExpEmReqEvent event) {
        // The event must carry a non-null userId, because its lUid is read two lines down before
        // any call is made.
        final UserId userId = event.userId;
        GetExpressionEmoticonPackageReq request = new GetExpressionEmoticonPackageReq();
        request.tId = userId;
        request.lPid = userId.lUid;
        request.iGid = event.gameId;
        // The scene type is fixed at 1 for every package request; the event gives the caller no
        // way to choose it.
        request.iSceneType = 1;

        // This chain composes SchedulerUtils.ioio, while sendExpressionEmoticon composes io2main,
        // so the two onNext handlers are not set up the same way.
        NS.get(IEmotionWupApi.class).getExpressionEmoticonPackage(request)
                .compose(SchedulerUtils.<GetExpressionEmoticonPackageRsp>ioio())
                .subscribe(new WupObserver<GetExpressionEmoticonPackageRsp>() {
                    @Override
                    public void onError(Throwable error) {
                        // The superclass handler runs first, so its own error handling still
                        // happens before the local error line.
                        super.onError(error);
                        L.error(TAG, "getExpressionEmoticonPackage->onError:%s ", error.toString());
                    }

                    @Override
                    public void onNext(GetExpressionEmoticonPackageRsp response) {
                        L.info(TAG, "getExpressionEmoticonPackage->onResponse success");
                        // A null response is dropped here, so ExpEmRspEvent never carries a null
                        // package; the success line above is written in either case.
                        if (response == null) {
                            return;
                        }
                        ArkUtils.send(new ExpEmRspEvent(response));
                    }
                });
    }

    @IASlot
    public void sendExpressionEmoticon(SendExpEmEvent event) {
        // Same precondition as the package request: userId must be non-null because lUid is read
        // from it.
        final UserId userId = event.userId;
        SendExpressionEmoticonReq sendExpressionEmoticonReq = new SendExpressionEmoticonReq();
        sendExpressionEmoticonReq.tId = userId;
        sendExpressionEmoticonReq.lPid = userId.lUid;
        // The id is copied unchecked, so a null or empty id goes into the request as it is.
        sendExpressionEmoticonReq.sEmoticonId = event.emoticonId;

        NS.get(IEmotionWupApi.class).sendExpressionEmoticon(sendExpressionEmoticonReq)
                .compose(SchedulerUtils.<SendExpressionEmoticonRsp>io2main())
                .subscribe(new WupObserver<SendExpressionEmoticonRsp>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        L.error(TAG, "sendExpressionEmoticon->onError:%s ", error.toString());
                    }

                    @Override
                    public void onNext(SendExpressionEmoticonRsp resp) {
                        // The response is only logged and no event is sent back, so a sender
                        // cannot tell success from failure through events.
                        L.info(TAG, "sendExpressionEmoticon->onResponse:%s", resp);
                    }
                });
    }
}
