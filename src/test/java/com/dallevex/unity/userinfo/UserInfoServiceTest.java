package com.dallevex.unity.userinfo;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.unity.userinfo.api.IUserInfoService;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.UnityManager;

/**
 * The Unity module's user-info service as UnityManager reaches it: the registry answers with
 * UserInfoService, which keeps the user id that the virtual room's logout then sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UserInfoServiceTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void keepsTheUserIdThatTheLogoutSends() {
        IUserInfoService service = ServiceCenter2.getService(IUserInfoService.class);
        assertTrue(service instanceof UserInfoService);

        UserId userId = new UserId();
        userId.lUid = 42L;
        service.setUserId(userId);

        assertSame(userId, ServiceCenter2.getService(IUserInfoService.class).getUserId());
        UnityManager.getInstance().logoutVirtualRoom();
    }
}
