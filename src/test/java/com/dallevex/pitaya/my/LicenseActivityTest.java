package com.dallevex.pitaya.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.dallevex.pitaya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The licence page as the privacy window's and the login page's links open it: their title, their page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseActivityTest {

    @Test
    public void showsTheLinkedPageUnderItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));

        Intent intent = new Intent();
        intent.putExtra("user_license_web_url", "https://example.com/privacy.html");
        intent.putExtra("user_license_title", "隐私政策");
        intent.setClassName(app, "com.dallevex.pitaya.my.LicenseActivity");
        LicenseActivity page = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();

        assertEquals("隐私政策", page.getTitle().toString());
        WebView web = page.findViewById(R.id.license_web_view);
        assertEquals("https://example.com/privacy.html", shadowOf(web).getLastLoadedUrl());
    }
}
