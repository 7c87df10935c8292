package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HYExtPackageTest {

    @Test
    public void registersTheMiniAppModulesAndTheWebView() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        HYExtPackage extPackage = new HYExtPackage();
        // as in the app, the instance manager hands itself to the package it is built with
        ReactInstanceManager.builder()
                .setApplication(RuntimeEnvironment.getApplication())
                .addPackage(extPackage)
                .setBundleAssetName("index.android.bundle")
                .setJavaScriptExecutorFactory(new V8ExecutorFactory())
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();

        List<NativeModule> modules = extPackage.createNativeModules(context);

        Set<String> names = new HashSet<>();
        for (NativeModule module : modules) {
            names.add(module.getName());
        }
        assertTrue(names.toString(), names.containsAll(Arrays.asList(
                "HYExtAction", "HYExtEBS", "HYExtPanel", "HYExtWebSocket", "HYExtAdvance", "HYExtContext",
                "HYExtDevice", "HYExtEnv", "HYExtLinkPrivate", "HYExtStream", "HYExtFs", "HYExtRevenue",
                "HYExtPlayer", "HYExtRpc", "NMExtAIModule", "NMExtContext", "NMExtFsModule",
                // the RN game service's modules
                "HYExtGame", "HYExtLeaf")));
        assertEquals(1, extPackage.createViewManagers(context).size());
        assertEquals("HyExtKiwiWebView", extPackage.createViewManagers(context).get(0).getName());
    }
}
