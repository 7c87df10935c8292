package com.dallevex.pitaya.accompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.AccompanyRouter;
import com.duowan.kiwi.accompany.ui.fragments.OrderToPayFragment;
import com.dallevex.pitaya.accompany.masterskill.ui.PitayaMasterSkillActivity;
import com.dallevex.pitaya.accompany.order.PitayaOrderDetailActivity;
import com.dallevex.pitaya.accompany.order.PitayaOrderToPayActivity;
import com.dallevex.pitaya.accompany.skill.detail.ui.PitayaSkillDetailActivity;
import com.dallevex.pitaya.accompany.skill.detail.ui.PitayaSkillDetailFragment;
import com.dallevex.pitaya.accompany.skill.detail.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.BundleKeys;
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
 * The accompany routes the app redirects to accompanyPitaya open the Pitaya pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccompanyPitayaRouterTest {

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

    private Activity startedApp() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String opened(Activity from, String path) {
        KRouterCore.builderFromString(path).start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void skillDetailRouteOpensSkillPageWhoseOrderButtonOpensPitayaPay() {
        Activity from = startedApp();

        KRouterCore.builderFromString("accompany/skill_detail")
                .withLong(BundleKeys.MASTER_UID, 42L)
                .withInt(BundleKeys.SKILL_ID, 7)
                .start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaSkillDetailActivity.class.getName(), intent.getComponent().getClassName());
        PitayaSkillDetailActivity page = Robolectric.buildActivity(PitayaSkillDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PitayaSkillDetailFragment fragment = (PitayaSkillDetailFragment) page.getSupportFragmentManager()
                .findFragmentByTag(PitayaSkillDetailActivity.TAG);
        assertNotNull(fragment);

        fragment.requireView().findViewById(R.id.skill_detail_order).performClick();

        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PitayaOrderToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(42L, pay.getLongExtra("masterId", 0));
        assertEquals(7, pay.getIntExtra("skillId", 0));
    }

    @Test
    public void orderPayRouteOpensPayPageForTheMaster() {
        Activity from = startedApp();

        AccompanyRouter.startPayActivity(from, 42L, 7, 300, "", "trace");

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaOrderToPayActivity.class.getName(), intent.getComponent().getClassName());
        PitayaOrderToPayActivity page = Robolectric.buildActivity(PitayaOrderToPayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        OrderToPayFragment fragment = (OrderToPayFragment) page.getSupportFragmentManager()
                .findFragmentByTag(OrderToPayFragment.class.getName());
        assertNotNull(fragment);
        assertEquals(42L, fragment.getMPresenter().getMasterId());
    }

    @Test
    public void otherRedirectedAccompanyRoutesOpenPitayaPages() {
        Activity from = startedApp();

        assertEquals(PitayaRefundActivity.class.getName(), opened(from, "accompany/boss_refund"));
        assertEquals(PitayaOrderDetailActivity.class.getName(), opened(from, "accompany/orderDetail"));
        assertEquals(PitayaMasterSkillActivity.class.getName(), opened(from, "accompany/skill_list"));
        assertEquals(PitayaSkillDetailActivity.class.getName(), opened(from, "pitaya_accompany/skill_detail"));
    }
}
