/*
 * Builds the native modules and view managers for a React Native instance. createNativeModules
 * always creates sixteen fixed modules, each given the React context. It then appends a foreshow
 * picker and a cover module only when their services are found in ServiceCenter. The router is the
 * only fixed module that also receives the instance manager from the base package.
 * createViewManagers returns seven managers that take no arguments.
 */
package app.core;

import com.duowan.live.foreshow.api.IForeshowRnService;
import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.live.cover.api.ICoverRnService;
import com.dallevex.live.hyext.module.HYRNChannel;
import com.dallevex.live.hyext.module.HYRNDynamicConfig;
import com.dallevex.live.hyext.module.HYRNGuard;
import com.dallevex.live.hyext.modules.HYRNRouter;
import com.dallevex.live.noble.rn.HYRNNobleViewManager;
import com.dallevex.live.noble.rn.HYRNPrivilegeAvatarManager;
import com.dallevex.live.noble.rn.HYRNUserLevelViewManager;
import com.dallevex.live.noble.rn.HYRNVFansLabelViewManager;
import com.dallevex.live.rn.modules.HYRNAuditorRoleAdapter;
import com.dallevex.live.rn.modules.HYRNModifyNickName;
import com.dallevex.live.rn.modules.HYRNUser;
import com.dallevex.live.rn.modules.HYRNWebViewManager;
import com.dallevex.live.rn.modules.rnmodule.HYRNAppInfo;
import com.dallevex.live.rn.modules.rnmodule.HYRNBroadCast;
import com.dallevex.live.rn.modules.rnmodule.HYRNCache;
import com.dallevex.live.rn.modules.rnmodule.HYRNDeviceInfo;
import com.dallevex.live.rn.modules.rnmodule.HYRNLogin;
import com.dallevex.live.rn.modules.rnmodule.HYRNNetwork;
import com.dallevex.live.rn.modules.rnmodule.HYRNSettings;
import com.dallevex.live.rn.modules.rnmodule.HYRNStatistic;
import com.dallevex.live.rn.modules.rnmodule.HYRNToast;
import com.dallevex.live.rn.ui.empty.HYRNEmptyViewManager;
import com.dallevex.live.rn.ui.loading.HYRNLoadingViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RnModulePackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The fixed modules are copied into an ArrayList because Arrays.asList is fixed-size and
        // the optional modules are added afterwards.
        List<NativeModule> modules = new ArrayList<>(Arrays.asList(new NativeModule[]{
                new HYRNDeviceInfo(reactContext)
                , new HYRNLogin(reactContext)
                , new HYRNAppInfo(reactContext)
                , new HYRNUser(reactContext)
                , new HYRNRouter(reactContext, getReactInstanceManager())
                , new HYRNStatistic(reactContext)
                , new HYRNChannel(reactContext)
                , new HYRNBroadCast(reactContext)
                , new HYRNCache(reactContext)
                , new HYRNNetwork(reactContext)
                , new HYRNSettings(reactContext)
                , new HYRNDynamicConfig(reactContext)
                , new HYRNAuditorRoleAdapter(reactContext)
                , new HYRNToast(reactContext)
                , new HYRNModifyNickName(reactContext)
                , new HYRNGuard(reactContext)

        }));

        // When a service lookup returns null its module is left out, so the list length depends on
        // which services are registered.
        IForeshowRnService foreshowService = ServiceCenter.getInstance().getService(IForeshowRnService.class);
        if (foreshowService != null) {
            CrashSafeListUtil.add(modules, foreshowService.createHYRNForeshowPicker(reactContext));
        }

        ICoverRnService coverService = ServiceCenter.getInstance().getService(ICoverRnService.class);
        if (coverService != null) {
            CrashSafeListUtil.add(modules, coverService.createHYRNCover(reactContext));
        }
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The list is fixed-size and keeps the order written here; adding or removing entries
        // through it throws UnsupportedOperationException.
        return Arrays.asList(new ViewManager[]{
                new HYRNLoadingViewManager()
                , new HYRNWebViewManager()
                , new HYRNEmptyViewManager()
                , new HYRNNobleViewManager()
                , new HYRNPrivilegeAvatarManager()
                , new HYRNUserLevelViewManager()
                , new HYRNVFansLabelViewManager()

        });

    }
}
