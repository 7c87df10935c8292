package com.dallevex.live.hyext.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyRnTestActivityTest {

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        HyRnTestActivity.RnDebugConfig.host = null;
        HyRnTestActivity.RnDebugConfig.port = null;
        HyRnTestActivity.RnDebugConfig.module = null;
        HyRnTestActivity.RnDebugConfig.ext = null;
    }

    @After
    public void tearDown() {
        ArkValue.gContext = saved;
    }

    /**
     * Opening keeps the entered values, and the form opened again in the same process is filled
     * with them. (The React page itself needs the RN SDK set up, which the app's start does.)
     */
    @Test
    public void openKeepsTheFormForTheNextVisit() {
        HyRnTestActivity activity = Robolectric.buildActivity(HyRnTestActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_host)).setText("127.0.0.1");
        ((EditText) activity.findViewById(R.id.edt_port)).setText("8081");
        ((EditText) activity.findViewById(R.id.edt_module)).setText("kiwi-Demo");

        activity.findViewById(R.id.btn_open).performClick();

        assertEquals("127.0.0.1", HyRnTestActivity.RnDebugConfig.host);
        assertEquals("kiwi-Demo", HyRnTestActivity.RnDebugConfig.module);

        HyRnTestActivity again = Robolectric.buildActivity(HyRnTestActivity.class).setup().get();
        assertEquals("8081", ((EditText) again.findViewById(R.id.edt_port)).getText().toString());
    }
}
