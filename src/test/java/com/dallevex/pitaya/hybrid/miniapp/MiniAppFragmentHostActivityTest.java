package com.dallevex.pitaya.hybrid.miniapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.pitaya.launch.OAKMiniAppInitAction;
import com.duowan.ark.ArkValue;
import com.duowan.hal.IHal;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MiniAppFragmentController;
import app.core.MiniAppProvider;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** After the app's mini app init, a global mini app uri opens in the app's host page with the uri's title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniAppFragmentHostActivityTest {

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
        ServiceCenter2.getService(IHal.class).init(app);
        new OAKMiniAppInitAction(app).run();
    }

    @Test
    public void globalUriOpensTheAppHost() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Uri uri = Uri.parse("pitaya://miniapp?title=Mini%20page&extUuid=abc");
        assertTrue(MiniAppProvider.getMiniApp().getGlobalMiniAppExtender().openUri(from, "huyaext", uri));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MiniAppFragmentHostActivity.class.getName(), intent.getComponent().getClassName());

        MiniAppFragmentHostActivity host = Robolectric.buildActivity(MiniAppFragmentHostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getCrossPlatformFragmentController() instanceof MiniAppFragmentController);
        assertTrue(hasText(host.getWindow().getDecorView(), "Mini page"));
    }

    private static boolean hasText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
