package com.duowan.kiwi.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.JournalItem;
import com.duowan.HUYA.JournalQueryRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.bill.BillCallback;
import com.duowan.biz.ui.PullFragment;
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
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.fragment.BillDetailFragment;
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

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The bill page: its layout holds the bill fragment, which asks the pay server (here one on this
 * machine) for the month's journal and lists it under a month header, the last page closed by an
 * end row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillDetailActivityTest {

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

    /** Every journal query gets one income of 10 yb and the last-page flag. */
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
        if ("queryJournalList".equals(request.getFuncName())) {
            mFuncName = request.getFuncName();
            JournalQueryRsp rsp = new JournalQueryRsp();
            rsp.journalList = new ArrayList<>();
            JournalItem item = new JournalItem();
            item.accountType = "9";
            item.amount = "10";
            item.changeCode = 0;
            item.description = "recharge";
            item.timestamp = System.currentTimeMillis() / 1000;
            rsp.journalList.add(item);
            rsp.endFlag = 1;
            response.put("tRsp", rsp);
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void billPageListsTheMonthsJournal() throws Exception {
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.bill_detail_fragment);
        assertNotNull(fragment);
        BillDetailFragment bills = (BillDetailFragment) fragment;
        long deadline = System.currentTimeMillis() + 20000;
        while (bills.getCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("queryJournalList", mFuncName);
        // month header, the income row, the end row
        assertEquals(3, bills.getCount());
        BillDetailFragment.BillListItem row = bills.getItem(1);
        assertEquals("recharge", row.getJournalItem().description);
    }

    /**
     * A failed later page keeps the page index (the next load-more asks for that page again), a page
     * whose first item is of a type the bill hides still lists the rest under a month header, and a
     * page without a list adds nothing.
     */
    @Test
    public void failedOrPartlyHiddenPagesKeepTheBill() throws Exception {
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class).setup().get();
        BillDetailFragment bills = (BillDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.bill_detail_fragment);
        long deadline = System.currentTimeMillis() + 20000;
        while (bills.getCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, bills.mCurPageIdx);

        bills.mCurRefreshType = PullFragment.RefreshType.LoadMore;
        bills.onUserPackageWaterResponse(new BillCallback.JournalQueryResult(false, null));
        assertEquals(1, bills.mCurPageIdx);

        // the first page again: a hidden account type first, then a yb income
        bills.mCurPageIdx = 0;
        bills.mCurRefreshType = PullFragment.RefreshType.ReplaceAll;
        JournalQueryRsp rsp = new JournalQueryRsp();
        rsp.journalList = new ArrayList<>();
        JournalItem hidden = new JournalItem();
        hidden.accountType = "99";
        hidden.timestamp = System.currentTimeMillis() / 1000;
        rsp.journalList.add(hidden);
        JournalItem item = new JournalItem();
        item.accountType = "9";
        item.amount = "10";
        item.description = "recharge";
        item.timestamp = System.currentTimeMillis() / 1000;
        rsp.journalList.add(item);
        rsp.endFlag = 1;
        bills.onUserPackageWaterResponse(new BillCallback.JournalQueryResult(true, rsp));
        shadowOf(Looper.getMainLooper()).idle();
        // month header, the income row, the end row
        assertEquals(3, bills.getCount());
        assertEquals("recharge", bills.getItem(1).getJournalItem().description);

        bills.mCurRefreshType = PullFragment.RefreshType.LoadMore;
        bills.onUserPackageWaterResponse(new BillCallback.JournalQueryResult(true, new JournalQueryRsp()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, bills.getCount());
    }
}
