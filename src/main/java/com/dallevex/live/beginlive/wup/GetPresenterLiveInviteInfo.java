/*
 * Wraps a single remote call, getPresenterLiveInviteInfo on the wupui servant, for the
 * KiwiWupFunction base class, which receives the request through the constructor. getRspProxy
 * hands back a new empty response object on each call, to be filled from the reply.
 */
package com.dallevex.live.beginlive.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetPresenterLiveInviteInfoReq;
import com.duowan.HUYA.GetPresenterLiveInviteInfoRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

public class GetPresenterLiveInviteInfo extends KiwiWupFunction<GetPresenterLiveInviteInfoReq, GetPresenterLiveInviteInfoRsp> {

    public GetPresenterLiveInviteInfo(GetPresenterLiveInviteInfoReq t) {
        super(t);
    }

    @Override
    public GetPresenterLiveInviteInfoRsp getRspProxy() {
        return new GetPresenterLiveInviteInfoRsp();
    }

    @Override
    public String getFuncName() {
        return "getPresenterLiveInviteInfo";
    }

    @Override
    public String getServantName() {
        return "wupui";
    }

    /**
     * Both the failure and success callbacks have empty bodies, so this class keeps no result or
     * state of its own.
     */
    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onResponse(GetPresenterLiveInviteInfoRsp response, boolean isCache) {

    }
}
