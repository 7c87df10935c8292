package com.duowan.kiwi.floatingvideo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveinfo.data.LiveTicket;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;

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

/** A long press on a live card opens the room in the floating window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingVideoModuleTest {

    @Test
    public void gotoFloatingStartsTheWindow() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);

        LiveTicket ticket = new LiveTicket();
        ticket.setIsLiving(true);
        ServiceCenter2.getService(IFloatingVideoModule.class).gotoFloating(new Intent(), ticket);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ServiceCenter2.getService(IFloatingVideoModule.class).isFloatingShowing());
    }
}
