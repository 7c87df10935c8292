package com.duowan.kiwi.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.dallevex.pitaya.im.api.IImPitayaUIModule;
import com.duowan.HUYA.MsgSession;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.hy.component.im.api.ImResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.PitayaImUiModule;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The IM service handed out by the service center: "all read" on the stranger list clears every
 * stored stranger session's unread count; the interaction header reads its counts per session; the home tab's red dot counts unread messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void markSessionReadBatchClearsStrangerUnreadCounts() throws Exception {
        IImComponent im = ServiceCenter2.getService(IImComponent.class);
        long loginUid = ImComponent.getLoginUid();
        List<MsgSession> servers = new ArrayList<>();
        servers.add(stranger(3001L, 2));
        servers.add(stranger(3002L, 5));
        CountDownLatch synced = new CountDownLatch(1);
        MsgSessionDao.getsInstance().updateMsgSessionList(loginUid, servers, (code, list) -> synced.countDown());
        await(synced);
        assertEquals(7, unreadOfStrangers(loginUid));

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Boolean> result = new AtomicReference<>();
        im.getSessionModule().markSessionReadBatch(new DataCallback<Boolean>() {
            @Override
            public void onResponse(Boolean data, Object extra) {
                result.set(data);
                done.countDown();
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                result.set(false);
                done.countDown();
            }
        });
        await(done);

        assertEquals(Boolean.TRUE, result.get());
        assertEquals(0, unreadOfStrangers(loginUid));
    }

    /**
     * The interaction header (comments, mentions, likes) counts unread per session: a session with
     * notifications off shows only a red dot, a session with none shows nothing.
     */
    @Test
    public void interactionCountsFollowNotifySwitch() throws Exception {
        IImComponent im = ServiceCenter2.getService(IImComponent.class);
        long loginUid = ImComponent.getLoginUid();
        MsgSession comment = stranger(IImModel.MsgSession.kSpecialSessionIdMomNotifyComment, 3);
        MsgSession at = stranger(IImModel.MsgSession.kSpecialSessionIdMomNotifyAtUser, 2);
        at.iNotifySwitch = IImModel.MsgSession.NOTIFY_SWITCH_DISABLE;
        List<MsgSession> servers = new ArrayList<>();
        servers.add(comment);
        servers.add(at);
        CountDownLatch synced = new CountDownLatch(1);
        MsgSessionDao.getsInstance().updateMsgSessionList(loginUid, servers, (code, list) -> synced.countDown());
        await(synced);

        ImResponse.MsgNumDes[] counts = im.getImConversionInteractionNewMsgCount();

        assertEquals(3, counts.length);
        assertEquals(3, counts[0].getCount());
        assertFalse(counts[0].isRedDot());
        assertEquals(0, counts[1].getCount());
        assertTrue(counts[1].isRedDot());
        assertEquals(0, counts[2].getCount());
        assertFalse(counts[2].isRedDot());
    }

    /** The home page's message tab counts the unread messages of stored sessions for its red dot. */
    @Test
    public void homeTabRedDotCountsUnreadSessions() throws Exception {
        long loginUid = ImComponent.getLoginUid();
        List<MsgSession> servers = new ArrayList<>();
        servers.add(stranger(5001L, 4));
        CountDownLatch synced = new CountDownLatch(1);
        MsgSessionDao.getsInstance().updateMsgSessionList(loginUid, servers, (code, list) -> synced.countDown());
        await(synced);

        CountDownLatch counted = new CountDownLatch(1);
        AtomicReference<Integer> count = new AtomicReference<>(0);
        IImPitayaUIModule.IMRedDotCountListener listener = (showDot, num) -> {
            if (showDot && num >= 4) {
                count.set(num);
                counted.countDown();
            }
        };
        PitayaImUiModule.getInstance().addImRedDotListener(listener);
        PitayaImUiModule.getInstance().refreshImRedDot();
        try {
            await(counted);
        } finally {
            PitayaImUiModule.getInstance().removeImRedDotListener(listener);
        }
        assertTrue(count.get() >= 4);
    }

    private static MsgSession stranger(long uid, int unread) {
        MsgSession session = new MsgSession();
        session.lId = uid;
        session.sTitle = "stranger" + uid;
        session.iNewMsgCount = unread;
        return session;
    }

    private static int unreadOfStrangers(long loginUid) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Pair<Boolean, List<IImModel.MsgSession>>> page = new AtomicReference<>();
        MsgSessionDao.getsInstance().fetchStrangerSessionList(loginUid, 0, (code, data) -> {
            page.set(data);
            done.countDown();
        });
        await(done);
        int unread = 0;
        for (IImModel.MsgSession session : page.get().second) {
            unread += session.getNewMsgCount();
        }
        return unread;
    }

    /** Results come back on the database thread or through the main looper, which the test runs. */
    private static void await(CountDownLatch latch) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (latch.getCount() > 0) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            assertTrue(System.currentTimeMillis() < end);
        }
    }
}
