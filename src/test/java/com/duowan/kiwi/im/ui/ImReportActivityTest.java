package com.duowan.kiwi.im.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.api.IImModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The chat report page opens on the session it is handed (as RouterHelper.imReport hands it) and
 * shows the report fragment with its confirm button in the action bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImReportActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void opensOnTheSession() {
        IImModel.MsgSession session = new IImModel.MsgSession();
        session.setMsgSessionId(5005L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImReportActivity.class);
        intent.putExtra("title", "选择举报内容");
        intent.putExtra("im_msg_session", session);
        ActivityController<ImReportActivity> controller = Robolectric.buildActivity(ImReportActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        Fragment fragment = controller.get().getFragment();
        assertTrue(fragment instanceof ImReportFragment);
        assertNotNull(controller.get().getMTvConfirm());
    }
}
