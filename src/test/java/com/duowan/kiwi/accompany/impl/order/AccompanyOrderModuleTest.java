package com.duowan.kiwi.accompany.impl.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import androidx.annotation.NonNull;

import com.duowan.HUYA.ACGetOrderDetailReq;
import com.duowan.HUYA.ACGetOrderDetailRsp;
import com.duowan.HUYA.ACOrderBase;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.FunctionTransportModule;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.api.IFunctionTranspotModule;
import com.duowan.hal.IHal;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.accompany.api.IAccompanyOrderModule;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The order pages get an order's detail through the order module from accompanyui (here a server
 * on this machine), and the order cache keeps it; an order status push tells the order watchers
 * the old and the new state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccompanyOrderModuleTest {

    HttpServer server;
    volatile ACGetOrderDetailReq asked;
    volatile Object answered;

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
        DynamicConfigModule configModule = (DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class);
        FunctionTransportModule transport = (FunctionTransportModule) ServiceCenter2.getService(IFunctionTranspotModule.class);
        Map<String, String> config = new HashMap<>();
        config.put("ns.ns_kiwi_api_trans", "true");
        config.put("hyadr_function_transporters", "{\"default\":\"4\"}");
        configModule.mData = new DynamicConfigResult(config);
        transport.onDynamicConfig(configModule.mData);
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
        if ("accompanyui".equals(request.getServantName()) && "acGetOrderDetail".equals(request.getFuncName())) {
            asked = request.getByClass("tReq", new ACGetOrderDetailReq());
        }
        response.put("", 0);
        ACGetOrderDetailRsp rsp = new ACGetOrderDetailRsp();
        rsp.tOrder = order(asked.sId, 3);
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static ACOrderInfo order(String id, int status) {
        ACOrderInfo info = new ACOrderInfo();
        info.tOrderBase = new ACOrderBase();
        info.tOrderBase.sId = id;
        info.tOrderBase.iStatus = status;
        return info;
    }

    @Test
    public void orderDetailIsFetchedAndCached() throws Exception {
        ServiceCenter2.getService(IAccompanyOrderModule.class).getOrderDetail("order-1", new DataCallback<ACGetOrderDetailRsp>() {
            @Override
            public void onResponse(ACGetOrderDetailRsp response, Object extra) {
                answered = response;
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                answered = error;
            }
        });
        long deadline = System.currentTimeMillis() + 15000;
        while (answered == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        assertEquals("order-1", asked.sId);
        assertEquals(3, ((ACGetOrderDetailRsp) answered).tOrder.tOrderBase.iStatus);
        assertEquals(3, OrderManager.INSTANCE.findOrder("order-1").tOrderBase.iStatus);
    }

    @Test
    public void statusPushTellsWatchersOldAndNew() {
        IAccompanyOrderModule module = ServiceCenter2.getService(IAccompanyOrderModule.class);
        List<ACOrderInfo[]> changes = new ArrayList<>();
        OnOrderStatusChangedListener watcher = (oldInfo, newInfo) -> changes.add(new ACOrderInfo[]{oldInfo, newInfo});
        OrderManager.INSTANCE.registerOrderStatusWatcher(watcher);

        ((AccompanyOrderModule) module).onCastPush(1060003, order("order-2", 1));
        ((AccompanyOrderModule) module).onCastPush(1060003, order("order-2", 2));
        shadowOf(Looper.getMainLooper()).idle();
        OrderManager.INSTANCE.unregisterOrderStatusWatcher(watcher);

        assertEquals(2, changes.size());
        assertEquals(null, changes.get(0)[0]);
        assertEquals(1, changes.get(1)[0].tOrderBase.iStatus);
        assertEquals(2, changes.get(1)[1].tOrderBase.iStatus);
        assertEquals(2, OrderManager.INSTANCE.findOrder("order-2").tOrderBase.iStatus);
    }
}
