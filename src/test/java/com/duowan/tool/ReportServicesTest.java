package com.duowan.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.tool.IHuyaClickReportUtilModule;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.base.report.tool.LineItemReportInfo;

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

/**
 * Entering a live room from inside one, and card clicks, reach the statistics SDK through the
 * report services the app gets from ServiceCenter2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportServicesTest {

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
    public void clickIntoAnotherRoomReportsTheTarget() {
        IReportEnterLiveRoomModule module = ServiceCenter2.getService(IReportEnterLiveRoomModule.class);
        assertTrue(module instanceof ReportEnterLiveRoomModule);

        module.reportLiveRoomInnerClick("LiveRoom/Banner", "Banner/Anchor", 11L, 1, 22L, 2);

        List<String> lines = reports();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).contains("eventId:click/position"));
        assertTrue(lines.get(0).contains("\"uid\":22"));
    }

    @Test
    public void clickWithoutGameWaitsForTheRoomInfo() {
        IReportEnterLiveRoomModule module = ServiceCenter2.getService(IReportEnterLiveRoomModule.class);
        module.reportLiveRoomInnerClick("LiveRoom/Banner", "Banner/Anchor", 11L, 1, 33L, 0);
        assertTrue(reports().isEmpty());

        module.tryReportAfterGetLivingInfo(33L, 7);

        List<String> lines = reports();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).contains("\"gid\":7"));
    }

    @Test
    public void historyCardClickReportsItsPosition() {
        IHuyaClickReportUtilModule module = ServiceCenter2.getService(IHuyaClickReportUtilModule.class);
        assertTrue(module instanceof HuyaClickReportUtilModule);
        LineItemReportInfo info = new LineItemReportInfo.Builder()
                .setEntryName("My")
                .setColumnName("History")
                .setPos(2)
                .setGameId(5)
                .setUid(22L)
                .build();

        module.reportClickCardWithLabel(info, "My/History/List");

        List<String> lines = reports();
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).contains("eventId:click/position"));
        assertTrue(lines.get(0).contains("My/History/List"));
        assertTrue(lines.get(0).contains("\"navi\":\"History\""));
    }
}
