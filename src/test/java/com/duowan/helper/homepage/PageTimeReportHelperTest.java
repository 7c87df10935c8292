package com.duowan.helper.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.tool.IPageTimeReportHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.core.AppInitTask;
import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * Page reports once the app's init task has set up the page-time helper: a tagged page that opens
 * sends a page view, and when it pauses it sends how long it was shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageTimeReportHelperTest {

    /** A page tagged for reporting, as the app's pages are. */
    @RefTag(name = "TestPage", type = 0)
    public static class TaggedPage extends Activity {
    }

    @Before
    public void setUp() {
        final Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ServiceCenter2.getService(IHuyaReportModule.class).init("adr_pitaya");
        new AppInitTask().run();
        ShadowLog.clear();
    }

    /** The SDK's report lines for one event id. */
    private static List<String> reports(String eventId) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStaticsicsSdk")) {
            if (item.msg.startsWith("report ") && item.msg.contains("eventId:" + eventId + " ")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void openingAPageReportsAPageView() {
        assertTrue(ServiceCenter2.getService(IPageTimeReportHelper.class) instanceof PageTimeReportHelper);

        Robolectric.buildActivity(TaggedPage.class).setup();

        List<String> views = reports("pageview/page");
        assertEquals(1, views.size());
        assertTrue(views.get(0).contains("curpage=TestPage"));
    }

    @Test
    public void leavingAPageReportsHowLongItShowed() {
        ActivityController<TaggedPage> page = Robolectric.buildActivity(TaggedPage.class).setup();
        long shown = System.currentTimeMillis();

        page.pause();

        List<String> times = reports("pagetime/page");
        assertEquals(1, times.size());
        assertTrue(times.get(0).contains("curpage=TestPage"));
        int at = times.get(0).indexOf("\"start_time\":\"") + "\"start_time\":\"".length();
        long start = Long.parseLong(times.get(0).substring(at, at + 13));
        assertTrue(shown - start < 5000 && start <= shown);
    }
}
