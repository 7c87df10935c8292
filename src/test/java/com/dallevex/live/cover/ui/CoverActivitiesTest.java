package com.dallevex.live.cover.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.dallevex.live.cover.ui.base.BaseCoverActivity;
import com.duowan.ark.ArkValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoverActivitiesTest {

    @Test
    public void eachCoverScreenOpensByIntentAndShowsItsOptions() {
        Application app = RuntimeEnvironment.getApplication();
        ArkValue.gContext = app;
        Class<?>[] screens = {ComicCoverActivity.class, FaceScoreCoverActivity.class,
                StarShowCoverActivity.class, VoiceChatCoverActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends BaseCoverActivity<?, ?>> cls = (Class<? extends BaseCoverActivity<?, ?>>) screen;
            BaseCoverActivity<?, ?> activity = Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();

            assertFalse(screen.getSimpleName(), activity.isFinishing());
            assertEquals(screen.getSimpleName(), activity.mOptions.getTitle(), activity.mTvCoverTip.get().getText().toString());
        }
    }

    @Test
    public void screenClosesQuietlyWithoutGlobalContext() {
        Application app = RuntimeEnvironment.getApplication();
        Application saved = ArkValue.gContext;
        ArkValue.gContext = null;
        try {
            StarShowCoverActivity activity = Robolectric.buildActivity(StarShowCoverActivity.class,
                    new Intent(app, StarShowCoverActivity.class)).create().get();

            assertTrue(activity.isFinishing());
            // super.onCreate ran; the framework throws SuperNotCalledException otherwise.
            assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED));
        } finally {
            ArkValue.gContext = saved;
        }
    }
}
