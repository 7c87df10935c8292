/*
 * Routes requests for dynamically delivered native modules (RN engines, Flutter, SDKs, AI
 * background, AR, auth, 32-bit libraries) through DynamicResInterceptor. Most entry points first
 * ask whether the module and its dependencies are already loaded and act at once; otherwise they
 * start an async load and continue in its callback. The two onInterceptAsync overloads and
 * isModuleDynamicResLoadedSuccess form the core that those entry points funnel into: they turn
 * tags into names and report each outcome. The Flutter, RN and global mini-app open paths share
 * the mLoadingFragment field to show and update a download progress dialog. RN library and 32-bit
 * results are persisted in Config, and a static AtomicBoolean holds the 32-bit state for the
 * process.
 */
package com.duowan.kiwi.dynamicsoadapter.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.api.DyResInterceptorReport;
import com.duowan.kiwi.api.DynamicResModuleTag;
import com.duowan.kiwi.api.FlutterUtils;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.common.preload.PreloadConfig;
import com.duowan.kiwi.ui.fagment.CircleProgressDialogFragment;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.dynamicres.api.DynamicResInterceptor;
import com.dallevex.dynamicres.api.callback.InterceptorCallback;
import com.dallevex.dynamicres.api.callback.InterceptorProgressCallback;
import com.dallevex.dynamicres.impl.hyex.ListEx;
import com.dallevex.hybrid.flutter.HYFlutterRouter;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.AbsMiniAppGlobalContainer;
import com.dallevex.oak.service.annotation.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.MiniAppProvider;
import app.core.RomUtils2;
import app.core.RnBundleResolver;
import app.core.ServiceCenter2;

/**
 * Registered through the Service annotation; onStart and onStop are empty, so the state lives only
 * in the fields below, the static flag and Config.
 */
@Service
public class DynamicResInterceptorWrapper extends AbsXService implements IDynamicResInterceptor {

    public static final String TAG = "DynamicResInterceptorWrapper";

    /**
     * Dynamic-config key read by getNewUserDownloadArModuleDelayHour, which falls back to 24 when
     * the key has no value.
     */
    public static final String KEY_NEW_USER_DOWNLOAD_AR_MODULE_DELAY_HOUR = "new_user_download_ar_module_delay_hour";

    /**
     * Written only by set32BitDynamicFeatureIsOpen and returned as-is by
     * get32BitDynamicFeatureIsOpen; startIn32Bit does not read it.
     */
    public boolean mIsDy32SoFeatureOpen;
    /**
     * Progress dialog for the download in flight, shared by the Flutter, RN and global mini-app
     * open paths. Their progress callbacks update whatever dialog this field holds at that moment,
     * and their cancel and result handlers clear it.
     */
    public CircleProgressDialogFragment mLoadingFragment;
    /**
     * Config keys for the last persisted 32-bit and RN library load results; both read as false
     * until first written.
     */
    public static final String LAST_32BIT_DYRES_RESULT = "last32bit_dyResResult";
    public static final String LAST_RNSO_DYRES_RESULT = "last_rnso_dyResult";

    /**
     * Finds a host activity for the download dialog: the given context if it is a
     * FragmentActivity, else the top of the app's context stack if that is one, else null.
     */
    public static FragmentActivity getActivity(Context context) {
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        } else if (BaseApp.gStack.getTopContext() instanceof FragmentActivity) {
            return (FragmentActivity) BaseApp.gStack.getTopContext();
        } else {
            return null;
        }
    }

    @Override
    public boolean isModuleDynamicResLoadedSuccess(DynamicResModuleTag interceptModuleTag) {
        // Shortcut with no dependencies, used by the SDK, AI, AR, auth and Flutter entry points.
        return isModuleDynamicResLoadedSuccess(interceptModuleTag, null);
    }

    @Override
    public boolean isModuleDynamicResLoadedSuccess(DynamicResModuleTag interceptModuleTag, List<DynamicResModuleTag> dependencies) {
        KLog.info(TAG, "onInterceptSync interceptModuleTag:%s", interceptModuleTag);
        // A null tag is passed to ArkUtils.crashIfDebug and the method answers false.
        if (interceptModuleTag == null) {
            ArkUtils.crashIfDebug("onInterceptSync error! interceptModuleTag == null");
            return false;
        }
        // Dependency tags become their enum names, the form the interceptor takes; for example
        // [RN, BeautyKit] becomes {"RN", "BeautyKit"}, and a null or empty list gives an empty
        // array.
        ArrayList<String> dependNames = new ArrayList<>();
        if (dependencies != null && dependencies.size() > 0) {
            for (DynamicResModuleTag dep : dependencies) {
                ListEx.add(dependNames, dep.name());
            }
        }
        // Only a positive answer is reported, with the downloaded flag false and a zero duration;
        // a negative answer returns silently.
        if (DynamicResInterceptor
                .IsModuleDynamicResLoadedSuccess(interceptModuleTag.name(), ListEx.toArray(dependNames, new String[0], (String[]) null))) {
            DyResInterceptorReport.reportDyResInterceptResult(interceptModuleTag.name(), false, "IsModuleDynamicResLoadedSuccess", 0);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onInterceptAsync(DynamicResModuleTag interceptModuleTag, List<DynamicResModuleTag> dependencies, String eventName,
                                 @Nullable final InterceptorCallback callback) {
        // Overload with no progress callback; it delegates with null.
        onInterceptAsync(interceptModuleTag, dependencies, eventName, callback, null);
    }

    @Override
    public void onInterceptAsync(final DynamicResModuleTag interceptModuleTag, List<DynamicResModuleTag> dependencies, final String eventName,
                                 @Nullable final InterceptorCallback callback, @Nullable final InterceptorProgressCallback progressCallback) {
        KLog.info(TAG, "onInterceptAsync interceptModuleTag:%s", interceptModuleTag);
        if (interceptModuleTag == null) {
            ArkUtils.crashIfDebug("onInterceptAsync error! interceptModuleTag == null");
            return;
        }
        // Read from Config with a default of false; when it is on, RN-dependent loads are
        // short-circuited just below.
        boolean loadEmptySwitch = Config.getInstance(BaseApp.gContext).getBoolean("key_rn_load_empty_switch", false);
        // The negated OR reduces to this: the dependencies contain RN, the switch is on and a
        // callback exists, and then the caller is told false and no load starts. For example,
        // dependencies [RN], switch true and a callback give callback(false), while a null
        // callback lets the method carry on to the normal load.
        if (!((dependencies == null) || !(ListEx.contains(dependencies, DynamicResModuleTag.RN)) || !loadEmptySwitch || callback == null)) {
            callback.onCallback(false);
            return;
        }

        ArrayList<String> dependNames = new ArrayList<>();
        if (dependencies != null && dependencies.size() > 0) {
            for (DynamicResModuleTag dep : dependencies) {
                ListEx.add(dependNames, dep.name());
            }
        }
        // Already loaded: the caller gets true synchronously, before this method returns, and the
        // report uses the not-downloaded flag with zero duration.
        if (DynamicResInterceptor
                .IsModuleDynamicResLoadedSuccess(interceptModuleTag.name(), ListEx.toArray(dependNames, new String[0], (String[]) null))) {
            if (callback != null) {
                callback.onCallback(true);
            }
            DyResInterceptorReport.reportDyResInterceptResult(interceptModuleTag.name(), false, eventName, 0);
        } else {
            // The start time lets the report after an async load carry the elapsed milliseconds; a
            // start at 1000 and a finish at 3500 report 2500. The progressCallback is handed
            // through unchanged, possibly null.
            final long startTime = System.currentTimeMillis();
            DynamicResInterceptor
                    .onInterceptAsync(interceptModuleTag.name(), ListEx.toArray(dependNames, new String[0], (String[]) null), new InterceptorCallback() {
                        @Override
                        public void onCallback(boolean isSuccess) {
                            // The outcome is reported only when a caller callback exists, so a
                            // load started with a null callback leaves no report.
                            if (callback != null) {
                                callback.onCallback(isSuccess);
                                DyResInterceptorReport.reportDyResInterceptResult(interceptModuleTag.name(), true, eventName, System.currentTimeMillis() - startTime);
                            }
                        }
                    }, progressCallback);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void goToRn(@Nullable final OldInterceptorCallback<Boolean> callback) {
        KLog.info(TAG, "goToRn");
        // The resolver picks the main RN tag and its dependency tags. goToRn only loads them and
        // passes success or failure on; it opens no page.
        final RnBundleResolver.Result result = RnBundleResolver.resolve();
        // The caller's OldInterceptorCallback is wrapped in an InterceptorCallback; a null caller
        // callback still triggers the load.
        onInterceptAsync(result.tag, result.tags, "goToRn", new InterceptorCallback() {
            @Override
            public void onCallback(boolean isSuccess) {
                KLog.info(TAG, "goToRn isSuccess:%s", isSuccess);
                if (callback != null) {
                    callback.onCallback(isSuccess);
                }
            }
        });
    }

    @Override
    public void clearRNCache() {
        KLog.info(TAG, "clearRNCache");
        final RnBundleResolver.Result result = RnBundleResolver.resolve();
        // The sandbox is cleared only after the RN modules load and only when an assets config
        // path is set; a failed load leaves it untouched, and this method returns nothing to
        // anyone.
        onInterceptAsync(result.tag, result.tags, "clearRNCache", new InterceptorCallback() {
            @Override
            public void onCallback(boolean isSuccess) {
                KLog.info(TAG, "clearRNCache isSuccess:%s", isSuccess);
                if (isSuccess && HYReact.getAssetsConfigPath() != null) {
                    HYRNBundleManager.getInstance().clearSandbox();
                }
            }
        });
    }

    @Override
    public void goToAudienceSdk(@Nullable final OldInterceptorCallback<Boolean> callback, final OldInterceptorCallback<Integer> progressCallback) {
        KLog.info(TAG, "goToAudienceSdk");
        // An already-loaded SDK answers true at once and is reported as not downloaded. Otherwise
        // the async load forwards each progress value to progressCallback as it arrives and the
        // final result to callback.
        if (isModuleDynamicResLoadedSuccess(DynamicResModuleTag.AudienceSdk)) {
            if (callback != null) {
                callback.onCallback(Boolean.TRUE);
            }
            DyResInterceptorReport.reportDyResInterceptResult(DynamicResModuleTag.AudienceSdk.name(), false, "goToAudienceSdk", 0);
        } else {
            onInterceptAsync(DynamicResModuleTag.AudienceSdk, null, "goToAudienceSdk", new InterceptorCallback() {
                @Override
                public void onCallback(boolean isSuccess) {
                    KLog.info(TAG, "goToAudienceSdk isSuccess:%s", isSuccess);
                    if (callback != null) {
                        callback.onCallback(isSuccess);
                    }
                }
            }, new InterceptorProgressCallback() {
                @Override
                public void onProgress(int progress) {
                    if (progressCallback != null) {
                        progressCallback.onCallback(progress);
                    }
                }
            });
        }
    }

    @Override
    public void goToVideoEditSdk(@Nullable final OldInterceptorCallback<Boolean> callback, final OldInterceptorCallback<Integer> progressCallback) {
        KLog.info(TAG, "goToVideoEditSdk");
        // Same pattern as goToAudienceSdk, applied to the video edit module.
        if (isModuleDynamicResLoadedSuccess(DynamicResModuleTag.VideoEditSdk)) {
            if (callback != null) {
                callback.onCallback(Boolean.TRUE);
            }
            DyResInterceptorReport.reportDyResInterceptResult(DynamicResModuleTag.VideoEditSdk.name(), false, "goToVideoEditSdk", 0);
        } else {
            onInterceptAsync(DynamicResModuleTag.VideoEditSdk, null, "goToVideoEditSdk", new InterceptorCallback() {
                @Override
                public void onCallback(boolean isSuccess) {
                    KLog.info(TAG, "goToVideoEditSdk isSuccess:%s", isSuccess);
                    if (callback != null) {
                        callback.onCallback(isSuccess);
                    }
                }
            }, new InterceptorProgressCallback() {
                @Override
                public void onProgress(int progress) {
                    if (progressCallback != null) {
                        progressCallback.onCallback(progress);
                    }
                }
            });
        }
    }
    //----------------------------------------- 动态资源之 AI/AR Start -----------------------------------------

    @Override
    public int getNewUserDownloadArModuleDelayHour() {
        // Falls back to 24 when the dynamic config holds no value for the key.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt(KEY_NEW_USER_DOWNLOAD_AR_MODULE_DELAY_HOUR, 24);
    }

    @Override
    public void goAiBg(@Nullable final OldInterceptorCallback<Boolean> callback) {
        KLog.info(TAG, "goToAiBg");
        // Unlike the SDK paths, a missing module answers false immediately and the download then
        // runs in the background. Its result is only logged, so a caller learns of it only on a
        // later call.
        if (isModuleDynamicResLoadedSuccess(DynamicResModuleTag.AiBg)) {
            if (callback != null) {
                callback.onCallback(Boolean.TRUE);
            }
            DyResInterceptorReport.reportDyResInterceptResult(DynamicResModuleTag.AiBg.name(), false, "goAiBg", 0);
        } else {
            if (callback != null) {
                callback.onCallback(Boolean.FALSE);
            }
            onInterceptAsync(DynamicResModuleTag.AiBg, null, "goAiBg", new InterceptorCallback() {
                @Override
                public void onCallback(boolean isSuccess) {
                    KLog.info(TAG, "goToAiBg isSuccess:%s", isSuccess);
                }
            });
        }
    }

    @Override
    public void goArTest(@Nullable final OldInterceptorCallback<Boolean> callback) {
        KLog.info(TAG, "goArTest");
        // True needs both Ar and AiBg loaded, and the report then uses the Ar name. Otherwise the
        // caller gets false at once and both downloads start: goAiBg(null) for the background
        // module and a logged-only load for Ar.
        if (isModuleDynamicResLoadedSuccess(DynamicResModuleTag.Ar) && isModuleDynamicResLoadedSuccess(DynamicResModuleTag.AiBg)) {
            if (callback != null) {
                callback.onCallback(Boolean.TRUE);
            }
            DyResInterceptorReport.reportDyResInterceptResult(DynamicResModuleTag.Ar.name(), false, "goArTest", 0);
        } else {
            if (callback != null) {
                callback.onCallback(Boolean.FALSE);
            }
            goAiBg(null);
            onInterceptAsync(DynamicResModuleTag.Ar, null, "goArTest", new InterceptorCallback() {
                @Override
                public void onCallback(boolean isSuccess) {
                    KLog.info(TAG, "goArTest isSuccess:%s", isSuccess);
                    if (isSuccess) {
                        KLog.info(TAG, "goArTest Success");
                    } else {
                        KLog.error(TAG, "goArTest error");
                    }
                }
            });
        }
    }
    //----------------------------------------- 动态资源之 AI//AR End -----------------------------------------

    //######################## 认证 Start ########################

    /**
     * 跳转到认证
     * @param callback  认证回调
     */
    @Override
    public void goToAuth(@Nullable final OldInterceptorCallback<Boolean> callback) {
        KLog.info(TAG, "goToAuth");
        // When the module is missing, a toast is shown before the download starts, and the
        // caller's callback then gets the async result.
        if (isModuleDynamicResLoadedSuccess(DynamicResModuleTag.Auth)) {
            if (callback != null) {
                callback.onCallback(Boolean.TRUE);
            }
            DyResInterceptorReport.reportDyResInterceptResult(DynamicResModuleTag.Auth.name(), false, "goToAuth", 0);
        } else {
            ToastUtil.showToastResIdWithFlag(2131821604, true);
            onInterceptAsync(DynamicResModuleTag.Auth, null, "goToAuth", new InterceptorCallback() {
                @Override
                public void onCallback(boolean isSuccess) {
                    KLog.info(TAG, "goToAuth isSuccess:%s", isSuccess);
                    if (callback != null) {
                        callback.onCallback(isSuccess);
                    }
                }
            });
        }
    }

    //######################## 认证 End ########################

    //Flutter
    //----------------------------------------- 动态资源之 Flutter Start-----------------------------------------
    @Override
    public void createFlutterFragmentWithUriAsync(@NonNull final Uri uri,
                                                  @Nullable final Map<String, Object> params,
                                                  @Nullable final String initParams,
                                                  final boolean isNeedNewEngine,
                                                  @Nullable final OldInterceptorCallback<HYFlutterFragment> callback) {
        KLog.info(TAG, "createFlutterFragmentWithUriAsync uri:%s", uri);
        // The event name is the URI string, or empty for null. There is no separate loaded check,
        // because onInterceptAsync answers synchronously when the module is present, so the
        // fragment may be created before this method returns.
        onInterceptAsync(DynamicResModuleTag.Flutter, null, uri != null ? uri.toString() : "", new InterceptorCallback() {
            @Override
            public void onCallback(boolean isSuccess) {
                KLog.info(TAG, "createFlutterFragmentWithUriAsync isSuccess:%s", isSuccess);
                if (isSuccess) {
                    // The fragment is built only after the Flutter module loads; on failure the
                    // callback receives null instead.
                    HYFlutterFragment fragment = HYFlutterRouter.createFragmentWithUri(uri, params, initParams, isNeedNewEngine);
                    if (callback != null) {
                        callback.onCallback(fragment);
                    }
                    KLog.info(TAG, "createFlutterFragmentWithUriAsync Success");
                } else {
                    if (callback != null) {
                        callback.onCallback(null);
                    }
                    KLog.error(TAG, "createFlutterFragmentWithUriAsync error");
                }
            }
        });
    }

    @Override
    public void openHYFlutterUriAsync(@NonNull final Context context,
                                      @NonNull final Uri uri,
                                      @Nullable final Map<String, Object> params,
                                      @Nullable final String initParams,
                                      @Nullable final OldInterceptorCallback<Boolean> callback) {
        KLog.info(TAG, "openHYFlutterUriAsync uri:%s", uri);
        // The loaded path opens the page directly and passes the local isNeedIndependent(context)
        // result; no dialog is shown.
        if (isModuleDynamicResLoadedSuccess(DynamicResModuleTag.Flutter)) {
            boolean result = HYFlutterRouter.openUri(context, uri, params, initParams, isNeedIndependent(context));
            if (callback != null) {
                callback.onCallback(result);
            }
            DyResInterceptorReport.reportDyResInterceptResult(DynamicResModuleTag.Flutter.name(), false, uri != null ? uri.toString() : "", 0);
        } else {
            // With no activity to host the dialog, the method returns with no load started and no
            // callback.
            final FragmentActivity currentActivity = getActivity(context);
            if (currentActivity == null) {
                return;
            }

            // mLoadingFragment is a single shared field, so each call keeps its own dialog
            // reference. An overlapping call may get the same dialog back, so the listener it
            // replaces is told of a cancel too.
            final boolean[] isCanceled = new boolean[]{false};
            final CircleProgressDialogFragment loadingFragment = CircleProgressDialogFragment.show(TAG, currentActivity,
                    BaseApp.gContext.getResources().getString(2131821600),
                    BaseApp.gContext.getResources().getString(2131821599), true);
            // Published to the shared field so that the progress callback below can reach it.
            mLoadingFragment = loadingFragment;
            if (loadingFragment != null) {
                final CircleProgressDialogFragment.OnDialogStateListener replaced = loadingFragment.mOnDialogStateListener;
                loadingFragment.setStateListener(new CircleProgressDialogFragment.OnDialogStateListener() {
                    @Override
                    public void onCancel() {
                        if (replaced != null) {
                            replaced.onCancel();
                        }
                        // The field is cleared only while it still points at this call's dialog,
                        // so the reference of a newer call is not dropped.
                        if (mLoadingFragment == loadingFragment) {
                            mLoadingFragment = null;
                        }
                        isCanceled[0] = true;
                        KLog.info(TAG, "openHYFlutterUriAsync dialog onCancel");
                    }
                });
            }
            // The result callback acts only when this call's dialog exists and was not cancelled,
            // so when show returned null the caller gets no result at all.
            onInterceptAsync(DynamicResModuleTag.Flutter, null, uri != null ? uri.toString() : "", new InterceptorCallback() {
                @Override
                public void onCallback(boolean isSuccess) {
                    KLog.info(TAG, "openHYFlutterUriAsync isSuccess:%s", isSuccess);
                    // The Flutter page is opened only while this call's dialog is still showing.
                    // If the user cancelled it, neither the page nor the callback fires.
                    if (loadingFragment != null && !isCanceled[0]) {
                        loadingFragment.dismissSafely();
                        if (mLoadingFragment == loadingFragment) {
                            mLoadingFragment = null;
                        }
                        if (isSuccess) {
                            // The async path uses FlutterUtils.isNeedIndependent, whereas the
                            // sync path uses the local isNeedIndependent.
                            boolean result = HYFlutterRouter.openUri(context, uri, params, initParams, FlutterUtils.isNeedIndependent(context));
                            if (callback != null) {
                                callback.onCallback(result);
                            }
                        } else {
                            if (callback != null) {
                                callback.onCallback(false);
                            }
                            KLog.error(TAG, "openHYFlutterUriAsync error");
                        }
                    }
                }
            }, new InterceptorProgressCallback() {
                @Override
                public void onProgress(int progress) {
                    // Progress is drawn against a maximum of 100 on whichever dialog the shared
                    // field holds, which may belong to a newer call.
                    if (mLoadingFragment != null) {
                        mLoadingFragment.updateProgress(progress, 100);
                    }
                }
            });
        }
    }

    /**
     * True when a ROM-specific window check passes or the device model string equals one of two
     * fixed model names; any other device gives false.
     */
    public static boolean isNeedIndependent(@NonNull Context context) {
        return RomUtils2.isHuaweiMagicWindow(context) ||
                "COL-AL10".equals(SystemInfoUtils.getModel()) ||
                "vivo Xplay6".equals(SystemInfoUtils.getModel());
    }

    //----------------------------------------- 动态资源之 Flutter End -----------------------------------------

    //ReactNative

    //----------------------------------------- 动态资源之 ReactNative Start -----------------------------------------
    @Override
    public void createRNFragmentWithUriAsync(final Uri uri,
                                             @Nullable final Bundle launchOptions,
                                             @Nullable final Map<String, Object> initialProperties,
                                             @Nullable final Map<String, Object> localResourceUpdaterParams,
                                             @Nullable final InterceptorProgressCallback progressCallback,
                                             @Nullable final OldInterceptorCallback<Fragment> callback) {
        KLog.info(TAG, "createRNFragmentWithUriAsync uri:%s", uri);
        // Called with the URI before the engine is chosen and before any load starts, whatever the
        // later outcome.
        PreloadConfig.INSTANCE.filterReloadRNBusiness(uri);
        // The engine type picks the library tag: 2 gives RN_HERMES, 3 gives RN_V8, and any other
        // value gives RN_JSC. For example, type 1 loads RN_JSC together with the tags from
        // getRnDepTags.
        int engineType = RnBundleResolver.getEngineType(uri);
        onInterceptAsync(engineType == 2 ? DynamicResModuleTag.RN_HERMES
                        : engineType == 3 ? DynamicResModuleTag.RN_V8 : DynamicResModuleTag.RN_JSC, getRnDepTags(uri), uri != null ? uri.toString() : "",
                new InterceptorCallback() {
                    @Override
                    public void onCallback(boolean isSuccess) {
                        KLog.info(TAG, "createRNFragmentWithUriAsync isSuccess:%s", isSuccess);
                        if (isSuccess) {
                            // A successful load persists true for the RN library, which later lets
                            // the open paths skip their progress dialog.
                            setIsLastRNSoResult(true);
                            Fragment fragment = HYReactRouter.createFragmentWithUri(uri, launchOptions, initialProperties, localResourceUpdaterParams);
                            if (callback != null) {
                                callback.onCallback(fragment);
                            }
                            KLog.info(TAG, "createRNFragmentWithUriAsync Success");
                        } else {
                            if (callback != null) {
                                callback.onCallback(null);
                            }
                            KLog.error(TAG, "createRNFragmentWithUriAsync error");
                        }
                    }
                }, new InterceptorProgressCallback() {
                    @Override
                    public void onProgress(int progress) {
                        if (progressCallback != null) {
                            progressCallback.onProgress(progress);
                        }
                    }
                });
    }

    @Override
    public void createMiniAppGlobal(@NonNull final Uri uri,
                                    @NonNull final String miniAppUid,
                                    @Nullable final MiniAppInfo miniAppInfo,
                                    @Nullable final OldInterceptorCallback<Fragment> callback) {
        KLog.info(TAG, "createMiniAppGlobal uri:%s", uri);
        int engineType = RnBundleResolver.getEngineType(uri);
        // Same engine-to-tag mapping as createRNFragmentWithUriAsync.
        DynamicResModuleTag tag = engineType == 2 ? DynamicResModuleTag.RN_HERMES
                : engineType == 3 ? DynamicResModuleTag.RN_V8 : DynamicResModuleTag.RN_JSC;
        // With the global extension switch off (it defaults to on), the caller gets null and
        // nothing loads. When no callback was given, the method carries on and loads anyway.
        if (!Config.getInstance(BaseApp.gContext).getBoolean("key_rn_global_ext_switch", true) && callback != null) {
            callback.onCallback(null);
            return;
        }

        // Only RN is passed as a dependency here, not getRnDepTags, so this path never requests
        // BeautyKit.
        onInterceptAsync(tag, Collections.singletonList(DynamicResModuleTag.RN), uri.toString(), new InterceptorCallback() {
            @Override
            public void onCallback(boolean isSuccess) {
                // Outside debuggable builds the container is created whether or not the load
                // succeeded; only a debuggable build hands back null on failure.
                if (!ArkValue.debuggable() || isSuccess) {
                    AbsMiniAppGlobalContainer container = MiniAppProvider.getMiniApp().getMiniAppUI().createMiniAppGlobal("huyaext", miniAppUid, miniAppInfo);
                    if (callback != null) {
                        callback.onCallback(container);
                    }
                    return;
                }
                if (null != callback) {
                    callback.onCallback(null);
                }
            }
        });
    }

    @Override
    public void openHYReactUriAsync(@NonNull final Context context,
                                    @NonNull final Uri uri,
                                    @Nullable final Bundle initParams,
                                    @Nullable final Map<String, Object> localResourceParams,
                                    @Nullable final OldInterceptorCallback<Boolean> callback) {
        KLog.info(TAG, "openHYReactUriAsync uri:%s", uri);
        int engineType = RnBundleResolver.getEngineType(uri);
        DynamicResModuleTag tag;
        if (engineType == 2) {
            tag = DynamicResModuleTag.RN_HERMES;
        } else if (engineType == 3) {
            tag = DynamicResModuleTag.RN_V8;
        } else {
            tag = DynamicResModuleTag.RN_JSC;
        }
        // The loaded check uses the same dependency list that the async path loads, so both paths
        // agree on what counts as ready.
        if (isModuleDynamicResLoadedSuccess(tag, getRnDepTags(uri))) {
            boolean result = HYReactRouter.openUri(context, uri, initParams, localResourceParams);
            if (callback != null) {
                callback.onCallback(result);
            }
            setIsLastRNSoResult(true);
            DyResInterceptorReport.reportDyResInterceptResult(tag.name(), false, uri != null ? uri.toString() : "", 0);
        } else {
            final boolean[] isCanceled = new boolean[]{false};
            // The dialog is shown only when the last persisted RN library result is not true. With
            // no dialog, nothing can set isCanceled, so it stays false.
            if (!is32RNSoLastSuccess()) {
                final FragmentActivity currentActivity = getActivity(context);
                if (currentActivity != null) {
                    //点击外部或按钮关闭下载进度对话框时，记为已取消
                    mLoadingFragment = CircleProgressDialogFragment.show(TAG, currentActivity,
                            BaseApp.gContext.getResources().getString(2131821600),
                            BaseApp.gContext.getResources().getString(2131821599), true);
                    if (mLoadingFragment != null) {
                        // Both handlers also drop the shared reference, which stops the progress
                        // updates and the dismiss in the result callback from touching this
                        // dialog.
                        mLoadingFragment.setStateListener(new CircleProgressDialogFragment.OnDialogStateListener() {
                            @Override
                            public void onCancel() {
                                mLoadingFragment = null;
                                isCanceled[0] = true;
                                KLog.info(TAG, "openHYReactUriAsync outside click dialog onCancel");
                            }
                        });
                        mLoadingFragment.setButtonClickCallback(new CircleProgressDialogFragment.ButtonClickCallback() {
                            @Override
                            public void onClick() {
                                mLoadingFragment = null;
                                isCanceled[0] = true;
                                KLog.info(TAG, "openHYReactUriAsync Button Click dialog onCancel");
                            }
                        });
                    }
                }
            }
            final boolean[] isResultRepeat = new boolean[]{false};//保证回调只执行1次
            // Dependencies are recomputed from the URI for the load, matching the list used in the
            // loaded check above.
            onInterceptAsync(tag, getRnDepTags(uri), uri != null ? uri.toString() : "",
                    new InterceptorCallback() {
                        @Override
                        public void onCallback(boolean isSuccess) {
                            KLog.info(TAG, "openHYReactUriAsync isSuccess:%s", isSuccess);
                            // The shared dialog is dismissed on every result, repeats included,
                            // before the once-guard is checked.
                            if (mLoadingFragment != null) {
                                mLoadingFragment.dismissSafely();
                                mLoadingFragment = null;
                            }
                            if (!isResultRepeat[0]) {
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "onCallback: isCanceled:" + isCanceled[0]);
                                }
                                if (isSuccess) {
                                    boolean result;
                                    if (!isCanceled[0]) {
                                        result = HYReactRouter.openUri(context, uri, initParams, localResourceParams);
                                    } else {
                                        //提醒框被点击取消，返回true
                                        result = true;
                                    }
                                    if (callback != null) {
                                        callback.onCallback(result);
                                    }
                                    setIsLastRNSoResult(true);
                                    KLog.info(TAG, "openHYFlutterUriAsync result:%s", result);
                                } else {
                                    // On failure the caller receives isCanceled: a cancel followed
                                    // by a failure gives true, while a failure with no cancel
                                    // gives false.
                                    if (callback != null) {
                                        callback.onCallback(isCanceled[0]);
                                    }
                                    KLog.error(TAG, "openHYFlutterUriAsync error");
                                }
                            }
                            // Set after the first result, so any later callback from the
                            // interceptor only dismisses a dialog and returns nothing more to the
                            // caller.
                            isResultRepeat[0] = true;
                        }
                    }, new InterceptorProgressCallback() {
                        @Override
                        public void onProgress(int progress) {
                            if (mLoadingFragment != null) {
                                mLoadingFragment.updateProgress(progress, 100);
                            }
                        }
                    });
        }
    }

    @Override
    public void openGlobalMiniAppUriAsync(@NonNull final Context context,
                                          @NonNull final String miniAppUid,
                                          @NonNull final Uri uri,
                                          @Nullable final OldInterceptorCallback<Boolean> callback) {
        KLog.info(TAG, "openGlobalMiniAppUriAsync uri:%s", uri);
        int engineType = RnBundleResolver.getEngineType(uri);
        final DynamicResModuleTag tag = engineType == 2 ? DynamicResModuleTag.RN_HERMES
                : engineType == 3 ? DynamicResModuleTag.RN_V8 : DynamicResModuleTag.RN_JSC;
        // Same switch rule as createMiniAppGlobal: it returns null early only when a callback
        // exists.
        if (!Config.getInstance(BaseApp.gContext).getBoolean("key_rn_global_ext_switch", true) && callback != null) {
            callback.onCallback(null);
            return;
        }
        if (isModuleDynamicResLoadedSuccess(tag, getRnDepTags(uri))) {
            // Opens through the mini-app provider's global extender with the mini-app uid, rather
            // than through HYReactRouter.
            boolean result = MiniAppProvider.getMiniApp().getGlobalMiniAppExtender().openUri(context, miniAppUid, uri);
            if (callback != null) {
                callback.onCallback(result);
            }
            setIsLastRNSoResult(true);
            DyResInterceptorReport.reportDyResInterceptResult(tag.name(), false, uri != null ? uri.toString() : "", 0);
        } else {
            final boolean[] isCanceled = new boolean[]{false};
            if (!is32RNSoLastSuccess()) {
                // Here the activity goes to show without a null check and no button callback is
                // set; a cancel only drops the shared reference.
                mLoadingFragment = CircleProgressDialogFragment.show(TAG, getActivity(context),
                        BaseApp.gContext.getResources().getString(2131821600),
                        BaseApp.gContext.getResources().getString(2131821599), true);
                if (mLoadingFragment != null) {
                    mLoadingFragment.setStateListener(new CircleProgressDialogFragment.OnDialogStateListener() {
                        @Override
                        public void onCancel() {
                            mLoadingFragment = null;
                            KLog.info(TAG, "openGlobalMiniAppUriAsync dialog onCancel");
                        }
                    });
                }
            }
            onInterceptAsync(tag, getRnDepTags(uri), uri != null ? uri.toString() : "",
                    new InterceptorCallback() {
                        @Override
                        public void onCallback(boolean isSuccess) {
                            KLog.info(TAG, "openGlobalMiniAppUriAsync isSuccess:%s", isSuccess);
                            if (mLoadingFragment != null) {
                                mLoadingFragment.dismissSafely();
                                mLoadingFragment = null;
                            }
                            // isCanceled is written only after the first result, so it works as a
                            // once-guard: the first result opens the page or reports failure, and
                            // later ones are ignored. Cancelling the dialog does not set it, so
                            // the page still opens once the load succeeds.
                            if (!isCanceled[0]) {
                                if (isSuccess) {
                                    boolean result = MiniAppProvider.getMiniApp().getGlobalMiniAppExtender().openUri(context, miniAppUid, uri);
                                    if (callback != null) {
                                        callback.onCallback(result);
                                    }
                                    setIsLastRNSoResult(true);
                                    KLog.info(TAG, "openGlobalMiniAppUriAsync result:%s", result);
                                } else {
                                    if (callback != null) {
                                        callback.onCallback(false);
                                    }
                                    KLog.error(TAG, "openGlobalMiniAppUriAsync error");
                                }
                            }
                            isCanceled[0] = true;
                        }
                    }, new InterceptorProgressCallback() {
                        @Override
                        public void onProgress(int progress) {
                            if (mLoadingFragment != null) {
                                mLoadingFragment.updateProgress(progress, 100);
                            }
                        }
                    });
        }
    }

    @Override
    public boolean get32BitDynamicFeatureIsOpen() {
        return mIsDy32SoFeatureOpen;
    }

    @Override
    public void set32BitDynamicFeatureIsOpen(boolean isOpen) {
        KLog.info(TAG, "set32BitDynamicFeatureIsOpen isOpen:%s", isOpen);
        mIsDy32SoFeatureOpen = isOpen;
        // Turning the feature off marks 32-bit as prepared, so is32BitSuccess returns true and
        // startIn32Bit takes its fast path; turning it on leaves the prepared flag as it was.
        if (!isOpen) {
            mIs32BitPrepared.set(true);
        }
    }

    @Override
    public boolean is32BitSuccess() {
        // Reads the static in-process flag, not the persisted value behind is32BitLastSuccess, so
        // it starts false in each new process until something sets it.
        return mIs32BitPrepared.get();
    }

    @Override
    public boolean is32BitLastSuccess() {
        // Persisted across launches in Config; it reads false before any 32-bit load has written
        // it.
        return Config.getInstance(BaseApp.gContext).getBoolean(LAST_32BIT_DYRES_RESULT, false);
    }

    /**
     * Persisted result of the last RN library load; the RN and mini-app open paths read it to
     * decide whether to show the progress dialog.
     */
    public boolean is32RNSoLastSuccess() {
        return Config.getInstance(BaseApp.gContext).getBoolean(LAST_RNSO_DYRES_RESULT, false);
    }

    @Override
    public void startIn32Bit(final InterceptorCallback callback,
                             InterceptorProgressCallback progressCallback) {
        KLog.info(TAG, "startIn32Bit");
        // Fast path when already prepared. The persisted result is written true only when a
        // callback was supplied.
        if (is32BitSuccess()) {
            if (callback != null) {
                callback.onCallback(true);
                setIsLast32BitResult(true);
            }
        } else {
            // Only32Bit is loaded with no dependencies and the event name start, and the progress
            // callback is passed straight through.
            onInterceptAsync(DynamicResModuleTag.Only32Bit, null, "start", new InterceptorCallback() {
                @Override
                public void onCallback(boolean success) {
                    KLog.info(TAG, "startIn32Bit: onCallback isSuccess: %s", success);
                    // Both the static flag and Config are written before the caller is notified,
                    // so a caller that checks is32BitSuccess inside its callback sees the new
                    // value.
                    setIsLast32BitResult(success);
                    if (callback != null) {
                        callback.onCallback(success);
                    }
                }
            }, progressCallback);
        }
    }

    /**
     * Static, so all instances in the process share it; written by set32BitDynamicFeatureIsOpen
     * and setIsLast32BitResult.
     */
    public static volatile AtomicBoolean mIs32BitPrepared = new AtomicBoolean(false);

    private void setIsLastRNSoResult(boolean isSuccess) {
        // Every call in this class passes true, so the stored RN result is never set back to false
        // here.
        Config.getInstance(BaseApp.gContext).setBoolean(LAST_RNSO_DYRES_RESULT, isSuccess);
    }

    private void setIsLast32BitResult(boolean isSuccess) {
        mIs32BitPrepared.set(isSuccess);
        Config.getInstance(BaseApp.gContext).setBoolean(LAST_32BIT_DYRES_RESULT, isSuccess);
    }

    private List<DynamicResModuleTag> getRnDepTags(Uri uri) {
        // A null URI depends on RN alone. Otherwise RN comes first, and BeautyKit is added when
        // the dynamic config flag enable_beauty_kit_all_rn is on or the rnmodule value read from
        // the URI equals one of two fixed module names.
        if (uri == null) {
            return Collections.singletonList(DynamicResModuleTag.RN);
        } else {
            ArrayList<DynamicResModuleTag> tags = new ArrayList<>();
            try {
                ListEx.add(tags, DynamicResModuleTag.RN);
                String moduleName = ReactUriHelper.readString(uri, "rnmodule");
                if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_beauty_kit_all_rn", false) ||
                        TextUtils.equals(moduleName, "j57as1a9-app_inner_rn-j57as1a9") || TextUtils.equals(moduleName, "7n4lra5p-app_inner_rn-7n4lra5p")) {
                    KLog.info(TAG, "getRnDepTags, add BeautyKit dynamic res, uri: %s", uri);
                    ListEx.add(tags, DynamicResModuleTag.BeautyKit);
                } else {
                    KLog.info(TAG, "getRnDepTags, not add BeautyKit dynamic res, uri: %s", uri);
                }
            } catch (Exception ex) {
                KLog.error(TAG, ex);
            }
            return tags;
        }
    }
    //----------------------------------------- 动态资源之 ReactNative End -----------------------------------------
}
