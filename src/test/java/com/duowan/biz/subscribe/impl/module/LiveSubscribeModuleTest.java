package com.duowan.biz.subscribe.impl.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;

/** The subscribe report tag names the room the user is in: sid/subSid/presenter/game. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveSubscribeModuleTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket ticket = liveInfo.createLiveTicket();
        ticket.setSid(11L);
        ticket.setSubSid(22L);
        ticket.setPresenterUid(33L);
        ticket.setGameId(4);
        liveInfo.fillLiveInfo(ticket);
        long deadline = System.currentTimeMillis() + 5000;
        while (liveInfo.getLiveInfo().getPresenterUid() != 33L && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    @Test
    public void reportTagNamesTheCurrentRoom() {
        ILiveSubscribeModule module = ServiceCenter2.getService(ILiveSubscribeModule.class);
        assertEquals(33L, module.getCurrentPresenterUid());
        assertEquals("11/22/33/4", module.getSubscribeReportTag());
    }
}
