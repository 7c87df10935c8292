package com.duowan.kiwi.livecommonbiz.impl.newbanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.ark.ArkUtils;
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
import com.dallevex.hysignal.biz.HySignalPushManager;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.duowan.HUYA.BannerNotice;
import com.duowan.HUYA.BannerResource;
import com.duowan.HUYA.BannerResourceBase;
import com.duowan.HUYA.BannerResourceListRsp;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.livecommonbiz.api.BannerEvent;
import com.duowan.kiwi.livecommonbiz.api.IBannerModule;
import com.duowan.kiwi.livecommonbiz.impl.newbanner.bean.BannerItem;
import com.duowan.kiwi.livecommonbiz.impl.newbanner.helper.BannerLoader;
import com.duowan.jce.wup.UniPacket;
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
import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.BannerResItem;
import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/** The H5 banner service as the app registers it: 3 s after start it lists the banners with the server (here one on this machine), and a banner push (6291) for a listed banner whose files are on disk is shown with the push's words put in; a listed banner not on disk shows nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerModuleTest {

    static final String URL = "http://127.0.0.1:9/banner149.zip";
    static final String URL150 = "http://127.0.0.1:9/banner150.zip";
    static final String MD5 = "0123456789abcdef0123456789abcdef";

    HttpServer server;
    volatile UniPacket received;
    final LinkedBlockingQueue<BannerEvent.ShowH5Banner> shown = new LinkedBlockingQueue<>();
    DynamicConfigModule mConfigModule;
    IDynamicConfigResult mOldConfig;
    Map<String, String> mOldTransports;
    int mOldDefaultTransport;

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onShow(BannerEvent.ShowH5Banner event) {
        shown.add(event);
    }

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
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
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
        if ("getBannerResourceList".equals(request.getFuncName())) {
            received = request;
            BannerResourceListRsp rsp = new BannerResourceListRsp();
            rsp.vBannerRsrc = new ArrayList<>();
            rsp.vBannerRsrc.add(new BannerResource(149L, new BannerResourceBase(URL, MD5, 300, 100, 5)));
            rsp.vBannerRsrc.add(new BannerResource(150L, new BannerResourceBase(URL150, MD5, 300, 100, 5)));
            response.put("tRsp", rsp);
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    BannerEvent.ShowH5Banner push(long bannerId, long waitMs) throws Exception {
        Map<String, String> words = new HashMap<>();
        words.put("name1", "Tiger & Co");
        BannerNotice notice = new BannerNotice(bannerId, words, null, null);
        HySignalPushManager.getInstance().onPush(new NSLongLinkApi.HySignalMessage(6291, notice.toByteArray(), ""));
        return shown.poll(waitMs, TimeUnit.MILLISECONDS);
    }

    @Test
    public void pushedBannerShowsWithWords() throws Exception {
        // banner 149's files are on disk; 150 is listed but was never fetched
        File dir = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileDir(new BannerResItem(new BannerItem(149L, URL, MD5)), false);
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "index.html"))) {
            w.write("<p>@name1 wins</p>\n");
        }
        ServiceCenter2.getService(IBannerModule.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 100 && received == null; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);

        assertNull(push(150L, 1000));
        BannerEvent.ShowH5Banner event = push(149L, 3000);

        assertEquals(149L, event.bannerId);
        assertEquals("<p>Tiger &amp; Co wins</p>\n", event.data);
        assertEquals("file://" + dir.getAbsolutePath() + "/", event.baseUrl);
    }

    @Test
    public void listWithNothingToFetchLeavesTheLoaderFree() throws Exception {
        // both listed banners are already known, so the list needs no download
        BannerLoader loader = new BannerLoader();
        loader.preference.putItem(149L, new BannerItem(149L, URL, MD5));
        loader.preference.putItem(150L, new BannerItem(150L, URL150, MD5));
        loader.requestBannerList();
        for (int i = 0; i < 100 && loader.isTaskRunning(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(BannerLoader.State.LOAD_SUCCESS, loader.state);
    }
}
