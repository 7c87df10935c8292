package com.dallevex.pitaya.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dallevex.pitaya.R;
import com.dallevex.pitaya.my.my.model.SettingsEntry;
import com.duowan.HUYA.ACMyTabFastEntry;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.event.EventLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Settings: the my-page settings entry opens it; signed out the logout row is hidden, and its
 * privacy row opens the privacy settings, which name each permission switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaSettingActivityTest {

    @Test
    public void myPageEntryOpensSettingsThenPrivacy() {
        PmySetup.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new SettingsEntry(new ACMyTabFastEntry(11, "设置", "", "", "", null)).onClick(new View(from));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaSettingActivity.class.getName(), intent.getComponent().getClassName());

        PitayaSettingActivity settings = Robolectric.buildActivity(PitayaSettingActivity.class, intent).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.login_out_tittle).getVisibility());
        // the page hears a logout while it lives (its messages follow the view's life)
        settings.findViewById(R.id.login_out_tittle).setVisibility(View.VISIBLE);
        ArkUtils.send(new EventLogin.LoginOut(EventLogin.LoginOut.Reason.Normal, ""));
        assertEquals(View.GONE, settings.findViewById(R.id.login_out_tittle).getVisibility());
        settings.findViewById(R.id.id_privacy_setting).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PitayaPrivacySettingActivity.class.getName(), privacy.getComponent().getClassName());

        PitayaPrivacySettingActivity page = Robolectric.buildActivity(PitayaPrivacySettingActivity.class, privacy).setup().get();
        TextView camera = page.findViewById(R.id.camera_switch).findViewById(R.id.white_name_tv);
        assertEquals(page.getString(R.string.im_camera_permission), camera.getText().toString());
    }
}
