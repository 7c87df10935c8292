package com.duowan.kiwi.services.downloadservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.AppInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.ILaunchAppModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.DownloadListener3;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** Download and app-launch services as the app gets them from ServiceCenter2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServicesTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    static class Listener implements DownloadListener3 {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onConnecting() {
            calls.add("connecting");
        }

        @Override
        public void onConnected(long total, boolean isSupportBreakpoints) {
            calls.add("connected");
        }

        @Override
        public void onProgress(long finished, long total, float progress) {
            calls.add("progress");
        }

        @Override
        public void onComplete() {
            calls.add("complete");
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public void onFailed(String error) {
            calls.add("failed");
        }
    }

    @Test
    public void downloadNotOnDiskGoesToTheDownloadServiceWithItsListener() {
        IDownloadComponent component = ServiceCenter2.getService(IDownloadComponent.class);
        assertTrue(component instanceof DownloadComponent);
        AppDownloadInfo info = new AppDownloadInfo("game", ".apk", "http://127.0.0.1/game.apk", "com.example.game", app.getFilesDir().getPath());
        info.setNeedNotification(true);
        info.setNeedAutoInstall(false);
        Listener listener = new Listener();

        component.start(app, info, true, listener);

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.duowan.kiwi.services.downloadservice:action_download_notification_no_install", started.getAction());
        assertEquals("http://127.0.0.1/game.apk", ((AppDownloadInfo) started.getSerializableExtra("extra_app_info")).getUrl());
        // The service finds the caller's listener under the url.
        assertSame(listener, DownloadService.pendingInfos.get("http://127.0.0.1/game.apk"));
        assertTrue(listener.calls.isEmpty());
    }

    @Test
    public void installedAppIsStartedWithTheSignInExtras() {
        ILaunchAppModule launcher = ServiceCenter2.getService(ILaunchAppModule.class);
        assertTrue(launcher instanceof AppLaunchManager);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        AppInfo appInfo = new AppInfo("http://127.0.0.1/game.apk", "game", "", "com.example.game", "com.example.game.Main", "", null, null, false, "token-1", 42L);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        launcher.startAppOrAskInstall(activity, appInfo);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.game.Main", started.getComponent().getClassName());
        assertEquals("token-1", started.getStringExtra("udbToken"));
        assertEquals("42", started.getStringExtra("user_uid"));
    }

    @Test
    public void missingAppWithoutFailDialogTellsTheCallerItWasCancelled() {
        final List<String> calls = new ArrayList<>();
        AppInfo appInfo = new AppInfo("http://127.0.0.1/other.apk", "other", "", "com.example.other", "com.example.other.Main", "", null, null, false, "", 0L);
        appInfo.mStartAppFailCallback = new AppInfo.StartAppFailCallback() {
            @Override
            public void onStartAppFail() {
                calls.add("fail");
            }

            @Override
            public void onStartAppCancel() {
                calls.add("cancel");
            }
        };
        ServiceCenter2.getService(ILaunchAppModule.class).startAppOrAskInstall(app, appInfo);
        assertEquals(1, calls.size());
        assertEquals("cancel", calls.get(0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
