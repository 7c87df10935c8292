package com.duowan.kiwi.fm.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.fm.module.api.IFMModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.meeting.api.MeetingEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;

/**
 * The FM module as ServiceCenter2 hands it out: it starts the PK module and the announcement
 * presenter, which puts up the presenter's announcement a second later, once a room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FMModuleTest {

    private static final long PRESENTER = 1001L;

    /** Collects the announcements the room is asked to show. */
    public static class Shown {
        public final BlockingQueue<String> texts = new LinkedBlockingQueue<>();

        @Subscribe
        public void onShow(MeetingEvent.ShowAnnouncement event) {
            texts.add(event.text);
        }
    }

    private final Shown shown = new Shown();

    @Before
    public void setUp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));

        // An FM room (source type 10) of PRESENTER.
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket ticket = liveInfo.createLiveTicket();
        ticket.setPresenterUid(PRESENTER);
        ticket.setSourceType(10);
        liveInfo.fillLiveInfo(ticket);
        long deadline = SystemClock.uptimeMillis() + 5000;
        while (!(liveInfo.getLiveInfo().isFMLiveRoom() && liveInfo.getLiveInfo().getPresenterUid() == PRESENTER)
                && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ServiceCenter2.getService(IFMModule.class) instanceof FMModule);
        // Whatever an earlier room left: leaving it lets the next room show its announcement.
        ArkUtils.send(new LiveChannelEvent.OnLeaveChannel(0, 0, PRESENTER, false, 0, false));
        ArkUtils.register(shown);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(shown);
    }

    @Test
    public void presenterAnnouncementShowsOnceARoom() throws InterruptedException {
        FMModule fm = (FMModule) ServiceCenter2.getService(IFMModule.class);
        assertNotNull(fm.getPKModule());

        ArkUtils.send(new MeetingEvent.OnGetAnnouncement(PRESENTER, "welcome"));
        assertEquals("welcome", shown.texts.poll(5, TimeUnit.SECONDS));

        // A second announcement in the same room is not shown.
        ArkUtils.send(new MeetingEvent.OnGetAnnouncement(PRESENTER, "again"));
        assertNull(shown.texts.poll(1500, TimeUnit.MILLISECONDS));

        // After leaving the room the next one shows again.
        ArkUtils.send(new LiveChannelEvent.OnLeaveChannel(0, 0, PRESENTER, false, 0, false));
        ArkUtils.send(new MeetingEvent.OnGetAnnouncement(PRESENTER, "next room"));
        assertEquals("next room", shown.texts.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void announcementOfAnotherUserIsNotShown() throws InterruptedException {
        ServiceCenter2.getService(IFMModule.class);
        ArkUtils.send(new MeetingEvent.OnGetAnnouncement(PRESENTER + 1, "not the presenter"));
        assertNull(shown.texts.poll(1500, TimeUnit.MILLISECONDS));
    }
}
