package com.duowan.kiwi.basesubscribe.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import com.duowan.kiwi.basesubscribe.api.ISubscribeActionModule;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;

import org.robolectric.Robolectric;

/** Unsubscribing from a page opens the subscribe settings dialog for that presenter, through the component's UI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void unsubscribeOpensSettingsDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean done = ServiceCenter2.getService(ISubscribeActionModule.class).onClickSubscribeAndLivePush(activity, 77L, false, true, SubscribeSourceType.LIVE_GAME_VERTICAL, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("SubscribeDialogFragment");
        assertEquals(77L, dialog.getArguments().getLong("KEY_PRESENTER_UID"));
        assertTrue(dialog.getArguments().getBoolean("KEY_OPEN_LIVE_PUSH"));
    }
}
