/*
 * Drives one-time registration of the app's dynamically delivered modules (React Native engines,
 * Flutter and several SDKs) with the dynamic resource module, plus a separate path that registers
 * a single bundle for 32-bit runtimes. Setup can be triggered by run(), by a notification click
 * event, or by the home screen gaining focus. Each trigger hops to the main thread and ends in
 * initDynamicResModule, which the dynamicResInited flag limits to one full pass. Static flags and
 * a shared lock make the after-load steps, prepending the delivered library folder to SoLoader and
 * starting React Native, happen once. Feature switches are read lazily from meta values and
 * cached.
 */
package app.core;

import com.dallevex.component.login.module.ProcessConstant;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.INewDownloadComponent;
import com.duowan.kiwi.api.DynamicResModuleTag;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.base.homepage.api.IHomeHostBridge;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.facebook.soloader.DirectorySoSource;
import com.facebook.soloader.SoLoader;
import com.dallevex.base.dynamicres.api.IDynamicResModule;
import com.dallevex.dynamicres.api.BusinessIdLoadResInfo;
import com.dallevex.dynamicres.impl.DyResMgr;
import com.dallevex.dynamicres.impl.download.NewDownloadComponent;
import com.dallevex.mtp.utils.ResourceUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.pitaya.PitayaApplication;
import com.dallevex.pitaya.launch.ReactNativeStartupAction;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DynamicResInitAction extends BaseRunnable {

    private static final String TAG = "DynamicResInitActionForPitaya";

    /**
     * Set once the dynamic so folder has been prepended to SoLoader, so repeated after-load
     * callbacks do not add it again.
     */
    public static final AtomicBoolean soLoaded = new AtomicBoolean(false);
    /**
     * Lock for the double-checked start of React Native in the after-load action, paired with
     * reactInited.
     */
    public static final Object initLock = new Object();
    public static final AtomicBoolean reactInited = new AtomicBoolean(false);

    /**
     * Guards initDynamicResModule. It is set inside the class lock only after initOnlyOnce
     * returns, so a pass that throws before then can run again.
     */
    public static volatile boolean dynamicResInited = false;
    /**
     * Plays the same role for initDynamicResModuleIn32Bit and is independent of dynamicResInited.
     */
    public static volatile boolean init32BitDone = false;

    /**
     * Cached meta values, where null means not read yet; the first call to isAll32BitSo, isSoOpen
     * or isAssetsOpen fills the matching field.
     */
    public static volatile AtomicBoolean all32BitSo = null;
    public static volatile AtomicBoolean soOpen = null;
    public static volatile AtomicBoolean assetsOpen = null;


    /**
     * Receives the click event on the posting thread because of PostThread mode, once run() has
     * registered this instance. Both branches end in initDynamicResModule with isAnyOpen() as the
     * hotfix argument: directly on the main thread, or posted there from any other thread.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onPushHandleClick(NotificationClickEvent event) {
        KLog.info(TAG, "handleClick init");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            KLog.info(TAG, "handleClick init directly");
            initDynamicResModule(isAnyOpen());
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "handleClick init post");
                    initDynamicRes(isAnyOpen());
                }
            });
        }
    }

    static {
        // Runs when the class is first loaded. The static fields above are assigned before this
        // block because static initializers run in textual order, so the flags cached here by
        // isDynamicResEnabled are not reset to null afterwards.
        ServiceCenter2.getService(IDynamicResInterceptor.class).set32BitDynamicFeatureIsOpen(isDynamicResEnabled());
        ServiceCenter2.getService(IHomeHostBridge.class).registerModelImpl(homeUiStateEvent -> {
            KLog.info(TAG, "IHomeHostBridge lifeEvent:%s", homeUiStateEvent.lifeEvent);
            // An ON_ANY event with a bundle carries a focus boolean under the key in arg1, and a
            // missing key reads as false; gaining focus starts initialization. An ON_CREATE event
            // instead asks the IM UI module, on the main thread, for message bubble resources.
            if(homeUiStateEvent.lifeEvent == androidx.lifecycle.Lifecycle.Event.ON_ANY.ordinal()
                &&  homeUiStateEvent.bundle != null) {
                boolean hasFocus = homeUiStateEvent.bundle.getBoolean(homeUiStateEvent.arg1, false);
                KLog.info(TAG, "IHomeHostBridge hasFocus:%s", hasFocus);
                if(hasFocus){
                    initDynamicResIfNeeded();
                }
            } else if (homeUiStateEvent.lifeEvent == androidx.lifecycle.Lifecycle.Event.ON_CREATE.ordinal()) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ServiceCenter2.getService(IImComponent.class).getUiModule().getMsgBubbleResourceList();
                        ServiceCenter2.getService(IImComponent.class).getUiModule().getUserMsgBubble();
                    }
                });
            }
        });
    }

    /**
     * check if can use dynamicRes32BitSo feature
     */
    public static boolean isDynamicResEnabled() {
        // True only on a 32-bit runtime whose build sets the all-32-bit-so flag and at least one
        // of the so or assets switches. A 64-bit runtime returns false whatever the flags say, and
        // because that check comes first, the flags are then not read.
        return !Is64BitRuntime.isRuntime64Bit(BaseApp.gContext) && isAll32BitSo() && (isSoOpen() || isAssetsOpen());
    }

    public static void delayInit() {
        // Schedules two background requests: Enhance after 5 seconds and AiAudio after 15 seconds.
        // Only a successful AiAudio result calls loadDyResDone on the live player, passing 1000.
        // The Enhance result is ignored.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                ServiceCenter2.getService(IDynamicResInterceptor.class).onInterceptAsync(DynamicResModuleTag.AiAudio, null, "delayInit", success -> {
                    if(success){
                        ServiceCenter2.getService(ILivePlayerComponent.class).loadDyResDone(1000);
                    }
                });
            }
        }, 15 * 1000);

        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                ServiceCenter2.getService(IDynamicResInterceptor.class).onInterceptAsync(DynamicResModuleTag.Enhance, null, "delayInit", success -> {
                });
            }
        }, 5 * 1000);
    }

    public static String getProjectId() {
        // Project id from the meta value DYNAMIC_RES_PROJECT_ID, or null when absent; it is passed
        // to both initialization paths and logged.
        return ResourceUtils.getMetaValue(BaseApp.gContext, "DYNAMIC_RES_PROJECT_ID", null);
    }

    public static List<String> getSoNoNeedInjectWhiteList(){
        // Builds a fresh list of four so file names on each call; the list is handed to
        // initOnlyOnce next to the load list.
        List<String> result = new ArrayList<>();
        ListUtils.add(result, "libQnnHtpV68Skel.so");
        ListUtils.add(result,"libQnnHtpV68Stub.so");
        ListUtils.add(result,"libQnnHtpV69Skel.so");
        ListUtils.add(result,"libQnnHtpV69Stub.so");
        return result;
    }

    public static void initDynamicResIfNeeded() {
        // Same dispatch as onPushHandleClick: runs at once on the main thread, otherwise posts a
        // call to initDynamicRes there.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            initDynamicResModule(isAnyOpen());
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    initDynamicRes(isAnyOpen());
                }
            });
        }
    }

    public static void initDynamicResModule(boolean isHotfixVersionWorking) {
        // Holds the class lock, which initDynamicResModuleIn32Bit also takes, so the two setup
        // paths never run at the same time. A call made after a successful pass returns at once.
        synchronized (DynamicResInitAction.class) {
            if (dynamicResInited) {
                return;
            }
            try{
                // A failure to start or configure the download component is only logged; module
                // registration still goes ahead.
                ServiceCenter2.startService(INewDownloadComponent.class);
                NewDownloadComponent.getInstance().init(new DynamicDownloader());
            } catch (Throwable throwable) {
                KLog.error(TAG, throwable);
            }
            KLog.info(TAG, "initDynamicResModule start pjId:%s | dySoIsOpen:%s | dyAsIsOpen:%s", getProjectId(), isSoOpen(), isAssetsOpen());
            // Picks the active React Native engine: 2 maps to Hermes, 3 to V8, and anything else
            // to JSC. The chosen engine depends on the RN module and is loaded right after init.
            // The other two engines are then declared as depending on the chosen one.
            int reactType = RnBundleResolver.getReactEngineType();
            DynamicResModuleTag rnTypeTag;
            if (reactType == 2) {
                rnTypeTag = DynamicResModuleTag.RN_HERMES;
            } else if (reactType == 3) {
                rnTypeTag = DynamicResModuleTag.RN_V8;
            } else {
                rnTypeTag = DynamicResModuleTag.RN_JSC;
            }
            List<String> tagOfRnModules = Collections.singletonList(DynamicResModuleTag.RN.name());
            List<String> tagOfRnType = Collections.singletonList(rnTypeTag.name());

            List<BusinessIdLoadResInfo> loadResInfoList = new ArrayList<>();
            ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.RN.name(), 0));
            ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(rnTypeTag.name(), 0, new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder()
                    .setDependentModules(ListUtils.toArray(tagOfRnModules, new String[0], null))
                    .setIsLoadAfterInit(true)
                    .setAfterLoadAction(new BusinessIdLoadResInfo.AfterLoadAction(false) {
                        @Override
                        public void AfterLoadAction() {
                            // Runs after the chosen engine is loaded. The dynamic so folder is
                            // prepended to SoLoader once, so libraries there are searched before
                            // earlier sources; if that throws, the flag stays false and a later
                            // call tries again. A null folder gives an empty path string.
                            File folder = DyResMgr.getInstance().getDynamicSoDir();
                            String folderPath = folder != null ? folder.getAbsolutePath() : "";
                            try {
                                if(!getSoLoadedFlag().get()){
                                    KLog.info(TAG, "before ReactConfigInitAction, dynamicSoDir = %s", folderPath);
                                    DirectorySoSource source = new DirectorySoSource(new File(folderPath), 0);
                                    SoLoader.prependSoSource(source);
                                    getSoLoadedFlag().set(true);
                                }
                            } catch (Throwable e) {
                                KLog.error(TAG, "AfterLoadAction:%s", e.getMessage());
                            }
                            // Double-checked with initLock, so React Native startup and the
                            // teenager module init run once even if the callback fires on several
                            // threads. The flag is set only after both calls return, so a throw
                            // leaves it false. This step runs whether or not the so folder was
                            // added.
                            if (!getReactInitFlag().get()) {
                                synchronized (getInitLock()) {
                                    if(!getReactInitFlag().get()) {
                                        KLog.info(TAG, "ReactConfigInitAction real init");
                                        new ReactNativeStartupAction().run();
                                        ServiceCenter2.getService(ITeenagerComponent.class).getModule().init();
                                        getReactInitFlag().set(true);
                                    }
                                }
                            }
                        }
                    }).build()));
            // 其他的 jsc/hermes/v8 模块都配置依赖当前选中的模块
            if (DynamicResModuleTag.RN_HERMES.equals(rnTypeTag)) {
                ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.RN_JSC.name(), 0, new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder()
                        .setDependentModules(ListUtils.toArray(tagOfRnType, new String[0], null))
                        .build()));
                ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.RN_V8.name(), 0, new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder()
                        .setDependentModules(ListUtils.toArray(tagOfRnType, new String[0], null))
                        .build()));
            } else if (DynamicResModuleTag.RN_V8.equals(rnTypeTag)) {
                ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.RN_JSC.name(), 0, new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder()
                        .setDependentModules(ListUtils.toArray(tagOfRnType, new String[0], null))
                        .build()));
                ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.RN_HERMES.name(), 0, new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder()
                        .setDependentModules(ListUtils.toArray(tagOfRnType, new String[0], null))
                        .build()));
            } else {
                ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.RN_HERMES.name(), 0, new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder()
                        .setDependentModules(ListUtils.toArray(tagOfRnType, new String[0], null))
                        .build()));
                ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.RN_V8.name(), 0, new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder()
                        .setDependentModules(ListUtils.toArray(tagOfRnType, new String[0], null))
                        .build()));
            }
            // The remaining modules follow. AudienceSdk declares Auth, AiBg, RN, all three engines
            // and LiveCommonSdk as dependencies, not only the chosen engine.
            ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.Flutter.name(), 0));
            ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.Auth.name(), 2));
            ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.AiBg.name(), 2, new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder().build()));
            ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.AiAudio.name(), 1));
            ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.LiveCommonSdk.name(), 0));
            ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.AudienceSdk.name(), 2, new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder()
                    .setDependentModules(
                            new String[]{
                                    DynamicResModuleTag.Auth.name(), DynamicResModuleTag.AiBg.name(),
                                    DynamicResModuleTag.RN.name(),
                                    DynamicResModuleTag.RN_JSC.name(), DynamicResModuleTag.RN_V8.name(), DynamicResModuleTag.RN_HERMES.name(),
                                    DynamicResModuleTag.LiveCommonSdk.name(),
                            }
                    ).build()));
            ListUtils.add(loadResInfoList, new BusinessIdLoadResInfo(DynamicResModuleTag.Enhance.name(), 2));
            // With the hotfix switch on, the current hotfix version is passed; otherwise 0 is
            // passed.
            if (isHotfixVersionWorking) {
                ServiceCenter2.getService(IDynamicResModule.class).initOnlyOnce(ArkValue.hotfixVersion(), getProjectId(), loadResInfoList, getSoNoNeedInjectWhiteList());
            } else {
                ServiceCenter2.getService(IDynamicResModule.class).initOnlyOnce(0, getProjectId(), loadResInfoList, getSoNoNeedInjectWhiteList());
            }
            // Set only after initOnlyOnce returns, and delayInit is scheduled only from this
            // point.
            dynamicResInited = true;
            delayInit();
        }
    }

    /**
     * These getters return the shared static flags and lock themselves, so callers outside this
     * class coordinate on the same objects.
     */
    public static AtomicBoolean getSoLoadedFlag() {
        return soLoaded;
    }

    public static AtomicBoolean getReactInitFlag() {
        return reactInited;
    }

    public static Object getInitLock() {
        return initLock;
    }


    public static void initIn32Bit(boolean isHotfixVersionWorking) {
        initDynamicResModuleIn32Bit(isHotfixVersionWorking);
    }

    public static void initDynamicRes(boolean isHotfixVersionWorking) {
        initDynamicResModule(isHotfixVersionWorking);
    }

    public static void initDynamicResModuleIn32Bit(boolean isHotfixVersionWorking) {
        // Unlike the full path, the download component is set up here without starting the service
        // and without a catch. An exception therefore propagates and leaves init32BitDone false.
        synchronized (DynamicResInitAction.class) {
            if (init32BitDone) {
                return;
            }
            NewDownloadComponent.getInstance().init(new DynamicDownloadComponentImpl());
            KLog.info(TAG, "initDynamicResModuleIn32Bit start pjId:%s | dySoIsOpen:%s | dyAsIsOpen:%s", getProjectId(), isSoOpen(), isAssetsOpen());
            // Registers the single Only32Bit bundle, loaded right after init; its after-load
            // action calls the Pitaya application proxy's onCreate with true.
            BusinessIdLoadResInfo.DynamicResLoadConfigBuilder builder = new BusinessIdLoadResInfo.DynamicResLoadConfigBuilder()
                    .setIsLoadAfterInit(true)
                    .setAfterLoadAction(new BusinessIdLoadResInfo.AfterLoadAction(true) {
                        @Override
                        public void AfterLoadAction() {
                            KLog.info(TAG, "Dy32soInit, AfterLoadAction really do init onCreate");
                            PitayaApplication.mPitayaApplicationProxy.onCreate(true);
                        }
                    });
            BusinessIdLoadResInfo loadResInfo = new BusinessIdLoadResInfo(DynamicResModuleTag.Only32Bit.name(), 0, builder.build());
            if (isHotfixVersionWorking) {
                ServiceCenter2.getService(IDynamicResModule.class).initFor32Bit(ArkValue.hotfixVersion(), getProjectId(), loadResInfo);
            } else {
                ServiceCenter2.getService(IDynamicResModule.class).initFor32Bit(0, getProjectId(), loadResInfo);
            }
            init32BitDone = true;
        }
    }

    public static void init32BitIfNeeded(){
        // Does nothing unless isDynamicResEnabled holds. Otherwise it dispatches to the main
        // thread like initDynamicResIfNeeded, ending in initDynamicResModuleIn32Bit.
        if(!isDynamicResEnabled()){
            return;
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            initDynamicResModuleIn32Bit(isAnyOpen());
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    initIn32Bit(isAnyOpen());
                }
            });
        }
    }

    public static boolean isAll32BitSo() {
        // Reads DYNAMIC_RES_All32BITSO once, defaulting to false, and returns the cached value
        // afterwards; isAssetsOpen and isSoOpen do the same with their own keys.
        if (all32BitSo != null) {
            return all32BitSo.get();
        }
        all32BitSo = new AtomicBoolean(ResourceUtils.getBoolMetaValue(BaseApp.gContext, "DYNAMIC_RES_All32BITSO", false));
        return all32BitSo.get();
    }

    public static boolean isAssetsOpen() {
        if (assetsOpen != null) {
            return assetsOpen.get();
        }
        assetsOpen = new AtomicBoolean(ResourceUtils.getBoolMetaValue(BaseApp.gContext, "DYNAMIC_RES_ASSETS", false));
        return assetsOpen.get();
    }

    /**
     * Used by every trigger as the hotfix-version switch; it is true when either the so switch or
     * the assets switch is on.
     */
    public static boolean isAnyOpen() {
        return isSoOpen() || isAssetsOpen();
    }

    public static boolean isSoOpen() {
        if (soOpen != null) {
            return soOpen.get();
        }
        soOpen = new AtomicBoolean(ResourceUtils.getBoolMetaValue(BaseApp.gContext, "DYNAMIC_RES_SO", false));
        return soOpen.get();
    }


    @Override
    public void run() {
        // Registers this instance for events so onPushHandleClick can fire, and initializes
        // NewUserUtil before querying it. A new user, a changed version or a launch type other
        // than 1 starts initialization right away, posting it if not on the main thread. Otherwise
        // it is posted to the main thread with a 2000 ms delay. Repeat triggers are harmless
        // because of dynamicResInited.
        ArkUtils.register(this);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "normally init");
                initDynamicRes(isAnyOpen());
            }
        };
        NewUserUtil.getInstance().init();
        if (NewUserUtil.getInstance().isNewUser() || NewUserUtil.getInstance().isVersionChanged2(BaseApp.gContext)
                || ProcessConstant.getLaunchType() != 1
        ) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                ThreadUtils.runOnMainThread(runnable);
            }
        } else {
            ThreadUtils.runOnMainThread(runnable, 2000);
        }
    }
}
