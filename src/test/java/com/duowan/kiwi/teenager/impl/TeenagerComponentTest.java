package com.duowan.kiwi.teenager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.kiwi.teenager.api.ITeenagerModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * Teenager mode through ServiceCenter2 as the app gets it: the pitaya build's module keeps the mode
 * its server answers turned on or off and tells the bound views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeenagerComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        // As BaseApp does at start: the package name decides the pitaya build.
        ProcessConstant.init(app, false);
        // No screen is open: activities that earlier tests of this run left on the stack are dropped.
        BaseApp.gStack.activities.clear();
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void componentModuleKeepsTheModeAndTellsBoundViews() {
        ITeenagerComponent component = ServiceCenter2.getService(ITeenagerComponent.class);
        assertTrue(component instanceof TeenagerComponent);
        ITeenagerModule module = component.getModule();
        assertTrue(module instanceof TeenagerModuleV2);
        assertFalse(module.isTeenagerModeOn());

        final List<Boolean> shown = new ArrayList<>();
        Object view = new Object();
        module.bindTeenagerModeState(view, new ViewBinder<Object, Boolean>() {
            @Override
            public boolean bindView(Object v, Boolean on) {
                shown.add(on);
                return false;
            }
        });
        // What the module does once the server has accepted the open or close request.
        ((TeenagerModuleV2) module).enterTeenagerModeLocal();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(module.isTeenagerModeOn());
        ((TeenagerModuleV2) module).exitTeenagerModeLocal();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(module.isTeenagerModeOn());
        assertEquals(2, shown.size());
        assertTrue(shown.get(0));
        assertFalse(shown.get(1));

        module.unbindTeenagerModeState(view);
        ((TeenagerModuleV2) module).enterTeenagerModeLocal();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown.size());
        ((TeenagerModuleV2) module).exitTeenagerModeLocal();
    }

    @Test
    public void blankPasswordIsRefusedWithoutARequest() {
        final List<String> results = new ArrayList<>();
        ServiceCenter2.getService(ITeenagerComponent.class).getModule().enterTeenagerMode(" ", new ITeenagerModule.TeenagerPsdCallback() {
            @Override
            public void onResult(boolean isSucceed, String msg) {
                results.add(isSucceed + " " + msg);
            }
        });
        assertEquals(1, results.size());
        assertEquals("false password can't be  ", results.get(0));
    }

    @Test
    public void registeredModuleRemembersTheLastModeAcrossStarts() {
        ITeenagerModule module = ServiceCenter2.getService(ITeenagerModule.class);
        assertTrue(module instanceof TeenagerModule);
        ((TeenagerModule) module).enterTeenagerModeLocal();
        assertTrue(module.isLastTeenagerMode());
        ((TeenagerModule) module).exitTeenagerModeLocal();
        assertFalse(module.isLastTeenagerMode());
    }
}
