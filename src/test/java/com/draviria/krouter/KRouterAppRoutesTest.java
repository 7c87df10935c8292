package com.draviria.krouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.pitaya.accompany.skill.evaluate.PitayaEvaluateListFragment2;
import com.dallevex.pitaya.R;
import com.dallevex.settingboard.hyaction.MoreReadBarrageAction;
import com.duowan.ark.ArkUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationPopupWindow;
import com.duowan.kiwi.feedback.impl.FeedbackDetailActivity;
import com.duowan.kiwi.im.messagelist.IMMessageListActivity;
import com.dallevex.pitaya.moment.activity.SingleFragmentV4Activity;
import com.duowan.kiwi.userinfo.widget.HobbyPickerFragment;
import com.guoxiaoxing.phoenix.picker.ui.PreviewMomentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** Routes that the app's pages ask for, resolved through the router as RouterInitTask sets it up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KRouterAppRoutesTest {

    private Object posted;

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onReadBarrage(MoreReadBarrageAction action) {
        posted = action;
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Test
    public void imagePreviewRouteOpensThePreviewPageWithItsImageFragment() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // as the skill detail page asks for it
        KRouterCore.builderFromString("preview/previews")
                .withInt("current_position", 0)
                .withString("fragment_class_name", "ImagePreviewFragment")
                .withStringArrayList("image_urls", new ArrayList<>(Arrays.asList("https://img.example/a.jpg")))
                .start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PreviewMomentActivity.class.getName(), intent.getComponent().getClassName());
        PreviewMomentActivity page = Robolectric.buildActivity(PreviewMomentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment preview = page.getSupportFragmentManager().findFragmentByTag("ImagePreviewFragment");
        assertNotNull(preview);
        assertEquals(1, ((ViewPager) preview.requireView().findViewById(R.id.vp_previewer)).getAdapter().getCount());
    }

    @Test
    public void classRoutesOfTheProfileAndPersonalPagesResolve() {
        // PitayaUserInfoActivity's hobby picker and the personal page's evaluation tab
        assertEquals(HobbyPickerFragment.class, KRouterCore.getInstance().getPageClass("hobby/HobbyPickerFragment"));
        assertEquals(PitayaEvaluateListFragment2.class, KRouterCore.getInstance().getPageClass("accompanyPitaya/skill_evaluate2"));
    }

    @Test
    public void pageRoutesThatThePagesRegisterOpenTheirPages() {
        Map<String, Class> routes = new LinkedHashMap<>();
        routes.put("feedback/feedbackDetail", FeedbackDetailActivity.class);
        routes.put("im/im_message_list_activity", IMMessageListActivity.class);
        routes.put("pitayamoment/singleFragment", SingleFragmentV4Activity.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        for (Map.Entry<String, Class> route : routes.entrySet()) {
            KRouterCore.builderFromString(route.getKey()).start(from);

            Intent intent = shadowOf(from).getNextStartedActivity();
            assertNotNull(route.getKey(), intent);
            assertEquals(route.getKey(), route.getValue().getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void evaluateActionOpensTheEvaluationPopupForTheOrder() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        new KRBuilder(Uri.parse("kiwi://action?hyaction=accompanyevaluatepage&order_id=o1")).withInt("skill_id", 3).start(from);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(EvaluationPopupWindow.class.getName(), intent.getComponent().getClassName());
        assertEquals("o1", intent.getStringExtra("order_id"));
    }

    @Test
    public void settingBoardActionLoadsItsTableAndPostsItself() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // the streamer's "more" board sends the normalized live_ form (RouterHelper2.normalizeUri)
        new KRBuilder(Uri.parse("kiwi://action?hyaction=live_livereadbarrage")).start(from);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(posted instanceof MoreReadBarrageAction);
    }
}
