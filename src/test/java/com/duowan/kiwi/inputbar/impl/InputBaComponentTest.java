package com.duowan.kiwi.inputbar.impl;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.inputbar.api.IGiftDirectModule;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;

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
 * The input bar component as the red packet and the barrage sender reach it through
 * ServiceCenter2: one quick-send gift module while it runs, a fresh one after a stop, and the
 * input bar module behind getModule().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputBaComponentTest {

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
    public void componentHandsOutOneGiftModuleUntilStopped() {
        IInputBarComponent component = ServiceCenter2.getService(IInputBarComponent.class);
        assertTrue(component instanceof InputBaComponent);
        assertTrue(component.getModule() instanceof InputBarModule);
        IGiftDirectModule gift = component.getGiftDirectModule();
        assertTrue(gift instanceof GiftDirectModule);
        assertSame(gift, component.getGiftDirectModule());

        InputBaComponent impl = (InputBaComponent) component;
        impl.onStop();
        IGiftDirectModule next = component.getGiftDirectModule();
        assertNotSame(gift, next);
        assertTrue(next instanceof GiftDirectModule);
    }
}
