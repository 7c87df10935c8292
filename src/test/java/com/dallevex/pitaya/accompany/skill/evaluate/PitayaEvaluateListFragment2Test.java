package com.dallevex.pitaya.accompany.skill.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

/** The routed comment list (skill_evaluate2): list and filter bar are set up for the master. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaEvaluateListFragment2Test {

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
    public void opensListForMaster() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PitayaEvaluateListFragment2 fragment = new PitayaEvaluateListFragment2();
        Bundle args = new Bundle();
        args.putLong(BundleKeys.KEY_MASTER_UID, 1001L);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.requireView().findViewById(R.id.evaluate_list);
        assertNotNull(list.getAdapter());
        RecyclerView filter = fragment.requireView().findViewById(R.id.rv_filter);
        assertNotNull(filter.getAdapter());
        assertEquals(1, filter.getItemDecorationCount());
    }
}
