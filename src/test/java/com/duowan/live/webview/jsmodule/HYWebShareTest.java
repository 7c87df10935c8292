package com.duowan.live.webview.jsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.dallevex.hybrid.webview.jssdk.JsCallbackHandler;
import com.dallevex.hybrid.webview.jssdk.JsCallbackWrap;
import com.dallevex.hybrid.webview.jssdk.base.JsModuleHolder;
import com.dallevex.hybrid.webview.jssdk.base.JsSdkConst;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ShareInfoEvent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYWebShareTest {

    /** Receives the share settings the way the live web page does. */
    public static class ShareSlots {
        final List<ShareInfoEvent> events = new ArrayList<>();

        @IASlot(executorID = 1)
        public void onSetShareInfoEvent(ShareInfoEvent event) {
            events.add(event);
        }
    }

    private final ShareSlots slots = new ShareSlots();

    @After
    public void tearDown() {
        ArkUtils.unregister(slots);
    }

    @Test
    public void setShareInfoFromJsPostsTheShareSettingsWithThePageUrlAsFallback() throws Throwable {
        ArkUtils.register(slots);
        final List<Integer> codes = new ArrayList<>();
        // the js bridge's module holder, as the web view's module manager builds it
        JsModuleHolder holder = new JsModuleHolder(new HYWebShare(), new JsCallbackHandler() {
            @Override
            public void onCallback(JsCallbackWrap callbackWrap, int code, Object data) {
                codes.add(code);
            }
        });
        assertEquals("HYShare", holder.getName());

        Map<String, Object> param = new HashMap<>();
        param.put("url", "https://live.example/page");
        param.put("isShow", true);
        param.put("title", "title");
        param.put("content", "content");
        param.put("imageUrl", "https://live.example/a.png");
        holder.invoke("setShareInfo", param, new JsCallbackWrap("cb1", true));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, slots.events.size());
        ShareInfoEvent event = slots.events.get(0);
        assertTrue(event.isShow);
        assertEquals("title", event.title);
        assertEquals("content", event.content);
        // no shareUrl given: the page's url is shared
        assertEquals("https://live.example/page", event.shareUrl);
        assertEquals("https://live.example/a.png", event.imageUrl);
        // the call is answered with success
        assertEquals(java.util.Collections.singletonList(JsSdkConst.SUCCESS_CODE), codes);
    }
}
