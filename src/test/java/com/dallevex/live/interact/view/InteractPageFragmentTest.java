package com.dallevex.live.interact.view;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class InteractPageFragmentTest {

    /** When the activity is re-created from saved state, the page is re-created with it. */
    @Test
    public void pageSurvivesActivityRecreate() {
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new InteractPageFragment((String) null), InteractPageFragment.TAG).commitNow();

        controller.recreate();

        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag(InteractPageFragment.TAG) instanceof InteractPageFragment);
    }
}
