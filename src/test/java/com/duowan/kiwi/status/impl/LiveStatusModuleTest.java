package com.duowan.kiwi.status.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.status.api.INewLiveStatusModule;
import com.duowan.kiwi.status.api.LivingStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The live status modules as the room gets them through ServiceCenter2: the main player's status
 * follows the live and play events, and an ended live is not covered by a later resume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveStatusModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        // As BaseApp does at start: the player engine is given the app's log folder.
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusFollowsTheLiveAndPlayEvents() {
        ILiveStatusModule status = ServiceCenter2.getService(ILiveStatusModule.class);
        assertTrue(status instanceof LiveStatusModule);
        assertTrue(ServiceCenter2.getService(INewLiveStatusModule.class) instanceof NewLiveStatusModule);

        // Statuses are only shown while the room is live.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().setBeginLiving(true);

        status.onLiveBegin(0L);
        idle();
        assertEquals(LivingStatus.Video_Loading, status.getLiveStatus());

        status.onPlayBegin(0L, false);
        idle();
        assertEquals(LivingStatus.Video_Start, status.getLiveStatus());

        status.onLiveEnd(0L, null);
        idle();
        assertEquals(LivingStatus.Live_Stopped, status.getLiveStatus());

        // After the end, a resume of the main player does not cover the end screen.
        status.onPlayLoading(0L, false);
        idle();
        assertEquals(LivingStatus.Live_Stopped, status.getLiveStatus());

        // A new start clears the end.
        status.onLiveBegin(0L);
        idle();
        assertEquals(LivingStatus.Video_Loading, status.getLiveStatus());
    }
}
