package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.live.music.localmusic.LocalMusicInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicInfoDbTest {

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        MusicInfoDb.instance = null;
    }

    @After
    public void tearDown() {
        MusicInfoDb.instance = null;
        ArkValue.gContext = saved;
    }

    private static LocalMusicInfo song(String path, String hash) {
        LocalMusicInfo info = new LocalMusicInfo();
        info.path = path;
        info.musicName = "song";
        info.authorName = "singer";
        info.hash = hash;
        info.size = 1024;
        info.duration = 180;
        return info;
    }

    /**
     * A scanned song is kept as not uploaded; once stored as uploaded its hash reads as uploaded
     * and the list gives it back with the playlist-ready status.
     */
    @Test
    public void uploadStateIsKeptByHash() {
        MusicInfoDb db = MusicInfoDb.getInstance();
        db.insert(song("/music/a.mp3", "hashA"));

        assertFalse(db.isUploaded("hashA"));

        db.insertUploaded(song("/music/a.mp3", "hashA"));

        assertTrue(db.isUploaded("hashA"));
        List<LocalMusicInfo> list = db.getMusicList();
        assertEquals(1, list.size());
        assertEquals(LocalMusicInfo.Status.WaitPlayList, list.get(0).status);
        assertEquals("/music/a.mp3", list.get(0).path);
    }
}
