package com.duowan.kiwi.livemedia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter;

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
import app.core.VodPlayerStrategy;

/**
 * The room's channel session as the live room entrance gets it: joining puts the living session in
 * the channel with the ticket given, leaving takes it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomSessionAdapterTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void joinsTheChannelWithTheTicketAndLeavesIt() {
        ILiveRoomSessionAdapter session = ServiceCenter2.getService(ILiveRoomSessionAdapter.class);
        assertTrue(session instanceof LiveRoomSessionAdapter);
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).createLiveTicket();
        ticket.setPresenterUid(1001L);
        ticket.setSid(2002L);

        session.updateIntent(new Intent(), ticket);
        session.joinChannel(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ticket, session.getTicket());
        assertTrue(LivingSession.getInstance().isInChannelFlag());

        session.leaveChannelAndView(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LivingSession.getInstance().isInChannelFlag());
    }

    /**
     * A room that is not live plays its replays on the VOD player, so joining it listens to that
     * player: its status listener reports the playback start and plays the next video.
     */
    @Test
    public void joiningARoomThatIsNotLiveListensToTheVodPlayer() {
        ILiveRoomSessionAdapter session = ServiceCenter2.getService(ILiveRoomSessionAdapter.class);
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).createLiveTicket();
        ticket.setPresenterUid(1001L);
        ticket.setSid(2002L);
        ticket.setIsLiving(false);

        session.updateIntent(new Intent(), ticket);
        session.joinChannel(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        VodPlayerStrategy vod = (VodPlayerStrategy) ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer();
        assertTrue(vod.mPlayStatusListeners.contains(LivingSession.getInstance().vodPlayStatusListener));

        session.leaveChannelAndView(false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
