package com.duowan.kiwi.base.moment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.pitaya.personalpage.impl.activity.PitayaPersonalActivity;
import com.draviria.krouter.KRBuilder;
import com.duowan.HUYA.DrawWinnerItem;
import com.duowan.HUYA.GetLuckyDrawDetailReq;
import com.duowan.HUYA.GetLuckyDrawDetailRsp;
import com.duowan.HUYA.MomentLuckyDrawInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.FunctionTransportModule;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.api.IFunctionTranspotModule;
import com.duowan.hal.IHal;
import com.duowan.jce.wup.UniPacket;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.PersonalPageParams;
import app.core.ComponentEnvHolder;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The moment lottery page: a lottery link (hyaction=momentlottery) opens it for its moment, it shows
 * the draw that the moment server (here one on this machine) answers for that moment, and a
 * winner's avatar opens the winner's personal page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MomentLotteryDetailActivityTest {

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
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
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

    /** Answers the draw of the moment asked for: drawn, two prizes, one winner. */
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
        GetLuckyDrawDetailReq req = request.getByClass("tReq", new GetLuckyDrawDetailReq());
        GetLuckyDrawDetailRsp rsp = new GetLuckyDrawDetailRsp();
        rsp.tDrawInfo = new MomentLuckyDrawInfo();
        rsp.tDrawInfo.lMomId = req.lMomId;
        rsp.tDrawInfo.iStatus = 1;
        rsp.tDrawInfo.iPresentCount = 2;
        rsp.tDrawInfo.sPresentName = "prize of " + req.lMomId;
        rsp.sUserStatus = "not won";
        rsp.vWinners = new ArrayList<>();
        DrawWinnerItem winner = new DrawWinnerItem();
        winner.lUid = 88;
        rsp.vWinners.add(winner);
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void lotteryLinkOpensTheDrawOfItsMoment() throws Exception {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        new KRBuilder(Uri.parse("kiwi://action?hyaction=momentlottery&momentid=9")).start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MomentLotteryDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(9L, intent.getLongExtra("momid", 0));

        MomentLotteryDetailActivity activity = Robolectric.buildActivity(MomentLotteryDetailActivity.class, intent).setup().get();
        View content = activity.findViewById(R.id.ll_lucky_container_view);
        long deadline = System.currentTimeMillis() + 20000;
        while (content.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("prize of 9", ((TextView) activity.findViewById(R.id.prize_text)).getText().toString());
        assertEquals("not won", ((TextView) activity.findViewById(R.id.lucky_draw_winning_status_text)).getText().toString());

        RecyclerView winners = activity.findViewById(R.id.winners_recycler);
        assertEquals(1, winners.getAdapter().getItemCount());
        winners.measure(0, 0);
        winners.layout(0, 0, 1080, 200);
        winners.getChildAt(0).performClick();
        Intent personal = shadowOf(activity).getNextStartedActivity();
        assertEquals(PitayaPersonalActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals(88L, personal.getLongExtra(PersonalPageParams.uid, 0));
    }
}
