package com.duowan.kiwi.liveinfo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;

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

import com.duowan.kiwi.feedback.api.ILiveInfoForFeedback;

/** What feedback asks of the live room: the presenter and sub channel of the room the user is in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveInfoModuleForFeedbackTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    /** The room the user is in, as the room fills it (off the main thread). */
    static void enterRoom(long presenterUid, long subSid) throws InterruptedException {
        ILiveInfoModule module = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket ticket = module.createLiveTicket();
        ticket.setPresenterUid(presenterUid);
        ticket.setSubSid(subSid);
        module.fillLiveInfo(ticket);
        long deadline = System.currentTimeMillis() + 5000;
        while (module.getLiveInfo().getPresenterUid() != presenterUid && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    @Test
    public void givesPresenterAndSubChannelOfTheRoom() throws InterruptedException {
        enterRoom(4004L, 88L);

        ILiveInfoForFeedback service = ServiceCenter2.getService(ILiveInfoForFeedback.class);
        assertEquals(Long.valueOf(4004L), service.getLivePresenterUid());
        assertEquals(Long.valueOf(88L), service.getLiveSubSid());
    }
}
