package com.duowan.kiwi.fm.subtemplate.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.dallevex.pitaya.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.fm.media.FMMediaView;
import com.duowan.kiwi.fm.view.mic.ui.FMRoomMicView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.FrescoInitUtils;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The regular social room's content view: the mic seats show only while the video is close to
 * 16:9, and the background and overlay layers follow whichever of media view and mic seats shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialRegularRoomTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        // As BaseApp does at start: the UI widget library gets the application.
        HuyaUIConstant.init(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
    }

    private static int below(View view) {
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRule(RelativeLayout.BELOW);
    }

    @Test
    public void micSeatsHideForVideoFarFromSixteenByNine() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SocialRegularRoom room = new SocialRegularRoom(new Fragment());
        View root = room.onCreateView(LayoutInflater.from(activity), new FrameLayout(activity));
        FMRoomMicView mic = root.findViewById(R.id.meeting_mic_list_view);
        FMMediaView media = root.findViewById(R.id.layout_media);
        View giftLayer = root.findViewById(R.id.gift_layout);

        // 4:3 video: the seats go and the layers move under the media view.
        room.resizeMediaLayout(4f / 3f, mic, media, root);
        assertEquals(View.GONE, mic.getVisibility());
        assertEquals(R.id.layout_media, below(giftLayer));
        assertEquals(R.id.layout_media, below(root.findViewById(R.id.giftDanMuView)));
        assertEquals(R.id.layout_media, ((RelativeLayout.LayoutParams) root.findViewById(R.id.iv_background).getLayoutParams()).getRule(RelativeLayout.ALIGN_TOP));

        // Back to 16:9: the seats return and the layers sit under them again.
        room.resizeMediaLayout(16f / 9f, mic, media, root);
        assertEquals(View.VISIBLE, mic.getVisibility());
        assertEquals(R.id.meeting_mic_list_view, below(giftLayer));
        assertTrue(media.getScaleRate() > 1.7f);
    }
}
