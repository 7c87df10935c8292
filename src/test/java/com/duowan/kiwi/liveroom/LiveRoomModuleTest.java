package com.duowan.kiwi.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.liveroom.api.TicketParams;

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

/** The live room service as the app registers it: joining a room opens the channel page with the room's ticket; a second join within 1.5 s is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomModuleTest {

    Activity from;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        from = Robolectric.buildActivity(Activity.class).setup().get();
        // a device has been up for a while: the first join is not inside the gap after uptime 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the service outlives a test in the sandbox: forget the last test's join
        ServiceCenter2.getService(ILiveRoomModule.class).setLastJoinChannelTime(0);
    }

    Intent roomIntent() {
        return new Intent().putExtra("presenterUid", 1234L).putExtra("sid", 55L).putExtra("subSid", 66L);
    }

    @Test
    public void joinLiveOpensChannelPage() {
        ILiveRoomModule module = ServiceCenter2.getService(ILiveRoomModule.class);

        module.joinLive(from, roomIntent(), new TicketParams(true, "", false, false, false, false), false);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ChannelPage.class.getName(), started.getComponent().getClassName());
        assertEquals(1234L, started.getLongExtra("presenterUid", 0));
        assertTrue(started.getBooleanExtra(ILiveRoomModule.KEY, false));
    }

    @Test
    public void secondJoinWithinGapIsDropped() {
        ILiveRoomModule module = ServiceCenter2.getService(ILiveRoomModule.class);
        module.joinLive(from, roomIntent(), new TicketParams(true, "", false, false, false, false), false);
        shadowOf(from).getNextStartedActivity();

        module.joinLive(from, roomIntent(), new TicketParams(true, "", false, false, false, false), false);

        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
