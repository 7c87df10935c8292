/*
 * Sets up the app on top of BaseApp and passes most lifecycle work to a static
 * PitayaApplicationProxy created in the constructor. onCreate branches by process. A sub-process
 * calls proxy.onCreate(true) right away, or, when dynamic resources are on, only after a
 * successful 32-bit library load. The main process calls it directly only when neither the privacy
 * dialog nor dynamic resources apply; otherwise it just registers activity lifecycle callbacks.
 * Memory and activity resume/pause events go to BaseApp first and then to the proxy, and
 * getResources pins the font scale at 1.
 */
package com.dallevex.pitaya;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.dallevex.dynamicres.api.callback.InterceptorCallback;

import app.core.DynamicResInitAction;
import app.core.PitayaApplicationProxy;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.NewUserUtil;
import app.core.ServiceCenter2;

/**
 *================================
 * 基础 Application 实现
 *================================
 */
public class PitayaApplication extends BaseApp {

    public static final String TAG = "PitayaApplication";
    /**
     * Static and reassigned by every constructor call, so it always refers to the proxy of the
     * most recently built instance.
     */
    public static PitayaApplicationProxy mPitayaApplicationProxy;

    //可回调初始化过程
    public interface InitCallback2 {
        /**
         * Called once sub-process setup is ready to go on; here it wraps the proxy's onCreate.
         */
        void onFinished();
    }

    public PitayaApplication(Application application, int processType, boolean isDebug, long ffts, long wfts, Intent orgIntent) {
        super(application, processType, isDebug, ffts, wfts, orgIntent);
        // Created after super() so the proxy receives a fully constructed BaseApp.
        mPitayaApplicationProxy = new PitayaApplicationProxy(this);
    }

    @Override
    @TargetApi(14)
    public void onBaseContextAttached( Context base) {
        super.onBaseContextAttached(base);
        // BaseApp attaches its context first, so the proxy sees an already attached base context.
        mPitayaApplicationProxy.onBaseContextAttached(base);

    }

    @Override
    public void onCreate() {
        if (!ProcessConstant.curIsMainProcess()) {
            KLog.info(TAG, String.format("abc- sup-process.onCreate(). pkgName:%s, ", ProcessConstant.getPkgName()));
            // The proxy's onCreate runs inside the callback, so it can be delayed until the
            // dynamic-resource load finishes.
            initForSubProcessAboutBusiness(() -> mPitayaApplicationProxy.onCreate(true));
        } else {
            final boolean needShowPrivacyDlg = NewUserUtil.shouldShowPrivacyDialog();
            KLog.info(TAG, String.format("abc- main-process.onCreate(). pkgName:%s, needShowPrivacyDlg :%s", ProcessConstant.getPkgName(), needShowPrivacyDlg));

            final boolean isDynamicResEnabled = DynamicResInitAction.isDynamicResEnabled();
            // If either flag is set, proxy.onCreate is not called here. Privacy dialog needed:
            // only callbacks are registered. No dialog but dynamic resources on: callbacks are
            // registered and the 32-bit init is also started.
            if (needShowPrivacyDlg || isDynamicResEnabled) {
                registerActivityLifecycleCallback();

                // 若需异步初始化，先注册生命周期回调
                if (!needShowPrivacyDlg && isDynamicResEnabled) {
                    // init with dynamic resource
                    DynamicResInitAction.init32BitIfNeeded();
                }
            } else {
                // normally init
                mPitayaApplicationProxy.onCreate(true);
            }
        }
    }

    /**
     * 执行 BaseApp 的 onCreate
     */
    public void superOnCreate() {
        // Exposes BaseApp.onCreate, which this class's onCreate override never calls itself.
        super.onCreate();
    }

    private void initForSubProcessAboutBusiness(final InitCallback2 callback) {
        final boolean isDynamicResEnabled = DynamicResInitAction.isDynamicResEnabled();
        if (isDynamicResEnabled) {
            // The callback runs only if the interceptor reports a successful 32-bit library load.
            // On failure it is logged and crashIfDebug is called, and the proxy's onCreate never
            // runs in this process.
            DynamicResInitAction.init32BitIfNeeded();

            IDynamicResInterceptor dynamicResInterceptor = ServiceCenter2.getService(IDynamicResInterceptor.class);
            dynamicResInterceptor.startIn32Bit(new InterceptorCallback() {
                @Override
                public void onCallback(boolean isLoad32ibLibSuccess) {
                    if (!isLoad32ibLibSuccess) {
                        KLog.error(TAG, "load 32bit library failed");
                        ArkUtils.crashIfDebug("load 32bit library failed");
                    } else {
                        if (callback != null) {
                            callback.onFinished();
                        }
                    }
                }
            }, null);

        } else {
            KLog.info(TAG, "normally subprocessinit");
            // Without dynamic resources the callback runs synchronously, before onCreate returns.
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    @Override
    public Resources getResources(final Resources resources) {
        final Configuration configuration = resources.getConfiguration();
        // Any other scale, for example 1.3, is reset to 1 and written back with
        // updateConfiguration, so text sizes ignore the system font-size setting; at 1 nothing is
        // updated.
        if (1 != configuration.fontScale) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // BaseApp handles the trim first, then the proxy receives the same level.
        mPitayaApplicationProxy.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mPitayaApplicationProxy.onLowMemory();

    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        try {
            // An exception from the proxy is logged as a warning and swallowed, so it does not
            // abort the resume; BaseApp's own handling has already run.
            mPitayaApplicationProxy.onActivityResume(activity);
        } catch (Exception e) {
            KLog.warn(TAG, "onActivityResumed, <= 4.4 device exception on  in app first start ", e);
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        try {
            // Same pattern as resume: BaseApp first, and proxy failures are only logged.
            mPitayaApplicationProxy.onActivityPause(activity);
        } catch (Exception e) {
            KLog.warn(TAG, "onActivityPaused, <= 4.4 device exception in app first start ", e);
        }

    }

}
