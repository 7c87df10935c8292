package com.duowan.kiwi.freeflow.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.freeflow.api.IFreeFlowListener;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The free-flow service the app hands out keeps the card state the free card page reports back:
 * a successful result with the txwangka flag makes a TX free card and tells the listeners, a failed
 * result leaves the state as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeFlowModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void freeCardResultSetsProviderAndTellsListeners() {
        IFreeFlowModule module = ServiceCenter2.getService(IFreeFlowModule.class);
        assertTrue(module instanceof FreeFlowModule);
        // Runs the first check the service posts when it starts.
        shadowOf(Looper.getMainLooper()).idle();

        // Starts from a card that is not free, whatever an earlier test left.
        module.parseFreeSimCardData(0, "", "", "", 0, 0);
        assertFalse(module.isFreeSimCard());
        assertEquals(0, module.getFreeFlag());

        final List<String> changes = new ArrayList<>();
        module.registerFreeFlowListener(new IFreeFlowListener() {
            @Override
            public void onFreeFlowTypeChange(String type) {
                changes.add(type);
            }
        });

        module.parseFreeSimCardData(0, "", "138****0000", "10.0.0.1", 1, 0);
        assertTrue(module.isFreeSimCard());
        assertEquals(FreeSimCardProvider.TX_PROVIDER.value(), module.getFreeSimCardProvider());
        assertEquals(1, module.getFreeFlag());
        assertEquals(1, changes.size());

        // A failed result (code != 0) keeps the free card.
        module.parseFreeSimCardData(1, "", "", "", 0, 0);
        assertTrue(module.isFreeSimCard());
        assertEquals(1, changes.size());
    }
}
