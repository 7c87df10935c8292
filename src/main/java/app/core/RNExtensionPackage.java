package app.core;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.kiwi.hyext.impl.modules.HYExtAction;
import com.dallevex.kiwi.hyext.impl.modules.HYExtBackend;
import com.dallevex.kiwi.hyext.impl.modules.HYExtDeveloperLocalMessageCenter;
import com.dallevex.kiwi.hyext.impl.modules.HYExtInputBar;
import com.dallevex.kiwi.hyext.impl.modules.HYExtLiveEventModule;
import com.dallevex.kiwi.hyext.impl.modules.HYExtLocalMessageCenter;
import com.dallevex.kiwi.hyext.impl.modules.HYExtRevenue;
import com.dallevex.kiwi.hyext.impl.modules.HYExtStream;
import com.dallevex.kiwi.hyext.impl.modules.HYExtTheme;
import com.dallevex.kiwi.hyext.impl.modules.HYExtUI;
import com.dallevex.kiwi.hyext.impl.modules.internal.HYExtFeedback;
import com.dallevex.kiwi.hyext.impl.modules.internal.HyExtOb;
import com.dallevex.kiwi.hyext.impl.modules.internal.HyExtPanel;
import com.dallevex.kiwi.hyext.impl.modules.internal.HyExtVideo;
import com.dallevex.kiwi.hyext.impl.modules.internal.HyExtVip;
import com.dallevex.kiwi.hyext.module.HyExtEbs;
import com.dallevex.kiwi.hyext.module.HyExtEnvironment;
import com.dallevex.kiwi.hyext.module.HyExtObserver;
import com.dallevex.kiwi.hyext.module.HyExtOrder;
import com.dallevex.kiwi.hyext.module.HyExtStorage;
import com.dallevex.kiwi.hyext.view.HyExtKiwiWebViewManager;

import java.util.Arrays;
import java.util.List;

/**
 * The HYExt (extension) modules of com.dallevex.kiwi.hyext and the extension web view (HYExtPackage
 * holds the com.dallevex.live.hyext ones). HYRNSentry of the same folder is registered by
 * HYRNSentryPackage.
 */
public class RNExtensionPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(
                new HYExtAction(reactContext, getReactInstanceManager()),
                new HYExtBackend(reactContext, getReactInstanceManager()),
                new HYExtDeveloperLocalMessageCenter(reactContext, getReactInstanceManager()),
                new HYExtInputBar(reactContext, getReactInstanceManager()),
                new HYExtLiveEventModule(reactContext, getReactInstanceManager()),
                new HYExtLocalMessageCenter(reactContext, getReactInstanceManager()),
                new HYExtRevenue(reactContext, getReactInstanceManager()),
                new HYExtStream(reactContext, getReactInstanceManager()),
                new HYExtTheme(reactContext, getReactInstanceManager()),
                new HYExtUI(reactContext, getReactInstanceManager()),
                new HYExtFeedback(reactContext, getReactInstanceManager()),
                new HyExtOb(reactContext, getReactInstanceManager()),
                new HyExtPanel(reactContext, getReactInstanceManager()),
                new HyExtVideo(reactContext, getReactInstanceManager()),
                new HyExtVip(reactContext, getReactInstanceManager()),
                new HyExtEbs(reactContext, getReactInstanceManager()),
                new HyExtEnvironment(reactContext, getReactInstanceManager()),
                new HyExtObserver(reactContext, getReactInstanceManager()),
                new HyExtOrder(reactContext, getReactInstanceManager()),
                new HyExtStorage(reactContext, getReactInstanceManager())
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(new HyExtKiwiWebViewManager());
    }
}
