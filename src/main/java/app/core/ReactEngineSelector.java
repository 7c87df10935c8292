/*
 * Picks the JavaScript executor factory for a React Native bundle from its engine code and logs
 * the choice. When the bundle names none of the known engines, a dynamic setting decides instead.
 */
package app.core;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactEngineHandler;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

public class ReactEngineSelector implements IReactEngineHandler {

    // Engine codes: 1 = JSC/default (null factory), 2 = Hermes, 3 = V8; otherwise the dynamic setting decides.
    @Override
    public JavaScriptExecutorFactory getImpl(HYRNAppBundleConfig appBundleConfig) {
        JavaScriptExecutorFactory factory = null;
        // The JSC/default choice returns a null factory, so only Hermes and V8 produce an object
        // here.
        if (appBundleConfig.engine == 1) {
            ReactLog.info("ReactEngineHandler", "use JSC/default Engine");
        } else if (appBundleConfig.engine == 2) {
            ReactLog.info("ReactEngineHandler", "use Hermes Engine");
            factory = new HermesExecutorFactory();
        } else if (appBundleConfig.engine == 3) {
            ReactLog.info("ReactEngineHandler", "use V8 Engine");
            factory = new V8ExecutorFactory();
        } else {
            String useEngine = ReactEngineConfig.dynamicEngine.get();
            // The setting is parsed with 0 as the default, so an empty or non-numeric value, like
            // any number other than 1 to 3, ends in the fallback branch. A bundle with engine 0
            // and setting "2" gets Hermes.
            int i = ParseUtil2.parseInt(useEngine, 0);
            if (i == 1) {
                ReactLog.info("ReactEngineHandler", "use dynamic/JSC/default Engine");
            } else if (i == 2) {
                ReactLog.info("ReactEngineHandler", "use dynamic/Hermes Engine");
                factory = new HermesExecutorFactory();
            } else if (i == 3) {
                ReactLog.info("ReactEngineHandler", "use dynamic/V8 Engine");
                factory = new V8ExecutorFactory();
            } else {
                ReactLog.info("ReactEngineHandler", "use fallback/JSC/default Engine");
            }
        }
        return factory;
    }
}
