package com.duowan.kiwi.im.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.component.login.module.ProcessConstant;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The share-to-chat page opens through RouterHelper.imShareList (the "im/IMShare" route with the
 * "im/IMShareFragment" fragment class), whose fragment carries the shared link and picks the normal
 * share module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMShareActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ProcessConstant.init(app, false);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void routeOpensShareFragmentWithTheLink() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.imShareList(host, "title7", "content7", "icon7", "https://a.b/7", 7007L, false, 3);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(IMShareActivity.class.getName(), started.getComponent().getClassName());

        // The activity builds its fragment from the routed intent, as on its first resume.
        ActivityController<IMShareActivity> controller = Robolectric.buildActivity(IMShareActivity.class, started).create();
        Fragment fragment = controller.get().initFragment(started);
        assertTrue(fragment instanceof IMShareFragment);
        assertEquals("https://a.b/7", fragment.getArguments().getString("key_im_share_jump_url"));
        assertEquals(7007L, fragment.getArguments().getLong("key_im_presenter_uid"));
        // No share type given: the plain link share.
        assertTrue(IMShareModuleFactory.create((IMShareFragment) fragment) instanceof NormalShareModule);
    }
}
