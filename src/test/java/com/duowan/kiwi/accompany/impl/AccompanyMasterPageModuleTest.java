package com.duowan.kiwi.accompany.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.ACGetMasterSkillLicenceReq;
import com.duowan.HUYA.ACGetMasterSkillLicenceRsp;
import com.duowan.HUYA.ACSkillLicenceInfo;
import com.duowan.ark.bind.ViewBinder;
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
import com.duowan.kiwi.accompany.api.IAccompanyMasterPageModule;
import com.duowan.kiwi.accompany.api.entity.MasterSkillLicenceEntity;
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
import java.util.HashMap;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The skill detail page reads a master's skill licence through the master page module: it asks
 * accompanyui (here a server on this machine) and hands the answer to bound views; a failed
 * request binds an empty, failed licence.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccompanyMasterPageModuleTest {

    HttpServer server;
    volatile ACGetMasterSkillLicenceReq asked;
    /** The WUP return code the server answers with; any other than 0 is a failure. */
    volatile int code = 0;
    volatile MasterSkillLicenceEntity bound;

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
        if ("accompanyui".equals(request.getServantName()) && "acGetMasterSkillLicence".equals(request.getFuncName())) {
            asked = request.getByClass("tReq", new ACGetMasterSkillLicenceReq());
        }
        response.put("", code);
        ACGetMasterSkillLicenceRsp rsp = new ACGetMasterSkillLicenceRsp();
        rsp.tInfo = new ACSkillLicenceInfo();
        rsp.tInfo.sLicenseName = "licence of " + asked.lUid;
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private IAccompanyMasterPageModule request(long masterId, int skillId) throws InterruptedException {
        IAccompanyMasterPageModule module = ServiceCenter2.getService(IAccompanyMasterPageModule.class);
        Object view = new Object();
        module.bindMasterSkillLicence(view, new ViewBinder<Object, MasterSkillLicenceEntity>() {
            @Override
            public boolean bindView(Object v, MasterSkillLicenceEntity entity) {
                bound = entity;
                return false;
            }
        });
        // binding hands over the value held so far; only the answer to this request counts
        bound = null;
        module.requestMasterSkillLicence(masterId, skillId);
        long deadline = System.currentTimeMillis() + 15000;
        while (bound == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(masterId, asked.lUid);
        assertEquals(skillId, asked.iSkillId);
        return module;
    }

    @Test
    public void licenceReachesBoundViews() throws Exception {
        IAccompanyMasterPageModule module = request(6006L, 3);
        assertTrue(bound.mSuccess);
        assertEquals("licence of 6006", bound.mInfo.sLicenseName);
        assertEquals("licence of 6006", module.masterSkillLicenceEntity().sLicenseName);
    }

    @Test
    public void failedRequestBindsAnEmptyFailedLicence() throws Exception {
        code = -1;
        IAccompanyMasterPageModule module = request(6007L, 3);
        assertEquals(false, bound.mSuccess);
        assertEquals(null, module.masterSkillLicenceEntity());
    }
}
