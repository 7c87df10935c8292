/*
 * Resolves the HYRNBridge that ReactMapManager keeps for this module's ReactInstanceManager, and
 * reads bundle details from that bridge. When the bridge is in dev mode, entry and module names
 * come from query parameters of its debugUri. Otherwise they come from mBusiConfig in the bridge's
 * business load config, looked up by business name. Each lookup returns null when the manager,
 * bridge, config or mBusiConfig is absent, and each *Safely variant turns that null into an empty
 * string.
 */
package com.dallevex.hybrid.react.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import java.lang.ref.WeakReference;

/**
 * Base class for java modules that are tied to a [HYRNBridge] through their [ReactInstanceManager].
 */
abstract public class ReactBridgeBaseJavaModule extends ReactInstanceManagerBaseJavaModule {

    public ReactBridgeBaseJavaModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * Looked up through ReactMapManager.getBridge; null when no instance manager was supplied.
     */
    @Deprecated
    @Nullable
    public HYRNBridge getBridge() {
        ReactInstanceManager reactInstanceManager = getReactInstanceManager();
        if (reactInstanceManager != null) {
            return ReactMapManager.get().getBridge(reactInstanceManager);
        } else {
            return null;
        }
    }

    /**
     * The name, version, fragment and extension lookups below resolve their bridge through this
     * method, while getBridgeTypeNotSafely goes through getBridgeRef instead.
     */
    @Nullable
    public HYRNBridge getBridgeCompat() {
        ReactInstanceManager reactInstanceManager = getReactInstanceManager();
        if (reactInstanceManager != null) {
            return ReactMapManager.get().getBridgeCompat(reactInstanceManager);
        } else {
            return null;
        }
    }

    @Deprecated
    @Nullable
    public WeakReference<HYRNBridge> getBridgeRef() {
        ReactInstanceManager reactInstanceManager = getReactInstanceManager();
        if (reactInstanceManager != null) {
            return ReactMapManager.get().getBridgeRef(reactInstanceManager);
        } else {
            return null;
        }
    }

    /**
     * Yields 0 when there is no manager, no reference, or the weakly held bridge has already been
     * collected; otherwise yields the bridge's type field.
     */
    public int getBridgeTypeNotSafely() {
        int type = 0;
        WeakReference<HYRNBridge> bridgeRef = getBridgeRef();
        HYRNBridge hynBridge = null;
        if (bridgeRef != null) {
            hynBridge = bridgeRef.get();
        }
        if (hynBridge != null) {
            type = hynBridge.type;
        }
        return type;
    }

    /**
     * @return null if no entry name
     */
    @Nullable
    public String getEntryName() {
        // Delegates with a null business name, so the config looked up is the one the bridge
        // returns for null.
        return getEntryName(null);
    }

    /**
     * @return empty String if no entry name
     */
    @NonNull
    public String getEntryNameSafely() {
        String safeResult = getEntryName();
        return safeResult == null ? "" : safeResult;
    }

    @Nullable
    public String getModuleName() {
        HYRNBridge hynBridge = getBridgeCompat();
        // A dev bridge never consults its load config here; the name comes only from its debug
        // URI.
        if (hynBridge != null && hynBridge.isDev()) {
            return getDevModuleName();
        }

        String moduleName = null;
        // Without a bridge, config or mBusiConfig, moduleName stays null; the config is requested
        // with a null business name.
        HYRNBusinessLoadConfig config = hynBridge == null ? null : hynBridge.getBusinessLoadConfig(null);
        if (config != null && config.mBusiConfig != null) {
            moduleName = config.mBusiConfig.moduleName;
        }
        return moduleName;
    }

    /**
     * @return null if no module name
     */
    @Nullable
    public String getModuleNameNotSafely() {
        return getModuleName();
    }


    /**
     * @return empty String if not set
     */
    @NonNull
    public String getModuleNameSafely() {
        String safeResult = getModuleName();
        return safeResult == null ? "" : safeResult;
    }


    @Nullable
    public HYReactFragment getReactFragment(String businessName) {
        HYRNBridge hynBridge = getBridgeCompat();
        // The fragment is found by HYRNBridgeManager from the bridge together with the business
        // name; null when no bridge resolves.
        return hynBridge == null ? null :
                HYRNBridgeManager.getInstance().getFragmentByBridge(hynBridge, businessName);
    }

    @Nullable
    public String getVersion() {
        return getEntryName(null);
    }

    /**
     * @return empty String if no version
     */
    @NonNull
    public String getVersionSafely(String businessName) {
        String safeResult = getVersion(businessName);
        return safeResult == null ? "" : safeResult;
    }


    public boolean isExtension() {
        HYRNBridge hynBridge = getBridgeCompat();
        // True only for a resolved bridge whose type equals 1.
        return hynBridge != null && hynBridge.type == 1;
    }


    /**
     * @return null if no entry name
     */
    @Nullable
    public String getEntryName(String businessName) {
        String entryName = null;
        HYRNBridge hynBridge = getBridgeCompat();
        // In dev mode businessName is ignored and the rnentry query parameter of debugUri is used.
        if (hynBridge != null && hynBridge.isDev()) {
            final Uri debugUri = hynBridge.debugUri;
            entryName = ReactUriHelper.readString(debugUri, "rnentry");
        } else {
            // If the bridge, config or mBusiConfig is missing, entryName stays null.
            HYRNBusinessLoadConfig config = hynBridge == null ? null : hynBridge.getBusinessLoadConfig(businessName);
            if (config != null && config.mBusiConfig != null) {
                entryName = config.mBusiConfig.entry;
            }
        }
        return entryName;
    }

    /**
     * if entryName is not set return empty String
     */
    @NonNull
    public String getEntryNameSafely(String businessName) {
        String safeResult = getEntryName(businessName);
        return safeResult == null ? "" : safeResult;
    }


    /**
     * @return null if no version
     */
    @Nullable
    public String getVersion(String businessName) {
        HYRNBridge hynBridge = getBridgeCompat();
        // Unlike the name lookups, there is no dev branch, so a dev bridge also answers from its
        // load config.
        HYRNBusinessLoadConfig config = hynBridge == null ? null : hynBridge.getBusinessLoadConfig(businessName);
        if (config != null && config.mBusiConfig != null) {
            return config.mBusiConfig.version;
        } else {
            return null;
        }
    }

    /**
     * Returns null only without a bridge. TextUtils.isEmpty treats null and "" alike, so a debug
     * URI with rnentry=home and no rnmodule yields "home", and one with neither parameter yields
     * "kiwi-react-native".
     */
    public String getDevModuleName() {
        HYRNBridge hynBridge = getBridgeCompat();
        if (hynBridge == null) return null;

        final Uri debugUri = hynBridge.debugUri;
        // moduleName priority: rnmodule > rnentry > kiwi-react-native
        String moduleName = ReactUriHelper.readString(debugUri, "rnmodule");
        String entryName = ReactUriHelper.readString(debugUri, "rnentry");
        if (TextUtils.isEmpty(moduleName)) {
            if (TextUtils.isEmpty(entryName)) {
                moduleName = "kiwi-react-native";
            } else {
                moduleName = entryName;
            }
        }
        return moduleName;
    }
}
