package com.dallevex.pitaya.my;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.view.View;

import com.dallevex.pitaya.R;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.ServiceCenter2;

/** Play settings: its route opens the page; toggling the mobile-data auto-play row writes the setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaySettingActivityTest {

    @Test
    public void routeOpensAndAutoPlaySwitchWrites() {
        PmySetup.start();
        Intent intent = PmySetup.route("kiwi://pitayasettings/setting");
        assertEquals(PlaySettingActivity.class.getName(), intent.getComponent().getClassName());

        PlaySettingActivity activity = Robolectric.buildActivity(PlaySettingActivity.class, intent).setup().get();
        View row = activity.findViewById(2131298348);
        assertEquals(activity.getString(R.string.allow_4g_auto_play), ((TextView) row.findViewById(2131301044)).getText().toString());
        CompoundButton sw = row.findViewById(2131302843);
        boolean before = ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay();
        assertEquals(before, sw.isChecked());
        sw.performClick();
        assertEquals(!before, ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay());
    }
}
