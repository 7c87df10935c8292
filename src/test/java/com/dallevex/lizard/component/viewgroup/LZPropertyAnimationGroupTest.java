package com.dallevex.lizard.component.viewgroup;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** A delayed animation group on a shown view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LZPropertyAnimationGroupTest {

    @Test
    public void cancelBeforeTheDelayKeepsTheChildrenFromStarting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View target = new View(activity);
        activity.setContentView(target);
        Map<String, Object> config = new HashMap<>();
        config.put("delay", 500.0);
        LZPropertyAnimationGroup group = new LZPropertyAnimationGroup(target, config);
        final boolean[] started = {false};
        group.mAnimationGroup.add(new LZBasePropertyAnimation() {
            @Override
            public void startWithCompletionCallback(IAnimatorCompletionCallback callback) {
                started[0] = true;
            }
        });

        group.start();
        group.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertFalse(started[0]);
    }
}
