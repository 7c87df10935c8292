package com.dallevex.pitaya.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dallevex.pitaya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** About: the settings page's about row opens it, and it shows the app's version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaAboutActivityTest {

    @Test
    public void settingsAboutRowOpensAboutWithVersion() {
        PmySetup.start();
        PitayaSettingActivity settings = Robolectric.buildActivity(PitayaSettingActivity.class).setup().get();
        settings.findViewById(R.id.id_about).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PitayaAboutActivity.class.getName(), intent.getComponent().getClassName());

        PitayaAboutActivity about = Robolectric.buildActivity(PitayaAboutActivity.class, intent).setup().get();
        String version = ((TextView) about.findViewById(R.id.tv_version)).getText().toString();
        assertEquals(true, version.startsWith(about.getString(R.string.app_version, "")));
    }
}
