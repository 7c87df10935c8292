package com.duowan.kiwi.hybrid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.pitaya.launch.ReactNativeStartupAction;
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

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** After the app's React Native start-up, an RN uri opens in the app's RN host page with the uri's title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiCrossPlatformActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        HuyaUIConstant.init(app);
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        new ReactNativeStartupAction().run();
    }

    @Test
    public void rnUriOpensTheAppHost() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(HYReactRouter.openUri(from, Uri.parse("pitaya://rn?hyaction=newrn&rnmodule=kiwi-Demo&rnentry=Main&rntitle=RN%20page")));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(KiwiCrossPlatformActivity.class.getName(), intent.getComponent().getClassName());

        KiwiCrossPlatformActivity host = Robolectric.buildActivity(KiwiCrossPlatformActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("react-native", host.getOpenType());
        assertNotNull(host.mCurrentStyle);
        assertTrue(hasText(host.getWindow().getDecorView(), "RN page"));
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
