package com.duowan.kiwi.tvscreen.impl.device.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent;
import com.duowan.kiwi.tvscreen.api.view.IDeviceListWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The device list panel as the TV screen UI creates it: showing it from an activity puts it on screen and starts a scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TVDeviceListDialogFragmentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void showDeviceOpensPanel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IDeviceListWindow window = ServiceCenter2.getService(ITVScreenComponent.class).getUI().createDeviceListDialogFragment();

        window.showDevice(activity, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(window.isShowing());
        assertTrue(ServiceCenter2.getService(ITVScreenComponent.class).getUI().isDeviceListWindowShowing());
        TVDeviceListDialogFragment fragment = (TVDeviceListDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TVDeviceListDialogFragment.TAG);
        assertNotNull(fragment);
        // the first scan starts on opening: the feedback button stays hidden while scanning
        assertEquals(View.GONE, fragment.getBinding().subtitleText.getVisibility());
        window.dismissDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
