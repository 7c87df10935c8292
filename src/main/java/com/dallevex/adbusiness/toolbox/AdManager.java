/*
 * Logs a failed ad report to the track server. reportError builds a LogReq from the failing URL,
 * its cause, a type tag and the ad's e value, then enqueues it through NS. The callbacks only
 * write local log lines.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.duowan.AdTrackServer.LogReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import app.core.AdLog;
import app.core.DeviceInfoUtil2;

public class AdManager {

    public static void reportError(String reportLink, String reqUrl, String statusCode, String type, String e) {
        // reportLink acts only as a switch and is never sent. If it or the cause is empty, nothing
        // is sent.
        if (TextUtils.isEmpty(statusCode) || TextUtils.isEmpty(reportLink)) {
            return;
        }

        LogReq req = new LogReq();
        req.e = e;
        // Device flag of 2 on tablets and 1 otherwise, the same rule the exposure track requests
        // use.
        req.o = DeviceInfoUtil2.isTablet() ? 2 : 1;
        req.reqUrl = reqUrl;
        req.cause = statusCode;
        req.type = type;

        NS.get(AdTrackService.class).log(req).enqueue(new NSCallback<TrackRsp>() {
            @Override
            public void onCancelled() {
                AdLog.i("AdManager", "reportError onCancelled");
            }

            @Override
            public void onError(NSException ex) {
                AdLog.i("AdManager", "reportError onError" + ex.getMessage());
            }

            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                AdLog.i("AdManager", "reportError onResponse");
            }
        });
    }
}
