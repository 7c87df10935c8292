package com.duowan.kiwi.accompany.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The voice-intro player shared by the accompany cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccompanyAudioPlayerTest {

    @Test
    public void startingAnotherClipEndsTheFirstOne() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://voice.example/a.mp3"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://voice.example/b.mp3"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        int[] ended = new int[2];
        AccompanyAudioPlayer player = new AccompanyAudioPlayer();

        player.restartPlayAudio("http://voice.example/a.mp3", () -> { ended[0]++; return kotlin.Unit.INSTANCE; });
        player.restartPlayAudio("http://voice.example/b.mp3", () -> { ended[1]++; return kotlin.Unit.INSTANCE; });

        assertEquals(1, ended[0]);
        assertEquals(0, ended[1]);
        assertTrue(player.isPlaying("http://voice.example/b.mp3"));
    }
}
