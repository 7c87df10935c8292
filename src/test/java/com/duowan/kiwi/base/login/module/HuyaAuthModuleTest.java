package com.duowan.kiwi.base.login.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import java.util.ArrayList;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import com.duowan.kiwi.base.login.api.IAuthModule;

/** The third-party auth page asks for the app's auth info; when the sign-in SDK gives none, the page gets code -1 and no data (and is answered exactly once). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuyaAuthModuleTest {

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
    public void noAnswerGivesFailureInfo() {
        final IAuthModule.KiwiAuthAppInfoRes[] got = new IAuthModule.KiwiAuthAppInfoRes[1];
        final int[] calls = new int[1];
        ServiceCenter2.getService(IAuthModule.class).getAuthAppInfo(RuntimeEnvironment.getApplication(), "1001", "com.example.app", "sig", res -> {
            got[0] = res;
            calls[0]++;
        });
        assertEquals(1, calls[0]);
        assertEquals(-1, got[0].code);
        assertNull(got[0].data);
    }

    /** Tapping authorise asks for a login code; with no answer from the sign-in SDK the page still gets a failure (code -1), once. */
    @Test
    public void noLoginCodeAnswerGivesFailure() {
        final IAuthModule.KiwiAuthCodeRes[] got = new IAuthModule.KiwiAuthCodeRes[1];
        final int[] calls = new int[1];
        ServiceCenter2.getService(IAuthModule.class).getAuthLoginCode("session", "1001", new ArrayList<String>(), res -> {
            got[0] = res;
            calls[0]++;
        });
        assertEquals(1, calls[0]);
        assertEquals(-1, got[0].code);
    }
}
