package com.dallevex.pitaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.draviria.krouter.KRBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.KRouterCore;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/** The springboard helper as the app registers it: switching the live room sends the change-channel event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpringBoardHelperTest {

    private final List<LiveChannelEvent.ChangeChannelEvent> events = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onChangeChannel(LiveChannelEvent.ChangeChannelEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Test
    public void changeChannelSendsTheRoomToSwitchTo() {
        ServiceCenter2.getService(ISPringBoardHelper.class).changeChannel(RuntimeEnvironment.getApplication(), 11L, 22L, 33L, 4);

        assertEquals(1, events.size());
        GameLiveInfo info = events.get(0).mGameLiveInfo;
        assertEquals(11L, info.lChannelId);
        assertEquals(22L, info.lSubchannel);
        assertEquals(33L, info.lUid);
        assertEquals(4, info.iSourceType);
        assertTrue(events.get(0).mNeedShowCheckWindow);
    }

    @Test
    public void changeChannelRightHereSkipsTheCheckWindow() {
        ServiceCenter2.getService(ISPringBoardHelper.class).changeChannelRightHere(11L, 22L, 33L);

        assertEquals(1, events.size());
        assertEquals(33L, events.get(0).mGameLiveInfo.lUid);
        assertFalse(events.get(0).mNeedShowCheckWindow);
    }

    /** A launcher shortcut opens the room of its presenter, channel and sub-channel. */
    @Test
    public void shortcutOpensTheRoomOfItsChannel() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        SpringBoardHelper.channelPageFromShortcut(from, 1001L, 2002L, 3003L, "game");

        // the app is not running yet, so the splash page carries the room's route
        Intent splash = shadowOf(from).getNextStartedActivity();
        Intent post = splash.getParcelableExtra("post_intent");
        Uri room = ((KRBuilder) post.getParcelableExtra("post_kbuilder")).getUri();
        assertEquals("1001", room.getQueryParameter("uid"));
        assertEquals("2002", room.getQueryParameter("channelid"));
        assertEquals("3003", room.getQueryParameter("subid"));
    }
}
