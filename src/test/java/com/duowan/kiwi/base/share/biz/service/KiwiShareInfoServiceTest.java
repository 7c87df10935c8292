package com.duowan.kiwi.base.share.biz.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.share.api2.KiwiShareType;

import java.util.Arrays;
import java.util.Collections;

/** The share board's platforms follow the dynamic config's order, skip unknown ids and drop IM without friends; with no config the built-in list is used. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiShareInfoServiceTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void platformsFollowConfig() {
        ((DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class)).mData =
                new DynamicConfigResult(Collections.singletonMap("key_share_platforms", "3/1/0/9"));
        assertEquals(Arrays.asList(KiwiShareType.QQ, KiwiShareType.WeiXin),
                ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(false, false));
    }

    @Test
    public void builtInListWithoutConfig() {
        ((DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class)).mData = null;
        assertEquals(Arrays.asList(KiwiShareType.QZone, KiwiShareType.QQ, KiwiShareType.SinaWeibo, KiwiShareType.Circle, KiwiShareType.WeiXin, KiwiShareType.Copy),
                ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(false, false));
    }
}
