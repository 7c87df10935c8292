package com.duowan.kiwi.common.cache;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** A cached banner file the app uses again gets a fresh timestamp, so the disk trim keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiDiskCacheServiceTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void fileUnusedForDaysGetsAFreshTimestamp() throws Exception {
        File file = new File(BaseApp.gContext.getFilesDir(), ".banner/12/banner.png");
        file.getParentFile().mkdirs();
        file.createNewFile();
        long old = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3);
        file.setLastModified(old);
        IKiwiDiskCacheService service = ServiceCenter2.getService(IKiwiDiskCacheService.class);
        assertTrue(service instanceof KiwiDiskCacheService);

        service.updateCacheItemModified(file);

        long end = System.currentTimeMillis() + 5000;
        while (file.lastModified() <= old + 1000 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(System.currentTimeMillis() - file.lastModified() < TimeUnit.MINUTES.toMillis(1));
    }
}
