package com.duowan.kiwi.barragecount.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.MessageCounterDecorationInfo;
import com.duowan.HUYA.MessageNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.barragecount.api.IBarrageCountModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The barrage counter as ServiceCenter2 hands it out: a counter decoration pushed with a message
 * of the room sets the count, and one with iShow 0 clears it; messages of another room are
 * ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarrageCountModuleTest {

    private static final long PRESENTER = 6006L;

    @Before
    public void setUp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));

        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket ticket = liveInfo.createLiveTicket();
        ticket.setPresenterUid(PRESENTER);
        ticket.setSid(7007L);
        liveInfo.fillLiveInfo(ticket);
        long deadline = System.currentTimeMillis() + 5000;
        while (liveInfo.getLiveInfo().getPresenterUid() != PRESENTER && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        BarrageCountSource.INSTANCE.reset();
    }

    @After
    public void tearDown() {
        BarrageCountSource.INSTANCE.reset();
    }

    @Test
    public void counterPushOfTheRoomSetsAndClearsTheCount() {
        IBarrageCountModule service = ServiceCenter2.getService(IBarrageCountModule.class);
        assertTrue(service instanceof BarrageCountModule);
        BarrageCountModule module = (BarrageCountModule) service;
        module.receiveMsg(true);

        module.onCastPush(1400, notice(PRESENTER + 1, 1, 12));
        assertTrue(module.getDataSource().isEmpty());

        module.onCastPush(1400, notice(PRESENTER, 1, 12));
        assertFalse(module.getDataSource().isEmpty());
        assertEquals(12, module.getDataSource().getData().getCount());
        assertEquals(7, module.getDataSource().getData().getId());

        module.onCastPush(1400, notice(PRESENTER, 0, 13));
        assertTrue(module.getDataSource().isEmpty());
    }

    private static MessageNotice notice(long pid, int show, int count) {
        MessageCounterDecorationInfo counter = new MessageCounterDecorationInfo();
        counter.iCounterId = 7;
        counter.iCount = count;
        counter.iShow = show;
        counter.iLeftExpiryTime = 30;
        MessageNotice notice = new MessageNotice();
        notice.lPid = pid;
        notice.vDecorationSuffix = new ArrayList<>();
        notice.vDecorationSuffix.add(new DecorationInfo(counter.toByteArray(), 11104, 0, 0));
        return notice;
    }
}
