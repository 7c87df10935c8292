/*
 * Drives one retry of a React Native bridge call and reports its outcome: a task holds the
 * caller's promise, a weak reference to the bridge and a report entity built once in the
 * constructor from the bridge's bundle config. retry stores the attempt number, records
 * BRIDGE_RELEASED and returns false when the bridge is gone or invalid, and otherwise hands off to
 * the subclass's tryRetry. onRetryFailed rejects the promise and reports a failure, while
 * onRetrySuccess reports only when retries occurred. The reported scene is chosen from the last
 * recorded failed scene together with the outcome.
 */
package com.duowan.kiwi.base.report.hybrid;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.facebook.react.bridge.Promise;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;

import app.core.RNReportEntity;
import app.core.ServiceCenter2;

public abstract class RNRetryTask {

    /**
     * Set through setFailedScene and read only when a report is built; if it is still null at a
     * failure report, the scene becomes BRIDGE_INVALID.
     */
    public RNFailedScene mFailedScene;

    public Promise mPromise;

    @NonNull
    public final RNReportEntity mReportEntity;
    /**
     * Weak so this task does not keep the bridge reachable; once the referent is cleared,
     * isBridgeReleased returns true.
     */
    public final WeakReference<HYRNBridge> mRNBridgeRef;
    public int mRetryCount = 0;

    public enum RNFailedScene {
        VIEW_NOT_FOUND,
        BRIDGE_RELEASED,
        LOCATION_NOT_FOUND
    }

    /**
     * The bridge must be non-null here because createReportEntity dereferences it directly, even
     * though it is later held only weakly.
     */
    public RNRetryTask(HYRNBridge bridge, Promise promise, String reportInfo, String moduleId) {
        this.mPromise = promise;
        this.mRNBridgeRef = new WeakReference<>(bridge);
        this.mReportEntity = createReportEntity(bridge, reportInfo, moduleId);
    }

    public boolean isBridgeReleased() {
        HYRNBridge bridge = this.mRNBridgeRef.get();
        return bridge == null || bridge.isInvalid(null);
    }

    public abstract boolean tryRetry();

    /**
     * Resolves the module name from moduleId (passing null when moduleId is empty) and returns
     * that config's entry, or null when the bridge, the config or its mBusiConfig is missing.
     */
    public static String getBundleEntry(HYRNBridge bridge, String moduleId) {
        HYRNBusinessLoadConfig businessLoadConfig = bridge == null ? null : bridge.getBusinessLoadConfig(TextUtils.isEmpty(moduleId) ? null : ReactHelper.getModuleNameWithModuleId(moduleId));
        return (businessLoadConfig == null || businessLoadConfig.mBusiConfig == null) ? null : businessLoadConfig.mBusiConfig.entry;
    }

    /**
     * Missing or empty module name, version and base version fall back to empty strings; only the
     * entry from getBundleEntry and the passed reportInfo can be null.
     */
    public static RNReportEntity createReportEntity(@NonNull HYRNBridge bridge, String reportInfo, String moduleId) {
        HYRNAppBundleConfig busiConfig;
        HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(TextUtils.isEmpty(moduleId) ? null : ReactHelper.getModuleNameWithModuleId(moduleId));
        String baseVersion = "";
        String moduleName = baseVersion;
        String version = baseVersion;
        if (businessLoadConfig != null && (busiConfig = businessLoadConfig.mBusiConfig) != null) {
            moduleName = FP.empty(busiConfig.moduleName) ? "" : businessLoadConfig.mBusiConfig.moduleName;
            version = FP.empty(businessLoadConfig.mBusiConfig.version) ? "" : businessLoadConfig.mBusiConfig.version;
        }
        HYRNAppBundleConfig baseConfig = bridge.mBaseConfig;
        if (baseConfig != null && !FP.empty(baseConfig.version)) {
            baseVersion = bridge.mBaseConfig.version;
        }
        return new RNReportEntity(moduleName, getBundleEntry(bridge, moduleId), version, baseVersion, reportInfo);
    }

    @NonNull
    private RNReportScene getReportScene(boolean success) {
        // Examples: success after LOCATION_NOT_FOUND gives code 5, any other success gives 2,
        // failure after VIEW_NOT_FOUND gives 3, failure after LOCATION_NOT_FOUND gives 6, and
        // every other failure, including an unset scene, gives 4.
        return success ? this.mFailedScene == RNFailedScene.LOCATION_NOT_FOUND ? RNReportScene.LOCATION_RETRY_SUCCESS : RNReportScene.RETRY_SCUCC : this.mFailedScene == RNFailedScene.VIEW_NOT_FOUND ? RNReportScene.RETRY_OUT_TIMES : this.mFailedScene == RNFailedScene.LOCATION_NOT_FOUND ? RNReportScene.LOCATION_NOT_FOUND : RNReportScene.BRIDGE_INVALID;
    }

    /**
     * Overwrites the scene and retry count on the single shared entity, so it always holds the
     * most recent report, using whatever count the last retry call stored.
     */
    public final void doReport(boolean success) {
        this.mReportEntity.setScene(getReportScene(success).getValue());
        this.mReportEntity.setRetryTimes(this.mRetryCount);
        if (ArkValue.debuggable()) {
            KLog.debug("RNRetryTask", "[doReport] %s", this.mReportEntity);
        }
        ServiceCenter2.getService(IMonitorCenter.class).reportReactReportFailed(this.mReportEntity);
    }

    @CallSuper
    public void onRetryFailed() {
        // The promise is rejected with code -1 before any reporting, so the caller is answered
        // even if a later step throws.
        ReactPromiseUtils.reject(this.mPromise, "-1", "view ref is invalid");
        doReport(false);
        RNStatisticMonitor.Companion.getInstance().onReportFailed(this.mReportEntity);
    }

    @CallSuper
    public void onRetrySuccess(int retryCount) {
        // A success report is sent only when at least one retry was needed (retryCount > 0). The statistic
        // monitor is notified every time.
        if (retryCount > 0) {
            doReport(true);
        }
        RNStatisticMonitor.Companion.getInstance().onReportSuccess(this.mReportEntity);
    }

    public final boolean retry(int retryCount) {
        // Stored first so that any report triggered by this attempt carries its count; a released
        // bridge returns false without ever calling tryRetry.
        this.mRetryCount = retryCount;
        if (isBridgeReleased()) {
            setFailedScene(RNFailedScene.BRIDGE_RELEASED);
            return false;
        }
        return tryRetry();
    }

    public void setFailedScene(RNFailedScene failedScene) {
        this.mFailedScene = failedScene;
    }
}
