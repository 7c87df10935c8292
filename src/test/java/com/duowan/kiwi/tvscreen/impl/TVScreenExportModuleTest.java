package com.duowan.kiwi.tvscreen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.cast.control.Device;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.tvscreen.api.TVScreenApi;
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper;

import org.junit.After;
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

/** The casting controls' service as the app registers it: the TV barrage switch on the brand TV reaches the playing state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TVScreenExportModuleTest {

    private final Object holder = new Object();
    private int barrageStatus;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @After
    public void tearDown() {
        ServiceCenter2.getService(ITVPlayingModule.class).unbindTVBarrageSwitch(true, holder);
        TVScreenHelper.getInstance().currentDevice = null;
    }

    @Test
    public void barrageSwitchOnBrandTvOpensLiveBarrage() {
        Device tv = new Device();
        tv.setManufacturer("HY");
        tv.setModelName("HYTV");
        TVScreenHelper.getInstance().currentDevice = tv;
        ServiceCenter2.getService(ITVPlayingModule.class).bindTVBarrageSwitch(true, holder, new ViewBinder<Object, Integer>() {
            @Override
            public boolean bindView(Object view, Integer status) {
                barrageStatus = status;
                return false;
            }
        });

        TVScreenApi api = ServiceCenter2.getService(TVScreenApi.class);
        assertTrue(api.isNfTv(tv));
        api.switchTVBarrage(true, true, null);

        // bit 4: barrage switched on
        assertEquals(4, barrageStatus & 4);

        api.switchTVBarrage(true, false, null);
        // bit 8: barrage switched off
        assertEquals(8, barrageStatus & 8);
    }
}
