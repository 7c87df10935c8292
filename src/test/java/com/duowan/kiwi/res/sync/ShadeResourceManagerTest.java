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
import com.duowan.HUYA.UniformShadeItem;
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
import com.duowan.kiwi.res.sync.entity.ShadeItem;
import com.duowan.kiwi.res.sync.entity.download.UniShadeDownloadItem;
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
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * Gift effect shades as the gift views ask for them: the shade list comes from the resource server
 * (here one on this machine); a shade whose files are on disk gives its frames, one not yet
 * downloaded gives nothing for now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShadeResourceManagerTest {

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
        UniformResourceInfo shades = new UniformResourceInfo();
        shades.iBizType = 6;
        shades.vItem = new ArrayList<>();
        for (long id : new long[]{7, 8}) {
            UniformShadeItem shade = new UniformShadeItem();
            shade.iType = 2;
            shade.lId = id;
            shade.sZipUrl = zipUrl(id);
            shades.vItem.add(new UniformResourceItem(String.valueOf(id), 6, shade.toByteArray()));
        }
        GetResourceInfoRsp rsp = new GetResourceInfoRsp();
        rsp.sVersion = "v1";
        rsp.vResource = new ArrayList<>();
        rsp.vResource.add(shades);
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static String zipUrl(long id) {
        return "http://127.0.0.1:9/shade/" + id + ".zip";
    }

    /** The shade manager once the resource service has the server's effect shades. */
    private IShadeResourceManager loaded() throws InterruptedException {
        IUniformResourceService resources = ServiceCenter2.getService(IUniformResourceService.class);
        long deadline = System.currentTimeMillis() + 20000;
        while (resources.getUniEffectShadeItems().getValue() == null && System.currentTimeMillis() < deadline) {
            resources.updateAllInfo();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ServiceCenter2.getService(IShadeResourceManager.class);
    }

    @Test
    public void downloadedShadeGivesItsFrames() throws Exception {
        // shade 7 was downloaded and unpacked earlier
        File dir = ResItemFileUtil.getResItemUnzipFileDir(new UniShadeDownloadItem(7, zipUrl(7)));
        dir.mkdirs();
        new File(dir, "1.png").createNewFile();
        new File(dir, "2.png").createNewFile();
        IShadeResourceManager shades = loaded();
        assertTrue(shades instanceof ShadeResourceManager);

        ShadeItem item = shades.shadeItem(ShadeType.EFFECT.INSTANCE, 7, true);

        assertEquals(7, item.getShadeItem().lId);
        assertEquals(2, item.getShadeFrames().size());
        assertEquals("1.png", item.getShadeFrames().get(0).getName());
    }

    @Test
    public void shadeNotYetDownloadedGivesNothing() throws Exception {
        IShadeResourceManager shades = loaded();
        assertEquals(8, ServiceCenter2.getService(IUniformResourceService.class).getUniEffectShadeItems().getValue().get(8L).lId);

        assertNull(shades.shadeItem(ShadeType.EFFECT.INSTANCE, 8, false));
    }
}
