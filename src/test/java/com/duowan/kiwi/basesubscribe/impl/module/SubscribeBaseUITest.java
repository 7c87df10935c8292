package com.duowan.kiwi.basesubscribe.impl.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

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
import com.dallevex.pitaya.R;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.ui.widget.BindPhoneDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A comment without a bound phone asks the user to bind one; declining shows the extra tip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeBaseUITest {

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
    public void bindPhoneAskedDeclineShowsTip() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApp.gStack.addActivity(top);
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI().toBindPhone("请先绑定手机", "绑定后才能评论", 2);
        shadowOf(Looper.getMainLooper()).idle();
        BindPhoneDialog dialog = BindPhoneDialog.mBindPhoneAlert;
        assertTrue(dialog.isShowing());
        assertEquals("请先绑定手机", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        dialog.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("绑定后才能评论", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
