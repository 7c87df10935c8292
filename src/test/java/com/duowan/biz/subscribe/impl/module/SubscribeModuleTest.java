package com.duowan.biz.subscribe.impl.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.subscribe.api.ISubscribeModule;
import com.duowan.subscribe.api.ISubscribeTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.NewUserUtil;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The subscribe page type comes from the dynamic config; the recommend tab's red dot shows a new user until clicked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        // the page type is read once, when the module's class loads: the config is in place before that
        Map<String, String> config = new HashMap<>();
        config.put("kiwi_home_subscribe_page_type", "2");
        ((DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class)).mData = new DynamicConfigResult(config);
    }

    @Test
    public void pageTypeFromConfig() {
        assertEquals(ISubscribeModule.SUBSCRIBE_B1, ServiceCenter2.getService(ISubscribeModule.class).getSubscribeType());
    }

    @Test
    public void redDotShowsNewUserUntilClicked() {
        NewUserUtil.getInstance().init();
        ISubscribeTab tab = ServiceCenter2.getService(ISubscribeModule.class).getISubscribeTab();
        assertTrue(tab.isNeedShowRecommendRedDot());
        tab.setRecommendRedDotClicked();
        assertFalse(tab.isNeedShowRecommendRedDot());
    }
}
