package com.duowan.kiwi.badge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.badge.consumptionlevel.LevelTip;
import com.duowan.kiwi.badge.superfans.SuperFansFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FansBadgeUIExtender;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The badge component hands the live room one badge UI extender and the super-fans panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgeComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void componentGivesExtenderAndSuperFansPanel() {
        IBadgeComponent badge = ServiceCenter2.getService(IBadgeComponent.class);
        IBadgeUIExtender extender = badge.getBadgeUIExtender();
        assertTrue(String.valueOf(extender), extender instanceof FansBadgeUIExtender);
        assertSame(extender, badge.getBadgeUIExtender());
        assertTrue(badge.getBadgeUI().createSlideUpFragment(0, false, false, 0, 0, 0, 1001L) instanceof SuperFansFragment);
    }

    @Test
    public void levelTipOfAClosedActivityIsNotReusedInTheNext() {
        Application app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        LevelTip firstTip = LevelTip.show(first.get());
        assertNotNull(firstTip);
        // the room is closed before the tip dismissed itself
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        LevelTip secondTip = LevelTip.show(second);
        assertNotNull(secondTip);
        assertNotSame(firstTip, secondTip);
        assertSame(second.getWindow().getDecorView(), secondTip.getParent());
        LevelTip.dismiss((android.view.ViewGroup) second.getWindow().getDecorView());
    }
}
