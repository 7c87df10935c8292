package com.dallevex.hybrid.webview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A web view gets the user agent its router params ask for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYWebViewTest {

    @Test
    public void routerParamsAppendTheirUserAgentOnce() {
        HYWebView web = new HYWebView(RuntimeEnvironment.getApplication());
        String base = web.getSettings().getUserAgentString();
        Bundle params = new Bundle();
        params.putString("ua", "page-app/2.0");

        web.setRouterParams(params);
        web.setRouterParams(params);

        assertEquals(base + " page-app/2.0", web.getSettings().getUserAgentString());
    }
}
