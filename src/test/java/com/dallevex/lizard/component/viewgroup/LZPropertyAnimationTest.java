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

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LZPropertyAnimationTest {

    /** a spring started without a completion callback runs to its end */
    @Test
    public void springStartedWithoutCallbackEndsQuietly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        Map<String, Object> config = new HashMap<>();
        config.put("property", "opacity");
        config.put("springDamping", 0.5);
        config.put("toValue", 0.2);
        LZPropertyAnimation animation = new LZPropertyAnimation(view, config);

        animation.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(animation.isRunning());
    }
}
