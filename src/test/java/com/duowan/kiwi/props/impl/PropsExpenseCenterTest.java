package com.duowan.kiwi.props.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.duowan.HUYA.GetFirstRechargePackRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.draviria.krouter.KRBuilder;
import com.duowan.kiwi.props.impl.impl.PropsModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.RouterInterceptor;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * A gift the gold beans can't pay for: the expense center the props module hands out shows the
 * recharge tip, and its recharge button asks the router for the gold-bean recharge page with the
 * gift's data, or for the first-recharge page while the first recharge is still open
 * (ChargeToolModule reads it from the user's assets).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PropsExpenseCenterTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        HuyaUIConstant.init(app);
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void rechargeTipOpensGoldBeanRecharge() {
        GetFirstRechargePackRsp done = new GetFirstRechargePackRsp();
        done.iStatus = 1;
        ServiceCenter2.getService(IUserInfoModule.class).updateFirstRechargeStatus(done);

        KRBuilder requested = rechargeFromTip();

        assertTrue(requested.getUri().toString(), requested.getUri().toString().endsWith("pay/pay"));
        Bundle extras = requested.getBundle();
        assertEquals(1, extras.getInt("recharge_target"));
        assertTrue(extras.getBoolean("is_gold"));
        assertEquals(-1, extras.getInt("gift_id"));
        assertFalse(extras.getBoolean("has_gift_info"));
        assertEquals("living", extras.getString("entry_from"));
    }

    @Test
    public void firstRechargeOpensTheFirstRechargePage() {
        GetFirstRechargePackRsp pending = new GetFirstRechargePackRsp();
        pending.iStatus = 0;
        ServiceCenter2.getService(IUserInfoModule.class).updateFirstRechargeStatus(pending);
        try {
            KRBuilder requested = rechargeFromTip();

            assertTrue(requested.getUri().toString(), requested.getUri().toString().endsWith("pay/pay"));
            assertEquals(6, requested.getBundle().getInt("recharge_target"));
            assertFalse(requested.getBundle().containsKey("is_gold"));
        } finally {
            ServiceCenter2.getService(IUserInfoModule.class).updateFirstRechargeStatus(null);
        }
    }

    /**
     * The recharge page the router is asked for (the pay pages are not in the build, so it is caught there).
     */
    KRBuilder rechargeFromTip() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final KRBuilder[] requested = new KRBuilder[1];
        RouterInterceptor catcher = (context, kr) -> {
            requested[0] = kr;
            return true;
        };
        KRouterCore.getInstance().interceptors.add(0, catcher);
        try {
            showTipAndRecharge(activity);
        } finally {
            KRouterCore.getInstance().removeInterceptor(catcher);
        }
        assertNotNull(requested[0]);
        return requested[0];
    }

    /**
     * As the props module hands the expense center to a live room: the tip, then its recharge button.
     */
    void showTipAndRecharge(FragmentActivity activity) {
        PropsExpenseCenter center = (PropsExpenseCenter) new PropsModule().getPropsExpenseCenter(() -> activity, 7);
        // a hand-drawn gift: no single prop, so the tip names none
        center.showRechargeDialogTip(activity, true, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment tip = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showRechargeDialogTip");
        assertNotNull(tip);
        View button = findByText(tip.getDialog().getWindow().getDecorView(), activity.getString(com.dallevex.pitaya.R.string.recharge));
        assertNotNull(button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findByText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
