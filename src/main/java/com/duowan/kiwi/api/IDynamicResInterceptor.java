/*
 * Declares the service that gates features shipped as dynamic resource modules, named by
 * DynamicResModuleTag, and opens RN, Flutter and mini-app content once the needed module is
 * available. Results come back through callbacks instead of return values, using either the
 * InterceptorCallback types or the single-method OldInterceptorCallback. In the code shown,
 * is32BitSuccess is a precondition for sending interception reports. createRNFragmentWithUriAsync
 * delivers progress percentages and then a Fragment, and callers treat a null Fragment as failure.
 */
package com.duowan.kiwi.api;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.dynamicres.api.callback.InterceptorCallback;
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.List;
import java.util.Map;

public interface IDynamicResInterceptor {

    /**
     * Overload without a progress callback; the show-progress choice is passed as a String, not a
     * boolean.
     */
    void onInterceptAsync(final DynamicResModuleTag dynamicFeatureTag, List<DynamicResModuleTag> depDynamicFeatureTag, String isShowProgressBar, InterceptorCallback callback);

    void onInterceptAsync(final DynamicResModuleTag dynamicFeatureTag, List<DynamicResModuleTag> depDynamicFeatureTag, String isShowProgressBar, InterceptorCallback callback, final InterceptorProgressCallback progressCallback);

    /**
     * Setter paired with get32BitDynamicFeatureIsOpen; this flag is separate from the
     * is32BitSuccess and is32BitLastSuccess results.
     */
    void set32BitDynamicFeatureIsOpen(boolean is32BitDynamicFeatureIsOpen);

    boolean get32BitDynamicFeatureIsOpen();

    /**
     * DyResInterceptorReport skips its report entirely unless this returns true.
     */
    boolean is32BitSuccess();

    boolean is32BitLastSuccess();

    /**
     * Takes both callback types directly, with no module tag or progress-bar argument.
     */
    void startIn32Bit(InterceptorCallback callback, InterceptorProgressCallback progressCallback);

    /**
     * The second overload also takes dependency module tags along with the main tag.
     */
    boolean isModuleDynamicResLoadedSuccess(DynamicResModuleTag moduleTag);

    boolean isModuleDynamicResLoadedSuccess(DynamicResModuleTag moduleTag, List<DynamicResModuleTag> depDynamicModuleTag);

    void clearRNCache();

    void goToAudienceSdk(@Nullable OldInterceptorCallback<Boolean> callback, OldInterceptorCallback<Integer> progressCallback);

    void goToVideoEditSdk(@Nullable OldInterceptorCallback<Boolean> callback, OldInterceptorCallback<Integer> progressCallback);

    void goToAuth(@Nullable OldInterceptorCallback<Boolean> callback);

    void goAiBg(@Nullable OldInterceptorCallback<Boolean> callback);

    void goArTest(@Nullable OldInterceptorCallback<Boolean> callback);

    void goToRn(@Nullable OldInterceptorCallback<Boolean> callback);

    /**
     * 检查RN后可以获取自定义组件
     */
    void createRNFragmentWithUriAsync(Uri uri,
                                      @Nullable Bundle bundle,
                                      @Nullable Map<String, Object> properties,
                                      @Nullable Map<String, Object> initialProperties,
                                      @Nullable InterceptorProgressCallback progressCallback,
                                      @Nullable OldInterceptorCallback<Fragment> callback);

    /**
     * 打开rn
     */
    void openHYReactUriAsync(@NonNull Context context, @NonNull Uri uri,
                             @Nullable Bundle bundle,
                             @Nullable Map<String, Object> extraProps,
                             @Nullable OldInterceptorCallback<Boolean> callback);

    /**
     * 检查后可以获取flutter容器页面
     *
     * @param uri             uri
     * @param params          params
     * @param callback        callback
     */
    void createFlutterFragmentWithUriAsync(@NonNull Uri uri, @Nullable Map<String, Object> params, @Nullable String initialRouter, boolean showSplashIcon,
                                           @Nullable OldInterceptorCallback<HYFlutterFragment> callback);

    /**
     * 打开Flutter
     *
     * @param context    context
     * @param uri        uri
     * @param params     params
     * @param callback   callback
     */
    void openHYFlutterUriAsync(@NonNull Context context, @NonNull Uri uri, @Nullable Map<String, Object> params, @Nullable String entityName, @Nullable OldInterceptorCallback<Boolean> callback);

    /**
     * 检查后可以获取miniapp的fragment
     *
     * @param uri       uri
     * @param appId     miniappid
     * @param miniAppInfo miniappinfo
     * @param callback  callback
     */
    void createMiniAppGlobal(@NonNull Uri uri, @NonNull String appId, @Nullable MiniAppInfo miniAppInfo, @Nullable OldInterceptorCallback<Fragment> callback);

    /**
     * The argument order differs from createMiniAppGlobal: here appId comes before the Uri.
     */
    void openGlobalMiniAppUriAsync(@NonNull Context context, @NonNull String appId, @NonNull Uri uri, @Nullable OldInterceptorCallback<Boolean> callback);

    int getNewUserDownloadArModuleDelayHour();

}
