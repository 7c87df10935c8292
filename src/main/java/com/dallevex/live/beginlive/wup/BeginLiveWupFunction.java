/*
 * Describes the beginLive WUP call on the liveui servant, pairing a BeginLiveReq with a
 * BeginLiveRsp that the base class fills from a fresh instance.
 */
package com.dallevex.live.beginlive.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.BeginLiveReq;
import com.duowan.HUYA.BeginLiveRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;

import java.util.Map;

import app.core.MapUtils2;

public class BeginLiveWupFunction extends KiwiWupFunction<BeginLiveReq, BeginLiveRsp> {
    public BeginLiveWupFunction(BeginLiveReq req) {
        super(req);
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onResponse(BeginLiveRsp response, boolean isFromCache) {

    }

    @Override
    public String getFuncName() {
        return "beginLive";
    }

    @Override
    public String getServantName() {
        return "liveui";
    }

    @Override
    public BeginLiveRsp getRspProxy() {
        // Each call gets a new empty response object for the network layer to decode into.
        return new BeginLiveRsp();
    }

    @Override
    public Map<String, String> getParams() {
        // Copies the base request parameters and adds a retryCount of 3.
        Map<String, String> parmas = super.getParams();
        MapUtils2.put(parmas, "retryCount", "3");
        return parmas;
    }
}
