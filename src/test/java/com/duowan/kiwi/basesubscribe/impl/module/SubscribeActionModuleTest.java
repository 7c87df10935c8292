package com.duowan.kiwi.basesubscribe.impl.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.basesubscribe.api.ISubscribeActionModule;
import com.duowan.kiwi.loginui.impl.fragment.LoginDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** Subscribing while signed out asks the user to sign in first; a failure with no server code shows the local text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeActionModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void signedOutSubscribeAsksToSignIn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceCenter2.getService(ISubscribeActionModule.class).subscribeUser(activity, 1234L, true, false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginDialogFragment.exists(activity.getSupportFragmentManager()));
    }

    @Test
    public void failureWithoutCodeShowsLocalText() {
        ServiceCenter2.getService(ISubscribeActionModule.class).commonActionOnSubscribeFail(true, -1, "server text");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.subscribe_failed), ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
