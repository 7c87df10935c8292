package com.duowan.kiwi.redpacket.impl;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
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
import com.duowan.CfgRedBag.AudienceUICfg;
import com.duowan.CfgRedBag.UICfg;
import com.duowan.HUYA.GetRedBagEntranceInfoRsp;
import com.duowan.HUYA.RedBagEntranceInfo;
import com.duowan.hal.IHal;
import com.duowan.kiwi.passage.api.IPassageComponent;
import com.duowan.kiwi.passage.api.view.IPassageContainer;
import com.duowan.kiwi.passage.api.view.PassageItem;
import com.duowan.kiwi.redpacket.api.IRedPacketComponent;
import com.duowan.kiwi.redpacket.impl.entity.RedPacketEntryView;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The red packet entry as a live room page builds it: the page's passage container gets the entry once the server (here one on this machine) answers the room's red packets; with none running it gets none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPacketUITest {

    HttpServer server;
    volatile UniPacket received;
    /** Whether the server has a red packet running in the room. */
    volatile boolean hasBag = true;
    DynamicConfigModule mConfigModule;
    IDynamicConfigResult mOldConfig;
    Map<String, String> mOldTransports;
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
        FrescoInitUtils.initializeDefault(app);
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
        received = request;
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", 0);
        RedBagEntranceInfo bag = new RedBagEntranceInfo();
        bag.lRedBagId = 31L;
        bag.iState = 1;
        bag.lEndTime = 1030L;
        bag.lAwardShowTime = 1060L;
        ArrayList<RedBagEntranceInfo> bags = new ArrayList<>();
        if (hasBag) {
            bags.add(bag);
        }
        UICfg ui = new UICfg();
        ui.tAudienceUI = new AudienceUICfg();
        ui.tAudienceUI.sAudienceRedBagIconHadOpen = "http://127.0.0.1:9/open.png";
        ui.tAudienceUI.sAudienceRedBagIconRunning = "http://127.0.0.1:9/running.png";
        response.put("tRsp", new GetRedBagEntranceInfoRsp(1000L, bags, ui));
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Builds the page's passage container as the room page does, asks for the red packet entry and returns what the container was given once the server has answered. */
    List<PassageItem> createEntry() throws Exception {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(page);
        page.setContentView(parent);
        IPassageContainer real = ServiceCenter2.getService(IPassageComponent.class).getUI().createPassageContainer(parent, null, null);
        // the page's container as built, recording what is added to it
        List<PassageItem> added = new ArrayList<>();
        IPassageContainer container = (IPassageContainer) Proxy.newProxyInstance(IPassageContainer.class.getClassLoader(), new Class[]{IPassageContainer.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("addItemView")) {
                        added.add((PassageItem) args[0]);
                    }
                    return method.invoke(real, args);
                });

        ServiceCenter2.getService(IRedPacketComponent.class).getUI().createRedPacketEntryView(page, container);
        for (int i = 0; i < 100 && (received == null || (hasBag && added.isEmpty())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return added;
    }

    @Test
    public void answeredRedPacketAddsEntry() throws Exception {
        List<PassageItem> added = createEntry();

        assertEquals("getRedBagEntranceInfo", received.getFuncName());
        assertEquals(1, added.size());
        assertEquals(6, added.get(0).getId());
        assertEquals(RedPacketEntryView.class, added.get(0).getItemView().getClass());
    }

    @Test
    public void noRunningRedPacketAddsNothing() throws Exception {
        hasBag = false;

        List<PassageItem> added = createEntry();

        assertEquals("getRedBagEntranceInfo", received.getFuncName());
        assertEquals(0, added.size());
    }
}
