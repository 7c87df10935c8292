package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.gamecenter.impl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.InstallSettings;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The download manager's setting button route opens the install settings; a switch writes its flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerSettingActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void settingRouteOpensTheSwitchesBoundToInstallSettings() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderFromString("gameCenter/downloadGameManagerSetting").start(from);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DownloadManagerSettingActivity.class.getName(), intent.getComponent().getClassName());

        DownloadManagerSettingActivity page = Robolectric.buildActivity(DownloadManagerSettingActivity.class, intent).setup().get();
        Switch deleteApk = page.findViewById(R.id.download_setting_delete_apk_auto);
        assertEquals(InstallSettings.isDeleteApkAuto(), deleteApk.isChecked());
        boolean before = InstallSettings.isDeleteApkAuto();
        deleteApk.performClick();
        assertEquals(!before, InstallSettings.isDeleteApkAuto());
    }
}
