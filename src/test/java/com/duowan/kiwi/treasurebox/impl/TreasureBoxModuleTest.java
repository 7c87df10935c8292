package com.duowan.kiwi.treasurebox.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.AwardImageLoadListener;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.BoxTaskViewHolder;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.FlyAnimPositionTask;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.FlyAnimStartTask;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The treasure box module as ServiceCenter2 hands it out: the box view reads the countdown its
 * timer last sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreasureBoxModuleTest {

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
    public void countDownTimeIsTheLastTickSent() {
        ITreasureBoxModule module = ServiceCenter2.getService(ITreasureBoxModule.class);
        assertTrue(module instanceof TreasureBoxModule);

        ArkUtils.send(new TreasureBoxCallback.LotteryCountdown("02:59", 179000L));
        ArkUtils.send(new TreasureBoxCallback.LotteryCountdown("02:58", 178000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02:58", module.getCountDownTime());
    }

    @Test
    public void liveEndStopsTheBoxCountdown() {
        TreasureBoxModule module = (TreasureBoxModule) ServiceCenter2.getService(ITreasureBoxModule.class);
        final int[] ticks = {0};
        module.mCountDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks[0]++;
            }

            @Override
            public void onFinish() {
                ticks[0]++;
            }
        };
        module.mCountDownTimer.start();

        module.onEndLiveNotify(new LiveChannelEvent.OnLiveEnd(0L, 0));
        int ticksAtEnd = ticks[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ticksAtEnd, ticks[0]);
    }

    @Test
    public void coinFlightStopsWaitingOnceThePageIsGone() {
        Application app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        FrameLayout row = new FrameLayout(app);
        KiwiImageView tips = new KiwiImageView(app);
        tips.setId(R.id.todaytask_item_iv_tips);
        row.addView(tips);
        RecyclerView awards = new RecyclerView(app);
        awards.setId(R.id.todaytask_item_award_view);
        row.addView(awards);
        BoxTaskViewHolder holder = new BoxTaskViewHolder(null, row);
        AwardImageLoadListener listener = new AwardImageLoadListener(holder, new View(app), new FrameLayout(app));
        // The row and the page's overlay are both off the window, as after the page is closed.
        FlyAnimStartTask startTask = new FlyAnimStartTask(listener, new ArrayList<>(), 3, new FrameLayout(app), new FrameLayout(app));

        FlyAnimPositionTask positionTask = new FlyAnimPositionTask(startTask);
        positionTask.run();
        assertFalse(ThreadUtils.sMainHandler.hasCallbacks(positionTask));
    }
}
