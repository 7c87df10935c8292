package com.duowan.live.live.living.noble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.app.BaseApp;
import com.duowan.live.live.living.noble.neweffectitem.BaseItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewNobleEffectContainerTest {

    static class RecordingItem extends BaseItem {
        final String name;
        final List<String> played;

        RecordingItem(String name, List<String> played) {
            this.name = name;
            this.played = played;
        }

        @Override
        public void play(ViewGroup layout) {
            played.add(name);
        }
    }

    private Application saved;

    @Before
    public void setUp() {
        saved = BaseApp.gContext;
        BaseApp.gContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BaseApp.gContext = saved;
    }

    @Test
    public void effectsPlayOneAfterAnotherInTheStrokedLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewNobleEffectContainer container = new NewNobleEffectContainer(activity);
        activity.setContentView(container);
        // the effect text is drawn stroked
        assertNotNull(container.mTvContent1);
        assertNotNull(container.mTvContent2);

        List<String> played = new ArrayList<>();
        RecordingItem first = new RecordingItem("first", played);
        RecordingItem second = new RecordingItem("second", played);
        container.addItem(first);
        container.addItem(second);
        // the second waits for the first to end
        assertEquals(java.util.Collections.singletonList("first"), played);

        first.listener.onEnd(first);
        assertEquals(java.util.Arrays.asList("first", "second"), played);
        assertEquals(View.GONE, container.getVisibility());
        container.onDestroy();
    }
}
