package com.duowan.kiwi.motorcade.impl;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.MotorcadeGatherBeginNotice;
import com.duowan.HUYA.MotorcadeGatherDetail;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.motorcade.api.IMotorcadeModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The motorcade gathers as ServiceCenter2 hands them out: the room keeps the gather that ends last,
 * and gathers of another presenter's room are dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorcadeModuleTest {

    private static final long PRESENTER = 5005L;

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
        liveInfo.fillLiveInfo(ticket);
        long deadline = System.currentTimeMillis() + 5000;
        while (liveInfo.getLiveInfo().getPresenterUid() != PRESENTER && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void roomKeepsTheGatherThatEndsLast() {
        IMotorcadeModule module = ServiceCenter2.getService(IMotorcadeModule.class);
        assertTrue(module instanceof MotorcadeModule);
        MotorcadeModule motorcade = (MotorcadeModule) module;
        long end = System.currentTimeMillis();

        MotorcadeGatherBeginNotice later = begin(PRESENTER, 1L, end + 2000);
        motorcade.onCastPush(2000001, later);
        assertSame(later.tDetailInfo, motorcade.getLatestMotorcadeGatherInfo());

        // One that ends sooner does not replace it, nor one of another room.
        motorcade.onCastPush(2000001, begin(PRESENTER, 2L, end + 1000));
        motorcade.onCastPush(2000001, begin(PRESENTER + 1, 3L, end + 3000));
        assertSame(later.tDetailInfo, motorcade.getLatestMotorcadeGatherInfo());
    }

    private static MotorcadeGatherBeginNotice begin(long pid, long gatherId, long endTime) {
        MotorcadeGatherBeginNotice notice = new MotorcadeGatherBeginNotice();
        notice.lPid = pid;
        notice.tDetailInfo = new MotorcadeGatherDetail();
        notice.tDetailInfo.lGatherId = gatherId;
        notice.tDetailInfo.lEndTime = endTime;
        return notice;
    }
}
