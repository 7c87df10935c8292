/*
 * Holds the load state of one business bundle on a bridge: its bundle config, progress and
 * validity flags, two extras maps, and a report entry for timing. The two-argument constructor
 * links the entry to the bridge and the bridge's shared base-load record through weak references,
 * so this object does not keep either alive. It also copies the bridge's reuse setting into the
 * report. onReady hands the extras to ReactMapManager under the bundle's module name and the given
 * ReactInstanceManager. The mark methods only ever set their flags to true.
 */
package com.dallevex.hybrid.react.bridge;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ReactMapManager;

import java.lang.ref.WeakReference;
import java.util.Map;

public class HYRNBusinessLoadConfig {

    public boolean isLoadBusi = false;
    public boolean mIsUsing;
    public HYRNAppBundleConfig mBusiConfig = null;
    public HYRNBridge.OnBridgeInflateListener mOnBridgeInflateListener = null;
    /**
     * Created with error code 0. Only the two-argument constructor fills in its base-load
     * reference and reuse flag, so an entry built with the no-argument constructor keeps the
     * defaults.
     */
    public IReactStatisticsReport.ReactReportEntry mReactReportEntry = new IReactStatisticsReport.ReactReportEntry(0);
    public HYRNAppBundleConfig mDownloadingConfig = null;

    public Map<String, Object> mExtras = null;
    public Map<String, Object> mExtExtras = null;
    public boolean isPublishPlatform = false;
    public boolean isVersionNoMatch = false;
    public boolean isInvalid = false;

    public WeakReference<HYRNBridge> mBridgeRef;
    public Uri uri = null;
    public boolean isLoadBusiFinish = false;
    public int mTagIndex = 0;

    public HYRNBusinessLoadConfig() {
    }

    /**
     * hyrnBridge must be non-null because its fields are read right away. The no-argument
     * constructor leaves mBridgeRef and mBusiConfig null instead.
     */
    public HYRNBusinessLoadConfig(@NonNull HYRNAppBundleConfig busiConfig, HYRNBridge hyrnBridge) {
        mBridgeRef = new WeakReference<>(hyrnBridge);
        // The base-load record is held weakly. Once the bridge's record is collected, the report
        // entry stops refreshing its base-bundle fields.
        mReactReportEntry.baseLoadEntryRef = new WeakReference<>(hyrnBridge.mBaseLoadEntry);
        mReactReportEntry.isreuse = hyrnBridge.mSupportReuse ? 1 : 0;
        this.mBusiConfig = busiConfig;
    }

    @Nullable
    public HYRNAppBundleConfig getDownloadingConfig() {
        return mDownloadingConfig;
    }

    public Map<String, Object> getExtExtras() {
        return mExtExtras;
    }

    public Map<String, Object> getExtras() {
        return mExtras;
    }

    public HYRNBridge.OnBridgeInflateListener getOnBridgeInflateListener() {
        return mOnBridgeInflateListener;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public boolean isPublishPlatform() {
        return isPublishPlatform;
    }

    public boolean isVersionNoMatch() {
        return isVersionNoMatch;
    }

    public void markInvalid() {
        isInvalid = true;
    }

    public void markVersionNOMatch() {
        isVersionNoMatch = true;
    }

    /**
     * Both maps are pushed only when mExtras is non-null, so ext extras set on their own are never
     * stored. mBusiConfig must be set, since its moduleName is the key.
     */
    public void onReady(ReactInstanceManager reactInstanceManager) {
        if (mExtras != null) {
            ReactMapManager.get().putExtra(mBusiConfig.moduleName, reactInstanceManager, mExtras);
            ReactMapManager.get().putExtExtra(mBusiConfig.moduleName, reactInstanceManager, mExtExtras);
        }
    }

    public void setExtExtras(Map<String, Object> extExtras) {
        mExtExtras = extExtras;
    }

    public void setExtras(Map<String, Object> extras) {
        mExtras = extras;
    }

    public void setIsUsing(boolean isUsing) {
        mIsUsing = isUsing;
    }

    public void setOnBridgeInflateListener(HYRNBridge.OnBridgeInflateListener onBridgeInflateListener) {
        mOnBridgeInflateListener = onBridgeInflateListener;
    }
}
