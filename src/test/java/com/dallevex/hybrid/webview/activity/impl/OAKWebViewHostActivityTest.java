package com.dallevex.hybrid.webview.activity.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.WebViewStartupTask;

/** The default web page keeps showing its web fragment when it is recreated, e.g. on rotation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OAKWebViewHostActivityTest {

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
        new WebViewStartupTask().run();
    }

    @Test
    public void webPageSurvivesRecreation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OAKWebViewHostActivity.class);
        intent.putExtra("url", "https://page.example/help");
        ActivityController<OAKWebViewHostActivity> controller = Robolectric.buildActivity(OAKWebViewHostActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        OAKWebViewHostActivity activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof HYWebFragment);
        // the restored page is shown in the new container
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(container, fragment.getView().getParent());
    }
}
