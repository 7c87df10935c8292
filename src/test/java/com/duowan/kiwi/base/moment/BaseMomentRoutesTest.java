package com.duowan.kiwi.base.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.pitaya.moment.activity.PitayaPublisherActivity;
import com.dallevex.pitaya.moment.comment.PitayaCommentDetailListFragment;
import com.duowan.ark.ArkValue;
import com.duowan.base.moment.impl.R;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.moment.feed.keyword.KeywordDetailActivity;
import com.duowan.kiwi.base.moment.feed.keyword.KeywordDetailTabFragment;
import com.duowan.kiwi.base.moment.feed.topic.TopicDetailActivity;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.SingleFragmentActivityV4;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import com.draviria.krouter.KRBuilder;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** Base's old moment routes reach the pitaya publisher and comment pages that the build has, and the topic and keyword pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMomentRoutesTest {

    Activity from;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void oldPublisherRouteOpensThePitayaPublisher() {
        KRouterCore.builderFromString("moment/publisher").start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaPublisherActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void topicDetailOpensTheTopicPageWithItsTopic() {
        RouterHelper.toTopicDetailPage(from, 42);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(42, intent.getIntExtra("topic_detail_id", -1));

        // The page's header image is a drawee view, which needs the image pipeline the app starts.
        Application app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        TopicDetailActivity page = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        assertNotNull(page.getSupportFragmentManager().findFragmentById(R.id.topic_detail_fragment));
    }

    @Test
    public void keywordActionOpensTheKeywordPageWithItsTabs() {
        new KRBuilder(Uri.parse("kiwi://action?hyaction=momentsvideokeyword&keyword=cat")).start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(KeywordDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("cat", intent.getStringExtra("keyword_title"));

        KeywordDetailActivity page = Robolectric.buildActivity(KeywordDetailActivity.class, intent).setup().get();
        boolean hasTab = false;
        for (androidx.fragment.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            hasTab |= fragment instanceof KeywordDetailTabFragment;
        }
        assertEquals(true, hasTab);
    }

    /** The keyword page's publish button shows, and a finger on it (a touch at its centre, handed out by the window) opens the publisher. */
    @Test
    public void keywordPagePublishButtonTakesAFinger() throws Exception {
        Intent intent = new Intent(from, KeywordDetailActivity.class).putExtra("keyword_title", "cat");
        KeywordDetailActivity page = Robolectric.buildActivity(KeywordDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        View publish = page.findViewById(R.id.iv_feed_publish);
        int[] at = new int[2];
        publish.getLocationInWindow(at);
        float x = at[0] + publish.getWidth() / 2f;
        float y = at[1] + publish.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));

        // The click first reads the drafts on a worker, then opens the publisher on the main looper.
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(page).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(next);
        assertEquals(PitayaPublisherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void commentDetailOpensThePitayaCommentFragment() {
        RouterHelper.toCommentDetail(from, 5L, 3, 6L, 7L, true, "评论回复");

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SingleFragmentActivityV4.class.getName(), intent.getComponent().getClassName());
        assertEquals(PitayaCommentDetailListFragment.class, intent.getExtras().get("fragment_class"));
        assertEquals(5L, intent.getLongExtra("FEED_MOMENT_ID", -1));
    }
}
