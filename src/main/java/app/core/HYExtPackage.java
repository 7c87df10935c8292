/*
 * React package that supplies the native modules and the view manager for an extension runtime.
 * createNativeModules starts from 31 fixed modules, each built with the same React context and
 * this package's instance manager. It then asks ServiceCenter for four optional services and
 * appends what they return. The game and link services contribute groups of modules, while the PK
 * and AI services contribute one module each. A service that is not registered is skipped, so the
 * final module set depends on which services are present at call time. createViewManagers
 * registers a single web view manager.
 */
package app.core;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.live.hyext.common.module.HYExtAction;
import com.dallevex.live.hyext.common.module.HYExtBackend;
import com.dallevex.live.hyext.common.module.HYExtDc;
import com.dallevex.live.hyext.common.module.HYExtEBS;
import com.dallevex.live.hyext.common.module.HYExtInputBar;
import com.dallevex.live.hyext.common.module.HYExtObserver;
import com.dallevex.live.hyext.common.module.HYExtOrder;
import com.dallevex.live.hyext.common.module.HYExtPanel;
import com.dallevex.live.hyext.common.module.HYExtStorage;
import com.dallevex.live.hyext.common.module.HYExtUI;
import com.dallevex.live.hyext.common.module.HYExtView;
import com.dallevex.live.hyext.common.module.HYExtVip;
import com.dallevex.live.hyext.common.module.HYExtWebSocket;
import com.dallevex.live.hyext.module.HYExtAdvance;
import com.dallevex.live.hyext.module.HYExtContext;
import com.dallevex.live.hyext.module.HYExtDevice;
import com.dallevex.live.hyext.module.HYExtEnv;
import com.dallevex.live.hyext.module.HYExtLinkPrivate;
import com.dallevex.live.hyext.module.HYExtLiveEvent;
import com.dallevex.live.hyext.module.HYExtPlayer;
import com.dallevex.live.hyext.module.HYExtRevenue;
import com.dallevex.live.hyext.module.HYExtRpc;
import com.dallevex.live.hyext.module.HYExtStream;
import com.dallevex.live.hyext.module.HyExtFs;
import com.dallevex.live.hyext.nmmodule.NMExtAIModule;
import com.dallevex.live.hyext.nmmodule.NMExtContext;
import com.dallevex.live.hyext.nmmodule.NMExtFsModule;
import com.dallevex.live.hyext.nmmodule.NMExtLiveMode;
import com.dallevex.live.hyext.nmmodule.NMExtTimerModule;
import com.dallevex.live.hyext.nmmodule.NMExtUserModule;
import com.dallevex.live.hyext.view.HyExtKiwiWebViewManager;
import com.dallevex.live.link.api.ILinkRnService;
import com.dallevex.live.rn.modules.HYExtFeedback;
import com.dallevex.live.rn.modules.api.IPKRnService;
import com.dallevex.live.rnai.api.IReactAIService;
import com.dallevex.live.rngame.api.IReactGameService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HYExtPackage extends ReactInstanceManagerPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList, which allows
        // the service modules below to be appended. The list and every module in it are built anew
        // on each call.
        ArrayList<NativeModule> modules = new ArrayList<>(Arrays.asList(
                new HYExtContext(reactContext, getReactInstanceManager()),
                new HYExtEBS(reactContext, getReactInstanceManager()),
                new HYExtStorage(reactContext, getReactInstanceManager()),
                new HYExtObserver(reactContext, getReactInstanceManager()),
                new HyExtFs(reactContext, getReactInstanceManager()),
                new HYExtEnv(reactContext, getReactInstanceManager()),
                new HYExtAction(reactContext, getReactInstanceManager()),
                new HYExtAdvance(reactContext, getReactInstanceManager()),
                new HYExtUI(reactContext, getReactInstanceManager()),
                new HYExtVip(reactContext, getReactInstanceManager()),
                new HYExtPanel(reactContext, getReactInstanceManager()),
                new HYExtPlayer(reactContext, getReactInstanceManager()),
                new HYExtStream(reactContext, getReactInstanceManager()),
                new HYExtOrder(reactContext, getReactInstanceManager()),
                new HYExtView(reactContext, getReactInstanceManager()),
                new HYExtDevice(reactContext, getReactInstanceManager()),
                new HYExtBackend(reactContext, getReactInstanceManager()),
                new HYExtWebSocket(reactContext, getReactInstanceManager()),
                new HYExtInputBar(reactContext, getReactInstanceManager()),
                new HYExtFeedback(reactContext, getReactInstanceManager()),
                new HYExtLiveEvent(reactContext, getReactInstanceManager()),
                new HYExtRevenue(reactContext, getReactInstanceManager()),
                new HYExtLinkPrivate(reactContext, getReactInstanceManager()),
                new HYExtRpc(reactContext, getReactInstanceManager()),
                new HYExtDc(reactContext, getReactInstanceManager()),

                new NMExtLiveMode(reactContext, getReactInstanceManager()),
                new NMExtContext(reactContext, getReactInstanceManager()),
                new NMExtFsModule(reactContext, getReactInstanceManager()),
                new NMExtTimerModule(reactContext, getReactInstanceManager()),
                new NMExtAIModule(reactContext, getReactInstanceManager()),
                new NMExtUserModule(reactContext, getReactInstanceManager())
        ));

        // 游戏模块
        IReactGameService gameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        // Lookups run on every call; a missing game service adds nothing and the later lookups
        // still run.
        if (gameService != null) {
            // The game service returns a group of modules, appended after all fixed ones.
            CrashSafeListUtil.addAll(modules, gameService.getHYExtGameModule(reactContext, getReactInstanceManager()), false);
        }

        // PK模块
        IPKRnService pkService = ServiceCenter.getInstance().getService(IPKRnService.class);
        if (pkService != null) {
            // The PK service adds a single module, placed after any game modules.
            CrashSafeListUtil.add(modules, pkService.createHYExtPk(reactContext, getReactInstanceManager()));
        }

        // Link模块
        ILinkRnService linkService = ServiceCenter.getInstance().getService(ILinkRnService.class);
        if (linkService != null) {
            // Link modules arrive as a group and land after the PK module, since list order
            // follows this sequence of lookups.
            CrashSafeListUtil.addAll(modules, linkService.createHYExtLink(reactContext, getReactInstanceManager()), false);
        }

        // AI模块
        IReactAIService reactAIService = ServiceCenter.getInstance().getService(IReactAIService.class);
        if (reactAIService != null) {
            // The AI module, when present, is always the last entry.
            CrashSafeListUtil.add(modules, reactAIService.createHYExtReg(reactContext, getReactInstanceManager()));
        }

        // Order: the 31 fixed modules as listed, then game, PK, link and AI additions, each only
        // if its service exists.
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The list from Arrays.asList is fixed in size, so callers cannot add view managers to it.
        return Arrays.<ViewManager>asList(
                new HyExtKiwiWebViewManager()
        );
    }

}
