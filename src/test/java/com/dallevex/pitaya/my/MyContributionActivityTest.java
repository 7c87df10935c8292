package com.dallevex.pitaya.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.pitaya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** My contribution: its route opens the page, which hosts the week contribution list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyContributionActivityTest {

    @Test
    public void routeOpensPageWithList() {
        PmySetup.start();
        Intent intent = PmySetup.route("kiwi://mypitaya/mycontribution");
        assertEquals(MyContributionActivity.class.getName(), intent.getComponent().getClassName());

        MyContributionActivity activity = Robolectric.buildActivity(MyContributionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.layout));
    }
}
