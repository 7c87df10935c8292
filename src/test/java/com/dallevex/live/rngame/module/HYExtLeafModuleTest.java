package com.dallevex.live.rngame.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The leaf module outside a live room: with no game live api, its calls are rejected instead of
 * left waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYExtLeafModuleTest {

    @Test
    public void startAndSendJobMessageWithoutTheLiveApiAreRejected() {
        Application app = RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = ReactInstanceManager.builder()
                .setApplication(app)
                .setBundleAssetName("index.android.bundle")
                .setJavaScriptExecutorFactory(new V8ExecutorFactory())
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();
        HYExtLeafModule module = new HYExtLeafModule(new ReactApplicationContext(app), manager);
        final List<Object> rejected = new ArrayList<>();
        Callback reject = new Callback() {
            @Override
            public void invoke(Object... args) {
                rejected.add(args[0]);
            }
        };

        module.start(JavaOnlyMap.of("busiName", "leaf"), new PromiseImpl(null, reject));
        module.sendJobMessage(JavaOnlyMap.of("jobKey", "k", "message", "hi"), new PromiseImpl(null, reject));

        assertEquals(2, rejected.size());
    }
}
