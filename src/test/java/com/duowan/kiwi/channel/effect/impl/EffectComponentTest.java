package com.duowan.kiwi.channel.effect.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.HUYA.FacePidFansEnterMsg;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.channel.effect.api.IEffectComponent;
import com.duowan.kiwi.channel.effect.api.IEffectUI;
import com.duowan.kiwi.channel.effect.api.IMarqueeUI;
import com.duowan.kiwi.channel.effect.api.INoticeUI;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.NoblePromoteItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.channel.effect.api.notice.NoticeItemBuilder;
import com.duowan.kiwi.channel.effect.impl.flowlight.fansenter.FansFlowExecutor;
import com.duowan.kiwi.channel.effect.impl.flowlight.fansenter.FlowFansEnterView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftMarqueeTextView;
import com.duowan.kiwi.common.schedule.assemble.IAssembleWorker;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.core.ComponentEnvHolder;
import app.core.EffectTextUtils;
import app.core.FacePidFansEnterHolder;
import app.core.MtpSetup;
import app.core.NoblePromotionInfo;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The effect service hands out the room's notice bar and marquee, which show their items in the bound container and take them down again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EffectComponentTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void noticeShowsTheBuilderTextThenLeaves() {
        INoticeUI notice = ServiceCenter2.getService(IEffectComponent.class).createBizUI();
        FrameLayout container = new FrameLayout(app);
        notice.bindView(container);
        NoticeItemBuilder builder = new NoticeItemBuilder();
        builder.setContentLeft("欢迎来到直播间");
        notice.insertDefaultItem(builder);

        assertEquals(1, container.getChildCount());
        View shown = container.getChildAt(0);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertTrue(containsText(shown, "欢迎来到直播间"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void marqueeCrossesTheContainerAndIsRemoved() {
        IMarqueeUI marquee = ServiceCenter2.getService(IEffectComponent.class).createMarqueeUI();
        FrameLayout container = new FrameLayout(app);
        marquee.bindView(container);
        final TextView text = new TextView(app);
        text.setText("恭喜");
        final long[] started = {0};
        final boolean[] stopped = {false};
        marquee.insert(context -> new IMarqueeItemView() {
            @Override
            public View getView() {
                return text;
            }

            @Override
            public CharSequence getText() {
                return text.getText();
            }

            @Override
            public int getViewHeight(Context c) {
                return 40;
            }

            @Override
            public int getViewTop(Context c) {
                return 0;
            }

            @Override
            public void onStart(long duration) {
                started[0] = duration;
            }

            @Override
            public void onStop() {
                stopped[0] = true;
            }
        });

        assertEquals(1, container.getChildCount());
        assertTrue(started[0] > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started[0] + 100));
        assertEquals(0, container.getChildCount());
        assertTrue(stopped[0]);
    }

    @Test
    public void cancelTakesDownEveryMarqueeStillMoving() {
        IMarqueeUI marquee = ServiceCenter2.getService(IEffectComponent.class).createMarqueeUI();
        FrameLayout container = new FrameLayout(app);
        marquee.bindView(container);
        final int[] stopped = {0};
        for (final String words : new String[]{"恭喜", "欢迎"}) {
            final TextView text = new TextView(app);
            text.setText(words);
            marquee.insert(context -> new IMarqueeItemView() {
                @Override
                public View getView() {
                    return text;
                }

                @Override
                public CharSequence getText() {
                    return text.getText();
                }

                @Override
                public int getViewHeight(Context c) {
                    return 40;
                }

                @Override
                public int getViewTop(Context c) {
                    return 0;
                }

                @Override
                public void onStart(long duration) {
                }

                @Override
                public void onStop() {
                    stopped[0]++;
                }
            });
        }
        // the second item starts once the first has moved clear, while the first still crosses
        while (container.getChildCount() < 2 && stopped[0] == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(2, container.getChildCount());

        marquee.cancel();

        assertEquals(0, container.getChildCount());
        assertEquals(2, stopped[0]);
    }

    @Test
    public void effectQueueIsIdleBeforeAnyGift() {
        IEffectUI effect = ServiceCenter2.getService(IEffectComponent.class).createEffectUI();

        assertFalse(effect.isQueueNotEmptyOrRunning());
    }

    @Test
    public void fansEntrancesThatOverlapBothLeaveTheChannel() {
        Activity room = Robolectric.setupActivity(Activity.class);
        FrameLayout channel = new FrameLayout(room);
        room.setContentView(channel);
        FansFlowExecutor executor = new FansFlowExecutor();
        executor.execute(channel, fansEnter("小明"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        executor.execute(channel, fansEnter("小红"));
        assertEquals(2, channel.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(0, channel.getChildCount());
    }

    @Test
    public void fansEntranceEndedEarlyEndsOnce() {
        Activity room = Robolectric.setupActivity(Activity.class);
        FlowFansEnterView view = new FlowFansEnterView(room);
        room.setContentView(view);
        final int[] ended = {0};
        view.start(fansEnter("小明"), new IAssembleWorker.WorkerListener<FacePidFansEnterHolder>() {
            @Override
            public void onWorkStart(FacePidFansEnterHolder item) {
            }

            @Override
            public void onWorkEnd(FacePidFansEnterHolder item) {
                ended[0]++;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        view.endAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(1, ended[0]);
    }

    @Test
    public void noblePromotionMarqueeShowsTheNobleTitle() {
        NoblePromotionInfo npi = new NoblePromotionInfo();
        npi.nickName = "小明";
        npi.nobleLevel = 4;
        npi.nobleName = "公爵";
        npi.status = 1;
        GiftMarqueeTextView name = new GiftMarqueeTextView(app);

        EffectTextUtils.setGiftEffect(name, new EffectInfo(EffectInfo.Type.NOBLE_PROMOTE, new NoblePromoteItem(npi)), v -> { });

        assertTrue(name.getText().toString(), name.getText().toString().endsWith("公爵"));
    }

    private static FacePidFansEnterHolder fansEnter(String nick) {
        FacePidFansEnterMsg msg = new FacePidFansEnterMsg();
        msg.sNickName = nick;
        msg.iBadgeLevel = 18;
        return new FacePidFansEnterHolder(msg);
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
