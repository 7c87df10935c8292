package com.duowan.kiwi.springboard.impl.to.livelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.pitaya.home.PitayaHomePage;
import com.duowan.kiwi.common.helper.HomeTabIndexHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.KRouterCore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveListActionTest {

    @Test
    public void entertainmentSectionOpensTheHomepageOnThatSection() {
        KRouterCore router = KRouterCore.getInstance();
        router.installHyActionInitializerInstance(map -> map.put("livelist", new LiveListAction()));
        HomeTabIndexHelper.getInstance().mHasEntertainmentTab = true;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        KRouterCore.builderForHyAction("livelist&tabtype=1&section_id=12&labelid=7&tag_type=2").start(from);

        Intent home = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaHomePage.class.getName(), home.getComponent().getClassName());
        assertEquals(HomeTabIndexHelper.getInstance().mEntertainmentTabIndex, home.getIntExtra("pagerDefault", -1));
        assertEquals(12, home.getIntExtra("select_ent_game_id", -1));
        assertEquals("7", home.getStringExtra("select_game_label_id"));
        assertEquals(2, home.getIntExtra("select_label_type", -1));
        assertFalse(home.hasExtra("select_game_id"));
    }
}
