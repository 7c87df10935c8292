package com.dallevex.live.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArkFragmentActivityTest {

    private Application saved;

    @After
    public void restore() {
        ArkValue.gContext = saved;
    }

    /** Without the base api's global context the screen closes itself at once. */
    @Test
    public void closesWithoutGlobalContext() {
        saved = ArkValue.gContext;
        ArkValue.gContext = null;

        ArkFragmentActivity activity = Robolectric.buildActivity(ArkFragmentActivity.class).setup().get();

        assertTrue(activity.isFinishing());
    }

    /** With the global context set the screen stays open. */
    @Test
    public void staysOpenWithGlobalContext() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();

        ArkFragmentActivity activity = Robolectric.buildActivity(ArkFragmentActivity.class).setup().get();

        assertFalse(activity.isFinishing());
    }
}
