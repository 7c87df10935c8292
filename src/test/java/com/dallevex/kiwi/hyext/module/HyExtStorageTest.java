package com.dallevex.kiwi.hyext.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.FunctionTransportModule;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.api.IFunctionTranspotModule;
import com.duowan.hal.IHal;
import com.duowan.jce.wup.UniPacket;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.RNExtensionPackage;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The mini app's storage module as the extension package hands it to a mini app: an item is asked
 * of the extension capability server (here one on this machine) for that mini app and key, and the
 * value it answers settles the call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyExtStorageTest {

    HttpServer server;
    DynamicConfigModule mConfigModule;
    IDynamicConfigResult mOldConfig;
    Map mOldTransports;
    int mOldDefaultTransport;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ServiceCenter2.getService(IHal.class).init(app);
        KiwiWupFunction.init();
        // As the dynamic config turns it on: kiwi WUP functions go through NS to hyns.server.
        mConfigModule = (DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class);
        mOldConfig = mConfigModule.mData;
        FunctionTransportModule transport = (FunctionTransportModule) ServiceCenter2.getService(IFunctionTranspotModule.class);
        mOldTransports = transport.mFunctionTransportMap;
        mOldDefaultTransport = transport.mDefaultTransportType;
        Map<String, String> config = new HashMap<>();
        config.put("ns.ns_kiwi_api_trans", "true");
        config.put("hyadr_function_transporters", "{\"default\":\"4\"}");
        mConfigModule.mData = new DynamicConfigResult(config);
        transport.onDynamicConfig(mConfigModule.mData);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty(WupProtocol.SERVER_PROPERTY);
        server.stop(0);
        mConfigModule.mData = mOldConfig;
        FunctionTransportModule transport = (FunctionTransportModule) ServiceCenter2.getService(IFunctionTranspotModule.class);
        transport.mFunctionTransportMap = mOldTransports;
        transport.mDefaultTransportType = mOldDefaultTransport;
    }

    void answer(HttpExchange exchange) throws java.io.IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        UniPacket request = new UniPacket();
        request.decode(body.toByteArray());
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", 0);
        GetStorageKeyReq req = request.getByClass("tReq", new GetStorageKeyReq());
        GetStorageKeyResp rsp = new GetStorageKeyResp();
        rsp.response = new ExtCommonResponse();
        rsp.response.res = 0;
        rsp.dataValue = req.extUuid + "/" + req.dataKey;
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void getItemAnswersTheStoredValue() throws Exception {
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
        bundle.moduleName = "ext-storage";
        HYRNBusinessLoadConfig load = new HYRNBusinessLoadConfig();
        load.mBusiConfig = bundle;
        bridge.getBusiLoadConfigMap().put("ext-storage", load);
        ReactMapManager.get().putBridge(manager, bridge);
        ExtMain main = new ExtMain();
        main.extUuid = "storage-app";
        main.authorAppId = "author-1";
        MiniAppInfo info = new MiniAppInfo("huyaext", main, null);
        Map<String, Object> appInfo = new HashMap<>();
        appInfo.put("extMiniAppInfo", info);
        Map<String, Object> extra = new HashMap<>();
        extra.put("extAppInfo", appInfo);
        ReactMapManager.get().putExtra("ext-storage", manager, extra);

        HyExtStorage storage = null;
        for (NativeModule m : pkg.createNativeModules(new ReactApplicationContext(app))) {
            if ("HYExtStorage".equals(m.getName())) {
                storage = (HyExtStorage) m;
            }
        }
        assertNotNull(storage);

        final Object[] answer = new Object[1];
        storage.getItem("score", new Promise() {
            @Override public void resolve(Object value) { answer[0] = value; }
            @Override public void reject(String code, String message) { answer[0] = new Object[]{code, message}; }
            @Override public void reject(String code, Throwable throwable) { answer[0] = throwable; }
            @Override public void reject(String code, String message, Throwable throwable) { answer[0] = throwable; }
            @Override public void reject(Throwable throwable) { answer[0] = throwable; }
            @Override public void reject(Throwable throwable, WritableMap userInfo) { answer[0] = throwable; }
            @Override public void reject(String code, WritableMap userInfo) { answer[0] = code; }
            @Override public void reject(String code, Throwable throwable, WritableMap userInfo) { answer[0] = code; }
            @Override public void reject(String code, String message, WritableMap userInfo) { answer[0] = code; }
            @Override public void reject(String code, String message, Throwable throwable, WritableMap userInfo) { answer[0] = code; }
            @Override public void reject(String message) { answer[0] = message; }
        });
        long deadline = System.currentTimeMillis() + 20000;
        while (answer[0] == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("storage-app/score", answer[0]);
    }
}
