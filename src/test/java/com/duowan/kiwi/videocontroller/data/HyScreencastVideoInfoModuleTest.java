package com.duowan.kiwi.videocontroller.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The casting state as the TV playing module drives it through ServiceCenter2: which video is on
 * the TV, and pause/resume reaching only the views bound to that video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyScreencastVideoInfoModuleTest {

    private IHyScreencastVideoInfoModule module;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        module = ServiceCenter2.getService(IHyScreencastVideoInfoModule.class);
        module.onStopTVPlaying();
        module.play(0L);
    }

    @Test
    public void castVideoIsTrackedUntilStopped() {
        module.play(7L);
        assertFalse(module.isCurrentVideoTVPlaying());

        module.onTVConnecting(7L);
        assertTrue(module.isCurrentVideoTVPlaying());
        assertTrue(module.isVideoTVPlaying(7L));
        assertFalse(module.isVideoTVPlaying(8L));

        module.onStopTVPlaying();
        assertFalse(module.isVideoTVPlaying());
        assertFalse(module.isCurrentVideoTVPlaying());
    }

    @Test
    public void statusReachesOnlyViewsOfTheCastVideo() {
        final List<VideoScreencastStatus> got = new ArrayList<>();
        Object view = new Object();
        module.onTVConnecting(7L);
        module.bindScreencastStatus(7L, view, new ViewBinder<Object, VideoScreencastStatus>() {
            @Override
            public boolean bindView(Object v, VideoScreencastStatus status) {
                got.add(status);
                return true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        got.clear();
        module.setPausePlay();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(module.hasPausedVideo());

        module.onTVConnecting(8L);
        module.setResumePlay();
        shadowOf(Looper.getMainLooper()).idle();
        module.unbindScreencastStatus(view);

        assertFalse(module.hasPausedVideo());
        assertEquals(Arrays.asList(VideoScreencastStatus.PAUSE), got);
    }
}
