package com.duowan.kiwi.feedback.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.base.uploadlog.api.IProgressListener;
import com.duowan.kiwi.feedback.api.IFeedbackModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.FeedbackReportHelper;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The feedback service as the FAQ pages get it through ServiceCenter2: a report goes out through
 * the log-upload service, and when the feedback server can't be reached the listener hears onFail;
 * the dynamic config maps report keywords to the hours of logs that go with it.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class FeedbackModuleTest {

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
    public void reportToAnUnreachableServerEndsInOnFail() throws Exception {
        IFeedbackModule module = ServiceCenter2.getService(IFeedbackModule.class);
        assertTrue(module instanceof FeedbackModule);
        final CountDownLatch failed = new CountDownLatch(1);
        module.report("type", "video stutters", new IProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFail() {
                failed.countDown();
            }

            @Override
            public void onProgress(long current, long total) {
            }
        }, false, 1L, 2L, "", "");
        long end = System.currentTimeMillis() + 20000;
        while (failed.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            failed.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, failed.getCount());
    }

    @Test
    public void firstEntryWhoseKeywordsAllOccurGivesTheHours() {
        Config.getInstance(BaseApp.gContext).setString("key_user_report_keywords_2_time_range", "video,black=3|video=2|bad=x");
        assertEquals(2L, FeedbackReportHelper.getTimeRangeHours("video stutters"));
        assertEquals(3L, FeedbackReportHelper.getTimeRangeHours("video goes black"));
        assertEquals(0L, FeedbackReportHelper.getTimeRangeHours("bad sound"));
        assertEquals(0L, FeedbackReportHelper.getTimeRangeHours("audio"));
    }
}
