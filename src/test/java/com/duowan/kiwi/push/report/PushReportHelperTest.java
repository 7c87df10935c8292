package com.duowan.kiwi.push.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.kiwi.push.IPushReportHelper;
import com.duowan.kiwi.push.bean.PushReportBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** After a push is tapped, the first page it lands on reports a push page view, then how long it stayed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushReportHelperTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ServiceCenter2.getService(IHuyaReportModule.class).init("adr_pitaya");
        ShadowLog.clear();
    }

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
    public void landingPageReportsViewThenStay() {
        IPushReportHelper helper = ServiceCenter2.getService(IPushReportHelper.class);
        helper.markPushClickStart(4321L);
        helper.setFlag(new PushReportBean(4321L, 1, "live", "title", "content", "pitaya://live", ""));
        assertEquals(4321L, helper.getPushStartId());

        Activity landing = Robolectric.buildActivity(Activity.class).get();
        helper.onStart(landing);
        List<String> views = reports("sys/pageview/pushlandingpage");
        assertEquals(1, views.size());
        assertTrue(views.get(0).contains("4321"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        helper.onPause(landing);
        List<String> stays = reports("sys/time/pushlandingpage");
        assertEquals(1, stays.size());
        assertTrue(stays.get(0), stays.get(0).contains("duration"));

        // the click is spent: the next page start is no landing
        helper.onStart(landing);
        assertEquals(1, reports("sys/pageview/pushlandingpage").size());
    }
}
