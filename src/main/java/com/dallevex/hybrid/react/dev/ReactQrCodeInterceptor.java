/*
 * Dispatches scanned debug strings by prefix. A "qr:" link asks a debug server for a bundle
 * address and opens it, either as a page or through an extension test activity. A "biz:" link
 * fetches a module list and opens a list page with the response attached. Any other string is
 * handed to ConfigHook.intercept, so both interceptors are reached through this one entry point.
 * The network replies arrive in callbacks, and navigation is then posted to ThreadCenter's post
 * handler.
 */
package com.dallevex.hybrid.react.dev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.HttpRequestManager;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import org.json.JSONObject;

/**
 * Qr Code 调试解析
 */
public final class ReactQrCodeInterceptor extends AbsQrCodeInterceptor {

    public static ReactQrCodeInterceptor getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final ReactQrCodeInterceptor INSTANCE = new ReactQrCodeInterceptor();
    }

    public static final String TAG = "ReactQrCodeInterceptor";

    @Override
    public boolean intercept(@NonNull String url) {
        if (url.startsWith("qr:")) {
            ReactLog.info(TAG, "qr link %s", url);

            final String requestUrl = url.replaceFirst("qr:", "http://");
            showToast(getApplicationContext(), String.format("调试服务器地址:%s", requestUrl.substring(0, requestUrl.length() - 6)));
            // 查询调试服务器
            final String deviceName = String.format("%s(%s)", Build.MANUFACTURER, Build.DISPLAY);
            HttpRequestManager.requestGet(String.format("%s/?device=%s", requestUrl, deviceName), new HttpRequestManager.Callback() {
                @Override
                public void onFailure(int statusCode, Throwable error) {
                    final String msg = String.format("请求调试服务器失败[%d]:%s", statusCode, requestUrl.substring(0, requestUrl.length() - 6));
                    showToast(getApplicationContext(), msg);

                    ReactLog.error(TAG, "request qr failed %d %s", statusCode, error);
                }

                @Override
                public void onSuccess(int statusCode, byte[] response) {
                    final String value = new String(response);
                    try {
                        final JSONObject jsonObject = new JSONObject(value);
                        final boolean isExtension = jsonObject.optBoolean("hyext", false);
                        final String extid = jsonObject.optString("extid", null);
                        final String sdkVersion = jsonObject.optString("sdkVersion", null);
                        String bundleUrl = jsonObject.optString("bundleUrl", null);
                        // 多平台 bundle 包
                        JSONObject bundleUrls = jsonObject.optJSONObject("bundleUrls");
                        if (null != bundleUrls && !bundleUrls.isNull("adr")) {
                            bundleUrl = bundleUrls.optString("adr");
                        }

                        ReactLog.info(TAG, "json %b/%s/%s/%s", isExtension, extid, sdkVersion, bundleUrl);
                        // When hyext is true the address goes to the extension test activity, and
                        // otherwise it is routed as a normal page. In both cases an empty
                        // bundleUrl does nothing.
                        if (isExtension) {
                            if (!TextUtils.isEmpty(bundleUrl)) {
                                // bundleUrl 缺少 rnmodule 时补全
                                if (!bundleUrl.contains("rnmodule")) {
                                    // Fills in the parameter name when it is missing, for example
                                    // "?module=foo" becomes "?rnmodule=foo". Only the first
                                    // occurrence is changed.
                                    bundleUrl = bundleUrl.replaceFirst("module", "rnmodule");
                                }

                                bundleUrl += "&platform=android&rnext=1";
                                final String extUrl = bundleUrl;
                                // getApplicationContext returns the application, not an Activity,
                                // so startReactExtensionMockActivity takes its NEW_TASK branch
                                // here.
                                ThreadCenter.postHandler().post(() -> startReactExtensionMockActivity(getApplicationContext(), extUrl));
                            }
                        } else {
                            if (!TextUtils.isEmpty(bundleUrl)) {
                                bundleUrl += "&platform=android";
                                final String dUrl = bundleUrl;
                                ThreadCenter.postHandler().post(() -> HYReactRouter.openUri(getApplicationContext(), Uri.parse(dUrl)));
                            }
                        }
                    } catch (Exception e) {
                        ReactLog.error(TAG, "%s", e);
                    }
                }
            });

            return true;
        } else if (url.startsWith("biz:")) {
            // 形如 biz:{ip}:10002 的地址，查询后展示模块列表
            ReactLog.info(TAG, "biz link %s", url);

            final String ip = "http://" + url.substring(url.indexOf("biz:") + 4, url.indexOf(":10002"));
            final String jsMainHost = ip + ":8081";
            // 查询成功则跳转到模块列表
            final String homeBundleUrl = jsMainHost + "/index.bundle?platform=android&rnmodule=kiwi-ModuleList";

            final String requestUrl = url.replaceFirst("biz:", "http://");
            HttpRequestManager.requestGet(requestUrl, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int statusCode, byte[] response) {
                    String value = new String(response);
                    try {
                        final Bundle bundle = new Bundle();
                        bundle.putString("rntitle", "模块列表");
                        // The raw response body is passed untouched to the module list page under
                        // "moduleListParams", together with its title.
                        bundle.putString("moduleListParams", value);

                        ThreadCenter.postHandler().post(() -> HYReactRouter.openUri(getApplicationContext(), Uri.parse(homeBundleUrl), bundle, null));
                    } catch (Exception e) {
                        ReactLog.error(TAG, "%s", e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable error) {
                    final String msg = String.format("请求业务服务器失败[%d]:%s", statusCode, requestUrl);
                    showToast(getApplicationContext(), msg);
                    ReactLog.error(TAG, "request biz failed %d %s", statusCode, error);
                }
            });

            return true;
        }

        // Strings matching neither prefix fall through to ConfigHook, whose result is returned as
        // this method's result.
        return ConfigHook.getInstance().intercept(url);
    }

    /**
     * Looks up the test activity class by name at runtime. If the class cannot be loaded, it shows
     * a toast and starts nothing.
     */
    public static void startReactExtensionMockActivity(Context context, String extUrl) {
        Class<?> activityCls = null;
        try {
            activityCls = Class.forName("com.duowan.kiwi.react.mock.RNExtensionMockActivity");
        } catch (Exception e) {
            ReactLog.error(TAG, "getReactExtensionMockActivityClass failed,error=%s", e);
        }

        if (activityCls == null) {
            showToast(context, "无法找到小程序调试页面");
            return;
        }

        Intent intent = new Intent(context, activityCls);
        intent.putExtra("key_ext_test_url", extUrl);

        // An Activity context can receive a result, under request code 1021. Any other context
        // needs FLAG_ACTIVITY_NEW_TASK, because Android requires a task when starting an activity
        // outside one.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1021);
        } else {
            // 如果不是 Activity 则需要加上 TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
