package com.dallevex.kiwi.hyext.impl.modules.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MtpSetup;
import app.core.RNExtensionPackage;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The floating panel module as the extension package hands it to a mini app's React instance:
 * setting the popup's close button tells the mini app's popup, in pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyExtPanelTest {

    private final List<HyExtEvent.ResizeEvent> mResizes = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onResize(HyExtEvent.ResizeEvent event) {
        mResizes.add(event);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        HYReact.sApplication = app;
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Test
    public void setPopupCloseBtnTellsTheMiniAppsPopupInPixels() {
        Application app = RuntimeEnvironment.getApplication();
        RNExtensionPackage pkg = new RNExtensionPackage();
        ReactInstanceManager manager = ReactInstanceManager.builder()
                .setApplication(app)
                .addPackage(pkg)
                .setBundleAssetName("index.android.bundle")
                .setJavaScriptExecutorFactory(new V8ExecutorFactory())
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();

        // the mini app's bridge and the info the host puts under its module name
        HYRNBridge bridge = new HYRNBridge();
        HYRNAppBundleConfig bundle = new HYRNAppBundleConfig();
        bundle.moduleName = "ext-panel";
        HYRNBusinessLoadConfig load = new HYRNBusinessLoadConfig();
        load.mBusiConfig = bundle;
        bridge.getBusiLoadConfigMap().put("ext-panel", load);
        ReactMapManager.get().putBridge(manager, bridge);
        ExtMain main = new ExtMain();
        main.extUuid = "panel-app";
        MiniAppInfo info = new MiniAppInfo("huyaext", main, null);
        Map<String, Object> appInfo = new HashMap<>();
        appInfo.put("extMiniAppInfo", info);
        Map<String, Object> extra = new HashMap<>();
        extra.put("extAppInfo", appInfo);
        ReactMapManager.get().putExtra("ext-panel", manager, extra);

        HyExtPanel panel = null;
        for (NativeModule m : pkg.createNativeModules(new ReactApplicationContext(app))) {
            if ("HYExtPanel".equals(m.getName())) {
                panel = (HyExtPanel) m;
            }
        }
        assertNotNull(panel);

        panel.setPopupCloseBtn(JavaOnlyMap.of("enable", true, "x", 10.0, "y", 20.0,
                "width", 30.0, "height", -5.0, "imgUrl", "close.png"), null);

        assertEquals(1, mResizes.size());
        HyExtEvent.ResizeEvent event = mResizes.get(0);
        float density = HYReact.getApplication().getResources().getDisplayMetrics().density;
        assertTrue(event.visible);
        assertEquals(10 * density, event.x, 0.001);
        assertEquals(20 * density, event.y, 0.001);
        assertEquals(30 * density, event.width, 0.001);
        assertEquals(0, event.height, 0.001);
        assertEquals("close.png", event.message);
        assertTrue(event.isMatch(info));
    }
}
