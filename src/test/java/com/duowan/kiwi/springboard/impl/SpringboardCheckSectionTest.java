package com.duowan.kiwi.springboard.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.pitaya.home.PitayaHomePage;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.springboard.port.ISpringboardCheckSection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.KRouterCore;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** A livelist link to a section that is not among the homepage's top sections inserts it on the homepage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpringboardCheckSectionTest {

    @Test
    public void sectionNotOnTopIsInsertedOnHomepage() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ISpringboardCheckSection checkSection = ServiceCenter2.getService(ISpringboardCheckSection.class);
        assertTrue(checkSection instanceof SpringboardCheckSection);
        assertFalse(checkSection.checkSection(5));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderForHyAction("livelist&section_id=5&insert_and_select=1").start(from);

        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(PitayaHomePage.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("add_game_id", 0));
        assertEquals(-1, opened.getIntExtra("select_game_id", -1));
    }
}
