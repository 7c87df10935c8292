package com.duowan.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The ref tracer the pages get from the report tool module: moving to another channel makes the
 * page left the ref of reports; moves inside a channel change only the current page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportToolModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void anotherChannelMakesThePageLeftTheRef() {
        IReportToolModule tool = ServiceCenter2.getService(IReportToolModule.class);
        assertTrue(tool instanceof ReportToolModule);
        IHuyaRefTracer tracer = tool.getHuyaRefTracer();

        tracer.addRefs("首页", "推荐");
        tracer.addRefs("发现", "热门");

        assertEquals("首页/推荐", tracer.getRef());
        assertEquals("发现/热门", tracer.getCRef());
    }

    @Test
    public void moveInsideAChannelKeepsTheRef() {
        IHuyaRefTracer tracer = ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer();
        tracer.addRefs("首页", "推荐");
        tracer.addRefs("发现", "热门");

        tracer.addRefs("发现", "视频");

        assertEquals("首页/推荐", tracer.getRef());
        assertEquals("发现/视频", tracer.getCRef());
    }
}
