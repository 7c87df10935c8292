package com.dallevex.pitaya.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.pitaya.R;
import com.dallevex.pitaya.my.PmySetup;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.DebugConfig2;

/** The debug host page: start() routes to it with a title and a page, which it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugModeActivityTest {

    @Test
    public void startOpensPageWithTitleAndFragment() {
        PmySetup.start();
        PmySetup.routes();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DebugModeActivity.start(from, ReactDebugFragment.class, "RN");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DebugModeActivity.class.getName(), intent.getComponent().getClassName());

        DebugModeActivity activity = Robolectric.buildActivity(DebugModeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("RN", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fm_debug_container) instanceof ReactDebugFragment);
    }

    @Test
    public void tooLongDebugPortShowsErrorAndKeepsPort() {
        PmySetup.start();
        PmySetup.routes();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DebugModeActivity.start(from, ReactDebugFragment.class, "RN");
        Intent intent = shadowOf(from).getNextStartedActivity();
        DebugModeActivity activity = Robolectric.buildActivity(DebugModeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ReactDebugFragment fragment = (ReactDebugFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fm_debug_container);
        int port = DebugConfig2.getDebugPort(BaseApp.gContext);

        fragment.etDebugPort.setText("99999999999");

        assertNotNull(fragment.etDebugPort.getError());
        assertEquals(port, DebugConfig2.getDebugPort(BaseApp.gContext));
    }
}
