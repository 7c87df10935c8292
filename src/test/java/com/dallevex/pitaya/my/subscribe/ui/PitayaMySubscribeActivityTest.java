package com.dallevex.pitaya.my.subscribe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.BaseViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** My follows: two tabs, followed users and followed rooms; the "type" extra picks the first shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaMySubscribeActivityTest {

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
        // Nothing answers on this port, so the list requests fail.
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    @Test
    public void opensOnRoomsTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitayaMySubscribeActivity.class).putExtra("type", 1);

        PitayaMySubscribeActivity activity = Robolectric.buildActivity(PitayaMySubscribeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        BaseViewPager pager = activity.findViewById(R.id.my_subscribe_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        boolean roomsShown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PitayaMySubscribeRoomFragment && f.isResumed()) {
                roomsShown = true;
            }
        }
        assertTrue(roomsShown);

        activity.findViewById(R.id.my_subscribe_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
