package com.dallevex.pitaya.moment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The single-fragment page shows the fragment its intent names, with the intent extras as arguments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleFragmentV4ActivityTest {

    public static class ShownFragment extends Fragment {
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void showsFragmentOfClassExtra() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleFragmentV4Activity.class)
                .putExtra("fragment_class", ShownFragment.class)
                .putExtra("uid", 42L);

        SingleFragmentV4Activity activity = Robolectric.buildActivity(SingleFragmentV4Activity.class, intent).setup().get();

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof ShownFragment);
        assertEquals(42L, fragments.get(0).getArguments().getLong("uid"));
    }

    @Test(expected = NullPointerException.class)
    public void failsWithoutFragmentName() {
        Robolectric.buildActivity(SingleFragmentV4Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleFragmentV4Activity.class)).create();
    }
}
