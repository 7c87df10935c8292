package com.dallevex.hybrid.react;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.oak.OAKReactConfig;
import com.dallevex.hybrid.react.views.image.HYRNImageViewManager;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.core.ReactSecurityInterceptorHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYRNBridgeDynamicTest {

    /**
     * An ext bridge carries the host's extension values and interceptors on its instance manager;
     * the image view manager and the host's security interceptor read them back from there.
     */
    @Test
    public void extBridgeHandsHostValuesToItsInstance() {
        HYReact.sApplication = RuntimeEnvironment.getApplication();
        HYReactIsolation.register(OAKReactConfig.newBuilder(true, "dyntest").build());
        ReactImageSourceInterceptor imageInterceptor = (manager, url) -> false;
        HYExtension.setReactImageSourceInterceptor(imageInterceptor);
        Map<String, Object> extra = new HashMap<>();
        extra.put("hostLevel", 3);
        extra.put("imageHostWl", "img.example.test");

        HYRNBridge ext = HYRNBridgeManager.getInstance().bridgeWithDevUri(
                Uri.parse("http://localhost:8081/index.bundle?rnext=1&rnengine=2&rnbusi=dyntest"), extra);
        HYRNImageViewManager viewManager = new HYRNImageViewManager(ext.manager);
        assertSame(imageInterceptor, viewManager.mReactImageSourceInterceptor);
        assertSame(HYExtension.getReactFileCacheInterceptor(), viewManager.mReactFileCacheInterceptor);
        // hostLevel 3 opens the host's guarded interfaces to this instance.
        assertFalse(new ReactSecurityInterceptorHandler().isIntercept(ext.manager));

        // A plain bridge gets none of them.
        HYRNBridge plain = HYRNBridgeManager.getInstance().bridgeWithDevUri(
                Uri.parse("http://localhost:8081/index.bundle?rnengine=2&rnbusi=dyntest"), extra);
        assertNull(new HYRNImageViewManager(plain.manager).mReactImageSourceInterceptor);
        assertTrue(new ReactSecurityInterceptorHandler().isIntercept(plain.manager));
    }
}
