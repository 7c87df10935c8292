package com.dallevex.mtp.mivirix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dallevex.mtp.mivirix.basic.HotFixSdk;
import com.dallevex.mtp.mivirix.basic.HotFixService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.core.HotFixBuilder;

/**
 * A cloud query launches the patch-query service with the settings the app gave the builder, each
 * under the extra that HotFixService reads back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotFixLaunchTest {

    @Test
    public void queryServiceGetsBuilderSettings() {
        Application app = RuntimeEnvironment.getApplication();
        HotFixSdk.createInstance(new HotFixBuilder()
                .setBaseUserAgent("adr")
                .setChannel("1234")
                .setAppKey("64Bit")
                .setImei2("arm64-v8a")
                .setDeviceModel("/data/hotfix")
                .setEnableFlag(true)
                .setSdkVersion("guid-1"), app);

        HotFixService.startFromSdk(app, null, 7);

        // Other services (the service manager's registration) may have been started first.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        while (!HotFixService.class.getName().equals(started.getComponent().getClassName())) {
            started = Shadows.shadowOf(app).getNextStartedService();
        }
        assertEquals("adr", started.getStringExtra("platform"));
        assertEquals("64Bit", started.getStringExtra("process_bit"));
        assertEquals("arm64-v8a", started.getStringExtra("extra_report_eabi_type"));
        assertEquals("1234", started.getStringExtra("versionCode"));
        assertEquals("/data/hotfix", started.getStringExtra("download_path"));
        assertEquals("guid-1", started.getStringExtra("extra_guid"));
        assertEquals(7, started.getIntExtra("specify_ruleid", 0));
        assertTrue(started.getBooleanExtra("testenv", false));
    }
}
