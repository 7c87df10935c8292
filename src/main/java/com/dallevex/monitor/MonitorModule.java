/*
 * Turns two kinds of server push into diagnostics or configuration actions. onCastPush decodes the
 * payload and hands it to onUploadLogNotify or onReceiveUploadUdbNotify. Both call createHandler
 * with a numeric type and pass the notice's content to the resulting handler's a method. An
 * upload-log notice with empty content instead sends a feedback message built from the user's
 * identity. Registration in onStart and removal in onStop bracket when pushes arrive.
 */
package com.dallevex.monitor;

import android.text.TextUtils;

import com.duowan.HUYA.HuYaUdbNotify;
import com.duowan.HUYA.UploadLogNotice;
import com.duowan.ark.ArkValue;
import com.duowan.auk.module.ArkModule;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.monitor.handler.BaseHandler;

import java.util.Locale;

import org.json.JSONObject;
import org.json.JSONTokener;

import app.core.AnchorLinkHandler;
import app.core.DefinitionHandler;
import app.core.EncodeTypeHandler;
import app.core.FeedbackReporter;
import app.core.PushSwitchHandler;
import app.core.ServiceCenter;
import app.core.TelecomSpeedupHandler;
import app.core.TouchFocusConfigHandler;
import app.core.UtilLogHandler;

public class MonitorModule extends ArkModule implements IPushWatcher {

    /**
     * These values are matched against the type carried by a push. BLOCK_CANARY, ENABLE_OLD_BEAUTY
     * and HY_UDB_NOTIFY have no case in createHandler, so pushes carrying them are ignored.
     */
    public static final int UPLOAD_LOG = 0;                         // 上传日志
    public static final int BLOCK_CANARY = 1;                       // 卡顿检测
    public static final int TELECOM_SPEEDUP = 2;                    // 电信加速
    public static final int CHANGE_ENCODE_TYPE = 3;                 // 切换编码格式
    public static final int CHANGE_DEFINITION = 4;                  // 手动调整码率
    public static final int ENABLE_OLD_BEAUTY = 5;                  // 旧美颜开关（未使用）
    public static final int ENABLE_ANCHOR_LINK = 6;                 // 开关连麦模块
    public static final int ENABLE_UTIL_LOG = 7;                    // 工具日志开关
    public static final int ENABLE_TOUCH_FOCUS = 8;                 // 触摸对焦开关
    public static final int ENABLE_PUSH_SWITCH = 9;                 // 推送切换

    public static final int HY_UDB_NOTIFY = 101;                    // 接收 udb 命令

    private static final int PUSH_CMD1 = 100100;                    // 上传日志
    private static final int PUSH_CMD2 = 10220051;                  // 接收 udb

    /**
     * 根据服务器推送下来的类型创建各种功能模块处理器
     * @param type 类型
     * @return BaseHandler 处理模块
     */
    private BaseHandler createHandler(int type) {
        // A new handler is built on every call and none is cached. An unmapped type such as 1 or 5
        // leaves result null, and both callers then do nothing.
        BaseHandler result = null;
        switch (type) {
            case UPLOAD_LOG:
                result = new FeedbackReporter();        // 上传日志
                break;
            case TELECOM_SPEEDUP:
                result = new TelecomSpeedupHandler();
                break;
            case CHANGE_ENCODE_TYPE:                    // 编码格式切换
                result = new EncodeTypeHandler();
                break;
            case CHANGE_DEFINITION:                     // 手动调整码率
                result = new DefinitionHandler();
                break;
            case ENABLE_ANCHOR_LINK:                    // 设置连麦模块启动
                result = new AnchorLinkHandler();
                break;
            case ENABLE_UTIL_LOG:                       // 工具日志
                result = new UtilLogHandler();
                break;
            case ENABLE_TOUCH_FOCUS:                    // 触摸对焦
                result = new TouchFocusConfigHandler();
                break;
            case ENABLE_PUSH_SWITCH:                    // 推送切换
                result = new PushSwitchHandler();
                break;
        }
        return result;
    }

    @Override
    public void onCastPush(int uri, byte[] bytes) {
        switch (uri) {
            case PUSH_CMD1: {                                           // 上传日志
                // parseJce may give null; onUploadLogNotify and onReceiveUploadUdbNotify both
                // return early on null.
                UploadLogNotice notify = WupHelper.parseJce(bytes, new UploadLogNotice());
                onUploadLogNotify(notify);
                break;
            }

            case PUSH_CMD2: {
                HuYaUdbNotify notify = WupHelper.parseJce(bytes, new HuYaUdbNotify());
                onReceiveUploadUdbNotify(notify);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 接收相应命令后，创建一个相应的handler处理
     * @param notify udb信息
     */
    public void onReceiveUploadUdbNotify(HuYaUdbNotify notify) {
        if (null == notify) {
            return;
        }

        try {
            // eNotifyType selects the handler and the raw sMsg string is its argument. Exceptions
            // thrown by a handler are printed and swallowed, so one bad push does not disrupt the
            // push callback.
            BaseHandler handler = createHandler(notify.eNotifyType);
            if (null != handler) {
                handler.a(notify.sMsg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            service.registerWatcher(this, PUSH_CMD1);
            service.registerWatcher(this, PUSH_CMD2);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            service.unregisterWatcher(this, PUSH_CMD1);
            service.unregisterWatcher(this, PUSH_CMD2);
        }
    }

    /**
     * 根据后台notice执行相应操作
     */
    public void onUploadLogNotify(UploadLogNotice notify) {
        if (notify == null) {
            return;
        }

        // Empty or null content means a plain log-upload request.
        if (TextUtils.isEmpty(notify.sContent)) {
            // Produces text such as "<resource text>[nick|123|456]", with nickname, YY number and
            // uid filled in.
            String feedback = String.format(
                    Locale.US,
                    "%s[%s|%d|%d]",
                    ArkValue.gContext.getString(2131822971),
                    UserApi.getNickname(),
                    LoginApi.getYY(),
                    LoginApi.getUid()
            );

            IFeedbackApiService feedbackService = ServiceCenter.getInstance().getService(IFeedbackApiService.class);
            // When no feedback service is registered the request is dropped silently.
            if (feedbackService != null) {
                feedbackService.sendFeedback(feedback);
            }
        } else {
            try {
                // Non-empty content must be a JSON object with an integer "type". A JSON array
                // makes the cast throw, and a missing or non-integer "type" makes getInt throw.
                // Both are caught and printed, so no handler runs.
                JSONTokener jsonParser = new JSONTokener(notify.sContent);
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                int type = jsonObject.getInt("type");
                BaseHandler handler = createHandler(type);
                if (handler != null) {
                    // Unlike the udb path, the handler here receives the whole parsed object
                    // rather than a string.
                    handler.a(jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
