/*
 * Handles two QR string schemes by turning each into an HTTP URL and fetching JSON from a debug
 * server. An lz_qr: response opens the test activity with the Android config value. An
 * lz_confighook: response registers a hook in ConfigHook, either for this run or persisted, and
 * shows a toast naming the version found in the value. Both schemes return true as soon as the
 * request is sent, before any response arrives, and other strings return false. A failed request
 * shows a toast with its status code.
 */
package com.dallevex.lizard.sdk.devHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.hybrid.react.utils.HttpRequestManager;
import com.dallevex.lizard.sdk.utils.ThreadUtils;

import org.json.JSONObject;

import app.core.ArrayUtils2;

public class LZQrCodeInterceptor extends AbsQrCodeInterceptor {

    public static final String TAG = "LZQrCodeInterceptor";

    public static class Holder {
        public static final LZQrCodeInterceptor INSTANCE = new LZQrCodeInterceptor();
    }

    public static LZQrCodeInterceptor getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public boolean intercept(@NonNull String qrCodeUrl) {

        if(qrCodeUrl.startsWith("lz_qr:")) {
            LizardLog.info(TAG, "qr link %s", qrCodeUrl);
            final String requestUrl = qrCodeUrl.replaceFirst("lz_qr:", "http://");

            showToast(getApplicationContext(), String.format("调试服务器地址:%s", requestUrl.substring(0, requestUrl.length() - 6)));

            // The callback runs on whatever thread the HTTP manager uses; toasts still appear
            // because showToast posts to the main handler.
            HttpRequestManager.requestGet(requestUrl, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int statuCode, byte[] response) {
                    String content = new String(response);
                    try {

                        // Expects an object with configKey and a configValue object that holds an
                        // android string. Parse errors end in the catch below and are only logged.
                        JSONObject jsonObject = new JSONObject(content);
                        String key = jsonObject.optString("configKey");
                        JSONObject jsonValue = jsonObject.optJSONObject("configValue");
                        String value = jsonValue.optString("android");
                        LizardLog.info(TAG, "json key %s value %s", key, value);
                        // The activity is started from the handler returned by postHandler, not
                        // from the callback thread.
                        ThreadUtils.postHandler().post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        //invoke sdk Activity;
                                        startLizardExtensionMockActivity(getApplicationContext(), value);
                                    }
                                }
                        );
                    } catch (Exception e) {
                        LizardLog.error(TAG, "%s", e);
                    }
                }

                @Override
                public void onFailure(int statuCode, Throwable error) {
                    showToast(getApplicationContext(), String.format("请求调试服务器失败[%d]:%s", statuCode, requestUrl.substring(0, requestUrl.length() - 6)));
                }
            });
            return true;
        } else if (qrCodeUrl.startsWith("lz_confighook:")) {
            LizardLog.info(TAG, "confighook link %s", qrCodeUrl);
            final String requestUrl = qrCodeUrl.replaceFirst("lz_confighook:", "http://");

            HttpRequestManager.requestGet(requestUrl, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int statuCode, byte[] response) {
                    String content = new String(response);
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        // Empty-string defaults make a missing key or configValue lead to the
                        // error toast instead of an exception.
                        String key = jsonObject.optString("configKey", "");
                        JSONObject jsonValue = jsonObject.optJSONObject("configValue");
                        String value = jsonValue != null ? jsonValue.optString("android", "") : "";
                        if (!key.isEmpty() && !value.isEmpty()) {
                            // The entry goes into the in-memory map first, so the hook applies at
                            // once in either mode.
                            ConfigHook.getInstance().putEntry(key, value);
                            // When persistent is true, the switch and the entry are stored.
                            // Otherwise the stored hooks and switch are cleared, and only the
                            // in-memory entry keeps the hook for this run.
                            boolean persistent = jsonObject.optBoolean("persistent", false);
                            if (persistent) {
                                ConfigHook.getInstance().setHookEnablePersistent(true, persistent, key, value);
                            } else {
                                ConfigHook.getInstance().setHookEnableForTemp(true);
                            }

                            String version = "";
                            String[] queries = value.split("&");
                            for (int i = 0; i < queries.length; i++) {
                                String query = ArrayUtils2.getString(queries, i, "");
                                if (query.startsWith("_ver")) {
                                    version = query.substring(5);
                                    break;
                                }
                            }

                            String message;
                            // With a version, the toast names the key and the version; without
                            // one, it says a development build of the key is active.
                            if (version.length() != 0) {
                                message = String.format("%s 版本 %s 已生效", key, version);
                            } else {
                                message = String.format("%s 开发版本已生效", key);
                            }
                            showToast(getApplicationContext(), message);
                        }
                        else {
                            // Shown when configKey or the android value is empty, asking for a
                            // newly generated QR code.
                            showToast(getApplicationContext(), String.format("二维码信息有误，请开发重新生成二维码"));
                        }
                    } catch (Exception e) {
                        LizardLog.error(TAG, "%s", e);
                    }
                }

                @Override
                public void onFailure(int statuCode, Throwable error) {
                    showToast(getApplicationContext(), String.format("请求调试服务器失败[%d]:%s", statuCode, requestUrl.substring(0, requestUrl.length() - 6)));
                }

            });
            return true;
        }
        return false;
    }

    /**
     * Loads the test activity by class name. If the class cannot be loaded, a toast is shown and
     * nothing starts.
     */
    public static void startLizardExtensionMockActivity(Context context, String url) {
        Class activityClass = null;
        try {
            activityClass = Class.forName("com.dallevex.lizard.sdk.devHelpers.LZTestActivity");
        } catch (Exception e) {
            LizardLog.error(TAG, "getLZTestActivitClass failed,error=%s",e);
        }

        if (activityClass == null) {
            showToast(context, "无法找到小程序调试页面");
            return ;
        }

        Intent intent = new Intent(context,activityClass);

        // The extra name matches LZTestActivity.KEY_EXT_TEST_URL, which the activity reads back.
        intent.putExtra("key_ext_test_url", url);

        // An Activity context starts the screen for a result with request code 1021. Any other
        // context, such as the application context passed from intercept, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if(context instanceof Activity) {

            ((Activity)context).startActivityForResult(intent,1021);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
