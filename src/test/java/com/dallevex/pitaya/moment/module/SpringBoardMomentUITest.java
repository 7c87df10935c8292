package com.dallevex.pitaya.moment.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.RemoveCommentReq;
import com.duowan.HUYA.RemoveCommentRsp;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.module.HuyaLoginModule;
import com.duowan.kiwi.springboard.port.ISpringBoardMomentUI;
import com.duowan.kiwi.ui.widget.KiwiAlert;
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
import org.robolectric.shadows.ShadowDialog;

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
 * The video page's "delete comment" (springboard action momentcomponent) asks first; confirmed by
 * a signed-in user, the comment is removed on the moment server (here one on this machine).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpringBoardMomentUITest {

    HttpServer server;
    volatile RemoveCommentReq asked;
    EventLogin.LoginState mOldLoginState;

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
        mOldLoginState = loginModule().mLoginProperties.loginState.get();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        loginModule().mLoginProperties.loginState.set(mOldLoginState);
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
        if ("moment".equals(request.getServantName()) && "removeComment".equals(request.getFuncName())) {
            asked = request.getByClass("tReq", new RemoveCommentReq());
        }
        response.put("", 0);
        response.put("tRsp", new RemoveCommentRsp());
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    HuyaLoginModule loginModule() {
        return (HuyaLoginModule) ServiceCenter2.getService(ILoginModule.class);
    }

    /** Opens the dialog as the action does (parent, comment, moment) and confirms it. */
    private void confirmDelete() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceCenter2.getService(ISpringBoardMomentUI.class).showDeleteOptionDialogfromVideo(activity, 11L, 22L, 33L);
        shadowOf(Looper.getMainLooper()).idle();
        KiwiAlert dialog = (KiwiAlert) ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗？", dialog.getMessage().getText().toString());
        dialog.getPositiveView().performClick();
        long deadline = System.currentTimeMillis() + 3000;
        while (asked == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void confirmedDeleteRemovesTheComment() throws Exception {
        loginModule().mLoginProperties.loginState.set(EventLogin.LoginState.LoggedIn);
        confirmDelete();
        assertEquals(11L, asked.lParentId);
        assertEquals(22L, asked.lComId);
        assertEquals(33L, asked.lMomId);
    }

    @Test
    public void signedOutConfirmSendsNothing() throws Exception {
        loginModule().mLoginProperties.loginState.set(EventLogin.LoginState.NoLogin);
        confirmDelete();
        assertEquals(null, asked);
    }
}
