package com.duowan.kiwi.base.login.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.duowan.HYUDB.UnionAuthPushMsg;
import com.duowan.kiwi.oakweb.IOAKWebModule;

/** A union-auth push opens the verification page the server asks for; other versions of the push are ignored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationCodeServiceTest {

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

    private Intent push(int version) {
        UnionAuthPushMsg msg = new UnionAuthPushMsg();
        msg.version = version;
        msg.authUrl = "https://127.0.0.1/verify?ticket=1";
        VerificationCodeService service = (VerificationCodeService) ServiceCenter2.getService(IVerificationCodeModule.class);
        service.onCastPush(10220054, msg);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pushOpensVerificationPage() {
        Intent intent = push(0);
        assertEquals(ServiceCenter2.getService(IOAKWebModule.class).getVerificationClz().getName(), intent.getComponent().getClassName());
    }

    @Test
    public void otherVersionIsIgnored() {
        assertNull(push(1));
    }
}
