package com.duowan.kiwi.feedback.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.def.Properties;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.feedback.impl.req.GetFaqListTypes;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListTypesRsp;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.NetworkResponse2;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The FAQ main page as the feedback action opens it: its route starts the page, which shows the
 * question types the server sends; a type opens the built FAQ list for that type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaqMainActivityTest {

    private static final String TYPES_JSON = "{\"status\":200,\"message\":\"ok\",\"data\":{\"typeList\":["
            + "{\"typeId\":3,\"typeName\":\"Account\",\"desc\":\"login, phone\"},"
            + "{\"typeId\":5,\"typeName\":\"Recharge\",\"desc\":\"\"}]}}";

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        Properties.networkAvailable.set(false);
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @After
    public void tearDown() {
        Properties.networkAvailable.set(true);
    }

    @Test
    public void faqMainRouteOpensThePageAndATypeOpensItsFaqList() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderFromString("feedback/faqMain").start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(FaqMainActivity.class.getName(), intent.getComponent().getClassName());

        FaqMainActivity page = Robolectric.buildActivity(FaqMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FaqMainFragment fragment = (FaqMainFragment) page.getSupportFragmentManager().findFragmentByTag("FaqMainFragment");
        assertNotNull(fragment);

        fragment.showFaqTypes(read(TYPES_JSON).getData());
        LinearLayout types = fragment.requireView().findViewById(R.id.type_container);
        assertEquals(1, types.getChildCount());
        View row = types.getChildAt(0);
        assertEquals("Account", ((TextView) row.findViewById(R.id.tv_faq_type_1_1)).getText().toString());
        TextView recharge = row.findViewById(R.id.tv_faq_type_2_3);
        assertEquals(View.VISIBLE, recharge.getVisibility());
        assertEquals("Recharge", recharge.getText().toString());

        recharge.performClick();
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(FaqListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(5, list.getIntExtra(FaqListActivity.ID, 0));
        assertEquals("Recharge", list.getStringExtra(FaqListActivity.TITLE));
    }

    private static GetFaqListTypesRsp read(String json) throws Exception {
        return new GetFaqListTypes() {
            @Override
            public void onResponse(GetFaqListTypesRsp response, boolean fromCache) {
            }

            @Override
            public void onError(DataException exception) {
            }
        }.onReadResponse(new NetworkResult(new NetworkResponse2(json.getBytes(StandardCharsets.UTF_8))));
    }
}
