package com.duowan.live.webview.jsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.duowan.ark.ArkValue;
import com.dallevex.hybrid.webview.jssdk.JsCallbackHandler;
import com.dallevex.hybrid.webview.jssdk.JsCallbackWrap;
import com.dallevex.hybrid.webview.jssdk.base.JsModuleHolder;
import com.dallevex.hybrid.webview.jssdk.base.JsSdkConst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYWebUdbTest {

    private final List<Integer> codes = new ArrayList<>();

    private Application saved;
    private JsModuleHolder holder;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        // the js bridge's module holder, as the web view's module manager builds it
        holder = new JsModuleHolder(new HYWebUdb(), new JsCallbackHandler() {
            @Override
            public void onCallback(JsCallbackWrap callbackWrap, int code, Object data) {
                codes.add(code);
            }
        });
    }

    @After
    public void tearDown() {
        ArkValue.gContext = saved;
    }

    private boolean closedPage() {
        for (Intent intent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("quit_liveweb".equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aResultOfTheSignInPageClosesTheWebPageAndAnswersOk() throws Throwable {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "5");
        holder.invoke("HYUDBMSDKCallback", params, new JsCallbackWrap("cb1", true));

        assertEquals(Collections.singletonList(JsSdkConst.SUCCESS_CODE), codes);
        assertTrue(closedPage());
    }

    @Test
    public void aResultWithoutTypeFailsAndKeepsThePageOpen() throws Throwable {
        holder.invoke("HYUDBMSDKCallback", new HashMap<String, Object>(), new JsCallbackWrap("cb1", true));

        assertEquals(Collections.singletonList(-1), codes);
        assertTrue(!closedPage());
    }
}
