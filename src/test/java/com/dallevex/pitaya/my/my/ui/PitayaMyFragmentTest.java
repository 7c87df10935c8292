package com.dallevex.pitaya.my.my.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.dallevex.pitaya.home.tabinfo.HomeTabId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaMyFragmentTest {

    @Test
    public void myTabComesUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The home page's "me" tab builds its page from the router's class for mypitaya/my.
        Fragment my = HomeTabId.ME.getFragment(activity.getSupportFragmentManager().getFragmentFactory());
        assertEquals(PitayaMyFragment.class, my.getClass());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(my.isAdded());
    }
}
