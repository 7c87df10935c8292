package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.AppDownloadInfo;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDownloadFileManagerTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
    }

    @Test
    public void anOlderApkOfAGameWhoseIdContainsThisIdIsKept() throws Exception {
        File dir = BaseApp.gContext.getFilesDir();
        File own = new File(dir, DownloadUtils.buildDownloadFileName(12, "", "com.kiwi.game.a", 1, "") + ".apk");
        File other = new File(dir, DownloadUtils.buildDownloadFileName(123, "", "com.kiwi.game.b", 1, "") + ".apk");
        assertTrue(own.createNewFile());
        assertTrue(other.createNewFile());
        InstallSettings.setDeleteApkAuto(false);
        try {
            AppDownloadInfo info = new AppDownloadInfo();
            info.setGameId(12);
            info.setVersionCode(2);
            GameDownloadFileManager.deleteOldApk(info);

            assertFalse(own.exists());
            assertTrue(other.exists());
        } finally {
            InstallSettings.setDeleteApkAuto(true);
        }
    }
}
