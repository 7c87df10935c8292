package com.duowan.kiwi.tvscreen.impl.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dallevex.cast.control.Device;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;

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

/** The TV module as the app registers it: a Wi-Fi change after the first one drops the found devices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TVModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        NetworkUtils.sReverseTetheringMode = true;
        NetworkUtils.sDelegate = new NetworkUtils.NetworkUtilDelegate() {
            @Override
            public boolean is2GOr3GActive(Context context) {
                return false;
            }

            @Override
            public boolean isWifiActive(Context context) {
                return true;
            }
        };
    }

    @After
    public void tearDown() {
        NetworkUtils.sReverseTetheringMode = false;
        NetworkUtils.sDelegate = null;
        TVScreenHelper.getInstance().uiHelper.setPhysicalSupportInstallDevice(new ArrayList<>());
    }

    @Test
    public void wifiChangeClearsDevices() {
        TVModule module = (TVModule) ServiceCenter2.getService(ITVModule.class);
        module.mLastNetWorkType = "";
        List<TVDevice> devices = new ArrayList<>();
        devices.add(new TVDevice(new Device()));
        TVScreenHelper.getInstance().uiHelper.setPhysicalSupportInstallDevice(devices);

        module.mNetworkHandler.onPropChange("wifi");
        assertEquals(1, TVScreenHelper.getInstance().uiHelper.getPhysicalSupportInstallDevice().size());

        module.mNetworkHandler.onPropChange("wifi");
        assertTrue(TVScreenHelper.getInstance().uiHelper.getPhysicalSupportInstallDevice().isEmpty());
    }
}
