package com.duowan.kiwi.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.common.constants.NobleOpParam;
import com.duowan.kiwi.common.helper.activityparam.GuardOpParam;
import com.duowan.kiwi.common.helper.activityparam.SimpleChannelInfo;
import com.duowan.kiwi.pay.entity.PayChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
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

/** The noble and guard pay pages open from their class routes in the fragment host; with no pay server a pay attempt ends unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaNobleGuardPayPagesTest {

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

    private Fragment open(String route, String key, Serializable opParam) {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        KRouterCore.builderFromString("ui/singleFragmentX")
                .addCustomClass("fragment_class", route)
                .withSerializable(key, opParam)
                .withSerializable("simple_channel_info", new SimpleChannelInfo("主播", 7L, 8L, 9L))
                .start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(classOf(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page.getSupportFragmentManager().getFragments().get(0);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** No pay server: the pay-type list fails to load; a pay over a picked channel gets no order and ends unpaid. */
    private void assertPayEndsUnpaid(BaseRechargeFragment fragment) {
        assertEquals(View.VISIBLE, fragment.mLoadFailed.getVisibility());
        fragment.updatePayType(Collections.singletonList(new PayChannel("WeixinApp", "微信支付")));
        assertEquals("WeixinApp", fragment.getCurrentPayChannel());
        fragment.pay(fragment.getCost(), fragment.getCurrentPayChannel());
        // The order is asked for; the pay platform's answer (no order) ends the recharge
        assertTrue(fragment.mIsRecharging);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.mIsRecharging);
    }

    @Test
    public void openNobleRouteShowsNobleAndPayEndsUnpaid() {
        Fragment fragment = open("pitayapay/OpenNoble", "noble_op_param", new NobleOpParam("1", "3", "1", "子爵", "1000", ""));
        assertTrue(fragment instanceof PitayaOpenNobleFragment);
        PitayaOpenNobleFragment noble = (PitayaOpenNobleFragment) fragment;
        assertEquals("子爵", noble.mAccountView.badgeView.getText().toString());
        assertEquals("开通贵族：", noble.mAccountView.titleView2.getText().toString());
        assertPayEndsUnpaid(noble);
    }

    @Test
    public void openGuardRouteShowsGuardAndPayEndsUnpaid() {
        Fragment fragment = open("pitayapay/openGuard", "guard_op_param",
                new GuardOpParam("1", "520", "1", "1", false, "", null, "7", "主播", "77"));
        assertTrue(fragment instanceof PitayaOpenGuardFragment);
        PitayaOpenGuardFragment guard = (PitayaOpenGuardFragment) fragment;
        assertEquals("主播", guard.mAccountView.subtitleView.getText().toString());
        assertPayEndsUnpaid(guard);
    }

    /** A guard link without the level held before passes it as ""; a paid guard then shows its result as a first opening. */
    @Test
    public void guardPaidWithoutEarlierLevelShowsResult() {
        Fragment fragment = open("pitayapay/openGuard", "guard_op_param",
                new GuardOpParam("1", "520", "1", "1", false, "", "", "7", "主播", "77"));
        PitayaOpenGuardFragment guard = (PitayaOpenGuardFragment) fragment;
        // The app's main process has the startup handler that polls the pay result (BaseApp.onBaseContextAttached).
        BaseApp.gStartupHandler = new Handler(Looper.getMainLooper());
        guard.onQueryPayResultSuccess(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(guard.getParentFragmentManager().findFragmentByTag("GuardRechargeResultDialogFragment"));
    }

    @Test
    public void renewNobleRouteClosesWhenUserHoldsNoNoble() {
        Fragment fragment = open("pitayapay/RenewNoble", "noble_op_param", new NobleOpParam("2", "3", "1", "子爵", "1000", ""));
        assertTrue(fragment instanceof PitayaRenewNobleFragment);
        // The month picker starts on one month; renewal only applies to the level the user holds
        assertEquals(1, ((PitayaRenewNobleFragment) fragment).getRenewMonth());
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void payTableOpensKiwiOpenNoblePage() {
        Fragment fragment = open("pay/OpenNoble", "noble_op_param", new NobleOpParam("1", "3", "2", "子爵", "1000", ""));
        assertTrue(fragment instanceof OpenNobleFragment);
        OpenNobleFragment noble = (OpenNobleFragment) fragment;
        assertEquals("子爵", noble.mAccountView.nobleNameView.getText().toString());
        // Op source "2" shows the source badge
        assertEquals(View.VISIBLE, noble.mAccountView.sourceBadge.getVisibility());
    }
}
