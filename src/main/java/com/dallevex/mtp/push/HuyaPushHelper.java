/*
 * Holds the push user's identity (yy uid, device id, biz account, privilege flag) in static fields
 * and uses it to send push reports over the NS long link: arrival and click events, app foreground
 * and background state, and the push privilege with one token result. Each report builds a
 * BizUserId from HuyaPushManager's user id plus these static values, so setters such as setYyUid
 * must run before a report for it to carry the current identity. Every report checks that
 * NSLongLinkApi is initialised and otherwise returns without sending. Requests are sent
 * asynchronously through PushWupUi, and their outcomes are only logged. It also turns
 * PhonePushNotice objects and JSON bytes into PushEntity values.
 */
package com.dallevex.mtp.push;

import android.content.Context;

import com.duowan.HUYA.PhonePushNotice;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AuthToken;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushReportEvent;
import com.duowan.HYMP.ReportBackgroundedReq;
import com.duowan.HYMP.ReportBackgroundedRsp;
import com.duowan.HYMP.ReportForegroundedReq;
import com.duowan.HYMP.ReportForegroundedRsp;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.HYMP.ReportPushPrivilegeRsp;
import com.duowan.HYMP.ReportTokenResult;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.push.wup.PushWupUi;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;

import app.core.AppInfoUtil;
import app.core.AppStateReportChecker;
import app.core.HuyaPushManager;
import app.core.PushLogger;
import app.core.PushReportEventBuilder;

public class HuyaPushHelper {

    private static final String TAG = "HuyaPushHelper";

    /**
     * Written by TokenSyncHelper when login info changes; volatile, so report calls on other
     * threads read the latest value. Starts empty, so reports sent before the first update carry
     * an empty account.
     */
    public static volatile String bizAccount = "";

    public static volatile String deviceId = "";

    /**
     * TokenSyncHelper.unbindAllToken resets this to 0, so reports sent after an unbind carry uid
     * 0.
     */
    public static volatile long yyUid = 0;

    /**
     * Read by reportPushPrivilege2: true sends iPrivilege 2 and false sends 1. Stays false until
     * setPushPrivileged is called.
     */
    public static boolean pushPrivileged = false;


    public static boolean checkChannelProcess(Context context) {
        return AppInfoUtil.isChannelProcess(context);
    }

    /**
     * 判断当前进程是否为直播渠道服务
     *
     * @param context 上下文
     * @return true 是渠道服务进程
     */
    @Deprecated
    public static boolean isChannelProcess(Context context, String pkg) {
        // The pkg argument is ignored; the result depends only on the context.
        return checkChannelProcess(context);
    }

    /**
     * Sends one PushReportEvent for a push. YYPushReceiver passes iType 0 on arrival and 1 on
     * click, and pushToken is a channel code from TokenSyncHelper.getChannelType, for example 13
     * for HUYA cast pushes. Returns without sending or retrying when the long link API is not
     * initialised.
     */
    public static void reportPushEvent(int iType, long pushId, int pushToken) {
        if (!NS.isApiInit(NSLongLinkApi.class)) {
            PushLogger.getInstance().log("YYPushReceiver NS not init");
            return;
        }

        //构建参数
        int type = iType;
        // The request takes a list, but each call sends exactly one event.
        ArrayList<PushReportEvent> list = new ArrayList<>();
        PushReportEvent pushReportEvent = new PushReportEvent();
        pushReportEvent.setIType(type);
        pushReportEvent.setLPushId(pushId);
        pushReportEvent.setITokenType(pushToken);
        list.add(pushReportEvent);

        // Identity values are captured now, so a later setYyUid does not change a request that is
        // already queued.
        BizUserId bizUserId = new BizUserId(HuyaPushManager.getInstance().getUserId(), getYyUid(), getDeviceId(), getBizAccount(), new AuthToken());

        PushWupUi pushWupUi = NS.get(PushWupUi.class);
        // Asynchronous; the caller gets no result, and each outcome is only logged.
        pushWupUi.addPushReportEvent(PushReportEventBuilder.getAddPushReportEventReq(list, bizUserId)).enqueue(new NSCallback<AddPushReportEventRsp>() {
            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "addPushReportEventAction error,token type:" + type + ","
                        + "token:" + pushId, e);
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error(TAG, "addPushReportEventAction cancelled," +
                                "token type:%s," + "token:%s",
                        type, pushId);
            }

            @Override
            public void onResponse(NSResponse<AddPushReportEventRsp> response) {
                AddPushReportEventRsp data = response.getData();
                MTPApi.LOGGER.info(TAG, "addPushReportEventAction success," +
                                "token type:%s," + "token:%s,message:%s",
                        type, pushId, data.getSMessage());
            }
        });
    }

    /**
     * Built fresh on each call from the current static values, with an empty AuthToken.
     */
    public static BizUserId buildBizUserId() {
        BizUserId bizUserId = new BizUserId(HuyaPushManager.getInstance().getUserId(),
                getYyUid(),
                getDeviceId(),
                getBizAccount(),
                new AuthToken());
        return bizUserId;
    }

    /**
     * 设置是否有推送特权，上报时决定 iPrivilege 的取值
     *
     * @param pushPrivileged true 有，false 无
     */
    public static void setPushPrivileged(boolean pushPrivileged) {
        HuyaPushHelper.pushPrivileged = pushPrivileged;
    }
    /**
     * Copies the six display fields of a live cast notice and drops the rest; the push id is not
     * stored here, so callers pass it on separately.
     */
    public static PushEntity toPushEntity(PhonePushNotice notice) {
        PushEntity pushEntity = new PushEntity();
        pushEntity.setAction(notice.sAction);
        pushEntity.setAlert(notice.getSAlert());
        pushEntity.setImageUrl(notice.getSImageUrl());
        pushEntity.setTitle(notice.getSTitle());
        pushEntity.setTraceid(notice.getSTraceId());
        pushEntity.setType(notice.getINoticeType());
        return pushEntity;
    }

    public static long getYyUid() {
        return yyUid;
    }

    public static void setYyUid(long yyUid) {
        HuyaPushHelper.yyUid = yyUid;
    }

    /**
     * Decodes with the platform default charset, which is UTF-8 on Android, before JSON parsing.
     */
    public static PushEntity parsePushEntityFromBytes(byte[] bytes) {
        String data = new String(bytes);
        PushEntity pushEntity = parsePushEntity(data);

        return pushEntity;
    }

    /**
     * Never returns null. When parsing yields null, it logs and returns an empty entity with null
     * strings and type 0, so callers can read fields without null checks.
     */
    public static PushEntity parsePushEntity(String data) {
        PushEntity pushEntity = JsonUtils.parseJson(data, PushEntity.class);
        if (pushEntity == null) {
            MTPApi.LOGGER.error(TAG, "getPushEntity error");
            pushEntity = new PushEntity();
        }
        return pushEntity;
    }

    /**
     * Returns before touching NS when AppStateReportChecker declines. The request is built before
     * the NS check, so it is discarded if the long link is not ready.
     */
    public static void reportBackgrounded2(Context context) {
        if (!AppStateReportChecker.shouldReport(context)) {
            return;
        }

        BizUserId bizUserId = new BizUserId(HuyaPushManager.getInstance().getUserId(), getYyUid(), getDeviceId(), getBizAccount(), new AuthToken());
        ReportBackgroundedReq req = new ReportBackgroundedReq();
        req.setTId(bizUserId);

        if (!NS.isApiInit(NSLongLinkApi.class)) {
            PushLogger.getInstance().log("YYPushReceiver NS not init");
            return;
        }

        PushWupUi pushWupUi = NS.get(PushWupUi.class);
        pushWupUi.reportBackgrounded(req).enqueue(new NSCallback<ReportBackgroundedRsp>() {
            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "reportBackgroundEvent ", e.getMessage());
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.info(TAG, "reportBackgroundEvent cancelled");
            }

            @Override
            public void onResponse(NSResponse<ReportBackgroundedRsp> response) {
                ReportBackgroundedRsp rsp = response.getData();
                MTPApi.LOGGER.info(TAG, "reportBackgroundEvent ", rsp);
            }
        });
    }

    /**
     * Mirrors reportBackgrounded2 with the foreground request; the same gating and the same check
     * order apply.
     */
    public static void reportForegrounded2(Context context) {
        if (!AppStateReportChecker.shouldReport(context)) {
            return;
        }
        BizUserId bizUserId = new BizUserId(HuyaPushManager.getInstance().getUserId(), getYyUid(), getDeviceId(), getBizAccount(), new AuthToken());
        ReportForegroundedReq req = new ReportForegroundedReq();
        req.setTId(bizUserId);

        if (!NS.isApiInit(NSLongLinkApi.class)) {
            PushLogger.getInstance().log("reportForegroundEvent  NS not init");
            return;
        }

        PushWupUi pushWupUi = NS.get(PushWupUi.class);
        pushWupUi.reportForegrounded(req).enqueue(new NSCallback<ReportForegroundedRsp>() {
            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "reportForegroundEvent ", e.getMessage());
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.info(TAG, "reportForegroundEvent cancelled");
            }

            @Override
            public void onResponse(NSResponse<ReportForegroundedRsp> response) {
                ReportForegroundedRsp rsp = response.getData();
                MTPApi.LOGGER.info(TAG, "reportForegroundEvent ", rsp);
            }
        });
    }

    /**
     * Reports whether registering one channel's token succeeded, along with the current privilege
     * flag. For example, tokenType 2, isSuccess false and failReason "timeout" with pushPrivileged
     * true send iPrivilege 2 and one token result with iResult 2 and that reason.
     */
    public static void reportPushPrivilege2(int tokenType, boolean isSuccess, String failReason) {
        if (!NS.isApiInit(NSLongLinkApi.class)) {
            PushLogger.getInstance().log("reportPushPrivilegeEvent YYPushReceiver NS not init");
            return;
        }
        // Logged only after the NS check, so calls made before the long link is ready leave just
        // the not-init line.
        PushLogger.getInstance().log("reportPushPrivilegeEvent tokenType: " + tokenType + " isSuccess : " + isSuccess + " failReason: " + failReason);

        ReportPushPrivilegeReq req = new ReportPushPrivilegeReq();
        BizUserId bizUserId = HuyaPushHelper.buildBizUserId();
        req.setTId(bizUserId);
        if (pushPrivileged) {
            req.setIPrivilege(2);
        } else {
            req.setIPrivilege(1);
        }

        ReportTokenResult result = new ReportTokenResult();
        result.setITokenType(tokenType);
        // Result codes are 1 for success and 2 for failure; failReason is attached in both cases.
        if (isSuccess) {
            result.setIResult(1);
        } else {
            result.setIResult(2);
        }

        result.setSFailReason(failReason);

        ArrayList<ReportTokenResult> resultArrayList = new ArrayList<ReportTokenResult>();
        resultArrayList.add(result);

        req.setVTokenResult(resultArrayList);

        PushWupUi pushWupUi = NS.get(PushWupUi.class);
        pushWupUi.reportPushPrivilege(req).enqueue(new NSCallback<ReportPushPrivilegeRsp>() {
            @Override
            public void onError(NSException e) {
                MTPApi.LOGGER.error(TAG, "reportPushPrivilegeEvent ", e.getMessage());
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error(TAG, "reportPushPrivilegeEvent cancel");
            }

            @Override
            public void onResponse(NSResponse<ReportPushPrivilegeRsp> response) {
                ReportPushPrivilegeRsp rsp = response.getData();
                MTPApi.LOGGER.info(TAG, "reportPushPrivilegeEvent ", rsp);
            }
        });
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getBizAccount() {
        return bizAccount;
    }

    public static void setBizAccount(String bizAccount) {
        HuyaPushHelper.bizAccount = bizAccount;
    }

    public static void setDeviceId(String deviceId) {
        HuyaPushHelper.deviceId = deviceId;
    }

}
