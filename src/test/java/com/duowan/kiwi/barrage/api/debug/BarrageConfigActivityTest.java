package com.duowan.kiwi.barrage.api.debug;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import com.dallevex.mtp.utils.Config;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.BarrageConfig;
import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The barrage speed debug page: shows the current settings and saves valid input, refusing a zero denominator. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class BarrageConfigActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        BarrageConfig.context = app;
        BarrageConfig.accDenominator = 10;
        BarrageConfig.openDoubleSpeed = 1.5f;
    }

    @Test
    public void savesValidInputAndRefusesZeroDenominator() {
        BarrageConfigActivity activity = Robolectric.buildActivity(BarrageConfigActivity.class).setup().get();
        EditText denominator = activity.mOpenWholeAccDenominator.get();
        EditText openDouble = activity.mOpenDouble.get();
        assertEquals("10", denominator.getText().toString());
        assertEquals("1.5", openDouble.getText().toString());

        denominator.setText("0");
        openDouble.setText("2.0");
        activity.mBtnSave.get().performClick();
        assertEquals(10, BarrageConfig.accDenominator);
        assertEquals(1.5f, BarrageConfig.openDoubleSpeed, 0f);

        denominator.setText("20");
        activity.mBtnSave.get().performClick();
        assertEquals(20, BarrageConfig.accDenominator);
        assertEquals(2.0f, BarrageConfig.openDoubleSpeed, 0f);
        assertEquals(20, Config.getInstance(activity).getInt("ACC_DENOMINATOR", 0));
        assertEquals(2.0f, Config.getInstance(activity).getFloat("OPEN_DOUBLE_SPEED", 0f), 0f);
    }
}
