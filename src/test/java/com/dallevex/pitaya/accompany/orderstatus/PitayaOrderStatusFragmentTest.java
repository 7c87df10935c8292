package com.dallevex.pitaya.accompany.orderstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACOrderBase;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.HUYA.UserBase;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.ILoginModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The chat page's order status (class route accompanyPitaya/orderStatus) opens in the fragment host and binds its order cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaOrderStatusFragmentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    private PitayaOrderStatusFragment open() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        KRouterCore.builderFromString("ui/singleFragmentX")
                .addCustomClass("fragment_class", "accompanyPitaya/orderStatus")
                .withLong("uid", 42L)
                .start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(classOf(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof PitayaOrderStatusFragment);
        return (PitayaOrderStatusFragment) fragment;
    }

    @Test
    public void routeOpensOrderStatusAndBindsOrderCard() {
        PitayaOrderStatusFragment fragment = open();

        // The logged-in user is the order's master and the order waits for confirmation.
        ACOrderInfo order = new ACOrderInfo();
        order.tOrderBase = new ACOrderBase();
        order.tOrderBase.iStatus = 2;
        order.tMTInfo = new UserBase();
        order.tMTInfo.lUid = ServiceCenter2.getService(ILoginModule.class).getUid();
        fragment.notifyDataSetChanged(Collections.singletonList(order), null, null);
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.requireView();
        RecyclerView list = root.findViewById(R.id.accompany_order_info_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("待确认", ((TextView) card.findViewById(R.id.tv_accompany_order_status)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.order_bottom_group).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.spv).getVisibility());
    }

    /** Without orders the master's skills show in the banner; its order button opens the pay page for that skill. */
    @Test
    public void skillsShowInBannerAndOrderButtonOpensPay() {
        PitayaOrderStatusFragment fragment = open();
        AccompanyMasterSkillDetail skill = new AccompanyMasterSkillDetail();
        skill.tBase = new AccompanySkillProfile();
        skill.tBase.iId = 7;
        skill.tBase.sName = "王者荣耀";
        skill.tStat = new AccompanyMasterSkillProfile();
        skill.tStat.lMasterUid = 42L;
        fragment.notifyDataSetChanged(Collections.<ACOrderInfo>emptyList(), Collections.singletonList(skill), null);
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.accompany_order_info_list).getVisibility());
        View banner = root.findViewById(R.id.accompany_skill_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        TextView name = banner.findViewById(R.id.holder_pty_accompany_orders_skill_name);
        assertEquals("王者荣耀", name.getText().toString());

        banner.findViewById(R.id.holder_pty_accompany_orders_skill_order_start).performClick();
        Intent pay = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(42L, pay.getLongExtra("masterId", 0));
        assertEquals(7, pay.getIntExtra("skillId", 0));
    }

    /** The order status view is destroyed and made again, as when the chat page comes back from the back stack. */
    @Test
    public void viewRecreatedKeepsOrderList() {
        PitayaOrderStatusFragment fragment = open();
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        ACOrderInfo order = new ACOrderInfo();
        order.tOrderBase = new ACOrderBase();
        order.tOrderBase.iStatus = 2;
        order.tMTInfo = new UserBase();
        order.tMTInfo.lUid = ServiceCenter2.getService(ILoginModule.class).getUid();
        fragment.notifyDataSetChanged(Collections.singletonList(order), null, null);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.requireView().findViewById(R.id.accompany_order_info_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.getLayoutManager().findViewByPosition(0) != null);
    }

    @SuppressWarnings("unchecked")
    private static Class<FragmentActivity> classOf(Intent intent) {
        try {
            return (Class<FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
