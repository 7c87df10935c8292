/*
 * Builds a live detection record from an error code or message plus the current user and app
 * version, serializes it, and posts it over HTTP as a real-time report inside a WUP UniPacket.
 * ReportLiveDetItem drives the chain: buildLiveDetItem fills the record, uploadLiveDetItem encodes
 * it with source type 2, and sendLiveDetReport wraps and sends it. The response is only decoded
 * and logged, so the caller learns nothing about success or failure.
 */
package com.dallevex.live.liveroom.baselive.impl;

import com.duowan.HUYA.LiveDetItem;
import com.duowan.ark.http.HttpClient;
import app.core.UniPacketUtils;
import com.duowan.auk.util.L;
import com.duowan.jce.wup.UniPacket;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;
import app.core.WupUrlProvider;
import com.dallevex.live.liveroom.baselive.api.ReportLiveDetApi;
import com.dallevex.live.service.IManager;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.ZipUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.CrashSafeListUtil;
import app.core.MapUtils2;

/**
 * reportLiveDetApi实现
 */
public class ReportLiveDetApiImpl extends IManager implements ReportLiveDetApi {

    public static final String logTag = ReportLiveDetApiImpl.class.getSimpleName();

    public static String getLogTag() {
        return logTag;
    }

    @Override
    public void ReportLiveDetItem(boolean isErrorCode, int error, int iRetCode, long lCodeRate, String errMsg) {
        // iEncode is fixed at 0 on this path.
        LiveDetItem item = buildLiveDetItem(isErrorCode, error, 0, iRetCode, lCodeRate, errMsg);
        uploadLiveDetItem(item);
    }

    public LiveDetItem buildLiveDetItem(boolean isErrorCode, int error, int iEncode, int iRetCode, long lCodeRate, String errMsg) {
        LiveDetItem liveDetItem = new LiveDetItem();
        liveDetItem.iEncode = iEncode;
        liveDetItem.iRetCode = iRetCode;
        // Session, target and user ids all take the same logged-in uid.
        liveDetItem.lSid = LoginApi.getUid();
        liveDetItem.lTid = LoginApi.getUid();
        liveDetItem.lUid = LoginApi.getUid();
        liveDetItem.iTermType = 10;
        liveDetItem.lCodeRate = lCodeRate;

        // The version falls back to "0.0.0" when getVersion returns null or empty, and also when
        // it throws, since the assignment then never happens and the default stays.
        String sVersion = "0.0.0";
        try {
            sVersion = WupHelper.getVersion();
            if (StringUtils.isNullOrEmpty(sVersion)) {
                sVersion = "0.0.0";
            }
        } catch (Exception e) {
            L.error(logTag, e);
        } finally {
            if (StringUtils.isNullOrEmpty(sVersion)) {
                sVersion = "0.0.0";
            }
        }
        liveDetItem.sVersion = sVersion;
        // With isErrorCode the code is written in decimal, for example 404 becomes "404", and
        // errMsg is ignored; otherwise errMsg is used as is and error is ignored.
        if (isErrorCode) {
            liveDetItem.sError = String.format("%d", error);
        } else {
            liveDetItem.sError = errMsg;
        }
        L.info(logTag, "doWupLiveDetReport LiveDetItem: %s", liveDetItem);
        return liveDetItem;
    }

    public void sendLiveDetReport(int sourceType, byte[] item) {

        UniPacket send = new UniPacket();
        send.useVersion3();
        send.setServantName("ReportServer");
        send.setFuncName("report_realtime");
        // The item arrives here already serialized by uploadLiveDetItem.
        send.put("sourceType", sourceType);
        send.put("realTimeSourceType", 43);  // 类型为43
        send.put("byteData", item);// 类型key为byteData
        HttpClient.RequestParams params = new HttpClient.RequestParams();
        params.setBodyContentType("application/octet-stream");// content type
        params.putBody(send.encode());
        L.info(logTag, "doWupLiveDetReport");
        HttpClient.post(WupUrlProvider.DEFAULT_URL, params, new HttpClient.HttpHandler() {
            @Override
            public void onFailure(int httpStatusCode, Map<String, List<String>> headers, byte[] response, Exception error) {
                L.error(getLogTag(), "status code: %d", httpStatusCode);
                if (error != null) {
                    L.error(getLogTag(), error);
                }
            }

            @Override
            public void onSuccess(int httpStatusCode, Map<String, List<String>> headers, byte[] response) {
                byte[] responseBytes = response;
                // Only the first Content-Encoding value is checked; a missing list yields an empty
                // string and no unzip.
                if (MapUtils2.containsKey(headers, "Content-Encoding", false)) {
                    String value = CrashSafeListUtil.get(MapUtils2.get(headers, "Content-Encoding", new ArrayList<>()), 0, "");
                    if ("gzip".equals(value)) {
                        try {
                            // If unzipping fails, responseBytes keeps the raw body and decoding is
                            // still tried; any decode failure is caught and logged below.
                            responseBytes = ZipUtils.ungzip(response);
                        } catch (IOException e) {
                            L.error(getLogTag(), e);
                        }
                    }
                }
                try {
                    UniPacket u = new UniPacket();
                    u.decode(responseBytes);
                    // The result code is only logged and not passed on.
                    int code = UniPacketUtils.getCode(u, "");
                    L.info(getLogTag(), "code: %d", code);
                } catch (Exception e) {
                    L.error(getLogTag(), e);
                }
            }
        });
    }


    public final void uploadLiveDetItem(LiveDetItem liveDetItem) {
        sendLiveDetReport(2, liveDetItem.toByteArray());
    }
}
