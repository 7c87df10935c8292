package com.duowan.kiwi.liveplayback.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.HUYA.VideoInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveplayback.api.ILivePlaybackModule;
import com.duowan.kiwi.liveplayback.api.LivePlaybackInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The replay of an ended room, as the room gets it through ServiceCenter2: the next recording
 * plays in the definition the viewer has picked, and after the last one the replay ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePlaybackModuleTest {

    public static class Listener {
        public final List<Object> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.PostThread)
        public void onNext(LiveChannelEvent.OnRecordPlayNext event) {
            events.add(event);
        }

        @Subscribe(threadMode = ThreadMode.PostThread)
        public void onEnd(LiveChannelEvent.OnRecordPlayEnd event) {
            events.add(event);
        }
    }

    private final Listener listener = new Listener();
    private ILivePlaybackModule module;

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
        module = ServiceCenter2.getService(ILivePlaybackModule.class);
        ArkUtils.register(listener);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(listener);
    }

    private static VideoDefinition definition(String name, String url, int bitrate) {
        VideoDefinition d = new VideoDefinition();
        d.sDefName = name;
        d.sUrl = url;
        d.iBitRate = bitrate;
        return d;
    }

    private static VideoInfo video(long vid, VideoDefinition... definitions) {
        VideoInfo v = new VideoInfo();
        v.lVid = vid;
        v.vDefinitions = new ArrayList<>(Arrays.asList(definitions));
        return v;
    }

    private void playFirstOf(VideoInfo... videos) {
        // The room's live has ended: that is when its recordings play.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().setBeginLiving(false);
        module.setLivePlaybackInfo(new LivePlaybackInfo(7L, "replay", Arrays.asList(videos)));
        module.setIsPlaying(true);
        module.setPlayingVid(videos[0].lVid);
        module.setLivePlaybackBitrateInfo(1200, "HD");
    }

    @Test
    public void nextRecordingPlaysInThePickedDefinition() {
        assertTrue(module instanceof LivePlaybackModule);
        playFirstOf(video(1L, definition("HD", "http://a/hd", 1200)),
                video(2L, definition("BD", "http://b/bd", 4000), definition("HD", "http://b/hd", 1200)));

        module.playNextVideo();

        assertEquals(1, listener.events.size());
        LiveChannelEvent.OnRecordPlayNext next = (LiveChannelEvent.OnRecordPlayNext) listener.events.get(0);
        assertEquals(2L, next.mVid);
        assertEquals("http://b/hd", next.mUrl);
        assertEquals("HD", next.mCurrentBitrateName);
    }

    @Test
    public void afterTheLastRecordingTheReplayEnds() {
        playFirstOf(video(1L, definition("HD", "http://a/hd", 1200)));

        module.playNextVideo();

        assertEquals(1, listener.events.size());
        assertTrue(listener.events.get(0) instanceof LiveChannelEvent.OnRecordPlayEnd);
        assertFalse(module.isPlaying());
        assertEquals(-1L, module.getPlayingVid());
        assertFalse(module.isAllowToFetchLivingInfo());
    }
}
