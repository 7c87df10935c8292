package com.dallevex.pitaya.videopage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.pitaya.R;
import com.dallevex.pitaya.personalpage.impl.fragment.PitayaPersonalFragment;
import com.dallevex.pitaya.videopage.domain.VideoPagePlaceHolder;
import com.draviria.krouter.KRBuilder;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.HyVodPlayerTest;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The picture/video page: opened by its route; once the shown moment names its author, the author's personal page joins to its right; a failed load shows the error row. */
@RunWith(RobolectricTestRunner.class)
// The page's player sets up its decoder on the player thread: without the decoder's native library
// that thread would end, and a page closing later would find it dead.
@Config(application = Application.class,
        shadows = {HyVodPlayerTest.ShadowDecoder.class, HyVodPlayerTest.ShadowStatEvent.class, HyVodPlayerTest.ShadowCodecCore.class})
public class VideoPageActivityTest {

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
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    @Test
    public void routeOpensVideoPage() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        // the app has been through its start, so routes are not sent to the splash
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        new KRBuilder(Uri.parse("kiwi://videoPitaya/VideoPage")).withLong("mom_id", 5L).start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5L, intent.getLongExtra("mom_id", 0L));
    }

    @Test
    public void momentAuthorAddsPersonalPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPageActivity.class).putExtra("mom_id", 5L);
        VideoPageActivity activity = Robolectric.buildActivity(VideoPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        VideoPageWrapperFragment wrapper = (VideoPageWrapperFragment) activity.getSupportFragmentManager().findFragmentByTag("VideoPageWrapperFragment");
        assertNotNull(wrapper);
        ViewPager pager = (ViewPager) wrapper.getView();
        assertEquals(1, pager.getAdapter().getCount());

        wrapper.getVideoPageFragment().getOnMomentChange().invoke(5L, 42L);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, pager.getAdapter().getCount());
        PitayaPersonalFragment personal = (PitayaPersonalFragment) pager.getAdapter().instantiateItem(pager, VideoPageWrapperFragment.INDEX_PERSONAL_PAGE);
        assertEquals(42L, personal.getUid());
    }

    @Test
    public void failedLoadShowsTheErrorRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPageActivity.class).putExtra("mom_id", 5L);
        VideoPageActivity activity = Robolectric.buildActivity(VideoPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.video_page_rv);
        VideoPagePlaceHolder placeHolder = (VideoPagePlaceHolder) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0);

        // The moment's load fails: the placeholder turns to its error state in place.
        placeHolder.getStatus().onNext(VideoPagePlaceHolder.Status.ERROR);
        shadowOf(Looper.getMainLooper()).idle();

        TextView error = activity.findViewById(R.id.error_msg);
        assertNotNull(error);
    }

    @Test
    public void recreatedPageKeepsOneVideoPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPageActivity.class).putExtra("mom_id", 5L);
        ActivityController<VideoPageActivity> controller = Robolectric.buildActivity(VideoPageActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // e.g. a rotation: the pager's pages are restored from saved state
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        VideoPageWrapperFragment wrapper = (VideoPageWrapperFragment) controller.get().getSupportFragmentManager().findFragmentByTag("VideoPageWrapperFragment");
        int videoPages = 0;
        for (Fragment child : wrapper.getChildFragmentManager().getFragments()) {
            if (child instanceof VideoPageFragment) videoPages++;
        }
        assertEquals(1, videoPages);
    }
}
