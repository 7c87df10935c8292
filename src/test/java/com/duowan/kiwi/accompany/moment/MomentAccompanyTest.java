package com.duowan.kiwi.accompany.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.ACGetUserMasterProfileReq;
import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.HUYA.AccompanyMasterProfile;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.ark.ArkUtils;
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
import com.duowan.kiwi.base.moment.api.IMomentAccompany;
import com.duowan.kiwi.base.login.api.ILoginModule;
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
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.GetUserMasterProfileEvent;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;

/**
 * The moment publisher asks the accompany bridge for the user's master profile: it is fetched
 * from accompanyui (here a server on this machine) and posted on the bus; a failed fetch posts an
 * empty result, so the page hides its skill area.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MomentAccompanyTest {

    HttpServer server;
    volatile ACGetUserMasterProfileReq asked;
    /** The WUP return code the server answers with; any other than 0 is a failure. */
    volatile int code = 0;
    volatile GetUserMasterProfileEvent posted;

    @Subscribe
    public void onProfile(GetUserMasterProfileEvent event) {
        posted = event;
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
        if ("accompanyui".equals(request.getServantName()) && "acGetUserMasterProfile".equals(request.getFuncName())) {
            asked = request.getByClass("tReq", new ACGetUserMasterProfileReq());
        }
        response.put("", code);
        ACGetUserMasterProfileRsp rsp = new ACGetUserMasterProfileRsp();
        rsp.data = new AccompanyMasterProfile();
        rsp.data.vSkill = new ArrayList<>();
        rsp.data.vSkill.add(new AccompanyMasterSkillDetail());
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private GetUserMasterProfileEvent fetch() throws InterruptedException {
        ArkUtils.register(this);
        ServiceCenter2.getService(IMomentAccompany.class).acGetUserMasterProfile();
        long deadline = System.currentTimeMillis() + 15000;
        while (posted == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        ArkUtils.unregister(this);
        assertEquals(ServiceCenter2.getService(ILoginModule.class).getUid(), asked.lUid);
        return posted;
    }

    @Test
    public void profilePostedOnTheBus() throws Exception {
        assertEquals(1, fetch().response.data.vSkill.size());
    }

    @Test
    public void failedFetchPostsEmptyProfile() throws Exception {
        code = -1;
        GetUserMasterProfileEvent event = fetch();
        assertTrue(event != null);
        assertEquals(null, event.response);
    }
}
