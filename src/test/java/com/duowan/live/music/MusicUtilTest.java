package com.duowan.live.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.live.music.atmosphere.data.AtmosphereResManager;
import com.dallevex.live.channelinfo.impl.channeltype.ChannelTypeConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.core.LiveConfigManager;
import app.core.LiveSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicUtilTest {

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ArkValue.gContext = saved;
    }

    /** A song is stored in its own folder under the app's music directory. */
    @Test
    public void songPathIsUnderTheMusicDir() {
        String dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath() + "/music";

        assertEquals(dir, MusicUtil.getMusicDir());
        assertEquals(dir + "/song-singer/music.mp3", MusicUtil.buildMusicPath("http://x/song.mp3", "song", "singer"));
    }

    /** A name that climbs out of the music directory gets no path. */
    @Test
    public void nameLeavingTheMusicDirGetsNoPath() {
        assertNull(MusicUtil.buildMusicPath("http://x/song.mp3", "../../a", "b"));
    }

    /**
     * A voice chat channel has no effect folder, so its effect list is empty; asking again still
     * gets the empty list, not the list the entertainment channel read before.
     */
    @Test
    public void channelWithoutEffectsDoesNotGetTheLastChannelsEffects() {
        LiveConfigManager config = LiveConfigManager.getInstance();
        LiveSettings savedSettings = config.settings;
        try {
            AtmosphereResManager.sAtmosphereEffectUrl = "http://x/effect.json";
            AtmosphereResManager.sIsEffectDataReady.set(true);
            AtmosphereResManager.clearCache();
            String dir = AtmosphereResManager.getUrlPath(AtmosphereResManager.sAtmosphereEffectUrl, false);
            new File(dir, "entertainment/01-clap").mkdirs();
            config.settings = new LiveSettings();

            assertEquals(1, AtmosphereResManager.getEffectData().size());

            config.settings.setLiveId(ChannelTypeConstant.CHANNEL_TYPE_ID_B);
            assertEquals(0, AtmosphereResManager.getEffectData().size());
            assertEquals(0, AtmosphereResManager.getEffectData().size());
        } finally {
            config.settings = savedSettings;
            AtmosphereResManager.clearCache();
            AtmosphereResManager.sIsEffectDataReady.set(false);
            AtmosphereResManager.sAtmosphereEffectUrl = null;
        }
    }
}
