/*
 * Sends the endLive WUP request to the liveui servant and reports the result to the APM function
 * reporter. A failure reports END_LIVE_FAIL with the error text. A success reports
 * END_LIVE_SUCCESS together with current stream and device details.
 */
package com.dallevex.live.beginlive.wup;

import android.os.Build;

import com.android.volley.VolleyError;
import com.duowan.HUYA.EndLiveReq;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.ciku.apm.function.Func;

import java.util.HashMap;

import app.core.LiveConfigManager;
import app.core.MapUtils2;
import app.core.NetworkUtils2;

public class EndLiveFunction extends KiwiWupFunction<EndLiveReq, JceStruct> {
    public final static String END_LIVE = "endLive";
    public final static String GAME_LIVE_SERVER_NAME = "liveui";

    public EndLiveFunction(EndLiveReq reqJce) {
        super(reqJce);
    }

    @Override
    public void onError(VolleyError error) {
        Func.report(EndLiveCode.Code.END_LIVE_FAIL, "error=" + error);
    }

    @Override
    public void onResponse(JceStruct response, boolean isFromCache) {
        HashMap<String, Object> extra = new HashMap<>();
        // Integer division by 1000 drops the remainder, so 2500000 is reported as 2500.
        MapUtils2.put(extra, "bitrate", LiveConfigManager.getInstance().getVideoBitrate3() / 1000L);
        MapUtils2.put(extra, "net", NetworkUtils2.getNetworkType(ArkValue.gContext));
        MapUtils2.put(extra, "streamType", LiveConfigManager.getInstance().getStreamType());
        // Brand and model are joined with an underscore into one value.
        MapUtils2.put(extra, "device", SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
        MapUtils2.put(extra, "os", Build.VERSION.RELEASE);

        Func.report(EndLiveCode.Code.END_LIVE_SUCCESS, extra);

    }

    @Override
    public String getFuncName() {
        return END_LIVE;
    }

    @Override
    public String getServantName() {
        return GAME_LIVE_SERVER_NAME;
    }

    @Override
    public JceStruct getRspProxy() {
        return null;
    }
}
