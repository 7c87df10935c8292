package com.duowan.kiwi.fm;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.fm.subtemplate.accompany.AccompanyRoomFragment;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;
import com.duowan.kiwi.fm.subtemplate.social.SocialRoomFragment;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.meeting.impl.FMRoomModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.UdbThreadHolder;

/** The FM room in an activity: it builds its view and puts up the sub room of the room's mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FMRoomFragmentReactTest {

    @Before
    public void setUp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        // As BaseApp does at start: logs get their folder and the network layer is set up.
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);

        // Startup has the proto sdk ready before any live room opens; the room waits for it.
        ServiceCenter2.getService(IYyProtoIniter.class).onNsInitialed();
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(null);
        shadowOf(UdbThreadHolder.getHandler().getLooper()).idle();

        // An FM room (source type 10).
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket ticket = liveInfoModule.createLiveTicket();
        ticket.setPresenterUid(1001L);
        ticket.setSourceType(10);
        liveInfoModule.fillLiveInfo(ticket);
        long deadline = SystemClock.uptimeMillis() + 5000;
        while (!liveInfoModule.getLiveInfo().isFMLiveRoom() && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void roomModePicksTheSubRoom() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FMRoomFragmentReact room = new FMRoomFragmentReact();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, room).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(room.getView());

        // Order mode (1) puts up the accompany room, friend mode (0) the social room.
        FMRoomModule meeting = (FMRoomModule) ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule();
        meeting.roomMode.set(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment child = room.getChildFragmentManager().findFragmentByTag(FMRoomFragmentReact.TAG_CHILD);
        assertTrue(String.valueOf(child), child instanceof AccompanyRoomFragment);
        assertNotNull(child.getView());

        meeting.roomMode.set(0);
        shadowOf(Looper.getMainLooper()).idle();
        child = room.getChildFragmentManager().findFragmentByTag(FMRoomFragmentReact.TAG_CHILD);
        assertTrue(String.valueOf(child), child instanceof SocialRoomFragment);
        assertNotNull(child.getView());
    }
}
