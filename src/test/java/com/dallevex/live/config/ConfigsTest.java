package com.dallevex.live.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.mtp.utils.Config;
import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ConfigsTest {

    private Application saved;
    private boolean savedDebuggable;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        savedDebuggable = ArkValue.debuggable();
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        ArkValue.setDebuggable(false);
    }

    @After
    public void tearDown() {
        ArkValue.gContext = saved;
        ArkValue.setDebuggable(savedDebuggable);
    }

    /**
     * By default a value is kept under its mark plus the signed-in user's suffix (no user in a
     * release build: uid 0 - 2), so it reads back through the same setting only.
     */
    @Test
    public void valueIsKeptPerUserKey() {
        Configs<Integer> count = new Configs<>(3, "streamer_test_count");
        assertEquals(Integer.valueOf(3), count.get());

        count.set(7);

        assertEquals(Integer.valueOf(7), count.get());
        assertEquals(7, Config.getInstance(ArkValue.gContext).getInt("streamer_test_count-2", 0));
        Configs<Integer> other = new Configs<>(3, "streamer_test_count", () -> "_other");
        assertEquals(Integer.valueOf(3), other.get());

        count.reset();
        assertEquals(Integer.valueOf(3), count.get());
    }
}
