package com.duowan.kiwi.floatingvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.floatingvideo.api.IFloatingPreferences;
import com.duowan.kiwi.floats.permission.dialog.ExitLiveRoomPermissionTip;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The floating-window settings: the switch the settings page saves is the one read when a room is left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingVideoServiceTest {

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
    public void savedSwitchIsReadBack() {
        IFloatingPermissionVideo floating = ServiceCenter2.getService(IFloatingPermissionVideo.class);
        IFloatingPreferences prefs = ServiceCenter2.getService(IFloatingPreferences.class);
        floating.saveShowFloating(false);
        assertFalse(prefs.isNeedShowFloating());
        assertFalse(floating.isNeedShowFloating());
        floating.saveShowFloating(true);
        assertTrue(prefs.isNeedShowFloating());
        assertFalse(floating.isShown());
    }

    @Test
    public void promptWaitsADayAfterShown() {
        IFloatingPermissionVideo floating = ServiceCenter2.getService(IFloatingPermissionVideo.class);
        assertTrue(floating.shouldShowFloatingDialog());
        floating.onFloatingDialogShown();
        assertFalse(floating.shouldShowFloatingDialog());
    }

    @Test
    public void switchingOnWithoutOverlayPermissionAsksForIt() {
        IFloatingPermissionVideo floating = ServiceCenter2.getService(IFloatingPermissionVideo.class);
        assertFalse(floating.checkPermission());
        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        floating.applyPermission(page, -1, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ExitLiveRoomPermissionTip.sDialog.isShowing());
    }
}
