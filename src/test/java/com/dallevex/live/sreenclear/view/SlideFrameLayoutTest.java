package com.dallevex.live.sreenclear.view;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dallevex.live.ui.LivingContainerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SlideFrameLayoutTest {

    /** a slow horizontal drag, 5 px per move, still starts the drag once the finger is 20 px from where it went down */
    @Test
    public void slowDragIsIntercepted() {
        SlideFrameLayout layout = new SlideFrameLayout(RuntimeEnvironment.getApplication());
        layout.setEnable(true);
        layout.mSlideTouch = true;
        layout.setOnTouchEvent(new LivingContainerLayout.OnTouchEvent() {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return false;
            }
        });
        long t = SystemClock.uptimeMillis();
        layout.handleTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int x = 105; x <= 120; x += 5) {
            layout.handleTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        assertTrue(layout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 120, 100, 0)));
    }
}
