package com.duowan.kiwi.tvscreen.impl.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.tvscreen.tvplay.TVStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.MultiLineInfo;
import app.core.MultiStreamInfo3;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.TVPlayingFailEvent;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/** The TV playing service as the app registers it: a cast that reports no device ends as failed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TVPlayingModuleTest {

    private final List<TVPlayingFailEvent> events = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onPlayingFail(TVPlayingFailEvent event) {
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
    public void playingWithoutDeviceFails() {
        ITVPlayingModule module = ServiceCenter2.getService(ITVPlayingModule.class);

        module.onTVPlaying(null);

        assertEquals(TVStatus.FAILED, module.getCurrentTVStatus());
        assertEquals(1, events.size());
    }

    @Test
    public void bitratesComeFromTheCurrentStreamWhenAnotherStreamIsListedFirst() {
        TVPlayingModule module = new TVPlayingModule();

        // The room lists another stream first; the current stream (7) comes second.
        module.mMultiStreamSwitchListener.onMultiStreamUpdated(1L, 7L, Arrays.asList(stream(5L), stream(7L)));

        assertNotNull(module.mAllBitrateInfo);
        assertEquals(2, module.mAllBitrateInfo.size());
        // highest quality first
        assertEquals(4000, module.mAllBitrateInfo.get(0).getBitrate());
    }

    private static MultiStreamInfo3 stream(long id) {
        MultiLineInfo lineInfo = new MultiLineInfo();
        lineInfo.setLineIndex(2);
        ABSLine line = new ABSLine() {
            @Override
            public boolean isHuyaLine() {
                return false;
            }
        };
        line.getLineData().initData(0L, 0L, 0L, lineInfo, new ArrayList<>(Arrays.asList(
                new MultiBitrateInfo(500, 0, "流畅", 0, 0),
                new MultiBitrateInfo(4000, 0, "蓝光", 0, 0))));
        return new MultiStreamInfo3(id, "stream" + id, Collections.singletonList(line), 4000, 2, true, true);
    }
}
