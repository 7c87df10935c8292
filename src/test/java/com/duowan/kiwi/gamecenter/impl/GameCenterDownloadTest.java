package com.duowan.kiwi.gamecenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.IGameCenterDownload;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.download.impl.WifiAutoDownloadHelper;
import com.duowan.kiwi.gamedownload.IWifiAutoDownloadHelper;
import com.duowan.kiwi.gamedownload.LocalGameInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The game centre's download hooks as the download manager gets them through ServiceCenter2: a
 * start or a manual pause is written to the matching game waiting for wifi auto download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameCenterDownloadTest {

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
    }

    @Test
    public void startAndManualPauseUpdateTheWaitingGame() {
        IGameCenterDownload download = ServiceCenter2.getService(IGameCenterDownload.class);
        assertTrue(download instanceof GameCenterDownload);

        IWifiAutoDownloadHelper helper = ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper();
        LocalGameInfo waiting = new LocalGameInfo();
        waiting.url = "http://games.test/kiwi-game.apk";
        waiting.gameName = "kiwi game";
        waiting.status = LocalGameInfo.STATUS_RESERVED;
        LocalGameInfo other = new LocalGameInfo();
        other.url = "http://games.test/other.apk";
        other.status = LocalGameInfo.STATUS_RESERVED;
        helper.getWifiAutoDownloadList().add(waiting);
        helper.getWifiAutoDownloadList().add(other);
        try {
            AppDownloadInfo info = new AppDownloadInfo();
            info.setUrl("http://games.test/kiwi-game.apk");

            download.downloadStart(info);
            assertEquals(LocalGameInfo.STATUS_WAITING, waiting.status);

            download.downloadPausedManually(info);
            assertEquals(LocalGameInfo.STATUS_PAUSE, waiting.status);
            assertEquals(LocalGameInfo.STATUS_RESERVED, other.status);
        } finally {
            helper.getWifiAutoDownloadList().remove(waiting);
            helper.getWifiAutoDownloadList().remove(other);
        }
    }

    /** A list stored by an earlier run is searched and written back before anything loads it. */
    @Test
    public void aStoredWifiListIsFoundAndKeptBeforeItIsLoaded() {
        com.dallevex.mtp.utils.Config.getInstance(BaseApp.gContext).setString("WifiAutoDownloadList", "[{\"gameId\":7}]");
        assertEquals(7, new WifiAutoDownloadHelper().findWifiAutoDownloadInfo(7, 0).gameId);

        new WifiAutoDownloadHelper().clearWifiAutoDownloadList();
        assertTrue(com.dallevex.mtp.utils.Config.getInstance(BaseApp.gContext).getString("WifiAutoDownloadList", "").contains("\"gameId\":7"));
    }
}
