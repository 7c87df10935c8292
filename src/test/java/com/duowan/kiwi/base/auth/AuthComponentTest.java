package com.duowan.kiwi.base.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.duowan.kiwi.ui.widget.KiwiAlert;
import android.content.DialogInterface;
import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import androidx.fragment.app.FragmentActivity;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.auth.api.IAuthComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;

import app.core.AuthDialogParams;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The real-name auth service as a page reaches it: its auth UI asks the user in a dialog, and the
 * positive button hands the choice to the page's listener and closes the dialog (the auth web page
 * itself opens through the springboard service).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class AuthComponentTest {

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
    }

    @Test
    public void authDialogHandsThePositiveChoiceToThePage() {
        IAuthComponent auth = ServiceCenter2.getService(IAuthComponent.class);
        assertTrue(auth instanceof AuthComponent);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final int[] clicked = {0};
        AuthDialogParams params = new AuthDialogParams.Builder()
                .title("Real-name auth")
                .message("Please verify")
                .positiveText("Go")
                .negativeText("Later")
                .authUrl("https://auth.example/page")
                .positiveListener((dialog, which) -> clicked[0] = which)
                .build();
        auth.getAuthUI().showAuthDialog(activity, params);
        shadowOf(Looper.getMainLooper()).idle();

        KiwiAlert dialog = (KiwiAlert) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please verify", dialog.getMessage().getText().toString());
        dialog.getPositiveView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
        assertFalse(dialog.isShowing());
    }
}
