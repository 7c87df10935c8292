package com.dallevex.kiwi.hyext.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.AuthorizationManagerProxy;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

/**
 * The EBS module as the extension package hands it to a mini app: its requests go through the mini
 * app's authorization, so once the user has refused it a request fails with 9002 without asking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyExtEbsTest {

    private final List<String> mRejected = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void requestOfARefusedMiniAppFails() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Application app = activity.getApplication();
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
        bundle.moduleName = "ext-ebs";
        HYRNBusinessLoadConfig load = new HYRNBusinessLoadConfig();
        load.mBusiConfig = bundle;
        bridge.getBusiLoadConfigMap().put("ext-ebs", load);
        ReactMapManager.get().putBridge(manager, bridge);
        ExtMain main = new ExtMain();
        main.extUuid = "ebs-refused-app";
        MiniAppInfo info = new MiniAppInfo("huyaext", main, null);
        Map<String, Object> appInfo = new HashMap<>();
        appInfo.put("extMiniAppInfo", info);
        Map<String, Object> extra = new HashMap<>();
        extra.put("extAppInfo", appInfo);
        ReactMapManager.get().putExtra("ext-ebs", manager, extra);

        ReactApplicationContext context = new ReactApplicationContext(app);
        context.onHostResume(activity);
        HyExtEbs ebs = null;
        for (NativeModule m : pkg.createNativeModules(context)) {
            if ("HYExtEBS".equals(m.getName())) {
                ebs = (HyExtEbs) m;
            }
        }
        assertNotNull(ebs);
        ebs.initialize();
        AuthorizationManagerProxy.markUserRejectedAuth(info);

        ebs.request(JavaOnlyMap.of("url", "https://ebs.example/api", "method", "GET"), new RecordingPromise());

        assertEquals(1, mRejected.size());
        assertEquals("9002", mRejected.get(0));
    }

    /** Authorized, but the mini app's info carries no extension: the request fails at once. */
    @Test
    public void requestOfAMiniAppWithoutItsExtensionFails() {
        HyExtEbs ebs = new HyExtEbs(new ReactApplicationContext(RuntimeEnvironment.getApplication()), null);

        ebs.success(HyExtEbs.REQUEST_CODE_EBS_TYPE_V2, JavaOnlyMap.of("url", "https://ebs.example/api"),
                new RecordingPromise(), new MiniAppInfo("huyaext", null, null));

        assertEquals(1, mRejected.size());
    }

    /** The JS side's promise: keeps the codes it is rejected with. */
    private class RecordingPromise implements Promise {
        @Override public void resolve(Object value) { }
        @Override public void reject(String code, String message) { mRejected.add(code); }
        @Override public void reject(String code, Throwable throwable) { mRejected.add(code); }
        @Override public void reject(String code, String message, Throwable throwable) { mRejected.add(code); }
        @Override public void reject(Throwable throwable) { mRejected.add(null); }
        @Override public void reject(Throwable throwable, WritableMap userInfo) { mRejected.add(null); }
        @Override public void reject(String code, WritableMap userInfo) { mRejected.add(code); }
        @Override public void reject(String code, Throwable throwable, WritableMap userInfo) { mRejected.add(code); }
        @Override public void reject(String code, String message, WritableMap userInfo) { mRejected.add(code); }
        @Override public void reject(String code, String message, Throwable throwable, WritableMap userInfo) { mRejected.add(code); }
        @Override public void reject(String message) { mRejected.add(message); }
    }
}
