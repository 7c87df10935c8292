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
import com.duowan.kiwi.springboard.port.ISpringBoardLiveRoom;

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

/** The springboard's way into a room, as the app registers it: joining through it opens the channel page with the room's ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpringboardLiveRoomServiceTest {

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
        ISpringBoardLiveRoom service = ServiceCenter2.getService(ISpringBoardLiveRoom.class);
        assertTrue(service instanceof SpringboardLiveRoomService);

        service.joinLive(from, roomIntent(), false, true, "", false, false, false);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ChannelPage.class.getName(), started.getComponent().getClassName());
        assertEquals(1234L, started.getLongExtra("presenterUid", 0));
    }
}
