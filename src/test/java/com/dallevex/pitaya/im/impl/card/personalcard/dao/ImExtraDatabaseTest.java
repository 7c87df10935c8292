package com.dallevex.pitaya.im.impl.card.personalcard.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.ACUserInterestGroup;
import com.duowan.HUYA.BackgroundWallItem;
import com.duowan.HUYA.UserBase;
import com.duowan.ark.app.BaseApp;
import com.dallevex.pitaya.im.impl.card.personalcard.IMPersonalCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM personal card store (im_extra.db, through ImExtraDatabase_Impl): a card inserted for a
 * session comes back from the dao's Single with its jce columns decoded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImExtraDatabaseTest {

    @Test
    public void cardReadsBackBySession() throws Exception {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        UserBase user = new UserBase();
        user.lUid = 42L;
        user.sNickName = "pitaya";
        BackgroundWallItem wall = new BackgroundWallItem();
        wall.lVid = 7L;
        wall.sOriginalCover = "http://cover/1.jpg";
        ACUserInterestGroup interest = new ACUserInterestGroup();
        interest.iId = 3;
        interest.sName = "games";
        List<BackgroundWallItem> walls = new ArrayList<>(Collections.singletonList(wall));
        List<ACUserInterestGroup> interests = new ArrayList<>(Collections.singletonList(interest));
        IMPersonalCard card = new IMPersonalCard(42L, true, user, walls, interests, 1000L);

        IMPersonalCardDao dao = IMPersonalCardDatabaseKt.getImExtraDatabase().personalCardDao();
        // Room refuses the main thread, as the app's callers know.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            worker.submit(() -> dao.insertCard(card)).get();
            IMPersonalCard read = worker.submit(() -> dao.getCard(42L).blockingGet()).get();

            assertEquals(card, read);
            assertEquals("pitaya", read.getUserBase().sNickName);
            assertEquals(7L, read.getBackgroundWall().get(0).lVid);
            assertEquals("games", read.getInterest().get(0).sName);
            assertTrue(read.isMaster());
        } finally {
            worker.shutdownNow();
        }
    }
}
