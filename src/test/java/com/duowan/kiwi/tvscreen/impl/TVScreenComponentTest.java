package com.duowan.kiwi.tvscreen.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent;
import com.duowan.kiwi.tvscreen.api.ITVScreenUI;

import org.junit.After;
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
import kotlin.Pair;

/** The TV screen component as the app registers it: changing devices asks its UI for the device list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TVScreenComponentTest {

    private final List<Pair<Boolean, Boolean>> requests = new ArrayList<>();
    private ITVScreenUI ui;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ui = ServiceCenter2.getService(ITVScreenComponent.class).getUI();
        ui.consumeTVDeviceListShowRequest();
        ui.bindTVDeviceListShowRequest(this, new ViewBinder<TVScreenComponentTest, Pair<Boolean, Boolean>>() {
            @Override
            public boolean bindView(TVScreenComponentTest view, Pair<Boolean, Boolean> value) {
                if (value != null) {
                    requests.add(value);
                }
                return false;
            }
        });
    }

    @After
    public void tearDown() {
        ui.unbindTVDeviceListShowRequest(this);
        ui.consumeTVDeviceListShowRequest();
    }

    @Test
    public void changeDevicesRequestsDeviceList() {
        ServiceCenter2.getService(ITVScreenComponent.class).getModule().changeTVDevices();

        assertEquals(1, requests.size());
        assertEquals(new Pair<>(true, false), requests.get(0));
    }
}
