package com.duowan.kiwi.base.share.biz.module;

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
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.api.IShareModule;

/** The live room remembers the last platform shared to (kept across restarts), but not copy or IM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareModuleTest {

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
    public void lastPlatformIsKept() {
        ShareModule module = (ShareModule) ServiceCenter2.getService(IShareModule.class);
        module.setShareType4LiveRoom(KiwiShareType.QQ);
        module.mLastShareType4LiveRoom = null; // as after a restart: read back from the stored config
        assertEquals(KiwiShareType.QQ, module.getShareType4LiveRoom());
    }

    @Test
    public void copyIsNotRemembered() {
        IShareModule module = ServiceCenter2.getService(IShareModule.class);
        module.setShareType4LiveRoom(KiwiShareType.WeiXin);
        module.setShareType4LiveRoom(KiwiShareType.Copy);
        assertEquals(KiwiShareType.WeiXin, module.getShareType4LiveRoom());
    }
}
