/*
 * Detects a share command copied to the clipboard, decodes it and opens the matching content.
 * processCommand gates on whether the homepage was visited, then parseAckflowCommand strips the
 * #HYF# prefix, Base64-decodes the rest and splits it on '|' into a type, an id and an optional
 * JSON segment. The JSON is reported as channel and share statistics, and the type picks a moment
 * dialog, a live-status dialog or a column. A decorate id in the JSON triggers a notify request,
 * which shares a static device id cache persisted through Config.
 */
package com.duowan.kiwi.listactivity.ackflow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.duowan.HUYA.MomentContentRsp;
import com.duowan.HUYA.ReportDownloadSharedReq;
import com.duowan.HUYA.TaoCodeNotifyReq;
import com.duowan.HUYA.UserLiveStatus;
import com.duowan.HUYA.UserLiveStatusReq;
import com.duowan.HUYA.UserLiveStatusRsp;
import com.duowan.HUYARECHARGE.CommonResponse;
import com.duowan.auk.NoProguard;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.http.v2.CacheType;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.homepage.api.IHomepage;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.regex.Pattern;

import com.duowan.biz.util.callback.CallbackError;
import shared.EnvConfig;
import app.core.ListUtils;
import shared.NotifyRequests;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;
import shared.WupRequests;

public class AckflowManager {

    private static final String LOG_TAG = "AckflowManager";
    private static final String COMMAND_PREFIX = "#HYF#";
    /**
     * Type codes expected in the first segment of a decoded command.
     */
    private static final String TYPE_MOMENT = "1";
    private static final String TYPE_LIVE_STATUS = "0";
    private static final String TYPE_COLUMN = "2";
    private static final String CHANNEL_KEY = "qudao";
    private static final String SHARE_ID_KEY = "shareid";

    private static final String DEVICE_ID_KEY = "devicdId";

    /**
     * 缓存设备deviceId
     */
    private static String cachedDeviceId = Config.getInstance(EnvConfig.sContext).getString(DEVICE_ID_KEY, null);

    /**
     * 检测是否有口令
     */
    public static boolean hasAckflowCommand() {
        String clipboardText = getClipboardText();
        if (TextUtils.isEmpty(clipboardText)) {
            return false;
        }
        // lookingAt anchors the match at the start without requiring the whole text to match, so
        // "#HYF#abc" matches but "x#HYF#abc" does not.
        return Pattern.compile(COMMAND_PREFIX).matcher(clipboardText).lookingAt();
    }

    /**
     * 获取到复制板上的文案
     */
    public static String getClipboardText() {
        ClipboardManager clipboardManager = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns empty text rather than null when there is no clip or no first item, so callers
        // need only an emptiness check.
        if (!clipboardManager.hasPrimaryClip()) {
            return "";
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() <= 0 || clipData.getItemAt(0) == null) {
            return "";
        }
        // coerceToText turns non-text items, such as URIs, into text, so the first item can be
        // read as a string whatever its kind.
        return clipData.getItemAt(0).coerceToText(BaseApp.gContext).toString();
    }

    /**
     * 清理剪贴板上的口令
     */
    public static void clearClipboard() {
        if (hasAckflowCommand()) {
            ClipboardManager clipboardManager = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Overwrites the command with a two-space plain-text clip, which does not start with
            // the prefix, so hasAckflowCommand reports false afterwards.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "  "));
        }
    }

    public static boolean canShowAckflow() {
        // Uses the same homepage check as processCommand, but without the debug switch.
        return hasAckflowCommand() && !ServiceCenter2.getService(IHomepage.class).isHomepageVisited();
    }

    private void parseAckflowCommand(Context context) {
        if (!hasAckflowCommand()) {
            KLog.debug(LOG_TAG, "command is not match");
            return;
        }
        // hasAckflowCommand has already ruled out empty text; the clipboard is read a second time
        // here to get the command itself.
        String command = getClipboardText();
        if (TextUtils.isEmpty(command)) {
            KLog.debug(LOG_TAG, "parseAckflowCommand match data is empty");
            return;
        }
        // Drops the prefix; for "#HYF#" alone the remainder is empty and parsing stops.
        String subStr = command.substring(COMMAND_PREFIX.length(), command.length());
        if (TextUtils.isEmpty(subStr)) {
            KLog.debug(LOG_TAG, "subStr is empty");
            return;
        }
        try {
            // Invalid Base64 throws IllegalArgumentException, which the catch below logs like any
            // other parse failure.
            subStr = new String(Base64.decode(subStr.getBytes("utf-8"), Base64.DEFAULT), "utf-8");
            // Example: a decoded "0|42" gives type "0" and id 42 and opens the live-status dialog
            // for uid 42. An optional third segment carries JSON.
            String[] strings = subStr.split("\\|");
            if (FP.empty(strings) || strings.length < 2) {
                KLog.debug(LOG_TAG, "strings is not match");
                return;
            }
            // Reporting runs before the id is parsed, so channel and share statistics are still
            // sent when the id is not a number and parseLong throws.
            handleAckflowReport(strings);
            long typeId = Long.parseLong(strings[1]);

            if (strings[0].equals(TYPE_MOMENT)) {
                showMomentDialog(typeId, context);
            } else if (strings[0].equals(TYPE_LIVE_STATUS)) {
                showLiveStatusDialog(typeId, context);
            } else if (strings[0].equals(TYPE_COLUMN)) {
                // The id is narrowed to int for column lookups.
                handleColumnAckflowCode((int) typeId);
            } else {
                KLog.debug(LOG_TAG, "type is error Integer");
            }

            // The third segment is parsed again, this time as TaoCode, to read the decorate id.
            // The notify is sent only when that id is present.
            if (strings.length > 2) {
                Type type = new TypeToken<TaoCode>() {
                }.getType();
                TaoCode taoCode = (TaoCode) JsonUtils.parseJson(strings[2], type);
                if (EnvConfig.isDebug()) {
                    ToastUtil.showToast("获得到taoCode对象：channelId=" + taoCode.channelId + ",itemId="
                            + taoCode.itemid + ",shareId=" + taoCode.shareId + ",decorateId=" + taoCode.decorateId);
                }
                if (taoCode == null || taoCode.decorateId == null) {
                    KLog.debug(LOG_TAG, "TaoCode structure is null");
                    return;
                }
                sendTaoCodeNotify(taoCode.decorateId);
            } else {
                KLog.debug(LOG_TAG, "skipped TaoCode report");
            }
        } catch (Exception e) {
            KLog.debug(LOG_TAG, "strings is split is not Integer :%s", e.toString());
        }
    }

    /**
     * Entry point for sending the notify with a decorate id supplied by other code; a null id is
     * ignored.
     */
    public static void reportTaoCode(String decorateId) {
        if (decorateId == null) {
            return;
        }
        sendTaoCodeNotify(decorateId);
    }

    private static void sendTaoCodeNotify(final String decorateId) {
        TaoCodeNotifyReq req = new TaoCodeNotifyReq();
        req.lTime = System.currentTimeMillis();
        req.lUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // Prefers the current guid and falls back to the cached id when it is empty. A non-empty
        // guid is cached and persisted only when nothing was cached yet, so a later change of guid
        // does not replace the stored value.
        String guid = WupHelper.getGuid();
        if (FP.empty(guid)) {
            guid = cachedDeviceId;
        } else if (FP.empty(cachedDeviceId)) {
            cachedDeviceId = guid;
            Config.getInstance(EnvConfig.sContext).setString(DEVICE_ID_KEY, cachedDeviceId);
        }
        req.sDeviceCode = guid;
        // The decorate id is placed into a formatted string resource, and the result is
        // Base64-encoded from the platform default charset bytes.
        String msg = String.format(BaseApp.gContext.getString(R.string.tao_code_notify), decorateId);
        req.sDocorMsg = com.duowan.ark.util.Base64.encodeToString(msg.getBytes());
        // Sent network-only. Both callbacks only log, and in debug builds they also show a toast.
        new NotifyRequests.TaoCodeNotifyRequest(req) {
            @Override
            public void onResponseInner(CommonResponse commonResponse, boolean b) {
                super.onResponseInner(commonResponse, b);
                KLog.debug(LOG_TAG, "TaoCodeNotifyReq onResponse:" + commonResponse.message);
                if (EnvConfig.isDebug()) {
                    ToastUtil.showToast("淘口令挂件上报成功，decorateId=" + decorateId);
                }
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                if (EnvConfig.isDebug()) {
                    ToastUtil.showToast("淘口令挂件上报失败，decorateId=" + decorateId + "，errrorMsg=" + e.getMessage());
                }
                KLog.debug(LOG_TAG, "TaoCodeNotifyReq onError:" + e.getMessage());
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * Needs at least three segments with a non-empty JSON third one. Example:
     * {"channelId":"c1","shareId":7} sends the first-startup event as "qudao=c1", a download-share
     * report for 7, and a checkcommand event carrying both. A shareId of 0 skips the last two.
     */
    private void handleAckflowReport(String[] strings) {
        if (!FP.empty(strings) && strings.length >= 3 && !FP.empty(strings[2])) {
            AckflowData ackflowData = JsonUtils.parseJson(strings[2], AckflowData.class);
            if (ackflowData == null) {
                KLog.debug(LOG_TAG, "handAckflowReport parseJson is error");
                return;
            }
            if (!FP.empty(ackflowData.channelId)) {
                KLog.debug(LOG_TAG, "handAckflowReport report channelId success");
                ServiceCenter2.getService(IReportModule.class).event("Status/firststartup",
                        CHANNEL_KEY + "=" + ackflowData.channelId);
            }
            if (ackflowData.shareId != 0) {
                reportDownloadShared(ackflowData.shareId);
                KLog.debug(LOG_TAG, "handAckflowReport report shareId success");
            }
            if (!FP.empty(ackflowData.channelId) && ackflowData.shareId != 0) {
                ServiceCenter2.getService(IReportModule.class).eventDelegate("status/checkcommand")
                        .put(CHANNEL_KEY, ackflowData.channelId).put(SHARE_ID_KEY, String.valueOf(ackflowData.shareId)).send();
            }
            return;
        }
        KLog.debug(LOG_TAG, "handAckflowReport strings length is not long");
    }


    /**
     * An existing column is opened right away; otherwise its id is handed to savePendingColumn
     * instead.
     */
    private void handleColumnAckflowCode(int uid) {
        if (ServiceCenter2.getService(IHomepage.class).getColumnManager().hasColumn(uid)) {
            KLog.debug(LOG_TAG, "handColumnAckflowCode is success");
            ServiceCenter2.getService(IHomepage.class).getColumnManager().openColumn(uid, "0", 0);
        } else {
            ServiceCenter2.getService(IHomepage.class).getColumnManager().savePendingColumn(uid);
            KLog.debug(LOG_TAG, "handColumnAckflowCode is error");
        }
    }

    /**
     * Release builds always skip parsing once the homepage was visited. In debug builds, turning
     * on test_switch_debug_tao_code disables that check, so the command is parsed every time.
     */
    public void processCommand(Context context) {
        // in debug builds the test switch allows skipping the homepage check
        boolean checkHomepage = EnvConfig.isDebug()
                ? !Config.getInstance(BaseApp.gContext).getBoolean("test_switch_debug_tao_code", false)
                : true;
        if (ServiceCenter2.getService(IHomepage.class).isHomepageVisited() && checkHomepage) {
            KLog.debug(LOG_TAG, "user is visited homePage");
            return;
        }
        parseAckflowCommand(context);
    }

    /**
     * Fetches the user's status and shows the dialog only when the response contains an entry for
     * this uid.
     */
    private void showLiveStatusDialog(final long uid, final Context context) {
        requestLiveStatus(uid, new DataCallback<UserLiveStatusRsp>() {
            @Override
            protected void onResponse(final UserLiveStatusRsp userLiveStatusRsp, Object o) {

                UserLiveStatus userLiveStatus = findLiveStatus(uid, userLiveStatusRsp);
                if (userLiveStatus != null) {
                    AckflowDialog dialog = new AckflowDialog(context, userLiveStatus);
                    dialog.show();
                } else {
                    KLog.debug(LOG_TAG, "userLiveStatus is empty ");
                }
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.debug(LOG_TAG, "getLivingInfo is error :%s", error.getErrorCode());
            }

            @Override
            public boolean shouldDeliverOnMainThread() {
                return true;
            }
        });
    }

    /**
     * Asks for a single uid with NetFirst caching. Errors reach the callback as code 0 with an
     * empty message, and only the log keeps the original exception.
     */
    private void requestLiveStatus(long uid, final DataCallback<UserLiveStatusRsp> callback) {
        UserLiveStatusReq req = new UserLiveStatusReq();
        ArrayList<Long> longs = new ArrayList<>();
        ListUtils.add(longs, uid);
        req.setUids(longs);
        req.setUserId(WupHelper.getUserId());
        new WupRequests.LiveStatusRequest(req) {
            @Override
            public void onResponseInner(UserLiveStatusRsp userLiveStatusRsp, boolean b) {
                callback.onResponseInner(userLiveStatusRsp, b);
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                callback.onErrorInner(0, "", b);
                KLog.debug(LOG_TAG, "error %s:", e.toString());
            }
        }.execute(CacheType.NetFirst);
    }

    /**
     * The dialog is built only when the moment and its video info are present, because
     * AckflowDialog reads the video info for the cover, play count and vid.
     */
    private void showMomentDialog(long momentId, final Context context) {

        ServiceCenter2.getService(IMomentModule.class).getMomentContent(0, momentId, new DataCallback<MomentContentRsp>() {
            @Override
            protected void onResponse(MomentContentRsp momentContentRsp, Object o) {
                if (momentContentRsp != null && momentContentRsp.getMomentInfo() != null && momentContentRsp.getMomentInfo().getVideoInfo() != null) {
                    AckflowDialog dialog = new AckflowDialog(context, momentContentRsp.getMomentInfo());
                    dialog.show();
                } else {
                    KLog.debug(LOG_TAG, "getMomentContent is empty ");
                }
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.debug(LOG_TAG, "getMomentContent is error :%s", error.getErrorCode());
            }
        });

    }

    /**
     * Sends the share id taken from the command to the server with the request's default cache
     * type; the result is only logged.
     */
    public void reportDownloadShared(long shareId) {
        ReportDownloadSharedReq reportDownloadSharedReq = new ReportDownloadSharedReq(shareId);
        new WupRequests.ReportSharedRequest(reportDownloadSharedReq) {
            @Override
            public void onResponseInner(JceStruct jceStruct, boolean b) {
                super.onResponseInner(jceStruct, b);
                KLog.debug(LOG_TAG, "reportDownLoadShareId is success");
            }

            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                KLog.debug(LOG_TAG, "reportDownLoadShareId is error");
            }
        }.execute();
    }

    /**
     * Linear search of the status list for the entry whose uid equals the requested one. Returns
     * null for a missing or empty list, or when nothing matches.
     */
    private UserLiveStatus findLiveStatus(long uid, @NonNull UserLiveStatusRsp rsp) {
        if (rsp == null || FP.empty(rsp.getStatusList())) {
            KLog.debug(LOG_TAG, "UserLiveStatus is empty");
            return null;
        }
        for (UserLiveStatus e : rsp.getStatusList()) {
            if (e.getUid() == uid)
                return e;
        }
        return null;
    }

    /**
     * 口令数据
     */
    public static class TaoCode implements NoProguard, Serializable {
        public String channelId;
        public String itemid;
        public String shareId;
        /**
         * The manager uses only decorateId, to trigger the notify. The same JSON segment is also
         * read as AckflowData, where shareId is a long rather than a string.
         */
        public String decorateId;
    }
}
