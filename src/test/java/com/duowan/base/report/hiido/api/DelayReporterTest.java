package com.duowan.base.report.hiido.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.app.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * 连续上报的数据在最后一次上报后静默 mDelayTime 才一起发出
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelayReporterTest {

    public static class Recorder extends DelayReporter<String> {
        final List<List<String>> runs = new ArrayList<>();
        List<String> current;

        @Override
        public void run() {
            current = new ArrayList<>();
            super.run();
            if (!current.isEmpty()) {
                runs.add(current);
            }
        }

        @Override
        public void onSendReport(String param) {
            current.add(param);
        }
    }

    private Handler mSaved;

    @Before
    public void setUp() {
        mSaved = BaseApp.gStartupHandler;
        BaseApp.gStartupHandler = new Handler(Looper.getMainLooper());
    }

    @After
    public void tearDown() {
        BaseApp.gStartupHandler = mSaved;
    }

    @Test
    public void burstIsSentOnceAfterTheLastReportGoesQuiet() {
        Recorder reporter = new Recorder();
        reporter.report("a");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        reporter.report("b");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        // 第二次上报把发送推迟到它之后 10 秒
        assertTrue(reporter.runs.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, reporter.runs.size());
        assertEquals(List.of("a", "b"), reporter.runs.get(0));

        reporter.run();
        assertEquals(1, reporter.runs.size());
    }
}
