package com.duowan.kiwi.base.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.brisaria.login.LoginInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;
import com.duowan.kiwi.base.login.data.LoginInfoCompact;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.module.HuyaLoginModule;

import de.greenrobot.event.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.UdbThreadHolder;

/** A password login goes through the login component to the sign-in SDK, which has no service here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginComponentTest {

    public final List<EventLogin.LoginFail> fails = new ArrayList<>();

    @Subscribe
    public void onLoginFail(EventLogin.LoginFail event) {
        fails.add(event);
    }

    @Test
    public void passwordLoginWithoutSignInServiceFailsAndStaysLoggedOut() {
        final Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        // The service center is set up as ConfigTask does at start.
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        // Another test class of this run may have set the service center up first, with its own callback.
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ArkUtils.register(this);
        ILoginModule module = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        assertTrue(module instanceof HuyaLoginModule);

        LoginInfo info = new LoginInfo();
        info.account = "tester";
        info.password = "secret";
        info.loginType = LoginInfo.LoginType.TYPE_YY.value;
        module.login(info);
        assertEquals(EventLogin.LoginState.Logining, module.getLoginState());
        // Sign-in requests wait until the name service is ready; HalImpl then runs them.
        ServiceCenter2.getService(IYyProtoIniter.class).onNsInitialed();
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(null);
        for (int i = 0; i < 3; i++) {
            shadowOf(UdbThreadHolder.getHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, fails.size());
        assertEquals(-1, fails.get(0).errorCode);
        assertFalse(module.isLogin());
        assertEquals(EventLogin.LoginState.NoLogin, module.getLoginState());
        ArkUtils.unregister(this);
    }

    @Test
    public void savedLoginWithQuoteAndBackslashIsRestoredAsSaved() {
        LoginInfo info = new LoginInfo();
        info.account = "te\"ster";
        info.password = "se\\cr\"et";
        LoginInfo restored = LoginInfo.fromJson(info.toJson());
        assertEquals(info.account, restored.account);
        assertEquals(info.password, restored.password);
    }

    /** A login saved by the oldest app version (its own file, JSON under keys a to e) is moved over with its account and password as saved. */
    @Test
    public void oldestSavedLoginIsMovedOverAsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        try (FileOutputStream out = app.openFileOutput(LoginInfoCompact.MARK_OLD_AUTO_LOGIN_INFO, Context.MODE_PRIVATE)) {
            out.write("{\"a\":\"tester\",\"b\":1001,\"c\":\"secret\",\"d\":1,\"e\":false}\n".getBytes(StandardCharsets.UTF_8));
        }
        LoginInfo restored = new LoginInfoCompact().get();
        assertEquals("tester", restored.account);
        assertEquals("secret", restored.password);
        assertEquals(1001L, restored.uid);
    }
}
