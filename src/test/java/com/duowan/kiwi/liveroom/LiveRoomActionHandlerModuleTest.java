package com.duowan.kiwi.liveroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.springboard.api.SpringBoardEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.LivingRoomModule;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The springboard's slide request as the live room action handler gets it through the event bus,
 * once the room's module start has started it: with no live room on top the slide is refused with
 * a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomActionHandlerModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        // No screen is open: activities that earlier tests of this run left on the stack are dropped.
        BaseApp.gStack.activities.clear();
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void slideWithoutLiveRoomOnTopIsRefused() {
        LivingRoomModule.start();
        int before = ShadowToast.shownToastCount();

        ArkUtils.send(new SpringBoardEvent.SlideLiveRoomEvent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, ShadowToast.shownToastCount());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(app().getString(0x7f1112a3), ((TextView) toast.getView()).getText().toString());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
