/*
 * React Native package that registers one SectionListViewManager as both a native module and a
 * view manager. Whichever create method runs first builds the instance from
 * getReactInstanceManager, and the other reuses it, so both lists hold the same object.
 */
package app.core;

import com.duowan.kiwi.hybrid.common.biz.react.views.list.section.SectionListViewManager;
import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * 注册 SectionListViewManager 组件
 */
public class SectionListPackage extends ReactInstanceManagerPackage {
    public SectionListViewManager sectionListViewManager = null;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        if(null == sectionListViewManager) {
            sectionListViewManager = new SectionListViewManager(getReactInstanceManager());
        }
        // The singleton list is immutable and holds only the shared manager.
        return Collections.<NativeModule>singletonList(sectionListViewManager);
    }


    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        if(null == sectionListViewManager) {
            sectionListViewManager = new SectionListViewManager(getReactInstanceManager());
        }
        return Collections.<ViewManager>singletonList(sectionListViewManager);
    }
}
