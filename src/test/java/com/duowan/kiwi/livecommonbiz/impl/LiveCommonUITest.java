package com.duowan.kiwi.livecommonbiz.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The live room's common UI service answers a line switch with its toast: success, and a timed-out failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveCommonUITest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void switchResultShowsItsToast() {
        ILiveCommonUI ui = ServiceCenter2.getService(ILiveCommonUI.class);
        assertTrue(String.valueOf(ui), ui instanceof LiveCommonUI);

        ui.showBitrateConvertToastResult(true, "超清", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已切换至超清", toastText());

        ui.showBitrateConvertToastResult(false, "蓝光", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("蓝光切换超时", toastText());
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        return ((TextView) toast.getView().findViewById(2131303076)).getText().toString();
    }
}
