package com.duowan.live.webview.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.duowan.live.user.RemoteWebViewActivity;
import com.duowan.live.webview.api.WebViewInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.WebProperties;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewServiceTest {

    @After
    public void tearDown() {
        WebProperties.useRemoteWebActivity.reset();
    }

    @Test
    public void remotePageOpenedFromTheAppContextStartsWithFaceVerify() {
        Application app = RuntimeEnvironment.getApplication();
        WebProperties.useRemoteWebActivity.set(true);

        new WebViewService().openWebViewActivity(app, "https://example.com/verify", "verify", false, "", "", "", true, false);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RemoteWebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewInfo info = started.getParcelableExtra("webview_info");
        assertTrue(info.supportFaceVerify);
    }
}
