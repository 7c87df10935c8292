/*
 * Stand-in for the React Native engine's com.facebook.react.devsupport.BridgeDevSupportManager, as the
 * app's in-house React Native fork has it; it replaces the final class of the served react-native
 * 0.69.12 AAR, which lacks the fork's setOriginShakeDebugEnabled (the engine is a host that is not
 * rebuilt here). Plain code written from the app's caller (RNFloatMenuManager) and from the AAR's
 * DefaultDevSupportManagerFactory, which builds it by reflection through the constructor below.
 */
package com.facebook.react.devsupport;

import android.content.Context;

import androidx.annotation.Nullable;

import com.facebook.react.common.SurfaceDelegateFactory;
import com.facebook.react.devsupport.interfaces.DevBundleDownloadListener;
import com.facebook.react.devsupport.interfaces.DevSplitBundleCallback;
import com.facebook.react.devsupport.interfaces.RedBoxHandler;
import com.facebook.react.packagerconnection.RequestHandler;

import java.util.Map;

public final class BridgeDevSupportManager extends DevSupportManagerBase {

    private volatile boolean mOriginShakeDebugEnabled = true;

    public BridgeDevSupportManager(Context applicationContext, ReactInstanceDevHelper reactInstanceManagerHelper,
                                   @Nullable String packagerPathForJSBundleName, boolean enableOnCreate,
                                   @Nullable RedBoxHandler redBoxHandler,
                                   @Nullable DevBundleDownloadListener devBundleDownloadListener, int minNumShakes,
                                   @Nullable Map<String, RequestHandler> customPackagerCommandHandlers,
                                   @Nullable SurfaceDelegateFactory surfaceDelegateFactory) {
        super(applicationContext, reactInstanceManagerHelper, packagerPathForJSBundleName, enableOnCreate,
                redBoxHandler, devBundleDownloadListener, minNumShakes, customPackagerCommandHandlers,
                surfaceDelegateFactory);
    }

    @Override
    protected String getUniqueTag() {
        return "Bridge";
    }

    /**
     * Off while the app shows its own debug menu: the base class opens the framework's dev menu
     * from its shake detector through {@link #showDevOptionsDialog()}, which then stays shut.
     */
    public void setOriginShakeDebugEnabled(boolean enabled) {
        mOriginShakeDebugEnabled = enabled;
    }

    @Override
    public void showDevOptionsDialog() {
        if (mOriginShakeDebugEnabled) {
            super.showDevOptionsDialog();
        }
    }

    @Override
    public void handleReloadJS() {
        reloadJSFromServer(getDevServerHelper().getDevServerBundleURL(getJSAppBundleName()));
    }

    /** No engine runs here to take a split bundle. */
    @Override
    public void loadSplitBundleFromServer(String bundlePath, DevSplitBundleCallback callback) {
        callback.onError(getDevServerHelper().getDevServerSplitBundleURL(bundlePath),
                new UnsupportedOperationException("no JS engine to load split bundles into"));
    }
}
