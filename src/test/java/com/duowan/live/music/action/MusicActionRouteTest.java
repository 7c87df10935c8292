package com.duowan.live.music.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.music.R;
import com.duowan.live.music.container.MyMusicListContainer;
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

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.MusicPlaylist2;
import app.core.OpenLocalMusicEvent;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicActionRouteTest {

    /** Receives the music panel's events the way the music manager does. */
    public static class MusicSlots {
        final List<Object> events = new ArrayList<>();

        @IASlot(executorID = 1)
        public void micRemix(MusicActionEvent.MicRemixAction action) {
            events.add(action);
        }

        @IASlot(executorID = 1)
        public void showVolume(MusicActionEvent.MicVolumeAction action) {
            events.add(action);
        }
    }

    /** Receives what the saved-music list asks for. */
    public static class ListSlots {
        final List<Object> events = new ArrayList<>();

        @IASlot(executorID = 1)
        public void openLocalMusic(OpenLocalMusicEvent event) {
            events.add(event);
        }

        @IASlot(executorID = 1)
        public void playList(MusicPlaylist2 playlist) {
            events.add(playlist);
        }
    }

    private final MusicSlots slots = new MusicSlots();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        // a fresh router, set up as the app's RouterInitTask does
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        ArkUtils.register(slots);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(slots);
    }

    @Test
    public void musicActionsLoadTheMusicInitializerAndPostTheirEvents() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // both actions are registered by Sub$$music's initializer, loaded on first use
        new KRBuilder(Uri.parse("kiwi://action?hyaction=live_livemicremix")).start(from);
        new KRBuilder(Uri.parse("kiwi://action?hyaction=live_livemicvolume")).start(from);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, slots.events.size());
        assertEquals(MusicActionEvent.MicRemixAction.class, slots.events.get(0).getClass());
        assertEquals(MusicActionEvent.MicVolumeAction.class, slots.events.get(1).getClass());
    }

    /** The saved-music list's local-music button opens local music rather than playing the list. */
    @Test
    public void localMusicButtonOpensLocalMusic() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyMusicListContainer list = new MyMusicListContainer(activity);
        ListSlots listSlots = new ListSlots();
        ArkUtils.register(listSlots);

        list.findViewById(R.id.bt_local_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArkUtils.unregister(listSlots);

        assertEquals(1, listSlots.events.size());
        assertEquals(OpenLocalMusicEvent.class, listSlots.events.get(0).getClass());
    }
}
