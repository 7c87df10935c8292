package com.duowan.kiwi.presenterinfo.impl.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.hysignal.biz.HySignalPushManager;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.duowan.HUYA.ContributionPresenterRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;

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

/** The presenter info service as the app registers it: a contribution push (6630) through the transmit service replaces the presenter's contribution; leaving the channel forgets it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresenterInfoModuleTest {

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

    /** Pushes a contribution of uid and waits until the service holds it (the push is delivered off the test thread). */
    ContributionPresenterRsp pushContribution(IPresenterInfoModule module, long uid) throws Exception {
        ContributionPresenterRsp sent = new ContributionPresenterRsp(uid, 5000L, 3, null);
        HySignalPushManager.getInstance().onPush(new NSLongLinkApi.HySignalMessage(6630, sent.toByteArray(), ""));
        for (int i = 0; i < 100 && module.getContributionPresenterRsp().lUid != uid; i++) {
            Thread.sleep(50);
        }
        return module.getContributionPresenterRsp();
    }

    @Test
    public void contributionPushIsStored() throws Exception {
        IPresenterInfoModule module = ServiceCenter2.getService(IPresenterInfoModule.class);

        ContributionPresenterRsp got = pushContribution(module, 777L);

        assertEquals(777L, got.lUid);
        assertEquals(5000L, got.lScore);
        assertEquals(3, got.iNobleLevel);
    }

    @Test
    public void leavingChannelForgetsContribution() throws Exception {
        IPresenterInfoModule module = ServiceCenter2.getService(IPresenterInfoModule.class);
        pushContribution(module, 778L);

        ArkUtils.send(new LiveChannelEvent.OnLeaveChannel(55L, 66L, 777L, false, 0L, false));

        assertEquals(0L, module.getContributionPresenterRsp().lUid);
    }
}
