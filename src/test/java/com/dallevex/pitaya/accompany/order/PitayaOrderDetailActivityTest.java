package com.dallevex.pitaya.accompany.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.duowan.HUYA.ACEvaluate;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The team order page: its fragment gets the order id, the rating shows only for an evaluated order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaOrderDetailActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        // Nothing answers on this port, so the detail request fails.
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    @Test
    public void opensOrderAndShowsEvaluation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitayaOrderDetailActivity.class)
                .putExtra("orderid", "order-42");
        PitayaOrderDetailActivity activity = Robolectric.buildActivity(PitayaOrderDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PitayaOrderDetailFragment fragment = (PitayaOrderDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PitayaOrderDetailFragment.class.getName());
        assertEquals("order-42", fragment.orderId);

        ACEvaluate evaluate = new ACEvaluate();
        evaluate.sId = "ev-1";
        evaluate.iStar = 4;
        fragment.refreshEvaluate(new ACOrderInfo(), evaluate);
        assertEquals(View.VISIBLE, fragment.mRatingBar.getVisibility());
        assertEquals(4f, fragment.mRatingBar.getRating(), 0f);

        // Not evaluated yet: no rating.
        fragment.refreshEvaluate(new ACOrderInfo(), new ACEvaluate());
        assertEquals(View.GONE, fragment.mRatingBar.getVisibility());
        assertTrue(fragment.isAdded());
    }
}
