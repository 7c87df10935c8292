package com.duowan.kiwi.im.db.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.MsgItem;
import com.duowan.HUYA.MsgSession;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.api.IImModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sessions synced from the server are stored per login user: a session with messages takes its
 * newest one as the latest message; a later sync of the same session without messages updates the
 * server fields and keeps that latest message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgSessionDaoTest {

    private static final long LOGIN_UID = 1001L;
    private static final long PEER_UID = 2002L;

    @Test
    public void syncedSessionKeepsNewestMessage() throws Exception {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        MsgSession server = new MsgSession();
        server.lId = PEER_UID;
        server.sTitle = "peer";
        server.iNewMsgCount = 2;
        server.vMsgItem = new ArrayList<>();
        server.vMsgItem.add(item(11L, 5000L));
        server.vMsgItem.add(item(10L, 4000L));
        sync(server);

        IImModel.MsgSession stored = find();
        assertEquals(11L, stored.getLatestMsgId());
        assertEquals("peer", stored.getMsgTitle());
        assertEquals(2, stored.getNewMsgCount());

        MsgSession renamed = new MsgSession();
        renamed.lId = PEER_UID;
        renamed.sTitle = "peer2";
        sync(renamed);

        stored = find();
        assertEquals("peer2", stored.getMsgTitle());
        assertEquals(0, stored.getNewMsgCount());
        assertEquals(11L, stored.getLatestMsgId());
    }

    private static MsgItem item(long msgId, long time) {
        MsgItem item = new MsgItem();
        item.lMsgId = msgId;
        item.lSndrUid = PEER_UID;
        item.lRcvrUid = LOGIN_UID;
        item.lTime = time;
        item.vData = new byte[]{1, 2};
        return item;
    }

    private static void sync(MsgSession server) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        MsgSessionDao.getsInstance().updateMsgSessionList(LOGIN_UID, Collections.singletonList(server),
                (code, list) -> done.countDown());
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private static IImModel.MsgSession find() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<IImModel.MsgSession> result = new AtomicReference<>();
        AtomicReference<Integer> resultCode = new AtomicReference<>();
        MsgSessionDao.getsInstance().findSessionBySessionId(LOGIN_UID, PEER_UID, (code, session) -> {
            resultCode.set(code);
            result.set(session);
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(DBCallback.RESPONSE_OK, (int) resultCode.get());
        return result.get();
    }
}
