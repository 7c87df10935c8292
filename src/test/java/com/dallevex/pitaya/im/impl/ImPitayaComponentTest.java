package com.dallevex.pitaya.im.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.pitaya.home.MessageFragment;
import com.dallevex.pitaya.im.api.IImPitayaComponent;
import com.dallevex.pitaya.im.impl.fragment.IMSessionListFragment;
import com.duowan.HUYA.MsgSession;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.ImComponent;
import com.duowan.kiwi.im.db.table.MsgSessionDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The home page's message tab as the IM service serves it: the tab hosts the service's conversation
 * list and shows the unread count of stored sessions, not counting the official system sessions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImPitayaComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    @Test
    public void messageTabHostsConversationListAndCountsUnread() throws Exception {
        List<MsgSession> servers = new ArrayList<>();
        servers.add(session(5001L, 4));
        servers.add(session(PitayaIMConstants.SYSTEM_SESSION_ID, 9));
        CountDownLatch synced = new CountDownLatch(1);
        MsgSessionDao.getsInstance().updateMsgSessionList(ImComponent.getLoginUid(), servers, (code, list) -> synced.countDown());
        await(synced);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MessageFragment tab = new MessageFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue(tab.getChildFragmentManager().findFragmentByTag(MessageFragment.FRAGMENT_TAG) instanceof IMSessionListFragment);

        ServiceCenter2.getService(IImPitayaComponent.class).getUI().refreshImRedDot();
        long end = System.currentTimeMillis() + 10000;
        while (tab.messageNums == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(4, tab.messageNums);
        controller.pause().stop().destroy();
    }

    private static MsgSession session(long uid, int unread) {
        MsgSession session = new MsgSession();
        session.lId = uid;
        session.sTitle = "user" + uid;
        session.iNewMsgCount = unread;
        return session;
    }

    private static void await(CountDownLatch latch) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (latch.getCount() > 0) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            assertTrue(System.currentTimeMillis() < end);
        }
    }
}
