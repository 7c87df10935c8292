package com.duowan.biz.util.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** The player core behind the app's audio clips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioPlayerCoreTest {

    @Test
    public void aClipThatCannotBeOpenedDoesNotBlockTheNextOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://voice.example/b.mp3"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        List<String> started = new ArrayList<>();
        AudioPlayerCore core = new AudioPlayerCore(url -> Unit.INSTANCE);
        core.setOnStartListener((mp, url) -> {
            started.add(url);
            return Unit.INSTANCE;
        });

        try {
            core.restartPlayerAudio("http://voice.example/missing.mp3");
            fail("an unknown clip cannot be opened");
        } catch (IllegalArgumentException expected) {
        }
        core.restartPlayerAudio("http://voice.example/b.mp3");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("http://voice.example/b.mp3"), started);
    }
}
