package com.duowan.kiwi.sdkproxy.yy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.IYYProtoSdkModule;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;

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
import app.core.UdbThreadHolder;

/** Once the name service is ready the sign-in SDK is set up, and the SDK module reports itself ready: the live room waits on that. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YYProtoSdkModuleTest {

    @Test
    public void sdkIsReadyAfterNameServiceInit() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));

        IYYProtoSdkModule sdk = ServiceCenter2.getService(IYYProtoSdkModule.class);
        assertFalse(sdk.inited());
        ServiceCenter2.getService(IYyProtoIniter.class).onNsInitialed();
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(null);
        for (int i = 0; i < 3; i++) {
            shadowOf(UdbThreadHolder.getHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(sdk.inited());
    }
}
