package com.duowan.kiwi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.panel.BeautyMultiStreamPanel;
import com.duowan.kiwi.live.panel.MultiStreamPanel;
import com.duowan.kiwi.live.panel.test.NewMultiStreamPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.MultiLineInfo;
import app.core.MultiStreamInfo3;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The FM rooms' line panel (cdn_panel_fm), the beauty room's and the landscape game room's ones open from the live component and list the stream's lines and rates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiStreamPanelTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        FrescoInitUtils.initializeDefault(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    private View openPanel(String module) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI()
                .showCdnPanel(activity, container, module, null, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return container.findViewById(com.dallevex.pitaya.R.id.multi_stream_panel);
    }

    private static MultiStreamInfo3 stream(boolean hideLineInfo) {
        MultiLineInfo lineInfo = new MultiLineInfo();
        lineInfo.mLineIndex = 3;
        lineInfo.mBitrateList = new ArrayList<>();
        lineInfo.mBitrateList.add(new MultiBitrateInfo(2000, 0, "HD", 0, 0));
        lineInfo.mBitrateList.add(new MultiBitrateInfo(500, 0, "SD", 0, 0));
        ABSLine line = new ABSLine() {
            @Override
            public boolean isHuyaLine() {
                return false;
            }
        };
        line.lineData.lineInfo = lineInfo;
        List<ABSLine> lines = new ArrayList<>();
        lines.add(line);
        MultiStreamInfo3 info = new MultiStreamInfo3(7L, "main", lines, 2000, 3, true, true);
        info.setHideLineInfo(hideLineInfo);
        info.setHideLines(lines);
        return info;
    }

    @Test
    public void fmLinePanelListsTheStreamRates() {
        View view = openPanel("cdn_panel_fm");
        assertTrue(view instanceof MultiStreamPanel);
        MultiStreamPanel panel = (MultiStreamPanel) view;
        assertEquals(View.VISIBLE, panel.getVisibility());

        MultiStreamInfo3 info = stream(false);
        panel.updateLineInfo(Collections.singletonList(info), info);
        RecyclerView rates = panel.findViewById(com.dallevex.pitaya.R.id.live_panel_rate_rv);
        assertEquals(2, rates.getAdapter().getItemCount());
        assertEquals("HD", panel.mRateAdapter.getSelectedItem().getDisplayName());
        assertEquals(3L, panel.mLineAdapter.getSelectedId());
        // a single group needs no group row
        assertEquals(View.GONE, panel.findViewById(com.dallevex.pitaya.R.id.frame_gruop).getVisibility());
    }

    @Test
    public void hiddenLineModeOffersOnlyTheCurrentRate() {
        View view = openPanel("cdn_panel_beauty");
        assertTrue(view instanceof BeautyMultiStreamPanel);
        BeautyMultiStreamPanel panel = (BeautyMultiStreamPanel) view;

        MultiStreamInfo3 info = stream(true);
        panel.updateLineInfo(Collections.singletonList(info), info);
        assertEquals(1, panel.mRateAdapter.getItemCount());
        assertEquals("HD", panel.mRateAdapter.getSelectedItem().getDisplayName());
    }

    @Test
    public void landscapeGamePanelListsTheStreamRates() {
        View view = openPanel("cdn_panel_game_landscape");
        assertTrue(view instanceof NewMultiStreamPanel);
        NewMultiStreamPanel panel = (NewMultiStreamPanel) view;

        MultiStreamInfo3 info = stream(false);
        panel.updateLineInfo(Collections.singletonList(info), info);
        RecyclerView rates = panel.findViewById(com.dallevex.pitaya.R.id.item_rate_recycler);
        assertEquals(2, rates.getAdapter().getItemCount());
        assertEquals("HD", panel.mRateAdapter.getSelectedItem().getDisplayName());
    }
}
