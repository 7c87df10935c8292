package com.duowan.kiwi.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.GetGoldBeanSwitchStateRsp;
import com.duowan.HUYARECHARGE.Channel;
import com.duowan.HUYARECHARGE.Prod;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRspData;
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
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.PitayaRechargePackage;
import com.duowan.kiwi.base.fragment.RechargePitayaFragment;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.pay.entity.PayPackageItem;
import com.duowan.kiwi.pay.util.GoldBeanOfflineModule;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The recharge page (pitayapay/pay, which pay/pay is redirected to): it opens with the Huya coin
 * tab, whose amounts come from the recharge server (here one on this machine) plus the custom item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaPayActivityTest {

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
        FrescoInitUtils.initializeDefault(app);
        KiwiWupFunction.init();
        // Robolectric clears the main looper between tests: a reply that reached the event bus's
        // main-thread poster as a test ended loses its message, and the poster then waits for it and
        // delivers nothing more. Hand the poster a message again.
        Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
        posterField.setAccessible(true);
        Handler poster = (Handler) posterField.get(EventBus.getDefault());
        poster.sendMessage(poster.obtainMessage());
        shadowOf(Looper.getMainLooper()).idle();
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
        // As the app's start does: the router with its interceptors (the pay/pay redirect among them).
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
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
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void payRouteOpensTheCoinTabWithTheServersAmounts() throws Exception {
        // the tabs' data outlives a page (it sits in PitayaRechargePackage's companion)
        PitayaRechargePackage.HUYA_COIN_TAB_PACKAGE.setProducts(null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // as the wallet's recharge entry and IExchangeModule's recharge pages open it
        KRouterCore.builderFromString("pay/pay").withString("entry_from", "mycenter").navigate(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaPayActivity.class.getName(), intent.getComponent().getClassName());
        PitayaPayActivity activity = Robolectric.buildActivity(PitayaPayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_page_parent);
        assertTrue(String.valueOf(fragment), fragment instanceof RechargePitayaFragment);
        assertEquals("mycenter", fragment.getArguments().getString("entry_from"));
        PitayaRechargePackage packages = ((RechargePitayaFragment) fragment).mPackageView;
        assertEquals(4, packages.getPaytype());
        waitFor(() -> packages.getMTabData().get(0).getProducts() != null);
        List<PayPackageItem> coins = packages.getMTabData().get(0).getProducts();
        assertEquals(2, coins.size());
        assertEquals("p6", coins.get(0).prodId);
        assertEquals(6, coins.get(0).getPayMoney());
        assertEquals("coin-custom", coins.get(1).prodId);
    }

    @Test
    public void rechargeToOtherOpensTheRechargeCentreThroughThePayRoutes() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceCenter2.getService(IExchangeModule.class).showRechargeHuyaCoinToOther(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(NewPayActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("recharge_to_other", false));
        assertEquals(4, intent.getIntExtra("recharge_target", 0));
    }

    /**
     * Recreated (after a rotation, say), the page keeps its one restored recharge fragment, whose tab
     * pages are its own and sit in the new window.
     */
    @Test
    public void recreatedPageKeepsOneRechargePage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PitayaPayActivity.class);
        ActivityController<PitayaPayActivity> page = Robolectric.buildActivity(PitayaPayActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> recharges = new ArrayList<>();
        for (Fragment fragment : page.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RechargePitayaFragment) {
                recharges.add(fragment);
            }
        }
        assertEquals(1, recharges.size());
        PitayaRechargePackage packages = ((RechargePitayaFragment) recharges.get(0)).mPackageView;
        assertSame(page.get().getWindow().getDecorView(), packages.getMTabData().get(0).getTabItem().getPackageView().getRootView());
    }

    /**
     * With gold beans offline the page has the coin and silver tabs only; the user's saved default
     * choices check each shown tab.
     */
    @Test
    public void savedChoicesWithGoldBeansOfflineCheckTheShownTabs() throws Exception {
        GoldBeanOfflineModule goldBean = (GoldBeanOfflineModule) ServiceCenter2.getService(IGoldBeanOfflineModule.class);
        GetGoldBeanSwitchStateRsp oldState = goldBean.get_goldBeanSwitchStateLiveData().getValue();
        GetGoldBeanSwitchStateRsp offline = new GetGoldBeanSwitchStateRsp();
        offline.iState = 1;
        goldBean.get_goldBeanSwitchStateLiveData().setValue(offline);
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), PitayaPayActivity.class);
            PitayaPayActivity activity = Robolectric.buildActivity(PitayaPayActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            PitayaRechargePackage packages = ((RechargePitayaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_page_parent)).mPackageView;
            assertEquals(2, packages.getMTabData().size());

            packages.updateDefaultCheckedItem(0, 1, 2);
            assertEquals(0, packages.getMTabData().get(0).getTabItem().mGridView.getCheckedItemPosition());
            assertEquals(2, packages.getMTabData().get(1).getTabItem().mGridView.getCheckedItemPosition());
        } finally {
            goldBean.get_goldBeanSwitchStateLiveData().setValue(oldState);
        }
    }
}
