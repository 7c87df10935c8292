package com.duowan.kiwi.gamecenter.impl.gamedownload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.gamecenter.api.DownloadListener;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamedownload.LocalGameInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The game download service tells its listeners of removed games, marking those that upgrade an installed app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDownloadModuleTest {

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

    private static LocalGameInfo game(int gameId, String packageName, long versionCode) {
        LocalGameInfo info = new LocalGameInfo();
        info.gameId = gameId;
        info.gameName = "game" + gameId;
        info.packageName = packageName;
        info.versionCode = versionCode;
        return info;
    }

    @Test
    public void removedGameIsMarkedAsUpgradeWhenAnOlderVersionIsInstalled() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.oldgame";
        installed.versionCode = 3;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        final List<Integer> all = new ArrayList<>();
        final List<Integer> other = new ArrayList<>();
        DownloadListener anyGame = new DownloadListener() {
            @Override
            public void onDownloadListRemove(LocalGameInfo localGameInfo, int notificationId) {
                all.add(notificationId);
            }
        };
        DownloadListener otherGame = new DownloadListener() {
            @Override
            public void onDownloadListRemove(LocalGameInfo localGameInfo, int notificationId) {
                other.add(notificationId);
            }
        };
        otherGame.setGameId(999);

        IGameDownloadModule module = ServiceCenter2.getService(IGameDownloadModule.class);
        module.addDownloadListener(anyGame);
        module.addDownloadListener(otherGame);
        try {
            module.onSendRemoveEvent(game(7, "com.example.oldgame", 5));
            module.onSendRemoveEvent(game(8, "com.example.notinstalled", 5));
        } finally {
            module.removeDownloadListener(anyGame);
            module.removeDownloadListener(otherGame);
        }

        assertEquals(2, all.size());
        assertEquals(20, (int) all.get(0));
        assertEquals(0, (int) all.get(1));
        assertEquals(0, other.size());
    }
}
