package com.duowan.kiwi.roomaudit.impl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.RoomAuditWarningNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.roomaudit.api.IRoomAudit;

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
 * The room audit service as ServiceCenter2 hands it out: a warning pushed to the user is kept for
 * its room, with the default text when the server gives none, until the room clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomAuditServiceTest {

    private static final long PRESENTER = 3003L;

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
    public void warningToTheUserIsKeptForItsRoomUntilCleared() {
        IRoomAudit audit = ServiceCenter2.getService(IRoomAudit.class);
        assertTrue(audit instanceof RoomAuditService);

        RoomAuditWarningNotice notice = new RoomAuditWarningNotice();
        notice.lUid = ServiceCenter2.getService(ILoginModule.class).getUid();
        notice.lPid = PRESENTER;
        notice.sSendTips = "";
        ((RoomAuditService) audit).onCastPush(10039, notice);
        assertEquals(RoomAuditService.DEFAULT_WARNING_TEXT, audit.getWarningNoticeText());

        notice.sSendTips = "请文明发言";
        ((RoomAuditService) audit).onCastPush(10039, notice);
        assertEquals("请文明发言", audit.getWarningNoticeText());

        audit.clearWarningNoticeText();
        assertEquals("", audit.getWarningNoticeText());
    }

    /**
     * Records the warning banners that are asked to show.
     */
    public static class ShownWarnings {
        final java.util.List<String> texts = new java.util.ArrayList<>();

        @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.PostThread)
        public void onWarning(com.duowan.kiwi.roomaudit.api.event.LiveWarningNoticeEvent event) {
            if (event.show) {
                texts.add(event.text);
            }
        }
    }

    @Test
    public void warningForAnotherRoomIsNotShownInThisRoom() {
        RoomAuditService audit = (RoomAuditService) ServiceCenter2.getService(IRoomAudit.class);
        ShownWarnings shown = new ShownWarnings();
        com.duowan.ark.ArkUtils.register(shown);
        try {
            RoomAuditWarningNotice notice = new RoomAuditWarningNotice();
            notice.lUid = ServiceCenter2.getService(ILoginModule.class).getUid();
            notice.lPid = PRESENTER + 1;
            notice.sSendTips = "请文明发言";
            audit.onCastPush(10039, notice);
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(shown.texts.isEmpty());
            assertEquals("", audit.getWarningNoticeText());
        } finally {
            com.duowan.ark.ArkUtils.unregister(shown);
        }
    }
}
