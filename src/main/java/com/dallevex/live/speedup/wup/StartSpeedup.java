/*
 * Issues the default start-speed-up call used by SpeedUpWupHelper.startSpeedUp as a
 * KiwiWupFunction. The overrides supply the endpoint, the servant and function names, and a new
 * empty response object on each call. The empty callbacks leave all handling to subclasses.
 */
package com.dallevex.live.speedup.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.StartSpeedUpReq;
import com.duowan.HUYA.StartSpeedUpRsp;
import com.duowan.ark.ArkValue;
import com.duowan.networkmars.wup.KiwiWupFunction;

public class StartSpeedup extends KiwiWupFunction<StartSpeedUpReq, StartSpeedUpRsp> {
    public static final String GAME_LIVE_SERVER_NAME = "liveui";
    public static final String START_SPEED_UP = "startSpeedup";

    public static final String DEFAULT_URL_DEBUG = "https://test-wup.example:4434";
    /**
     * Chosen once when the class loads: a debuggable build uses the test endpoint, and any other
     * build uses the release one.
     */
    public static final String SPEEDUP_URL = ArkValue.debuggable() ? DEFAULT_URL_DEBUG : "https://wup.example/";

    public StartSpeedup(StartSpeedUpReq req) {
        super(req);
    }

    @Override
    public String getUrl() {
        return SPEEDUP_URL;
    }

    @Override
    public StartSpeedUpRsp getRspProxy() {
        return new StartSpeedUpRsp();
    }

    @Override
    public String getFuncName() {
        return START_SPEED_UP;
    }

    @Override
    public String getServantName() {
        return GAME_LIVE_SERVER_NAME;
    }

    @Override
    public void onError(VolleyError error) {
    }

    @Override
    public void onResponse(StartSpeedUpRsp response, boolean isFromCache) {
    }
}
