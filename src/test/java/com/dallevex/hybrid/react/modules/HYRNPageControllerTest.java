package com.dallevex.hybrid.react.modules;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A JS call to a page's native module settles its promise even when no page can take it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYRNPageControllerTest {

    @Test
    public void callForAPageWithNoControllerIsRejected() {
        HYRNPageController module = new HYRNPageController(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        List<String> settled = new ArrayList<>();
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[]{Promise.class},
                (proxy, method, args) -> {
                    settled.add(method.getName());
                    return null;
                });
        module.invokeNativeModule("no-such-page", "user", "getInfo", null, promise);
        assertEquals(1, settled.size());
        assertEquals("reject", settled.get(0));
    }
}
