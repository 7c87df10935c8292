package com.dallevex.pitaya.accompany.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.ExtendContactCard;
import com.duowan.HUYA.ACFilterGroup;
import com.duowan.HUYA.ACFilterOption;
import com.duowan.HUYA.ACFilterRcmd;
import com.duowan.HUYA.ACFlippedCard;
import com.duowan.HUYA.ACFlippedCardListItem;
import com.duowan.HUYA.ACFlippedUserBase;
import com.duowan.HUYA.ACGetFlippedCardFilterRsp;
import com.duowan.HUYA.ACGetFlippedCardListReq;
import com.duowan.HUYA.ACGetFlippedCardListRsp;
import com.duowan.HUYA.ACGetFlippedCardRsp;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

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
 * The heartbeat list (class route accompanyPitaya/heartbeat, hosted as the flippedlist action hosts it) loads its
 * filter, shows the filter tab and the cards the server lists for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaHeartbeatFragmentTest {

    HttpServer server;
    final List<Map<String, ArrayList<String>>> listFilters = new CopyOnWriteArrayList<>();
    volatile int cards = 2;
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
        if ("acGetFlippedCardFilter".equals(request.getFuncName())) {
            ACFilterOption all = new ACFilterOption();
            all.sOptionId = "0";
            all.sOptionName = "全部";
            all.lConflictBit = 1;
            ACFilterOption sweet = new ACFilterOption();
            sweet.sOptionId = "1";
            sweet.sOptionName = "甜美";
            sweet.lConflictBit = 1;
            ACFilterGroup group = new ACFilterGroup();
            group.sGroupId = "voice";
            group.sGroupName = "声音";
            group.sDefault = "0";
            group.vOption = new ArrayList<>(java.util.Arrays.asList(all, sweet));
            ACFilterRcmd rcmd = new ACFilterRcmd();
            rcmd.sGroupId = "voice";
            rcmd.sOptionId = "1";
            ACGetFlippedCardFilterRsp rsp = new ACGetFlippedCardFilterRsp();
            rsp.vGroup = new ArrayList<>(Collections.singletonList(group));
            rsp.vRcmd = new ArrayList<>(Collections.singletonList(rcmd));
            response.put("tRsp", rsp);
        } else if ("acGetFlippedCardList".equals(request.getFuncName())) {
            listFilters.add(request.getByClass("tReq", new ACGetFlippedCardListReq()).tSelected.mFilter);
            ACGetFlippedCardListRsp rsp = new ACGetFlippedCardListRsp();
            rsp.vListItems = new ArrayList<>();
            for (int i = 1; i <= cards; i++) {
                ACFlippedCardListItem item = new ACFlippedCardListItem();
                item.tUser = new ACFlippedUserBase();
                item.tUser.lUid = i;
                item.tUser.sNick = "用户" + i;
                item.tCard = new ACFlippedCard();
                item.tCard.sText = "扩列宣言" + i;
                rsp.vListItems.add(item);
            }
            response.put("tRsp", rsp);
        } else {
            response.put("tRsp", new ACGetFlippedCardRsp());
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private PitayaHeartbeatFragment open() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderFromString("ui/singleFragmentX")
                .addCustomClass("fragment_class", "accompanyPitaya/heartbeat")
                .start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<FragmentActivity> host = (Class<FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity page = Robolectric.buildActivity(host, intent).setup().get();
        Fragment fragment = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof PitayaHeartbeatFragment);
        return (PitayaHeartbeatFragment) fragment;
    }

    private PitayaHeartbeatFragment openWithCards() throws Exception {
        PitayaHeartbeatFragment fragment = open();
        RecyclerView list = fragment.requireView().findViewById(R.id.heartbeat_rv_list);
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() < 2) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void routeOpensHeartbeatListWithFilterAndCards() throws Exception {
        PitayaHeartbeatFragment fragment = openWithCards();
        assertTrue(fragment.getFlippedCardAdapter().getItems().get(0) instanceof ExtendContactCard);
        assertEquals("声音", ((TextView) fragment.requireView().findViewById(R.id.voice_tab_filter)).getText().toString());
        assertEquals(2, ((RecyclerView) fragment.requireView().findViewById(R.id.voice_type_list)).getAdapter().getItemCount());
    }

    /** The page makes its status helper with no statuses of its own ({ }): an empty list still shows the empty status. */
    @Test
    public void emptyListShowsEmptyStatus() throws Exception {
        cards = 0;
        View page = open().requireView();
        ArrayList<View> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (shown.isEmpty()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            page.getRootView().findViewsWithText(shown, "没有内容", View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(shown.get(0).isShown());
    }

    /** The filter tab's drop-down lists the group's options; picking one reloads the list with that option sent. */
    @Test
    public void filterTabPickReloadsListWithOption() throws Exception {
        PitayaHeartbeatFragment fragment = openWithCards();
        int before = listFilters.size();
        fragment.requireView().findViewById(R.id.voice_tab_filter).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = (RecyclerView) window.getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        options.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 500, 500);
        assertEquals(2, options.getAdapter().getItemCount());
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.xthb_sex_item).performClick();

        long end = System.currentTimeMillis() + 10000;
        while (listFilters.size() == before) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("1"), listFilters.get(listFilters.size() - 1).get("voice"));
        assertFalse(window.isShowing());
    }

    /** The next page the list loads is added below the cards already shown, as inserted items. */
    @Test
    public void nextPageIsInsertedBelowTheShownCards() throws Exception {
        PitayaHeartbeatFragment fragment = openWithCards();
        RecyclerView list = fragment.requireView().findViewById(R.id.heartbeat_rv_list);
        final List<Integer> inserted = new CopyOnWriteArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });
        int before = list.getAdapter().getItemCount();

        fragment.onLoadMore((success, noMoreData) -> Unit.INSTANCE);

        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() == before) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(java.util.Arrays.asList(before, 2), inserted);
    }
}
