package com.duowan.kiwi.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import android.content.Intent;

import com.duowan.HUYA.GetUserProfileByHuyaIdRsp;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.HUYARECHARGE.Channel;
import com.duowan.HUYARECHARGE.Prod;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRspData;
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
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.duowan.hal.IHal;
import com.duowan.jce.wup.UniPacket;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.duowan.kiwi.base.fragment.Exchange;
import com.duowan.kiwi.base.fragment.RechargeHuyaFragment;
import com.duowan.kiwi.basebiz.pay.impl.R;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGlobalRechargePageHolder;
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
import java.util.List;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.RechargeSucceededEvent;
import app.core.MtpSetup;
import app.core.NameValuePair;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

import de.greenrobot.event.Subscribe;

/**
 * The recharge centre (pay/newPay): by default it shows the Huya coin recharge, which asks the
 * recharge server (here one on this machine) for its pay channels and amounts; target 2 shows the
 * bean exchange instead.
 */
@RunWith(RobolectricTestRunner.class)
// The pay fragments' package is instrumented, which makes their anonymous subscribers public: ART
// lets the bus call a public method of any class, the JVM only one of a public class.
@Config(application = Application.class, instrumentedPackages = "com.duowan.kiwi.base.fragment")
public class NewPayActivityTest {

    public static class SpendListener {
        final List<NameValuePair> spent = new ArrayList<>();

        @Subscribe
        public void onSpent(NameValuePair pair) {
            spent.add(pair);
        }
    }

    HttpServer server;
    DynamicConfigModule mConfigModule;
    IDynamicConfigResult mOldConfig;
    Map mOldTransports;
    int mOldDefaultTransport;
    volatile String mFuncName;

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
        HuyaUIConstant.init(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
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

    /** The channel and product list: one channel and one amount. */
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
        if ("queryChannelAndProdList".equals(request.getFuncName())) {
            mFuncName = request.getFuncName();
            QueryChannelAndProdListRsp rsp = new QueryChannelAndProdListRsp();
            rsp.queryChannelAndProdListRspData = new QueryChannelAndProdListRspData();
            rsp.queryChannelAndProdListRspData.prodList = new ArrayList<>();
            Prod prod = new Prod();
            prod.prodId = "p6";
            prod.payAmount = 6;
            prod.chargeAmount = 6;
            rsp.queryChannelAndProdListRspData.prodList.add(prod);
            rsp.queryChannelAndProdListRspData.channelList = new ArrayList<>();
            rsp.queryChannelAndProdListRspData.channelList.add(new Channel());
            response.put("tRsp", rsp);
        }
        if ("getUserProfileByHuyaId".equals(request.getFuncName())) {
            GetUserProfileByHuyaIdRsp rsp = new GetUserProfileByHuyaIdRsp();
            rsp.tUserProfile = new UserProfile();
            rsp.tUserProfile.tUserBase = new UserBase();
            rsp.tUserProfile.tUserBase.lUid = 42;
            rsp.tUserProfile.tUserBase.sNickName = "Bob";
            response.put("tRsp", rsp);
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void defaultTargetShowsHuyaCoinRechargeWithTheServersAmounts() throws Exception {
        NewPayActivity activity = Robolectric.buildActivity(NewPayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.pay_container);
        assertTrue(String.valueOf(fragment), fragment instanceof RechargeHuyaFragment);
        long deadline = System.currentTimeMillis() + 20000;
        while (ServiceCenter2.getService(IExchangeModule.class).getPreFetchedHuyaPayInfo() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("queryChannelAndProdList", mFuncName);
        QueryChannelAndProdListRsp rsp = ServiceCenter2.getService(IExchangeModule.class).getPreFetchedHuyaPayInfo();
        assertNotNull(rsp);
        assertEquals("p6", rsp.queryChannelAndProdListRspData.prodList.get(0).prodId);
        RechargeHuyaFragment recharge = (RechargeHuyaFragment) fragment;
        deadline = System.currentTimeMillis() + 5000;
        while (!recharge.isShowingContent() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(recharge.isShowingContent());
        assertEquals(6, recharge.mPackageView.amountAdapter.getItem(0).getPayMoney());
    }

    @Test
    public void rechargeToOtherLooksTheEnteredAccountUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPayActivity.class);
        intent.putExtra("recharge_to_other", true);
        NewPayActivity activity = Robolectric.buildActivity(NewPayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RechargeHuyaFragment fragment = (RechargeHuyaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pay_container);
        assertNotNull(fragment.mRechargeToOtherView);
        // what losing the focus of a filled-in account field does
        fragment.mPresenter.checkAccount("123456", false);
        long deadline = System.currentTimeMillis() + 20000;
        while (fragment.mRechargeToOtherView.getAccount().getUid() != 42 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(42, fragment.mRechargeToOtherView.getAccount().getUid());
        assertEquals("Bob", fragment.mRechargeToOtherView.getAccount().getNick());
        assertEquals("123456", fragment.mRechargeToOtherView.getAccount().getYy());
    }

    @Test
    public void targetTwoShowsTheBeanExchange() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPayActivity.class);
        intent.putExtra("recharge_target", 2);
        NewPayActivity activity = Robolectric.buildActivity(NewPayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.pay_container);
        assertTrue(String.valueOf(fragment), fragment instanceof Exchange);
        assertEquals(false, fragment.getArguments().getBoolean("is_gold", true));

        // a recharge paid from this page (as startPay marks it): the pay result's event reaches
        // the page's logic, which announces the spend
        ServiceCenter2.getService(IGlobalRechargePageHolder.class).setCurrentRechargePage("silver_bean");
        SpendListener listener = new SpendListener();
        ArkUtils.register(listener);
        ArkUtils.send(new RechargeSucceededEvent());
        ArkUtils.unregister(listener);
        assertEquals(1, listener.spent.size());
    }
}
