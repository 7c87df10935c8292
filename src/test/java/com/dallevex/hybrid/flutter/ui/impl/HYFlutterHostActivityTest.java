package com.dallevex.hybrid.flutter.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.hybrid.flutter.HYFlutterRouter;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A Flutter uri opens in the built-in host page (no app host is registered): the uri's title, the parked page fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYFlutterHostActivityTest {

    @Test
    public void uriOpensTheHostWithItsPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(HYFlutterRouter.openUri(from, Uri.parse("pitaya://flutter/page?fl_title=Flutter%20page&hyaction=flutter")));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(HYFlutterHostActivity.class.getName(), intent.getComponent().getClassName());

        HYFlutterHostActivity host = Robolectric.buildActivity(HYFlutterHostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasText(host.getWindow().getDecorView(), "Flutter page"));
        assertTrue(host.getSupportFragmentManager().findFragmentByTag(HYFlutterFragmentController.FRAGMENT_TAG) instanceof HYFlutterFragment);
    }

    /** After a rotation the restored page sits in the new container and still reaches its host. */
    @Test
    public void recreatedHostKeepsItsPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(HYFlutterRouter.openUri(from, Uri.parse("pitaya://flutter/page?fl_title=Flutter%20page&hyaction=flutter")));
        ActivityController<HYFlutterHostActivity> controller = Robolectric.buildActivity(HYFlutterHostActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        HYFlutterFragment fragment = (HYFlutterFragment) controller.get().getSupportFragmentManager().findFragmentByTag(HYFlutterFragmentController.FRAGMENT_TAG);
        assertNotNull(controller.get().findViewById(fragment.getId()));
        assertNotNull(fragment.mPageInvokeDelegate);
    }

    private static boolean hasText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
