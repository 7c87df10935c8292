/*
 * Starts and stops carrier speed-up for the current user and reports each outcome.
 * startMobile4GSpeedUp sends the start request through ISpeedUpWupApi, stores the returned
 * correlation id in SpeedUpConfig.correlationId and reports a record built from the request.
 * stopMobile4GSpeedUp runs only while that id is non-empty, sends it back, clears it once any
 * response arrives and reports the same way. Transport errors on either path are reported with
 * result code -1. startSpeedUp is a separate path through StartSpeedup that is gated by
 * SpeedUpConfig.speedUpEnabled and only logs.
 */
package com.dallevex.live.speedup.wup;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.duowan.HUYA.Mobile4GStartSpeedUpReq;
import com.duowan.HUYA.Mobile4GStartSpeedUpRsp;
import com.duowan.HUYA.Mobile4GStopSpeedUpReq;
import com.duowan.HUYA.Mobile4GStopSpeedUpRsp;
import com.duowan.HUYA.StartSpeedUpReq;
import com.duowan.HUYA.StartSpeedUpRsp;
import com.duowan.HUYA.UserId;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.ReportManager;
import app.core.SpeedUpConfig;
import app.core.SpeedUpReportData;

public class SpeedUpWupHelper {

    /**
     * 启动的记录
     */
    public static SpeedUpReportData createStartRecord(Mobile4GStartSpeedUpReq req) {
        // Both callbacks of startMobile4GSpeedUp call this, so each outcome gets its own fresh
        // record built from the same request.
        return buildStartRecord(req);
    }

    /**
     * 结束的记录
     */
    public static SpeedUpReportData createStopRecord(Mobile4GStopSpeedUpReq req) {
        return buildStopRecord(req);
    }


    /**
     * 构建启动加速所需要的上报参数
     */
    public static SpeedUpReportData buildStartRecord(Mobile4GStartSpeedUpReq req) {
        SpeedUpReportData report = new SpeedUpReportData();
        report.setBitRate(req.iBitRate);
        report.setSourceIp(req.sSourceIp);
        report.setPhoneNumber(req.sPhoneNumber);
        report.setAction("开启加速");
        // Only index 0 of the destination list is read, so a request with several destinations
        // records just the first one.
        report.setDestinationIp(CrashSafeListUtil.get(req.vDestinationIp, 0, ""));
        // The numeric type is stored as its label from getCarrierName, not as the number.
        report.setSpeedUpType(getCarrierName(req.iSpeedUpType));
        return report;
    }


    /**
     * 构建停止加速所需要的上报参数
     */
    public static SpeedUpReportData buildStopRecord(Mobile4GStopSpeedUpReq req) {
        SpeedUpReportData report = new SpeedUpReportData();
        report.setAction("停止加速");
        // Stop records carry the correlation id instead of addresses, bitrate or phone number,
        // because the stop request holds only the id and the type.
        report.setCorrelationId(req.sCorrelationId);
        report.setSpeedUpType(getCarrierName(req.iSpeedUpType));
        return report;
    }


    /**
     * 默认链路的加速
     */
    public static void startSpeedUp() {
        // Returns at once when the switch is off, so no request is sent and nothing is logged.
        if (!SpeedUpConfig.speedUpEnabled.get()) return;

        // 1、构建请求参数
        StartSpeedUpReq req = new StartSpeedUpReq();
        req.tId = BaseApi.getUserId();
        // 2、请求接口
        new StartSpeedup(req) {
            @Override
            public void onError(VolleyError error) {
                // StartSpeedup's own onError is empty, so this super call adds nothing beyond the
                // log line.
                super.onError(error);
                L.error("SpeedUp", "--------startSpeedup error");
            }

            @Override
            public void onResponse(StartSpeedUpRsp response, boolean isFromCache) {
                // A null response is logged and ends the callback; this path never builds or sends
                // a report.
                if (response == null) {
                    L.error("SpeedUp", "startSpeedup response is null");
                    return;
                }
                L.info("SpeedUp", "startSpeedup, resp=" + response.toString());
            }
        }.execute();
    }


    /**
     * 关闭加速
     */
    public static void stopMobile4GSpeedUp(int speedUpType) {

        String correlationId = SpeedUpConfig.correlationId.get();
        // The id exists only after a successful start. An empty or null value means nothing is
        // running to stop, so the method returns without sending a request.
        if (TextUtils.isEmpty(correlationId)) return;

        final Mobile4GStopSpeedUpReq req = new Mobile4GStopSpeedUpReq();
        req.tId = BaseApi.getUserId();
        req.iSpeedUpType = speedUpType;
        req.sCorrelationId = correlationId;

        // The call is subscribed on the io scheduler with no observeOn, so the callbacks are not
        // moved back to the calling thread.
        NS.get(ISpeedUpWupApi.class)
                .mobile4GStopSpeedUp(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new WupObserver<Mobile4GStopSpeedUpRsp>() {
                    @Override
                    public void onError(Throwable error) {
                        L.error("SpeedUp", "stopMobile4GSpeedUp->onError:%s ", error.getMessage());

                        // 1、构建上报数据
                        SpeedUpReportData report = createStopRecord(req);
                        // -1 marks a failed call. The stored id is left in place, so a later stop
                        // can try again with it.
                        report.setResultCode(-1);
                        report.setMessage(error.getMessage());

                        // 2、上报结果
                        ReportManager.getInstance().report(report);
                    }

                    @Override
                    public void onNext(Mobile4GStopSpeedUpRsp rsp) {
                        // 1、打印网络数据
                        L.info("SpeedUp", "stopMobile4GSpeedUp->onResponse... ", rsp);
                        // The id is cleared as soon as any response arrives, before its code is
                        // checked, so a later stop returns early even if the server reported a
                        // failure.
                        SpeedUpConfig.correlationId.set("");

                        // 2、构建上报数据
                        SpeedUpReportData report = createStopRecord(req);
                        // A null response still produces a report, just without a result code or
                        // message.
                        if (rsp != null) {
                            report.setResultCode(rsp.iResp);
                            report.setMessage(rsp.sMsg);
                        }

                        // 3、上报结果
                        ReportManager.getInstance().report(report);
                    }
                });
    }


    /**
     * 开启加速
     */
    public static void startMobile4GSpeedUp(int speedUpType, String sourceIp, ArrayList<String> destIps, String phoneNum, int bitrate, String token) {
        // 1、构建用户ID
        UserId userId = BaseApi.getUserId();

        // 2、构建请求参数
        final Mobile4GStartSpeedUpReq req = new Mobile4GStartSpeedUpReq();
        req.tId = userId;
        req.iSpeedUpType = speedUpType;
        req.sSourceIp = sourceIp;
        req.vDestinationIp = destIps;
        req.sPhoneNumber = phoneNum;
        req.iBitRate = bitrate;
        req.sToken = token;

        // 3、通过wup请求开启加速
        NS.get(ISpeedUpWupApi.class)
                .mobile4GStartSpeedUp(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new WupObserver<Mobile4GStartSpeedUpRsp>() {
                    @Override
                    public void onError(Throwable error) {
                        L.error("SpeedUp", "startMobile4GSpeedUp->onError:%s ", error.getMessage());

                        // 1、构建上报数据
                        SpeedUpReportData report = createStartRecord(req);
                        // This uses the same -1 convention as the stop path. No new id is stored,
                        // so a later stop is skipped unless an earlier id remains.
                        report.setResultCode(-1);
                        report.setMessage(error.getMessage());

                        /**
                         * 上报结果
                         */
                        ReportManager.getInstance().report(report);
                    }

                    @Override
                    public void onNext(Mobile4GStartSpeedUpRsp rsp) {
                        // 1、打印网络数据
                        L.info("SpeedUp", "startMobile4GSpeedUp->onResponse... ", rsp);

                        // 2、构建上报数据
                        SpeedUpReportData report = createStartRecord(req);
                        if (rsp != null) {
                            // Storing the id here is what lets stopMobile4GSpeedUp run later. A
                            // null rsp leaves any earlier id untouched.
                            SpeedUpConfig.correlationId.set(rsp.sCorrelationId);
                            report.setResultCode(rsp.iResp);
                            report.setMessage(rsp.sMsg);
                            report.setCorrelationId(rsp.sCorrelationId);
                        }

                        // 3、上报
                        ReportManager.getInstance().report(report);
                    }
                });
    }


    /**
     * Maps a speed-up type to a fixed label. The cases are listed 0, 2, 1, 3, so type 1 returns
     * the case 1 label even though it is the third case in the list. Any other value, such as 4 or
     * -1, keeps the default "未知".
     */
    public static String getCarrierName(int type) {
        String typeDesc = "未知";
        switch (type) {
            case 0:
                typeDesc = "联通";
                break;
            case 2:
                typeDesc = "移动";
                break;
            case 1:
                typeDesc = "电信";
                break;
            case 3:
                typeDesc = "阿里";
                break;
        }
        return typeDesc;
    }
}
