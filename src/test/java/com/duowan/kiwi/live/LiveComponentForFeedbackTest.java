package com.duowan.kiwi.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.feedback.api.ILiveComponentForFeedback;
import com.duowan.kiwi.live.api.ILiveComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.LiveInfo2;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The feedback report reads from the live component whether the room's stream plays in P2P mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveComponentForFeedbackTest {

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

    @Test
    public void feedbackFollowsTheStreamsP2pMode() {
        LiveInfo2 info = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo();
        ILiveComponentForFeedback feedback = ServiceCenter2.getService(ILiveComponentForFeedback.class);
        info.setP2pMode(true);
        assertTrue(feedback.isP2pMode());
        info.setP2pMode(false);
        assertFalse(feedback.isP2pMode());
    }
}
