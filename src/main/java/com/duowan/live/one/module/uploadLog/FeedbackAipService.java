/*
 * Connects the host app to the feedback component and its log upload. init records the app id and
 * the host callback, then gives FeedbackManager a FeedbackInitCallback that builds
 * FeedbackInitInfo and passes device id and uid lookups back to the host callback. The
 * sendFeedback overloads all end in the four-argument form, which builds a detail map, sets a log
 * time window and sends through FeedbackManager. addDeviceDetails posts device and login data and,
 * when the server answers "1", goes on to uploadLog. mCallback is shared state set by init, and
 * sendFeedback copes with it still being null.
 */
package com.duowan.live.one.module.uploadLog;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.one.module.uploadLog.Response.AddDeviceDetailsRsp;
import com.google.gson.Gson;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.live.feedback.api.IFeedbackInitCallback;
import com.dallevex.live.service.InitServiceType;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.BeautyBitmapUploader;
import app.core.FeedbackManager;
import app.core.LogUploader;
import app.core.MapUtils2;
import app.core.ScreenLifecycle;
import app.core.UnicodeEscaper;

@InitServiceType(type = "ASYN")
public class FeedbackAipService extends ScreenLifecycle implements IFeedbackApiService {

    /**
     * The value "1" is compared both with the server's result field and with the needReport string
     * in addDeviceDetails.
     */
    public static final String NEED = "1";
    public static final String TAG = "FeedbackAipService";
    /**
     * Null until init succeeds with a non-empty id; getAppId returns it as is.
     */
    public String appId;
    public IFeedbackInitCallback mCallback;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public void init(String appId, String subAppId, String bizId, String bizSecret, String appName, final IFeedbackInitCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            ArkUtils.crashIfDebug("appid is null!!!");
            return;
        }
        // appId is stored before the callback check, so a null callback still leaves appId set
        // while mCallback keeps its old value.
        this.appId = appId;
        if (callback == null) {
            ArkUtils.crashIfDebug("callback is null!!!");
            return;
        }
        this.mCallback = callback;
        L.info(TAG, "appId:%s", appId);
        FeedbackManager.getInstance().init(new FeedbackInitCallback() {
            @Override
            public FeedbackInitInfo getInitInfo() {
                FeedbackInitInfo feedbackInitInfo = new FeedbackInitInfo(appId, subAppId, bizId, bizSecret, appName);
                // The component runs in debug mode for both debuggable and snapshot builds.
                feedbackInitInfo.isDebug = ArkValue.debuggable() || ArkValue.gIsSnapshot;
                return feedbackInitInfo;
            }

            @Override
            public String getDeviceId() {
                return callback.getDeviceId();
            }

            @Override
            public long getUid() {
                return callback.getUid();
            }

            @Override
            public String getInstanceKey() {
                return null;
            }

            @Override
            public boolean isInter() {
                return false;
            }
        });
    }

    @Override
    public void sendFeedback(String feedbackContent) {
        // With no type given, the default type is a fixed string resource.
        sendFeedback(ArkValue.gContext.getResources().getString(2131822942), feedbackContent);
    }

    @Override
    public void sendFeedback(String feedbackType, String feedbackContent) {
        // Passing a start time of 0 keeps logTime at 0 in the four-argument overload.
        sendFeedback(feedbackType, feedbackContent, 0, System.currentTimeMillis());
    }

    @Override
    public void sendFeedback(String feedbackType, String feedbackContent, long startTime, long endTime) {

        // The escaped text is what gets logged and sent.
        String escapeUnicodeDetailDetails = UnicodeEscaper.escapeUnicode(feedbackContent);
        L.info(TAG, "onAddFeedBack: " + escapeUnicodeDetailDetails);

        String detailDetails = escapeUnicodeDetailDetails;

        if (ArkValue.debuggable() || ArkValue.gIsSnapshot) {
            // Debuggable and snapshot builds get a test-build marker in front of the text.
            detailDetails = "【测试版本】" + escapeUnicodeDetailDetails;
        }

        // The room id always comes last; it is empty when init never stored a callback.
        detailDetails += "；房间号:" + (null != mCallback ? mCallback.getRoomId() : "");

        final Map<String, String> details = new HashMap<>();
        MapUtils2.put(details, "fbType", feedbackType);
        MapUtils2.put(details, "fbDetails", detailDetails);
        MapUtils2.put(details, "fileType", "log");       //添加模式标记
        // The game id is sent under the key "anchorId" and is empty when there is no callback.
        String anchorId = mCallback != null ? String.valueOf(mCallback.getGameId()) : "";
        MapUtils2.put(details, "anchorId", anchorId);
        MapUtils2.put(details, "ssid", String.valueOf(ArkValue.gContext != null ? ArkValue.gContext.getPackageName() : ""));

        long logTime = 0;
        // The window only counts when the end is after a non-zero start, plus one extra hour:
        // start 1,000,000 and end 4,000,000 give 3,000,000 + 3,600,000 = 6,600,000 ms.
        if(endTime > startTime && startTime != 0) {
           logTime = endTime - startTime + 3600 * 1000;//结束时间减去开始时间，外加前60分钟
        }

        L.info(TAG, "onAddFeedBack logTime: " + logTime);
        // The log is flushed before the window is set and the feedback is sent.
        L.flushToDisk();
        FeedbackManager.getInstance().setLogFileTimeLength(logTime);
        FeedbackManager.getInstance().sendFeedback(details, true, 0, null, null);
    }

    @Override
    @Deprecated
    public void addDeviceDetails(String fbId, long beginTime, long endTime, long divide, String needReport) {
        long lUid = LoginProperties.uid.get();
        // Does nothing, and reports nothing, when no user is logged in (uid 0) or fbId is empty.
        if (lUid != 0&&!TextUtils.isEmpty(fbId)) {
            HttpClient.RequestParams params = new HttpClient.RequestParams();
            params.putBody("uid", String.valueOf(lUid));
            params.putBody("gid", UserApi.getGUID());
            // Brand and model are joined by a space but the OS release is added with no separator,
            // so model "Y1" and release "12" read as "Y112".
            params.putBody("device", SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel() + android.os.Build.VERSION.RELEASE);
            params.putBody("fbId", fbId);
            TokenInfo defaultToken = LoginApi.getDefaultToken();
            params.putBody("token", defaultToken.getToken());
            params.putBody("ticketType", String.valueOf(defaultToken.getTokenType()));
            HttpClient.post("https://filelog.example/addDeviceDetails", params, new HttpClient.HttpHandler() {
                @Override
                public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] response) {
                    // The body is decoded with the platform default charset.
                    String strResponse = new String(response);
                    Gson gson = new Gson();
                    AddDeviceDetailsRsp rsp = gson.fromJson(strResponse, AddDeviceDetailsRsp.class);
                    // An empty body makes Gson return null, which ends the handler silently.
                    if (rsp == null) {
                        return;
                    }
                    // The string flag needReport turns into a boolean with the same "1"
                    // comparison.
                    if (rsp.getResult().equals(NEED)) {
                        uploadLog(fbId, beginTime, endTime, divide, NEED.equals(needReport));
                    } else {
                        L.debug(TAG, "onAddDeviceDetails fail...%s", rsp.getDescription());
                    }
                }

                @Override
                public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] response, Exception e) {
                    L.error(TAG, "addFeedBack onFailure ->%d", statusCode);
                }
            });
        }
    }

    @Override
    public void uploadLog(String fbId, long beginTime, long endTime, long divide, boolean needReport) {
        // The upload uses the key FeedbackManager holds, along with the given time range and
        // divide value.
        LogUploader logUploader = new LogUploader(FeedbackManager.getInstance().key, fbId, beginTime, endTime, divide);
        L.info(TAG, "onUploadLog:ID %s,beginTime %d,endTime %d", fbId, beginTime, endTime);
        // Flushing first writes this call's log line to disk before the upload reads the logs.
        L.flushToDisk();
        logUploader.upload();
    }

    @Override
    public void uploadBeautyBitmap(String roomId, long beautyTime, List<String> listPath) {
        new BeautyBitmapUploader(roomId, beautyTime, listPath).upload();
    }

    @Override
    public void isNeedUploadLog() {
        L.flushToDisk();
        // Flushes the log, then asks FeedbackManager whether an upload is needed.
        FeedbackManager.getInstance().queryIsNeedUploadLog();
    }
}
