package com.duowan.live.music.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.MusicMuteModeEvent;
import app.core.LiveConfigManager;
import app.core.LiveSettings;
import de.greenrobot.event.Subscribe;

/**
 * The volume panel's sound slider: the level it stores is the one the panel reads back when it
 * opens, and the slider at zero mutes the anchor (the recording flag the panels read goes off)
 * while the last level stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VolumePresenterTest {

    public static class MuteListener {
        public final List<Boolean> got = new ArrayList<>();

        @Subscribe
        public void onMute(MusicMuteModeEvent holder) {
            got.add(holder.enabled);
        }
    }

    @Test
    public void soundSliderStoresLevelAndMutesAtZero() {
        LiveConfigManager config = LiveConfigManager.getInstance();
        config.settings = new LiveSettings();
        VolumePresenter presenter = new VolumePresenter(null);
        MuteListener listener = new MuteListener();
        ArkUtils.register(listener);

        presenter.onVolumeChanged("key_sound_vol", 30, true);
        assertEquals(60, config.getQualityLevel());
        assertTrue(config.isRecording());

        presenter.onVolumeChanged("key_sound_vol", 0, true);
        assertFalse(config.isRecording());
        assertEquals(60, config.getQualityLevel());

        presenter.onVolumeChanged("key_sound_vol", 20, true);
        ArkUtils.unregister(listener);
        assertTrue(config.isRecording());
        assertEquals(40, config.getQualityLevel());
        assertEquals(2, listener.got.size());
        assertTrue(listener.got.get(0));
        assertFalse(listener.got.get(1));
    }
}
