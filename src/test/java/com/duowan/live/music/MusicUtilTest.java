package com.duowan.live.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
}
