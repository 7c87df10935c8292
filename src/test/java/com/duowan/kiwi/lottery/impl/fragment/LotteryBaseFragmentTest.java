package com.duowan.kiwi.lottery.impl.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.lottery.api.ILotteryComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.OpenLotteryPassengerPageEvent;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The room's lottery panel: the fragment the lottery UI hands out opens, and the passenger page event toggles its passenger list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotteryBaseFragmentTest {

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

    @Test
    public void passengerEventTogglesPassengerList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = ServiceCenter2.getService(ILotteryComponent.class).getUI().getLotteryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View passenger = ((LotteryBaseFragment) fragment).mLotteryPassengerView;
        assertNotNull(passenger);
        int before = passenger.getVisibility();

        ArkUtils.send(new OpenLotteryPassengerPageEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before == View.GONE ? View.VISIBLE : View.GONE, passenger.getVisibility());
    }
}
