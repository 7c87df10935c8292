package com.dallevex.lizard.devtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Red-box error screens closed all at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LZAssertActivityCacheTest {

    @Test
    public void closeAllFinishesEveryScreenWhenOneIsAlreadyClosing() {
        LZAssertActivityCache cache = new LZAssertActivityCache();
        Activity closing = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        Activity third = Robolectric.buildActivity(Activity.class).create().get();
        closing.finish();
        cache.addActivity(closing);
        cache.addActivity(second);
        cache.addActivity(third);

        cache.finishActivity();

        assertTrue(second.isFinishing());
        assertTrue(third.isFinishing());
        assertEquals(0, cache.count());
    }
}
