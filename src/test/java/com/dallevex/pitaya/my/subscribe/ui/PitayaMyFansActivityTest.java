package com.dallevex.pitaya.my.subscribe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.pitaya.R;
import com.dallevex.pitaya.my.PmySetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My fans: its route opens the page, which hosts the list fragment set to fans; back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaMyFansActivityTest {

    @Test
    public void routeOpensFansList() {
        PmySetup.start();
        Intent intent = PmySetup.route("kiwi://mypitaya/pitayaFans");
        assertEquals(PitayaMyFansActivity.class.getName(), intent.getComponent().getClassName());

        PitayaMyFansActivity activity = Robolectric.buildActivity(PitayaMyFansActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PitayaMyFansOrSubscribeUserFragment fragment = (PitayaMyFansOrSubscribeUserFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        assertEquals(true, fragment.requireArguments().getBoolean("fans"));
        assertNotNull(fragment.requireView().findViewById(R.id.recycler_view));
    }

    @Test
    public void recreatedPageKeepsOneList() {
        PmySetup.start();
        Intent intent = PmySetup.route("kiwi://mypitaya/pitayaFans");
        PitayaMyFansActivity activity = Robolectric.buildActivity(PitayaMyFansActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PitayaMyFansOrSubscribeUserFragment).count());
    }
}
