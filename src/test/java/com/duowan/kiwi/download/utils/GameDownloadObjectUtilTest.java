package com.duowan.kiwi.download.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.gamedownload.LocalGameInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A stored game record becomes the download centre's record: the extra JSON fills only the fields
 * the record leaves unset, and the record's status is translated to the centre's codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDownloadObjectUtilTest {

    static final String EXTRA = "{\"downloadType\":2,\"area\":3,\"fromId\":\"push\"}";

    @Test
    public void extraFillsOnlyUnsetFields() {
        LocalGameInfo unset = new LocalGameInfo();
        unset.gameDownloadExtra = EXTRA;
        unset.status = 3;
        AppDownloadInfo filled = GameDownloadObjectUtil.transformation(unset);
        assertEquals(2, filled.getDownloadType());
        assertEquals(3, filled.getDownloadArea());
        assertEquals("push", filled.getFromId());
        assertEquals(2, filled.getStatus());

        LocalGameInfo set = new LocalGameInfo();
        set.gameDownloadExtra = EXTRA;
        set.downloadType = 1;
        set.downloadArea = 5;
        set.fromId = "home";
        set.status = 5;
        AppDownloadInfo kept = GameDownloadObjectUtil.transformation(set);
        assertEquals(1, kept.getDownloadType());
        assertEquals(5, kept.getDownloadArea());
        assertEquals("home", kept.getFromId());
        assertEquals(7, kept.getStatus());
    }
}
