package com.duowan.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.tool.IRefReportHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * Reports the pages send with their properties and ref go to the statistics SDK, the properties as
 * one JSON prop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefReportHelperTest {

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
        ShadowLog.clear();
    }

    /** The SDK's report lines, in order. */
    private static List<String> reports() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStaticsicsSdk")) {
            if (item.msg.startsWith("report ")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void propsGoOutAsOneJsonProp() {
        RefInfo ref = new RefInfo();
        ref.curpage = "Home";
        IRefReportHelper helper = ServiceCenter2.getService(IRefReportHelper.class);
        assertTrue(helper instanceof RefReportHelper);
        helper.eventWithProps("sys/pageshow/test", Collections.singletonMap("tab", "hot"), ref);

        List<String> lines = reports();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).contains("eventId:sys/pageshow/test"));
        assertTrue(lines.get(0).contains("prop={\"tab\":\"hot\"}"));
        assertTrue(lines.get(0).contains("curpage=Home"));
    }
}
