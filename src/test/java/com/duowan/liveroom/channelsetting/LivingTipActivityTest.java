package com.duowan.liveroom.channelsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dallevex.pitaya.AppStart;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;

/**
 * The voice-chat room opens the end-live tip page with the live id; its back button leaves the page,
 * and a finger reaches its end-live button below the title bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingTipActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
    }

    @Test
    public void tipPageBindsItsButtons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingTipActivity.class);
        intent.putExtra(LivingTipActivity.LIVEID, 42L);
        ActivityController<LivingTipActivity> controller = Robolectric.buildActivity(LivingTipActivity.class, intent).setup();
        LivingTipActivity activity = controller.get();
        assertEquals(42L, activity.mLiveId);
        assertNotNull(activity.mBtnEndLive.get());
        activity.mBtnBack.get().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fingerReachesEndLive() {
        // Nothing answers on this port: the end-live request the tap sends fails on this machine.
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingTipActivity.class);
        intent.putExtra(LivingTipActivity.LIVEID, 42L);
        AppStart app = new AppStart();
        app.reached.add(Robolectric.buildActivity(LivingTipActivity.class, intent).setup().get());
        assertTrue(app.tap("结束直播"));
    }
}
