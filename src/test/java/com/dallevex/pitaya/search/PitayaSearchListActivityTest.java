package com.dallevex.pitaya.search;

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

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.pitaya.R;
import com.dallevex.pitaya.accompany.master.ui.MasterFragment;
import com.duowan.HUYA.AccompanySkillFilter;
import com.duowan.HUYA.AccompanySkillFilterGroup;
import com.duowan.HUYA.AccompanySkillFilterMenu;
import com.duowan.HUYA.AccompanySkillFilterOption;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.HUYA.GetACRecMasterListViewCardReq;
import com.duowan.HUYA.GetACRecMasterListViewCardRsp;
import com.duowan.HUYA.GetACRecSkillListViewDataRsp;
import com.duowan.HUYA.GetMasterListSkillFilterReq;
import com.duowan.HUYA.GetMasterListSkillFilterRsp;
import com.duowan.HUYA.IconText;
import com.duowan.HUYA.StyledText;
import com.duowan.HUYA.TextList;
import com.duowan.HUYA.ViewCard;
import com.duowan.HUYA.ViewPart;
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
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * The skill's master list: opened by its route from a skill entry with the skill's id and name, it
 * asks the accompany servers (here one on this machine) for the skill's filter and then lists the
 * skill's masters; opened without a skill it offers the skills and lists the first one's masters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaSearchListActivityTest {

    HttpServer server;
    final CopyOnWriteArrayList<String> calls = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Integer> listedSkills = new CopyOnWriteArrayList<>();
    final CopyOnWriteArrayList<Map<Integer, ArrayList<Integer>>> listedFilters = new CopyOnWriteArrayList<>();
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
        // As the app's start does: the router with its interceptors, which fills the pages' fields.
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        // the app has been through its start, so routes are not sent to the splash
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
        calls.add(request.getServantName() + "." + request.getFuncName());
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", 0);
        if ("getMasterListSkillFilter".equals(request.getFuncName())) {
            int skillId = request.getByClass("tReq", new GetMasterListSkillFilterReq()).vSkillId.get(0);
            GetMasterListSkillFilterRsp rsp = new GetMasterListSkillFilterRsp();
            rsp.mpId2Filter = new HashMap<>();
            rsp.mpId2Filter.put(skillId, filter(skillId, "王者荣耀"));
            response.put("tRsp", rsp);
        } else if ("getACRecSkillListViewData".equals(request.getFuncName())) {
            GetACRecSkillListViewDataRsp rsp = new GetACRecSkillListViewDataRsp();
            rsp.vSkill = new ArrayList<>();
            rsp.vSkill.add(profile(12, "和平精英"));
            rsp.vSkill.add(profile(7, "王者荣耀"));
            response.put("tRsp", rsp);
        } else {
            GetACRecMasterListViewCardReq req = request.getByClass("tReq", new GetACRecMasterListViewCardReq());
            listedSkills.add(req.tFilter.iSkillId);
            listedFilters.add(req.tFilter.mSelectedFilter);
            GetACRecMasterListViewCardRsp rsp = new GetACRecMasterListViewCardRsp();
            rsp.sTracing = "page2";
            rsp.vCard = new ArrayList<>();
            rsp.vCard.add(card(10, 1010, "技能 " + req.tFilter.iSkillId + " 的大神"));
            rsp.vCard.add(card(4, 331, "小明"));
            response.put("tRsp", rsp);
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static AccompanySkillProfile profile(int id, String name) {
        AccompanySkillProfile profile = new AccompanySkillProfile();
        profile.iId = id;
        profile.sName = name;
        return profile;
    }

    /** The skill's filter: its sorter menu offers smart sort (the default) and price. */
    static AccompanySkillFilter filter(int skillId, String name) {
        AccompanySkillFilterGroup sorter = new AccompanySkillFilterGroup();
        sorter.iGroupId = 1;
        sorter.vOption = new ArrayList<>();
        sorter.vOption.add(option(0, "智能排序"));
        sorter.vOption.add(option(1, "价格"));
        AccompanySkillFilterMenu sorterMenu = new AccompanySkillFilterMenu();
        sorterMenu.vGroup = new ArrayList<>(Collections.singletonList(sorter));
        AccompanySkillFilter filter = new AccompanySkillFilter();
        filter.iSkillId = skillId;
        filter.tProfile = profile(skillId, name);
        filter.vMenu = new ArrayList<>(Collections.singletonList(sorterMenu));
        return filter;
    }

    static AccompanySkillFilterOption option(int id, String name) {
        AccompanySkillFilterOption option = new AccompanySkillFilterOption();
        option.iOptionId = id;
        option.sOptionName = name;
        return option;
    }

    static ViewCard card(int style, int mark, String text) {
        StyledText styled = new StyledText();
        styled.sText = text;
        IconText iconText = new IconText();
        iconText.tText = styled;
        TextList textList = new TextList();
        textList.vText = new ArrayList<>(Collections.singletonList(iconText));
        ViewCard card = new ViewCard();
        card.iStyle = style;
        card.tPart = new ViewPart();
        card.tPart.mCornerMark = new HashMap<>();
        card.tPart.mCornerMark.put(mark, textList);
        return card;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView masterList(Activity activity) {
        return activity.findViewById(R.id.master_main_list);
    }

    @Test
    public void skillEntryRouteOpensListForThatSkill() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // as a skill entry of the skill list opens it
        KRouterCore.builderFromString("pitayasearch/searchList").withString("skill_name", "王者荣耀").withInt("skill_id", 7).navigate(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaSearchListActivity.class.getName(), intent.getComponent().getClassName());
        PitayaSearchListActivity activity = Robolectric.buildActivity(PitayaSearchListActivity.class, intent).setup().get();
        waitFor(() -> masterList(activity).getAdapter().getItemCount() == 2);

        assertEquals("王者荣耀", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        MasterFragment fragment = (MasterFragment) activity.getSupportFragmentManager().findFragmentByTag("MasterFragment");
        assertFalse(fragment.getNeedSkillSelector());
        assertEquals(View.GONE, activity.findViewById(R.id.master_skill_list).getVisibility());
        assertTrue(calls.contains("pitaya_ui.getMasterListSkillFilter"));
        assertEquals(Collections.singletonList(7), listedSkills);
        // the skill's default sort shows in the filter bar
        assertEquals("智能排序", ((TextView) activity.findViewById(R.id.master_filter_sort)).getText().toString());
        RecyclerView list = masterList(activity);
        layOut(list);
        TextView decorator = list.getChildAt(0).findViewById(R.id.tv_decorator_text);
        assertEquals("技能 7 的大神", decorator.getText().toString());
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void pickingAnotherSortListsAgainWithIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitayaSearchListActivity.class)
                .putExtra("skill_id", 7).putExtra("skill_name", "王者荣耀");
        PitayaSearchListActivity activity = Robolectric.buildActivity(PitayaSearchListActivity.class, intent).setup().get();
        waitFor(() -> listedSkills.size() == 1 && masterList(activity).getAdapter().getItemCount() == 2);
        // the first list asks with the skill's default sort
        assertEquals(Collections.singletonList(0), listedFilters.get(0).get(1));

        activity.findViewById(R.id.master_filter_sort).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        RecyclerView options = window.getContentView().findViewById(R.id.rvFilters);
        layOut(window.getContentView());
        options.getChildAt(1).performClick();

        waitFor(() -> listedFilters.size() == 2);
        assertEquals(Collections.singletonList(1), listedFilters.get(1).get(1));
        assertFalse(window.isShowing());
        assertEquals("价格", ((TextView) activity.findViewById(R.id.master_filter_sort)).getText().toString());
    }

    @Test
    public void withoutSkillOffersSkillsAndListsTheFirst() throws Exception {
        PitayaSearchListActivity activity = Robolectric.buildActivity(PitayaSearchListActivity.class).setup().get();
        waitFor(() -> masterList(activity).getAdapter().getItemCount() == 2);

        MasterFragment fragment = (MasterFragment) activity.getSupportFragmentManager().findFragmentByTag("MasterFragment");
        assertTrue(fragment.getNeedSkillSelector());
        RecyclerView skills = activity.findViewById(R.id.master_skill_list);
        assertEquals(View.VISIBLE, skills.getVisibility());
        assertEquals(2, skills.getAdapter().getItemCount());
        assertFalse(calls.contains("pitaya_ui.getMasterListSkillFilter"));
        assertEquals(Collections.singletonList(12), listedSkills);
    }
}
