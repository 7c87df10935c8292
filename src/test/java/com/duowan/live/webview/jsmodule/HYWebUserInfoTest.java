package com.duowan.live.webview.jsmodule;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.hybrid.webview.jssdk.JsCallbackHandler;
import com.dallevex.hybrid.webview.jssdk.JsCallbackWrap;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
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
import java.util.List;
import java.util.Map;

import app.core.ChannelInfoCache;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYWebUserInfoTest {

    private final List<Integer> codes = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        // the presenter's own profile, as cached once it is fetched
        ChannelInfoCache.nickName.set("anchor");
        ChannelInfoCache.avatarUrl.set("https://live.example/avatar.png");
        ChannelInfoCache.signature.set("hello");
        ChannelInfoCache.gender.set(UserInfo.Gender.Female);
    }

    @After
    public void tearDown() {
        ChannelInfoCache.nickName.reset();
        ChannelInfoCache.avatarUrl.reset();
        ChannelInfoCache.signature.reset();
        ChannelInfoCache.gender.reset();
        ArkValue.gContext = saved;
    }

    private Map<?, ?> call(BaseJsModule module, String method) throws Throwable {
        // the js bridge's module holder, as the web view's module manager builds it
        JsModuleHolder holder = new JsModuleHolder(module, new JsCallbackHandler() {
            @Override
            public void onCallback(JsCallbackWrap callbackWrap, int code, Object data) {
                codes.add(code);
                results.add(data);
            }
        });
        holder.invoke(method, null, new JsCallbackWrap("cb1", true));
        assertEquals(java.util.Collections.singletonList(JsSdkConst.SUCCESS_CODE), codes);
        return (Map<?, ?>) results.get(0);
    }

    @Test
    public void currentUserInfoReadsTheCachedProfileForUserAndPresenter() throws Throwable {
        Map<?, ?> data = call(new HYWebUserInfo(), "getCurrentUserInfo");
        assertEquals("anchor", data.get("name"));
        assertEquals("anchor", data.get("presenterNick"));
        assertEquals("hello", data.get("sign"));
        assertEquals("https://live.example/avatar.png", data.get("avatarUrl"));
        assertEquals("女", data.get("sex"));
    }

    @Test
    public void currentChannelInfoNamesThePresenterFromTheCache() throws Throwable {
        Map<?, ?> data = call(new HYWebLive(), "currentChannelInfo");
        assertEquals("anchor", data.get("presenterName"));
        assertEquals("anchor", data.get("currentNickName"));
        assertEquals("https://live.example/avatar.png", data.get("presenterLogoUrl"));
        assertEquals("https://live.example/avatar.png", data.get("currentLogoUrl"));
    }
}
