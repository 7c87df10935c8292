package com.duowan.live.webview.jsmodule;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.dallevex.component.user.api.UserApi;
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
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYWebDeviceTest {

    private final List<Integer> codes = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ArkValue.gContext = saved;
    }

    @Test
    public void appInfoHandsThePageTheUaAndVersionTheWupRequestsCarry() throws Throwable {
        // the js bridge's module holder, as the web view's module manager builds it
        JsModuleHolder holder = new JsModuleHolder(new HYWebDevice(), new JsCallbackHandler() {
            @Override
            public void onCallback(JsCallbackWrap callbackWrap, int code, Object data) {
                codes.add(code);
                results.add(data);
            }
        });
        holder.invoke("getAppInfo", null, new JsCallbackWrap("cb1", true));

        assertEquals(Collections.singletonList(JsSdkConst.SUCCESS_CODE), codes);
        Map<?, ?> data = (Map<?, ?>) results.get(0);
        assertEquals(UserApi.getUserId().sHuYaUA, data.get("huyaUA"));
        assertEquals(ArkValue.versionName(), data.get("appVersion"));
        assertEquals("live-adr", data.get("appName"));
    }
}
