/*
 * Registers one RapidListViewManager with React Native as both a native module and a view manager.
 */
package app.core;

import com.duowan.kiwi.hybrid.common.biz.react.views.rapid.RapidListViewManager;
import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class RapidListPackage extends ReactInstanceManagerPackage {

    public RapidListViewManager listViewManager;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Whichever create method runs first builds the manager; the other reuses it, so both
        // lists hand back the same instance and share its state.
        if (listViewManager == null) {
            listViewManager = new RapidListViewManager(getReactInstanceManager());
        }
        return Arrays.<NativeModule>asList(listViewManager);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        if (listViewManager == null) {
            listViewManager = new RapidListViewManager(getReactInstanceManager());
        }
        return Arrays.<ViewManager>asList(listViewManager);
    }
}
