package com.dallevex.live.interact;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.ciku.apm.function.Func;
import com.dallevex.ciku.apm.function.FuncCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class InteractItemContainerTest {

    /** A jump from the fast entrance is routed by the jump helper, which reports an empty url as a route failure. */
    @Test
    public void jumpUrlIsRoutedByTheJumpHelper() {
        final List<Integer> codes = new ArrayList<>();
        Func.setCollector(new FuncCollector() {
            @Override
            public void report(String func, int code, String msg, int level, String extra, String value, String extraDimension) {
                codes.add(code);
            }
        });
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            new InteractItemContainer(activity).jumpUrl("", "fastEntrance", activity);
        } finally {
            Func.setCollector(null);
        }

        assertEquals(Collections.singletonList(-1001), codes);
    }
}
