package com.duowan.kiwi.teenager.impl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.kiwi.teenager.impl.R;
import com.duowan.kiwi.teenager.impl.fragment.TeenageHomePageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The teenager home page and lock page, as the teenager UI opens them over the top screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeenagerScreensTest {

    private Activity top;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        ProcessConstant.init(app, false);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        BaseApp.gStack.activities.clear();
        top = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApp.gStack.addActivity(top);
    }

    @After
    public void tearDown() {
        BaseApp.gStack.activities.clear();
    }

    @Test
    public void enteringTheModeOpensTheTeenagerHomePage() {
        ServiceCenter2.getService(ITeenagerComponent.class).getUI().enterTeenagerMode();
        Intent intent = shadowOf(top).getNextStartedActivity();
        assertEquals(TeenagerActivity.class.getName(), intent.getComponent().getClassName());

        TeenagerActivity page = Robolectric.buildActivity(TeenagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof TeenageHomePageFragment);
    }

    @Test
    public void forbiddenTimeLockShowsItsText() {
        ServiceCenter2.getService(ITeenagerComponent.class).getUI().lock(2);
        Intent intent = shadowOf(top).getNextStartedActivity();
        assertEquals(TeenagerLockActivity.class.getName(), intent.getComponent().getClassName());

        TeenagerLockActivity page = Robolectric.buildActivity(TeenagerLockActivity.class, intent).setup().get();
        assertEquals(2, page.mLockType);
        assertEquals(View.VISIBLE, page.mTvForbiddenTimeLock.getVisibility());
        assertEquals(View.GONE, page.mTvTimeOutLock.getVisibility());
        // back does not leave the lock
        page.onBackPressed();
        assertTrue(!page.isFinishing());
    }
}
