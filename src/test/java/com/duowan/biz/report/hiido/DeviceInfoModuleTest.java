package com.duowan.biz.report.hiido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.device.api.IDeviceInfoModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The device facts the upgrade check and the statistics agent ask for: a downloaded package's MD5,
 * and the installed-app list, which the app withholds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoModuleTest {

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
    public void downloadedPackageMd5MatchesItsContent() throws Exception {
        File apk = new File(BaseApp.gContext.getCacheDir(), "update.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("abc".getBytes(StandardCharsets.UTF_8));
        }
        IDeviceInfoModule module = ServiceCenter2.getService(IDeviceInfoModule.class);
        assertTrue(module instanceof DeviceInfoModule);

        assertEquals("900150983cd24fb0d6963f7d28e17f72", module.encryptFileMD5(apk.getPath()).toLowerCase());
    }

    @Test
    public void installedAppsAreWithheld() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new android.content.pm.ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(BaseApp.gContext.getPackageManager()).installPackage(game);

        assertTrue(ServiceCenter2.getService(IDeviceInfoModule.class).getApps(BaseApp.gContext, 2).isEmpty());
    }
}
