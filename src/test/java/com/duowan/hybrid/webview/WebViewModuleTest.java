package com.duowan.hybrid.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLogMgr;
import com.duowan.hybrid.webview.api.IWebViewModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.MtpSetup;
import app.core.OpenUrlProperty;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The web view service as the ad splash and the ad web page reach it through ServiceCenter2: a url
 * the splash asks to open reaches the page bound to the open-url property, and none after unbinding.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class WebViewModuleTest {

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
    public void openUrlRequestReachesTheBoundPageUntilItUnbinds() {
        IWebViewModule module = ServiceCenter2.getService(IWebViewModule.class);
        assertTrue(module instanceof WebViewModule);
        final List<String> opened = new ArrayList<>();
        Object page = new Object();
        module.bindOpenUrlProperty(page, new ViewBinder<Object, OpenUrlProperty>() {
            @Override
            public boolean bindView(Object view, OpenUrlProperty property) {
                if (property != null) {
                    opened.add(property.webId + " " + property.url);
                }
                return true;
            }
        });
        module.updateOpenrulProperty(new OpenUrlProperty("ad-1", "https://ad.example/a", "t", "", "", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, opened.size());
        assertEquals("ad-1 https://ad.example/a", opened.get(0));

        module.unBindOpenUrlProperty(page);
        module.updateOpenrulProperty(new OpenUrlProperty("ad-2", "https://ad.example/b", "t", "", "", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, opened.size());
    }
}
