package com.duowan.kiwi.accompany.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.ui.R;
import com.duowan.kiwi.accompany.ui.SkillDetailActivity;
import com.duowan.kiwi.accompany.ui.fragments.SkillDetailFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The accompany debug entry: its skill-detail button opens the skill detail page, which shows its
 * title and hosts the detail fragment; its IM order-status button opens the status stepper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccompanyMainActivityTest {

    @Test
    public void imOrderStatusButtonOpensStatusStepper() {
        AccompanyMainActivity main = Robolectric.buildActivity(AccompanyMainActivity.class).setup().get();
        main.findViewById(com.dallevex.pitaya.R.id.accompany_debug_im_order_status).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IMOrderStatusDebugActivity.class.getName(), next.getComponent().getClassName());

        IMOrderStatusDebugActivity debug = Robolectric.buildActivity(IMOrderStatusDebugActivity.class, next).setup().get();
        debug.findViewById(com.dallevex.pitaya.R.id.im_order_status_debug_last).performClick();
        assertEquals("AC_ORDER_TO_BE_PAID", debug.mStatusNameView.getText().toString());
        debug.findViewById(com.dallevex.pitaya.R.id.im_order_status_debug_next).performClick();
        assertEquals("AC_ORDER_TO_BE_CONFIRMED", debug.mStatusNameView.getText().toString());
    }

    @Test
    public void skillDetailButtonOpensSkillDetailPage() {
        AccompanyMainActivity main = Robolectric.buildActivity(AccompanyMainActivity.class).setup().get();
        main.findViewById(com.dallevex.pitaya.R.id.accompany_debug_skill_detail).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SkillDetailActivity.class.getName(), next.getComponent().getClassName());

        next.putExtra("masterId", 1001L);
        SkillDetailActivity detail = Robolectric.buildActivity(SkillDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detail.getString(R.string.text_skill_detail), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(detail.getSupportFragmentManager().getFragments().get(0) instanceof SkillDetailFragment);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }
}
