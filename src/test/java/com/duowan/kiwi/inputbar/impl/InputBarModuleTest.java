package com.duowan.kiwi.inputbar.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.ActTipsInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.inputbar.api.IInputBarModule;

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
 * The input bar's activity tips as the room gets them through ServiceCenter2: a pushed tip waits
 * until the bar fetches it, and a once-a-day tip that was shown is dropped when pushed again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputBarModuleTest {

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
    public void pushedTipIsFetchedOnceAndOnceADayTipIsNotQueuedAgain() {
        IInputBarModule module = ServiceCenter2.getService(IInputBarModule.class);
        assertTrue(module instanceof InputBarModule);
        InputBarModule inputBar = (InputBarModule) module;
        inputBar.clearActTips();

        String id = "tip-" + System.nanoTime();
        inputBar.onCastPush(1450, tip(id));
        ActTipsInfo fetched = inputBar.fetchActTips("test");
        assertEquals(id, fetched.sTipsId);
        assertNull(inputBar.fetchActTips("test"));

        // Shown today: the same tip pushed again is dropped.
        inputBar.onCastPush(1450, tip(id));
        assertNull(inputBar.fetchActTips("test"));
        inputBar.clearActTips();
    }

    private static ActTipsInfo tip(String id) {
        ActTipsInfo tip = new ActTipsInfo();
        tip.sTipsId = id;
        tip.iShowMode = 1;
        return tip;
    }
}
