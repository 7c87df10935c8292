/*
 * A JavaScript bridge module that lets a web page drive teenager (youth) mode password checks
 * through the teenager module obtained from ServiceCenter2. Each JsApi method reads its input from
 * a Map of params and ignores any other params type. The password methods pass the password to the
 * teenager module and turn its asynchronous boolean result into a JsCallback call: onSuccess, or
 * onFailure with code -1, carrying an isSuccess entry. setYouthPassword also updates per-uid
 * preference flags on success, exitYouth answers only on failure, and verifyYouthSuccess takes no
 * callback and dispatches on a type string.
 */
package com.duowan.kiwi.liveinfo.hybrid.webview;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.kiwi.teenager.api.ITeenagerModule;
import com.duowan.kiwi.teenager.api.constant.TeenagerConstant;
import com.duowan.kiwi.teenager.api.event.CloseTeenagerLockActivity;
import com.google.gson.JsonObject;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.mtp.utils.Config;

import java.util.HashMap;
import java.util.Map;

import com.duowan.ecommerce.api.event.CloseEvent;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.SkipEditUserInfoEvent;

public class HYWebYouth extends BaseJsModule {

    public static final String TAG = "HYWebYouth";

    /**
     * These keys name the fields of the bridge maps: KEY_PSD and KEY_VERIFY_SUCCESS_TYPE are read
     * from incoming params, KEY_IS_SUCCESS and KEY_MSG are written into callback results, and
     * KEY_EXIT_REPORT_SUCCESS goes into the exit report's properties.
     */
    public static final String KEY_PSD = "password";
    public static final String KEY_MSG = "msg";
    public static final String KEY_IS_SUCCESS = "isSuccess";
    public static final String KEY_VERIFY_SUCCESS_TYPE = "type";
    public static final String KEY_EXIT_REPORT_SUCCESS = "result";


    @Override
    public String getName() {
        return "HYYouth";
    }

    @JsApi(compatible = true)
    public void verifyYouthPassword(Object params, final JsCallback callback) {
        if (params instanceof Map) {
            final String oPassword = MapUtils.get((Map<String, String>) params, KEY_PSD, "");
            ServiceCenter2.getService(ITeenagerComponent.class).getModule().verifyPsd(oPassword, new ITeenagerModule.TeenagerPsdCallback() {
                @Override
                public void onResult(boolean verified, String msg) {
                    // The password itself is never logged, only the verification outcome.
                    KLog.info(TAG, "rawPsd = ***, verified = %s", verified);
                    if (callback != null) {
                        Map<String, Object> map = new HashMap<>(1);
                        MapUtils.put(map, KEY_IS_SUCCESS, verified);
                        if (verified) {
                            callback.onSuccess(map);
                        } else {
                            callback.onFailure(-1, map);
                        }
                    }
                }
            });
        }
    }

    @JsApi(compatible = true)
    public void setYouthPassword(final Object params, final JsCallback callback) {
        final boolean debug = ArkValue.debuggable();
        {
            if (debug) {
                KLog.debug(TAG, "setYouthPassword, params = %s", params);
            }
            if (params instanceof Map) {
                KLog.info(TAG, "isMap");
                // An exception raised while reading params or starting the call is logged and
                // swallowed, and the callback is not invoked.
                try {
                    String oPassword = MapUtils.get((Map<String, String>) params, KEY_PSD, "");

                    KLog.info(TAG, "call, params = ***");
                    ServiceCenter2.getService(ITeenagerComponent.class).getModule().enterTeenagerMode(oPassword, new ITeenagerModule.TeenagerPsdCallback() {
                        @Override
                        public void onResult(boolean success, String msg) {
                            KLog.info(TAG, "onResult, success = %s, msg = %s", success, msg);
                            if (callback != null) {
                                Map<String, Object> map = new HashMap<>();
                                MapUtils.put(map, KEY_IS_SUCCESS, success);
                                // Unlike verifyYouthPassword, the result also carries the module's
                                // message, on both success and failure.
                                MapUtils.put(map, KEY_MSG, msg);
                                if (success) {
                                    long teenagerModeUid = ServiceCenter2.getService(ITeenagerModule.class).teenagerModeUID();
                                    Config config = Config.getInstance(BaseApp.gContext);
                                    boolean bool1 = false;
                                    // Both flags are scoped to the teenager-mode uid by plain
                                    // concatenation, so uid 123 gives
                                    // "key_teenager_mode_open_from_edit_data123".
                                    String key1 = "key_teenager_mode_open_from_edit_data" + teenagerModeUid;
                                    String key2 = "key_teenager_mode_used" + teenagerModeUid;
                                    bool1 = config.getBoolean(key1, false);
                                    // The open-from-edit-data flag is consumed here by resetting
                                    // it to false. SkipEditUserInfoEvent therefore fires once each
                                    // time the flag is set, and the used flag is written only the
                                    // first time.
                                    if (bool1) {
                                        config.setBoolean(key1, false);
                                        ArkUtils.send(new SkipEditUserInfoEvent());
                                        if (!config.getBoolean(key2, false)) {
                                            //到这里应该是属于第一次去打开了青少年模式
                                            config.setBoolean(key2, true);
                                        }
                                    }

                                    callback.onSuccess(map);
                                } else {
                                    callback.onFailure(-1, map);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }
            }
        }
    }

    @JsApi(compatible = true)
    public void exitYouth(final Object params, final JsCallback callback) {
        final boolean debug = ArkValue.debuggable();
        if (debug) {
            KLog.debug(TAG, "exitYouth, params = %s", params);
        }
        if (params instanceof Map) {
            try {
                final String oPassword = MapUtils.get((Map<String, String>) params, KEY_PSD, "");

                ServiceCenter2.getService(ITeenagerComponent.class).getModule().exitTeenagerMode(oPassword, new ITeenagerModule.TeenagerPsdCallback() {
                    @Override
                    public void onResult(boolean isSuccess, String errorMsg) {
                        KLog.info(TAG, "rawPsd = ***, verified = %s", isSuccess);
                        if (isSuccess) {
                            JsonObject properties = new JsonObject();
                            properties.addProperty(KEY_EXIT_REPORT_SUCCESS, "成功");
                            ToastUtil.showToast("青少年模式已关闭");
                            // The report carries the single property result with the success text.
                            ServiceCenter2.getService(IReportModule.class).event("sys/status/SignOutPassword/young", properties);
                        } else if (callback != null) {//密码验证失败，独立处理
                            Map<String, Object> map = new HashMap<>(1);
                            MapUtils.put(map, KEY_IS_SUCCESS, false);
                            callback.onFailure(-1, map);
                        }
                    }
                });
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        }
    }

    @JsApi(compatible = true)
    public void verifyYouthSuccess(final Object params) {
        if (params instanceof Map) {
            String type = "";
            try {
                type = MapUtils.get((Map<String, String>) params, KEY_VERIFY_SUCCESS_TYPE, "");
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            KLog.info(TAG, "type = %s", type);

            if (TeenagerConstant.ActionType.QUIT_LOCK.getType().equals(type)) {
                KLog.info(TAG, "close TeenagerLockActivity");
                ArkUtils.send(new CloseEvent());
                ArkUtils.send(new CloseTeenagerLockActivity());
            } else if (TeenagerConstant.ActionType.QUIT_TEENAGER_MODE.getType().equals(type)) {
                KLog.info(TAG, "quit teenager mode");
                // Both the password and the callback are null, so this exit does not re-check a
                // password through this bridge and reports nothing back.
                ServiceCenter2.getService(ITeenagerComponent.class).getModule().exitTeenagerMode(null, null);
            }
        }
    }
}
