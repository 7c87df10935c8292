package com.dallevex.pitaya.moment.complex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.pitaya.R;
import com.dallevex.pitaya.moment.activity.PitayaPublisherActivity;
import com.dallevex.pitaya.moment.fragment.CommentListFragment;
import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** A moment's detail page and the publisher open through their pitayamoment routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComplexMomentActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        KRouterCore.getInstance().injectApplication(app, false);
        // Nothing answers on this port, so the moment request fails.
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    @Test
    public void momentRouteOpensDetailWithMomentId() {
        Application app = RuntimeEnvironment.getApplication();
        KRouterCore.builderFromString("pitayamoment/complex").withLong("moment_id", 77L).start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ComplexMomentActivity.class.getName(), started.getComponent().getClassName());

        ComplexMomentActivity activity = Robolectric.buildActivity(ComplexMomentActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(ComplexMomentFragment.TAG);
        assertTrue(fragment instanceof ComplexMomentFragment);
        assertEquals(77L, fragment.requireArguments().getLong("moment_id"));
    }

    @Test
    public void publisherRouteOpensPublisher() {
        Application app = RuntimeEnvironment.getApplication();
        KRouterCore.builderFromString("pitayamoment/publisher").start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PitayaPublisherActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void addedCommentRaisesTabCount() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComplexPagerAdapter adapter = new ComplexPagerAdapter(activity.getSupportFragmentManager(), activity);
        MomentInfo moment = new MomentInfo();
        moment.iCommentCount = 5;
        adapter.setMMomentInfo(moment);
        CommentListFragment fragment = (CommentListFragment) adapter.getItem(0);
        fragment.getOnCommentListSizeChange().invoke(1);
        TextView count = adapter.getCustomTabView(0).findViewById(R.id.comment_title);
        assertEquals(app.getString(R.string.moment_str_comment_str, 6), count.getText().toString());
    }
}
