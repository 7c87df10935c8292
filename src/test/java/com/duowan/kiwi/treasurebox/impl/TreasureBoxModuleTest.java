package com.duowan.kiwi.treasurebox.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;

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
 * The treasure box module as ServiceCenter2 hands it out: the box view reads the countdown its
 * timer last sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreasureBoxModuleTest {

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
    public void countDownTimeIsTheLastTickSent() {
        ITreasureBoxModule module = ServiceCenter2.getService(ITreasureBoxModule.class);
        assertTrue(module instanceof TreasureBoxModule);

        ArkUtils.send(new TreasureBoxCallback.LotteryCountdown("02:59", 179000L));
        ArkUtils.send(new TreasureBoxCallback.LotteryCountdown("02:58", 178000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02:58", module.getCountDownTime());
    }
}
