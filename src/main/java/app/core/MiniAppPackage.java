package app.core;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.oak.miniapp.api.common.MiniAppBackend;
import com.dallevex.oak.miniapp.api.common.MiniAppContext;
import com.dallevex.oak.miniapp.api.common.MiniAppEbs;
import com.dallevex.oak.miniapp.api.common.MiniAppEnvironment;
import com.dallevex.oak.miniapp.api.common.MiniAppFileSystem;
import com.dallevex.oak.miniapp.api.common.MiniAppLocalMessageCenter;
import com.dallevex.oak.miniapp.api.common.MiniAppObserver;
import com.dallevex.oak.miniapp.api.common.MiniAppOrder;
import com.dallevex.oak.miniapp.api.common.MiniAppPanel;
import com.dallevex.oak.miniapp.api.common.MiniAppStorage;
import com.dallevex.oak.miniapp.api.common.MiniAppVip;
import com.dallevex.oak.miniapp.inner.MiniAppInnerAdvance;

import java.util.Arrays;
import java.util.List;

/**
 * The mini-app API modules (oak miniapp's common and inner modules), registered for mini-app
 * bridges only.
 */
public class MiniAppPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(
                new MiniAppBackend(reactContext, getReactInstanceManager()),
                new MiniAppContext(reactContext, getReactInstanceManager()),
                new MiniAppEbs(reactContext, getReactInstanceManager()),
                new MiniAppEnvironment(reactContext, getReactInstanceManager()),
                new MiniAppFileSystem(reactContext, getReactInstanceManager()),
                new MiniAppLocalMessageCenter(reactContext, getReactInstanceManager()),
                new MiniAppObserver(reactContext),
                new MiniAppOrder(reactContext, getReactInstanceManager()),
                new MiniAppPanel(reactContext, getReactInstanceManager()),
                new MiniAppStorage(reactContext, getReactInstanceManager()),
                new MiniAppVip(reactContext, getReactInstanceManager()),
                new MiniAppInnerAdvance(reactContext, getReactInstanceManager())
        );
    }
}
