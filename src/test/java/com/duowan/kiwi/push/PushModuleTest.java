package com.duowan.kiwi.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.PushApplyOpportunity;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The push module as the app gets it from ServiceCenter2: notification state and settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushModuleTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void notificationStateAndSettingsPageComeFromTheSystem() {
        IPushModule module = ServiceCenter2.getService(IPushModule.class);
        assertTrue(module instanceof PushModule);
        // The pitaya build asks for push permission through its own opportunity.
        assertTrue(module.getPushApplyOpportunity() instanceof PushApplyOpportunity);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(module.isNotificationEnabled(app));
        shadowOf(manager).setNotificationsEnabled(true);
        assertTrue(module.isNotificationEnabled(app));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(module.startNotificationSettingCompact(activity));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals(app.getPackageName(), started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void settingsPageCannotBeOpenedDirectlyWhenNothingHandlesIt() {
        assertFalse(ServiceCenter2.getService(IPushModule.class).isCanDirectStartNotificationSetting(app));
    }

    /**
     * The activity's dialog queue shows the push prompt through DialogFragment.show, which does not
     * set the static shown flag; its cancel button must still close it (Back and outside touches
     * are blocked, so the buttons are the only way out).
     */
    @Test
    public void pushPromptShownByTheDialogQueueClosesOnCancel() {
        // As a release build: the prompt's animation file is not in this tree, and only a debug
        // build turns that load failure into a crash.
        ArkValue.setDebuggable(false);
        // As the app does before its screens report: the prompt reports its page show and clicks.
        MtpSetup.initMtp(app);
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PushDialogFragment dialog = PushDialogFragment.newInstance(PushType.LiveType.getCode());
        dialog.show(activity.getSupportFragmentManager(), PushDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
        assertFalse(PushDialogFragment.mShown);

        View cancel = dialog.findViewById(R.id.cancel);
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
