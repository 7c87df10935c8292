package com.duowan.kiwi.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import com.duowan.HUYA.MsgItem;
import com.duowan.HUYA.MsgSession;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.core.SqlLiteOpenHelper;
import com.duowan.kiwi.im.db.table.MsgItemDao;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.dallevex.kiwi.loveletter.api.IIMLoveLetterModule;
import com.hy.component.im.api.ImResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * A love letter (msgType 13) received in a session counts as unread until the message list marks
 * the session's letters read: then it leaves the unread list and the session's new-letter count
 * drops to 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImLoveLetterModuleTest {

    private static final long PEER_UID = 7007L;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void markReadClearsUnreadLoveLetters() throws Exception {
        IIMLoveLetterModule module = ServiceCenter2.getService(IIMLoveLetterModule.class);
        long uid = WupHelper.getUid();
        long sessionId = PEER_UID + uid;

        MsgItem letter = new MsgItem();
        letter.lMsgId = 31L;
        letter.lSndrUid = sessionId;
        letter.lRcvrUid = uid;
        letter.iDataType = 13;
        letter.lTime = 9000L;
        letter.vData = new byte[]{1};
        MsgSession server = new MsgSession();
        server.lId = sessionId;
        server.iNewMsgCount = 1;
        server.vMsgItem = new ArrayList<>();
        server.vMsgItem.add(letter);
        CountDownLatch synced = new CountDownLatch(1);
        MsgSessionDao.getsInstance().updateMsgSessionList(uid, Collections.singletonList(server), (code, list) -> synced.countDown());
        assertTrue(synced.await(10, TimeUnit.SECONDS));

        IImModel.MsgItem item = new IImModel.MsgItem();
        item.setLoginUid(uid);
        item.setMsgId(31L);
        item.setSndrUid(sessionId);
        item.setRcvrUid(uid);
        item.setMsgType(13);
        item.setTime(9000L);
        item.setSessionId(sessionId);
        item.setLoveLetterReadStatus(0);
        CountDownLatch inserted = new CountDownLatch(1);
        MsgItemDao.getsInstance().insertMsgItems(Collections.singletonList(item), (code, ok) -> inserted.countDown());
        assertTrue(inserted.await(10, TimeUnit.SECONDS));

        assertEquals(1, unread(module, sessionId));
        assertEquals(1, newCount(module));

        module.markMsgItemLoveLetterRead(sessionId);
        CountDownLatch marked = new CountDownLatch(1);
        SqlLiteOpenHelper.getInstance().getHandler().post(marked::countDown);
        assertTrue(marked.await(10, TimeUnit.SECONDS));

        assertEquals(0, unread(module, sessionId));
        assertEquals(0, newCount(module));
    }

    @SuppressWarnings("unchecked")
    private static int unread(IIMLoveLetterModule module, long sessionId) throws InterruptedException {
        List<Pair<IImModel.MsgItem, IImModel.MsgSession>> list = (List<Pair<IImModel.MsgItem, IImModel.MsgSession>>)
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> module.getUnReadLoveLetterMsgItemList(cont));
        int count = 0;
        for (Pair<IImModel.MsgItem, IImModel.MsgSession> pair : list) {
            if (pair.second.getMsgSessionId() == sessionId) {
                count++;
            }
        }
        return count;
    }

    private static int newCount(IIMLoveLetterModule module) throws InterruptedException {
        ImResponse.MsgNumDes des = (ImResponse.MsgNumDes)
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> module.getLoveLetterNewCount(cont));
        return des.getCount();
    }
}
