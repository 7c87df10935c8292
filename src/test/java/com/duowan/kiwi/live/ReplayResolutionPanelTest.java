package com.duowan.kiwi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.panel.ImmerseMultiStreamPanel;
import com.duowan.kiwi.live.panel.replay.ReplayResolutionPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The live component's multi-line UI opens the room's line panels in the given container: the replay resolution panel (a tap outside its list closes it) and the immersive line panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplayResolutionPanelTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void portraitPanelOpensAndClosesOnOutsideTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI()
                .showResolutionPanel(activity, container, "resolution_panel_game_portrait", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ReplayResolutionPanel panel = container.findViewById(com.dallevex.pitaya.R.id.portrait_game_resolution_panel_content);
        assertNotNull(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());

        panel.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(panel.getVisibility() != View.VISIBLE);
    }

    @Test
    public void immerseLinePanelOpensInTheRoom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI()
                .showCdnPanel(activity, container, "cdn_panel_immerse", null, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View panel = container.findViewById(com.dallevex.pitaya.R.id.multi_stream_panel);
        assertTrue(panel instanceof ImmerseMultiStreamPanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // the room has no streams yet: the panel says there is no line
        assertEquals(View.VISIBLE, panel.findViewById(com.dallevex.pitaya.R.id.empty_view).getVisibility());
    }
}
