package com.duowan.kiwi.loginui.impl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.duowan.kiwi.common.helper.RouterHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.LoginRouter;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * Signed out, the login transfer route keeps the post intent and sends the user to the login page
 * first; on the login page's phone sign-in, the code sent to the number signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTransferActivityTest {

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
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void signedOutGoesToLoginFirst() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent post = new Intent(from, Activity.class);
        RouterHelper.loginTransfer(from, post);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginTransferActivity.class.getName(), intent.getComponent().getClassName());

        LoginTransferActivity page = Robolectric.buildActivity(LoginTransferActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.class.getName(), page.mPostIntent.getComponent().getClassName());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * Phone sign-in on the login page: the code sent to the number, which the sign-in stand-in
     * writes to the app's log, signs the user in; a wrong code is refused on the page.
     */
    @Test
    public void phoneSignInTakesTheSentCodeAndRefusesAWrongOne() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LoginRouter.INSTANCE.toLoginPage(from, 1, null, "");
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.input_edit_phone_number)).setText("13800000000");
        login.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The privacy terms are agreed to in the window the page asks with.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并登录").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoginProxy")) {
            if (item.msg.startsWith("sms code for 08613800000000: ")) {
                code = item.msg.substring(item.msg.length() - 6);
            }
        }
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        EditText codeInput = login.findViewById(R.id.input_edit_verify_code);

        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码错误", ((TextView) login.findViewById(R.id.text_verify_error_hint)).getText().toString());
        assertFalse(loginModule.isLogin());

        // The page drops a second login within half a second of the last one (wall clock).
        Thread.sleep(600);
        codeInput.setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loginModule.isLogin());
        assertTrue(login.isFinishing());
        // The other tests here start signed out, on the same services.
        loginModule.logOut();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
