package com.duowan.kiwi.res.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.GetResourceInfoRsp;
import com.duowan.HUYA.UniformResourceInfo;
import com.duowan.HUYA.UniformResourceItem;
import com.duowan.HUYA.ItemBannerResource;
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
import com.duowan.kiwi.res.sync.entity.download.PropOnWallDownloadItem;
import com.duowan.kiwi.res.sync.entity.download.PropOnWallItem;
import app.core.ResItemFileUtil;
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
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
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
 * Props put on the wall, as the props module looks up an on-wall notice's resource: the resource
 * list comes from the resource server (here one on this machine), and a resource already on disk is
 * handed over with its artwork; an unknown resource gives nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PropResourceManagerTest {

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
        ItemBannerResource banner = new ItemBannerResource();
        banner.sResourceId = "wall1";
        banner.sResourceUrl = ZIP_URL;
        UniformResourceInfo banners = new UniformResourceInfo();
        banners.iBizType = 3;
        banners.vItem = new ArrayList<>();
        banners.vItem.add(new UniformResourceItem("wall1", 3, banner.toByteArray()));
        GetResourceInfoRsp rsp = new GetResourceInfoRsp();
        rsp.sVersion = "v1";
        rsp.vResource = new ArrayList<>();
        rsp.vResource.add(banners);
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static final String ZIP_URL = "http://127.0.0.1:9/wall/wall1.zip";

    /** What findOnWallItems hands back for a resource, once the server's list has reached the manager. */
    private PropOnWallDownloadItem find(String resId) throws InterruptedException {
        IPropResourceManager props = ServiceCenter2.getService(IPropResourceManager.class);
        assertTrue(props instanceof PropResourceManager);
        IUniformResourceService resources = ServiceCenter2.getService(IUniformResourceService.class);
        // wait until this test's answer has been handed out (an earlier test may have left a list)
        final int[] lists = {0};
        resources.getPropOnWallItems().observeForever(list -> lists[0]++);
        int before = lists[0];
        long deadline = System.currentTimeMillis() + 20000;
        while (lists[0] == before && System.currentTimeMillis() < deadline) {
            resources.updateAllInfo();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        final List<PropOnWallDownloadItem> found = new ArrayList<>();
        final int[] calls = {0};
        props.findOnWallItems(resId, item -> {
            calls[0]++;
            found.add(item);
            return null;
        });
        assertEquals(1, calls[0]);
        return found.get(0);
    }

    @Test
    public void resourceOnDiskIsHandedOverWithItsArt() throws Exception {
        // wall1 was downloaded and unpacked earlier
        File dir = ResItemFileUtil.getResItemUnzipFileDir(new PropOnWallDownloadItem(new PropOnWallItem("wall1", ZIP_URL)));
        dir.mkdirs();
        new File(dir, "bg1.webp").createNewFile();

        PropOnWallDownloadItem item = find("wall1");

        assertEquals(ZIP_URL, item.getUrl());
        assertTrue(item.getOnWallBg(true).exists());
    }

    @Test
    public void unknownResourceGivesNothing() throws Exception {
        assertNull(find("nowhere"));
    }
}
