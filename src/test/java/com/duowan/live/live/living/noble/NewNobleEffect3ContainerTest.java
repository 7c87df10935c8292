package com.duowan.live.live.living.noble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.NobleNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.SignalCenterApiImpl;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.signal.SignalCenterApi;
import com.dallevex.pitaya.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewNobleEffect3ContainerTest {

    private SignalCenterApi savedSignalCenter;
    private NewNobleEffect3Container container;

    @Before
    public void setUp() {
        ArkValue.init(RuntimeEnvironment.getApplication());
        // as the app does at start: the avatar views are Fresco views
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication(), ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication()).build(), null, false);
        }
        savedSignalCenter = BaseApi.getSignalCenterApi();
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
        LoginProperties.uid.set(42L);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new NewNobleEffect3Container(activity);
        activity.setContentView(container);
        container.onResume();
    }

    @After
    public void tearDown() {
        if (container != null) {
            container.onPause();
        }
        LoginProperties.uid.reset();
        BaseApi.setSignalCenterApi(savedSignalCenter);
    }

    private static CommonNobleCallback.NobleNoticeWithTime notice(long pid, String nick) {
        NobleBase noble = new NobleBase();
        noble.lPid = pid;
        noble.sNickName = nick;
        noble.iLevel = 3;
        noble.iOpenFlag = 1;
        NobleNotice notice = new NobleNotice();
        notice.tNobleInfo = noble;
        return new CommonNobleCallback.NobleNoticeWithTime(notice, 0);
    }

    /**
     * The streamer's own noble opening pops up with the nick; another user's notice is ignored.
     */
    @Test
    public void ownNobleNoticeShowsTheEffect() {
        ArkUtils.send(notice(7L, "other"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.mItemList.isEmpty());

        ArkUtils.send(notice(42L, "me"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.mItemList.size());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("me", ((TextView) container.findViewById(R.id.nickname)).getText().toString());
    }
}
