/*
 * Sends a text buffer with a type code to viewers by building a TransMsgToViewerReq and calling
 * the liveui service's transMsgToViewer function through the NS proxy. The call runs on the IO
 * scheduler and the reply goes to a WupObserver, so the caller gets no result.
 */
package com.dallevex.live.liveroom.baselive.impl;

import com.duowan.HUYA.TransMsg;
import com.duowan.HUYA.TransMsgToViewerReq;
import com.duowan.HUYA.TransMsgToViewerRsp;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.liveroom.baselive.api.TransMsgApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.service.IManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * transMsgApi实现
 */
public class TransMsgApiImpl extends IManager implements TransMsgApi {

    @Override
    public void transMsgToViewer(String sBuffer, int iType) {
        TransMsg transMsg = new TransMsg();
        transMsg.sBuffer = sBuffer;
        transMsg.iType = iType;
        transMsg.vContents = null;

        TransMsgToViewerReq req = new TransMsgToViewerReq();
        req.tId = BaseApi.getUserId();
        req.tTransMsg = transMsg;
        // Channel and subchannel both take the logged-in uid.
        req.lChannelId = LoginApi.getUid();
        req.lSubchannelId = LoginApi.getUid();

        NS.get(TransMsgWupApi.class).transMsgToViewer(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new WupObserver<>());
    }

    /**
     * NS builds the implementation; the WupFunc annotation maps the method to the servant and
     * function names below.
     */
    @NSApi(WupProtocol.class)
    public interface TransMsgWupApi {
        String GAME_LIVE_SERVER_NAME = "liveui";
        String TRANS_MSG_TO_VIEWER = "transMsgToViewer";

        @WupFunc(servant = GAME_LIVE_SERVER_NAME, value = TRANS_MSG_TO_VIEWER)
        Observable<TransMsgToViewerRsp> transMsgToViewer(TransMsgToViewerReq req);
    }
}
