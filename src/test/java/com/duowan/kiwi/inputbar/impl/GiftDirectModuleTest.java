package com.duowan.kiwi.inputbar.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The quick-send gift module as the red packet view model drives it: a shown red packet blocks
 * the gift guide until it is gone, and the "don't ask again" choice of the confirm dialog is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftDirectModuleTest {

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
    public void redPacketBlocksGuideWhileShown() throws InterruptedException {
        GiftDirectModule module = new GiftDirectModule();
        try {
            assertFalse(module.isBlockGuide());
            module.onRedPacketShow(true);
            assertTrue(waitFor(module, true));
            module.onRedPacketShow(false);
            assertTrue(waitFor(module, false));
        } finally {
            module.onStop();
        }
    }

    @Test
    public void confirmDialogChoiceIsKept() {
        GiftDirectModule first = new GiftDirectModule();
        first.setShowConfirmDialog(true);
        first.setShowConfirmDialog(false);
        first.onStop();
        GiftDirectModule second = new GiftDirectModule();
        try {
            assertFalse(second.isShowConfirmDialog());
        } finally {
            second.setShowConfirmDialog(true);
            second.onStop();
        }
    }

    private static boolean waitFor(GiftDirectModule module, boolean blocked) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (module.isBlockGuide() == blocked) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
