package com.duowan.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.tool.IReportDelayerModule;
import com.duowan.tool.ReportDelayerModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** Events reported through the report modules reach the statistics SDK once the report module is initialised. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportModuleTest {

    @Before
    public void setUp() {
        final Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        // As PitayaApplicationProxy does at start.
        ServiceCenter2.getService(IHuyaReportModule.class).init("adr_pitaya");
        ShadowLog.clear();
    }

    /** The event ids the statistics SDK logged, in order. */
    static List<String> reported() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> ids = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStaticsicsSdk")) {
            int start = item.msg.indexOf("eventId:");
            if (item.msg.startsWith("report ") && start >= 0) {
                ids.add(item.msg.substring(start + 8, item.msg.indexOf(' ', start)));
            }
        }
        return ids;
    }

    @Test
    public void eventReachesStatisticsSdk() {
        IReportModule report = ServiceCenter2.getService(IReportModule.class);
        assertTrue(report instanceof ReportModule);

        report.event("click/report_test", "label_test");

        assertTrue(reported().contains("click/report_test"));
        boolean labelled = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStaticsicsSdk")) {
            labelled |= item.msg.contains("eventId:click/report_test") && item.msg.contains("label_test");
        }
        assertTrue(labelled);
    }

    @Test
    public void eventsHeldByTheDelayerGoOutFirstOnceThePauseLapses() throws InterruptedException {
        IReportDelayerModule delayer = ServiceCenter2.getService(IReportDelayerModule.class);
        assertTrue(delayer instanceof ReportDelayerModule);
        INewReportModule newReport = ServiceCenter2.getService(INewReportModule.class);

        delayer.pause();
        newReport.event("pv/held");
        assertTrue(reported().isEmpty());

        // The pause lapses 1500 ms after it began (wall clock).
        Thread.sleep(1600);
        newReport.event("pv/next");
        List<String> ids = reported();
        assertEquals(2, ids.size());
        assertEquals("pv/held", ids.get(0));
        assertEquals("pv/next", ids.get(1));
    }
}
