package com.duowan.ark.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.duowan.ark.ArkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.LowMemoryEvent;
import app.core.TerminateEvent;
import de.greenrobot.event.Subscribe;

/**
 * TinkerApp 把 Application 的生命周期转给 ApplicationLike（PitayaApplication 继承 BaseApp）
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAppTest {

    public static class Events {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onForeground(BaseApp.ForegroundEvent event) {
            received.add(event);
        }

        @Subscribe
        public void onConfiguration(BaseApp.ConfigurationEvent event) {
            received.add(event);
        }

        @Subscribe
        public void onLowMemory(LowMemoryEvent event) {
            received.add(event);
        }

        @Subscribe
        public void onTerminate(TerminateEvent event) {
            received.add(event);
        }
    }

    private final Events mEvents = new Events();
    private Application mApplication;
    private BaseApp mApp;

    @Before
    public void setUp() {
        mApplication = RuntimeEnvironment.getApplication();
        mApp = new BaseApp(mApplication, 15, false, 0L, 0L, new Intent());
        ArkUtils.register(mEvents);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(mEvents);
    }

    @Test
    public void applicationCallsReachTheAppAndItsListeners() {
        assertSame(mApplication, BaseApp.gContext);

        mApp.onBaseContextAttached(mApplication);
        mApp.onCreate();

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertSame(controller.get(), BaseApp.gStack.getTopContext());
        assertTrue(BaseApp.isForeGround());

        mApp.onConfigurationChanged(new Configuration());
        mApp.onLowMemory();
        controller.stop();
        assertFalse(BaseApp.isForeGround());
        mApp.onTerminate();

        assertEquals(5, mEvents.received.size());
        assertTrue(((BaseApp.ForegroundEvent) mEvents.received.get(0)).foreground);
        assertTrue(mEvents.received.get(1) instanceof BaseApp.ConfigurationEvent);
        assertTrue(mEvents.received.get(2) instanceof LowMemoryEvent);
        assertFalse(((BaseApp.ForegroundEvent) mEvents.received.get(3)).foreground);
        assertTrue(mEvents.received.get(4) instanceof TerminateEvent);
    }

    @Test
    public void lifecycleCallbacksAreRegisteredOnce() {
        mApp.registerActivityLifecycleCallback();
        mApp.registerActivityLifecycleCallback();

        Robolectric.buildActivity(Activity.class).create().start();

        // 重复登记时一次 start 只记一次
        assertEquals(1, mApp.count);
    }
}
