package com.dallevex.pitaya.accompany.skill.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.BundleKeys;
import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The skill's comment list: the list fragment gets the page's extras, the order/chat footer shows by default. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaEvaluateListActivityTest {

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
        // Nothing answers on this port, so the list request fails.
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    @Test
    public void opensListWithFooter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitayaEvaluateListActivity.class)
                .putExtra(BundleKeys.KEY_MASTER_UID, 1001L)
                .putExtra(BundleKeys.KEY_SKILL_ID, 7);

        PitayaEvaluateListActivity activity = Robolectric.buildActivity(PitayaEvaluateListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(list instanceof PitayaEvaluateListFragment);
        assertEquals(1001L, list.requireArguments().getLong(BundleKeys.KEY_MASTER_UID));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.disable_new_accompany_info_box).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.include_b).getVisibility());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
