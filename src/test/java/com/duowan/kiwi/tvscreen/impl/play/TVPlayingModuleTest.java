package com.duowan.kiwi.tvscreen.impl.play;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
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
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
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
}
