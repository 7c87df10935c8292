package com.dallevex.pitaya.personalpage.impl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.pitaya.my.PmySetup;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The portrait page: its route opens it full-screen on the portrait; a tap closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalPortraitActivityTest {

    @Test
    public void routeOpensPortraitAndTapCloses() {
        PmySetup.start();
        Intent intent = PmySetup.route("kiwi://personalpage/personalPortrait?url_portrait=http%3A%2F%2F127.0.0.1%3A9%2Fa.png");
        assertEquals(PersonalPortraitActivity.class.getName(), intent.getComponent().getClassName());

        PersonalPortraitActivity activity = Robolectric.buildActivity(PersonalPortraitActivity.class, intent).setup().get();
        View portrait = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(portrait instanceof SimpleDraweeView);
        portrait.performClick();
        assertTrue(activity.isFinishing());
    }
}
