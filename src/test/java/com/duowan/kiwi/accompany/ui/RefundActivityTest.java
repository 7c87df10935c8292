package com.duowan.kiwi.accompany.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;

import com.dallevex.pitaya.accompany.PitayaRefundActivity;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.AccompanyRouter;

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
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The refund route (redirected to the pitaya page, which is the refund page with its own button
 * background) opens the refund page for the order; its commit waits for a checked reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefundActivityTest {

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

    @Test
    public void refundRouteOpensRefundPageThatWaitsForReason() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        AccompanyRouter.startRefundActivity(from, "order-9");

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaRefundActivity.class.getName(), intent.getComponent().getClassName());
        PitayaRefundActivity refund = Robolectric.buildActivity(PitayaRefundActivity.class, intent).setup().get();
        assertEquals("order-9", refund.orderId);
        Button commit = refund.findViewById(R.id.btn_refund_commit);
        assertFalse(commit.isEnabled());
        CheckBox reason = refund.findViewById(R.id.cb_refund_reason_2);
        assertEquals(refund.getString(R.string.text_reason_2), reason.getText().toString());
        reason.performClick();
        assertTrue(commit.isEnabled());
    }

    @Test
    public void commitStaysDisabledWhileRefundIsPending() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class).putExtra("orderID", "order-9");
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
        Button commit = refund.findViewById(R.id.btn_refund_commit);
        refund.findViewById(R.id.cb_refund_reason_1).performClick();

        commit.performClick();

        assertFalse(commit.isEnabled());
    }
}
