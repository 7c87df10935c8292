package com.dallevex.live.webp.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.live.webp.IWebpAnimView;
import com.duowan.live.webp.Listener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebpPlayerTest {

    private static class FakeAnimView extends View implements IWebpAnimView {
        Listener listener;

        FakeAnimView(Context context) {
            super(context);
        }

        @Override public void setListener(Listener listener) { this.listener = listener; }
        @Override public void setGravity(int mGravity) { }
        @Override public void setPlayLoop(boolean loop) { }
        @Override public boolean playLoop() { return false; }
        @Override public void startAnimation(String path) { }
        @Override public void stopAnimation() { }
        @Override public void restart() { }
        @Override public void onResume() { }
        @Override public void onPause() { }
    }

    /** A player reused for a second animation reports the end of that animation too. */
    @Test
    public void secondPlayReportsItsEnd() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        FakeAnimView animView = new FakeAnimView(context);
        WebpPlayer player = new WebpPlayer().setWebpAnimView(animView);
        int[] finishes = new int[1];
        WebpPlayer.OnCallback callback = (ViewGroup r, View background, View view) -> {
            finishes[0]++;
            r.removeView(background);
            r.removeView(view);
        };

        player.play(context, root, 100, 100, 0, "first.webp", callback);
        animView.listener.onWebpAnimationEnd();
        player.play(context, root, 100, 100, 0, "second.webp", callback);
        animView.listener.onWebpAnimationEnd();

        assertEquals(2, finishes[0]);
    }
}
