package com.duowan.biz.report.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.base.report.videoquality.IVideoQualityReport;
import com.duowan.biz.report.monitor.collector.VideoQualityCollector;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.mtp.data.exception.DataNetworkException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The monitor services are handed out by the service center as the app gets them, and report to the monitor SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorServicesTest {

    @Before
    public void setUp() {
        final Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void monitorCenterReportReachesMonitorSdk() {
        IMonitorCenter monitor = ServiceCenter2.getService(IMonitorCenter.class);
        assertTrue(monitor instanceof MonitorCenter);
        final List<MetricDetail> seen = new ArrayList<>();
        MetricFilter recorder = new MetricFilter() {
            @Override
            public boolean addCommonDimensions(MetricDetail detail) {
                seen.add(detail);
                return false;
            }
        };
        MonitorSDK.addFilter(recorder);
        try {
            monitor.reportHomePageLoadTime(123);
        } finally {
            MonitorSDK.removeFilter(recorder);
        }
        assertEquals(1, seen.size());
        assertEquals("performance.home_page_load_time", seen.get(0).sMetricName);
        double value = -1;
        for (Field field : seen.get(0).vFiled) {
            if ("value".equals(field.sName)) {
                value = field.fValue;
            }
        }
        assertEquals(123.0, value, 0.0);
    }

    @Test
    public void vodPlayErrorIsReportedUnderTheVodGroupOnce() {
        IMonitorCenter monitor = ServiceCenter2.getService(IMonitorCenter.class);
        ((MonitorCenter) monitor).mVodCollector.enabled = true;
        final List<MetricDetail> seen = new ArrayList<>();
        MetricFilter recorder = new MetricFilter() {
            @Override
            public boolean addCommonDimensions(MetricDetail detail) {
                seen.add(detail);
                return false;
            }
        };
        MonitorSDK.addFilter(recorder);
        try {
            monitor.reportVodPlayError("1001", 1, "https://vod.example/a.mp4", 0, 0, "hy");
        } finally {
            MonitorSDK.removeFilter(recorder);
        }
        assertEquals(1, seen.size());
        assertEquals("vod.vod_play_error", seen.get(0).sMetricName);
    }

    @Test
    public void signalLinkTimeoutCountsAsItsOwnFailure() {
        IApiStatManager apiStat = ServiceCenter2.getService(IApiStatManager.class);
        assertTrue(apiStat instanceof ApiStatManager);
        HySignalException cause = new HySignalException(9, -4);
        assertEquals(3, apiStat.parseSuccessCode(new DataNetworkException(cause), cause));
        assertEquals(-4, apiStat.parseRetCode(cause));
        assertEquals(1, apiStat.parseSuccessCode(new DataNetworkException(new HySignalException(9, -1)), null));
    }

    @Test
    public void lineSwitchForgetsTheCdnAddress() {
        IVideoQualityReport report = ServiceCenter2.getService(IVideoQualityReport.class);
        assertTrue(report instanceof VideoQualityCollector);
        report.onFlvOverHttpStatus("10.1.2.3");
        assertEquals("10.1.2.3", VideoQualityCollector.mAddr);
        report.onSwitchLine(2, 1200, 2000, false, true, "");
        assertEquals("0.0.0.0", VideoQualityCollector.mAddr);
        assertEquals(2, VideoQualityCollector.lineIndex);
    }
}
