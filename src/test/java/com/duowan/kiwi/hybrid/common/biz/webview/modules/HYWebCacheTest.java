package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.dallevex.hybrid.webview.jssdk.JsCallbackHandler;
import com.dallevex.hybrid.webview.jssdk.JsCallbackWrap;
import com.dallevex.hybrid.webview.jssdk.base.JsModuleHolder;
import com.dallevex.hybrid.webview.jssdk.base.JsSdkConst;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The page's HYCache module through the js bridge's module holder: a value added under a key is
 * read back from the app database, a removed key reads as having no value, a call without a
 * key fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYWebCacheTest {

    private int code;
    private Object result;
    private JsModuleHolder holder;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        KLogMgr.init(app);
        holder = new JsModuleHolder(new HYWebCache(), new JsCallbackHandler() {
            @Override
            public void onCallback(JsCallbackWrap callbackWrap, int c, Object data) {
                code = c;
                result = data;
            }
        });
    }

    private Object call(String method, Object params) throws Throwable {
        result = null;
        holder.invoke(method, params, new JsCallbackWrap("cb", true));
        return result;
    }

    private static Map<String, Object> params(String key, String value) {
        Map<String, Object> m = new HashMap<>();
        m.put(HYWebCache.KEY_KEY, key);
        if (value != null) {
            m.put(HYWebCache.KEY_VALUE, value);
        }
        return m;
    }

    /** put and remove run off the calling thread: wait until the read gives the expected value */
    private Object readWhenSettled(String key, boolean expectValue) throws Throwable {
        Object read = null;
        for (int i = 0; i < 100; i++) {
            read = call("getCache", params(key, null));
            if ((read instanceof HYWebCache.Cache) == expectValue) {
                break;
            }
            Thread.sleep(50);
        }
        return read;
    }

    @Test
    public void addedValueIsReadBackAndRemovedKeyHasNone() throws Throwable {
        call("addCache", params("pay10.key", "hello"));
        assertEquals(JsSdkConst.SUCCESS_CODE, code);

        Object read = readWhenSettled("pay10.key", true);
        assertEquals(JsSdkConst.SUCCESS_CODE, code);
        assertEquals("hello", ((HYWebCache.Cache) read).value);

        call("removeCache", params("pay10.key", null));
        read = readWhenSettled("pay10.key", false);
        assertEquals(JsSdkConst.SUCCESS_CODE, code);
        assertFalse(read instanceof HYWebCache.Cache);

        // no key: the call fails
        call("getCache", new HashMap<String, Object>());
        assertEquals("fail", ((com.duowan.hybrid.webview.jssdk.utils.WrapUtils.Wrap) result).status);
        assertFalse(code == JsSdkConst.SUCCESS_CODE);
    }

    /** A page that passes a number as the key gets a failure back, not a crash. */
    @Test
    public void numericKeyFails() throws Throwable {
        Map<String, Object> m = new HashMap<>();
        m.put(HYWebCache.KEY_KEY, 5);
        call("getCache", m);
        assertEquals("fail", ((com.duowan.hybrid.webview.jssdk.utils.WrapUtils.Wrap) result).status);
    }
}
