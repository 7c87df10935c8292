package com.duowan.kiwi.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.INewDownloadComponent;
import com.duowan.kiwi.services.newdownloadservice.DownloadFrequencyInterceptor;
import com.dallevex.downloadmanager.NewDownloadInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The registered download service asks both of its downloaders about a task. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewDownloadComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void unknownTaskIsNeitherKnownNorRunningAndHasNoProgress() {
        INewDownloadComponent component = ServiceCenter2.getService(INewDownloadComponent.class);
        assertTrue(component instanceof NewDownloadComponent);

        assertFalse(component.isTaskExist("no-such-task"));
        assertFalse(component.isTaskRunning("no-such-task"));
        assertArrayEquals(new long[]{0, 0}, component.getTaskProgress("no-such-task"));
    }

    @Test
    public void blockedRetryWaitsTheIntervalCountedFromItsSourcesNormalRetries() {
        DownloadFrequencyInterceptor interceptor = DownloadFrequencyInterceptor.getInstance();
        interceptor.clearAllRecords();
        // The source allows one normal try; the first retry past it waits 1 s, the second 1 h.
        Map<String, String> game = new HashMap<>();
        game.put("key_business_download_normal_retry_count", "1");
        game.put("key_business_download_retry_interval_list", "[1000, 3600000]");
        interceptor.sourceFreqConfigs.put("game", game);
        String url = "http://127.0.0.1/freq.apk";
        NewDownloadInfo info = new NewDownloadInfo.Builder(url, RuntimeEnvironment.getApplication().getFilesDir().getPath(), "freq.apk")
                .setSource2("game").build();
        try {
            assertFalse(interceptor.onIntercept(info).hasValue);
            // Two seconds later the first retry is past its 1 s wait.
            interceptor.retryRecords.get(url).lastDownloadTime -= 2000;
            assertFalse(interceptor.onIntercept(info).hasValue);
            // Two seconds later again the second retry still has most of its hour to wait.
            interceptor.retryRecords.get(url).lastDownloadTime -= 2000;
            assertTrue(interceptor.onIntercept(info).hasValue);
        } finally {
            interceptor.sourceFreqConfigs.remove("game");
            interceptor.clearAllRecords();
        }
    }
}
