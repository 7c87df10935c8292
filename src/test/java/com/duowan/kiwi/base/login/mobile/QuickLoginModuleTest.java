package com.duowan.kiwi.base.login.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import com.duowan.kiwi.base.login.api.IQuickLoginModule;

import org.json.JSONObject;

/** One-tap phone sign-in: on a device with no SIM the number lookup fails; when the carrier refuses, sign-in reports failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickLoginModuleTest {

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
    public void noSimFailsPhoneLookup() {
        final JSONObject[] failed = new JSONObject[1];
        ServiceCenter2.getService(IQuickLoginModule.class).getPhoneInfo(new IQuickLoginModule.GetPhoneInfoListener() {
            @Override
            public void onSuccess(String phone) {
            }

            @Override
            public void onFail(JSONObject error) {
                failed[0] = error;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有手机卡", failed[0].optString("desc"));
    }

    @Test
    public void refusedSignInFails() {
        final boolean[] failed = new boolean[1];
        ServiceCenter2.getService(IQuickLoginModule.class).quickLogin(new IQuickLoginModule.GetPhoneDirectResultListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
                failed[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed[0]);
    }
}
